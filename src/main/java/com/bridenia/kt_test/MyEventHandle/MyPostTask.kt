package com.bridenia.kt_test.MyEventHandle

import com.video.yx.xb_part.EventHandler.EventHandlerSubscribe
import com.video.yx.xb_part.EventHandler.EventHandlerThreadType
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Callable

/**
 * On a pool thread, this calls each non-MAIN annotated method with this tag declared directly on
 * register whose first parameter class equals the message's class.
 */
class MyPostTask(private val postMessage: Any,val register:Any,private val tag: String) :Callable<String>{

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun call(): String {
        var method = register.javaClass.declaredMethods
        for (item in method) {
            val sub = item.getAnnotation(EventHandlerSubscribe::class.java)
            if (sub != null && sub.tag == tag && sub.thread != EventHandlerThreadType.MAIN) {
                val pt = item.getParameterTypes()
                if (pt[0] != null) {
                    if (pt[0] == postMessage.javaClass){
                        item.invoke(register, postMessage)
                    }
                }
            }
        }

        // postInBackground never reads this result.
        return "ok"
    }

}
