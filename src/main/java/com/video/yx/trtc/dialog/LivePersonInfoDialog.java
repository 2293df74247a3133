/*
 * Shows a live-room user's profile card and the actions a viewer can take on that user. The
 * constructor starts two requests at once: one for the room user's profile and one for whether the
 * current account follows that user. Their callbacks write into view fields that only showDialog
 * assigns, so showDialog must run before the responses arrive. onClick sends each tapped control
 * to a follow toggle, private message, report, mention, label page, leaderboard, co-host request
 * or the management menu. Shared state such as isAttention, userBean, isaite, isRoomStatus and
 * isSpeak links the callbacks to those click handlers.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.help.present.UserInfoView;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.trtc.activity.AnchorLableActivity;
import com.video.yx.trtc.activity.LiveBangActivity;
import com.video.yx.trtc.bean.LiveUserInfo;
import com.video.yx.trtc.callback.LiveConcernHttpCallback;
import com.video.yx.trtc.callback.LiveUserInfoCallback;
import com.video.yx.trtc.impl.LiveConcernHttpImpl;
import com.video.yx.trtc.impl.LiveUserInfoImpl;
import com.video.yx.trtc.view.PopPersonOperationView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReporLivetActivity;
import com.video.yx.video.base.utils.DensityUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人信息弹窗
 */
public class LivePersonInfoDialog implements UserInfoView, View.OnClickListener, FollowView {

    /**
     * View references filled by showDialog; each call re-inflates the layout and rebinds every one
     * of them.
     */
    private LinearLayout layout_call, layoutAction, layoutMsg, layoutReport, layoutLaHei,lin_lable;
    private ImageView imgHead,kuang;
    private TextView tvFenSi, tvName, tvId, tvDianZan, tvGuanZhu, tvLiWu, tvGuanZhuState;
    private TextView lab1,lab2,lab3,tv_qianming,tv_duanwei;

    /**
     * Optional listeners supplied by the host screen; every use checks them for null first, so
     * leaving them unset only skips the notification.
     */
    private Click click;
    private CallBack callBack;
    private CallLianMai callLianMai;
    private Activity activity;
    private Intent intent;
    private Dialog dialog;
    /**
     * zhuBoUserId is set only through setHandler; it is compared with userId and the current
     * account to choose which views and label texts appear.
     */
    private String roomId, userId, liveRecId,zhuBoUserId;
    private String name;
    private boolean isSuperAdmin;
    private ImageView  sex;
    private int isRoomAdmin;
    /**
     * 1 when the current account follows userId, 0 otherwise; set by isFocus, insertFollow and
     * cancelFollow and read by the follow button to choose follow or unfollow.
     */
    private int isAttention;
    private int type;
    private FollowPresentImpl followPresent;
    private LiveUserInfo.ObjBean userBean;
    private boolean isZhuBo;
    private boolean isRoomStatus;  //是否是房间管理员
    private boolean isSpeak;  //是否被禁麦
    private TextView tv_add_lable;
    private RelativeLayout rlLmAll;
    private ImageView lmVideo, lmVoice;
    private ImageView iv_ipi_finish, iv_ipi_more,iv_ipi_finish_audience;
    /**
     * isaite becomes true once the profile has loaded and gates the mention action; isZhubo is
     * cleared at the end of every showDialog, so setZhubo must be called before each show that
     * needs the anchor layout.
     */
    private boolean isaite = false,modleType,isZhubo=false;
    private Handler mHandler;

    public void setModleType(boolean modleType) {
        this.modleType = modleType;
    }

    /**
     * The handler receives a message when the avatar is tapped and is passed on to the management
     * popup; zhuBoUserId must be non-null before the profile response arrives, because the profile
     * callback calls equals on it.
     */
    public void setHandler(Handler handler,String zhuBoUserId){
        mHandler = handler;
        this.zhuBoUserId=zhuBoUserId;
    }



    public void setCallLianMai(CallLianMai callLianMai) {
        this.callLianMai = callLianMai;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    /**
     * Builds the dialog and fires both network requests straight away; type is compared with
     * Constant.LIVE_PULL, and isRoomAdmin is treated as room admin only when it equals 1.
     */
    public LivePersonInfoDialog(Activity activity, int type, String userId, String roomId, String liveRecId, String name, boolean isSuperAdmin, int isRoomAdmin) {
        this.activity = activity;
        this.type = type;
        this.userId = userId;
        this.roomId = roomId;
        this.liveRecId = liveRecId;
        this.name = name;
        this.isSuperAdmin = isSuperAdmin;
        this.isRoomAdmin = isRoomAdmin;

        dialog = new Dialog(activity, R.style.BottomDialog);

        LiveUserInfoImpl userInfoPresent = new LiveUserInfoImpl(new LiveUserInfoCallback() {
            @Override
            public void getUserInfoSuccess(LiveUserInfo liveUserInfo) {
                // Only a status of 200 fills the card; any other status shows a toast, and a 200
                // with a null obj leaves the views untouched.
                if (liveUserInfo != null && liveUserInfo.getStatus() == 200) {
                    userBean = liveUserInfo.getObj();
                    if (userBean != null) {
                        GlideUtil.setImgUrl(activity, userBean.getPhoto(), R.mipmap.user, imgHead); //头像
                        tvName.setText(userBean.getNickname());
                        tvId.setText("ID:" + userBean.getUserNo());
                        tvGuanZhu.setText(String.valueOf(userBean.getAttention()));
                        tvFenSi.setText(String.valueOf(userBean.getNumberFans()));
                        // Like and gift totals pass through zhuanWan, so values of 10000 or more
                        // appear in units of ten thousand with a "w" suffix.
                        tvDianZan.setText(zhuanWan(userBean.getAcceptTotal()));
                        tvLiWu.setText(zhuanWan(userBean.getSendTotal()));
                        // getPic turns the experience level into a badge background, and the raw
                        // level is shown as its text.
                        tv_duanwei.setBackgroundResource(getPic(userBean.getExperLevel()));
                        tv_duanwei.setText("" + userBean.getExperLevel());

                        tv_qianming.setText(APP.getContext().getString(R.string.qm) + userBean.getHobbyLabel());
                        // Any value other than the string "0", null included, marks the user as a
                        // room manager; the flag later sets up the management popup.
                        if ("0".equals(userBean.getIsManager())) {
                            isRoomStatus = false;
                        } else {
                            isRoomStatus = true;
                        }

                        if ("0".equals(userBean.getForbidden())) {
                            isSpeak = false;
                        } else {
                            isSpeak = true;
                        }

                        // Any sex value other than 0 gets the boy icon.
                        if (userBean.getSex() == 0) {//0女 1男
                            sex.setBackground(activity.getResources().getDrawable(R.mipmap.live_gril));
                        } else {
                            sex.setBackground(activity.getResources().getDrawable(R.mipmap.live_boy));
                        }

                        // The frame is shown only when isVip is "1" and nobleLevel is positive;
                        // levels above 4 make it visible but leave its background as the layout
                        // set it.
                        if (userBean.getIsVip().equals("1") && userBean.getNobleLevel() > 0) {
                            kuang.setVisibility(View.VISIBLE);
                            switch (userBean.getNobleLevel()) {
                                case 1:  //青铜
                                    kuang.setBackground(activity.getResources().getDrawable(R.mipmap.wd_qingtong));
                                    break;
                                case 2:  //白银
                                    kuang.setBackground(activity.getResources().getDrawable(R.mipmap.wd_baiyin));
                                    break;
                                case 3:  //黄金
                                    kuang.setBackground(activity.getResources().getDrawable(R.mipmap.wd_huangjin));
                                    break;
                                case 4:  //至尊
                                    kuang.setBackground(activity.getResources().getDrawable(R.mipmap.wd_zhizun));
                                    break;
                            }
                        }else {
                            kuang.setVisibility(View.GONE);
                        }

                        // From here on the mention action is allowed, since userBean now holds the
                        // id and nickname it needs.
                        isaite = true;

                        // Lists of size 0 to 2 are handled one by one. Three or more show the
                        // first three labels.
                        if (userBean.getAnchorLabel().size() == 0) {
                            lab1.setVisibility(View.GONE);
                            lab2.setVisibility(View.GONE);
                            lab3.setVisibility(View.GONE);
                            // With no labels the single text view is widened to 135dp so it fills
                            // the empty label row.
                            ViewGroup.LayoutParams layoutParams = tv_add_lable.getLayoutParams();
                            layoutParams.width = DensityUtil.dip2px(activity,135);
                            tv_add_lable.setLayoutParams(layoutParams);
                            // When the current account is zhuBoUserId, the text and background
                            // differ from those other viewers get.
                            if (zhuBoUserId.equals(AccountUtils.getUerId())){
                                tv_add_lable.setText("暂无标签");
                                tv_add_lable.setBackgroundResource(R.drawable.fff7f7_lable);
                            }else {
                                tv_add_lable.setText("添加标签");
                            }
                        } else if (userBean.getAnchorLabel().size() == 1) {
                            lab1.setVisibility(View.VISIBLE);
                            lab2.setVisibility(View.GONE);
                            lab3.setVisibility(View.GONE);
                            lab1.setText(userBean.getAnchorLabel().get(0).getName());
                            if (zhuBoUserId.equals(AccountUtils.getUerId())){
                                tv_add_lable.setText("查看更多");
                                tv_add_lable.setBackgroundResource(R.drawable.fff7f7_lable);
                            }else {
                                tv_add_lable.setText("添加标签");
                            }
                        } else if (userBean.getAnchorLabel().size() == 2) {
                            lab1.setVisibility(View.VISIBLE);
                            lab2.setVisibility(View.VISIBLE);
                            lab3.setVisibility(View.GONE);
                            lab1.setText(userBean.getAnchorLabel().get(0).getName());
                            lab2.setText(userBean.getAnchorLabel().get(1).getName());
                            if (zhuBoUserId.equals(AccountUtils.getUerId())){
                                tv_add_lable.setText("查看更多");
                                tv_add_lable.setBackgroundResource(R.drawable.fff7f7_lable);
                            }else {
                                tv_add_lable.setText("添加标签");
                            }
                        } else if (userBean.getAnchorLabel().size() >= 3) {
                            lab1.setVisibility(View.VISIBLE);
                            lab2.setVisibility(View.VISIBLE);
                            lab3.setVisibility(View.VISIBLE);
                            lab1.setText(userBean.getAnchorLabel().get(0).getName());
                            lab2.setText(userBean.getAnchorLabel().get(1).getName());
                            lab3.setText(userBean.getAnchorLabel().get(2).getName());
                            if (zhuBoUserId.equals(AccountUtils.getUerId())){
                                tv_add_lable.setText("查看更多");
                                tv_add_lable.setBackgroundResource(R.drawable.fff7f7_lable);
                            }else {
                                tv_add_lable.setText("添加标签");
                            }
                        }
                    }

                } else {
                    MyToast.show(activity, APP.getContext().getString(R.string.str_view_get_person_info));
                }
            }

            @Override
            public void getUserInfoFail(String msg) {
                Log.i("fail", msg);
            }

            @Override
            public void complete() {
            }
        });
        // The result comes back through the anonymous callback above.
        userInfoPresent.getRoomUserInfo(roomId, userId);
        followPresent = new FollowPresentImpl(this);

        Map<String, Object> map = new HashMap<>();
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", userId);
        // The follow-state reply is delivered to isFocus(String) through this class's FollowView
        // methods.
        followPresent.isFocus(RequestUtil.getRequestData(map));
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setZhubo(boolean zhubo) {
        this.isZhubo = zhubo;
    }






    /**
     * Does nothing if the activity is already destroyed. Each call inflates a fresh layout, resets
     * the button layout from the role flags and shows the dialog.
     */
    public void showDialog() {
        if (activity.isDestroyed()){
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.live_person_info, null);
        dialog.setContentView(view);
        //弹窗布局中的控件id
        layout_call = view.findViewById(R.id.layout_call);//@TA
        layoutAction = view.findViewById(R.id.layout_action);//关注/取消关注
        layoutMsg = view.findViewById(R.id.layout_msg); // 消息(私信)
        layoutReport = view.findViewById(R.id.layout_report);// 举报

        layoutLaHei = view.findViewById(R.id.layout_lahei);// 拉黑
        imgHead = view.findViewById(R.id.img_head); //头像
        tvFenSi = view.findViewById(R.id.tv_fensi); //粉丝
        tvName = view.findViewById(R.id.tv_name); //名字
        kuang = view.findViewById(R.id.kuang);  //会员状态
        tvId = view.findViewById(R.id.tv_id);  //id
        tvDianZan = view.findViewById(R.id.tv_dianzan); //点赞
        tvGuanZhu = view.findViewById(R.id.tv_guanzhu);  //关注
        tvLiWu = view.findViewById(R.id.tv_liwu); //礼物
        tvGuanZhuState = view.findViewById(R.id.tv_guanzhu_state);  //关注状态
        sex = view.findViewById(R.id.sex);  //性别
        iv_ipi_finish =   view.findViewById(R.id.iv_ipi_finish);  //关闭主播
        iv_ipi_finish_audience =   view.findViewById(R.id.iv_ipi_finish_audience);  //关闭观众
        iv_ipi_more =   view.findViewById(R.id.iv_ipi_more);  //更多
        lmVoice =   view.findViewById(R.id.iv_lpi_lmVoice);  //主播连麦
        lmVideo =   view.findViewById(R.id.iv_lpi_lmVideo);  //主播连麦
        rlLmAll =   view.findViewById(R.id.rl_lpi_lmAll);  //主播连麦button都区域
        tv_add_lable =  view.findViewById(R.id.tv_add_lable);//添加标签
        lab1 =  view.findViewById(R.id.lab1);//标签1
        lab2 =  view.findViewById(R.id.lab2);//标签2
        lab3 =  view.findViewById(R.id.lab3);//标签3
        lin_lable =  view.findViewById(R.id.lin_lable);//标签区域
        tv_qianming  =  view.findViewById(R.id.tv_qianming);//签名
        ImageView iv_bang =  view.findViewById(R.id.iv_bang);//bang
        tv_duanwei =  view.findViewById(R.id.tv_duanwei);//段位

        LinearLayout lin_hd =  view.findViewById(R.id.lin_hd);//互动

        // The label row is shown only on the card of zhuBoUserId; if zhuBoUserId is empty the row
        // keeps its layout default.
        if (!TextUtils.isEmpty(zhuBoUserId)){
            lin_lable.setVisibility(zhuBoUserId.equals(userId)?View.VISIBLE:View.GONE);
        }

        // userId must be non-null here; a null zhuBoUserId makes equals false, so the leaderboard
        // icon and interaction row are hidden.
        iv_bang.setVisibility(userId.equals(zhuBoUserId)?View.VISIBLE:View.GONE);
        lin_hd.setVisibility(userId.equals(zhuBoUserId)?View.VISIBLE:View.GONE);


        // The anchor gets the close and "more" buttons; every other viewer gets only the audience
        // close button. The value is copied to isZhuBo so the popup still sees it after isZhubo is
        // reset below.
        if (isZhubo){
            isZhuBo = true;
            iv_ipi_finish.setVisibility(View.VISIBLE);  //关闭主播
            iv_ipi_finish_audience.setVisibility(View.GONE);  //关闭观众
            iv_ipi_more.setVisibility(View.VISIBLE);  //更多
            rlLmAll.setVisibility(View.GONE);  //主播连麦button都区域

        }else {
            isZhuBo=false;
            iv_ipi_finish.setVisibility(View.GONE);  //关闭主播
            iv_ipi_finish_audience.setVisibility(View.VISIBLE);  //关闭观众
            iv_ipi_more.setVisibility(View.GONE);  //更多
            rlLmAll.setVisibility(View.GONE);  //主播连麦button都区域
        }

        // A super admin, or a room admin (isRoomAdmin == 1), viewing someone who is neither
        // zhuBoUserId nor themselves gets the same close-and-more layout as the anchor.
        if (isSuperAdmin) {
            //看是不是超管, 显示管理员操作
            if (!TextUtils.isEmpty(userId)&& !userId.equals(zhuBoUserId)){
                if (!userId.equals(zhuBoUserId) && !userId.equals(AccountUtils.getUerId())) {
                    iv_ipi_finish.setVisibility(View.VISIBLE);  //关闭主播
                    iv_ipi_finish_audience.setVisibility(View.GONE);  //关闭观众
                    iv_ipi_more.setVisibility(View.VISIBLE);  //更多
                    rlLmAll.setVisibility(View.GONE);  //主播连麦button都区域
                }
            }
        } else {
            //非超管
            if(isRoomAdmin == 1){//房间管理员
                if (!TextUtils.isEmpty(userId)&&!userId.equals(zhuBoUserId)) {
                    if (!userId.equals(zhuBoUserId) && !userId.equals(AccountUtils.getUerId())) {
                        iv_ipi_finish.setVisibility(View.VISIBLE);  //关闭主播
                        iv_ipi_finish_audience.setVisibility(View.GONE);  //关闭观众
                        iv_ipi_more.setVisibility(View.VISIBLE);  //更多
                        rlLmAll.setVisibility(View.GONE);  //主播连麦button都区域
                    }
                }
            }

        }

        if (modleType){
            rlLmAll.setVisibility(View.GONE);  //主播连麦button都区域
        }

        // Resets the flag so the next show falls back to the audience layout unless setZhubo is
        // called again.
        isZhubo=false;

        iv_ipi_finish.setOnClickListener(this);
        iv_ipi_finish_audience.setOnClickListener(this);
        iv_ipi_more.setOnClickListener(this);
        lmVoice.setOnClickListener(this);
        lmVideo.setOnClickListener(this);
        layoutAction.setOnClickListener(this);
        layoutMsg.setOnClickListener(this);
        layoutReport.setOnClickListener(this);
        layout_call.setOnClickListener(this); //@TA
        imgHead.setOnClickListener(this); //头像
        tv_add_lable.setOnClickListener(this);
        iv_bang.setOnClickListener(this);

        // In LIVE_PULL mode the mention action is shown and the blacklist entry hidden; in every
        // other mode the blacklist entry is shown and gets its click listener, and the mention
        // action is hidden.
        if (type == Constant.LIVE_PULL) {
            layoutLaHei.setVisibility(View.GONE);
            layout_call.setVisibility(View.VISIBLE);

        } else {
            layoutLaHei.setVisibility(View.VISIBLE);
            layoutLaHei.setOnClickListener(this);//拉黑
            layout_call.setVisibility(View.GONE);

        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The card takes 90% of the screen width, for example 972px on a 1080px-wide display, and
        // wraps its content in height.
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.90); //左右设置一点间隙
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;      //高度设置
        view.setLayoutParams(layoutParams);

        // The window is centred and closes on a tap outside it.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Closes the dialog only if it is showing; skipped when the activity is already destroyed.
     */
    public void dialogDismiss() {
        if (activity.isDestroyed()){
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    /**
     * Same steps as dialogDismiss.
     */
    public void cancel() {
        if (activity.isDestroyed()){
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    /**
     * A status of "200" counts as success. isAttention and the label switch to followed, the host
     * listener hears of it only in LIVE_PULL mode, and the follow is then reported against
     * liveRecId.
     */
    @Override
    public void insertFollow(StatusBean statusBean) {
        if (statusBean != null && statusBean.getStatus().equals("200")) {
            MyToast.show(activity, APP.getContext().getString(R.string.str_gma_already_gz));
            isAttention = 1;
            tvGuanZhuState.setText(APP.getContext().getString(R.string.str_gma_already_gz));
            tvGuanZhuState.setTextColor(activity.getResources().getColor(R.color.light_black));
            if (type == Constant.LIVE_PULL) {
                if (click != null) {
                    click.guanZhu(true);
                }
            }
            getAddConcern();
        } else {
            MyToast.show(activity, APP.getContext().getString(R.string.str_fay_gz_fail));
        }
    }

    /**
     * Expects a JSON object with an integer "isAttention"; 1 shows the followed label, any other
     * number shows "+follow" in orange. A parse failure only prints the stack trace and leaves
     * isAttention as it was.
     */
    @Override
    public void isFocus(String isFocus) {
        try {
            JSONObject object = new JSONObject(isFocus);
            isAttention = object.getInt("isAttention");
            if (isAttention == 1) {
                tvGuanZhuState.setText(APP.getContext().getString(R.string.str_gma_already_gz));
                tvGuanZhuState.setTextColor(activity.getResources().getColor(R.color.light_black));
            } else {
                tvGuanZhuState.setText("+" + APP.getContext().getString(R.string.str_gma_gz));
                tvGuanZhuState.setTextColor(activity.getResources().getColor(R.color.orangered));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On status "200", isAttention goes back to 0 and the listener is told in every mode, not only
     * LIVE_PULL, and then the removal is reported against liveRecId.
     */
    @Override
    public void cancelFollow(StatusBean statusBean) {
        if (statusBean != null && statusBean.getStatus().equals("200")) {
            MyToast.show(activity, APP.getContext().getString(R.string.str_fay_gz_cancel));
            isAttention = 0;
            if (click != null) {
                click.guanZhu(false);
            }
            getRemoveConcern();
        } else {
            MyToast.show(activity, APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    /**
     * Required by the FollowView interface; the body is empty.
     */
    @Override
    public void success(UserInfoResult result) {
    }

    /**
     * 上报直播间关注("add")
     */
    private void getAddConcern() {
        // The report's outcome is ignored, because all three callback methods are empty.
        LiveConcernHttpImpl concernHttp = new LiveConcernHttpImpl(new LiveConcernHttpCallback() {
            @Override
            public void liveConcernSuccess(String status) {

            }

            @Override
            public void liveConcernFail(String msg) {

            }

            @Override
            public void complete() {

            }
        });
        concernHttp.saveLiveConcern(liveRecId, "add");
    }

    /**
     * 上报直播间取消关注("remove")
     */
    private void getRemoveConcern() {
        // Mirrors getAddConcern with the "remove" action; the result is ignored as well.
        LiveConcernHttpImpl concernHttp = new LiveConcernHttpImpl(new LiveConcernHttpCallback() {
            @Override
            public void liveConcernSuccess(String status) {

            }

            @Override
            public void liveConcernFail(String msg) {

            }

            @Override
            public void complete() {

            }
        });
        concernHttp.saveLiveConcern(liveRecId, "remove");
    }

    @Override
    public void error(String message) {
        Log.i("fail", message);
    }

    /**
     * Dispatches on the tapped view's id. Most branches close the dialog after acting, and the
     * self checks compare userId with AccountUtils.getUerId().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head: //头像
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                try {
                    intent = new Intent();
                    // Opening one's own home page adds personalType 1; every other user's page
                    // gets only user_id.
                    if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                        intent.setClass(activity, PersonalHomePageActivity.class);
                        intent.putExtra("personalType", 1);
                    } else {
                        intent.setClass(activity, PersonalHomePageActivity.class);
                    }
                    intent.putExtra("user_id", userId);
                    activity.startActivity(intent);
                    dialog.dismiss();
                    // Tells the host screen, through the handler given in setHandler, that the
                    // home page was opened.
                    if (mHandler!=null){
                        mHandler.sendEmptyMessage(254);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_action:
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                // Following oneself is refused. An empty account id is treated as logged out and
                // brings up the login prompt instead of a request.
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                    return;
                }
                if (!AccountUtils.getUerId().equals("")) {
                    // isAttention picks the direction: 0 follows and anything else unfollows. The
                    // dialog closes at once, and the response comes back later through
                    // insertFollow or cancelFollow.
                    if (isAttention == 0) {
                        follow();
                    } else {
                        quxiao();
                    }
                } else {
                    LoginUtils.showLogin(activity);
                }

                dismiss();
                break;
            case R.id.layout_msg:
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_send_msg));
                    return;
                }
                // Stores a mark of 1 under "isGroup" before the one-to-one chat is opened.
                SpUtils.put(activity, "isGroup", "mark", 1);
                ChatActivity.startC2CChat(activity, userId, name);
                dismiss();
                break;
            case R.id.layout_call:

                // Needs isaite, meaning the profile has loaded; otherwise a toast is shown,
                // because userBean would not yet hold the id and nickname.
                if (isaite){
                    if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_at_myself));
                        return;
                    }
                    //@回调
                    if (dialog!=null){
                        dialog.dismiss();
                    }

                    if (click != null) {
                        UserInfo userInfo=new UserInfo( );
                        userInfo.setId(userBean.getId());
                        userInfo.setNickname(userBean.getNickname());
                        click.callta(userInfo);
                    }

                }else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_net_ys));
                }
                break;
            case R.id.layout_lahei: //拉黑
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_at_myself));
                    return;
                }
                if (isSuperAdmin) {
                    return;
                }

                break;
            case R.id.layout_report: //举报
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_not_jb_zi)); //举报自己?
                    return;
                }
                if (!AccountUtils.getUerId().equals("")) {
                    intent = new Intent();
                    intent.setClass(activity, ReporLivetActivity.class);
                    intent.putExtra("resourceId", userId);
                    // The report screen gets the user as resourceId with resourceType "1", plus
                    // the live record and room ids.
                    intent.putExtra("resourceType", "1");
                    intent.putExtra("liveId", liveRecId);
                    intent.putExtra("roomNo", roomId);
                    activity.startActivity(intent);
                    dialog.dismiss();

                } else {
                    LoginUtils.showLogin(activity);
                }
                break;
            case R.id.iv_ipi_finish:
                dismiss();
                break;
            case R.id.iv_ipi_finish_audience:
                dismiss();
                break;
            case R.id.iv_lpi_lmVoice: //连麦
                if (callLianMai != null) {
                    // Type 1 is sent for the voice button and type 2 for the video button below.
                    callLianMai.lianMai(1, userId, name);
                }
                dismiss();
                break;
            case R.id.iv_lpi_lmVideo: //连麦
                if (callLianMai != null) {
                    callLianMai.lianMai(2, userId, name);
                }
                dismiss();
                break;
            case R.id.tv_add_lable: //添加标签
                Intent intent = new Intent(activity, AnchorLableActivity.class);
                intent.putExtra("zhuboId",userId);
                if (!TextUtils.isEmpty(zhuBoUserId)){
                    // type is 1 when the current account is zhuBoUserId and 0 otherwise; the extra
                    // is left out when zhuBoUserId is empty.
                    intent.putExtra("type",zhuBoUserId.equals(AccountUtils.getUerId())?1:0);
                }
                activity.startActivity(intent);
                dismiss();
                break;
            case R.id.iv_bang: //bang
                Intent intent_bang = new Intent(activity, LiveBangActivity.class);
                activity.startActivity(intent_bang);
                dialog.dismiss();
                break;
            case R.id.iv_ipi_more:  //更多
                PopPersonOperationView popBottomView = null;
                // The popup gets the mute flag, super-admin state, whether isRoomAdmin is 1 and
                // the anchor flag, and the manager state from the profile is passed when it is
                // shown.
                popBottomView = new PopPersonOperationView(activity, userId, name,mHandler, isSpeak, isSuperAdmin, isRoomAdmin == 1, isZhuBo);
                popBottomView.showPopupWindow(iv_ipi_more, isRoomStatus);
                break;
            default:
                break;
        }
    }

    private void dismiss() {
        // Unlike dialogDismiss this does not check whether the activity is destroyed; it is used
        // inside click handling.
        if (dialog != null) {
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    public boolean isShowing(){
        // Reports false when no dialog exists.
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * 取消关注
     */
    private void quxiao() {
        // Sends the current account as firstRelatePerson and the target as relatedPerson; the
        // reply arrives in cancelFollow.
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        followPresent.cancelFollow(RequestUtil.getRequestData(map));
    }

    /**
     * 关注
     */
    private void follow() {
        // Same request body as quxiao, sent to insertFollow; the reply arrives in the insertFollow
        // callback method.
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        followPresent.insertFollow(RequestUtil.getRequestData(map));
    }

    public interface CallBack {
        void lahei(UserInfo userInfo);
    }

    /**
     * type is 1 for voice and 2 for video, as sent by the two co-host buttons.
     */
    public interface CallLianMai {
        void  lianMai(int type, String userId, String nickName);
    }

    /**
     * guanZhu receives true after a successful follow (LIVE_PULL mode only) and false after a
     * successful unfollow; callta receives a UserInfo holding only the id and nickname.
     */
    public interface Click {
        void guanZhu(boolean isGuanZhu);

        void callta(UserInfo userInfo);
    }


    /**
     * Values below 10000 come back as the original string. Larger ones are divided by 10000, cut
     * (not rounded) to two decimals and given a "w" suffix, so "123456" gives 12.3456, then 12.34,
     * then "12.34w". A non-numeric string makes Double.valueOf throw NumberFormatException.
     */
    private String zhuanWan(String countStr) {
        Double count = Double.valueOf(countStr);
        String value = countStr;
        if (count >= 10000) {
            // 以万为单位, 保留两位小数(截断)
            BigDecimal d = BigDecimal.valueOf(count / 10000);
            BigDecimal bigDecimal = d.setScale(2, BigDecimal.ROUND_DOWN);
            double vlue = bigDecimal.doubleValue();

            DecimalFormat decimalFormat = new DecimalFormat("##0.00#");
            value = decimalFormat.format(vlue);
            value += "w";
        }
        return value;
    }


    /**
     * Levels 0 and 1 share the first badge, and 2 to 19 each have their own. Any other value,
     * negative or above 19, falls to the default badge.
     */
    private int getPic(int A) {
        int picId = 0;
        switch (A) {
            case 0:
            case 1:
                picId = R.mipmap.icon_liv_1_9;
                break;
            case 2:
                picId = R.mipmap.icon_liv_10_19;
                break;
            case 3:
                picId = R.mipmap.icon_liv_20_29;
                break;
            case 4:
                picId = R.mipmap.icon_liv_30_39;
                break;
            case 5:
                picId = R.mipmap.icon_liv_40_59;
                break;
            case 6:
                picId = R.mipmap.icon_liv_60_79;
                break;
            case 7:
                picId = R.mipmap.icon_liv_80_99;
                break;
            case 8:
                picId = R.mipmap.icon_liv_100_119;
                break;
            case 9:
                picId = R.mipmap.icon_liv_120_149;
                break;
            case 10:
                picId = R.mipmap.icon_liv_150_179;
                break;
            case 11:
                picId = R.mipmap.icon_liv_180_209;
                break;
            case 12:
                picId = R.mipmap.icon_liv_210_239;
                break;
            case 13:
                picId = R.mipmap.icon_liv_240_269;
                break;
            case 14:
                picId = R.mipmap.icon_liv_270_299;
                break;
            case 15:
                picId = R.mipmap.icon_liv_300_329;
                break;
            case 16:
                picId = R.mipmap.icon_liv_330_369;
                break;
            case 17:
                picId = R.mipmap.icon_liv_370_409;
                break;
            case 18:
                picId = R.mipmap.icon_liv_410_449;
                break;
            case 19:
                picId = R.mipmap.icon_liv_450_490;
                break;
            default:
                picId = R.mipmap.icon_liv_491_500;
                break;
        }
        return picId;
    }


}
