package com.video.yx.trtc.trtclook;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.util.LKImageUtil;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.adapter.LivingTrtcUserAdapter;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.PKAudienceGetStatusCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.impl.Audienceimpl;
import com.video.yx.trtc.impl.PKAudienceGetStatusHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener,PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback  {

    private TXLivePlayer mLivePlayer;

    public Audienceimpl mAudienceimpl;
    private LiveMsgNewAdapter msgAdapter;
    private LivingTrtcUserAdapter listAdapter;
    private RoomListInfo.ObjBean mObjBean;

    private PKAudienceGetStatusHttpImpl pkAudienceGetStatusHttp;


    private ChatManager mChatManager;

    Bitmap mBitmap;


    @BindView(R.id.iv_all_pk_mySelfWinState)
    ImageView mIvAllPkMySelfWinState;
    @BindView(R.id.iv_all_pk_otherWinState)
    ImageView mIvAllPkOtherWinState;
    @BindView(R.id.ll_all_pkWinState)
    LinearLayout mLlAllPkWinState;

    @BindView(R.id.svg_all_startPkAnim)
    SVGAImageView mSvgAllStartPkAnim;

    @BindView(R.id.iv_all_pk_pjState)
    ImageView mIvAllPkPjState;

    @BindView(R.id.rl_all_pkWinOrLoss)
    RelativeLayout mRlAllPkWinOrLoss;

    @BindView(R.id.txv_aapS_pullStream)
    TXCloudVideoView txvAapSPullStream;

    private long requestPkTime;
    private String leftDetailPkId;
    private String rightPKDetailPkId;
    private String pkOtherLiveUserId;
    private String pkOtherLiveRoomNo;
    private String pkOtherLiveAvatar;
    private String pkOtherLiveUserName;
    private CountDownTimer mPkCountDownTimer;

    private CountDownTimer mPkChengFaTimer;

    private boolean cleanScreen = false;
    /**
     * True when no entrance playback is pending. It is set false when message 200 is posted.
     */
    private boolean isGuiZu = true;
    private int animLevel = 7;
    private int carLevel = 60;
    private List<ChatMesInfo> guiZuList = new ArrayList<>();

    private boolean isPKing = false;

    private boolean pkAnimStart = true;
    /**
     * Countdown start for the PK intro. Messages go out at 3, 2 and 1, then the end at 0.
     */
    private int pkStartNum = 4;


    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;


    /**
     * -1 until a status reply sets it. It is reduced by 3000 when the intro animation plays.
     */
    private long pkRemainingTime = -1L;

    /**
     * -1 until a status reply sets it.
     */
    private long punishmentRemainingTime = -1L;

    /**
     * Time the last status reply was handled, in epoch milliseconds.
     */
    private long zhiXingTime = 0L;

    private boolean playVideoComplete = false;

    private void requestPkDataHttp(boolean isPlayAnim) {
        // The status callback is built once and reused by every later request.
        if (pkAudienceGetStatusHttp == null) {
            pkAudienceGetStatusHttp = new PKAudienceGetStatusHttpImpl(new PKAudienceGetStatusCallback() {
                @Override
                public void audienceGetStatusSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optString("status", "");
                        if ("200".equals(status)) {
                            JSONObject objJsonObject = jsonObject.optJSONObject("obj");
                            String LiveStatus = objJsonObject.optString("liveStatus", "0");
                            if ("1".equals(LiveStatus) || "3".equals(LiveStatus)) {
                                zhiXingTime = System.currentTimeMillis();
                                if ("1".equals(LiveStatus)) {
                                    // Subtracts the time the request took from the server's
                                    // remaining PK time. Example: the server reports 60000 ms and
                                    // the reply arrives 300 ms after requestPkTime, so 59700 ms is
                                    // kept.
                                    pkRemainingTime = objJsonObject.optLong("pkRemainingTime", 0) - (zhiXingTime - requestPkTime);
                                    Log.e("devtag", "result市场11111111111==" + pkRemainingTime);
                                    // In status "1" the punishment time is kept as sent, with no
                                    // round-trip correction.
                                    punishmentRemainingTime = objJsonObject.optLong("punishmentRemainingTime", 0L);//惩罚剩余时间
                                }
                                if ("3".equals(LiveStatus)) {//惩罚中更新惩罚时间
                                    pkRemainingTime = 0L;
                                    // In status "3" the PK is over, so PK time is zeroed and only
                                    // the punishment time is corrected for the round trip.
                                    punishmentRemainingTime = objJsonObject.optLong("punishmentRemainingTime", 0) - (zhiXingTime - requestPkTime);  //惩罚剩余时间
                                }
                                leftDetailPkId = objJsonObject.optString("liveRecId", "");
                                rightPKDetailPkId = objJsonObject.optString("rivalLiveRecId", "");
                                pkOtherLiveUserId = objJsonObject.optString("userAnchorId", "");
                                pkOtherLiveRoomNo = objJsonObject.optString("roomNo", "");
                                pkOtherLiveAvatar = objJsonObject.optString("photo", "");
                                pkOtherLiveUserName = objJsonObject.optString("nickname", "");
                                try {
                                    Log.e("devtag", "result------ooooo----------==" + pkOtherLiveAvatar);
                                    Glide.with(APP.getContext())
                                            .load(pkOtherLiveAvatar)
                                            .into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                    otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Returns when both times are under 2000 ms. The PK ids, rival
                                // fields and avatar load above have already been set or started,
                                // so they still change even when nothing is shown.
                                if (pkRemainingTime < 2000 && punishmentRemainingTime < 2000) {  //pk时间和惩罚时间都小于2s 不播放pk
                                    return;
                                }
                                // Handler messages are posted only when the rival has an avatar
                                // URL. Without animation, 497 and 506 go out in that order, and
                                // 501 is posted in both cases.
                                if (!TextUtils.isEmpty(pkOtherLiveAvatar)) {
                                    if (isPlayAnim) {//需要播放动画
                                        // Trims the 3000 ms the start animation takes so the
                                        // countdown ends on time. Example: 59700 becomes 56700.
                                        pkRemainingTime = pkRemainingTime - 3000;//播放动画要减去播放动画的时间
                                        getHandler().sendEmptyMessage(502);
                                    } else {//不需要播放动画
                                        getHandler().sendEmptyMessage(497);
                                        getHandler().sendEmptyMessage(506);
                                    }
                                    getHandler().sendEmptyMessage(501);
                                }
                            } else {
                                getHandler().sendEmptyMessage(513);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void audienceGetStatusFail(String error) {
                }

                @Override
                public void complete() {
                }
            });
        }
        // Stamped just before the request so the reply handler can measure the round trip used in
        // the time corrections.
        requestPkTime = System.currentTimeMillis();
        pkAudienceGetStatusHttp.pkAudienceGetStatusHttp(mObjBean.getId(), mObjBean.getUserId());
    }


    private void startPkTimeAnim() {
        // A background thread counts pkStartNum down once a second while pkAnimStart is true.
        // Starting at 4, it posts 505 at 3, 2 and 1, then posts 506 and stops after about 4 s.
        // Neither field is reset here, so both must be restored before a second run.
        new Thread(() -> {
            while (pkAnimStart) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                pkStartNum--;
                if (pkStartNum < 1) {
                    pkAnimStart = false;
                    getHandler().sendEmptyMessage(506);
                } else {
                    getHandler().sendEmptyMessage(505);//pk开始动画
                }
            }
        }).start();
    }

    /**
     * Loads the bundled "pkstart.svga" asset asynchronously. The keys "nameL", "nameR", "img_120"
     * and "img_122" must match layer keys inside that file, or the text and images are not shown.
     */
    private void showStartPkAnim(String leftUserName, String rightUserName, Bitmap leftHead, Bitmap rightHead) {
        try {
            SVGAParser parser = new SVGAParser(APP.getContext());
            parser.parse("pkstart.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The view can be unbound by the time parsing finishes, so nothing is drawn
                    // then.
                    if (mSvgAllStartPkAnim != null) {
                        mSvgAllStartPkAnim.setVisibility(View.VISIBLE);
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        TextPaint textPaint = new TextPaint();
                        textPaint.setTextSize(20);
                        textPaint.setFakeBoldText(true);
                        textPaint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                        textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0xffffffff);
                        dynamicEntity.setDynamicText(leftUserName, textPaint, "nameL");
                        dynamicEntity.setDynamicText(rightUserName, textPaint, "nameR");
                        try {
                            // A head bitmap that has not loaded yet is skipped, and the animation
                            // keeps its built-in image.
                            if (leftHead != null) {
                                dynamicEntity.setDynamicImage(leftHead, "img_120");
                            }
                            if (rightHead != null) {
                                dynamicEntity.setDynamicImage(rightHead, "img_122");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mSvgAllStartPkAnim.setImageDrawable(drawable);
                        mSvgAllStartPkAnim.setLoops(1);//设置只播放一次
                        mSvgAllStartPkAnim.startAnimation();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始PK倒计时
     */
    private void startPKCountTime(long pkTime) {
        // Cancels any running PK timer so only one countdown posts ticks at a time.
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
        getHandler().sendEmptyMessage(498);
        mPkCountDownTimer = new CountDownTimer(pkTime, 1000) {
            @Override
            public void onTick(long l) {
                // Each tick, about once a second, posts 507 with the remaining milliseconds as a
                // Long in obj.
                Message message = new Message();
                message.what = 507;
                message.obj = l;//毫秒
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                // Posts 508 first, then drops the timer reference.
                getHandler().sendEmptyMessage(508);
                stopPkCountTimer();
            }
        };
        mPkCountDownTimer.start();
    }

    private void stopPkCountTimer() {
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
    }

    private void stopChengFaCountTimer() {
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
    }

    /**
     * State 0 marks this side as winner. Any other value marks the rival. Null checks guard
     * against views already unbound.
     */
    private void setWinState(int state) {
        if (mLlAllPkWinState != null) {
            if (mRlAllPkWinOrLoss != null) {
                mRlAllPkWinOrLoss.setVisibility(View.VISIBLE);
            }
            mLlAllPkWinState.setVisibility(View.VISIBLE);
            if (mIvAllPkPjState != null) {
                mIvAllPkPjState.setVisibility(View.GONE);
            }
            if (state == 0) {
                mIvAllPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                mIvAllPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_loss);
            } else {
                mIvAllPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                mIvAllPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_loss);
            }
            // Fades in over 500 ms. After a 500 ms delay it fades out over 2500 ms and hides the
            // layout at the end, about 3 s in total.
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            mLlAllPkWinState.startAnimation(animation);
            getHandler().postDelayed(() -> {
                AlphaAnimation disappearAnimation = new AlphaAnimation(1.0f, 0.0f);
                disappearAnimation.setDuration(2500);
                if (mLlAllPkWinState != null) {
                    mLlAllPkWinState.startAnimation(disappearAnimation);
                }
                disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mLlAllPkWinState != null) {
                            mLlAllPkWinState.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }, 500);
        }
    }

    /**
     * 开始惩罚倒计时
     */
    private void startChengFaCountTime(long pkTime) {
        // Same pattern as the PK timer, but each tick posts 512 with the remaining milliseconds.
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
        getHandler().sendEmptyMessage(498);
        mPkChengFaTimer = new CountDownTimer(pkTime, 1000) {
            @Override
            public void onTick(long l) {
                Message message = new Message();
                message.what = 512;//惩罚中
                message.obj = l;//毫秒
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                // The timer is cleared before delayStopPK runs, so a new punishment countdown can
                // start cleanly.
                stopChengFaCountTimer();
                delayStopPK();
            }
        };
        mPkChengFaTimer.start();
    }

    final void delayStopPK() {
        // After 100 ms clears isPKing and posts 513, the same message sent when the status is
        // neither "1" nor "3".
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isPKing = false;
                getHandler().sendEmptyMessage(513);
            }
        }, 100);

    }

    /**
     * Leaves the room, stops playback without keeping the last frame, and removes the chat
     * listener. Bitmaps are recycled and then nulled so later code sees null instead of a recycled
     * bitmap.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudienceimpl != null && mObjBean != null) {
            mAudienceimpl.quitLiveRoom(mObjBean.getRecordId());
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (txvAapSPullStream != null) {
            txvAapSPullStream.onDestroy();
        }
        if (mChatManager != null) {
            mChatManager.removeMessageListener();
        }
        if (myselfHeadBitmap != null) {
            myselfHeadBitmap.recycle();
            myselfHeadBitmap = null;
        }
        if (otherHeadBitmap != null) {
            otherHeadBitmap.recycle();
            otherHeadBitmap = null;
        }
        guiZuList.clear();
        if(mBitmap != null){
            mBitmap.recycle();
            mBitmap = null;
        }
    }


    /**
     * Removes every pending handler message and runnable first, so queued ticks and delayed fades
     * do not run against torn-down views. It does not leave the room or recycle bitmaps.
     */
    public void destroyOther() {
        try {
            getHandler().removeCallbacksAndMessages(null);
            if (mLivePlayer != null) {
                mLivePlayer.stopPlay(true);
            }
            if (txvAapSPullStream != null) {
                txvAapSPullStream.destroyDrawingCache();
                txvAapSPullStream.onDestroy();
            }
            msgAdapter = null;
            listAdapter = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues entrance effects in guiZuList. The first matching branch wins, in this order: svg
     * URL, upgrade level >= carLevel, gift grade >= 5, love team, upgrade level > animLevel.
     * Example: level 60 takes the car branch, level 10 the last branch, and level 7 with a low
     * grade and no love team is ignored.
     */
    private void enterRoomAnim(ChatMesInfo msgInfo) {
        try {
            // While the screen is cleaned, entrances are dropped, not queued.
            if (!cleanScreen) {
                if (msgInfo.getUser() == null) return;
                if (!TextUtils.isEmpty(msgInfo.getUser().getInitialSvgUrl())) {
                    // Message 200 is posted only when isGuiZu is true and isGuiZu is set false at
                    // once, so one playback chain runs at a time while later entries wait in the
                    // list.
                    guiZuList.add(msgInfo);
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                } else if (msgInfo.getUser().getUpgradeLevel() >= carLevel) {
                    guiZuList.add(msgInfo);
                    // Level-based entries stay queued but do not start playback until
                    // playVideoComplete is true.
                    if (!playVideoComplete) {
                        return;
                    }
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                } else if (msgInfo.getUser().getGiftSenderGrade() >= 5) {
                    guiZuList.add(msgInfo);
                    if (!playVideoComplete) {
                        return;
                    }
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                } else if (msgInfo.getUser().getIsLoveTeam() == 1) {
                    guiZuList.add(msgInfo);
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                } else if (msgInfo.getUser().getUpgradeLevel() > animLevel) {
                    guiZuList.add(msgInfo);
                    if (!playVideoComplete) {  //需要判断视频状态
                        return;
                    }
                    if (isGuiZu) {
                        isGuiZu = false;
                        getHandler().sendEmptyMessage(200);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
