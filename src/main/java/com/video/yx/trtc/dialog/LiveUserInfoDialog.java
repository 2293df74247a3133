/*
 * Shows a centered popup card with a live-room user's profile and lets the viewer follow or
 * unfollow them, message or report them, open their home page, or start a voice or video co-host
 * link. The constructor starts two requests at once: the room profile and the follow state. Their
 * callbacks write into views that showDialog inflates, so showDialog has to run right after
 * construction, before those replies arrive. Callers set the setters first, because showDialog
 * reads their flags once to choose which controls are visible. Follow and unfollow results come
 * back through the FollowView callbacks, and these update isAttention and the live-record concern.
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
import com.video.yx.newlive.weight.PopPersonOperationView;
import com.video.yx.trtc.bean.LiveUserInfo;
import com.video.yx.trtc.callback.LiveConcernHttpCallback;
import com.video.yx.trtc.callback.LiveUserInfoCallback;
import com.video.yx.trtc.impl.LiveConcernHttpImpl;
import com.video.yx.trtc.impl.LiveUserInfoImpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReporLivetActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LiveUserInfoDialog implements UserInfoView, View.OnClickListener, FollowView {

    /**
     * Becomes true only after a successful profile load with a non-null body; the call row checks
     * it and shows a toast while it is still false.
     */
    private boolean isaite = false;
    private Activity activity;
    private Dialog dialog;
    private RelativeLayout rlLmAll;
    private LinearLayout layoutAction, layoutMsg,  layoutReport, layout_call, layoutLaHei;
    private ImageView imgHead, sex, kuang, iv_ipi_finish, iv_ipi_finish_audience, iv_ipi_more, lmVoice, lmVideo;
    private TextView tvName, tvId, tvDianZan, tvGuanZhu, tvFenSi, tvLiWu, tvGuanZhuState;
    private Intent intent;
    private Click click;
    private CallBack callBack;
    /**
     * Compared with Constant.LIVE_PULL in showDialog and in insertFollow to choose between the
     * call row and the lahei row and to decide whether the Click listener is told about a follow.
     */
    private int type;
    private String userId, roomId, liveRecId, name;
    private LiveUserInfo.ObjBean userBean;
    private FollowPresentImpl followPresent;

    /**
     * Follow state of the shown user: 1 means followed, and any other value sends the next
     * follow-row tap to follow(). It starts at 0 until isFocus parses a reply.
     */
    private int isAttention;
    /**
     * Derived from the profile's forbidden flag, where "0" gives false and anything else gives
     * true; it is passed to the operation popup.
     */
    private boolean isSpeak;
    private boolean isSuperAdmin;
    private boolean isRoomAdmin;
    /**
     * True when the profile's isManager value is "0"; it is handed to showPopupWindow when the
     * more button is tapped.
     */
    private boolean isRoomStatus;
    /**
     * Copied from showLianMai each time the dialog is shown, then passed to the operation popup.
     */
    private boolean isZhuBo;
    /**
     * Receives message 0xfe after the profile page is opened, and is passed to the operation
     * popup.
     */
    private Handler mHandler;
    /**
     * One-shot flag: showDialog resets it to false, so it must be set again before every show.
     */
    private boolean showLianMai = false;
    private String zhuBoUserId;
    private CallLianMai callLianMai;
    /**
     * When true, the co-host row is hidden whatever other flags say.
     */
    private boolean modleType;

    /**
     * The type decides the bottom row: LIVE_PULL shows the call row, and any other value shows the
     * lahei row. The Dialog is created here, so it is never null afterwards.
     */
    public LiveUserInfoDialog(Activity activity, int type, String userId, String roomId, String liveRecId, String name, boolean isSuperAdmin, boolean isRoomAdmin) {
        this.activity = activity;
        this.type = type;
        this.userId = userId;
        this.roomId = roomId;
        this.liveRecId = liveRecId;
        this.name = name;
        this.isSuperAdmin = isSuperAdmin;
        this.isRoomAdmin = isRoomAdmin;
        dialog = new Dialog(activity, R.style.BottomDialog);
        new LiveUserInfoImpl(new LiveUserInfoCallback() {
            @Override
            public void getUserInfoSuccess(LiveUserInfo info) {
                // Only a non-null reply with status 200 fills the card; any other reply shows a
                // fetch-failure toast and leaves isaite false.
                if (info != null && info.getStatus() == 200) {
                    userBean = info.getObj();
                    if (userBean != null) {

                        GlideUtil.setImgUrl(activity, userBean.getPhoto(), R.mipmap.user, imgHead);
                        tvName.setText(userBean.getNickname());
                        tvId.setText("ID:" + userBean.getUserNo());
                        tvGuanZhu.setText(String.valueOf(userBean.getAttention()));
                        tvFenSi.setText(String.valueOf(userBean.getNumberFans()));
                        // Received and sent totals go through zhuanWan, so large counts are
                        // shortened, for example "123456" becomes "12.34W".
                        tvDianZan.setText(zhuanWan(userBean.getAcceptTotal()));
                        tvLiWu.setText(zhuanWan(userBean.getSendTotal()));
                        if ("0".equals(userBean.getIsManager())) {
                            isRoomStatus = true;
                        } else {
                            isRoomStatus = false;
                        }
                        //是否禁言。0：不禁言 1:禁言
                        if ("0".equals(userBean.getForbidden())) {
                            isSpeak = false;
                        } else {
                            isSpeak = true;
                        }

                        // A sex value of 0 selects the girl icon, and any other value selects the
                        // boy icon.
                        if (userBean.getSex() == 0) {
                            sex.setBackground(activity.getResources().getDrawable(R.mipmap.live_gril));
                        } else {
                            sex.setBackground(activity.getResources().getDrawable(R.mipmap.live_boy));
                        }
                        // The frame appears only when isVip is "1" and the noble level is
                        // positive; levels 1 to 4 each pick their own frame image.
                        if (userBean.getIsVip().equals("1")) {
                            if (userBean.getNobleLevel() > 0) {
                                kuang.setVisibility(View.VISIBLE);
                                switch (userBean.getNobleLevel()) {
                                    case 1:
                                        kuang.setBackground(activity.getResources().getDrawable(R.mipmap.wd_qingtong));
                                        break;
                                    case 2:
                                        kuang.setBackground(activity.getResources().getDrawable(R.mipmap.wd_baiyin));
                                        break;
                                    case 3:
                                        kuang.setBackground(activity.getResources().getDrawable(R.mipmap.wd_huangjin));
                                        break;
                                    case 4:
                                        kuang.setBackground(activity.getResources().getDrawable(R.mipmap.wd_zhizun));
                                        break;
                                }
                            } else {
                                kuang.setVisibility(View.GONE);
                            }
                        } else {
                            kuang.setVisibility(View.GONE);
                        }
                        isaite = true;
                    }
                } else {
                    // Reached for a null reply or a status other than 200.
                    MyToast.show(activity, APP.getContext().getString(R.string.str_view_get_person_info));
                }
            }

            @Override
            public void getUserInfoFail(String info) {
                Log.i("fail", info);
            }

            @Override
            public void complete() {

            }
        }).getRoomUserInfo(roomId, userId);

        // This object is the FollowView, so the presenter's replies come back to isFocus,
        // insertFollow, cancelFollow or error.
        followPresent = new FollowPresentImpl(this);
        //判断用户是否已关注
        Map<String, Object> map = new HashMap<>();
        // The follow-state query uses the keys myUserId and attentionerId, while follow() and
        // quxiao() use firstRelatePerson and relatedPerson.
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", userId);
        followPresent.isFocus(RequestUtil.getRequestData(map));
    }

    public void setModleType(boolean modleType) {
        this.modleType = modleType;
    }

    /**
     * Sets only the handler and leaves zhuBoUserId as it was.
     */
    public void setMoreData(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * zhuBoUserId is used by the admin checks in showDialog. If it is null, equals never matches,
     * so the host exclusion does not apply.
     */
    public void setHandler(Handler mHandler, String zhuBoUserId) {
        this.mHandler = mHandler;
        this.zhuBoUserId = zhuBoUserId;
    }

    public void setCallLianMai(CallLianMai callLianMai) {
        this.callLianMai = callLianMai;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Chooses host mode for the next showDialog call only.
     */
    public void setShowLianMai(boolean showLianMai) {
        this.showLianMai = showLianMai;
    }

    /**
     * Inflates a fresh layout on every call and reassigns all view fields, so callbacks that
     * arrive later write into the most recent card.
     */
    public void showDialog() {
        // Returns without showing anything when the activity is already destroyed.
        if (activity.isDestroyed()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.live_person_info, null);
        dialog.setContentView(view);

        layout_call = view.findViewById(R.id.layout_call);

        layoutAction = view.findViewById(R.id.layout_action);
        layoutMsg = view.findViewById(R.id.layout_msg);
        layoutReport = view.findViewById(R.id.layout_report);
        layoutLaHei = view.findViewById(R.id.layout_lahei);

        imgHead = view.findViewById(R.id.img_head);
        tvFenSi = view.findViewById(R.id.tv_fensi);
        tvName = view.findViewById(R.id.tv_name);
        kuang = view.findViewById(R.id.kuang);
        tvId = view.findViewById(R.id.tv_id);
        tvDianZan = view.findViewById(R.id.tv_dianzan);
        tvGuanZhu = view.findViewById(R.id.tv_guanzhu);
        tvLiWu = view.findViewById(R.id.tv_liwu);
        tvGuanZhuState = view.findViewById(R.id.tv_guanzhu_state);
        sex = view.findViewById(R.id.sex);

        iv_ipi_finish = view.findViewById(R.id.iv_ipi_finish);
        iv_ipi_finish_audience = view.findViewById(R.id.iv_ipi_finish_audience);
        iv_ipi_more = view.findViewById(R.id.iv_ipi_more);
        lmVoice = view.findViewById(R.id.iv_lpi_lmVoice);
        lmVideo = view.findViewById(R.id.iv_lpi_lmVideo);
        rlLmAll = view.findViewById(R.id.rl_lpi_lmAll);
        // Host mode shows the host close button, the more button and the co-host row. Audience
        // mode shows only the audience close button.
        if (showLianMai) {
            isZhuBo = true;
            iv_ipi_finish.setVisibility(View.VISIBLE);
            iv_ipi_finish_audience.setVisibility(View.GONE);
            iv_ipi_more.setVisibility(View.VISIBLE);
            rlLmAll.setVisibility(View.VISIBLE);
        } else {
            isZhuBo = false;
            iv_ipi_finish.setVisibility(View.GONE);
            iv_ipi_finish_audience.setVisibility(View.VISIBLE);
            iv_ipi_more.setVisibility(View.GONE);
            rlLmAll.setVisibility(View.GONE);
        }


        // For super admins and room admins, any target other than the host and the viewer gets the
        // more button, and the co-host row is hidden, even in audience mode.
        if (isSuperAdmin) {
            if (!TextUtils.isEmpty(userId)) {
                if (!userId.equals(zhuBoUserId) && !userId.equals(zhuBoUserId) && !userId.equals(AccountUtils.getUerId())) {
                    iv_ipi_finish.setVisibility(View.VISIBLE);
                    iv_ipi_finish_audience.setVisibility(View.GONE);
                    iv_ipi_more.setVisibility(View.VISIBLE);
                    rlLmAll.setVisibility(View.GONE);
                }
            }
        } else if (isRoomAdmin) {
            if (!TextUtils.isEmpty(userId)) {
                if (!userId.equals(zhuBoUserId) && !userId.equals(AccountUtils.getUerId())) {
                    iv_ipi_finish.setVisibility(View.VISIBLE);
                    iv_ipi_finish_audience.setVisibility(View.GONE);
                    iv_ipi_more.setVisibility(View.VISIBLE);
                    rlLmAll.setVisibility(View.GONE);
                }
            }
        }
        // Applied after the admin branch so that it overrides every earlier visibility decision
        // for the co-host row.
        if (modleType) {
            rlLmAll.setVisibility(View.GONE);
        }
        showLianMai = false;
        iv_ipi_finish.setOnClickListener(this);
        iv_ipi_finish_audience.setOnClickListener(this);
        iv_ipi_more.setOnClickListener(this);

        lmVoice.setOnClickListener(this);
        lmVideo.setOnClickListener(this);
        layoutAction.setOnClickListener(this);
        layoutMsg.setOnClickListener(this);

        layoutReport.setOnClickListener(this);
        layout_call.setOnClickListener(this);

        imgHead.setOnClickListener(this);

        // In pull mode the lahei row stays hidden and gets no listener, so only the other mode can
        // fire its click case.
        if (type == Constant.LIVE_PULL) {
            layoutLaHei.setVisibility(View.GONE);
            layout_call.setVisibility(View.VISIBLE);
        } else {
            layoutLaHei.setVisibility(View.VISIBLE);
            layoutLaHei.setOnClickListener(this);
            layout_call.setVisibility(View.GONE);
        }

        // Read after setContentView has attached the view to the window content, which gives it
        // layout params that can be resized here.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width is 75% of the screen, for example 1080 px gives 810 px; the height wraps its
        // content.
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.75);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // A tap outside the card closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Public close that does nothing once the activity is destroyed; cancel below runs the same
     * steps.
     */
    public void dialogDismiss() {
        if (activity.isDestroyed()) {
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void cancel() {
        if (activity.isDestroyed()) {
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void success(UserInfoResult success) {

    }

    @Override
    public void insertFollow(StatusBean success) {
        // Here the status is compared as the string "200", while the profile reply uses an int
        // status.
        if (success != null && success.getStatus().equals("200")) {
            MyToast.show(activity, APP.getContext().getString(R.string.str_gma_already_gz));
            isAttention = 1;
            tvGuanZhuState.setText(APP.getContext().getString(R.string.str_gma_already_gz));
            tvGuanZhuState.setTextColor(activity.getResources().getColor(R.color.light_black));
            // Only pull mode notifies the Click listener, so in that mode setClick must have been
            // called before a follow.
            if (type == Constant.LIVE_PULL) {
                click.guanZhu(true);
            }
            // After a successful follow, the concern is also recorded against the live record.
            getAddConcern();
        } else {
            MyToast.show(activity, APP.getContext().getString(R.string.str_fay_gz_fail));
        }
    }

    /**
     * Parses the reply as JSON and reads the int "isAttention". If parsing fails, the stack trace
     * is printed and isAttention and the label keep their previous values.
     */
    @Override
    public void isFocus(String success) {
        try {
            JSONObject json = new JSONObject(success);
            isAttention = json.getInt("isAttention");
            if (isAttention == 1) {
                tvGuanZhuState.setText(APP.getContext().getString(R.string.str_gma_already_gz));
                tvGuanZhuState.setTextColor(activity.getResources().getColor(R.color.light_black));

            } else {
                // When not followed, the label reads as a "+" follow action in orange red.
                tvGuanZhuState.setText("+" + APP.getContext().getString(R.string.str_gma_gz));
                tvGuanZhuState.setTextColor(activity.getResources().getColor(R.color.orangered));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void cancelFollow(StatusBean success) {
        // On success isAttention is set to 0, so the next tap follows again, and the live-record
        // concern is removed.
        if (success != null && success.getStatus().equals("200")) {
            MyToast.show(activity, APP.getContext().getString(R.string.str_fay_gz_cancel));
            isAttention = 0;
            getRemoveConcern();
        } else {
            MyToast.show(activity, APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    /**
     * Sends an "add" concern for liveRecId; every callback is empty, so the result is ignored.
     */
    private void getAddConcern() {
        new LiveConcernHttpImpl(new LiveConcernHttpCallback() {
            @Override
            public void liveConcernSuccess(String info) {
            }

            @Override
            public void liveConcernFail(String info) {
            }

            @Override
            public void complete() {

            }
        }).saveLiveConcern(liveRecId, "add");
    }


    /**
     * Same request as getAddConcern but with "remove".
     */
    private void getRemoveConcern() {
        new LiveConcernHttpImpl(new LiveConcernHttpCallback() {
            @Override
            public void liveConcernSuccess(String info) {
            }

            @Override
            public void liveConcernFail(String info) {
            }

            @Override
            public void complete() {

            }
        }).saveLiveConcern(liveRecId, "remove");
    }

    /**
     * Presenter failures are only logged.
     */
    @Override
    public void error(String info) {
        Log.i("fail", info);
    }

    @Override
    public void onClick(View view) {
        // All clickable views share this handler and are told apart by their view id.
        switch (view.getId()) {
            // Co-host type 1 is voice and 2 is video. The dialog closes even when no CallLianMai
            // is set.
            case R.id.iv_lpi_lmVoice:
                if (callLianMai != null) {
                    callLianMai.lianMai(1, userId, name);
                }
                dismiss();
                break;
            case R.id.iv_lpi_lmVideo:
                if (callLianMai != null) {
                    callLianMai.lianMai(2, userId, name);
                }
                dismiss();
                break;
            case R.id.iv_ipi_finish:
                dismiss();
                break;
            case R.id.iv_ipi_finish_audience:
                dismiss();
                break;
            case R.id.iv_ipi_more:
                // A new popup is built on each tap with the current flags, so profile data that
                // arrived later is taken into account.
                new PopPersonOperationView(activity, userId, name, mHandler, isSpeak, isSuperAdmin, isRoomAdmin, isZhuBo).showPopupWindow(iv_ipi_more, isRoomStatus);
                break;
            case R.id.img_head:
                if (!TextUtils.isEmpty(userId)) {
                    try {
                        intent = new Intent();
                        // Tapping the viewer's own avatar adds personalType 1; both branches open
                        // the same activity with user_id.
                        if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                            intent.setClass(activity, PersonalHomePageActivity.class);
                            intent.putExtra("personalType", 1);
                        } else {
                            intent.setClass(activity, PersonalHomePageActivity.class);
                        }
                        intent.putExtra("user_id", userId);

                        activity.startActivity(intent);
                        dialog.dismiss();
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(0xfe);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.layout_action:
                //关注或取关
                if (!TextUtils.isEmpty(userId)) {
                    if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                        return;
                    }
                    // An empty current user id is treated as logged out and brings up the login
                    // prompt instead.
                    if (!AccountUtils.getUerId().equals("")) {// 判断登录
                        if (isAttention == 0) {
                            follow();
                        } else {
                            quxiao();
                        }
                    } else {
                        LoginUtils.showLogin(activity);
                    }
                } else {
                    return;
                }
                // Runs before the server replies, so the follow result toast appears after the
                // card has closed.
                dismiss();
                break;

            case R.id.layout_msg:
                // The viewer cannot message themselves; the dialog stays open after the toast.
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_send_msg));
                    return;
                }
                // Writes a value through SpUtils just before the one-to-one chat is opened.
                SpUtils.put(activity, "isGroup", "mark", 1);
                ChatActivity.startC2CChat(activity, userId, name);
                dismiss();
                break;

            case R.id.layout_report:
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_not_jb_zi));
                    return;
                }
                // Reporting needs a login. The report screen gets the target user as a resource of
                // type "1", together with the live record id and the room id.
                if (!AccountUtils.getUerId().equals("")) {
                    intent = new Intent();
                    intent.setClass(activity, ReporLivetActivity.class);
                    intent.putExtra("resourceId", userId);
                    intent.putExtra("resourceType", "1");
                    intent.putExtra("liveId", liveRecId);
                    intent.putExtra("roomNo", roomId);
                    activity.startActivity(intent);
                    dialog.dismiss();
                } else {
                    LoginUtils.showLogin(activity);
                }
                break;

            case R.id.layout_call:
                // While the profile has not loaded, only a toast is shown. After loading, a tap on
                // the viewer's own card shows a toast and the dialog stays open; any other user
                // closes the dialog.
                if (isaite) {
                    if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_at_myself));
                        return;
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_net_ys));
                }
                break;

            case R.id.layout_lahei:
                // Tapping the viewer's own card shows a toast and returns; super admins also
                // return at this point.
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_at_myself));
                    return;
                }
                if (isSuperAdmin) {
                    return;
                }

                break;
        }
    }

    /**
     * Private close without the destroyed-activity check that dialogDismiss and cancel have.
     */
    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * Sends an unfollow request; its result arrives in cancelFollow.
     */
    private void quxiao() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        followPresent.cancelFollow(RequestUtil.getRequestData(map));
    }

    /**
     * Sends a follow request; its result arrives in insertFollow.
     */
    private void follow() {//关注人
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        followPresent.insertFollow(RequestUtil.getRequestData(map));
    }

    /**
     * Values below 10000 come back unchanged, for example "9999". Larger values are divided by
     * 10000, cut to two decimals and given a W suffix, for example "123456" gives 12.3456, then
     * 12.34, then "12.34W". A non-numeric string makes Double.valueOf throw NumberFormatException.
     */
    private String zhuanWan(String nm) {
        double num = Double.valueOf(nm);

        if (num >= 10000) {
            BigDecimal b = BigDecimal.valueOf(num / 10000);
            // ROUND_DOWN truncates instead of rounding, so 12.3456 becomes 12.34, not 12.35.
            Double mun1 = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            // The pattern keeps at least two decimals, so 10000 prints as "1.00W".
            DecimalFormat df = new DecimalFormat("##0.00#");
            String nm_new = df.format(mun1);
            nm_new = nm_new + "W";
            nm = nm_new;
        }
        return nm;
    }

    public interface CallBack {
        void lahei(UserInfo userBean);
    }

    /**
     * Listener interface; guanZhu(true) is called after a successful follow in pull mode.
     */
    public interface Click {
        void callta(UserInfo userBean);

        void guanZhu(boolean follow);
    }

    /**
     * Receives co-host requests from the voice and video buttons, together with the shown user's
     * id and the name passed to the constructor.
     */
    public interface CallLianMai {
        /**
         * 连麦类型
         *
         * @param type   1为语音连麦，2为视频连麦
         * @param userId 点击的用户的id
         */
        void lianMai(int type, String userId, String name);
    }
}
