/*
 * Wraps one shared TextToSpeech engine built from the application context, so it outlives any
 * single page. getInstance creates it once and replaces the handler on every call, and progress
 * callbacks go to whichever handler was set last. The language is set to Chinese asynchronously in
 * onInit, so isSupportCN reads false until the engine has finished starting.
 */
package com.video.yx.edu.user.tsg.view;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * 攻略朗读：系统 TextToSpeech 的单例。读完一段向 handler 发 101，出错发 102。
 */
public class MyTTS {

    private static MyTTS instance;

    private final TextToSpeech tts;
    private Handler handler;
    private boolean supportCN;

    private MyTTS(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = tts.setLanguage(Locale.CHINA);
                    // Missing data and unsupported both count as no Chinese; any other result,
                    // such as available or country-available, counts as yes.
                    supportCN = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                send(101);
            }

            @Override
            public void onError(String utteranceId) {
                send(102);
            }
        });
    }

    /** 每个页面取用时换成自己的 handler */
    public static synchronized MyTTS getInstance(Context context, Handler handler) {
        if (instance == null) {
            instance = new MyTTS(context);
        }
        instance.handler = handler;
        return instance;
    }

    private void send(int what) {
        // Reads the field once so the null check and the send use the same handler, even if
        // getInstance replaces it meanwhile.
        Handler h = handler;
        if (h != null) h.sendEmptyMessage(what);
    }

    public TextToSpeech getTts() {
        return tts;
    }

    /** 引擎已初始化且支持中文 */
    public boolean isSupportCN() {
        return supportCN;
    }
}
