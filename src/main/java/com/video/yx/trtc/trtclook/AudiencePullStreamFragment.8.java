package com.video.yx.trtc.trtclook;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.yx.Extra;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.inner.RequestResultInterface;
import com.video.yx.newlive.module.PKTopThreeObj;
import com.video.yx.newlive.module.PersonOperationObj;
import com.video.yx.newlive.server.LivingLookServer;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.AlphaListView;
import com.video.yx.newlive.weight.AwesomeProgressBar;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.PKLeftGiftView;
import com.video.yx.newlive.weight.PKRightGiftView;
import com.video.yx.newlive.weight.slide.ClearScreenHelper;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.study.ui.activity.TeacherDetailActivity;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.LiveRoomOperationInterface;
import com.video.yx.trtc.callback.PKGetRewardTopHttpCallback;
import com.video.yx.trtc.callback.PKGetTotalFireNumCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.RoomAdminListDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.AudienceListHttpImpl;
import com.video.yx.trtc.impl.PKGetRewardTopHttpImpl;
import com.video.yx.trtc.impl.PKGetTotalFireNumHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import java.util.ArrayList;
import java.util.Random;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audience-side live room screen. Almost every UI change goes through onHandleMsg keyed on
 * msg.what, and many cases post further codes, so changing what a code does affects all its
 * senders in this class.
 */
public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack,
        ChatManager.OnMessageCallback, AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener,
        LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack,
        GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback {
    @BindView(R.id.lv_all_listView)
    AlphaListView lvAllListView;
    @BindView(R.id.iv_all_liveOperation)
    ImageView mIvAllLiveOperation;
    @BindView(R.id.txv_aapS_pullStream)
    TXCloudVideoView txvAapSPullStream;
    @BindView(R.id.rl_all_recycleAll)
    RelativeLayout mRlAllRecycleAll;
    @BindView(R.id.svg_all_vipUserEnter)
    SVGAImageView mSvgAllVipUserEnter;

    @BindView(R.id.ll_all_gunDongMsg)
    RelativeLayout mLlAllGunDongMsg;
    @BindView(R.id.tv_all_sysMsgDynamic_qwzbj)
    TextView mTvAllSysMsgDynamicQwzbj;
    @BindView(R.id.rl_all_pk_all)
    RelativeLayout mRlAllPkAll;
    @BindView(R.id.pk_all_leftGift)
    PKLeftGiftView mPkAllLeftGift;
    @BindView(R.id.pk_all_progressView)
    AwesomeProgressBar mPkAllProgressView;
    @BindView(R.id.pk_all_rightGift)
    PKRightGiftView mPkAllRightGift;
    @BindView(R.id.ll_all_pkGuanZhuOther)
    LinearLayout mLlAllPkGuanZhuOther;
    @BindView(R.id.tv_all_pkZhuBoNick)
    TextView mTvAllPkZhuBoNick;
    @BindView(R.id.rl_all_pkTimeAll)
    RelativeLayout mRlAllPkTimeAll;
    @BindView(R.id.iv_all_pkZbTime)
    ImageView mIvAllPkZbTime;
    @BindView(R.id.rl_all_pkWinOrLoss)
    RelativeLayout mRlAllPkWinOrLoss;
    @BindView(R.id.iv_all_pk_pjState)
    ImageView mIvAllPkPjState;
    @BindView(R.id.rl_all_pk_djs)
    RelativeLayout mRlAllPkDjs;
    @BindView(R.id.tv_all_pk_countDown)
    CustomBoldTextView mTvAllPkCountDown;
    @BindView(R.id.ll_all_pkWinState)
    LinearLayout mLlAllPkWinState;
    @BindView(R.id.rl_all_pkGift)
    LinearLayout mRlAllPkGift;

    @BindView(R.id.rl_all_giftAll)
    RelativeLayout mRlAllGiftAll;
    @BindView(R.id.rl_all_totalXin)
    RelativeLayout mRlAllTotalXin;
    @BindView(R.id.ll_all_newMsg)
    LinearLayout llAllNewMsg;
    @BindView(R.id.tv_all_newMsg)
    TextView tvAllNewMsg;
    @BindView(R.id.rl_all_msg)
    RelativeLayout mRlAllMsg;
    @BindView(R.id.iv_all_pk_waiting)
    ImageView mIvAllPkWaiting;

    @BindView(R.id.iv_all_msgEducation)
    ImageView ivAllMsgEducation;
    @BindView(R.id.iv_all_eduPhb)
    ImageView ivAllEduPhb;
    @BindView(R.id.iv_all_eduJq)
    ImageView ivAllEduJq;

    private CommentDailog mDialog;
    private AudienceListHttpImpl audienceListHttp;

    private RoomListInfo.ObjBean mObjBean;
    /**
     * Messages shown in the chat list.
     */
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    /**
     * Messages received while the list is held (msgScore true). Code 70 merges them into msgList
     * once msgScore is false.
     */
    ArrayList<ChatMesInfo> otherList = new ArrayList<>();
    private LiveMsgNewAdapter msgAdapter;
    /**
     * Saved position of the message area, restored by 51.
     */
    private int x;
    private int y;
    private int softInputHeight;
    /**
     * While true, scrolling global messages are dropped instead of shown.
     */
    private boolean cleanScreen = false;
    private boolean msgScore = false;
    /**
     * Unread messages held while msgScore is true, shown as a badge capped at "99+".
     */
    private int countMsg = 0;
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    private LivePersonInfoDialog mPersonInfoDialog;
    private String shopId;
    private ClearScreenHelper mClearScreenHelper;
    //初始化当前pk对方主播userId
    private String pkOtherLiveUserId;
    private String pkOtherLiveUserName;
    private String pkOtherLiveAvatar;
    private PKGetTotalFireNumHttpImpl pkGetTotalFireNumHttp;

    /**
     * Created lazily in 507 and used to add jitter to the PK polling delays.
     */
    private Random pkHttpRequestRandom;

    private PKGetRewardTopHttpImpl pkGetRewardTopHttp;
    /**
     * PK ids sent with the top-three request and emptied by 513.
     */
    private String leftDetailPkId;
    private String rightPKDetailPkId;

    /**
     * Runs on the handler's thread. 333, 507, 508 and the PK flow post follow-up codes to this
     * same handler.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            // Chat list refresh. While msgScore is true, new messages wait in otherList and only a
            // badge is shown. When it is false they are merged in and the list jumps to the end.
            case 70:
                try {
                    if (msgScore) {
                        // Drops the oldest 50 once 400 are held, e.g. 400 becomes 350. The size
                        // check also keeps subList(0, 50) in range.
                        if (msgList.size() >= 400) {
                            msgList.subList(0, 50).clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                        //有新的消息 并且当前不允许直接滑动
                        if (llAllNewMsg != null) {
                            String str = "";
                            // The badge caps at "99+". With a count of 0 the badge is left as it
                            // was.
                            if (countMsg > 99) {
                                str = "99+";
                            } else {
                                str = String.valueOf(countMsg);
                            }
                            if (countMsg > 0 && tvAllNewMsg != null) {
                                tvAllNewMsg.setText(str + "条新消息");
                                llAllNewMsg.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A lower cap of 300 applies while following the live end. otherList is
                        // appended after the trim, so the list can briefly exceed 300.
                        if (msgList.size() >= 300) {
                            msgList.subList(0, 50).clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                        if (otherList.size() > 0) {
                            msgList.addAll(otherList);
                            otherList.clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                        // The merged messages are now visible, so the unread count restarts at 0.
                        if (llAllNewMsg != null) {
                            countMsg = 0;
                            llAllNewMsg.setVisibility(View.GONE);
                        }
                        lvAllListView.setSelection(lvAllListView.getBottom());//将ListView定位到最后一行
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 100:
                if (mPersonInfoDialog != null) {
                    mPersonInfoDialog.dialogDismiss();
                }
                try {
                    // msg.obj must be a PersonOperationObj, and only its id and nickname are
                    // copied into the bean passed on. A type mismatch is caught and logged after
                    // the dialog has already been closed.
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    tiChu(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                if (mPersonInfoDialog != null) {
                    mPersonInfoDialog.dialogDismiss();
                }
                try {
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    jinYan(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                if (mPersonInfoDialog != null) {
                    mPersonInfoDialog.dialogDismiss();
                }
                try {
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    cancleJinYan(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 103:
                try {
                    if (mPersonInfoDialog != null) {
                        mPersonInfoDialog.dialogDismiss();
                    }
                    // Each admin change uses a new client with this fragment as its callback.
                    // Nothing is sent while the room info is missing.
                    if (mObjBean != null) {
                        AudienceListHttpImpl http = new AudienceListHttpImpl(this);
                        PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                        //保存房间管理员
                        http.save(nickNameObj.userId, mObjBean.getId(), nickNameObj.userName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 104:
                try {
                    if (mPersonInfoDialog != null) {
                        mPersonInfoDialog.dialogDismiss();
                    }
                    if (mObjBean != null) {
                        AudienceListHttpImpl http = new AudienceListHttpImpl(this);
                        PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                        //移除房间管理员
                        http.remove(nickNameObj.userId, mObjBean.getId(), nickNameObj.userName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 105:
                //打开房间管理员列表
                if (mPersonInfoDialog != null) {
                    mPersonInfoDialog.dialogDismiss();
                }
                if (mObjBean != null) {
                    // The dialog gets this fragment's handler so that it can post messages back
                    // here.
                    RoomAdminListDialog adminListDialog = new RoomAdminListDialog(getActivity(), getHandler());
                    adminListDialog.showDialog(mObjBean.getId());
                }
                break;
            case 106:
                break;
            case 330:
                try {
                    String msgStr = (String) msg.obj;
                    sendMsg(MsgType.ENUM_SEND_JY_MSG.getValue(), msgStr, true, 1, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 332:
                try {
                    String msgStr = (String) msg.obj;
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), msgStr, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 333:
                if (audienceListHttp != null) {
                    audienceListHttp.getAudienceList(mObjBean.getRecordId(), mObjBean.getId(), 1);
                } else {
                    audienceListHttp = new AudienceListHttpImpl(this);
                    audienceListHttp.getAudienceList(mObjBean.getRecordId(), mObjBean.getId(), 1);
                }
                getLoveGroupCount();
                //定时请求人数 明细
                int time = new Random().nextInt(30) + 30;
                time = time * 1000;
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHandler().sendEmptyMessage(333);
                    }
                }, time);
                break;
            // Keyboard shown: the message area is lifted above the soft input. E.g. with a 2000 px
            // screen, an 800 px keyboard and 3 px per dp, the top margin is 2000 - 800 - 600 - 60
            // = 540 px.
            case 50:
                // Both 50 and 51 do nothing while isFirstLayout is true.
                if (isFirstLayout) {
                    return;
                }
                if (mDialog != null && mDialog.isShowing()) {
                    // The width leaves 17dp + 130dp of the screen free, e.g. 1080 - 51 - 390 = 639
                    // px at 3 px per dp.
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams back = new RelativeLayout.LayoutParams(width, LKScreenUtil.dp2px(200));
                    back.topMargin = LKScreenUtil.getScreenHeight() - softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(20);
                    back.leftMargin = x;
                    if (mRlAllRecycleAll != null) {
                        mRlAllRecycleAll.setLayoutParams(back);
                    }
                    // Marks the area as moved so that 51 knows to restore it.
                    isZhixing = true;
                }
                break;
            case 51:
                if (isFirstLayout) {
                    return;
                }
                // Restores the saved x/y only if 50 moved the area, so a second 51 does nothing.
                if (isZhixing) {
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams back = new RelativeLayout.LayoutParams(width, LKScreenUtil.dp2px(200));
                    back.topMargin = y;
                    back.leftMargin = x;
                    if (mRlAllRecycleAll != null) {
                        mRlAllRecycleAll.setLayoutParams(back);
                    }
                    isZhixing = false;
                }
                break;
            // Scrolling global message. gunList works as a queue whose head is the entry on
            // screen.
            case 111:
                try {
                    // With the screen cleared, the head entry is dropped without being shown. The
                    // return also skips the fade-out, so no second removal happens for this entry.
                    if (cleanScreen) {
                        //枪队列清除当前
                        if (gunList.size() > 0) {
                            gunList.remove(0);
                        }
                        return;
                    }
                    String msgStr = (String) msg.obj;
                    if (mTvAllSysMsgDynamicQwzbj != null) {
                        // The banner sits at 70dp in the PK layout and at 110dp otherwise.
                        if (isPKing) {
                            if (mLlAllGunDongMsg != null) {
                                RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mLlAllGunDongMsg.getLayoutParams();
                                marginParam.topMargin = LKScreenUtil.dp2px(70);
                                mLlAllGunDongMsg.setLayoutParams(marginParam);
                            }
                        } else {
                            if (mLlAllGunDongMsg != null) {
                                RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mLlAllGunDongMsg.getLayoutParams();
                                marginParam.topMargin = LKScreenUtil.dp2px(110);
                                mLlAllGunDongMsg.setLayoutParams(marginParam);
                            }
                        }
                        mTvAllSysMsgDynamicQwzbj.setVisibility(View.VISIBLE);
                        AlphaAnimation alpha = new AlphaAnimation(0, 1);
                        // 动画时间(ms)
                        alpha.setDuration(3000);
                        // 执行动画
                        mTvAllSysMsgDynamicQwzbj.startAnimation(alpha);
                        SpannableStringBuilder builder = new SpannableStringBuilder(msgStr);
                        // Only the last five characters are clickable and highlighted. A message
                        // shorter than five characters gives a negative span start, setSpan
                        // throws, and the catch hides the banner.
                        builder.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(View widget) {
                                                // 点击进入消息对应的直播间
                                                getHandler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Reads the queue head, which stays the displayed
                                                        // entry until its fade-out ends. A click up to about
                                                        // 8 s after display (5 s wait plus 3 s fade-out)
                                                        // still finds this entry.
                                                        RoomListInfo.ObjBean room_ = new RoomListInfo.ObjBean();
                                                        room_.setRecordId(gunList.get(0).getContent().getLiveRecId());
                                                        room_.setRoomNo(gunList.get(0).getContent().getRoomId());
                                                        room_.setUserId(gunList.get(0).getContent().getLiveUserId());
                                                        room_.setPhoto(gunList.get(0).getContent().getLiveUserPhoto());
                                                        room_.setNickName(gunList.get(0).getContent().getLiveNickName());
                                                        room_.setId(gunList.get(0).getContent().getRoomId());
                                                        if (liveRoomOperationInterface != null) {
                                                            liveRoomOperationInterface.joinOtherRoom(room_);
                                                        }
                                                        try {
                                                            if (mTvAllSysMsgDynamicQwzbj != null) {
                                                                mTvAllSysMsgDynamicQwzbj.clearAnimation();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }, 200);
                                            }
                                        }, msgStr.length() - 5, msgStr.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        //末尾五个字设置为高亮
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFBE4D")),
                                msgStr.length() - 5, msgStr.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        if (mTvAllSysMsgDynamicQwzbj != null) {
                            mTvAllSysMsgDynamicQwzbj.setText(builder);
                            mTvAllSysMsgDynamicQwzbj.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                    //五秒之后淡出
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 创建一个AlphaAnimation对象，从完全可见到完全不可见
                            AlphaAnimation alpha = new AlphaAnimation(1, 0);
                            alpha.setDuration(3000);
                            if (mTvAllSysMsgDynamicQwzbj != null) {
                                mTvAllSysMsgDynamicQwzbj.startAnimation(alpha);
                            }
                            // 监听动画的播放状态
                            alpha.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    // 动画开始
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // 动画结束
                                    try {
                                        if (mTvAllSysMsgDynamicQwzbj != null) {
                                            //动画完成会隐藏消息内容
                                            mTvAllSysMsgDynamicQwzbj.setVisibility(View.GONE);
                                        }
                                        //枪队列清除当前
                                        if (gunList.size() > 0) {
                                            gunList.remove(0);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                    // 动画重复
                                }
                            });
                        }
                    }, 5000);
                } catch (Exception e) {
                    // Any failure hides the banner, and the head entry is not removed on this
                    // path.
                    if (mTvAllSysMsgDynamicQwzbj != null) {
                        mTvAllSysMsgDynamicQwzbj.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
                break;
            // VIP entry animation position. In PK it sits at 280dp; otherwise 400dp above the
            // bottom, e.g. 2000 - 1200 = 800 px at 3 px per dp.
            case 85:
                SVGAImageView view = mSvgAllVipUserEnter;
                if (view != null) {
                    //设置贵宾进场动画位置
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(280);
                    } else {
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(400);
                    }
                    mSvgAllVipUserEnter.setLayoutParams(layoutParams);
                }
                break;
            // Same as 85, but with 220dp in PK and 480dp (280 + 200) above the bottom otherwise.
            case 86:
                SVGAImageView view1 = mSvgAllVipUserEnter;
                if (view1 != null) {
                    //设置贵宾进场动画位置
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view1.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(220);
                    } else {
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(280) - LKScreenUtil.dp2px(200);
                    }
                    mSvgAllVipUserEnter.setLayoutParams(layoutParams);
                }
                break;
            case 87:
                //礼物展示
                if (mRlAllGiftAll != null) {
                    mRlAllGiftAll.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlAllGiftAll.getLayoutParams();
                    if (isPKing) {
                        layoutParams.topMargin = LKScreenUtil.dp2px(270);
                    } else {
                        // The 150 here is in pixels, not dp, e.g. 2000 / 2 - 150 = 850 px.
                        layoutParams.topMargin = LKScreenUtil.getScreenHeight() / 2 - 150;
                    }
                    layoutParams.leftMargin = LKScreenUtil.dp2px(21);
                    mRlAllGiftAll.setLayoutParams(layoutParams);
                }
                try {
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    tiChu(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 80:
                sendMsg(MsgType.ENUM_SHARE_MSG.getValue(), "分享直播间", false, 0, false);
                break;
            case 498:
                //查询是否已关注对方主播
                if (!TextUtils.isEmpty(pkOtherLiveUserId)) {
                    // Only queried while an opponent is set. A failed request leaves the follow
                    // prompt unchanged.
                    LivingLookServer.getInstance().isAttentionZhuBoHttp(pkOtherLiveUserId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String resp) {
                            if (!TextUtils.isEmpty(resp)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resp);
                                    if ("200".equals(jsonObject.optString("status"))) {
                                        // A missing isAttention reads as 0 (not followed), so 517
                                        // shows the prompt.
                                        int isAttention = jsonObject.optInt("isAttention", 0);
                                        //0未关注 1已关注
                                        if (isAttention == 1) {
                                            getHandler().sendEmptyMessage(516);
                                        } else {
                                            getHandler().sendEmptyMessage(517);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                }
                break;
            // Same as 100, but the person dialog is not closed.
            case 99:
                try {
                    PersonOperationObj nickNameObj = (PersonOperationObj) msg.obj;
                    AudienceListInfo.ObjBean.ListBean audienceObj = new AudienceListInfo.ObjBean.ListBean();
                    audienceObj.setId(nickNameObj.userId);
                    audienceObj.setNickname(nickNameObj.userName);
                    tiChu(audienceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 497:
            case 502:
                break;
            case 500:
                requestPkDataHttp(false);
                break;
            case 501:
                //刚开始PK
                try {
                    // The opponent details must be set before 501 is sent. With an empty avatar
                    // the PK UI is not shown at all and isPKing keeps its old value.
                    if (TextUtils.isEmpty(pkOtherLiveAvatar)) {
                        return;
                    }
                    // isPKing is set before anything else because 85, 86, 87 and 111 read it to
                    // choose between PK and non-PK positions.
                    isPKing = true;
                    if (mRlAllPkAll != null) {
                        mRlAllPkAll.setVisibility(View.VISIBLE);
                    }
                    if (mClearScreenHelper != null && mPkAllProgressView != null) {
                        mClearScreenHelper.bind(mPkAllProgressView);
                    }
                    getHandler().sendEmptyMessage(52);
                    if (mRlAllTotalXin != null) {
                        RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mRlAllTotalXin.getLayoutParams();
                        marginParam.topMargin = LKScreenUtil.dp2px(5);
                        mRlAllTotalXin.setLayoutParams(marginParam);
                    }
                    if (txvAapSPullStream != null) {
                        RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) txvAapSPullStream.getLayoutParams();
                        marginParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        // During PK the video shrinks to a 261dp-high strip 120dp below the top.
                        // 503 and 513 restore it to full size.
                        marginParam.height = LKScreenUtil.dp2px(261);
                        marginParam.topMargin = LKScreenUtil.dp2px(120);
                        txvAapSPullStream.setLayoutParams(marginParam);
                    }
                    if (mIvAllPkWaiting != null) {
                        mIvAllPkWaiting.setVisibility(View.VISIBLE);
                    }
                    if (mPkAllProgressView != null) {
                        mPkAllProgressView.setRateWithAnim(0, 0);
                    }
                    //1.5秒之后隐藏等待图
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mIvAllPkWaiting != null) {
                                mIvAllPkWaiting.setVisibility(View.GONE);
                            }
                        }
                    }, 1500);
                    // The placeholders (499) are shown first, and the fire-value (504) and
                    // top-three (514) responses then fill them in.
                    getHandler().sendEmptyMessage(499);
                    getHandler().sendEmptyMessage(504);
                    getHandler().sendEmptyMessage(514);
                    // The start animation runs 500 ms later and reads mObjBean and both head
                    // bitmaps at that moment, not when 501 was handled.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showStartPkAnim(mObjBean.getNickName(), pkOtherLiveUserName, myselfHeadBitmap, otherHeadBitmap);
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 499:
                //首次显示占位...
                if (mRlAllPkGift != null) {
                    mRlAllPkGift.setVisibility(View.VISIBLE);
                }
                // addShopImgView(null) shows the empty placeholders until 514 delivers the top
                // three.
                if (mPkAllLeftGift != null) {
                    mPkAllLeftGift.addShopImgView(null);
                    if (mClearScreenHelper != null) {
                        mClearScreenHelper.bind(mPkAllLeftGift);
                    }
                }
                if (mPkAllRightGift != null) {
                    mPkAllRightGift.addShopImgView(null);
                    if (mClearScreenHelper != null) {
                        mClearScreenHelper.bind(mPkAllRightGift);
                    }
                }
                break;
            // A layout-only end of PK. Unlike 513, it keeps isPKing, the ids and the timers.
            case 503:
                //PK结束隐藏PK进度条
                if (mRlAllPkAll != null) {
                    mRlAllPkAll.setVisibility(View.GONE);
                }
                if (mRlAllTotalXin != null) {
                    RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mRlAllTotalXin.getLayoutParams();
                    marginParam.topMargin = LKScreenUtil.dp2px(15);
                    mRlAllTotalXin.setLayoutParams(marginParam);
                }
                if (txvAapSPullStream != null) {
                    RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) txvAapSPullStream.getLayoutParams();
                    marginParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    marginParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    marginParam.topMargin = LKScreenUtil.dp2px(0);
                    txvAapSPullStream.setLayoutParams(marginParam);
                }
                getHandler().sendEmptyMessage(51);
                break;
            case 504:
                // Same lazy pattern as 514: one client for the life of the fragment, with the
                // opponent id read at each send.
                if (pkGetTotalFireNumHttp == null) {
                    pkGetTotalFireNumHttp = new PKGetTotalFireNumHttpImpl(new PKGetTotalFireNumCallback() {
                        @Override
                        public void getTotalFireNumSuccess(String resp) {
                            try {
                                JSONObject object = new JSONObject(resp);
                                if ("200".equals(object.optString("status"))) {
                                    JSONObject leftObj = object.optJSONObject("obj");
                                    String left = leftObj.optString("ownPKDetails");
                                    String right = leftObj.optString("rivalPKDetails");
                                    //我的PK 火力值
                                    pkGiftNum = Integer.parseInt(left);
                                    //对方PK 火力值
                                    pkRightFireNum = Integer.parseInt(right);
                                    if (mPkAllProgressView != null) {
                                        mPkAllProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void getTotalFireNumFail(String error) {

                        }

                        @Override
                        public void complete() {

                        }
                    });
                }
                //获取PK的总礼物 火力值
                pkGetTotalFireNumHttp.getTotalFireHttp(pkOtherLiveUserId, mObjBean.getUserId());
                break;
            case 505:
                //显示PK开始前的倒数数字
                if (mIvAllPkZbTime != null) {
                    // Only 1 to 3 have images; any other pkStartNum keeps whichever digit was
                    // shown before.
                    switch (pkStartNum) {
                        case 1:
                            mIvAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_one);
                            break;
                        case 2:
                            mIvAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_two);
                            break;
                        case 3:
                            mIvAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_three);
                            break;
                    }
                }
                if (mRlAllPkTimeAll != null) {
                    mRlAllPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.setVisibility(View.VISIBLE);
                }
                AlphaAnimation alpha = new AlphaAnimation(0, 1);
                // 动画时间(ms)
                alpha.setDuration(1000);
                // 执行动画
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.startAnimation(alpha);
                }
                ScaleAnimation animation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//设置动画起始和结束大小
                animation.setDuration(1000);
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.startAnimation(animation);
                }
                break;
            //开始倒计时
            case 506:
                if (mRlAllPkTimeAll != null) {
                    mRlAllPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.setVisibility(View.GONE);
                    try {
                        mIvAllPkZbTime.clearAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Less than 2000 ms left counts as finished. The PK countdown is tried first, then
                // punishment, and if neither has more than two seconds left, 513 tears the PK
                // down. 513 sets both times to -1, so a later 506 also ends in 513.
                if (pkRemainingTime > 2000) {
                    if (mRlAllPkDjs != null) {
                        mRlAllPkDjs.setVisibility(View.VISIBLE);
                    }
                    startPKCountTime(pkRemainingTime);
                } else if (punishmentRemainingTime > 2000) {
                    if (mRlAllPkDjs != null) {
                        mRlAllPkDjs.setVisibility(View.VISIBLE);
                    }
                    startChengFaCountTime(punishmentRemainingTime);
                } else {
                    getHandler().sendEmptyMessage(513);
                }
                break;
            case 507:
                try {
                    if (pkHttpRequestRandom == null) {
                        pkHttpRequestRandom = new Random();
                    }
                    // msg.obj must be a Long holding milliseconds. A null or another type throws
                    // here, and the catch skips the whole tick, including the countdown text.
                    long remainingTime = (Long) msg.obj;
                    //每两秒随机延迟后请求一次主播实时PK积分
                    if (LKAppUtil.getInstance().getSecond(remainingTime) % 2 == 0) {
                        // nextInt(500) + 800 gives a delay of 800..1299 ms, which spreads the
                        // fire-value requests instead of firing them exactly on the tick.
                        int i = pkHttpRequestRandom.nextInt(500) + 800;
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(504), i);
                    }
                    if (LKAppUtil.getInstance().getSecond(remainingTime) % 5 == 0) {
                        //五秒请求一次PK数据前三 做列表更新...
                        int i = pkHttpRequestRandom.nextInt(1000) + 500;
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(514), i);
                    }
                    //每秒设置
                    if (mTvAllPkCountDown != null) {
                        String countDown = LKAppUtil.getInstance().getMinSecond(remainingTime);
                        mTvAllPkCountDown.setText("倒计时 " + countDown);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 508:
                //10秒之后若仍未收到服务器PK消息, 则查询火力值判定胜负
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isReceiverServerPKMessage) {
                            // The flag is set before the request, so a later run of this runnable
                            // skips and the local decision is made at most once until the flag is
                            // cleared.
                            isReceiverServerPKMessage = true;
                            if (isPKing && !TextUtils.isEmpty(pkOtherLiveUserId)) {
                                PKGetTotalFireNumHttpImpl totalFireNumHttp = new PKGetTotalFireNumHttpImpl(new PKGetTotalFireNumCallback() {
                                    @Override
                                    public void getTotalFireNumSuccess(String resp) {
                                        try {
                                            JSONObject object = new JSONObject(resp);
                                            if ("200".equals(object.optString("status"))) {
                                                JSONObject leftObj = object.optJSONObject("obj");
                                                String left = leftObj.optString("ownPKDetails");
                                                String right = leftObj.optString("rivalPKDetails");
                                                int l = Integer.parseInt(left);
                                                int r = Integer.parseInt(right);
                                                if (mPkAllProgressView != null) {
                                                    mPkAllProgressView.setRateWithAnim(l, r);
                                                }
                                                //己方火力高于对方
                                                if (l > r) {
                                                    // The 10 s already waited comes off the punishment
                                                    // time before its countdown starts, e.g. 60000 ms
                                                    // becomes 50000 ms. A draw leaves the time
                                                    // unchanged.
                                                    punishmentRemainingTime = punishmentRemainingTime - 10000L;
                                                    //左赢
                                                    getHandler().sendEmptyMessage(509);
                                                } else if (l < r) {
                                                    punishmentRemainingTime = punishmentRemainingTime - 10000L;
                                                    //右赢
                                                    getHandler().sendEmptyMessage(510);
                                                } else {
                                                    //平局
                                                    getHandler().sendEmptyMessage(511);
                                                }
                                            } else {
                                                // A non-200 status ends the PK outright instead of
                                                // picking a winner.
                                                getHandler().sendEmptyMessage(513);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void getTotalFireNumFail(String error) {

                                    }

                                    @Override
                                    public void complete() {

                                    }
                                });
                                totalFireNumHttp.getTotalFireHttp(pkOtherLiveUserId, mObjBean.getUserId());
                            }
                        }
                    }
                }, 10000);
                break;
            //PK左赢
            case 509:
                startChengFaCountTime(punishmentRemainingTime);
                setWinState(0);
                break;
            case 510:
                startChengFaCountTime(punishmentRemainingTime);
                setWinState(1);
                break;
            // A draw starts no punishment countdown. The result fades in over 1 s, then after a 1
            // s wait fades out over 2 s, and both views are hidden.
            case 511:
                if (mRlAllPkWinOrLoss != null) {
                    mRlAllPkWinOrLoss.setVisibility(View.VISIBLE);
                }
                if (mLlAllPkWinState != null) {
                    mLlAllPkWinState.setVisibility(View.GONE);
                }
                //平局直接显示隐藏
                if (mIvAllPkPjState != null) {
                    mIvAllPkPjState.setVisibility(View.VISIBLE);
                }
                AlphaAnimation alpha_ = new AlphaAnimation(0, 1);
                // 动画时间(ms)
                alpha_.setDuration(1000);
                // 执行动画
                if (mIvAllPkPjState != null) {
                    mIvAllPkPjState.startAnimation(alpha_);
                }
                try {
                    getHandler().postDelayed(() -> {
                        // 创建一个AlphaAnimation对象，从完全可见到完全不可见
                        AlphaAnimation myAnimation = new AlphaAnimation(1, 0);
                        // 动画时长
                        myAnimation.setDuration(2000);
                        if (mIvAllPkPjState != null) {
                            mIvAllPkPjState.startAnimation(myAnimation);
                        }
                        // 监听动画的播放状态
                        myAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // 动画开始
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // 动画结束
                                if (mIvAllPkPjState != null) {
                                    //隐藏
                                    mIvAllPkPjState.setVisibility(View.GONE);
                                }
                                if (mRlAllPkWinOrLoss != null) {
                                    mRlAllPkWinOrLoss.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                // 动画重复
                            }
                        });
                    }, 1000);
                } catch (Exception e) {
                    getHandler().sendEmptyMessage(513);
                    e.printStackTrace();
                }
                break;
            case 512:
                try {
                    long punishmentTime = (Long) msg.obj;
                    if (mTvAllPkCountDown != null) {
                        String countDown = LKAppUtil.getInstance().getMinSecond(punishmentTime);
                        mTvAllPkCountDown.setText("惩罚 " + countDown);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 513:
                //PK结束
                isPkAnimEnd = true;
                isPKing = false;
                isZhixing = true;
                // With the ids emptied, 498 skips its follow query until a new opponent is set.
                pkOtherLiveUserId = "";
                leftDetailPkId = "";
                rightPKDetailPkId = "";
                getHandler().sendEmptyMessage(51);
                getHandler().sendEmptyMessage(516);
                // A value of -1 means no PK or punishment time is left, so a later 506 goes
                // straight to the end path.
                pkRemainingTime = -1;
                punishmentRemainingTime = -1;
                stopChengFaCountTimer();
                stopPkCountTimer();
                pkGiftNum = 0;
                pkRightFireNum = 0;
                if (mRlAllTotalXin != null) {
                    RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) mRlAllTotalXin.getLayoutParams();
                    marginParam.topMargin = LKScreenUtil.dp2px(15);
                    mRlAllTotalXin.setLayoutParams(marginParam);
                }
                if (txvAapSPullStream != null) {
                    RelativeLayout.LayoutParams marginParam = (RelativeLayout.LayoutParams) txvAapSPullStream.getLayoutParams();
                    marginParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    marginParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    marginParam.topMargin = LKScreenUtil.dp2px(0);
                    txvAapSPullStream.setLayoutParams(marginParam);
                }
                //结束隐藏进度条 更新剩余时间和左右火力值
                if (mRlAllPkAll != null) {
                    mRlAllPkAll.setVisibility(View.GONE);
                }
                if (mClearScreenHelper != null && mPkAllProgressView != null) {
                    mClearScreenHelper.unbind(mPkAllProgressView);
                }
                //隐藏关注对方主播
                if (mLlAllPkGuanZhuOther != null) {
                    mLlAllPkGuanZhuOther.setVisibility(View.GONE);
                }
                //更新进度条
                if (mPkAllProgressView != null) {
                    mPkAllProgressView.setRateWithAnim(0, 0);
                }
                //隐藏PK倒计时
                if (mRlAllPkTimeAll != null) {
                    mRlAllPkTimeAll.setVisibility(View.GONE);
                }
                //隐藏PK惩罚时间 设置内容
                if (mRlAllPkDjs != null) {
                    mRlAllPkDjs.setVisibility(View.GONE);
                }
                if (mIvAllPkZbTime != null) {
                    mIvAllPkZbTime.setVisibility(View.GONE);
                }
                if (mRlAllPkWinOrLoss != null) {
                    mRlAllPkWinOrLoss.setVisibility(View.GONE);
                }
                if (mRlAllPkGift != null) {
                    mRlAllPkGift.setVisibility(View.GONE);
                    if (mClearScreenHelper != null) {
                        //解绑
                        mClearScreenHelper.unbind(mPkAllLeftGift);
                        mClearScreenHelper.unbind(mPkAllRightGift);
                    }
                }
                if (otherHeadBitmap != null) {
                    // A recycled bitmap cannot be drawn again. The field is cleared because 501
                    // passes whatever it holds to the start animation.
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                break;
            case 514:
                // The client and its callback are built once and reused. Each 514 sends a fresh
                // request with the ids current at send time, including empty ones after 513.
                if (pkGetRewardTopHttp == null) {
                    pkGetRewardTopHttp = new PKGetRewardTopHttpImpl(new PKGetRewardTopHttpCallback() {
                        @Override
                        public void getRewardTopSuccess(String resp) {
                            PKTopThreeObj obj = null;
                            try {
                                // Malformed JSON leaves obj null, and the gift views keep their
                                // current images.
                                obj = new Gson().fromJson(resp, PKTopThreeObj.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (obj != null && "200".equals(obj.getStatus())) {
                                PKTopThreeObj.GiftThreeObj giftThreeObj = obj.getObj();
                                if (giftThreeObj != null) {
                                    if (mPkAllLeftGift != null) {
                                        mPkAllLeftGift.addShopImgView(giftThreeObj.getListTop3());
                                    }
                                    if (mPkAllRightGift != null) {
                                        mPkAllRightGift.addShopImgView(giftThreeObj.getOpponenListTop3());
                                    }
                                }
                            }
                        }

                        @Override
                        public void getRewardTopFail(String error) {

                        }

                        @Override
                        public void complete() {

                        }
                    });
                }
                //请求PK礼物前三
                pkGetRewardTopHttp.getPKRewardTop3(rightPKDetailPkId, leftDetailPkId);
                break;
            case 516:
                //已关注 隐藏关注对方主播
                if (mLlAllPkGuanZhuOther != null) {
                    mLlAllPkGuanZhuOther.setVisibility(View.GONE);
                }
                break;
            case 517:
                if (mLlAllPkGuanZhuOther != null) {
                    mLlAllPkGuanZhuOther.setVisibility(View.VISIBLE);
                }
                if (mTvAllPkZhuBoNick != null) {
                    mTvAllPkZhuBoNick.setText(pkOtherLiveUserName);
                }
                break;
            case 600:
                //跳转商城
                if (!TextUtils.isEmpty(shopId)) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("sellerid", shopId);
                    startActivity(intent);
                }
                break;
            case 601:
                getZhuBoTuiJianGoods();
                break;
            case 602:
                if (mIvAllLiveOperation != null) {
                    mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_zb_shop);
                }
                break;
            //跳转主播详情页
            case 603:
                Intent intent = new Intent();
                intent.setClass(getActivity(), TeacherDetailActivity.class);
                intent.putExtra(Extra.USER_ID, mObjBean.getUserId());
                startActivity(intent);
                break;
            case 150:
                //代表进入教育版
                if (isEducation) {
                    if (ivAllEduPhb != null) {
                        ivAllEduPhb.setVisibility(View.VISIBLE);
                    }
                    if (ivAllEduJq != null) {
                        ivAllEduJq.setVisibility(View.VISIBLE);
                    }
                    if (mRlAllMsg != null) {
                        mRlAllMsg.setVisibility(View.GONE);
                    }
                    if (ivAllMsgEducation != null) {
                        ivAllMsgEducation.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mRlAllMsg != null) {
                        mRlAllMsg.setVisibility(View.VISIBLE);
                    }
                    if (mRlAllMsg != null) {
                        mRlAllMsg.setVisibility(View.VISIBLE);
                    }
                    if (ivAllMsgEducation != null) {
                        ivAllMsgEducation.setVisibility(View.GONE);
                    }
                }
                break;
            case 200:
                // Runs only once both the video playback and the PK animation have finished.
                if (playVideoComplete && isPkAnimEnd) {
                    setGuiZu_();
                }
                break;
            default:
                break;
        }
    }
}
