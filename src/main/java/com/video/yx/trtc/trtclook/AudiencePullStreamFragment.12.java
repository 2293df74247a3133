package com.video.yx.trtc.trtclook;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.live.util.GlideImageLoader;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.LiveBannerInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.GetLgGiftCountCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.GetLgGiftCountImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DensityUtils;
import com.video.yx.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener
        ,  TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback
        , AudienceCallback, AudienceListHttpCallback
        , LivePersonDialog.CallBack, FollowView
        , OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener
        , GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click , RedPacketExistCallback {


    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_all_tvLoveGroup)
    CustomBoldTextView tvLoveGroup;

    @BindView(R.id.ll_all_gunDongAll)
    LinearLayout mLlAllGunDongAll;
    @BindView(R.id.ll_all_gdAnim)
    LinearLayout mLlAllGdAnim;
    @BindView(R.id.tv_all_guiZuPersonNick)
    CustomBoldTextView mTvAllGuiZuPersonNick;
    @BindView(R.id.tv_all_guiZuLevel)
    CustomBoldTextView mTvAllGuiZuLevel;
    @BindView(R.id.svg_all_vipUserEnter)
    SVGAImageView mSvgAllVipUserEnter;


    private List<String> imgs = new ArrayList<>();
    private CommentDailog mDialog;
    private boolean cleanScreen = false;
    private boolean isAttendZhubo = false;
    private RoomListInfo.ObjBean mObjBean;
    private int isAttention;
    private boolean isGuiZu = true;
    /**
     * Level thresholds used by setGuiZu_. Levels above animLevel may scroll, levels of carLevel or
     * more play userenter.svga, and brushTheMainLevel above planeLevel plays plane.svga.
     */
    private int animLevel = 7;
    private int carLevel = 60;
    private int planeLevel = 4;
    /**
     * Queue of entries waiting for their entry effect. Index 0 is always the next one handled.
     */
    private List<ChatMesInfo> guiZuList = new ArrayList<>();
    private boolean isPKing = false;
    private int tfOpeanGroup;
    private int softInputHeight;
    /**
     * Top position in pixels, used to place the scrolling banner when neither PK nor the comment
     * dialog applies.
     */
    private int y;
    private boolean autoAttend = false;
    private List<GoodsList.ObjBean> list = new ArrayList<>();

    private String initialSvgUrl;
    private int upgradeLevel;


    /**
     * Handles the entry at the head of guiZuList. Each branch that plays an effect removes that
     * entry before it starts the effect, so the effect runs on values copied into locals. If the
     * level is at most animLevel and neither inner test matches, the entry stays at the head.
     */
    private void setGuiZu_() {
        try {
            // An empty queue does nothing.
            if (guiZuList.size() < 1) {
                return;
            }
            String svgUrl = guiZuList.get(0).getUser().getInitialSvgUrl();
            int brushTheMainLevel = LivingServer.getInstance().brushTheMainLevel(guiZuList.get(0).getUser().getGiftSenderGrade());
            int brushTheMainLevel1 = LivingServer.getInstance().brushTheMainLevel(guiZuList.get(0).getUser().getIsLoveTeam());
            // This local hides the upgradeLevel field. Everything in this method uses the entry's
            // value.
            int upgradeLevel = guiZuList.get(0).getUser().getUpgradeLevel();
            String nickname = guiZuList.get(0).getUser().getNickname();
            if(!TextUtils.isEmpty(svgUrl)){
                getHandler().sendEmptyMessage(85);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(nickname, "进入了直播间", "", svgUrl);
            }else {
                // Order of tests: a non-empty svgUrl wins, then a level of carLevel (60) or more,
                // then a level above animLevel (7). Only a level of 8 to 59 reaches the scrolling
                // banner branch.
                if (upgradeLevel >= carLevel) {
                    getHandler().sendEmptyMessage(85);
                    if (guiZuList.size() > 0) {
                        guiZuList.remove(0);
                    }
                    showVipUserEnter(nickname, "进入了直播间", "userenter.svga", "");
                } else if (upgradeLevel > animLevel) {
                    if (brushTheMainLevel > planeLevel) {
                        getHandler().sendEmptyMessage(86);
                        if (guiZuList.size() > 0) {
                            guiZuList.remove(0);
                        }
                        showVipUserEnter(nickname, "进入了直播间", "plane.svga", "");
                    } else {
                        if (mLlAllGunDongAll != null) {
                            if (isPKing) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlAllGunDongAll.getLayoutParams();
                                // During PK the banner keeps a fixed 383 dp top margin, whatever
                                // the keyboard or y.
                                params.topMargin = LKScreenUtil.dp2px(383);
                                mLlAllGunDongAll.setLayoutParams(params);
                            } else if (mDialog != null && mDialog.isShowing()) {
                                if (mLlAllGunDongAll != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlAllGunDongAll.getLayoutParams();
                                    // The banner is placed above the open comment dialog. For
                                    // example, softInputHeight 1000 px at density 3 gives 1000 -
                                    // 600 - 120 = 280 px.
                                    params.topMargin = softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(40);
                                    mLlAllGunDongAll.setLayoutParams(params);
                                }
                            } else {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlAllGunDongAll.getLayoutParams();
                                // For example, y = 900 px at density 3 gives a top margin of 900 -
                                // 120 = 780 px.
                                params.topMargin = y - LKScreenUtil.dp2px(40);
                                mLlAllGunDongAll.setLayoutParams(params);
                            }
                            mLlAllGunDongAll.setVisibility(View.VISIBLE);
                            if (mTvAllGuiZuPersonNick != null){
                                // This reads the entry at index 0 before it is removed below. The
                                // nickname shown here belongs to the same entry that the local
                                // nickname holds.
                                mTvAllGuiZuPersonNick.setText(guiZuList.get(0).getUser().getNickname());
                            }

                            DisplayMetrics outMetrics = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

                            final int mWidth = outMetrics.widthPixels;
                            // With brushTheMainLevel1 equal to 1, the love.svga effect replaces
                            // the banner. The banner is hidden again right after being made
                            // visible.
                            if (brushTheMainLevel1 == 1) {
                                getHandler().sendEmptyMessage(85);
                                if (guiZuList.size() > 0) {
                                    guiZuList.remove(0);
                                }
                                showVipUserEnter(nickname, "进入了直播间", "love.svga", "");
                                mLlAllGunDongAll.setVisibility(View.GONE);
                            } else {
                                if (guiZuList.size() > 0) {
                                    guiZuList.remove(0);
                                }
                                // Background bands by level: 7 to 20, 21 to 30, 31 to 40, 41 to
                                // 50, and everything else. Within this branch the last band covers
                                // 51 to 59.
                                if (upgradeLevel > 6 && upgradeLevel < 21) {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_lanse));
                                } else if (upgradeLevel > 20 && upgradeLevel < 31) {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_huangse));
                                } else if (upgradeLevel > 30 && upgradeLevel < 41) {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_fense));
                                } else if (upgradeLevel > 40 && upgradeLevel < 51) {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_juse));
                                } else {
                                    mLlAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_hongse));
                                }
                            }
                            if (mTvAllGuiZuLevel != null) {
                                mTvAllGuiZuLevel.setText("+" + upgradeLevel);
                            }

                            int dp2px = DensityUtils.dp2px(getContext(), 360);

                            // The banner slides in from 360 dp to the right over 2 s. It then
                            // slides out by the full screen width to the left over 0.5 s.
                            final TranslateAnimation translateAnimation0 = new TranslateAnimation(dp2px, 0, 0, 0);
                            final TranslateAnimation translateAnimation1 = new TranslateAnimation(0, -mWidth, 0, 0);
                            translateAnimation0.setDuration(2000);
                            translateAnimation1.setDuration(500);

                            translateAnimation0.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (!cleanScreen) {
                                        mLlAllGunDongAll.setAnimation(translateAnimation1);
                                        // The offset is set before startNow, so the banner stays
                                        // in place for 1 s before the slide-out.
                                        translateAnimation1.setStartOffset(1000);
                                        translateAnimation1.startNow();
                                    } else {
                                        translateAnimation1.cancel();
                                        if (mLlAllGunDongAll != null) {
                                            mLlAllGunDongAll.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The thread only posts back to the handler. The hiding and
                                    // the queue check both run on the handler's thread, after the
                                    // slide-out has finished.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getHandler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mLlAllGunDongAll != null) {
                                                        mLlAllGunDongAll.setVisibility(View.GONE);
                                                    }
                                                    // While cleanScreen is set, nothing moves on to the
                                                    // next entry and isGuiZu stays as it is.
                                                    if (!cleanScreen) {
                                                        if (guiZuList.size() > 0) {
                                                            // More entries are queued, so message 200 is sent
                                                            // and no reset happens. isGuiZu returns to true only
                                                            // once the list is empty.
                                                            getHandler().sendEmptyMessage(200);
                                                        } else {
                                                            isGuiZu = true;
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }).start();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            // With cleanScreen already set, no animation starts and the banner is
                            // hidden at once.
                            if (!cleanScreen) {
                                if (mLlAllGunDongAll != null) {
                                    mLlAllGunDongAll.setAnimation(translateAnimation0);
                                    translateAnimation0.startNow();
                                }
                            } else {
                                translateAnimation1.cancel();
                                if (mLlAllGunDongAll != null) {
                                    mLlAllGunDongAll.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    // Strictly below animLevel is required here. A level of exactly 7 skips
                    // love.svga and can only show plane.svga.
                    if (upgradeLevel < animLevel && brushTheMainLevel1 == 1) {
                        getHandler().sendEmptyMessage(85);
                        if (guiZuList.size() > 0) {
                            guiZuList.remove(0);
                        }
                        showVipUserEnter(nickname, "进入了直播间", "love.svga", "");
                    } else if (brushTheMainLevel > planeLevel) {
                        getHandler().sendEmptyMessage(86);
                        if (guiZuList.size() > 0) {
                            guiZuList.remove(0);
                        }
                        showVipUserEnter(nickname, "进入了直播间", "plane.svga", "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty svgaUrl is loaded from the network and svgaAssetName is ignored. Otherwise the
     * named asset is used. Parse failures are ignored, so the view stays as it was.
     */
    private void showVipUserEnter(final String name, final String desc, String svgaAssetName, final String svgaUrl) {
        try {
            SVGAParser svgaParser = new SVGAParser(APP.getContext());
            if (!TextUtils.isEmpty(svgaUrl)) {
                svgaParser.parse(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (mSvgAllVipUserEnter != null) {
                            mSvgAllVipUserEnter.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(20);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(0xFF, 0xFE, 0xFC, 0x5B);
                            textPaint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                            // The keys zwt1 and zwt2 must match the names of the text slots in the
                            // SVGA file, or the text is not drawn.
                            dynamicEntity.setDynamicText(name, textPaint, "zwt1");

                            TextPaint textPaint1 = new TextPaint();
                            textPaint1.setTextSize(20);
                            textPaint1.setFakeBoldText(true);
                            textPaint1.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                            textPaint1.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                            dynamicEntity.setDynamicText(desc, textPaint1, "zwt2");
                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                            mSvgAllVipUserEnter.setImageDrawable(drawable);
                            // The effect plays once.
                            mSvgAllVipUserEnter.setLoops(1);
                            mSvgAllVipUserEnter.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                svgaParser.parse(svgaAssetName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (mSvgAllVipUserEnter != null) {
                            mSvgAllVipUserEnter.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(20);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(0xFF, 0xFE, 0xFC, 0x5B);
                            textPaint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                            dynamicEntity.setDynamicText(name, textPaint, "zwt1");

                            TextPaint textPaint1 = new TextPaint();
                            textPaint1.setTextSize(20);
                            textPaint1.setFakeBoldText(true);
                            textPaint1.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                            textPaint1.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                            dynamicEntity.setDynamicText(desc, textPaint1, "zwt2");
                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                            mSvgAllVipUserEnter.setImageDrawable(drawable);
                            mSvgAllVipUserEnter.setLoops(1);
                            mSvgAllVipUserEnter.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    设置banner
     */
    private void setBanner(List<LiveBannerInfo.DataBean> list) {
        // The image list is rebuilt on every call, so repeated calls do not add duplicates. A null
        // list throws.
        imgs.clear();
        for (int i = 0; i < list.size(); i++) {
            imgs.add(list.get(i).getAdveIcon());
        }
        // Style 1 applies only with two or more images. With one image or none, style 0 is used.
        mBanner.setBannerStyle(imgs.size() > 1 ? 1 : 0);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imgs);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        // Auto play advances every 3000 ms.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })
                .start();
    }

    private void countLgGift() {
        new GetLgGiftCountImpl(new GetLgGiftCountCallback() {
            @Override
            public void getLgGiftCountSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    String obj = jsonObject.optString("obj");
                    // status is compared as text, so a numeric 200 in the JSON still matches
                    // through optString.
                    if ("200".equals(status)) {
                        // On success, obj is shown on the love group count as it comes.
                        tvLoveGroup.setText(obj);

                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getLgGiftCountFail(String msg) {

            }

            @Override
            public void complete() {

            }
        }).getLgGiftCount(mObjBean.getRecordId());
    }



    /*
    关注或取消关注主播
     */
    public void followAnchor() {

        // This is set before the request, whichever way the request goes.
        isAttendZhubo = true;
        // Only 0 means not following. Any other value cancels the follow.
        if (isAttention == 0) {
            followAttention();
        } else {
            cancelAttention();
        }

    }

    /*
    爱心团开通回调
     */
    @Override
    public void openSuccess(int gold) {
        // Both branches set tfOpeanGroup to 1 and send ENUM_OPEN_RENEWAL with the user's nickname.
        // Only a zero gold value also sets autoAttend and reloads data through initOtherData, and
        // it uses the str_la_zat_kt text instead of str_la_zat_xf.
        if (gold == 0) {
            tfOpeanGroup = 1;
            autoAttend = true;
            initOtherData();
            sendMsg(MsgType.ENUM_OPEN_RENEWAL.getValue(), AccountUtils.getUserNickName() + (APP.getContext().getString(R.string.str_la_zat_kt)), false, 0, false);
        } else {
            tfOpeanGroup = 1;
            sendMsg(MsgType.ENUM_OPEN_RENEWAL.getValue(), AccountUtils.getUserNickName() + (APP.getContext().getString(R.string.str_la_zat_xf)), false, 0, false);
        }
    }

}
