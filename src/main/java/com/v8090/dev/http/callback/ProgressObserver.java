/*
 * Shows a loading dialog when the observer is built and hides it on the first value, on completion
 * or on error, then hands each event on to SimpleObserver. All dialog calls are posted with
 * runOnUiThread, because RxJava events may arrive on another thread.
 */
package com.v8090.dev.http.callback;

import android.app.Activity;
import android.content.Context;

import com.v8090.dev.http.ProgressHelp;

/**
 * 带等待框的观察者
 */
public abstract class ProgressObserver<T> extends SimpleObserver<T> {

    private Context mcontext;

    public ProgressObserver(Context mcontext) {
        this.mcontext = mcontext;
        // The dialog appears only for an Activity context; a null or non-Activity context skips
        // all dialog work, here and in the callbacks below.
        if (mcontext != null && mcontext instanceof Activity){
            ((Activity) mcontext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressHelp.get().showDialog(mcontext);
                }
            });
        }
    }

    @Override
    public void onNext(T t) {
        // SimpleObserver catches only NullPointerException, so this catch also covers any other
        // exception thrown from onSuccess.
        try {
            if (mcontext != null && mcontext instanceof Activity){
                ((Activity) mcontext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHelp.get().dismissDialog();
                    }
                });
            }
            super.onNext(t);
        }catch (Exception e){
            e.printStackTrace();
        } //防止exception没有被捕获


    }

    @Override
    public void onComplete() {
        if (mcontext != null && mcontext instanceof Activity){
            ((Activity) mcontext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressHelp.get().dismissDialog();
                }
            });
        }
        super.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (mcontext != null && mcontext instanceof Activity){
            ((Activity) mcontext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressHelp.get().dismissDialog();
                }
            });
        }
        super.onError(e);
    }
}
