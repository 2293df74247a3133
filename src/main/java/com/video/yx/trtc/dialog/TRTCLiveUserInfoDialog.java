/*
 * Shows a centered pop-up with a tapped live-room user's profile and the actions the current user
 * can take on them. The constructor stores the room and user context, creates the dialog and
 * starts the profile request at once. showDialog inflates the layout, finds the views and attaches
 * this object as the click listener to the controls. getUserInfoSuccess then fills those views and
 * sets isAttention, isSpeak and isRoomStatus, which onClick reads later to pick follow or unfollow
 * and to set up the more-options popup. The callback writes into views that showDialog looks up,
 * so those views exist only after showDialog has run.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.trtc.bean.LiveUserInfo;
import com.video.yx.trtc.callback.LiveConcernHttpCallback;
import com.video.yx.trtc.callback.LiveUserInfoCallback;
import com.video.yx.trtc.impl.LiveConcernHttpImpl;
import com.video.yx.trtc.impl.LiveUserInfoImpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReporLivetActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Describe:直播里点击个人信息Dialog
 */
public class TRTCLiveUserInfoDialog implements View.OnClickListener, LiveUserInfoCallback {
    private Activity mContext;
    private Dialog mDialog;
    private Handler mainHandler;
    private String userId;//被点击的人的userId
    private String userNick;
    private String mRoomNo;
    private String liveRecId;
    /**
     * False when the profile's forbidden flag is "0", true for any other value; stays false until
     * the profile arrives.
     */
    private boolean isSpeak;
    /**
     * True only when the profile's isManager flag is "0"; passed to the more-options popup.
     */
    private boolean isRoomStatus;
    /**
     * Profile of the tapped user, set only when the response has status 200 and a non-null obj.
     */
    private LiveUserInfo.ObjBean mUserBean;
    private LinearLayout mLlCall, mLlAction, mLlMsg, mLlReport;
    /**
     * 0 means the current user does not follow the tapped user, so the follow button sends a
     * follow request; any other value makes it send an unfollow request.
     */
    private int isAttention;
    private ImageView imgHead;
    /**
     * Role of the current user in the room; only 0, 1 and 2 can see the more-options button.
     */
    private int mRoleType;
    //被点击的人的粉丝数
    private TextView tvFenSi;
    //被点击的人的点赞数
    private TextView tvDianZan;
    //被点击的人的关注数
    private TextView tvGuanZhu;
    //被点击的人的礼物数
    private TextView tvLiWu;
    //被点击的人的关注状态
    private TextView tvGuanZhuState;
    //性别
    private ImageView sex;
    //框
    private ImageView kuang;
    //用户昵称
    private TextView tvName;
    //用户id
    private TextView tvId;

    private ImageView iv_ipi_more;

    public TRTCLiveUserInfoDialog(Activity context, Handler mainHandler, String userId, String userNick,
                                  String mRoomNo, String liveRecId, int role) {
        this.mContext = context;
        this.mainHandler = mainHandler;
        this.userId = userId;
        this.userNick = userNick;
        this.mRoomNo = mRoomNo;
        this.liveRecId = liveRecId;
        this.mRoleType = role;
        // Created once here and reused by every show and dismiss call on this object.
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        // The request starts before showDialog has created any view.
        initData();
    }

    private void initData() {
        // The request uses the room number and the tapped user's id. The result comes back
        // through getUserInfoSuccess or getUserInfoFail on this object.
        new LiveUserInfoImpl(this).getRoomUserInfo(mRoomNo, userId);
    }

    public void showDialog() {
        // A destroyed activity can no longer host a dialog window, so nothing is shown.
        if (mContext.isDestroyed()) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_person_info, null);
        // The content view must be set before getLayoutParams further down: an inflated view with
        // a null root has no layout params until the dialog attaches it.
        mDialog.setContentView(view);

        mLlCall = (LinearLayout) view.findViewById(R.id.layout_call);
        mLlAction = (LinearLayout) view.findViewById(R.id.layout_action);
        mLlMsg = (LinearLayout) view.findViewById(R.id.layout_msg);
        mLlReport = (LinearLayout) view.findViewById(R.id.layout_report);

        imgHead = (ImageView) view.findViewById(R.id.img_head);
        tvFenSi = (TextView) view.findViewById(R.id.tv_fensi);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvId = (TextView) view.findViewById(R.id.tv_id);
        tvDianZan = (TextView) view.findViewById(R.id.tv_dianzan);
        tvGuanZhu = (TextView) view.findViewById(R.id.tv_guanzhu);
        tvLiWu = (TextView) view.findViewById(R.id.tv_liwu);
        tvGuanZhuState = (TextView) view.findViewById(R.id.tv_guanzhu_state);
        sex = (ImageView) view.findViewById(R.id.sex);
        kuang = (ImageView) view.findViewById(R.id.kuang);

        ImageView iv_ipi_finish = (ImageView) view.findViewById(R.id.iv_ipi_finish);//隐藏对话框
        ImageView iv_ipi_finish_audience = (ImageView) view.findViewById(R.id.iv_ipi_finish_audience);//隐藏对话框
        iv_ipi_more = (ImageView) view.findViewById(R.id.iv_ipi_more);//更多条件
        ImageView iv_lmVoice = (ImageView) view.findViewById(R.id.iv_lpi_lmVoice);//连麦语音
        ImageView iv_lmVideo = (ImageView) view.findViewById(R.id.iv_lpi_lmVideo);//连麦视频
        RelativeLayout rl_lpi_lmAll = (RelativeLayout) view.findViewById(R.id.rl_lpi_lmAll);
        // The link-mic row is hidden for every role.
        rl_lpi_lmAll.setVisibility(View.GONE);



         //权限判断
        if (mRoleType == 0 || mRoleType == 1 || mRoleType == 2) {
            if (!userId.equals(AccountUtils.getUerId())) {
                iv_ipi_more.setVisibility(View.VISIBLE);
            }else {
                iv_ipi_more.setVisibility(View.GONE);
            }
        } else {
            iv_ipi_more.setVisibility(View.GONE);
        }


        iv_ipi_finish.setOnClickListener(this);//隐藏dialog
        iv_ipi_finish_audience.setOnClickListener(this);//隐藏dialog
        iv_lmVoice.setOnClickListener(this);//语音
        iv_lmVideo.setOnClickListener(this);//视频
        mLlAction.setOnClickListener(this);
        mLlMsg.setOnClickListener(this);
        mLlReport.setOnClickListener(this);
        mLlCall.setOnClickListener(this);
        imgHead.setOnClickListener(this);
        iv_ipi_more.setOnClickListener(this);


        ViewGroup.LayoutParams params = view.getLayoutParams();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The width is three quarters of the screen, for example 0.75 × 1080 px = 810 px; the
        // height follows the content.
        params.width = (int) (0.75 * screenWidth);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // A tap outside the dialog closes it.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * 关闭对话框
     */
    public void dialogDismiss() {
        // Closes only while the activity is alive and the dialog is on screen, so a late call
        // after the activity is gone does nothing.
        if (mContext.isDestroyed()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Behaves exactly like dialogDismiss: same guards, same dismiss.
     */
    public void cancelDialog() {
        if (mContext.isDestroyed()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each control is told apart by its view id; ids with no case fall through and do nothing.
        switch (v.getId()) {
            case R.id.img_head: //头像点击
            // Any exception while building or starting the profile intent is caught and printed,
            // so a failed launch leaves the dialog open.
            try {
                    // Without a tapped user id there is no profile page to open.
                    if (TextUtils.isEmpty(userId)) {
                        return;
                    }
                Intent intent = new Intent();
                // The user's own page gets personalType 1; any other user's page is opened without
                // that extra.
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    intent.setClass(mContext, PersonalHomePageActivity.class);
                    intent.putExtra("personalType", 1);
                } else {
                    intent.setClass(mContext, PersonalHomePageActivity.class);
                }
                intent.putExtra("user_id", userId);
                mContext.startActivity(intent);
                mDialog.dismiss();
                //隐藏主播dialog
                if (mainHandler != null) {
                    // After the profile page starts, message 254 goes to the host's handler; a
                    // null handler simply skips this step.
                    mainHandler.sendEmptyMessage(254);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.iv_ipi_finish:
            case R.id.iv_ipi_finish_audience:
                // Uses the private dismiss, which checks only isShowing and not whether the
                // activity is destroyed.
                dismiss();
                break;
            case R.id.iv_ipi_more:
                //更多弹窗
                TRTCPopPersonOperationView popPersonOperationView = new TRTCPopPersonOperationView(mContext, userId, userNick, mainHandler,isSpeak,mRoleType);
                popPersonOperationView.showPopupWindow(iv_ipi_more, isRoomStatus);
                break;
            case R.id.layout_call: //通话
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_at_myself));
                    return;
                }

                // Apart from rejecting the user's own id, this button only closes the dialog.
                if (mDialog != null) {
                    mDialog.dismiss();
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_net_ys));
                }
                break;
            case R.id.layout_lahei: //拉黑
                // Only the user's own id gets a response; for any other id the case just leaves
                // the switch.
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_at_myself));
                    return;
                }
                break;
            case R.id.layout_action: //关注
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                    return;
                }else{
                    // An empty current user id opens the login prompt instead of sending a follow
                    // or unfollow request.
                    if (!AccountUtils.getUerId().equals("")) {
                        if (isAttention == 0) {
                            insertFollow();
                        } else {
                            cancelAttention();
                        }
                    } else {
                        LoginUtils.showLogin(mContext);
                    }
                    // The dialog closes right after the request is sent, before any reply;
                    // isAttention is not changed here.
                    dismiss();
                }
                break;
            case R.id.layout_msg: //私信
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_send_msg));
                    return;
                }
                SpUtils.put(mContext,"isGroup","mark",1);
                //区分  群聊 还是个人聊天
                ChatActivity.startC2CChat(mContext, userId, userNick);
                dismiss();
                break;
           case R.id.layout_report:  //举报
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_not_jb_zi));
                    return;
                }else{
                    // Reporting needs a non-empty current user id; otherwise the login prompt
                    // opens.
                    if (!AccountUtils.getUerId().equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ReporLivetActivity.class);
                        intent.putExtra("resourceId",userId);
                        // The report screen gets the tapped user as the resource with type "1",
                        // along with the live record id and room number of this dialog.
                        intent.putExtra("resourceType","1");
                        intent.putExtra("liveId",liveRecId);
                        intent.putExtra("roomNo",mRoomNo);
                        mContext.startActivity(intent);
                        mDialog.dismiss();
                    } else {
                        LoginUtils.showLogin(mContext);
                    }
                }
                break;
        }
    }

    /**
     * Unlike dialogDismiss, this does not check whether the activity is destroyed.
     */
    private void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        // A null dialog counts as not showing.
        return mDialog != null ? mDialog.isShowing() : false;
    }

    private void getAddConcern() {
        LiveConcernHttpImpl concernHttpImpl = new LiveConcernHttpImpl(new LiveConcernHttpCallback() {
            @Override
            public void liveConcernSuccess(String msg) {
            }

            @Override
            public void liveConcernFail(String msg) {
            }

            @Override
            public void complete() {

            }
        });
        concernHttpImpl.saveLiveConcern(liveRecId, "add");
    }

    private void getRemoveConcern() {
        LiveConcernHttpImpl concernHttpImpl = new LiveConcernHttpImpl(new LiveConcernHttpCallback() {
            @Override
            public void liveConcernSuccess(String msg) {

            }

            @Override
            public void liveConcernFail(String msg) {

            }

            @Override
            public void complete() {

            }
        });
        concernHttpImpl.saveLiveConcern(liveRecId, "remove");
    }

    /*取消关注逻辑*/
    private void cancelAttention() {
            // The current user is the first party and the tapped user the related party of the
            // follow link being removed.
            Map<String, Object> params = new HashMap<>();
            params.put("firstRelatePerson", AccountUtils.getUerId());
            params.put("relatedPerson", userId);
            // RequestUtil wraps the parameters into the request envelope, which is then sent to
            // the server as a JSON body.
            Map<String, Object> requestData = RequestUtil.getRequestData(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
            Observable<StatusBean> bean = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                    .cancelFollow(body);
            // A successful reply is ignored; on failure the server's error message is shown as a
            // toast.
            HttpManager.get().subscriber(bean, new SimpleObserver<StatusBean>() {
                @Override
                public void onSuccess(StatusBean bean) {

                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    ToastUtils.showShort(errorMsg);
                }
            });
    }

    /*添加关注逻辑*/
    private void insertFollow() {
            // Builds the same body as cancelAttention, but sends it to the insertFollow endpoint.
            Map<String, Object> params = new HashMap<>();
            params.put("firstRelatePerson", AccountUtils.getUerId());
            params.put("relatedPerson", userId);
            Map<String, Object> requestData = RequestUtil.getRequestData(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
            Observable<StatusBean> bean = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                    .insertFollow(body);
            // A successful reply is ignored; on failure the server's error message is shown as a
            // toast.
            HttpManager.get().subscriber(bean, new SimpleObserver<StatusBean>() {
                @Override
                public void onSuccess(StatusBean bean) {

                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    ToastUtils.showShort(errorMsg);
                }
            });
    }


    @Override
    public void getUserInfoSuccess(LiveUserInfo bean) {
        // Only status 200 with a non-null response fills the views; any other status shows the
        // error toast below, and a 200 response with a null obj leaves the views as they are.
        if (bean != null && bean.getStatus() == 200) {
            mUserBean = bean.getObj();
            if (mUserBean != null) {
                //头像
                GlideUtil.setImgUrl(mContext, mUserBean.getPhoto(), R.mipmap.user, imgHead);
                //是否关注
                isAttention = mUserBean.getIsAttention();
                //昵称
                tvName.setText(mUserBean.getNickname());
                //id
                tvId.setText("ID:" + mUserBean.getUserNo());
                //关注数
                tvGuanZhu.setText(String.valueOf(mUserBean.getAttention()));
                //粉丝数
                tvFenSi.setText(String.valueOf(mUserBean.getNumberFans()));
                //点赞数
                tvDianZan.setText(String.valueOf(mUserBean.getLikeNum()));
                //礼物数
                tvLiWu.setText(String.valueOf(mUserBean.getGiftNum()));

                //判断是否设置了房管
                if ("0".equals(mUserBean.getIsManager())) {
                    // An isManager value of "0" gives true; any other value, null included, gives
                    // false.
                    isRoomStatus = true;
                } else {
                    isRoomStatus = false;
                }
                //判断是否被禁言 0 禁言 ,1 可以说话
                if ("0".equals(mUserBean.getForbidden())) {
                    // A forbidden value of "0" means muted; any other value, null included, means
                    // the user may speak.
                    isSpeak = false;
                } else {
                    isSpeak = true;
                }
                //性别
                if (mUserBean.getSex() == 0) {
                    // Sex 0 shows the girl icon; any other value shows the boy icon.
                    sex.setBackground(mContext.getResources().getDrawable(R.mipmap.live_gril));
                } else {
                    sex.setBackground(mContext.getResources().getDrawable(R.mipmap.live_boy));
                }
                //是否是贵族
                if (mUserBean.getIsVip().equals("1") && mUserBean.getNobleLevel() > 0) {
                    // The noble frame appears only when isVip is "1" and nobleLevel is above zero.
                    kuang.setVisibility(View.VISIBLE);
                    // Levels 1 to 4 each get their own frame; a level above 4 leaves the frame
                    // visible without setting a new background.
                    switch (mUserBean.getNobleLevel()) {
                        case 1:
                            kuang.setBackground(mContext.getResources().getDrawable(R.mipmap.wd_qingtong));
                            break;
                        case 2:
                            kuang.setBackground(mContext.getResources().getDrawable(R.mipmap.wd_baiyin));
                            break;
                        case 3:
                            kuang.setBackground(mContext.getResources().getDrawable(R.mipmap.wd_huangjin));
                            break;
                        case 4:
                            kuang.setBackground(mContext.getResources().getDrawable(R.mipmap.wd_zhizun));
                            break;
                    }
                } else {
                    kuang.setVisibility(View.GONE);
                }
            }
        } else {
            // Shown for a null response or any status other than 200.
            MyToast.show(mContext, APP.getContext().getString(R.string.str_view_get_person_info));
        }
    }

    @Override
    public void getUserInfoFail(String msg) {
        // The server's message is not shown; the text is always the same fixed one.
        ToastUtils.showShort("获取个人信息失败");
    }

    @Override
    public void complete() {
    }
}
