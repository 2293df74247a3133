package com.video.yx.trtc.trtclook;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.rtmp.TXLivePlayer;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.inner.RequestResultInterface;
import com.video.yx.newlive.server.LivingLookServer;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.PopShopGoOperationView;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.trtc.activity.LiveBangActivity;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.EducationJoinGroupDialog;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.MatchRankDialog;
import com.video.yx.trtc.dialog.ShareLiveingDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.dialog.TRTCLiveOperationChooseDialog;
import com.video.yx.trtc.dialog.XiaoshiBangDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKDashangDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.Audienceimpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.FastClickUtil;
import java.util.ArrayList;
import java.util.Date;

import lib.homhomlib.view2.DivergeView;

/**
 * Click and callback hub for the audience side of a live room: leaving the room, likes, paid or
 * locked entry, chat input, PK gifts and the side drawer. Most handlers read mObjBean, so it must
 * be set before these views can be clicked.
 */
public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback {

    //直播布局效果start

    @BindView(R.id.iv_all_like)
    ImageView mIvAllLike;

    @BindView(R.id.dv_all_like)
    DivergeView mDvAllLike;

    @BindView(R.id.tv_all_likeNum)
    CustomBoldTextView mTvAllLikeNum;

    @BindView(R.id.iv_all_liveOperation)
    ImageView mIvAllLiveOperation;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;


    private TXLivePlayer mLivePlayer;


    //扣费start
    @BindView(R.id.rl_all_ffPayInfo)
    RelativeLayout mRlAllFfPayInfo;


    @BindView(R.id.et_all_ffInputPsd)
    EditText mEtAllFfInputPsd;
    //直播间类型（2、3需要输入密码）
    private int mLiveType;

    private RoomListInfo.ObjBean mObjBean;
    //扣费end


    //直播布局效果end


    public Audienceimpl mAudienceimpl;
    private CommentDailog mDialog;

    ArrayList<ChatMesInfo> msgList = new ArrayList<>();


    private boolean isSpeak = false;
    private int roomAdmin; //是否是管理员 1 是管理员
    private int superManager;

    private boolean islike = true;//是否可以向服务器点赞，2分钟点一次


    /**
     * Time of the last accepted like; it stays null until the first one.
     */
    private Date starttime;


    private LivePersonInfoDialog mPersonInfoDialog;


    private TRTCGiftDialog giftDialog;


    /**
     * Selects the like animation and cycles through 0..6. Each accepted like runs seven steps, so
     * it always ends the burst back at 7, which the next burst resets to 0.
     */
    private int mIndex = 0;

    /**
     * Price string shown by both chat input dialogs; it stays "10.00" until something else assigns
     * it.
     */
    private String danMuMoney = "10.00";
    private boolean msgScore = false;


    private int likeNum;
    //这个是管理员和普通用户共用


    private TRTCLiveMsgDialog msgDialog;
    private TRTCLiveOperationChooseDialog operationDialog;


    private LivePersonDialog liveListDialog;


    //pk用到
    private boolean isPKing = false;
    private String leftDetailPkId, rightPKDetailPkId, pkOtherLiveUserId, pkOtherLiveRoomNo, pkOtherLiveUserName, pkOtherLiveLiveRecId;
    private boolean pkGuanZhuOtherLive = false;

    private TRTCPKDashangDialog pkDashangDialog;

    private boolean isEducation = false;

    /**
     * 商品购物车布局图点击
     */
    private boolean shopShow = false;
    private boolean linkShow = false;

    private String shopId;


    private AudienceListInfo.ObjBean.ListBean liveRoomAudienceDTO;


    /**
     * Butter Knife attaches this method to every listed view id. A view needs both its id in this
     * list and a case below before its clicks are handled here.
     */
    @Override
    @OnClick({2131299770, 2131297778, 2131297768, 2131297767, 2131297765, 2131300834, 2131300835, 2131298615,
            2131300832, 2131300848, 2131300849, 2131297772, 2131299311, 2131299313, 2131301566, 2131297850, 2131298608,
            2131300846, 2131300847, 2131297508, 2131298614, 2131297781, 2131299769, 2131299766, 2131297761, 2131297760,
            2131297771, 2131297769})
    public void onClick(View v) {
        switch (v.getId()) {
            //点击关闭直播间
            case R.id.iv_all_gzBack://返回
                // Stops playback before the activity closes; the player may not exist yet if the
                // stream never started.
                if (mLivePlayer != null) {
                    mLivePlayer.stopPlay(true);
                }
                finishCurrentActivity();
                break;
            case R.id.iv_all_zat://装逼榜点击
            case R.id.ll_all_zat://装逼榜点击

                LoveGroupDialog loveGroupDialog = new LoveGroupDialog(mActivity, "1", mObjBean.getId(), mObjBean.getNickName(), mObjBean.getUserId(), AccountUtils.getUerId());
                loveGroupDialog.setOpenCallBack(this);
                loveGroupDialog.showDialog();

                break;
            case R.id.iv_all_share://分享图标
                ShareLiveingDialog shareLiveingDialog = new ShareLiveingDialog(getActivity(), mObjBean);
                shareLiveingDialog.setHandler(getHandler());
                shareLiveingDialog.showDialog();
                break;
            case R.id.tv_more: //更多
                // Asks for the drawer's banner content each time the drawer opens.
                if(mAudienceimpl!=null){
                    mAudienceimpl.getLiveSecondBanner();
                }
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.tv_all_attention: //关注
                followAnchor();
                break;
            case R.id.iv_close:
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_all_zbInfo://主播信息
                showPersonInfoDialog(mObjBean.getUserId(), mObjBean.getNickName(), false, false, 0);
                break;
            case R.id.iv_all_gift://礼物
                giftDialog = new TRTCGiftDialog(getActivity(), AccountUtils.getVipType(), 2, "userId", mObjBean.getId());
                giftDialog.setSendCallBack(this::sendGift);
                giftDialog.showDialog();
                break;


            case R.id.iv_all_msgEducation:
            case R.id.rl_all_msg://输入消息
                // Both branches refuse to open any input while isSpeak is true and show a toast
                // instead.
                if (isEducation) {
                    if (isSpeak) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_you_bei_jy));
                        return;
                    }
                    // The education message dialog is built once and reused. The shared msgList is
                    // pushed into it on every open, so it always shows the current history.
                    if (msgDialog == null) {
                        msgDialog = new TRTCLiveMsgDialog(getActivity(), mObjBean.getRecordId(), "0", "0", getHandler(),false);
                        msgDialog.setHuodouNumStr(danMuMoney);
                        msgDialog.setOnViewClickListener(this);
                    }
                    msgDialog.upDateCommentListAll(msgList);
                    msgDialog.showDialog(roomAdmin, superManager);
                } else {
                    if (isSpeak) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_you_bei_jy));
                        return;
                    }
                    showInputMsgDialog();
                }

                break;

            case R.id.iv_all_like://点赞
                try {
                    // The filled heart is set on every tap, even when the like is refused by the
                    // timer below.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mIvAllLike != null) {
                                mIvAllLike.setImageResource(R.mipmap.icon_live_love_yes);
                            }
                        }
                    });

                    // Only the first like has no time check. After it, a like is accepted only
                    // once more than 120 seconds have passed since the last accepted one.
                    if (islike) {
                        for (int i = 0; i < 7; i++) {
                            if (mIndex == 7) mIndex = 0;
                            if (mDvAllLike != null) {
                                mDvAllLike.startDiverges(mIndex);
                            }
                            mIndex++;

                        }
                        islike = false;

                        starttime = new Date();

                        // The visible count goes up locally once per accepted like, whatever the
                        // server later answers.
                        likeNum++;
                        mTvAllLikeNum.setText(likeNum + "");

                        if (mAudienceimpl != null && mObjBean != null) {
                            mAudienceimpl.addLikeNumHttp(mObjBean.getRecordId(), mObjBean.getId());//每两分钟请求一次
                        }
                    } else {
                        // Exactly 120 seconds still counts as too early. After 45 seconds the
                        // toast shows 75. If the clock went backwards, sec is negative and the
                        // wait shown exceeds 120.
                        if (starttime != null) {
                            int sec = calLastedTime(starttime);
                            if (sec > 120) {
                                for (int i = 0; i < 7; i++) {
                                    if (mIndex == 7) mIndex = 0;
                                    if (mDvAllLike != null) {
                                        mDvAllLike.startDiverges(mIndex);
                                    }
                                    mIndex++;
                                }

                                starttime = new Date();

                                likeNum++;
                                mTvAllLikeNum.setText(likeNum + "");
                                if (mAudienceimpl != null && mObjBean != null) {
                                    mAudienceimpl.addLikeNumHttp(mObjBean.getRecordId(), mObjBean.getId());//每两分钟请求一次
                                }
                            } else {
                                ToastUtils.showShort((120 - sec) + APP.getContext().getString(R.string.str_nla_sx_again));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.iv_all_operation://操作
                // The education flag is read only when the dialog is first built, because later
                // clicks reuse that instance.
                int b = isEducation ? 1 : 0;
                if (operationDialog == null) {
                    operationDialog = new TRTCLiveOperationChooseDialog(getActivity(), true, b, this);
                }
                operationDialog.showDialog(false, false, false);

                break;

            case R.id.iv_all_liveOperation://直播间展示图标
                // Education rooms always open the popup and only vary which entries it shows.
                // Ordinary rooms show the popup only when both shop and link are enabled.
                if (isEducation) {
                    if (shopShow && linkShow) {
                        if (mIvAllLiveOperation != null) {
                            mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                        }

                        new PopShopGoOperationView(getActivity(), getHandler(), true, true, true).showPopupWindow(mIvAllLiveOperation);
                    } else if (shopShow) {
                        if (mIvAllLiveOperation != null) {
                            mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                        }

                        new PopShopGoOperationView(getActivity(), getHandler(), true, true, false).showPopupWindow(mIvAllLiveOperation);

                    } else if (linkShow) {
                        if (mIvAllLiveOperation != null) {
                            mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                        }

                        new PopShopGoOperationView(getActivity(), getHandler(), true, false, true).showPopupWindow(mIvAllLiveOperation);

                    } else {
                        if (mIvAllLiveOperation != null) {
                            mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                        }

                        new PopShopGoOperationView(getActivity(), getHandler(), true, false, false).showPopupWindow(mIvAllLiveOperation);
                    }
                    return;
                }
                if (shopShow && linkShow) {
                    if (mIvAllLiveOperation != null) {
                        mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_shop_select);
                    }

                    new PopShopGoOperationView(getActivity(), getHandler()).showPopupWindow(mIvAllLiveOperation);
                } else if (shopShow) {
                    // With only the shop enabled, nothing opens unless a shop id has been
                    // received. With neither enabled, the click does nothing.
                    if (!(TextUtils.isEmpty(shopId))) {
                        Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("sellerid", shopId);
                        startActivity(intent);
                    }
                } else if (linkShow) {
                    getZhuBoTuiJianGoods();
                }

                break;


            case R.id.tv_all_ffCancel://扣费取消
                // Cancelling the charge leaves the room rather than returning to it.
                mRlAllFfPayInfo.setVisibility(View.GONE);
                this.finishCurrentActivity();
                break;
            case R.id.tv_all_ffOK://扣费确定
                String password = "";
                if (mEtAllFfInputPsd != null) {
                    password = mEtAllFfInputPsd.getText().toString().trim();
                }
                // Only types 2 and 3 require a password. Other types send the trimmed text,
                // possibly empty, straight to the check.
                if (mLiveType == 2 || mLiveType == 3) {//有密码、门票需要输入
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_input_room_psd));
                        return;
                    }
                }
                // Unlike the other payment branch, this line does no null check on mAudienceimpl
                // or mObjBean, so both must already be set.
                mAudienceimpl.checkRoomPassword(password, mObjBean.getId());
                break;
            case R.id.tv_all_more://弹窗
                // The list dialog is built once. Its callback is replaced with empty handlers on
                // every open, so moderation actions chosen in it never reach this fragment's own
                // LivePersonDialog.CallBack methods.
                if (liveListDialog == null) {
                    liveListDialog = new LivePersonDialog(getActivity(), Constant.LIVE_PULL, mObjBean.getRecordId(), mObjBean.getId(), AccountUtils.getUerId(), mObjBean.getUserId(), getHandler());
                }
                liveListDialog.setCallBack(new LivePersonDialog.CallBack() {
                    @Override
                    public void lianMai(int position, String userId, String roomNo) {

                    }

                    @Override
                    public void guanZhu(boolean isGuanzhu) {

                    }

                    @Override
                    public void lahei(UserInfo userInfo) {

                    }

                    @Override
                    public void tiChu(AudienceListInfo.ObjBean.ListBean chatInfo) {

                    }

                    @Override
                    public void cancleKicOut(int postition) {

                    }

                    @Override
                    public void jinYan(AudienceListInfo.ObjBean.ListBean chatInfo) {

                    }

                    @Override
                    public void cancleJinYan(AudienceListInfo.ObjBean.ListBean chatInfo) {

                    }

                    @Override
                    public void callta(UserInfo userInfo) {

                    }
                });
                // Audiences cannot start a co-host link from this list.
                liveListDialog.setShowLianMai(false);
                liveListDialog.showDialog(false, roomAdmin);
                break;
            case R.id.iv_all_eduPhb:
                MatchRankDialog dialog = new MatchRankDialog(getActivity(), mObjBean.getRecordId());
                dialog.showDialog();
                break;
            case R.id.iv_all_eduJq:
                EducationJoinGroupDialog joinGroupDialog = new EducationJoinGroupDialog(getActivity(),mObjBean.getUserId());
                joinGroupDialog.showDialog();
                break;
            case R.id.rl_all_firstOne:
                // The weekly ranking opens only after the top audience entry has been loaded.
                if (liveRoomAudienceDTO != null) {
                    Intent intent = new Intent(getActivity(), LiveBangActivity.class);
                    intent.putExtra("flag", 9);
                    intent.putExtra("jinZhuWeek",true);
                    startActivity(intent);
                }
                break;
            case R.id.tv_all_newMsg:
                // Clearing the flag before scrolling lets the message list follow new messages to
                // the bottom again.
                msgScore = false;
                scoreBottom();
                break;

            case R.id.tv_all_pkZhuBoAttention:
                //关注他的
                LivingLookServer.getInstance().attentionZhuBoHttp(pkOtherLiveUserId, new RequestResultInterface<StatusBean>() {
                    @Override
                    public void httpRequestSuccess(StatusBean bean) {
                        // Success and server-side failure both post message 516. A network failure
                        // shows nothing and posts nothing.
                        if (bean != null && "200".equals(bean.getStatus())) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
                            getHandler().sendEmptyMessage(516);
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
                            getHandler().sendEmptyMessage(516);
                        }
                    }

                    @Override
                    public void httpRequestFail(String error) {


                    }
                });

                break;

            case R.id.tv_all_pkZhuBoNick:
                // Prevents stacking a second info dialog while one is already showing.
                if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
                    return;
                }
                mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, pkOtherLiveUserId, pkOtherLiveRoomNo, pkOtherLiveLiveRecId, pkOtherLiveUserName,false,roomAdmin);
                mPersonInfoDialog.setHandler(getHandler(),mObjBean.getUserId());
                mPersonInfoDialog.setCallBack(AudiencePullStreamFragment.this::callta);
                mPersonInfoDialog.setClick(this);
                mPersonInfoDialog.setZhubo(false);
                mPersonInfoDialog.setCallLianMai(null);
                mPersonInfoDialog.showDialog();
                // Set after showing, to mark that the open info dialog is about the opposing PK
                // anchor rather than this room's anchor.
                pkGuanZhuOtherLive = true;
                break;

            case R.id.pk_all_leftGift://左边用户赠送礼物
                // Gift buttons for either PK side do nothing outside a PK. One dialog instance
                // serves both sides and is shown with that side's detail id.
                if (!isPKing) {
                    return;
                }
                if (pkDashangDialog == null) {
                    pkDashangDialog = new TRTCPKDashangDialog(getActivity());
                }
                pkDashangDialog.showDialog(leftDetailPkId);
                break;
            case R.id.pk_all_rightGift://右边用户赠送礼物
                if (!isPKing) {
                    return;
                }
                if (pkDashangDialog == null) {
                    pkDashangDialog = new TRTCPKDashangDialog(getActivity());
                }
                pkDashangDialog.showDialog(rightPKDetailPkId);
                break;
            case R.id.rl_all_imgHourList://小时榜

                // Debounces rapid taps so repeated clicks do not open several ranking dialogs.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                XiaoshiBangDialog xiaoshiBangDialog = new XiaoshiBangDialog(getActivity(), mObjBean.getUserId(), mObjBean.getNickName(), mObjBean.getPhoto(),this);
                xiaoshiBangDialog.showDialog();

                break;
            case R.id.hognbaoimg:
                //观众点击红包
                GetHongbaonum(2);
                break;
        }

    }

    /**
     * Opens the single reusable chat input dialog. Any exception while showing it is printed and
     * swallowed.
     */
    private void showInputMsgDialog() {
        try {
            if (mDialog == null) {
                mDialog = new CommentDailog(getActivity(), this);
            }
            // A DialogFragment that is still added cannot be shown again, so the old transaction
            // is removed first.
            if (mDialog.isAdded()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .remove(mDialog)
                        .commit();
            }
            if (mDialog != null) {
                mDialog.setHuodouNumStr(danMuMoney);
                mDialog.show(getChildFragmentManager(), "dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送普通消息
     */
    @Override
    public void sendBack(String content, boolean isTanMu) {
        // Every message from this input is sent as a normal message. isTanMu only selects the
        // bullet-comment style.
        fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), content, isTanMu);
    }


    /**
     * Returns the whole seconds elapsed since startDate.
     */
    public int calLastedTime(Date startDate) {
        Date endDate = new Date();
        // Integer division drops partial seconds: 125,900 ms gives 125.
        long tt = (endDate.getTime() - startDate.getTime()) / 1000;
        // The cast is exact for any interval shorter than about 68 years.
        return new Long(tt).intValue();
    }
}
