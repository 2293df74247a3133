package com.tencent.liteav.demo.videoediter;

import java.io.Serializable;

/**
 * 一个本地视频文件（草稿箱中的视频）
 */
public class TCVideoFileInfo implements Serializable {

    private String filePath;

    public TCVideoFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
