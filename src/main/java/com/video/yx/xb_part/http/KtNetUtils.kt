/*
 * Runs requests in a main-thread coroutine scope and hands the results to callbacks. cancelAll
 * cancels that scope for good, so later calls such as getUnreadMessage start nothing.
 */
package com.video.yx.xb_part.http

import com.video.yx.xb_part.common.UnreadItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class KtNetUtils : CoroutineScope by MainScope(){
    fun cancelAll() {
        cancel("ondestory")
    }
    //异常处理CoroutineExceptionHandler
    private val exceptionHandler: CoroutineExceptionHandler by lazy {
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            /**
             * Errors thrown by the request end here and are only printed, so the callback never
             * runs for them.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                println("exception_ $exception")
            }
        }
    }

    /**
     * 获取未读消息条数
     */
    fun getUnreadMessage( onCallBackWithData: (UnreadItem) -> Unit){
        launch(exceptionHandler) {
            val item = NetworkModelXB.instance.getUnreadMessageCount()
            // Runs on the main thread; nothing is called back when isSuccess() is false.
            if(item.isSuccess()) onCallBackWithData.invoke(item)
        }
    }
}
