/*
 * Shows a host's summary after a live stream ends. The header uses the signed-in user's photo and
 * nickname, the like count starts from the "zhang" extra, and the other figures come from a
 * request keyed by the "recordId" extra. On a reply with status 200, the figures in its obj
 * replace the texts, likes included.
 */
package com.video.yx.trtc.activity;

import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.trtc.callback.LiveEndAuthorHttpCallback;
import com.video.yx.trtc.impl.LiveEndAuthorHttpImpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;

import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 主播下播后的本场总结：直播时长、观看人数、新增粉丝、收到的火豆和点赞。
 * Extras: recordId, roomid, zhang（点赞数）。
 */
public class TRTCLiveEndActivity extends BaseActivity {
    private TextView tvTime;
    private TextView tvAudience;
    private TextView tvFans;
    private TextView tvFire;
    private TextView tvLike;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trtc_live_end;
    }

    @Override
    protected void initView() {
        CircleImageView civHead = findViewById(R.id.civ_atle_head);
        TextView tvName = findViewById(R.id.tv_atle_name);
        tvTime = findViewById(R.id.tv_atle_time);
        tvAudience = findViewById(R.id.tv_atle_audience);
        tvFans = findViewById(R.id.tv_atle_fans);
        tvFire = findViewById(R.id.tv_atle_fire);
        tvLike = findViewById(R.id.tv_atle_like);
        GlideUtil.setUserImgUrl(this, AccountUtils.getUserPhoto1(), civHead);
        tvName.setText(AccountUtils.getUserNickName());
        // This is filled before the request, so the likes still show if the request fails or
        // returns another status.
        tvLike.setText(getIntent().getStringExtra("zhang"));
        new LiveEndAuthorHttpImpl(new LiveEndAuthorHttpCallback() {
            @Override
            public void liveEndAuthorHttpSuccess(String success) {
                try {
                    JSONObject json = new JSONObject(success);
                    // optInt also reads a status sent as the text "200".
                    if (json.optInt("status") == 200 && tvTime != null) {
                        JSONObject obj = json.optJSONObject("obj");
                        tvTime.setText(obj.optString("liveTime"));
                        tvAudience.setText(obj.optString("audienceNum"));
                        tvFans.setText(obj.optString("newFans"));
                        tvFire.setText(obj.optString("fireNum"));
                        // The server's like count overwrites the one from the extra.
                        tvLike.setText(obj.optString("likeNum"));
                    }
                } catch (Exception e) {
                    // A reply that can't be parsed is only logged, and the texts stay as they
                    // were.
                    e.printStackTrace();
                }
            }

            @Override
            public void liveEndAuthorHttpFail(String error) {
            }

            @Override
            public void complete() {
            }
        }).liveEndAuthorHttp(getIntent().getStringExtra("recordId"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_atle_close).setOnClickListener(v -> finish());
        findViewById(R.id.btn_atle_back).setOnClickListener(v -> finish());
    }
}
