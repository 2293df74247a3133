/*
 * Shows the viewer-side screen after a stream ends. initView reads the anchor's details from the
 * launching Intent and fills the header. It then draws the follow button and sends one request,
 * whose success callback writes the live duration and audience count into the title. The
 * isAttention field is the follow state shared by every method: showAttention draws the button
 * from it, onClick picks cancelFollow or insertFollow from it, and the FollowView callbacks switch
 * it between "1" and "0" only on a "200" status. Close and back both finish the screen, and the
 * view button opens the anchor's home page.
 */
package com.video.yx.trtc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentLive;
import com.video.yx.trtc.callback.LiveEndClientHttpCallback;
import com.video.yx.trtc.impl.LiveEndClientHttpImpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 观众端：主播下播后的结束页。显示主播头像、昵称、房间号和本场观看数据，可关注 / 取消关注、进主页。
 * Extras: isAttention ("1"/"0"), anchorId, recordId, anchorNo, anchorPhoto, anchorName.
 */
public class TRTCLiveEndClientActivity extends BaseActivity implements View.OnClickListener, FollowView {
    private ImageView ivAlecHeadPic;
    private TextView tvAlecTitle;
    private TextView tvAlecNickName;
    private TextView tvAlecId;
    private Button btnAlecAttention;
    /**
     * Follow flag as received from the Intent. Only the exact string "1" counts as following, so
     * null or any other value is drawn and handled as not following.
     */
    private String isAttention;
    private String anchorId;
    private String recordId;
    private FollowPresentLive followPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end_client_other;
    }

    @Override
    protected void initView() {
        ivAlecHeadPic = findViewById(R.id.iv_alec_head_pic);
        tvAlecTitle = findViewById(R.id.tv_alec_title);
        tvAlecNickName = findViewById(R.id.tv_alec_nick_name);
        tvAlecId = findViewById(R.id.tv_alec_id);
        btnAlecAttention = findViewById(R.id.btn_alec_attention);
        // Results of insertFollow and cancelFollow come back to this activity through its
        // FollowView methods.
        followPresent = new FollowPresentLive(this);
        Intent intent = getIntent();
        isAttention = intent.getStringExtra("isAttention");
        anchorId = intent.getStringExtra("anchorId");
        recordId = intent.getStringExtra("recordId");
        GlideUtil.setUserImgUrl(APP.getContext(), intent.getStringExtra("anchorPhoto"), ivAlecHeadPic);
        tvAlecNickName.setText(intent.getStringExtra("anchorName"));
        tvAlecId.setText("ID:" + intent.getStringExtra("anchorNo"));
        // The button is drawn from the Intent value right away, before any network result arrives.
        showAttention();
        new LiveEndClientHttpImpl(new LiveEndClientHttpCallback() {
            @Override
            public void liveEndClientHttpSuccess(String success) {
                try {
                    JSONObject json = new JSONObject(success);
                    // Only status 200 updates the title. If obj is absent, the exception raised by
                    // the next line is caught below and the title keeps its layout text.
                    if (json.optInt("status") == 200 && tvAlecTitle != null) {
                        JSONObject obj = json.optJSONObject("obj");
                        // optString turns a missing key into an empty string instead of failing.
                        // For example, liveTime "01:20" and audienceNum "35" fill the two
                        // placeholders of the format string.
                        tvAlecTitle.setText(getString(R.string.str_live_end_client_title, obj.optString("liveTime"), obj.optString("audienceNum")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failure and completion are ignored, so a failed request simply leaves the title as
            // laid out.
            @Override
            public void liveEndClientHttpFail(String error) {
            }

            @Override
            public void complete() {
            }
        }).liveEndClientHttp(anchorId, recordId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_alec_close).setOnClickListener(this);
        findViewById(R.id.btn_alec_back).setOnClickListener(this);
        findViewById(R.id.btn_alec_view).setOnClickListener(this);
        btnAlecAttention.setOnClickListener(this);
    }

    private void showAttention() {
        btnAlecAttention.setVisibility(View.VISIBLE);
        btnAlecAttention.setBackgroundResource("1".equals(isAttention) ? R.mipmap.icon_live_end_attention : R.mipmap.icon_live_end_unattention);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_alec_close || id == R.id.btn_alec_back) {
            finish();
        } else if (id == R.id.btn_alec_view) {
            Intent intent = new Intent(APP.getContext(), PersonalHomePageActivity.class);
            intent.putExtra("user_id", anchorId);
            startActivity(intent);
        } else if (id == R.id.btn_alec_attention) {
            // Follow and unfollow send the same body: the current user as firstRelatePerson and
            // the anchor as relatedPerson, wrapped by RequestUtil with the default page value.
            Map<String, Object> map = new HashMap<>();
            map.put("firstRelatePerson", AccountUtils.getUerId());
            map.put("relatedPerson", anchorId);
            // The request is chosen from the flag at tap time. The flag changes only in the
            // callbacks, so a second tap before the reply sends the same request again.
            if ("1".equals(isAttention)) {
                followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
            } else {
                followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
            }
        }
    }

    @Override
    public void insertFollow(StatusBean bean) {
        // Status is compared as a string. Only "200" switches the flag to following and redraws
        // the button; any other value leaves the state unchanged and shows a failure toast.
        if ("200".equals(bean.getStatus())) {
            MyToast.show(APP.getContext(), getString(R.string.str_gma_already_gz));
            isAttention = "1";
            showAttention();
        } else {
            MyToast.show(APP.getContext(), getString(R.string.str_fay_gz_fail));
        }
    }

    @Override
    public void cancelFollow(StatusBean bean) {
        if ("200".equals(bean.getStatus())) {
            MyToast.show(APP.getContext(), getString(R.string.str_fay_gz_cancel));
            isAttention = "0";
            showAttention();
        } else {
            MyToast.show(APP.getContext(), getString(R.string.str_fay_cancel_fail));
        }
    }

    /**
     * isFocus and error are left empty, so presenter errors produce no message on this screen.
     */
    @Override
    public void isFocus(String s) {
    }

    @Override
    public void error(String error) {
    }
}
