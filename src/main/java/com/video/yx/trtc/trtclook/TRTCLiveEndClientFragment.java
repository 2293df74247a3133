/*
 * Shows a viewer the end-of-live screen for one room: the anchor's photo, nickname and room number
 * come from the "infor" argument, and a follow button shows and changes whether the current user
 * follows that anchor. On start the fragment asks the server for the follow state. That reply, and
 * each follow or unfollow result returned by the FollowPresentLive presenter, writes the shared
 * isAttention string and posts handler message 10, which redraws the button. Close and back both
 * go to the LiveRoomOperationInterface set by the host, and the view button opens the anchor's
 * personal home page.
 */
package com.video.yx.trtc.trtclook;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentLive;
import com.video.yx.trtc.callback.LiveRoomOperationInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class TRTCLiveEndClientFragment extends BaseFragment implements FollowView {

    /**
     * Set through setRoomFailInterface; if the host never calls it, this stays null and close and
     * back clicks do nothing.
     */
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    @BindView(R.id.iv_alec_close)
    ImageView ivAlecClose;
    @BindView(R.id.tv_alec_title)
    TextView tvAlecTitle;
    @BindView(R.id.iv_alec_head_pic)
    GifImageView ivAlecHeadPic;
    @BindView(R.id.tv_alec_nick_name)
    TextView tvAlecNickName;
    @BindView(R.id.tv_alec_id)
    TextView tvAlecId;
    @BindView(R.id.btn_alec_attention)
    Button btnAlecAttention;
    @BindView(R.id.btn_alec_back)
    Button btnAlecBack;
    @BindView(R.id.btn_alec_view)
    Button btnAlecView;

    /**
     * The room being shown; it is never null after initView, which puts in an empty bean when the
     * argument is missing.
     */
    private RoomListInfo.ObjBean liveRoom;
    private FollowPresentLive followPresent;
    /**
     * Follow state as text: "1" means followed, "0" means not followed, and null means neither the
     * state query nor a follow action has succeeded yet.
     */
    private String isAttention;

    public void setRoomFailInterface(LiveRoomOperationInterface liveRoomOperationInterface) {
        this.liveRoomOperationInterface = liveRoomOperationInterface;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_live_end_client_other;
    }

    @Override
    protected void initView() {
        // The presenter reports results back through insertFollow and cancelFollow on this
        // fragment.
        followPresent = new FollowPresentLive(this);
        liveRoom = (RoomListInfo.ObjBean) getArguments().getSerializable("infor");
        if(liveRoom == null){
            liveRoom = new RoomListInfo.ObjBean();
        }
        // The request starts before the views are filled in, and the button is only redrawn once
        // message 10 arrives.
        attentionHttp(liveRoom.getUserId());
        GlideUtil.setUserImgUrl(APP.getContext(), liveRoom.getPhoto(), ivAlecHeadPic);
        tvAlecNickName.setText(liveRoom.getNickName());
        tvAlecId.setText("ID:" + liveRoom.getRoomNo());

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_alec_close, R.id.btn_alec_attention, R.id.btn_alec_view, R.id.btn_alec_back})
    public void viewOnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_alec_close:
                if (null != liveRoomOperationInterface) {
                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                }
                break;
            case R.id.btn_alec_attention:
                // Only an exact "0" follows; "1" and also null, when the state query has not
                // succeeded, both go to cancel.
                if ("0".equals(isAttention)) {
                    follow();
                } else {
                    cancel();
                }
                break;
            case R.id.btn_alec_back:
                if (null != liveRoomOperationInterface) {
                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                }
                break;
            case R.id.btn_alec_view:
                intent = new Intent(APP.getContext(), PersonalHomePageActivity.class);
                intent.putExtra("user_id", liveRoom.getUserId());
                startActivity(intent);
                break;
        }

    }

    @Override
    public void insertFollow(StatusBean bean) {
        // On success the local state becomes followed and message 10 redraws the button; on
        // failure the state is left as it was.
        if (bean.getStatus().equals("200")) {
            MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_gma_already_gz));
            isAttention = "1";
            getHandler().sendEmptyMessage(10);
        } else {
            MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_fay_gz_fail));
        }
    }

    @Override
    public void cancelFollow(StatusBean bean) {
        if (bean.getStatus().equals("200")) {
            MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_fay_gz_cancel));
            isAttention = "0";
            getHandler().sendEmptyMessage(10);
        } else {
            MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    @Override
    public void isFocus(String s) {

    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // Message 10 is the only one handled here: it makes the follow button visible and picks
        // the followed or unfollowed image from isAttention, so any value other than "1" shows
        // unfollowed.
        if (msg.what == 10) {
            btnAlecAttention.setVisibility(View.VISIBLE);
            if ("1".equals(isAttention)) {
                btnAlecAttention.setBackgroundResource(R.mipmap.icon_live_end_attention);
            } else {
                btnAlecAttention.setBackgroundResource(R.mipmap.icon_live_end_unattention);
            }
        }
    }

    @Override
    public void error(String error) {
    }

    /**
     * Asks the presenter to follow the anchor, with the current user as firstRelatePerson and the
     * room's user as relatedPerson, wrapped by RequestUtil with the default page value.
     */
    private void follow() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", liveRoom.getUserId());
        followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    /**
     * Builds the same request body as follow but sends it to the unfollow call.
     */
    private void cancel() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", liveRoom.getUserId());
        followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    /**
     * Checks whether the current user follows attentionUserId: the wrapped map is turned into JSON
     * and posted as a UTF-8 JSON body to the isFocus endpoint on Constant.baseUrl.
     */
    private void attentionHttp(String attentionUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", attentionUserId);
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).
                getApiService(LiveApiService.class).isFocus(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        // Only a status of "200" updates the state: an isAttention of 1 then means
                        // followed, and any other or missing value means not followed, so
                        // {"status":"200"} gives "0". Empty replies, other statuses and failures
                        // leave isAttention unchanged.
                        if ("200".equals(jsonObject.optString("status"))) {
                            if (jsonObject.optInt("isAttention", 0) == 1) {
                                isAttention = "1";
                            } else {
                                isAttention = "0";
                            }
                            // Goes through the handler so that all button redraws happen in one
                            // place, onHandleMsg.
                            TRTCLiveEndClientFragment.this.getHandler().sendEmptyMessage(10);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int status, String message) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
