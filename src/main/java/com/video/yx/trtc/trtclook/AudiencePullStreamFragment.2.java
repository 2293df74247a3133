package com.video.yx.trtc.trtclook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.util.LKImageUtil;
import com.video.yx.newlive.weight.AlphaListView;
import com.video.yx.newlive.weight.AlphaRecyclerView;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.slide.ClearScreenHelper;
import com.video.yx.newlive.weight.slide.IClearEvent;
import com.video.yx.newlive.weight.slide.RelativeRootView;
import com.video.yx.trtc.ScrollMoreLiveActivity;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.adapter.LiveListAdapter;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.adapter.LivingTrtcUserAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.GetDanMuSendMoneyCallback;
import com.video.yx.trtc.callback.LiveRoomOperationInterface;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.impl.Audienceimpl;
import com.video.yx.trtc.impl.GetDanMuSendMoneyImpl;
import com.video.yx.trtc.impl.MatchRankHttpImpl;
import com.video.yx.trtc.impl.RedPacketExistHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.ToastUtils;
import java.util.ArrayList;
import java.util.List;

import lib.homhomlib.view2.DivergeView;

public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener,
        CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback,
        AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener,
        LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback,
        LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click,
        RedPacketExistCallback {
    @BindView(R.id.live_recycler)
    RecyclerView live_recycler;
    @BindView(R.id.txv_aapS_pullStream)
    TXCloudVideoView txvAapSPullStream;
    @BindView(R.id.ll_all_zhuBoInfo)
    LinearLayout mLlAllZhuBoInfo;
    @BindView(R.id.ll_all_recyclerView)
    AlphaRecyclerView mLlAllRecyclerView; //观众头像的recyclerView
    @BindView(R.id.ll_all_huoDou)
    LinearLayout mLlAllHuoDou;
    @BindView(R.id.dv_all_like)
    DivergeView mDvAllLike;
    @BindView(R.id.ll_all_operation)
    LinearLayout mLlAllOperation;
    @BindView(R.id.rl_all_recycleAll)
    RelativeLayout mRlAllRecycleAll;
    @BindView(R.id.ll_all_gunDongAll)
    LinearLayout mLlAllGunDongAll;
    @BindView(R.id.rl_all_totalXin)
    RelativeLayout mRlAllTotalXin;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_all_newMsg)
    LinearLayout llAllNewMsg;
    @BindView(R.id.lv_all_listView)
    AlphaListView lvAllListView;
    @BindView(R.id.hognbaoimg)
    TextView hongbaoimg;
    @BindView(R.id.rl_all_pk_all)
    RelativeLayout mRlAllPkAll;            //pk动画

    @BindView(R.id.rl_all_zhiBoAll)
    RelativeRootView mRlAllZhiBoAll;       //总的直播的rl布局
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private TXLivePlayer mLivePlayer;
    public Audienceimpl mAudienceimpl;
    private String roomType = "";
    private LiveListAdapter adapter;
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    private LivingTrtcUserAdapter listAdapter;
    private ChatManager mChatManager;
    private GlobalGroupChatManager mGlobalGroupCM;
    private LivePersonInfoDialog mPersonInfoDialog;
    private int roomAdmin;


    private boolean cleanScreen = false;
    private String danMuMoney = "10.00";
    private boolean msgScore = false;//记录消息列表上滑状态
    private RoomListInfo.ObjBean mObjBean;
    private LiveMsgNewAdapter msgAdapter;
    private boolean isAttendZhubo = false;//是否关注主播
    private int countMsg = 0;//记录未读的新消息数目
    private boolean isBootom = true;//是否滑动到底部
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    private boolean isPKing = false;                     //是否正在pk
    private Bitmap myselfHeadBitmap = null;          //头像bitmap对象

    private int x;                                      //mRlAllRecycleAll所在位置的坐标
    private int y;                                      //mRlAllRecycleAll所在位置的坐标
    private ClearScreenHelper mClearScreenHelper;
    private boolean isPkAnimEnd = false;                //pk动画是否结束
    private List<RoomListInfo.ObjBean> mList = new ArrayList<>();
    private boolean playVideoComplete = false;
    private boolean firstShouChong = true;
    private boolean isEducation = false;                //是否是教育直播间

    @Override
    protected void initView() {
        // The fragment must be created with an "infor" argument, because mObjBean is dereferenced
        // immediately. The pull URL and the mute or kick check are both keyed on the room id.
        mObjBean = (RoomListInfo.ObjBean) getArguments().getSerializable("infor");
        mAudienceimpl = new Audienceimpl(this);
        mAudienceimpl.getPullLiveUrl(mObjBean.getId());
        //观众是否被禁言或者下线
        mAudienceimpl.checkAudienceIsShutupOrOutLive(mObjBean.getId());
        mChatManager = ChatManager.getInstance();
        mGlobalGroupCM = GlobalGroupChatManager.getInstance();
        // This fragment is registered as the listener on the shared instances returned by
        // getInstance.
        mChatManager.setMesssageListener(this);
        mGlobalGroupCM.setGlobalMsgListener(this);
        //创建player对象
        mLivePlayer = new TXLivePlayer(getActivity());
        //关联player对象与界面view
        mLivePlayer.setPlayerView(txvAapSPullStream);
        mLivePlayer.setRenderMode(0);//0是铺满全屏
        getPayTypeHttp();
        //播放事件监听
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // On this event the host is given the record id first. Then both flags are reset,
                // the player is stopped with its last frame cleared, and the activity is closed.
                // pullLiveFail is skipped when no host interface has been set.
                if (i == -2301) {
                    //网络原因退出直播间
                    if (liveRoomOperationInterface != null) {
                        liveRoomOperationInterface.pullLiveFail(mObjBean.getRecordId());
                    }
                    playVideoComplete = false;
                    isPkAnimEnd = true;            //pk动画结束

                    ToastUtils.showShort("网络异常,自动退出");
                    if (mLivePlayer != null) {
                        mLivePlayer.stopPlay(true); //true清除最后一帧
                    }
                    finishCurrentActivity();
                } else if (i == 2009) {
                    if (firstShouChong) {
                        firstShouChong = false;
                        //获取充值状态
                        getChargeStatus();
                    }
                    new RedPacketExistHttpImpl(AudiencePullStreamFragment.this).redPacketExistHttp(mObjBean.getRecordId());

                    if (liveRoomOperationInterface != null) {
                        liveRoomOperationInterface.pullLiveSuccess();
                    }
                    // Missing keys read as 0. A bundle without a size therefore never matches the
                    // exact size test below and goes to the else branch.
                    int width = bundle.getInt("EVT_PARAM1", 0);
                    int height = bundle.getInt("EVT_PARAM2", 0);
                    Log.e("trtc_debug", "width-----==" + width);
                    Log.e("trtc_debug", "height----==" + height);
                    // Only an exact 368 wide by 640 high size takes this branch. Any other size,
                    // including the rotated 640 by 368 or a missing 0 by 0, sends message 500 and
                    // sets isPkAnimEnd to false. In this branch, message 513 is sent only when the
                    // PK layout is already visible.
                    if (height == 640 && width == 368) {
                        playVideoComplete = true;
                        isPkAnimEnd = true;      //pk动画结束
                        getHandler().sendEmptyMessage(200);
                        if (mRlAllPkAll != null && mRlAllPkAll.getVisibility() == View.VISIBLE) {
                            //pk布局可见
                            getHandler().sendEmptyMessage(513);
                        }
                    } else {
                        playVideoComplete = true;
                        isPkAnimEnd = false;
                        getHandler().sendEmptyMessage(500);

                    }
                    // The same mode 0 set at creation is applied again after every size event.
                    mLivePlayer.setRenderMode(0);
                }

            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        //初始化聊天
        msgAdapter = new LiveMsgNewAdapter(getActivity(), msgList);
        lvAllListView.setAdapter(msgAdapter);
        lvAllListView.setVerticalFadingEdgeEnabled(true);
        lvAllListView.setFadingEdgeLength(130);
        // The footer is added as not selectable, so it takes no item clicks. Click positions
        // therefore stay inside msgList. tvAllEnterRoom lives in this footer view.
        View view1 = View.inflate(mContext, R.layout.fragment_msg_footer, null);
        tvAllEnterRoom = view1.findViewById(R.id.tv_all_enter_room);
        lvAllListView.addFooterView(view1, null, false);
        initAudienceRecy();
        countLgGift();
        try {
            // The load is asynchronous and tied to the application context rather than this
            // fragment. myselfHeadBitmap stays null until it finishes, then holds the circle
            // cropped avatar.
            Glide.with(APP.getContext()).load(mObjBean.getPhoto()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    myselfHeadBitmap = LKImageUtil.drawable2Bitmap(resource);
                    myselfHeadBitmap = LKImageUtil.createCircleBitmap(myselfHeadBitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRecycler();
        getDanMuMoney();

    }

    /**
     * 获取弹幕金额
     */
    private void getDanMuMoney() {
        new GetDanMuSendMoneyImpl(new GetDanMuSendMoneyCallback() {
            @Override
            public void getDanMuMoney(String danMuMoney) {
                // Overwrites the "10.00" default once the request answers. Until then the field
                // holds the default.
                AudiencePullStreamFragment.this.danMuMoney = danMuMoney;
            }
        }).getDanMuMoneyHttp();
    }


    private void initRecycler() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Two column vertical grid with gap handling off. Span assignments are cleared on every
        // scroll state change, so the layout recomputes which column each item uses.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                manager.invalidateSpanAssignments();
            }
        };
        live_recycler.addOnScrollListener(onScrollListener);
        live_recycler.setLayoutManager(manager);
        adapter = new LiveListAdapter(mList, getActivity());
        live_recycler.setAdapter(adapter);
        // Only a logged in user moves on. A list of exactly one room opens the single room
        // activity, otherwise the scrolling one. The tapped room goes by position and as the whole
        // object, and this activity is finished right after the start call.
        adapter.setOnItemClickListener((view, position) -> {
            if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                Intent intent = new Intent();
                if (mList.size() == 1) {
                    intent.setClass(getActivity(), ScrollSingleLiveActivity.class);
                } else {
                    intent.setClass(getActivity(), ScrollMoreLiveActivity.class);
                }
                intent.putExtra("typeId", roomType);
                intent.putExtra("position", position);
                intent.putExtra("liveId", mList.get(position).getId());
                intent.putExtra("infor", mList.get(position));
                startActivityForResult(intent, 100);
                finishCurrentActivity();
            } else {
                LoginUtils.showLogin(getActivity());
            }

        });
        mAudienceimpl.getLiveType(0);
    }

    public void setLiveType(String liveType) {
        // Only the exact string "3" marks an education room. Null or any other value clears the
        // flag.
        if ("3".equals(liveType)) {
            isEducation = true;
        } else {
            isEducation = false;
        }
    }

    public void setRoomFailInterface(LiveRoomOperationInterface liveRoomOperationInterface) {
        this.liveRoomOperationInterface = liveRoomOperationInterface;
    }

    /**
     * 观众列表
     */
    private void initAudienceRecy() {
        listAdapter = new LivingTrtcUserAdapter(audienceList, getActivity());
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLlAllRecyclerView.setLayoutManager(manager1);
        mLlAllRecyclerView.setAdapter(listAdapter);
        mLlAllRecyclerView.setHorizontalFadingEdgeEnabled(true);
        mLlAllRecyclerView.setFadingEdgeLength(100);
        // isAttendZhubo is cleared on every tap. A tap while the info dialog is showing is
        // ignored, so at most one such dialog is open at a time.
        listAdapter.setOnItemClickListener((view, position) -> {
            isAttendZhubo = false;
            if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
                return;
            }
            mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, audienceList.get(position).getId(), mObjBean.getId(), mObjBean.getRecordId(), audienceList.get(position).getNickname(), false, roomAdmin);
            mPersonInfoDialog.setHandler(getHandler(), mObjBean.getUserId());
            mPersonInfoDialog.setCallBack(this::callta);
            mPersonInfoDialog.setClick(this);
            mPersonInfoDialog.setZhubo(false);
            mPersonInfoDialog.setCallLianMai(null);
            mPersonInfoDialog.showDialog();

        });
    }

    /**
     * 结束当前的activity
     */
    private void finishCurrentActivity() {

        // A detached fragment or a destroyed activity returns here. In that case the education
        // rank request is not sent either. For an education room the request goes out with "1"
        // before finish.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (isEducation) {
            new MatchRankHttpImpl().matchRankHttp(mObjBean.getRecordId(), "1");
        }
        getActivity().finish();
    }

    @Override
    protected void initListener() {

        // The helper hides and restores the bound views. cleanScreen mirrors that state through
        // the two callbacks.
        mClearScreenHelper = new ClearScreenHelper(getActivity(), mRlAllZhiBoAll);
        mClearScreenHelper.bind(mLlAllZhuBoInfo, mLlAllHuoDou, mDvAllLike, mLlAllOperation, mRlAllRecycleAll, llAllNewMsg, mLlAllGunDongAll, mRlAllTotalXin, hongbaoimg, tvMore);
        mClearScreenHelper.setIClearEvent(new IClearEvent() {

            @Override
            public void onClearEnd() {
                cleanScreen = true;
            }

            @Override
            public void onRecovery() {
                cleanScreen = false;
            }
        });
        addLike();
        setdonghuaonclick();
        //聊天listview滚动监听
        lvAllListView
                .setOnScrollListener(new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Both idle and touch scrolling reset the unread count and hide the new
                        // message bar. msgScore ends up false only when scrolling stops at the
                        // bottom edge. A finger touch always sets it to true.
                        switch (scrollState) {
                            case SCROLL_STATE_IDLE: // 当屏幕停止滚动
                                if (llAllNewMsg != null) {
                                    countMsg = 0;
                                    llAllNewMsg.setVisibility(View.GONE);
                                }
                                if (isListViewReachBottomEdge(view)) {
                                    msgScore = false;
                                } else {
                                    msgScore = true;
                                }
                                break;

                            case SCROLL_STATE_TOUCH_SCROLL:// 手指触动屏幕
                                if (llAllNewMsg != null) {
                                    countMsg = 0;
                                    llAllNewMsg.setVisibility(View.GONE);
                                }
                                msgScore = true;
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem,
                                         int visibleItemCount, int totalItemCount) {
                        // isBootom changes only while the last item is in view. It becomes true
                        // only when that item's bottom exactly equals the list height. While the
                        // last item is off screen the flag keeps its previous value.
                        if (firstVisibleItem + visibleItemCount == totalItemCount) {
                            View lastVisibleItemView = lvAllListView
                                    .getChildAt(lvAllListView.getChildCount() - 1);
                            if (lastVisibleItemView != null
                                    && lastVisibleItemView.getBottom() == lvAllListView
                                    .getHeight()) {
                                isBootom = true;
                            } else {
                                isBootom = false;
                            }
                        }
                    }
                });
        //聊天列表项点击事件
        if (lvAllListView != null) {
            try {
                lvAllListView.setOnItemClickListener((parent, view, position, id) -> {
                    //弹框个人消息
                    if (msgList.get(position).getUser() != null && !TextUtils.isEmpty(msgList.get(position).getUser().getUserId())) {
                        if (msgList.get(position).getLiveMsgType() == 7) {
                            if (TextUtils.equals(msgList.get(position).getUser().getUserId(), AccountUtils.getUerId())) {
                                //点击自己
                                showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), false, false, 0);
                            } else {
                                if (TextUtils.equals(msgList.get(position).getUser().getUserId(), mObjBean.getUserId())) {
                                    //点击主播
                                    showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), false, false, 0);
                                } else {
                                    showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), false, false, roomAdmin);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mRlAllRecycleAll != null) {
            // The position is captured once, on the first layout pass. Later layout changes leave
            // x and y untouched. isFirstLayout is a field initialised to true at construction, so
            // its later declaration does not matter here.
            mRlAllRecycleAll.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (mRlAllRecycleAll != null) {
                    try {
                        if (isFirstLayout) {
                            x = (int) mRlAllRecycleAll.getX();
                            y = (int) mRlAllRecycleAll.getY();
                            isFirstLayout = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    private int softInputHeight; //软键盘高度

    public void openKeyBoard(int keyBoardHeight) {
        // While isPKing is set, the keyboard height is not stored and message 50 is not sent.
        // closeKeyBoard always sends 51.
        if (isPKing) {
            return;
        }
        this.softInputHeight = keyBoardHeight;
        getHandler().sendEmptyMessage(50);
    }

    public void closeKeyBoard() {
        getHandler().sendEmptyMessage(51);
    }


    private boolean isFirstLayout = true;

    private TextView tvAllEnterRoom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ButterKnife fields stay null until this bind call on the view returned by the
        // superclass.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

}
