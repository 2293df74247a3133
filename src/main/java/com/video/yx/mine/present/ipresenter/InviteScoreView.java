package com.video.yx.mine.present.ipresenter;

/**
 * 
 */
public interface InviteScoreView {


}
