/*
 * Click callbacks for a grid of selected files; continueSelectedFile has an empty default, so
 * implementers override it only when they need it.
 */
package com.video.yx.video.inner;

/**
 * 已选文件九宫格的点击：查看大图、删除、继续选择（点“添加”格）
 */
public interface SelectOrDeleteFileInterface {
    void lookLargerImage(int position, int which);

    void deleteFile(int position, int which);

    default void continueSelectedFile(int which) {
    }
}
