package com.video.yx.trtc.trtclook;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.greendao.LivelistDaoUtil;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.rtmp.TXLivePlayer;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentLive;
import com.video.yx.newlive.util.FastBlurUtil;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.adapter.LiveClassAdapter;
import com.video.yx.trtc.adapter.LiveListAdapter;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.CheckPwdInfo;
import com.video.yx.trtc.bean.LiveBannerInfo;
import com.video.yx.trtc.bean.LiveType;
import com.video.yx.trtc.bean.PullLiveInfo;
import com.video.yx.trtc.bean.RoomstatusInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.LiveRoomOperationInterface;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.AudienceListHttpImpl;
import com.video.yx.trtc.impl.Audienceimpl;
import com.video.yx.trtc.impl.MatchRankHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Audience side of a live room. Entry is gated by room status and payment or password, then the
 * anchor's FLV stream plays and the chat group is joined. The same fragment also fills a room list
 * with category tabs and refresh or load-more.
 */
public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener,
        CommentDailog.SendBackListener,
        TRTCGiftDialog.SendCallBack,
        ChatManager.OnMessageCallback,
        AudienceCallback,
        AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener,
        LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback,
        LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView,
        LivePersonInfoDialog.Click, RedPacketExistCallback {
    @BindView(R.id.rl_all_recycleAll)
    RelativeLayout mRlAllRecycleAll;
    @BindView(R.id.civ_all_head)
    CircleImageView mCivAllHead;
    @BindView(R.id.tv_all_zbNick)
    CustomBoldTextView mTvAllZbNick;
    @BindView(R.id.tv_all_more)
    CustomBoldTextView mTvAllMore;
    @BindView(R.id.tv_all_roomNo)
    CustomBoldTextView mTvAllRoomNo;
    @BindView(R.id.tv_all_likeNum)
    CustomBoldTextView mTvAllLikeNum;

    @BindView(R.id.rl_all_ffPayInfo)
    RelativeLayout mRlAllFfPayInfo;
    @BindView(R.id.iv_all_liveOperation)
    ImageView mIvAllLiveOperation;
    /*付费直播*/
    @BindView(R.id.iv_all_ffZhuBoHead)
    ImageView mIvAllFfZhuBoHead;
    @BindView(R.id.tv_all_ffZhuBoNick)
    TextView mTvAllFfZhuBoNick;
    @BindView(R.id.et_all_ffInputPsd)
    EditText mEtAllFfInputPsd;
    @BindView(R.id.tv_all_ffPayHuoDou)
    TextView mTvAllFfPayHuoDou;
    @BindView(R.id.class_recycler)
    RecyclerView class_recycler;
    @BindView(R.id.empty_rel)
    RelativeLayout empty_rel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String shopId;
    private LiveListAdapter adapter;
    private int page = 1;
    /**
     * Category value sent with room list requests. An empty value selects the recommended tab.
     */
    private String roomType = "";
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    private LiveMsgNewAdapter msgAdapter;
    private TXLivePlayer mLivePlayer;
    private int mLiveType;
    private int roomAdmin;
    //是否超级管理员
    private int superManager;
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    private int upgradeLevel;
    private List<RoomListInfo.ObjBean> mList = new ArrayList<>();
    /**
     * Room numbers already shown since the last refresh. Used to drop duplicates across pages.
     */
    private Set mSetList = new HashSet<>();

    private String mGroupid;
    private String mLiveUrl;
    private RoomListInfo.ObjBean mObjBean;
    private int likeNum;
    private int tfOpeanGroup;
    public Audienceimpl mAudienceimpl;
    Bitmap mBitmap;

    private boolean isEducation = false; //是否是机构通道
    private boolean shopShow = false;//是否显示店铺
    private boolean linkShow = false;//是否显示外链

    //商品列表
    private List<GoodsList.ObjBean> list = new ArrayList<GoodsList.ObjBean>();

    /**
     * Reached after the password check passes. It hides the pay panel and runs the same start-up
     * as a free room: audience count, fire total, header, FLV playback if a URL is known, then
     * joining the group.
     */
    @Override
    public void checkPwd(CheckPwdInfo.ObjBean objBean) {
        if (mRlAllFfPayInfo != null) {
            //关闭隐藏密码框
            mRlAllFfPayInfo.setVisibility(View.GONE);
        }
        if (mObjBean != null) {
            AudienceListHttpImpl audienceListHttpImpl = new AudienceListHttpImpl(this);
            audienceListHttpImpl.getAudienceAmount(mObjBean.getRecordId(), mObjBean.getId());
            audienceListHttpImpl.getLiveTotalFire(mObjBean.getRecordId());
            GlideUtil.setImgUrl(getActivity(), mObjBean.getPhoto(), R.mipmap.live_img, mCivAllHead);
            mTvAllZbNick.setText(mObjBean.getNickName());
            mTvAllRoomNo.setText(mObjBean.getRoomNo());
            if (!TextUtils.isEmpty(mLiveUrl)) {
                mLivePlayer.startPlay(mLiveUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
            }
        }
        joinGroup();
    }

    @Override
    public void quitRoom() {
        //退群之前提出观众消息
        sendMsg(MsgType.ENUM_EXIT_LIVE_ROOM.getValue(), "观众退出直播间", false, 0,false);
    }

    @Override
    public void PullLiveUrl(PullLiveInfo.ObjBean data) {
        // The record id must be set before getLoveGroupCount and the match rank request, which
        // both read it from mObjBean.
        if (data == null) return;
        mObjBean.setRecordId(data.getLiveRecId());
        getLoveGroupCount();
        // Room type 3 is the organisation channel. It always shows the shop icon and later hides
        // the message list.
        if (3 == data.getLiveRoomType()) {//机构
            isEducation = true;
            new MatchRankHttpImpl().matchRankHttp(mObjBean.getRecordId(),"0");
        } else {
            isEducation = false;
        }

        shopId = data.getShopId();
        if(1==data.getTfGoods()){
            linkShow = true;
        }else {
            linkShow = false;
        }
        if (data.getSellerShow() == 1) {
            shopShow = true;
            this.shopId =data.getShopId();
        } else {
            shopShow = false;
        }
        if (isEducation) {
            if (mIvAllLiveOperation != null) {
                mIvAllLiveOperation.setVisibility(View.VISIBLE);
                mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_zb_shop);
            }
        }else {
            // Icon priority outside the organisation channel: link and shop together use the shop
            // icon, link alone uses the external link icon, shop alone uses its own icon, and with
            // neither the button is hidden.
            if(linkShow&&shopShow){
                if (mIvAllLiveOperation != null) {
                    mIvAllLiveOperation.setVisibility(View.VISIBLE);
                    mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_zb_shop);
                }
            }else if(linkShow){
                if (mIvAllLiveOperation != null) {
                    mIvAllLiveOperation.setVisibility(View.VISIBLE);
                    mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_wailian);
                }
            }else if(shopShow){
            if (mIvAllLiveOperation != null) {
                mIvAllLiveOperation.setVisibility(View.VISIBLE);
                mIvAllLiveOperation.setImageResource(R.mipmap.icon_liv_chuc);
                }
            }else {
                if (mIvAllLiveOperation != null) {
                    mIvAllLiveOperation.setVisibility(View.GONE);
                }
            }
        }

        // The global group id is only overwritten when the response carries one, so an empty value
        // keeps the previous group.
        if (!TextUtils.isEmpty(data.getSuperGroupId())) {
            Constant.BIG_GROUP = data.getSuperGroupId();
        }
        /*判断能否禁言踢人*/
        roomAdmin = data.getTfManager();
        /*是否是超级管理*/
        superManager = Integer.valueOf(data.getTfSuperManager());
        upgradeLevel = data.getUpgradeLevel();

        mGroupid = data.getGroupId();

        //流地址，进入房间
        mLiveUrl = data.getAnchPushUrlFlv();
        //点赞数量
        likeNum = data.getLikeNum();
        tfOpeanGroup = data.getTfOpeanGroup();


        // The count is turned into a String first, because TextView.setText(int) would treat the
        // number as a resource id.
        mTvAllLikeNum.setText("" + likeNum);
        try {
            List<String> contentlist = data.getContent();
            for (int i = 0; i < contentlist.size(); i++) {
                ChatMesInfo chatMesInfo = new ChatMesInfo();
                // Message type 100 marks the notice lines. Notices go in before patrol lines, both
                // after any messages already in the list.
                chatMesInfo.setLiveMsgType(100);
                chatMesInfo.setContent(contentlist.get(i));
                msgList.add(chatMesInfo);
            }
            //巡查消息
            List<String> patrolContentList = data.getPatrolContentList();
            if (patrolContentList != null && patrolContentList.size() > 0) {
                for (int i = 0; i < patrolContentList.size(); i++) {
                    ChatMesInfo chatMesInfo = new ChatMesInfo();
                    chatMesInfo.setLiveMsgType(100);
                    chatMesInfo.setContent(patrolContentList.get(i));
                    msgList.add(chatMesInfo);
                }
            }
            // If getContent() returns null, the exception is caught here. The patrol lines and
            // this adapter refresh are then skipped, but initOtherData still runs.
            msgAdapter.notifyDataSetChanged();
            if (isEducation) {
                if (mRlAllRecycleAll != null) {
                    mRlAllRecycleAll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The follow state lookup needs mObjBean's user id, so it runs only after the room data
        // has been applied.
        initOtherData();
    }

    @Override
    public void PullLiveUrlError() {
        // The failure is reported with the record id before the player stops and the screen
        // closes. stopPlay(true) also clears the last video frame.
        if (liveRoomOperationInterface != null && mObjBean != null) {
            liveRoomOperationInterface.pullLiveFail(mObjBean.getRecordId());
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        finishCurrentActivity();

    }

    private FollowPresentLive followPresent;

    private void initOtherData() {
        try {
            followPresent = new FollowPresentLive(this);
            getFollowState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFollowState() {
        Map<String, Object> map = new HashMap<>();
        // The request compares the current user with the anchor under the keys myUserId and
        // attentionerId.
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", mObjBean.getUserId());
        // followPresent stays null if creating it failed in initOtherData. In that case no follow
        // request is sent.
        if (followPresent != null) {
            followPresent.isFocus(RequestUtil.getRequestData(map));
        }
    }

    @Override
    public void checkShutup(int code) {
        // Both 200 and 2021005 go on to the room status check. Any other code closes the activity.
        if (code == 200 || code == 2021005) {
            if (mAudienceimpl != null) {
                mAudienceimpl.getTfLiveRoomStatus(mObjBean.getId());
            }
        } else {
            finishCurrentActivity();
        }
    }


    @Override
    public void checkMoney(RoomstatusInfo.ObjBean data) {
        // The record id from the status response is stored before the switch, because the audience
        // count and fire total requests below read it from mObjBean.
        mObjBean.setRecordId(String.valueOf(data.getLiveRecId()));
        mLiveType = data.getLiveType();
        //支付状态 1 已经支付
        int IsPass = data.getIsPass();
        // Live types are 0 free, 1 pay per entry, 2 password, 3 password plus pay. A paid type
        // with IsPass 1 takes the same start-up path as a free room. Any other type value leaves
        // the screen unchanged.
        switch (mLiveType) {
            case 0://免费直播
                mRlAllFfPayInfo.setVisibility(View.GONE);
                if (mObjBean != null) {
                    AudienceListHttpImpl audienceListHttpImpl = new AudienceListHttpImpl(this);
                    audienceListHttpImpl.getAudienceAmount(mObjBean.getRecordId(), mObjBean.getId());
                    audienceListHttpImpl.getLiveTotalFire(mObjBean.getRecordId());
                    GlideUtil.setImgUrl(getActivity(), mObjBean.getPhoto(), R.mipmap.live_img, mCivAllHead);
                    mTvAllZbNick.setText(mObjBean.getNickName());
                    mTvAllRoomNo.setText(mObjBean.getRoomNo());
                    if (!TextUtils.isEmpty(mLiveUrl)) {
                        mLivePlayer.startPlay(mLiveUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                    }
                }
                joinGroup();
                break;
            case 1://按次收费
            case 2://密码收费
            case 3://密码按次收费
                if (IsPass == 1) {//已经支付
                    mRlAllFfPayInfo.setVisibility(View.GONE);
                    if (mObjBean != null) {
                        AudienceListHttpImpl audienceListHttpImpl = new AudienceListHttpImpl(this);
                        audienceListHttpImpl.getAudienceAmount(mObjBean.getRecordId(), mObjBean.getId());
                        audienceListHttpImpl.getLiveTotalFire(mObjBean.getRecordId());
                        GlideUtil.setImgUrl(getActivity(), mObjBean.getPhoto(), R.mipmap.live_img, mCivAllHead);
                        mTvAllZbNick.setText(mObjBean.getNickName());
                        mTvAllRoomNo.setText(mObjBean.getRoomNo());
                        if (!TextUtils.isEmpty(mLiveUrl)) {
                            mLivePlayer.startPlay(mLiveUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                        }
                    }
                    joinGroup();
                } else {
                    //没有支付
                    GlideUtil.setImgUrl(getActivity(), mObjBean.getPhoto(), R.mipmap.live_img, mIvAllFfZhuBoHead);
                    mTvAllFfZhuBoNick.setText(mObjBean.getNickName());
                    if (mRlAllFfPayInfo != null) {
                        mRlAllFfPayInfo.setVisibility(View.VISIBLE);
                    }
                    if (liveRoomOperationInterface != null) {
                        liveRoomOperationInterface.closeWaitingAnim();
                    }
                    // The cover image is fetched on a worker thread, and the blur is posted back
                    // through the fragment handler 200 ms later.
                    new Thread(() -> {
                        mBitmap = FastBlurUtil.GetUrlBitmap(mObjBean.getPhoto(), 0);
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FastBlurUtil.with(getActivity())
                                        .setBitmap(mBitmap)
                                        .setRadius(10)
                                        .setBlurCallBack(new FastBlurUtil.BlurCallBack() {
                                            @Override
                                            public void getBitmap(Bitmap bitmap) {
                                            }
                                        }).blur();
                            }
                        }, 200);
                    }).start();
                    // Type 1 shows only the price line, type 2 only the password field, and type 3
                    // both.
                    switch (mLiveType) {
                        case 1://按次
                            mEtAllFfInputPsd.setVisibility(View.GONE);
                            mTvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                            mTvAllFfPayHuoDou.setText("进入该直播间需支付：" + data.getLiveMoney() + "书币");
                            break;
                        case 2://密码
                            mEtAllFfInputPsd.setVisibility(View.VISIBLE);
                            mTvAllFfPayHuoDou.setVisibility(View.GONE);
                            break;
                        case 3://密码按次
                            mEtAllFfInputPsd.setVisibility(View.VISIBLE);
                            mTvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                            mTvAllFfPayHuoDou.setText("进入该直播间需支付：" + data.getLiveMoney() + "书币");
                            break;
                    }

                }
                break;
        }

    }

    @Override
    public void addLike(int num) {
        sendMsg(MsgType.ENUM_TAKE_HEART.getValue(), APP.getContext().getString(R.string.str_adapter_dl_room), false, 0,false);
    }

    @Override
    public void getLivelist(List<RoomListInfo.ObjBean> data, int type) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Type 1 is a refresh. It replaces the list, while other types append to it.
        if (type == 1) {//刷新数据
            empty_rel.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
            refreshLayout.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
            mList.clear();
            // The seen-room set is cleared together with the list, so duplicates are only filtered
            // within one refresh cycle.
            mSetList.clear();
            try {
                LivelistDaoUtil instance = LivelistDaoUtil.getInstance(getActivity());
                // The cache rows deleted here carry the tag "1", the same tag the inserts below
                // write, so a refresh replaces the cached list rather than adding to it.
                if (TextUtils.isEmpty("1")) {
                    instance.deleteassignInfo("tuiJiaN777");
                } else {
                    instance.deleteassignInfo("1");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (data != null) {
            try {
                for (RoomListInfo.ObjBean objBean : data) {
                    //过滤掉重复的直播数据
                    if (mSetList.add(objBean.getRoomNo())) {
                        try {
                            LivelistDaoUtil instance = LivelistDaoUtil.getInstance(getActivity());
                            instance.insertLivelistInfo(instance.setInfo(objBean, "1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mList.add(objBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getLivelistError() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getClassType(List<LiveType.ObjBean> data, int type) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置为横向排序
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        class_recycler.setLayoutManager(linearLayoutManager);
        // A recommended tab with an empty value is inserted at index 0 and preselected. This
        // matches the initial empty roomType, so the first load shows the recommended list. The
        // caller's list is modified in place.
        LiveType.ObjBean objBean = new LiveType.ObjBean();
        objBean.setLabel(APP.getContext().getString(R.string.str_adapter_tj));
        objBean.setValue("");
        objBean.setSelect(true);
        data.add(0, objBean);
        LiveClassAdapter adapter = new LiveClassAdapter(data, getActivity());
        class_recycler.setAdapter(adapter);
        if (mAudienceimpl != null) {
            // The first room list is requested as a refresh with type 1.
            mAudienceimpl.getLiveRoomList(roomType, 1);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // Switching category restarts paging and reloads as a refresh, using the value of
                // the tapped tab. The recommended tab sends an empty value.
                page = 1;
                roomType = data.get(viewType).getValue();
                if (mAudienceimpl != null) {
                    mAudienceimpl.getLiveRoomList(roomType, 1);
                }
            }
        });
    }

    @Override
    public void getBanner(List<LiveBannerInfo.DataBean> data) {
        setBanner(data);
    }

    @Override
    public void audienceNum(int amount) {
        //观众数量
        if (amount > 10000) {
            // Counts above 10000 are shown in units of ten thousand with one decimal, e.g. 25340
            // becomes 2.534 and shows as "2.5". Exactly 10000 still shows as the plain number.
            float i = amount / 10000f;//除以10000万为单位
            /*****格式化*****/
            String format = new DecimalFormat(".0").format(i);
            if (mTvAllMore != null) {
                mTvAllMore.setText(format + APP.getContext().getString(R.string.str_la_live_account_num));
            }
        } else {
            if (mTvAllMore != null) {
                mTvAllMore.setText(amount + "");
            }
        }
    }

}
