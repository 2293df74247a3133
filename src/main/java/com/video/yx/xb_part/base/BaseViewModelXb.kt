/*
 * Holds one LiveData value of type T, set through postValue and observed through read-only
 * liveData; its MainScope is cancelled when the model is cleared.
 */
package com.video.yx.xb_part.base

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class BaseViewModelXb<T>:ViewModel(),CoroutineScope by MainScope() {

    private val data:MutableLiveData<T> by lazy {
         MutableLiveData<T>()
    }
    val liveData :LiveData<T> get() = data

    fun postValue(t:T?){
        data.postValue(t)
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }


}
