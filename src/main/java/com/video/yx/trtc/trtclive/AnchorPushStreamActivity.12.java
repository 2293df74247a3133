package com.video.yx.trtc.trtclive;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.GloabMsgInfo;
import com.video.yx.trtc.callback.GetDanMuSendMoneyCallback;
import com.video.yx.trtc.callback.GetLgGiftCountCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.BroadcastMsg;
import com.video.yx.trtc.impl.GetDanMuSendMoneyImpl;
import com.video.yx.trtc.impl.GetLgGiftCountImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.DensityUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LiveCloseDialog;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack,
        LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface,
        TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {

    @BindView(R.id.svg_anl_vipUserEnter)
    SVGAImageView svgAnlVipUserEnter;
    @BindView(R.id.rl_anl_gunDongAll)
    RelativeLayout rlAnlGunDongAll;
    @BindView(R.id.ll_anl_gdAnim)
    LinearLayout llAnlGdAnim;
    @BindView(R.id.tv_anl_guiZuLevel)
    CustomBoldTextView tvAnlGuiZuLevel;
    @BindView(R.id.tv_anl_guiZuPersonNick)
    TextView tvAnlGuiZuPersonNick;
    @BindView(R.id.rl_anl_tvLoveGroup)
    CustomBoldTextView rlAnlTvLoveGroup;
    @BindView(R.id.ll_anl_gunDongMsg)
    RelativeLayout llAnlGunDongMsg;
    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;
    @BindView(R.id.tv_anl_sysMsgDynamic)
    TextView tvAnlSysMsgDynamic;
    /**
     * Used as the danmaku price until getDanMuMoney replaces it with the server value.
     */
    private String danMuMoney = "10.00";

    private boolean isPKing;
    private String liveRecordId;
    private CommentDailog mDialog;
    /**
     * Upgrade levels above 7 qualify for an entrance effect. Levels of carLevel (60) and above use
     * the car SVGA. planeLevel (4) is the derived gift level above which the plane SVGA is used.
     */
    private int animLevel = 7;
    private int carLevel = 60;
    private int planeLevel = 4;
    private List<ChatMesInfo> guiZuList = new ArrayList<>();
    private List<GloabMsgInfo> gunList = new ArrayList<>();
    private boolean isGuiZu = true;
    private int softInputHeight;
    private int y;


    // 贵族进出房
    private void enterRoomAnim(ChatMesInfo chatMesInfo) {
        try {
            // A null user means there is nothing to show and nothing is queued. The checks below
            // run in priority order, and the first match queues the entry once: SVGA URL, upgrade
            // level >= carLevel (60), gift sender grade >= 5, love team, then upgrade level >
            // animLevel (7).
            if (chatMesInfo.getUser()==null) {
                return;
            }
            if (!TextUtils.isEmpty(chatMesInfo.getUser().getInitialSvgUrl())) {
                guiZuList.add(chatMesInfo);
                // isGuiZu gates the queue. Only the first qualifying entry posts 200; later ones
                // only append. The flag becomes true again only when the banner's exit animation
                // ends with the list empty.
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            } else if (chatMesInfo.getUser().getUpgradeLevel() >= carLevel) {
                guiZuList.add(chatMesInfo);
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            } else if (chatMesInfo.getUser().getGiftSenderGrade() >= 5) {
                guiZuList.add(chatMesInfo);
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            } else if (chatMesInfo.getUser().getIsLoveTeam() == 1) {
                guiZuList.add(chatMesInfo);
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            } else if (chatMesInfo.getUser().getUpgradeLevel() > animLevel) {
                guiZuList.add(chatMesInfo);
                if (isGuiZu) {
                    isGuiZu = false;
                    getHandler().sendEmptyMessage(200);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Always works on guiZuList.get(0). The SVGA branches remove the head before playing. The
     * scrolling-banner branch keeps the head until its exit animation ends, so the nickname at 187
     * and the removal at 256 refer to the same entry.
     */
    private void setGuiZu_() {
        try {
            if (guiZuList.size() < 1) {
                return;
            }
            // An entry with its own SVGA URL always wins over every level-based effect.
            String userSvgUrl = guiZuList.get(0).getUser().getInitialSvgUrl();
            int carType = LivingServer.getInstance().brushTheMainLevel(guiZuList.get(0).getUser().getGiftSenderGrade());
            int loveType = LivingServer.getInstance().brushTheMainLevel(guiZuList.get(0).getUser().getIsLoveTeam());
            int levelType = guiZuList.get(0).getUser().getUpgradeLevel();
            String userNick = guiZuList.get(0).getUser().getNickname();
            if (!TextUtils.isEmpty(userSvgUrl)) {
                getHandler().sendEmptyMessage(85);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(userNick, "进入了直播间", "", userSvgUrl);

            } else if (levelType >= carLevel) {
                getHandler().sendEmptyMessage(85);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(userNick, "进入了直播间", "userenter.svga", "");

            } else if (levelType > animLevel) {
                // carType is derived from the gift sender grade and compared with planeLevel (4).
                // A value of 5 or more picks the plane effect even when the upgrade level alone
                // would give a banner.
                if (carType > planeLevel) {
                    getHandler().sendEmptyMessage(86);
                    if (guiZuList.size() > 0) {
                        guiZuList.remove(0);
                    }
                    showVipUserEnter(userNick, "进入了直播间", "plane.svga", "");

                } else {
                    if (rlAnlGunDongAll != null) {
                        if (isPKing) {
                            // During PK the banner is pinned 370 dp from the top, whatever the
                            // keyboard or dialog state.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAnlGunDongAll.getLayoutParams();
                            params.topMargin = LKScreenUtil.dp2px(370);
                            rlAnlGunDongAll.setLayoutParams(params);
                        } else {
                            if (null != mDialog && mDialog.isShowing()) {
                                if (rlAnlRecycleAll != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAnlGunDongAll.getLayoutParams();
                                    // The banner sits above the open comment dialog. For example,
                                    // with softInputHeight = 1000 px at density 2, 200 dp + 40 dp
                                    // is 480 px, so the top margin is 520 px.
                                    params.topMargin = softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(40);
                                    rlAnlGunDongAll.setLayoutParams(params);
                                }
                            } else {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAnlGunDongAll.getLayoutParams();
                                // y is the vertical position the banner is placed against, minus
                                // 40 dp. With y = 900 px at density 2, the top margin is 820 px.
                                params.topMargin = y - LKScreenUtil.dp2px(40);
                                rlAnlGunDongAll.setLayoutParams(params);
                            }
                        }
                        rlAnlGunDongAll.setVisibility(View.VISIBLE);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int screenWidth = displayMetrics.widthPixels;
                        if (tvAnlGuiZuPersonNick != null) {
                            tvAnlGuiZuPersonNick.setText(guiZuList.get(0).getUser().getNickname());
                        }
                        // Love-team members get the SVGA entrance instead of the banner. The
                        // banner that was just made visible is hidden again, and the head is
                        // removed immediately rather than at the end of the exit animation.
                        if (loveType == 1) {
                            getHandler().sendEmptyMessage(85);
                            if (guiZuList.size() > 0) {
                                guiZuList.remove(0);
                            }
                            showVipUserEnter(userNick, "进入了直播间", "love.svga", "");

                            rlAnlGunDongAll.setVisibility(View.GONE);

                        } else if (levelType > 6 && levelType < 21) {
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_lanse));
                        } else if (levelType > 20 && levelType < 31) {
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_huangse));
                        } else if (levelType > 30 && levelType < 41) {
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_fense));
                        } else if (levelType > 40 && levelType < 51) {
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_juse));
                        } else {
                            llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_hongse));
                        }

                        if (tvAnlGuiZuLevel != null) {
                            tvAnlGuiZuLevel.setText("+" + levelType);
                        }

                        int en = DensityUtils.dp2px(this, 360);
                        final TranslateAnimation endAnim = new TranslateAnimation(en, 0, 0, 0);
                        final TranslateAnimation outAnim = new TranslateAnimation(0, -screenWidth, 0, 0);
                        endAnim.setDuration(2000);
                        outAnim.setDuration(500);
                        endAnim.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (rlAnlGunDongAll != null) {
                                    rlAnlGunDongAll.setAnimation(outAnim);
                                }
                                // The banner slides in over 2000 ms from 360 dp to the right. It
                                // then holds for 1000 ms before sliding out by one full screen
                                // width over 500 ms. In total it is on screen for about 3.5 s.
                                outAnim.setStartOffset(1000);
                                outAnim.startNow();

                            }
                        });

                        outAnim.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (rlAnlGunDongAll != null) {
                                    rlAnlGunDongAll.setVisibility(View.GONE);
                                }
                                // The queue head stays in the list for the whole slide-in and
                                // slide-out and is removed only here. Any other path that removes
                                // entries while the banner is running would drop a different,
                                // still unshown entry.
                                if (guiZuList.size() > 0) {
                                    guiZuList.remove(0);
                                    getHandler().sendEmptyMessage(200);

                                } else {
                                    isGuiZu = true;
                                }

                            }
                        });
                        if (rlAnlGunDongAll != null) {
                            rlAnlGunDongAll.setAnimation(endAnim);
                            endAnim.startNow();
                        }
                    }
                }
            } else if (loveType == 1) {
                getHandler().sendEmptyMessage(85);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(userNick, "进入了直播间", "love.svga", "");

            } else if (carType > planeLevel) {
                getHandler().sendEmptyMessage(86);
                if (guiZuList.size() > 0) {
                    guiZuList.remove(0);
                }
                showVipUserEnter(userNick, "进入了直播间", "plane.svga", "");

            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * A non-empty svgUrl is loaded from the network; otherwise assName is used. The text keys
     * "zwt1" and "zwt2" must match the keys inside the SVGA file, or the nickname and description
     * are not drawn. The nickname is drawn in yellow (254, 252, 91) and the description in white.
     * Both use 20 px bold text. A malformed URL or a parse error is only logged, and the view
     * stays as it was.
     */
    private void showVipUserEnter(String userNick, String inDesc, String assName, String svgUrl) {
        try {
            SVGAParser parser = new SVGAParser(APP.getContext());
            if (!TextUtils.isEmpty(svgUrl)) {
                parser.parse(new URL(svgUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (svgAnlVipUserEnter != null) {
                            svgAnlVipUserEnter.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(20);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(255, 254, 252, 91);
                            textPaint.setShadowLayer(0f, 0f, 0f, android.graphics.Color.WHITE);
                            dynamicItem.setDynamicText(userNick, textPaint, "zwt1");
                            TextPaint textPaint2 = new TextPaint();
                            textPaint2.setTextSize(20);
                            textPaint2.setFakeBoldText(true);
                            textPaint2.setARGB(255, 255, 255, 255);
                            textPaint2.setShadowLayer(0f, 0f, 0f, android.graphics.Color.WHITE);
                            dynamicItem.setDynamicText(inDesc, textPaint2, "zwt2");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicItem);
                            svgAnlVipUserEnter.setImageDrawable(drawable);
                            // Plays the entrance once rather than looping.
                            svgAnlVipUserEnter.setLoops(1);
                            svgAnlVipUserEnter.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                parser.parse(assName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (svgAnlVipUserEnter != null) {
                            svgAnlVipUserEnter.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(20);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(255, 254, 252, 91);
                            textPaint.setShadowLayer(0f, 0f, 0f, android.graphics.Color.WHITE);
                            dynamicItem.setDynamicText(userNick, textPaint, "zwt1");
                            TextPaint textPaint2 = new TextPaint();
                            textPaint2.setTextSize(20);
                            textPaint2.setFakeBoldText(true);
                            textPaint2.setARGB(255, 255, 255, 255);
                            textPaint2.setShadowLayer(0f, 0f, 0f, android.graphics.Color.WHITE);
                            dynamicItem.setDynamicText(inDesc, textPaint2, "zwt2");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicItem);
                            svgAnlVipUserEnter.setImageDrawable(drawable);
                            svgAnlVipUserEnter.setLoops(1);
                            svgAnlVipUserEnter.startAnimation();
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

    // 获取弹幕价格
    private void getDanMuMoney() {
        new GetDanMuSendMoneyImpl(new GetDanMuSendMoneyCallback() {
            @Override
            public void getDanMuMoney(String content) {
                // The server string is stored as-is, without parsing or validation.
                danMuMoney = content;
            }
        }).getDanMuMoneyHttp();
    }

    private void getCountLgGift() {
        new GetLgGiftCountImpl(new GetLgGiftContCallback()).getLgGiftCount(liveRecordId);
    }

    /**
     * Expects a JSON body with "status", "msg" and "obj". Status is compared as the string "200".
     * Any other status shows msg as a toast, and parse errors are only logged.
     */
    private class GetLgGiftContCallback implements GetLgGiftCountCallback {
        @Override
        public void getLgGiftCountSuccess(String content) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String status = jsonObject.optString("status");
                String msg = jsonObject.optString("msg");
                String count = jsonObject.optString("obj");
                if ("200".equals(status)) {
                    rlAnlTvLoveGroup.setText(count);
                } else {
                    ToastUtils.showShort(msg);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void getLgGiftCountFail(String msg) {

        }

        @Override
        public void complete() {

        }

    }

    /**
     * Shows the head of gunList as a marquee. The top margin is 70 dp during PK and 122 dp
     * otherwise. Only GLOBAL_GIFT and RED_BAG_MSG set a new icon, width and text. Other types are
     * scrolled with whatever text the view already holds.
     */
    private void setRepeatViewAnmi() {
        if (tvAnlSysMsgDynamic != null) {
            if (llAnlGunDongMsg != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llAnlGunDongMsg.getLayoutParams();
                if (isPKing) {
                    params.topMargin = LKScreenUtil.dp2px(70);
                } else {
                    params.topMargin = LKScreenUtil.dp2px(122);
                }
                llAnlGunDongMsg.setLayoutParams(params);
            }
            tvAnlSysMsgDynamic.setVisibility(View.VISIBLE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            AnchorPushStreamActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (gunList.size() > 0) {
                ViewGroup.LayoutParams layoutParams = tvAnlSysMsgDynamic.getLayoutParams();
                if (BroadcastMsg.GLOBAL_GIFT.getValue().equals(gunList.get(0).getType()) || BroadcastMsg.RED_BAG_MSG.getValue().equals(gunList.get(0).getType())) {
                    if (BroadcastMsg.GLOBAL_GIFT.getValue().equals(gunList.get(0).getType())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.live_tongzhi);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnlSysMsgDynamic.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.red_quanju);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnlSysMsgDynamic.setCompoundDrawables(drawable, null, null, null);
                    }
                    layoutParams.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getContent().getConDesc());
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tvAnlSysMsgDynamic.setLayoutParams(layoutParams);
                    tvAnlSysMsgDynamic.setText(gunList.get(0).getContent().getConDesc());
                }
            }
            int en = DensityUtils.dp2px(this, 550);
            final TranslateAnimation outAnim = new TranslateAnimation(en, -en, 0, 0);
            // One pass takes 15 s, from 550 dp right to 550 dp left. A repeat count of 2 means
            // three passes, so each message stays for about 45 s.
            outAnim.setDuration(15000);
            outAnim.setRepeatCount(2);
            outAnim.setRepeatMode(Animation.RESTART);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tvAnlSysMsgDynamic.setVisibility(View.GONE);
                    // The head is removed only after all passes finish. The next message starts
                    // only if one is left, so at most one marquee runs at a time.
                    gunList.remove(0);
                    if (gunList.size() > 0) {
                        try {
                            setRepeatViewAnmi();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tvAnlSysMsgDynamic.setAnimation(outAnim);
            outAnim.startNow();
        }

    }

    /**
     * Base width is 400 dp plus 10 dp for each character beyond 3, capped at +100 dp from 13
     * characters up. For example, 8 characters gives 450 dp. Empty text or 3 characters or fewer
     * gives 400 dp.
     */
    private int textWidth(String text) {
        int length = 400;
        if (TextUtils.isEmpty(text)) {
            return LKScreenUtil.dp2px(length);
        } else if (text.length() > 12) {
            length += 100;
        } else if (text.length() > 11) {
            length += 90;
        } else if (text.length() > 10) {
            length += 80;
        } else if (text.length() > 9) {
            length += 70;
        } else if (text.length() > 8) {
            length += 60;
        } else if (text.length() > 7) {
            length += 50;
        } else if (text.length() > 6) {
            length += 40;
        } else if (text.length() > 5) {
            length += 30;
        } else if (text.length() > 4) {
            length += 20;
        } else if (text.length() > 3) {
            length += 10;
        }
        return LKScreenUtil.dp2px(length);
    }
}
