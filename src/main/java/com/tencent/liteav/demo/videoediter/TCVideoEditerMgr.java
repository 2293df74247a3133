package com.tencent.liteav.demo.videoediter;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 草稿箱：发布页“存草稿”把视频路径记在 draftvideo 中（路径 -> 描述），这里列出其中仍存在的视频
 */
public class TCVideoEditerMgr {

    private static TCVideoEditerMgr instance;
    private final Context context;

    private TCVideoEditerMgr(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TCVideoEditerMgr getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TCVideoEditerMgr(context);
        }
        return instance;
    }

    public ArrayList<TCVideoFileInfo> getDraftVideo() {
        ArrayList<TCVideoFileInfo> list = new ArrayList<>();
        SharedPreferences pref = context.getSharedPreferences("draftvideo", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            if (new File(entry.getKey()).isFile()) {
                list.add(new TCVideoFileInfo(entry.getKey()));
            }
        }
        return list;
    }
}
