/*
 * Presenter that keeps the InviteScoreView given to its constructor and implements inviteScore,
 * which takes a parameter Map and a Context.
 */
package com.video.yx.mine.present.impl;

import android.content.Context;

import com.video.yx.mine.present.ipresenter.InviteActorScorePresent;
import com.video.yx.mine.present.ipresenter.InviteScoreView;

import java.util.Map;

public class InviteActorScorePresentImpl implements InviteActorScorePresent {
    InviteScoreView inviteScoreView;
    public InviteActorScorePresentImpl(InviteScoreView inviteScoreView){
        this.inviteScoreView = inviteScoreView;
    }
    @Override
    public void inviteScore(Map map, Context context) {
    }
}
