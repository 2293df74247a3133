/*
 * An abstract fragment base whose onCreateView inflates the subclass layout, after which
 * onViewCreated calls initView. Coroutines launched on its MainScope are cancelled in onDestroy.
 */
package com.video.yx.xb_part.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragmentXb : Fragment(),CoroutineScope by MainScope(){

    val exceptionHandler: CoroutineExceptionHandler by lazy {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                println("exception_ $exception")
                onException(exception.toString())
            }
        }
    }

    abstract fun getLayoutId(): Int


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
            // With a null parent the view is not attached, and the root's layout attributes in the
            // XML are not applied.
            return  inflater.inflate(getLayoutId(),null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so subclasses can look up child views here.
        initView()
    }

    abstract fun initView()

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onDestroyView.
        cancel()
    }

    /**
     * Internal and not open, so subclasses cannot override it and handled exceptions are only
     * printed.
     */
    internal  fun onException(exception:String){

    }
}
