/*
 * Hosts the end-of-live fragment. It reads the room passed in the intent and hands it to the
 * fragment under the key "infor".
 */
package com.video.yx.newlive.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.newlive.fragment.LiveEndClientFragment;

/**
 * 观众看到的直播结束页：主播结束直播后打开，内容为 LiveEndClientFragment（主播信息与关注）。
 * "data" 为该直播间。
 */
public class LiveEndClientActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end_client;
    }

    @Override
    protected void initView() {
        LiveRoom.ObjBean room = (LiveRoom.ObjBean) getIntent().getSerializableExtra("data");
        Bundle bundle = new Bundle();
        // A missing room is replaced by an empty ObjBean, so the fragment always receives a
        // non-null argument.
        bundle.putSerializable("infor", room == null ? new LiveRoom.ObjBean() : room);
        Fragment fragment = new LiveEndClientFragment();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_alec_content, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void initListener() {
    }
}
