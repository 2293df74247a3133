/*
 * Reports the picked song and the playback start in milliseconds.
 */
package com.video.yx.video.music.music;

/**
 * 选中音乐的回调：音乐与开始播放的位置（毫秒）
 */
public interface MusicSelectListener {
    void onMusicSelect(MusicFileBean music, int startTime);
}
