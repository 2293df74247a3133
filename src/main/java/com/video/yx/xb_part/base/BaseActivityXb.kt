/*
 * An abstract activity base that, on creation, pushes itself onto a shared activity stack, sets
 * the subclass layout, registers with an event handler, calls initView and, if permission()
 * returns names, requests them. Subclasses supply getLayoutId and initView and may override
 * permission, the two permission callbacks and onException. Coroutines launched on this MainScope
 * are cancelled in onDestroy, which also unregisters the activity and removes it from the stack.
 */
package com.video.yx.xb_part.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bridenia.kt_test.MyEventHandle.EventHandler
import java.util.Stack
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivityXb : AppCompatActivity(),CoroutineScope by MainScope() {

    private fun initScreen() {
    }

    companion object{
        const val sceenWidth = 375.0f
        /**
         * Shared by every subclass instance; it holds activities between their onCreate and
         * onDestroy.
         */
        val appManager = Stack<AppCompatActivity>()
    }

    /**
     * Only catches errors from coroutines whose launch context includes it; it prints the error
     * and passes its string form to onException.
     */
    val exceptionHandler: CoroutineExceptionHandler by lazy {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                println("exception_ $exception")
                onException(exception.toString())
            }
        }
    }

    open fun onException(exception:String){

    }

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScreen()
        appManager.push(this)
        setContentView(getLayoutId())
        EventHandler.default.register(this)
        initView()
       // When permission() returns null, nothing is requested and neither callback runs; request
       // emits one boolean, true only when all permissions are granted.
       permission()?.let {
           RxPermissions(this)
               .request(*it)
               .subscribe { result ->
                   if (result)
                        onPermissionAccept()
                   else
                        onPermissionDenied()
               }
       }
    }

    abstract fun initView()

    open fun permission(): Array<String>? {
        return null
    }

    open fun onPermissionAccept(){

    }

    open fun onPermissionDenied(){

    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope job, stopping coroutines still running on this scope.
        cancel()
        EventHandler.default.unRegister(this)
        appManager.remove(this)
    }

    fun finishClassByName(clazz: Class<*>) {
        for (activity in appManager) {
            // Matches on simple name only, so every stacked activity of a same-named class in any
            // package is finished.
            if (activity::class.java.simpleName == clazz.simpleName) {
                activity.finish()
            }
        }
    }

    fun<R:ViewModel> getViewModel(clazz: Class<R>):R{
        // The factory builds the model through its no-argument constructor; ViewModelProvider
        // returns the cached instance for this activity on later calls.
        return ViewModelProvider(this,object :ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.newInstance()
            }
        }).get(clazz)
    }

}
