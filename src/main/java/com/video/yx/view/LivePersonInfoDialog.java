/*
 * Builds and shows a centered profile card for one user in a live room. The constructor starts two
 * asynchronous requests right away: one loads the room profile (photo, counts, gender, noble
 * frame, manager and mute flags) and one checks whether the current account follows the user. Both
 * response handlers write into views that showDialog inflates. Taps go through onClick, which
 * follows or unfollows through FollowPresentImpl, opens chat, report or the profile page, passes
 * link-mic requests to CallLianMai, or opens PopPersonOperationView with the loaded flags. After a
 * follow succeeds, or when an unfollow is sent, the live record's concern is updated with "add" or
 * "remove".
 */
package com.video.yx.view;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 直播相关用户信息（主播或者直播中的用户）
 */
public class LivePersonInfoDialog implements UserInfoView, View.OnClickListener, FollowView {

    private Activity activity;
    private Dialog dialog;
    private LinearLayout layoutAction, layoutMsg, layoutReport, layoutLaHei, layout_call;
    private ImageView imgHead, kuang, sex, iv_ipi_finish, iv_ipi_finish_audience, iv_ipi_more, lmVoice, lmVideo;
    private TextView tvFenSi, tvName, tvId, tvDianZan, tvGuanZhu, tvLiWu, tvGuanZhuState, tv_add_lable;
    private RelativeLayout rlLmAll;
    /**
     * Compared with Constant.LIVE_PULL: it picks the call button or the block button, and decides
     * whether click.guanZhu is notified after a follow.
     */
    private int type;
    private String userId, name, roomId, liveRecId;

    /**
     * 1 when the current account follows userId, otherwise 0. It is set from the isFocus response
     * and changed by insertFollow and cancelFollow. A follow tap calls follow() when it is 0 and
     * quxiao() otherwise.
     */
    private int isAttention;
    private CallBack callBack;
    private Click click;
    private FollowPresentImpl followPresent;
    /**
     * Room profile taken from the getRoomUser response; it stays null until a status-200 response
     * arrives.
     */
    private LiveUserInfo.ObjBean userBean;
    private Intent intent;
    /**
     * Set only through setHandler. showDialog compares it with userId so admin controls are not
     * added to this user's card.
     */
    private String zhuBoUserId;
    /**
     * Becomes true only in getRoomUser, once a 200 response carries a non-null profile. The call
     * button checks it.
     */
    private boolean isaite = false;
    /**
     * Read by the next showDialog and then reset to false, so each host-style showing needs
     * setShowLianMai(true) again.
     */
    private boolean showLianMai = false;
    private CallLianMai callLianMai;
    /**
     * Receives message 254 after the profile page is opened, and is handed to
     * PopPersonOperationView.
     */
    private Handler mHandler;
    /**
     * When true, showDialog hides the link-mic row whatever the other flags say.
     */
    private boolean modleType;
    /**
     * isRoomStatus is true when the profile's getIsManager is "0". isSpeak is false only when
     * getForbidden is "0". isZhuBo copies showLianMai at show time. All three default to false
     * until set.
     */
    private boolean isRoomStatus, isSpeak, isSuperAdmin, isRoomAdmin, isZhuBo;

    /**
     * Stores identity and admin flags and creates the styled dialog. It then fires both requests
     * at once, so their responses can arrive before or after showDialog.
     */
    public LivePersonInfoDialog(Activity activity, int type, String userId, String roomId, String liveRecId, String name, boolean isSuperAdmin, boolean isRoomAdmin) {
        this.activity = activity;
        this.type = type;
        this.userId = userId;
        this.roomId = roomId;
        this.liveRecId = liveRecId;
        this.name = name;
        this.isSuperAdmin = isSuperAdmin;
        this.isRoomAdmin = isRoomAdmin;
        dialog = new Dialog(activity, R.style.BottomDialog);

        getRoomUser(activity, roomId, userId);
        followPresent = new FollowPresentImpl(this);
        // The follow check sends keys myUserId and attentionerId, wrapped by
        // RequestUtil.getRequestData; the answer arrives in isFocus.
        Map<String, Object> params = new HashMap<>();
        params.put("myUserId", AccountUtils.getUerId());
        params.put("attentionerId", userId);
        followPresent.isFocus(RequestUtil.getRequestData(params));
    }

    public void setModleType(boolean modleType) {
        this.modleType = modleType;
    }

    /**
     * Replaces only the handler and leaves zhuBoUserId as it was, unlike setHandler.
     */
    public void setMoreData(Handler mHandler) {
        this.mHandler = mHandler;
    }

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
     * True selects the host layout (more button and link-mic row); only the next showDialog uses
     * it.
     */
    public void setShowLianMai(boolean showLianMai) {
        this.showLianMai = showLianMai;
    }

    /**
     * Does nothing if the activity is destroyed. Each call inflates a fresh layout and rebinds
     * every view field, so earlier view references are replaced.
     */
    public void showDialog() {
        if (activity.isDestroyed()) return;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.live_person_info, null);
        dialog.setContentView(inflate);
        layout_call = inflate.findViewById(R.id.layout_call);
        layoutAction = inflate.findViewById(R.id.layout_action);
        layoutMsg = inflate.findViewById(R.id.layout_msg);
        layoutReport = inflate.findViewById(R.id.layout_report);
        layoutLaHei = inflate.findViewById(R.id.layout_lahei);
        imgHead = inflate.findViewById(R.id.img_head);
        tvFenSi = inflate.findViewById(R.id.tv_fensi);
        tvName = inflate.findViewById(R.id.tv_name);
        kuang = inflate.findViewById(R.id.kuang);
        tvId = inflate.findViewById(R.id.tv_id);
        tvDianZan = inflate.findViewById(R.id.tv_dianzan);
        tvGuanZhu = inflate.findViewById(R.id.tv_guanzhu);
        tvLiWu = inflate.findViewById(R.id.tv_liwu);
        tvGuanZhuState = inflate.findViewById(R.id.tv_guanzhu_state);
        sex = inflate.findViewById(R.id.sex);
        iv_ipi_finish = inflate.findViewById(R.id.iv_ipi_finish);
        iv_ipi_finish_audience = inflate.findViewById(R.id.iv_ipi_finish_audience);
        iv_ipi_more = inflate.findViewById(R.id.iv_ipi_more);
        lmVoice = inflate.findViewById(R.id.iv_lpi_lmVoice);
        lmVideo = inflate.findViewById(R.id.iv_lpi_lmVideo);
        rlLmAll = inflate.findViewById(R.id.rl_lpi_lmAll);
        tv_add_lable = inflate.findViewById(R.id.tv_add_lable);
        // Base layout: the host layout shows the finish icon, the more button and the link-mic
        // row. Otherwise only the audience close icon is visible.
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
        // Admin override: a super admin or room admin viewing someone who is neither zhuBoUserId
        // nor themselves gets the finish and more buttons, with the link-mic row hidden. Example:
        // a room admin opens an audience member's card and sees the more button but no link-mic
        // row. If zhuBoUserId is null, equals returns false and the override still applies.
        if (isSuperAdmin) {
            if (!TextUtils.isEmpty(userId) && !userId.equals(zhuBoUserId)) {
                if (!userId.equals(zhuBoUserId)) {
                    if (!userId.equals(AccountUtils.getUerId())) {
                        iv_ipi_finish.setVisibility(View.VISIBLE);
                        iv_ipi_finish_audience.setVisibility(View.GONE);
                        iv_ipi_more.setVisibility(View.VISIBLE);
                        rlLmAll.setVisibility(View.GONE);
                    }
                }
            }
        } else if (isRoomAdmin) {
            if (!TextUtils.isEmpty(userId) && !userId.equals(zhuBoUserId)) {
                if (!userId.equals(AccountUtils.getUerId())) {
                    iv_ipi_finish.setVisibility(View.VISIBLE);
                    iv_ipi_finish_audience.setVisibility(View.GONE);
                    iv_ipi_more.setVisibility(View.VISIBLE);
                    rlLmAll.setVisibility(View.GONE);
                }
            }
        }
        // Runs after both branches above, so modleType always wins for the link-mic row.
        if (modleType) {
            rlLmAll.setVisibility(View.GONE);
        }
        // Consumes the flag so the next showing defaults to the audience layout.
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
        tv_add_lable.setOnClickListener(this);
        // Pull mode shows the call button and hides block. In other modes block is shown, and only
        // in that case does it get a click listener.
        if (type == Constant.LIVE_PULL) {
            layoutLaHei.setVisibility(View.GONE);
            layout_call.setVisibility(View.VISIBLE);
        } else {
            layoutLaHei.setVisibility(View.VISIBLE);
            layoutLaHei.setOnClickListener(this);
            layout_call.setVisibility(View.GONE);
        }

        // Card width is 75% of the screen, for example 1080 px × 0.75 = 810 px, and the height
        // wraps the content.
        ViewGroup.LayoutParams params = inflate.getLayoutParams();
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.75); //宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
        inflate.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Skips work if the activity is destroyed and only dismisses a dialog that is showing. cancel
     * below behaves the same way.
     */
    public void dialogDismiss() {
        if (activity.isDestroyed()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void cancel() {
        if (activity.isDestroyed()) return;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void success(UserInfoResult userInfo) {

    }

    /**
     * Failures are only logged; the card stays as it is.
     */
    @Override
    public void error(String error) {
        Log.i("fail", error);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // An empty userId is ignored and following oneself is refused. An empty account id
            // counts as logged out and opens login. Every path past these checks closes the dialog
            // before the follow response arrives.
            case R.id.layout_action: //关注
                if (TextUtils.isEmpty(userId)) return;
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                    return;
                }
                if (!AccountUtils.getUerId().equals("")) {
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
            // Refuses to block oneself, and returns early for super admins.
            case R.id.layout_lahei: //拉黑
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_at_myself));
                    return;
                }
                if (isSuperAdmin) {//非超管才可以拉黑
                    return;
                }

                break;
            case R.id.layout_msg:
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_send_msg));
                    return;
                }

                // Stores 1 under "isGroup"/"mark" before opening the one-to-one chat with userId
                // and name.
                SpUtils.put(activity, "isGroup", "mark", 1);
                ChatActivity.startC2CChat(activity, userId, name);
                dismiss();
                break;
            // Requires a logged-in account. It sends resourceType "1" with liveRecId and roomId,
            // and closes the dialog only when the report screen is launched.
            case R.id.layout_report:
                if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_not_jb_zi));
                    return;
                }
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
            // personalType 1 is added only for one's own profile. After launching, message 254
            // goes to the handler if one is set. Any exception is printed and swallowed, which
            // leaves the dialog open.
            case R.id.img_head:
                if (TextUtils.isEmpty(userId)) return;
                try {
                    intent = new Intent();
                    if (TextUtils.equals(userId, AccountUtils.getUerId())) {//如果是自己
                        intent.setClass(activity, PersonalHomePageActivity.class);
                        intent.putExtra("personalType", 1);
                    } else {
                        intent.setClass(activity, PersonalHomePageActivity.class);
                    }
                    intent.putExtra("user_id", userId);
                    activity.startActivity(intent);
                    dialog.dismiss();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(254);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Only acts once the room profile has loaded (isaite). A loaded, non-self card simply
            // closes, and an unloaded one shows a toast.
            case R.id.layout_call:
                if (isaite) {
                    if (TextUtils.equals(userId, AccountUtils.getUerId())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_view_no_at_myself));
                        return;
                    }
                    if (dialog != null)
                        dialog.dismiss();

                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_view_net_ys));
                }
                break;
            case R.id.iv_ipi_finish:
                dismiss();
                break;
            // Passes the flags from the profile response. If it has not loaded yet, isSpeak and
            // isRoomStatus are still false.
            case R.id.iv_ipi_more:
                new PopPersonOperationView(activity, userId, name, mHandler, isSpeak, isSuperAdmin, isRoomAdmin, isZhuBo).showPopupWindow(iv_ipi_more, isRoomStatus);
                break;
            // Link type 1 is voice and 2 is video. The dialog closes even when no CallLianMai is
            // set.
            case R.id.iv_lpi_lmVoice:
                if (callLianMai != null)
                    callLianMai.lianMai(1, userId, name);
                dismiss();
                break;
            case R.id.iv_lpi_lmVideo:
                if (callLianMai != null)
                    callLianMai.lianMai(2, userId, name);
                dismiss();
                break;
            case R.id.iv_ipi_finish_audience:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike dialogDismiss and cancel, this does not check whether the activity is destroyed.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing():false;
    }

    /**
     * Sends the unfollow and starts the live concern "remove" request immediately, without waiting
     * for the cancel response.
     */
    private void quxiao() {
        Map<String, Object> params = new HashMap<>();
        params.put("firstRelatePerson", AccountUtils.getUerId());
        params.put("relatedPerson", userId);
        followPresent.cancelFollow(RequestUtil.getRequestData(params));

        getRemoveConcern();
    }

    /**
     * The live concern "add" is requested only after a successful response in insertFollow.
     */
    private void follow() {
        Map<String, Object> params = new HashMap<>();
        params.put("firstRelatePerson", AccountUtils.getUerId());
        params.put("relatedPerson", userId);
        followPresent.insertFollow(RequestUtil.getRequestData(params));
    }


    /**
     * Success means the status string "200". It marks the user followed, greys the label, and
     * notifies click only in pull mode.
     */
    @Override
    public void insertFollow(StatusBean entity) {
        if (entity != null && entity.getStatus().equals("200")) {
            MyToast.show(activity, APP.getContext().getString(R.string.str_gma_already_gz));
            isAttention = 1;
            tvGuanZhuState.setText(APP.getContext().getString(R.string.str_gma_already_gz));
            tvGuanZhuState.setTextColor(activity.getResources().getColor(R.color.light_black));
            if (type == Constant.LIVE_PULL) {
                click.guanZhu(true);
            }

            getAddConcern();
        } else
            MyToast.show(activity, APP.getContext().getString(R.string.str_fay_gz_fail));
    }

    /**
     * Reads the integer isAttention. A value of 1 shows the followed label in light black, and any
     * other value shows "+follow" in orange-red. On a parse error the stack trace is printed and
     * isAttention keeps its previous value.
     */
    @Override
    public void isFocus(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            isAttention = jsonObject.getInt("isAttention");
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
     * On status "200" isAttention goes back to 0, so the next follow tap calls follow().
     */
    @Override
    public void cancelFollow(StatusBean entity) {
        if (entity != null && entity.getStatus().equals("200")) {
            MyToast.show(activity, APP.getContext().getString(R.string.str_fay_gz_cancel));
            isAttention = 0;
            getRemoveConcern();
        } else
            MyToast.show(activity, APP.getContext().getString(R.string.str_fay_cancel_fail));
    }

    /**
     * 获取直播用户信息
     *
     * @param activity
     * @param roomId
     * @param userId
     */
    private void getRoomUser(final Activity activity, String roomId, String userId) {
        // Requires the integer status 200 and a non-null obj before filling the header, counts and
        // flags; any other status shows a toast.
        LiveUserInfoImpl liveUserInfo = new LiveUserInfoImpl(new LiveUserInfoCallback() {
            @Override
            public void getUserInfoSuccess(LiveUserInfo liveUserInfo) {
                if (liveUserInfo != null && liveUserInfo.getStatus() == 200) {
                    userBean = liveUserInfo.getObj();
                    if (userBean != null) {
                        GlideUtil.setImgUrl(activity, userBean.getPhoto(), R.mipmap.user, imgHead);
                        tvName.setText(userBean.getNickname());
                        tvId.setText("ID:" + userBean.getUserNo());
                        tvGuanZhu.setText(String.valueOf(userBean.getAttention()));
                        tvFenSi.setText(String.valueOf(userBean.getNumberFans()));
                        tvDianZan.setText(String.valueOf(userBean.getLikeNum()));
                        tvLiWu.setText(String.valueOf(userBean.getGiftNum()));
                        // isManager "0" sets isRoomStatus, and forbidden "0" clears isSpeak. Any
                        // other value, null included, gives the opposite.
                        if ("0".equals(userBean.getIsManager())) {
                            isRoomStatus = true;
                        } else {
                            isRoomStatus = false;
                        }

                        if ("0".equals(userBean.getForbidden())) {
                            isSpeak = false;
                        } else {
                            isSpeak = true;
                        }
                        // Gender 0 gets the girl icon; every other value gets the boy icon.
                        if (userBean.getSex() == 0) {
                            sex.setBackground(activity.getResources().getDrawable(R.mipmap.live_gril));
                        } else {
                            sex.setBackground(activity.getResources().getDrawable(R.mipmap.live_boy));
                        }
                        // The frame shows only when getIsVip is "1" and nobleLevel > 0. Levels 1–4
                        // each pick a frame image. A level such as 5 leaves the frame visible with
                        // its existing background.
                        if (userBean.getIsVip().equals("1") && userBean.getNobleLevel() > 0) { //是贵族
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
                                default:
                                    break;
                            }
                        } else {
                            kuang.setVisibility(View.GONE);
                        }
                        // Unlocks the call button's action only after a usable profile has
                        // arrived.
                        isaite = true;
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
        // The result comes back on the callback above; the profile is looked up by room and user
        // together.
        liveUserInfo.getRoomUserInfo(roomId, userId);
    }

    /**
     * Tells the server to add a concern for liveRecId. All callback results are ignored.
     */
    private void getAddConcern() {
        LiveConcernHttpImpl http = new LiveConcernHttpImpl(new LiveConcernHttpCallback() {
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
        http.saveLiveConcern(liveRecId, "add");
    }

    /**
     * Same as getAddConcern but with "remove"; results are also ignored.
     */
    private void getRemoveConcern() {
        LiveConcernHttpImpl http = new LiveConcernHttpImpl(new LiveConcernHttpCallback() {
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
        http.saveLiveConcern(liveRecId, "remove");
    }


    /**
     * Receives a UserInfo for a block action; set through setCallBack.
     */
    public interface CallBack {
        void lahei(UserInfo userInfo); // 拉黑

    }

    /**
     * guanZhu is called with true after a successful follow in pull mode.
     */
    public interface Click {
        void guanZhu(boolean isAttention); // 关注

        void callta(UserInfo userInfo);

    }

    /**
     * linkType is 1 for voice or 2 for video, followed by the target's id and name.
     */
    public interface CallLianMai {
        void lianMai(int linkType, String id, String name); // 连麦

    }
}
