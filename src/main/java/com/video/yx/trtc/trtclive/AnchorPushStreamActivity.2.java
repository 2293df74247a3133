package com.video.yx.trtc.trtclive;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.util.LKImageUtil;
import com.video.yx.newlive.weight.AlphaListView;
import com.video.yx.newlive.weight.AlphaRecyclerView;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.KeyboardVisibleEvent;
import com.video.yx.newlive.weight.PopWindowAllRoomView;
import com.video.yx.newlive.weight.PopWindowPayRoomView;
import com.video.yx.newlive.weight.PopWindowPsdRoomView;
import com.video.yx.newlive.weight.PopWindowStateTypeView;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.adapter.LivingTrtcUserAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.CreateLiveRoomInfo;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.trtc.server.AnchorPushServer;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.view.LiveCloseDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//主播推流页面
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack, LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {

    //功能按钮 个人信息栏
    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;
    private CreateLiveRoomInfo createLiveRoomInfo;
    @BindView(R.id.iv_anl_surface)
    ImageView ivAnlSurface;
    @BindView(R.id.civ_anl_head)
    CircleImageView civAnlHead;
    @BindView(R.id.tv_anl_zhName)
    CustomBoldTextView tvAnlZhName;
    @BindView(R.id.tv_anl_location)
    TextView tvAnlLocation;
    @BindView(R.id.tv_anl_huoDou)
    CustomBoldTextView tvAnlHuoDou;
    //选择开播类型
    @BindView(R.id.tv_anl_videoLive)
    TextView tvAnlVideoLive;
    @BindView(R.id.vw_anl_lineVideo)
    View vwAnlLineVideo;
    @BindView(R.id.tv_anl_educationLive)
    TextView tvAnlEducationLive;
    @BindView(R.id.vw_anl_lineEducation)
    View vwAnlLineEducation;
    @BindView(R.id.tv_anl_voiceLive)
    TextView tvAnlVoiceLive;
    @BindView(R.id.vw_anl_lineVoice)
    View vwAnlLineVoice;

    private TextView[] liveTypeText;
    private View[] liveTypeLine;
    private int liveRoomType = 0; //2是语音，1教育，0视频
    private String roomPicUrl;
    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;
    private String roomTypeTitle;
    @BindView(R.id.et_ani_desc)
    EditText etAniDesc;
    private String liveRoomId;
    private String liveRecordId;
    //房间类型
    private PopWindowStateTypeView popWindowStateTypeView;
    private int chooseRoomType = 0; //0OK  1 付费房   2 密码房  3 付费密码房
    private ImageView[] liveTypeImageView;

    //底部按钮区域
    @BindView(R.id.iv_anl_normal)
    ImageView ivAnlNormal;
    @BindView(R.id.iv_anl_pay)
    ImageView ivAnlPay;
    @BindView(R.id.iv_anl_psd)
    ImageView ivAnlPsd;

    //付费房 密码房 付费密码房
    private PopWindowPayRoomView popPayRoomView;
    private PopWindowPsdRoomView popPsdRoomView;
    private int huoDouNum = 0;
    private String inputPsdStr = null;

    private PopWindowAllRoomView popAllRoomView;

    private RxPermissions mPermissions;
    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCVideoEncParam encParam;

    @BindView(R.id.hognbaoimg)
    TextView hongbaoimg;

    //底部聊天区域
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    private LiveMsgNewAdapter msgAdapter;
    private boolean isEducation = false;
    private CommentDailog mDialog;
    private int softInputHeight;
    @BindView(R.id.lv_anl_listView)
    AlphaListView lvAnlListView;
    @BindView(R.id.ll_anl_recyclerView)
    AlphaRecyclerView llAnlRecyclerView;
    private double price = 0;
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    private LivingTrtcUserAdapter listAdapter;
    private LivePersonInfoDialog dialog;

    //弹窗布局的位置
    private int x;
    private int y;
    private boolean isFirstLayout = true;
    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;
    private boolean isBootom = true;

    private boolean msgScore = false;

    private boolean isPKing;
    //新消息提示
    @BindView(R.id.ll_anl_newMsg)
    LinearLayout llAnlNewMsg;
    private int countMsg = 0;
    //im
    private ChatManager mChatManager;
    private GlobalGroupChatManager mGlobalGroupCM;

    private Bitmap myselfHeadBitmap = null;

    private TextView tvAllEnterRoom;

    /**
     * Encoder settings are applied before enterRoom, and custom capture is started only after the
     * room entry request has been made.
     */
    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Keeps the screen on while pushing, so the device does not sleep mid-stream.
        getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_KEEP_SCREEN_ON);

        mPermissions = new RxPermissions(this);
        encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 108;
        // Encoder pushes 15 fps at 1800 kbps. enterRoom applies the same encParam again.
        encParam.videoFps = 15;
        encParam.videoBitrate = 1800;
        encParam.videoResolutionMode = 1;

        // sharedInstance returns the SDK-wide instance bound to the application context, so it is
        // not tied to this activity's lifetime.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        //关闭重力感应
        mTRTCCloud.setGSensorMode(0);
        mTRTCCloud.setVideoEncoderParam(encParam);

        // Must be set before preview and room entry. Frames are then supplied by initCustomCapture
        // rather than read from the camera by the SDK.
        mTRTCCloud.enableCustomVideoCapture(true);
        // 摄像头预览
        mTRTCCloud.setLocalViewFillMode(0);
        mTRTCCloud.startLocalPreview(true, tvvAnlPreview);

        mTRTCCloud.startLocalAudio();
        enterRoom();
        // Posted instead of called directly, so it runs on a later handler turn, after the rest of
        // initView has finished.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                initCustomCapture();
            }
        });


        // price is still 0 here, so the header first shows "0.0" until it is updated.
        getIntentData();

        initOtherView();
        initOtherHttp();

        mChatManager = ChatManager.getInstance();
        mGlobalGroupCM = GlobalGroupChatManager.getInstance();
        mChatManager.setMesssageListener(this);
        mGlobalGroupCM.setGlobalMsgListener(this);

        // The adapter shares msgList itself, so messages added to msgList appear after the adapter
        // is notified.
        msgAdapter = new LiveMsgNewAdapter(this, msgList);
        lvAnlListView.setAdapter(msgAdapter);

        lvAnlListView.setVerticalFadingEdgeEnabled(true);
        lvAnlListView.setFadingEdgeLength(130);

        View view = View.inflate(mContext, R.layout.fragment_msg_footer, null);
        tvAllEnterRoom = (TextView) view.findViewById(R.id.tv_all_enter_room);
        // The footer is added as not selectable, so item clicks never reach it and click positions
        // can be used directly as msgList indexes.
        lvAnlListView.addFooterView(view, null, false);

        try {
            // The load is asynchronous. myselfHeadBitmap stays null until the image arrives, and
            // the catch only covers errors thrown while starting the request.
            Glide.with(APP.getContext()).load(AccountUtils.getUserPhoto1()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    Bitmap rawBitmap = LKImageUtil.drawable2Bitmap(resource);
                    myselfHeadBitmap = LKImageUtil.createCircleBitmap(rawBitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getIntentData() {
        if (tvAnlZhName != null) {
            tvAnlZhName.setText(AccountUtils.getUserNickName());
        }
        if (civAnlHead != null) {
            GlideUtil.setImgUrl(this, AccountUtils.getUserPhoto1(), civAnlHead);
        }

        if (tvAnlLocation != null) {
            tvAnlLocation.setText(Constant.cityName);
        }
        if (tvAnlHuoDou != null) {
            // "##0.0" keeps one decimal with at least one integer digit, e.g. 1234.56 -> "1234.6"
            // and 0 -> "0.0".
            tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.0").format(new Double(price)));
        }

        createLiveRoomInfo = (CreateLiveRoomInfo) getIntent().getSerializableExtra("LAST_LIVE_DATA");
        // Values from the previous session are restored only when the extra exists and its
        // description is non-empty. Otherwise the title, description and cover keep their
        // defaults.
        if (createLiveRoomInfo != null && createLiveRoomInfo.getObj() != null) {
            if (!TextUtils.isEmpty(createLiveRoomInfo.getObj().getRoomDescribe())) {
                roomTypeTitle = "";
                tvAniLiveType.setText(roomTypeTitle);
                if (!TextUtils.isEmpty(createLiveRoomInfo.getObj().getRoomDescribe())) {
                    etAniDesc.setText(createLiveRoomInfo.getObj().getRoomDescribe());
                    // Places the cursor after the restored text so further typing appends.
                    etAniDesc.setSelection(createLiveRoomInfo.getObj().getRoomDescribe().length());
                }
                roomPicUrl = createLiveRoomInfo.getObj().getRoomPicUrl();
                GlideUtil.setImgUrl(AnchorPushStreamActivity.this, roomPicUrl, ivAnlSurface);
            }
        }
    }


    private void initOtherView() {

        // Array order must match the index values: liveTypeText/liveTypeLine follow liveRoomType
        // (0 video, 1 education, 2 voice), and liveTypeImageView follows normal, pay, password.
        liveTypeText = new TextView[]{tvAnlVideoLive, tvAnlEducationLive, tvAnlVoiceLive};
        liveTypeLine = new View[]{vwAnlLineVideo, vwAnlLineEducation, vwAnlLineVoice};
        liveTypeImageView = new ImageView[]{ivAnlNormal, ivAnlPay, ivAnlPsd};
        AnchorPushServer.getInstance().chooseLiveType(liveRoomType, liveTypeText, liveTypeLine);
        AnchorPushServer.getInstance().chooseRoomLeiXinType(chooseRoomType, liveTypeImageView);
        popWindowStateTypeView = new PopWindowStateTypeView(this, getHandler());
        // The popups get the values current at creation: huoDouNum 0 and inputPsdStr null.
        popPayRoomView = new PopWindowPayRoomView(this, getHandler(), huoDouNum);
        popPsdRoomView = new PopWindowPsdRoomView(this, getHandler(), inputPsdStr);
        popAllRoomView = new PopWindowAllRoomView(this, getHandler(), huoDouNum, inputPsdStr);

        listAdapter = new LivingTrtcUserAdapter(audienceList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        llAnlRecyclerView.setLayoutManager(layoutManager);
        llAnlRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((view, position) -> {
            try {
                // Ignores taps while an info dialog is already showing, so dialogs do not stack.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        return;
                    }
                }
                // Indexes audienceList, the same list the adapter displays, so position matches
                // the tapped row.
                dialog = new LivePersonInfoDialog(AnchorPushStreamActivity.this, Constant.LIVE_PULL, audienceList.get(position).getId(), liveRoomId,
                        liveRecordId, audienceList.get(position).getNickname(), false, 0);
                dialog.setHandler(getHandler(),AccountUtils.getUerId());
                dialog.setCallBack(AnchorPushStreamActivity.this::callta);
                dialog.setClick(AnchorPushStreamActivity.this);
                dialog.setZhubo(true);
                dialog.setCallLianMai(AnchorPushStreamActivity.this);
                dialog.showDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void initOtherHttp() {
        getLiveClassHttp();
        getDanMuMoney();
    }


    private void enterRoom() {
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = 0; // TRTC SDKAppID placeholder
        trtcParams.userId = AccountUtils.getUerId();
        // The user number must be a decimal string within int range. Otherwise parseInt throws
        // NumberFormatException and the room is not entered.
        trtcParams.roomId = Integer.parseInt(AccountUtils.getUserNo());
        trtcParams.userSig = AccountUtils.getUserImSig();
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        // Example: userId "u1" with user number "1001" gives stream id "liveapp_u1_1001".
        trtcParams.streamId = "liveapp_" + AccountUtils.getUerId() + "_" + AccountUtils.getUserNo();
        mTRTCCloud.setVideoEncoderParam(encParam);
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {
        // Education mode ignores keyboard events entirely. During PK only the show event is
        // ignored, so a hide still dismisses the comment dialog.
        if (isEducation) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.isVisible) {

            if (isPKing) {
                return;
            }
            // Height is stored before message 50 is sent, so the handler sees the new value.
            softInputHeight = event.height;
            getHandler().sendEmptyMessage(50);

        } else {

            if (mDialog != null) {
                this.mDialog.dismiss();
            }
            getHandler().sendEmptyMessage(51);
        }
    }


    @Override
    protected void initListener() {
        mTRTCCloud.setListener(new TRTCCloudListenerImplInterface());

        setdonghuaonclick();

        if(lvAnlListView != null){
            try {
                lvAnlListView.setOnItemClickListener((parent, view, position, id) -> {
                    // Only type-7 messages carrying a user id open a dialog. The third argument is
                    // true only when that user is not the current account.
                    if (msgList.get(position).getUser() != null) {
                        if (!TextUtils.isEmpty(msgList.get(position).getUser().getUserId())) {
                            if (msgList.get(position).getLiveMsgType() == 7) {
                                if (!TextUtils.equals(msgList.get(position).getUser().getUserId(), AccountUtils.getUerId())) {
                                    showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), true, false,0);
                                } else {
                                    showPersonInfoDialog(msgList.get(position).getUser().getUserId(), msgList.get(position).getUser().getNickname(), false, false,0);
                                }
                            }
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(rlAnlRecycleAll != null){
            try {
                // Captures the panel position once, on the first layout. Later layout changes do
                // not update x and y.
                rlAnlRecycleAll.addOnLayoutChangeListener((view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                    if (isFirstLayout) {
                        x = (int) rlAnlRecycleAll.getX();
                        y = (int) rlAnlRecycleAll.getY();
                        isFirstLayout = false;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(lvAnlListView != null){
            lvAnlListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Idle and touch-scroll both hide the new-message hint and reset countMsg to
                    // 0. msgScore is false only when the list has settled at its bottom edge.
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE:
                            // 空闲状态
                            if (isListViewReachBottomEdge(view)) {
                                //滚动到底的状态
                                if (llAnlNewMsg != null) {
                                    countMsg = 0;
                                    llAnlNewMsg.setVisibility(View.GONE);
                                }
                                msgScore = false;
                            } else {
                                //不是滚动到底的状态
                                if (llAnlNewMsg != null) {
                                    countMsg = 0;
                                    llAnlNewMsg.setVisibility(View.GONE);
                                }
                                msgScore = true;
                            }
                            break;
                        case SCROLL_STATE_TOUCH_SCROLL:
                            // 触摸后滚动
                            if (llAnlNewMsg != null) {
                                countMsg = 0;
                                llAnlNewMsg.setVisibility(View.GONE);
                            }
                            msgScore = true;
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    //判断最后一项是否贴住列表底部
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        View lastVisibleItemView = lvAnlListView.getChildAt(lvAnlListView.getChildCount() - 1);
                        // Counts as bottom only when the last row's bottom exactly equals the list
                        // height.
                        if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == lvAnlListView.getHeight()) {
                            isBootom = true;
                        } else {
                            isBootom = false;
                        }
                    }
                }
            });
        }

    }

    /**
     * True only when the last adapter item, the footer included, is visible and its bottom fits
     * inside the list. Any exception, such as a missing child view, yields false.
     */
    private boolean isListViewReachBottomEdge(final AbsListView view) {
        boolean result = false;
        try {
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                final View bottomChildView = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
                result = (view.getHeight() >= bottomChildView.getBottom());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public void redPacketExistNum(int num) {
        // Zero or a negative count hides the red-packet entry.
        if (num > 0) {
            if (hongbaoimg != null) {
                hongbaoimg.setVisibility(View.VISIBLE);
            }
        } else {
            if (hongbaoimg != null) {
                hongbaoimg.setVisibility(View.GONE);
            }
        }
    }
}
