package com.video.yx.trtc.trtclook;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.help.present.PaymentView;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audience-side live room screen. It shows queued gift banners and SVGA animations, VIP-entry and
 * PK animations, the entry banner, follow state and barrage sending.
 */
public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback {
    @BindView(R.id.rl_all_giftAll)
    RelativeLayout mRlAllGiftAll;
    @BindView(R.id.civ_all_giverHead)
    CircleImageView mCivAllGiverHead;
    @BindView(R.id.tv_all_giverName)
    TextView mTvAllGiverName;
    @BindView(R.id.tv_all_giftDesc)
    TextView mTvAllGiftDesc;
    @BindView(R.id.iv_all_giftPic)
    ImageView mIvAllGiftPic;
    @BindView(R.id.tv_all_giftNum)
    TextView mTvAllGiftNum;
    @BindView(R.id.tv_all_attention)
    TextView mTvAllAttention;
    @BindView(R.id.iv_all_zat)
    ImageView mIvAllZat;
    @BindView(R.id.donghua)
    SVGAImageView mDonghua;
    @BindView(R.id.svg_all_startPkAnim)
    SVGAImageView mSvgAllStartPkAnim;
    @BindView(R.id.svg_all_vipUserEnter)
    SVGAImageView mSvgAllVipUserEnter;
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    private RoomListInfo.ObjBean mObjBean;
    private TextView tvAllEnterRoom;
    private LivePersonInfoDialog mPersonInfoDialog;

    private boolean cleanScreen = false;

    private List<ChatMesInfo> mGiftList = new ArrayList<>();
    private boolean isAttendZhubo = false;//直播间是否关注主播
    private boolean isoneguan = false;
    /**
     * True when no gift is on display. It is set whenever the gift queue runs out or a gift has
     * nothing to play.
     */
    private boolean isClose = true;
    /**
     * True when no VIP entry animation is running. It is set back only when guiZuList is empty at
     * an animation's end.
     */
    private boolean isGuiZu = true;//是否已经处理完了豪华进场的动画
    private boolean isSendOtherGift = false;//花式礼物和普通礼物交替展示
    private String lastGiftName = "";

    private String currentGiftId;
    private String initialSvgUrl;

    /**
     * Starts at 1 because the combo label always shows at least x1.
     */
    private int flowerCount = 1;//鲜花礼物重复赠送累加时的次数
    private String fauserId = "";//用户ID

    // 是否关注主播(1:是，0:否)
    private int isAttention;
    // 贵族等级
    private int upgradeLevel;
    // 房管标记
    private int roomAdmin;
    private int superManager;
    //亲密团标记
    private int tfOpeanGroup;

    private List<ChatMesInfo> guiZuList = new ArrayList<>();//贵族进场动画集合

    private boolean isPkAnimEnd = false;
    private boolean autoAttend=false;

    /**
     * The barrage request goes to the server first. Only status "200" sends the chat message, so a
     * refused barrage never reaches the room. Other statuses toast the server msg, and network
     * failure is silent.
     */
    private void sendDanMu(String inputText, boolean tanMuOpen) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveRoomId", mObjBean.getId());
        params.put("liveRecordId", mObjBean.getRecordId());
        // The request body holds only the room, the record and this type id. The text itself goes
        // out through sendMsg.
        params.put("barrageTypeId","12");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(params));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).sendBarrage(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String status = object.optString("status");
                    switch (status) {
                        case "200":
                            sendMsg(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), inputText, tanMuOpen, 1, true);
                            break;
                        default:
                            ToastUtils.showErrorCode(object.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Builds the sender profile attached to outgoing chat messages. It carries the follow, admin,
     * noble and love-team state this fragment currently holds.
     */
    private ChatMesInfo.UserBean getUserBean() {
        ChatMesInfo.UserBean userBean = new ChatMesInfo.UserBean();
        userBean.setNickname(AccountUtils.getUserNickName());
        userBean.setAvatarUrlString(AccountUtils.getUserPhotoString());
        userBean.setUserId(AccountUtils.getUerId());
        // Sex is 0 when empty or "0", and 1 for any other value.
        userBean.setSex(TextUtils.isEmpty(AccountUtils.getSex()) || "0".equals(AccountUtils.getSex()) ? 0 : 1);
        userBean.setIsAnchor(0);
        // Exp level is parsed with no check, so a non-numeric value throws NumberFormatException.
        // The grade below is set only when numeric and otherwise stays at the bean's default.
        userBean.setAudienceLevel(Integer.valueOf(AccountUtils.getUserExpLevel()));
        String currentClimbing = AccountUtils.getUserMoneyGrade();
        if (LKAppUtil.getInstance().isNumeric(currentClimbing)) {
            userBean.setGiftSenderGrade(Integer.valueOf(currentClimbing));
        }

        userBean.setIsAttention(isAttention);
        userBean.setIsRoomAdmin(roomAdmin);
        userBean.setIsSuperRoomAdmin(superManager);
        userBean.setUpgradeLevel(upgradeLevel);
        userBean.setIsLoveTeam(tfOpeanGroup);
        userBean.setInitialSvgUrl(initialSvgUrl);
        return userBean;
    }

    @Override
    public void insertFollow(StatusBean bean) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        if (bean != null) {
            if ("200".equals(bean.getStatus())) {
                GlobalAPPData.ISGUAN = true;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
                initOtherData();
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.GONE);
                }
                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.VISIBLE);
                }
                // Set before getAddConcern so later messages built by getUserBean report the
                // follow.
                isAttention = 1;
                getAddConcern();
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
            }
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
        }

        // Cleared on every outcome, success or failure, so another follow action can start.
        isAttendZhubo = false;
    }


    @Override
    public void isFocus(String json) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        try {

            JSONObject object = new JSONObject(json);
            // A missing field reads as -1. Anything other than 1 counts as not following and shows
            // the follow button again.
            int attend = object.optInt("isAttention",-1);
            isAttention=attend;
            if (attend==1) {
                boolean isoneguan_old = isoneguan;
                isoneguan = true;
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.GONE);
                }
                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.VISIBLE);
                    // Auto-follow fires only when the follow button exists and the anchor is not
                    // yet followed.
                    if (autoAttend){
                        followAnchor();
                    }
                }

                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isAttendZhubo = false;
    }

    @Override
    public void cancelFollow(StatusBean bean) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        if (bean != null) {
            if ("200".equals(bean.getStatus())) {
                GlobalAPPData.ISGUAN = false;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_cancel));
                // Reset before getRemoveConcern so outgoing messages stop marking the user as a
                // follower.
                isAttention = 0;
                if (mTvAllAttention != null) {
                    mTvAllAttention.setText(APP.getContext().getString(R.string.str_gma_gz));
                }
                getRemoveConcern();
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_cancel_fail));
            }
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    private void scoreBottom() {
        getHandler().postDelayed(() -> {
            getHandler().sendEmptyMessage(70);
        }, 100);
    }

    /**
     * Fuller msgList means a shorter delay before the entry banner updates. Over 250 entries waits
     * 200 ms and 10 or fewer waits 1900 ms. For example, 120 entries wait 800 ms.
     */
    private void setEnterSpeed() {
        if (msgList.size() > 250) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 200);
        } else if (msgList.size() > 200) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 400);
        } else if (msgList.size() > 150) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 600);
        } else if (msgList.size() > 100) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 800);
        } else if (msgList.size() > 50) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1000);
        } else if (msgList.size() > 30) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1300);
        } else if (msgList.size() > 10) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1600);
        } else {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1900);
        }
        // Message 70 is sent here after 100 ms, and again when startUserEnter runs.
        scoreBottom();
    }

    /**
     * The entry banner is visible only while msgList has entries.
     */
    private void startUserEnter() {
        if (msgList.size() == 0) {
            if (tvAllEnterRoom != null) {
                tvAllEnterRoom.setVisibility(View.GONE);
            }
        } else {
            if (tvAllEnterRoom != null) {
                tvAllEnterRoom.setVisibility(View.VISIBLE);
            }
        }
        scoreBottom();
    }

    /**
     * Registers the end callbacks for the gift, PK and VIP-entry SVGA views. These callbacks are
     * what advance each animation queue.
     */
    private void setdonghuaonclick() {
        try {
            if (mDonghua != null) {
                mDonghua.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        if (mRlAllGiftAll != null) {
                            mRlAllGiftAll.setVisibility(View.GONE);
                        }
                        if (mDonghua != null) {
                            mDonghua.stopAnimation(true);
                        }
                        //播放玩一次之后，然后移除已经播放的动画
                        if (mGiftList.size() > 0){
                            mGiftList.remove(0);
                        }
                        if (mGiftList.size() > 0) {
                            showGiftViews(mGiftList.get(0));
                        } else {
                            isClose = true;
                        }

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });

                if (mSvgAllStartPkAnim != null) {
                    mSvgAllStartPkAnim.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            Log.e("devlog", "result==pk动画结束了么----------------");
                            if (mSvgAllStartPkAnim != null) {
                                mSvgAllStartPkAnim.setVisibility(View.GONE);
                            }
                            if (mSvgAllStartPkAnim != null) {
                                mSvgAllStartPkAnim.stopAnimation(true);
                            }
                            // Marks the PK animation as done before message 200 is sent, so the
                            // handler sees isPkAnimEnd already true.
                            isPkAnimEnd = true;
                            getHandler().sendEmptyMessage(200);
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }

                if (mSvgAllVipUserEnter != null) {
                    mSvgAllVipUserEnter.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            if (mSvgAllVipUserEnter != null) {
                                mSvgAllVipUserEnter.setVisibility(View.GONE);
                            }
                            if (mSvgAllVipUserEnter != null) {
                                mSvgAllVipUserEnter.stopAnimation(true);
                            }
                            // In clean-screen mode the VIP entry queue is not advanced. While
                            // entries remain, message 200 plays the next one. Otherwise isGuiZu
                            // returns to true so a new entry can start.
                            if (!cleanScreen) {
                                if (guiZuList.size() > 0) {
                                    getHandler().sendEmptyMessage(200);
                                } else {
                                    isGuiZu = true;
                                }
                            }

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the banner for one queued gift. It starts its SVGA if it has one, fills in sender and
     * gift details, and updates the flower combo count. A null info does nothing.
     */
    @SuppressLint("SetTextI18n")
    private void showGiftViews(final ChatMesInfo info) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getCartoonUrlSvga())) {
            try {
                if (APP.getContext() != null) {
                    SVGAParser parser = new SVGAParser(APP.getContext());
                    parser.parse(new URL(info.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (mDonghua != null){
                                mDonghua.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                mDonghua.setImageDrawable(drawable);
                                // One loop, so onFinished fires once and pops exactly one queued
                                // gift.
                                mDonghua.setLoops(1);
                                mDonghua.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            // A gift that is neither a flower nor an SVGA has nothing to wait for. So the display
            // is marked closed at once.
            if (!"鲜花".equals(info.getGiftName())) {
                isClose = true;
            }
        }
        try {
            getHandler().sendEmptyMessage(87);
            //播放完成后对布局进行处理
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(currentGiftId)){
                        if (TextUtils.equals(currentGiftId,info.getGiftID())){
                            if (mRlAllGiftAll != null){
                                mRlAllGiftAll.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            },8000);

            if (mCivAllGiverHead != null) {
                GlideUtil.setUserImgUrl(getContext(), info.getUser().getAvatarUrlString(), mCivAllGiverHead);
            }

            if (mTvAllGiverName != null) {
                // Names longer than 4 characters get 13sp, and shorter ones get 10sp.
                if (!TextUtils.isEmpty(info.getUser().getNickname()) && info.getUser().getNickname().length() > 4) {
                    mTvAllGiverName.setTextSize(13);
                } else {
                    mTvAllGiverName.setTextSize(10);
                }
                mTvAllGiverName.setText(info.getUser().getNickname());
            }


            if (mTvAllGiftDesc != null) {
                mTvAllGiftDesc.setText(APP.getContext().getString(R.string.ayd_songchu) + info.getGiftName());
            }

            if (mIvAllGiftPic != null) {
                GlideUtil.setImgUrl(getContext(), info.getGiftIcon(), mIvAllGiftPic);
            }

            if (!TextUtils.isEmpty(info.getUser().getUserId())) {
                // Flower counting for one sender. Only unbroken flowers from the same sender add
                // their send count. Example: A sends a non-flower, so the count is 1. A then sends
                // a flower with send count 3, which resets the count to 2 or 1, so 3 is not added.
                // A sends another flower with send count 3, giving 2 + 3 = 5 or 1 + 3 = 4.
                if (info.getUser().getUserId().equals(fauserId)) {
                    if ("鲜花".equals(info.getGiftName())) {//判断是否是鲜花连续送的不然礼物不累加计算
                        // isSendOtherGift means something else broke the run. The count restarts
                        // at 2 only when the last recorded gift was a flower. That happens when
                        // the flower came from a different sender or had no user id.
                        if (isSendOtherGift) {
                            //鲜花累加之后其他礼物亦或其他鲜花交替该值未重新开始计算
                            if ("鲜花".equals(lastGiftName)) {
                                flowerCount = 2;
                            } else {
                                flowerCount = 1;
                            }
                        } else { //鲜花连续赠送首先该值会进行累加操作否则从头开始计算
                            // Adds to the running total instead of replacing it. The label then
                            // shows the total, such as x5, not this gift's own count.
                            flowerCount += info.getSendCount();
                        }
                        isSendOtherGift = false;
                    } else {
                        lastGiftName = info.getGiftName();//记录上一次礼物的名称
                        isSendOtherGift = true;
                        fauserId = info.getUser().getUserId();
                        flowerCount = 1;
                    }
                } else {
                    lastGiftName = info.getGiftName();//记录上一次礼物的名称
                    isSendOtherGift = true;
                    fauserId = info.getUser().getUserId();
                    flowerCount = 1;
                }
            } else {
                lastGiftName = info.getGiftName();//记录上一次礼物的名称

                fauserId = info.getUser().getUserId();
                isSendOtherGift = true;
                flowerCount = 1;
            }
            if (mTvAllGiftNum != null) {
                mTvAllGiftNum.setText("x" + flowerCount);
            }
            if ("鲜花".equals(info.getGiftName())) {
                // Flowers have no animation end to wait for. So the head of the queue is popped
                // after 2000 ms on a worker thread, and the view work is posted back to the
                // handler.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRlAllGiftAll != null) {
                                        mRlAllGiftAll.setVisibility(View.INVISIBLE);
                                    }
                                    // The head of mGiftList is always the gift being shown.
                                    // Removing it here and in the SVGA onFinished keeps the queue
                                    // moving, and an empty queue sets isClose back to true.
                                    mGiftList.remove(0);
                                    if (mGiftList.size() > 0) {
                                        showGiftViews(mGiftList.get(0));
                                    } else {
                                        isClose = true;
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
