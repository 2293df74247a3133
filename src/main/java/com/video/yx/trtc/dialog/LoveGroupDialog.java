/*
 * Builds and drives a bottom-sheet dialog for a live room's love group, with one layout for the
 * anchor (type "0") and another for audience members (type "1"). showDialog inflates and sizes the
 * view, then initView, initData and initListener run in that order to bind lists, adapters and
 * click handlers. Several asynchronous requests (anchor info, audience info, group list, first
 * member, join and apply) fill shared fields such as lgGroupId, tfOpeanGroup, imGroupId and
 * setmealListBean, which later clicks depend on. The two tabs switch between the info sections and
 * a paged member list. EventBus messages and the setting dialogs' save callback trigger refetches.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.util.NetworkUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.ProgressHelp;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.live.activity.AlieRechargeActivity;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.adapter.LoveGroupByChargeAdapter;
import com.video.yx.trtc.adapter.LoveGroupByLoveGiftAdapter;
import com.video.yx.trtc.adapter.LoveGroupByManageAdapter;
import com.video.yx.trtc.adapter.LoveGroupByPrivilegeAdapter;
import com.video.yx.trtc.adapter.LoveGroupByRankAdapter;
import com.video.yx.trtc.bean.GroupFirstInfo;
import com.video.yx.trtc.bean.LoveGroupAnchorInfo;
import com.video.yx.trtc.bean.LoveGroupByManageInfo;
import com.video.yx.trtc.bean.LoveGroupByRankInfo;
import com.video.yx.trtc.bean.LoveGroupUserInfo;
import com.video.yx.trtc.callback.ApplyGroupCallback;
import com.video.yx.trtc.callback.GetGroupFirstCallback;
import com.video.yx.trtc.callback.GetLoveGroupAnchorInfoCallback;
import com.video.yx.trtc.callback.GetLoveGroupCallback;
import com.video.yx.trtc.callback.GetLoveGroupUserInfoCallback;
import com.video.yx.trtc.callback.JoinLoveGroupCallback;
import com.video.yx.trtc.impl.ApplyGroupImpl;
import com.video.yx.trtc.impl.GetGroupFirstImpl;
import com.video.yx.trtc.impl.GetLoveGroupAnchorInfoImpl;
import com.video.yx.trtc.impl.GetLoveGroupImpl;
import com.video.yx.trtc.impl.GetLoveGroupUserInfoImpl;
import com.video.yx.trtc.impl.JoinLoveGroupImpl;
import com.video.yx.trtc.view.AlphaNestedScrollView;
import com.video.yx.trtc.view.FullyLinearLayoutManager;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.SizeUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 词条:看播爱心团
 */
public class LoveGroupDialog implements View.OnClickListener, LoveGroupByManageAdapter.OnViewClickListener, LoveGroupSettingDialog.SaveCallBack, LoveGroupByChargeAdapter.OnItemClickListener, OpenLgDialog.OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Host activity, used to inflate the layout, read resources and screen metrics, show child
     * dialogs and start activities.
     */
    private Activity activity;
    /**
     * Created in the constructor with the bottom-sheet style but given no content until showDialog
     * runs.
     */
    private Dialog dialog;
    /**
     * Set in showDialog to 80% of the screen height and reused when both tabs size the empty/error
     * panel llAbnormal.
     */
    private int dialogHeight;
    private AlphaNestedScrollView scrollview;
    /**
     * type selects the role layout: "0" shows anchor sections and "1" audience sections.
     * anchorUserId keys both info requests, and userId is sent with audience and join requests.
     */
    private String type,roomId,nickName,anchorUserId,userId;
    /**
     * Section containers whose visibility is toggled by role in initView and by tab in onClick.
     */
    private LinearLayout llType1, llType2, llInfo, llUserTerminal, llCharge, llPrivilege, llLoveGift, llManage, llAbnormal;
    /**
     * llRank holds the member list and appears only after the second tab is tapped; rlOpen holds
     * the open/renew button area for audience members.
     */
    private RelativeLayout llRank,rlOpen;
    /**
     * Wraps the member list; its refresh and load-more gestures drive the page counter.
     */
    private SmartRefreshLayout refreshLayout;

    private ImageView ImgStatus,imgChatRoom,imgGmSex,imgGmAvatar;
    private CircleImageView imgAvatar;
    private TextView tvNickName,tvSignature,tvType1,tvPrice,tvNum,tvDay,tvType2,tvCharge,
            tvPeibanzhi,tvMaturityTime,btnOpen,tvGmNickName,tvGmGradle,tvPeibanKey,tvPeibanDayKey,tvDedicateKey,tvGmChatRoom,tvChat
            ,tvSlogan,tvStatus,tvHdNum;

    /**
     * Value fields of the first-member card, filled by getGroupFirst.
     */
    private CustomBoldTextView tvPeibanVaule,tvPeibanDay,tvDedicateValue,tvGmOnlineNum;

    /**
     * All but recyRank have nested scrolling disabled in showDialog so the outer scroll view
     * scrolls as one piece.
     */
    private RecyclerView recyCharge, recyPrivilege, recyLoveGift, recyManage, recyRank;//充值列表, 特权列表, 管理列表


    /**
     * Its click listener is set unconditionally in initListener, so it is built in initView for
     * both roles.
     */
    private LoveGroupByChargeAdapter mChargeAdapter;  //充值列表适配器

    /**
     * Notified in place by getAnchorInfo after mLoveGiftList is refilled.
     */
    private LoveGroupByLoveGiftAdapter mLoveGiftAdapter;

    /**
     * Rebuilt on every successful member-list page, because the total count is passed to its
     * constructor.
     */
    private LoveGroupByRankAdapter mRankAdapter;

    /**
     * Rebuilt on every audience-info response, because it captures the open state and group ids at
     * construction.
     */
    private LoveGroupByPrivilegeAdapter mPrivilegeAdapter;

    /**
     * Backing list of mChargeAdapter; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private List<LoveGroupUserInfo.ObjBean.SetmealListBean> setmealList;

    /**
     * Backing list of the privilege adapter, refilled on each audience-info response.
     */
    private List<LoveGroupUserInfo.ObjBean.PrivilegeListBean> privilegeList;

    /**
     * Backing list of mLoveGiftAdapter, refilled on each anchor-info response.
     */
    private List<LoveGroupAnchorInfo.ObjBean.ListBean> mLoveGiftList;

    /**
     * Holds the three fixed management rows added in initData; row order matches the indices
     * handled in onItemClick.
     */
    private List<LoveGroupByManageInfo> mManageList;

    /**
     * Accumulates member pages: page 1 clears it and later pages append to it.
     */
    private List<LoveGroupByRankInfo.ObjBean.LivelgAudienceListBean> mRankList;

    /**
     * Currently chosen package. It stays null until an audience-info response has a non-empty
     * package list or a package is tapped; btnOpen and joinLoveGroup do nothing while it is null.
     */
    private LoveGroupUserInfo.ObjBean.SetmealListBean setmealListBean;

    /**
     * mPosition is the last tapped package index, reused by getAudienceInfo to reselect it when
     * tfOpeanGroup is 1 or 2. tfOpeanGroup comes from the server and defaults to 0. page is the
     * 1-based member-list page.
     */
    private int mPosition,tfOpeanGroup,page=1;//充值列表position

    private int price;

    /**
     * Group fields set by the info responses. lgGroupId is sent with the list, first-member and
     * join requests; id, lgGroupName and slogon prefill the setting dialogs; imGroupId and name
     * drive the chat actions.
     */
    private String lgGroupId,lgGroupName,id,imGroupId,name,slogon;

    /**
     * Notified after a successful join. It must be set through setOpenCallBack before the user can
     * confirm in OpenLgDialog.
     */
    private OpenCallBack openCallBack;

    private String TAG = getClass().getSimpleName();
    /**
     * Only stores the arguments and creates the Dialog; nothing is inflated or requested until
     * showDialog is called.
     */
    public LoveGroupDialog(Activity context, String type, String roomId, String nickName,String anchorUserId,String userId) {
        activity = context;
        this.type = type;
        this.roomId = roomId;
        this.nickName = nickName;
        this.anchorUserId = anchorUserId;
        this.userId = userId;

        Log.e(TAG, " === roomId ===" + roomId+" === anchorUserId === "+anchorUserId+" === userId ===" + userId);
        dialog = new Dialog(context, R.style.BottomDialog);
    }

    public void setOpenCallBack(OpenCallBack openCallBack) {
        this.openCallBack = openCallBack;
    }

    /**
     * Inflates and binds every view, sizes the sheet, shows it, and then runs the three init
     * steps. initView creates mChargeAdapter, which initListener needs, and initData creates
     * mLoveGiftAdapter, which the anchor-info response notifies.
     */
    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live_lovegroup, null);

        //将布局设置给Dialog
        dialog.setContentView(view);
        scrollview = (AlphaNestedScrollView)view.findViewById(R.id.scrollview);
        scrollview.setVerticalFadingEdgeEnabled(true);
        // Fade length is in pixels, so the faded band scales differently across screen densities.
        scrollview.setFadingEdgeLength(50);
        rlOpen = (RelativeLayout)view.findViewById(R.id.rl_open);
        llType1 = (LinearLayout)view.findViewById(R.id.ll_type1);
        llType2 = (LinearLayout)view.findViewById(R.id.ll_type2);

        llInfo= (LinearLayout) view.findViewById(R.id.ll_info);
        llUserTerminal= (LinearLayout) view.findViewById(R.id.ll_userTerminal);
        llCharge = (LinearLayout)view.findViewById(R.id.ll_charge);
        llPrivilege = (LinearLayout)view.findViewById(R.id.ll_privilege);
        llLoveGift = (LinearLayout)view.findViewById(R.id.ll_lovegift);
        llManage = (LinearLayout)view.findViewById(R.id.ll_manage);
        llRank = (RelativeLayout)view.findViewById(R.id.ll_rank);
        refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refreshLayout);
        llAbnormal = (LinearLayout)view.findViewById(R.id.ll_abnormal);

        imgAvatar = (CircleImageView)view.findViewById(R.id.imgAvatar);
        tvNickName = (TextView)view.findViewById(R.id.tvNickName);
        tvSignature = (TextView)view.findViewById(R.id.tvSignature);
        tvSlogan = (TextView)view.findViewById(R.id.tvSlogan);

        tvPeibanzhi = (TextView)view.findViewById(R.id.tvPeibanzhi);
        tvType1 = (TextView)view.findViewById(R.id.tvType1);
        tvType2 = (TextView)view.findViewById(R.id.tvType2);

        tvPrice = (TextView)view.findViewById(R.id.tvPrice);
        tvDay = (TextView)view.findViewById(R.id.tvDay);
        tvNum = (TextView)view.findViewById(R.id.tvNum);
        tvHdNum = (TextView)view.findViewById(R.id.tvHdNum);
        tvCharge= (TextView) view.findViewById(R.id.tvCharge);
        tvMaturityTime = (TextView)view.findViewById(R.id.tvMaturityTime);

        btnOpen = (TextView)view.findViewById(R.id.btnOpen);

        imgGmAvatar = (ImageView)view.findViewById(R.id.imgGmAvatar);
        tvGmNickName = (TextView)view.findViewById(R.id.tvGmNickName);
        imgGmSex = (ImageView)view.findViewById(R.id.imgGmSex);
        tvGmGradle = (TextView)view.findViewById(R.id.tvGmGradle);
        tvPeibanKey = (TextView)view.findViewById(R.id.tvPeibanKey);
        tvPeibanVaule = (CustomBoldTextView)view.findViewById(R.id.tvPeibanVaule);
        tvPeibanDayKey = (TextView)view.findViewById(R.id.tvPeibanDayKey);
        tvPeibanDay = (CustomBoldTextView)view.findViewById(R.id.tvPeibanDay);
        tvDedicateKey = (TextView)view.findViewById(R.id.tvDedicateKey);
        tvDedicateValue = (CustomBoldTextView)view.findViewById(R.id.tvDedicateValue);
        imgChatRoom = (ImageView)view.findViewById(R.id.imgChatRoom);
        tvGmChatRoom = (TextView)view.findViewById(R.id.tvGmChatRoom);
        tvGmOnlineNum = (CustomBoldTextView)view.findViewById(R.id.tvGmOnlineNum);
        tvChat = (TextView)view.findViewById(R.id.tvChat);
        ImgStatus = (ImageView)view.findViewById(R.id.ImgStatus);
        tvStatus = (TextView)view.findViewById(R.id.tvStatus);

        recyCharge = (RecyclerView)view.findViewById(R.id.recy_charge);
        // Nested scrolling is disabled on each inner list so flings go to the outer scroll view;
        // recyRank keeps it because it lives inside refreshLayout.
        recyCharge.setNestedScrollingEnabled(false);
        recyRank = (RecyclerView)view.findViewById(R.id.recy_rank);
        recyPrivilege = (RecyclerView)view.findViewById(R.id.recy_privilege);
        recyPrivilege.setNestedScrollingEnabled(false);
        recyLoveGift = (RecyclerView)view.findViewById(R.id.recy_lovegift);
        recyLoveGift.setNestedScrollingEnabled(false);
        recyManage = (RecyclerView)view.findViewById(R.id.recy_manage);
        recyManage.setNestedScrollingEnabled(false);

        // Read after setContentView, which attaches the view with layout params; reading it before
        // attachment would return none.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Example: a 2000 px tall screen gives a 1600 px sheet, and the width spans the full
        // screen.
        dialogHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.8);

        layoutParams.height = dialogHeight;
        view.setLayoutParams(layoutParams);
        //设置Window属性
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Tapping outside dismisses the dialog, which fires the dismiss listener set in initView.
        dialog.setCanceledOnTouchOutside(true);
        // Shown before initView so the progress overlay and the requests start with the sheet
        // already visible.
        dialog.show();

        initView();
        initData();
        initListener();
    }


    /**
     * Registers for events, creates the shared lists, shows role sections and starts the matching
     * info request, then builds the charge list.
     */
    private void initView() {
        // EventBus rejects a second registration of the same subscriber, so the guard prevents a
        // failure if this runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Unregistering on dismiss stops the closed dialog from receiving events and lets the bus
        // drop its reference.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                EventBus.getDefault().unregister(LoveGroupDialog.this);
            }
        });
        // The lists must exist before the adapters below and before any info response tries to
        // refill them.
        setmealList = new ArrayList<>();
        mRankList = new ArrayList<>();
        privilegeList = new ArrayList<>();
        mLoveGiftList = new ArrayList<>();
        mManageList = new ArrayList<>();

        // Dismissed by the success or failure callback of whichever info request starts next; a
        // type other than "0" or "1" starts no request.
        ProgressHelp.get().showDialog(activity);
        if (type.equals("0")) {//房主
            llLoveGift.setVisibility(View.VISIBLE);
            llManage.setVisibility(View.VISIBLE);
            getAnchorInfo();
        }else if (type.equals("1")) {//用户(游客和用户显示一样的)
            llCharge.setVisibility(View.VISIBLE);
            llPrivilege.setVisibility(View.VISIBLE);
            rlOpen.setVisibility(View.VISIBLE);
            getAudienceInfo();
        }

        // The adapter gets the still-empty setmealList, which getAudienceInfo fills later before
        // notifying it.
        mChargeAdapter = new LoveGroupByChargeAdapter(activity, setmealList);
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Auto-measure lets the horizontal list wrap its content height inside the scroll view.
        manager.setAutoMeasureEnabled(true);
        recyCharge.setLayoutManager(manager);
        recyCharge.setAdapter(mChargeAdapter);

        // Only the layout manager is set here; the adapter is attached in getAudienceInfo once the
        // privileges arrive.
        final LinearLayoutManager privilegeManager = new LinearLayoutManager(activity);
        privilegeManager.setAutoMeasureEnabled(true);
        recyPrivilege.setLayoutManager(privilegeManager);

    }

    /**
     * Sets up the gift list and the fixed three-row management list with a layout manager that
     * sizes it to all its rows.
     */
    private void initData() {

        mLoveGiftAdapter = new LoveGroupByLoveGiftAdapter(activity, mLoveGiftList);
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyLoveGift.setLayoutManager(manager);
        recyLoveGift.setAdapter(mLoveGiftAdapter);

        // These three rows are positions 0, 1 and 2, which onItemClick maps to the name setting,
        // slogan setting and chat-room dialogs.
        LoveGroupByManageInfo loveGroupByManageInfo  = new LoveGroupByManageInfo();
        loveGroupByManageInfo.setTitle("团名设置");
        LoveGroupByManageInfo loveGroupByManageInfo1  = new LoveGroupByManageInfo();
        loveGroupByManageInfo1.setTitle("宣传语设置");
        LoveGroupByManageInfo loveGroupByManageInfo2  = new LoveGroupByManageInfo();
        loveGroupByManageInfo2.setTitle("团聊天设置");
        mManageList.add(loveGroupByManageInfo);
        mManageList.add(loveGroupByManageInfo1);
        mManageList.add(loveGroupByManageInfo2);
        LoveGroupByManageAdapter mManageAdapter = new LoveGroupByManageAdapter(activity, mManageList);
        final LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setAutoMeasureEnabled(true);
        mManageAdapter.setOnViewClickListener(this);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // Children exist only after a layout pass, so the first measure falls back to the
                // default measuring.
                if (getChildCount() > 0) {
                    View view = recycler.getViewForPosition(0);
                    measureChild(view, widthSpec, heightSpec);
                    int measuredHeight = view.getMeasuredHeight() * mManageAdapter.getItemCount();
                    setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), measuredHeight);

                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        };
        recyManage.setLayoutManager(layoutManager);
        recyManage.setAdapter(mManageAdapter);

    }


    /**
     * Runs last because mChargeAdapter must already exist; the two tab containers and several
     * labels share onClick.
     */
    private void initListener() {
        llType1.setOnClickListener(this);
        llType2.setOnClickListener(this);
        tvPeibanzhi.setOnClickListener(this);
        tvCharge.setOnClickListener(this);
        tvChat.setOnClickListener(this);
        mChargeAdapter.setOnItemClickListener(this);
        btnOpen.setOnClickListener(this);
        llAbnormal.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void onClick(View v) {

        // Dispatches on view id.
        switch (v.getId()) {
            //房主 , 看播看看这个
            case R.id.ll_type1:
                // Tab 1 gets bold 16 sp title and 12 sp details, and tab 2 drops to normal 14/10
                // sp; ll_type2 applies the mirror image.
                tvType1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvType2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                tvType2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                // The anchor returns to the gift and management sections with fixed tab titles.
                // Any other type gets the package, privilege and open sections, with titles chosen
                // by tfOpeanGroup.
                if (type.equals("0")) {//房主
                    llRank.setVisibility(View.GONE);
                    btnOpen.setVisibility(View.VISIBLE);
                    llLoveGift.setVisibility(View.VISIBLE);
                    llManage.setVisibility(View.VISIBLE);
                    rlOpen.setVisibility(View.GONE);
                    tvType1.setText(APP.getContext().getString(R.string.live_lovegroup));
                    tvType2.setText(APP.getContext().getString(R.string.zat_tcy));
                    tvPrice.setText(APP.getContext().getString(R.string.jgift));

                }else {
                    llCharge.setVisibility(View.VISIBLE);
                    llPrivilege.setVisibility(View.VISIBLE);
                    rlOpen.setVisibility(View.VISIBLE);
                    llRank.setVisibility(View.GONE);
                    llUserTerminal.setVisibility(View.GONE);
                    if (tfOpeanGroup == 0) {
                        tvType1.setText(APP.getContext().getString(R.string.zat_ktzat));
                        tvType2.setText(APP.getContext().getString(R.string.live_lovegroup));
                        // With a 0 open state and no package loaded yet, the price and day labels
                        // keep their current text.
                        if (setmealListBean != null) {
                            tvPrice.setText(activity.getResources().getString(R.string.zat_price,""+setmealListBean.getPrice()));
                            tvDay.setText(activity.getResources().getString(R.string.zat_day,""+setmealListBean.getDays()));
                        }
                    }else if (tfOpeanGroup == 1){
                        tvType1.setText(APP.getContext().getString(R.string.zat_xfza));
                        tvType2.setText(APP.getContext().getString(R.string.live_lovegroup));
                        tvPrice.setText(activity.getResources().getString(R.string.zat_wayq));
                    }

                }

                break;
            // Tab 2 shows the member list section and requests the current page of members for
            // both roles.
            case R.id.ll_type2:
                llRank.setVisibility(View.VISIBLE);
                //如果没网
                if (NetworkUtil.getNetworkType(activity) == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llAbnormal.setVisibility(View.VISIBLE);
                    ImgStatus.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_no_network));
                    tvStatus.setText(activity.getResources().getString(R.string.zat_no_nerwork));
                }
                tvType1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvType2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvType2.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                tvType1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                // Dismissed by getLoverGroupList's success or failure callback.
                ProgressHelp.get().showDialog(activity);

                if (type.equals("0")) {//房主
                    llLoveGift.setVisibility(View.GONE);
                    llManage.setVisibility(View.GONE);
                    rlOpen.setVisibility(View.GONE);
                    tvType1.setText(APP.getContext().getString(R.string.live_lovegroup));
                    tvType2.setText(APP.getContext().getString(R.string.zat_tcy));
                    tvPrice.setText(APP.getContext().getString(R.string.jgift));
                    // The empty panel fills the sheet below the info header. Example: 1600 px
                    // sheet, 400 px header and 25 dp = 75 px at density 3 gives 1125 px, with
                    // width of screen minus 20 dp.
                    ViewGroup.LayoutParams layoutParams = llAbnormal.getLayoutParams();
                    layoutParams.width = ScreenUtils.getScreenWidth()-SizeUtils.dp2px(20);
                    layoutParams.height = dialogHeight -llInfo.getMeasuredHeight()-SizeUtils.dp2px(25);
                    llAbnormal.setLayoutParams(layoutParams);
                    getLoverGroupList();

                }else {
                    llUserTerminal.setVisibility(View.VISIBLE);
                    llCharge.setVisibility(View.GONE);
                    llPrivilege.setVisibility(View.GONE);
                    rlOpen.setVisibility(View.GONE);
                    // Unlike tab 1, this falls to the renew texts whenever the state is not 0 or
                    // no package is selected yet.
                    if (tfOpeanGroup == 0  && setmealListBean != null) {
                        tvType1.setText(APP.getContext().getString(R.string.zat_ktzat));
                        tvType2.setText(APP.getContext().getString(R.string.live_lovegroup));
                        tvPrice.setText(activity.getResources().getString(R.string.zat_price,""+setmealListBean.getPrice()));
                        tvDay.setText(activity.getResources().getString(R.string.zat_day,""+setmealListBean.getDays()));
                    }else  {
                        tvType1.setText(APP.getContext().getString(R.string.zat_xfza));
                        tvPrice.setText(activity.getResources().getString(R.string.zat_wayq));
                    }

                    // Both requests use lgGroupId, so they rely on getAudienceInfo having already
                    // stored it.
                    getGroupFirst();
                    getLoverGroupList();
                    tvPeibanKey.setText(APP.getContext().getString(R.string.zat_bypbz));
                    tvPeibanDayKey.setText(APP.getContext().getString(R.string.zat_ljpbts));
                    tvDedicateKey.setText(APP.getContext().getString(R.string.zat_bygx));
                    imgChatRoom.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zat_icon_chatroom));
                    // The chat-room label is formatted with the anchor nickname passed to the
                    // constructor.
                    tvGmChatRoom.setText(APP.getContext().getString(R.string.zat_lts,nickName));
                    ViewGroup.LayoutParams layoutParams = llAbnormal.getLayoutParams();
                    layoutParams.width = ScreenUtils.getScreenWidth()-SizeUtils.dp2px(20);
                    layoutParams.height = dialogHeight -llInfo.getMeasuredHeight()-SizeUtils.dp2px(25);
                    llAbnormal.setLayoutParams(layoutParams);
                }

                break;
            case R.id.tvPeibanzhi:
                // Opens the leaderboard for the stored lgGroupId; this local dialog shadows the
                // field of the same name.
                LoveGroupLeaderBoardDialog dialog = new LoveGroupLeaderBoardDialog(activity,lgGroupId);
                dialog.showDialog();
                break;
            case R.id.tvCharge :
                Intent intent = new Intent(
                        activity,
                        AlieRechargeActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.tvChat:
                // State 0 only shows a toast; state 1 calls applyGroup before entering the chat;
                // state 2 enters directly. Any other value does nothing, and both entry paths need
                // a non-empty imGroupId.
                if (tfOpeanGroup == 0) {//未开团
                    ToastUtils.showShort(activity.getResources().getString(R.string.chat_no_open));
                }else if (tfOpeanGroup == 1) {//临时
                    if (StringUtils.isEmpty(imGroupId)) {
                        ToastUtils.showShort(activity.getResources().getString(R.string.chat_no_group));
                    }else {
                        applyGroup();
                    }
                }else if (tfOpeanGroup == 2) {//定制
                    if (StringUtils.isEmpty(imGroupId)) {
                        ToastUtils.showShort(activity.getResources().getString(R.string.chat_no_group));
                    }else {
                        joinGroup();
                    }
                }
                break;
            case R.id.btnOpen :

                // OpenLgDialog gets the selected package and open state; its confirm button comes
                // back through onSureItemClick.
                if (setmealListBean != null) {
                    OpenLgDialog openLgDialog = new OpenLgDialog(activity,setmealListBean,tfOpeanGroup);
                    openLgDialog.setOnItemClickListener(this);
                    openLgDialog.showDialog();
                }

                break;
            // Tapping the empty or error panel retries the current page of the member list.
            case R.id.ll_abnormal:
                getLoverGroupList();
                break;

        }
    }



    /**
     * Handles taps on the management rows. Index 0 prefills the current group name and index 1 the
     * current slogan, both from the last anchor-info response, and index 2 opens the chat-room
     * dialog for this room.
     */
    @Override
    public void onItemClick(int itemViews) {
        if (itemViews == 0) {
            LoveGroupSettingDialog dialog = new LoveGroupSettingDialog(activity, "0", lgGroupId,id,lgGroupName,"");
            dialog.setSaveCallBack(this);
            dialog.showDialog();
        } else if (itemViews == 1) {
            LoveGroupSettingDialog dialog = new LoveGroupSettingDialog(activity, "1", lgGroupId,id,"",slogon);
            dialog.setSaveCallBack(this);
            dialog.showDialog();
        } else if (itemViews == 2) {
            LoveGroupChatRoomDialog dialog = new LoveGroupChatRoomDialog(activity, lgGroupId,roomId);
            dialog.showDialog();
        }
    }

    /**
     * Refetches anchor info and writes the saved text at once, so the label updates before the
     * response arrives; type "0" is the name and anything else the slogan.
     */
    @Override
    public void save(String type, String text) {
        getAnchorInfo();
        if (type.equals("0")) {
            tvSignature.setText(text);
        }else {
            tvSlogan.setText(text);
        }
    }




    /**
     * Records the tapped package and, in the 0 state, shows its price and days. mPosition is kept
     * so later audience-info refreshes reselect the same index.
     */
    @Override
    public void onChargeItemClick(View view, List<LoveGroupUserInfo.ObjBean.SetmealListBean> list, int position) {
        mPosition = position;
        setmealListBean = list.get(position);
        if (tfOpeanGroup == 0) {
            tvPrice.setText(APP.getContext().getString(R.string.zat_price,""+setmealListBean.getPrice()));
            tvDay.setText(APP.getContext().getString(R.string.zat_day,""+setmealListBean.getDays()));

        }
        // Sets the select flag on the tapped element and clears it on every other, so exactly one
        // package shows as selected.
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
        mChargeAdapter.notifyDataSetChanged();
    }

    /**
     * Calls the view's own onMeasure by reflection with an at-most width equal to the parent's
     * width and an unspecified height, then returns the measured height. If the lookup or call
     * throws, the previous measured height is returned.
     */
    private int getTargetHeight(View view) {
        try {
            Method method = view.getClass().getDeclaredMethod("onMeasure", int.class, int.class);
            method.setAccessible(true);
            method.invoke(view, View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        } catch (Exception e) {
        }
        return view.getMeasuredHeight();
    }


    /**
     * Delivered on the main thread so the handler can touch views; event types 1000 and 1001 both
     * refetch audience info and others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventObj messageEvent) {
        // This local type shadows the role field inside the handler.
        int type = messageEvent.getType();
        switch (type) {
            case 1000:
                getAudienceInfo();
                break;
            case 1001:
                getAudienceInfo();
                break;

        }
    }

    /**
     * Fetches the anchor's group by anchorUserId, stores its ids, and fills the header, tab
     * titles, member count and gift list.
     */
    private void getAnchorInfo() {
        GetLoveGroupAnchorInfoImpl getLoveGroupAnchorInfoImpl = new GetLoveGroupAnchorInfoImpl(new GetLoveGroupAnchorInfoCallback() {
            @Override
            public void GetLoveGroupAnchorInfoSuccess(String json) {
                ProgressHelp.get().dismissDialog();
                try {
                    LoveGroupAnchorInfo info = new Gson().fromJson(json,LoveGroupAnchorInfo.class);
                    // Only status 200 updates the UI; any other status toasts the server message.
                    if (200 == info.getStatus()) {
                        LoveGroupAnchorInfo.ObjBean obj = info.getObj();
                        LoveGroupAnchorInfo.ObjBean.LivelgGroupDTOBean livelgGroupDTO = obj.getLivelgGroupDTO();
                        // These ids are what the management dialogs and later list requests send
                        // back to the server.
                        lgGroupId = livelgGroupDTO.getId();
                        lgGroupName = livelgGroupDTO.getLgGroupName();
                        id =livelgGroupDTO.getUserId();
                        tvPeibanzhi.setText( "" + obj.getAccompanyValueCount());
                        slogon = livelgGroupDTO.getSlogon();
                        // The avatar comes from the signed-in account's photo rather than a
                        // response field.
                        GlideUtil.setImgUrl(activity, AccountUtils.getUserPhoto1(), R.mipmap.live_img, imgAvatar);
                        tvNickName.setText(activity.getResources().getString(R.string.live_lovegroup_of,nickName));
                        tvSignature.setText(StringUtils.isEmpty(livelgGroupDTO.getLgGroupName()) ? activity.getResources().getString(R.string.live_lovegroup) : livelgGroupDTO.getLgGroupName());
                        tvSignature.setBackground(activity.getResources().getDrawable(R.mipmap.zat_bg_love));
                        tvSlogan.setText(StringUtils.isEmpty(livelgGroupDTO.getSlogon()) ? activity.getResources().getString(R.string.live_jrzat) : livelgGroupDTO.getSlogon());

                        tvType1.setText(APP.getContext().getString(R.string.live_lovegroup));
                        tvType2.setText(APP.getContext().getString(R.string.zat_tcy));
                        tvPrice.setText(APP.getContext().getString(R.string.jgift));

                        tvNum.setText(activity.getResources().getString(R.string.zat_people, "" + obj.getLgGroupMemberCount()));

                        // Clearing and refilling in place keeps the adapter's list reference
                        // valid.
                        mLoveGiftList.clear();
                        mLoveGiftList.addAll(obj.getList());
                        mLoveGiftAdapter.notifyDataSetChanged();

                    }else {
                        ToastUtils.showShort(info.getMsg());
                    }

                }catch (Exception e) {
                    Log.e(TAG," getAnchorInfo "+e);
                }

            }

            @Override
            public void GetLoveGroupAnchorInfoFail(String msg) {
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void complete() {

            }
        });

        getLoveGroupAnchorInfoImpl.getLoveGroupAnchorInfo(anchorUserId);
    }

    /**
     * Fetches the viewer's group state and packages, stores lgGroupId, tfOpeanGroup, imGroupId and
     * name, and sets texts and buttons for the 0, 1 or 2 open state.
     */
    private void getAudienceInfo() {
        GetLoveGroupUserInfoImpl getLoveGroupUserInfoImpl = new GetLoveGroupUserInfoImpl(new GetLoveGroupUserInfoCallback() {
            @Override
            public void GetLoveGroupUserInfoSuccess(String json) {
                ProgressHelp.get().dismissDialog();
                try {
                    LoveGroupUserInfo info = new Gson().fromJson(json,LoveGroupUserInfo.class);
                    if (200 == info.getStatus()) {
                        LoveGroupUserInfo.ObjBean obj = info.getObj();
                        lgGroupId = obj.getLgGroupId();
                        tfOpeanGroup = obj.getLivelgOpenGroupStatusDTO().getTfOpeanGroup();
                        imGroupId = obj.getLivelgOpenGroupStatusDTO().getImGroupId();
                        name = obj.getLivelgOpenGroupStatusDTO().getName();
                        GlideUtil.setImgUrl(activity, obj.getPhoto(), R.mipmap.live_img, imgAvatar);
                        tvNickName.setText(activity.getResources().getString(R.string.live_lovegroup_of,nickName));
                        tvSignature.setText(APP.getContext().getString(R.string.live_lovegroup_of,StringUtils.isEmpty(obj.getLgGroupName()) ? activity.getResources().getString(R.string.live_lovegroup) : obj.getLgGroupName()));
                        tvSignature.setBackground(activity.getResources().getDrawable(R.mipmap.zat_bg_love));
                        tvSlogan.setText(StringUtils.isEmpty(obj.getSlogon()) ? activity.getResources().getString(R.string.live_jrzat) : obj.getSlogon());
                        tvPeibanzhi.setText( "" + obj.getAccompanyValue());
                        tvNum.setText(activity.getResources().getString(R.string.zat_people, "" + obj.getTotal()));
                        // A null peas value is shown as "0".
                        tvHdNum.setText(activity.getResources().getString(R.string.zat_hdNum,obj.getPeas() == null ? "0" : obj.getPeas()));
                        // Online count and member count both use the same total field.
                        tvGmOnlineNum.setText(APP.getContext().getString(R.string.zat_online,"" + obj.getTotal()));
                        if (tfOpeanGroup == 0) {//未开团
                            tvType1.setText(APP.getContext().getString(R.string.zat_ktzat));
                            tvType2.setText(APP.getContext().getString(R.string.live_lovegroup));
                            btnOpen.setText(APP.getContext().getString(R.string.zat_ktzat));
                            tvChat.setText(APP.getContext().getString(R.string.chat_no_open));
                            if (obj.getSetmealList() != null) {
                                if (obj.getSetmealList().size() > 0) {
                                    // In the 0 state the first package is preselected and its
                                    // price and days are shown.
                                    setmealListBean = obj.getSetmealList().get(0);
                                    setmealListBean.setSelect(true);
                                    tvPrice.setText(activity.getResources().getString(R.string.zat_price,""+setmealListBean.getPrice()));
                                    tvDay.setText(activity.getResources().getString(R.string.zat_day,""+setmealListBean.getDays()));
                                }

                            }

                        } else if (tfOpeanGroup == 1) {//临时
                            tvType1.setText(APP.getContext().getString(R.string.zat_xfza));
                            tvType2.setText(APP.getContext().getString(R.string.live_lovegroup));
                            tvPrice.setText(APP.getContext().getString(R.string.zat_wayq));
                            tvDay.setVisibility(View.GONE);
                            btnOpen.setText(APP.getContext().getString(R.string.zat_xf));
                            tvMaturityTime.setText(APP.getContext().getString(R.string.zat_dq, obj.getExpireDatetime()));
                            tvChat.setText(APP.getContext().getString(R.string.zat_yjrq));
                            tvChat.setBackground(APP.getContext().getResources().getDrawable(R.drawable.bg_shape_gray_r16));

                            if (obj.getSetmealList() != null) {
                                if (obj.getSetmealList().size() > 0) {
                                    // In the 1 and 2 states the package at the last tapped index
                                    // is reselected. Example: after tapping index 2 and renewing,
                                    // the refresh marks index 2 again.
                                    setmealListBean = obj.getSetmealList().get(mPosition);
                                    setmealListBean.setSelect(true);
                                }
                            }

                        } else if (tfOpeanGroup == 2) {
                            tvType1.setText(APP.getContext().getString(R.string.zat_xfza));
                            tvType2.setText(APP.getContext().getString(R.string.live_lovegroup));
                            tvPrice.setText(APP.getContext().getString(R.string.zat_wayq));
                            btnOpen.setText(APP.getContext().getString(R.string.zat_xf));
                            tvMaturityTime.setText(APP.getContext().getString(R.string.zat_dq, obj.getExpireDatetime()));
                            tvChat.setText(APP.getContext().getString(R.string.zat_chat));
                            tvChat.setBackground(APP.getContext().getResources().getDrawable(R.drawable.bg_shape_gray_r16));

                            if (obj.getSetmealList() != null) {
                                if (obj.getSetmealList().size() > 0) {
                                    setmealListBean = obj.getSetmealList().get(mPosition);
                                    setmealListBean.setSelect(true);
                                }
                            }
                        }
                        btnOpen.setBackground(activity.getResources().getDrawable(R.mipmap.zat_bg_btn));

                        // setmealList receives the same objects that were just flagged, so the
                        // adapter shows the selection.
                        setmealList.clear();
                        setmealList.addAll(obj.getSetmealList());
                        privilegeList.clear();
                        privilegeList.addAll(obj.getPrivilegeList());

                        // A new adapter per response, because the open state and chat ids are
                        // passed to its constructor.
                        mPrivilegeAdapter = new LoveGroupByPrivilegeAdapter(activity, privilegeList,tfOpeanGroup,imGroupId,name,roomId);
                        recyPrivilege.setAdapter(mPrivilegeAdapter);

                        ViewGroup.LayoutParams layoutParams = llAbnormal.getLayoutParams();
                        // Here the empty panel spans the full screen width with a fixed 918 px
                        // height.
                        layoutParams.width = ScreenUtils.getScreenWidth();
                        layoutParams.height = 918;
                        llAbnormal.setLayoutParams(layoutParams);


                        mChargeAdapter.notifyDataSetChanged();
                        mPrivilegeAdapter.notifyDataSetChanged();

                    }else {
                        ToastUtils.showShort(info.getMsg());
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG," getAudienceInfo "+e);

                }
            }

            @Override
            public void GetLoveGroupUserInfoFail(String msg) {
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void complete() {

            }
        });

        // Keyed by both the anchor and the viewer.
        getLoveGroupUserInfoImpl.getLoveGroupUserInfo(anchorUserId,userId);
    }

    /**
     * 弹窗点击确认回调 openLgDialog
     */
    @Override
    public void onSureItemClick(View v,int type) {
        // The progress overlay is shown right after the join request is dispatched and is
        // dismissed in its callbacks.
        joinLoveGroup(type);
        ProgressHelp.get().showDialog(activity);
    }

    /**
     * Joins or renews with the selected package id. The type from OpenLgDialog is forwarded to
     * openCallBack when it succeeds.
     */
    private void joinLoveGroup(int type) {
        JoinLoveGroupImpl joinLoveGroupImpl = new JoinLoveGroupImpl(new JoinLoveGroupCallback() {
            @Override
            public void joinLoveGroupSuccess(String json) {
                ProgressHelp.get().dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optString turns a numeric 200 into "200", so the string comparison below
                    // also matches a number.
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    if ("200".equals(status)) {
                        // Notifies the host first, then refetches audience info so the open state
                        // and buttons reflect the new membership.
                        openCallBack.openSuccess(type);
                        getAudienceInfo();
                    }else {
                        ToastUtils.showShort(msg);
                    }

                }catch (Exception e) {
                    Log.e(TAG," joinLoveGroup "+e);
                }
            }

            @Override
            public void joinLoveGroupFail(String msg) {
                ProgressHelp.get().dismissDialog();
            }

            @Override
            public void complete() {

            }
        });
        // No request is sent while no package is selected.
        if (setmealListBean != null) {
            joinLoveGroupImpl.joinLoveGroupInfo(lgGroupId,roomId,setmealListBean.getId(),userId);
        }

    }

    /**
     * Fetches the group's top member by lgGroupId and fills the first-member card; failures and
     * non-200 statuses leave the card unchanged.
     */
    private void getGroupFirst() {
        GetGroupFirstImpl getGroupFirstImpl = new GetGroupFirstImpl(new GetGroupFirstCallback() {
            @Override
            public void getGroupFirstSuccess(String json) {
                try {
                    GroupFirstInfo info = new Gson().fromJson(json,GroupFirstInfo.class);
                    if (200 == info.getStatus()) {
                        GroupFirstInfo.ObjBean obj = info.getObj();
                        GlideUtil.setImgUrl(activity,obj.getPhoto(),R.mipmap.live_img,imgGmAvatar);
                        tvGmNickName.setText(obj.getNickname());
                        // Sex 0 gets the girl icon and any other value the boy icon.
                        if (obj.getSex() == 0) {
                            imgGmSex.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_girl_zat));
                        }else {
                            imgGmSex.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_boy_zat));
                        }
                        tvGmGradle.setText(""+obj.getExperLevel());
                        // The experience level is turned into a grade by LivingServer, and getPic
                        // turns that grade into the badge drawable.
                        tvGmGradle.setBackground(activity.getResources().getDrawable(getPic(LivingServer.getInstance().getGradeLevelByDuanWei(obj.getExperLevel()))));
                        tvPeibanVaule.setText(""+obj.getAccompanyValue());
                        tvPeibanDay.setText(APP.getContext().getString(R.string.zat_day,""+obj.getAccompanyDay()));
                        tvDedicateValue.setText(APP.getContext().getString(R.string.zat_houdou,""+obj.getContributeValue()));
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG," getGroupFirst "+e);
                }
            }

            @Override
            public void complete() {

            }

            @Override
            public void getGroupFirstFail(String msg) {

            }
        });

        getGroupFirstImpl.getGroupFirst(lgGroupId);


    }


    /**
     * Loads the current page of members. Both refresh and load-more are finished in either
     * callback, so whichever gesture started the request stops spinning.
     */
    private void getLoverGroupList() {
        GetLoveGroupImpl getLoveGroupImpl = new GetLoveGroupImpl(new GetLoveGroupCallback() {
            @Override
            public void getLoveGroupSuccess(String json) {
                ProgressHelp.get().dismissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    LoveGroupByRankInfo info = new Gson().fromJson(json,LoveGroupByRankInfo.class);
                    if (200 == info.getStatus()) {

                        // Page 1 starts over; higher pages append to what is already loaded.
                        if (page == 1) {
                            mRankList.clear();
                        }
                        // A total of 0 hides the list and user section and shows the no-members
                        // panel with the no-data image.
                        if (info.getObj().getTotal() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            llUserTerminal.setVisibility(View.GONE);
                            llAbnormal.setVisibility(View.VISIBLE);
                            ImgStatus.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_no_data));
                            tvStatus.setText(activity.getResources().getString(R.string.zat_wucy));
                        }else {
                            llAbnormal.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            recyRank.setVisibility(View.VISIBLE);
                            mRankList.addAll(info.getObj().getLivelgAudienceList());
                            // The adapter and layout manager are rebuilt each page over the
                            // accumulated list, together with the server total.
                            mRankAdapter = new LoveGroupByRankAdapter(activity,mRankList,info.getObj().getTotal(),type);
                            FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(activity);
                            fullyLinearLayoutManager.setAutoMeasureEnabled(true);
                            recyRank.setLayoutManager(fullyLinearLayoutManager);
                            recyRank.setAdapter(mRankAdapter);
                        }

                    }

                }catch (Exception e) {
                    Log.e(TAG," getLoveGroupSuccess "+e);
                }

            }

            @Override
            public void getLoveGroupFail(String msg) {
                ProgressHelp.get().dismissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void complete() {

            }
        });

        // Sent with the stored group id and the current page counter.
        getLoveGroupImpl.getLiveGroup(lgGroupId,page);
    }

    /**
     * 加入聊天室
     */
    public void joinGroup() {
        // Opens the group chat, passing imGroupId for both arguments.
        ChatActivity.startGroupChat(activity, imGroupId, imGroupId);
    }


    /**
     * Sends the join application for imGroupId in this room with the fixed argument "6". On status
     * 200 it opens the chat and refetches audience info; failures and parse errors are ignored.
     */
    public void applyGroup(){
        ApplyGroupImpl applyGroupImpl = new ApplyGroupImpl(new ApplyGroupCallback() {
            @Override
            public void applyGroupSuccess(String json) {

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    if ("200".equals(status)) {
                        ChatActivity.startGroupChat(activity, imGroupId, imGroupId);
                        getAudienceInfo();
                    }else {
                        ToastUtils.showShort(msg);
                    }
                }catch (Exception e) {}

            }

            @Override
            public void applyGroupFail(String msg) {

            }

            @Override
            public void complete() {

            }
        });

        applyGroupImpl.applyGroup(imGroupId,roomId,"6");
    }

    /**
     * Host hook told of a successful join, with the type reported by OpenLgDialog.
     */
    public interface OpenCallBack{
        void openSuccess(int type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response clear mRankList before adding.
        page = 1;
        getLoverGroupList();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting; the response appends to mRankList.
        page ++;
        getLoverGroupList();
    }

    /**
     * Maps a grade index to a badge drawable: 0 and 1 share the first badge, 2 through 19 each
     * have their own, and any other value, including negatives, gets the last badge. Example:
     * grade 5 returns icon_liv_40_59.
     */
    private int getPic(int roomLevel) {
        int roomLevelPic;
        switch (roomLevel) {
            case 0:
            case 1:
                roomLevelPic = R.mipmap.icon_liv_1_9;
                break;
            case 2:
                roomLevelPic = R.mipmap.icon_liv_10_19;
                break;
            case 3:
                roomLevelPic = R.mipmap.icon_liv_20_29;
                break;
            case 4:
                roomLevelPic = R.mipmap.icon_liv_30_39;
                break;
            case 5:
                roomLevelPic = R.mipmap.icon_liv_40_59;
                break;
            case 6:
                roomLevelPic = R.mipmap.icon_liv_60_79;
                break;
            case 7:
                roomLevelPic = R.mipmap.icon_liv_80_99;
                break;
            case 8:
                roomLevelPic = R.mipmap.icon_liv_100_119;
                break;
            case 9:
                roomLevelPic = R.mipmap.icon_liv_120_149;
                break;
            case 10:
                roomLevelPic = R.mipmap.icon_liv_150_179;
                break;
            case 11:
                roomLevelPic = R.mipmap.icon_liv_180_209;
                break;
            case 12:
                roomLevelPic = R.mipmap.icon_liv_210_239;
                break;
            case 13:
                roomLevelPic = R.mipmap.icon_liv_240_269;
                break;
            case 14:
                roomLevelPic = R.mipmap.icon_liv_270_299;
                break;
            case 15:
                roomLevelPic = R.mipmap.icon_liv_300_329;
                break;
            case 16:
                roomLevelPic = R.mipmap.icon_liv_330_369;
                break;
            case 17:
                roomLevelPic = R.mipmap.icon_liv_370_409;
                break;
            case 18:
                roomLevelPic = R.mipmap.icon_liv_410_449;
                break;
            case 19:
                roomLevelPic = R.mipmap.icon_liv_450_490;
                break;
            default:
                roomLevelPic = R.mipmap.icon_liv_491_500; // 默认的
                break;
        }
        return roomLevelPic;
    }
}
