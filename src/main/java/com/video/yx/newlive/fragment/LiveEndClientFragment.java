/*
 * Shows a viewer's end-of-live screen with the host's avatar, nickname and room number, and lets
 * the viewer follow or unfollow the host, open the host's home page, or close. initView reads a
 * LiveRoom.ObjBean from the "infor" argument and asks the server for the follow state.
 * attentionHttp, insertFollow and cancelFollow each record the state in isAttention and then post
 * message 10. onHandleMsg handles that message by showing the follow button with the matching
 * image. Closing goes through the interface given to setRoomFailInterface.
 */
package com.video.yx.newlive.fragment;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentLive;
import com.video.yx.newlive.inner.LiveRoomOperationInterface;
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

public class LiveEndClientFragment extends BaseFragment implements FollowView {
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
    private FollowPresentLive followPresent;
    //记录关注状态
    private String isAttention;
    private LiveRoom.ObjBean liveRoom;
    /**
     * Stays null until setRoomFailInterface is called; until then, close and back clicks do
     * nothing.
     */
    private LiveRoomOperationInterface liveRoomOperationInterface = null;

    public void  setRoomFailInterface(LiveRoomOperationInterface liveRoomOperationInterface){
        this.liveRoomOperationInterface = liveRoomOperationInterface;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_live_end_client_other;
    }

    @Override
    protected void initView() {
        followPresent = new FollowPresentLive(this);
        liveRoom = (LiveRoom.ObjBean) getArguments().getSerializable("infor");
        // A missing argument becomes an empty bean, so the getters below can run, though their
        // values may be null.
        if (liveRoom == null) {
            liveRoom = new LiveRoom.ObjBean();
        }
        // The follow-state request starts before the views are filled; its answer updates the
        // button later through message 10.
        attentionHttp(liveRoom.getUserId());
        //加载图片
        GlideUtil.setUserImgUrl(APP.getContext(), liveRoom.getPhoto(), ivAlecHeadPic);
        tvAlecNickName.setText(liveRoom.getNickName());
        tvAlecId.setText("ID:" + liveRoom.getRoomNo());
    }

    @Override
    protected void initListener() {

    }


    /**
     * Close and back both call clickFragmentCloseRoomView, so they behave the same.
     */
    @OnClick({R.id.iv_alec_close, R.id.btn_alec_back, R.id.btn_alec_view, R.id.btn_alec_attention})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            //点击关闭
            case R.id.iv_alec_close:
                if(liveRoomOperationInterface != null)
                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                break;
            case R.id.btn_alec_back:
                if(liveRoomOperationInterface != null)
                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                break;
            //个人主页
            case R.id.btn_alec_view:
                Intent intent = new Intent(APP.getContext(), PersonalHomePageActivity.class);
                intent.putExtra( "user_id", liveRoom.getUserId() );
                startActivity( intent );
                break;
            //关注或者取消
            case R.id.btn_alec_attention:
                // Only "0" follows. "1", or null before the state request has answered, sends a
                // cancel.
                if ("0".equals(isAttention)) {
                    follow();
                } else {
                    cancel();
                }
                break;
        }
    }

    private void follow() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", liveRoom.getUserId());
        // The request carries the current user as firstRelatePerson and the host as relatedPerson.
        followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }


    private void cancel() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", liveRoom.getUserId());
        followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    @Override
    public void isFocus(String str) {

    }
    @Override
    public void insertFollow(StatusBean str) {
        // Only status "200" changes isAttention; on failure the state and button stay as they
        // were.
        if (str.getStatus().equals("200")) {
            MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_gma_already_gz));
            //发消息
            isAttention = "1";
            // The button is redrawn through the handler rather than directly here.
            getHandler().sendEmptyMessage(10);
        } else {
            MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_fay_gz_fail));
        }
    }

    @Override
    public void cancelFollow(StatusBean str) {
        if (str.getStatus().equals("200")) {
            MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_fay_gz_cancel));
            //发消息
            isAttention = "0";
            getHandler().sendEmptyMessage(10);
        } else {
            MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    @Override
    public void error(String str) {

    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // Message 10 is the only one acted on. The button is made visible here, once a state has
        // been recorded.
        if (msg.what == 10) {
            btnAlecAttention.setVisibility(View.VISIBLE);
            if ("1".equals(isAttention)) {
                btnAlecAttention.setBackgroundResource(R.mipmap.icon_live_end_attention);
            } else {
                btnAlecAttention.setBackgroundResource(R.mipmap.icon_live_end_unattention);
            }

        }
    }

    //关注网络请求
    private void attentionHttp(String userId) {
        // Sends myUserId and attentionerId to isFocus. The raw reply string is parsed as JSON
        // here.
        Map<String, Object> map = new HashMap<>();
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", userId);
        map = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        Observable<String> observable =
                HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class)
                        .isFocus(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("200".equals(jsonObject.optString("status"))) {
                        // For example, {"status":"200","isAttention":1} sets "1"; a missing or
                        // other isAttention sets "0".
                        if (jsonObject.optInt("isAttention", 0) == 1) {
                            isAttention = "1";
                        } else {
                            isAttention = "0";
                        }
                        getHandler().sendEmptyMessage(10);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so isAttention and the button stay unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

}
