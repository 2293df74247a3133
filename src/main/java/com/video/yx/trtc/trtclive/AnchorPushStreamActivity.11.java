package com.video.yx.trtc.trtclive;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.newlive.dialog.LiveHintDialog;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.XCDanmuView;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.GloabMsgInfo;
import com.video.yx.trtc.callback.LiveLuZhiEndCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.LiveLuZhiEndImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LiveCloseDialog;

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
 * <p>
 * 用户推流界面
 * 页面管理类
 */
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack, LivePersonDialog.CallBack, PkOperationInterface,
        ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {
    private String liveRecordId, liveRoomId,currentGiftId,rivalOperaUserId,mUpgradeLevel;
    private TIMConversation mGroupConversation;
    private String mGroupId;
    private ChatManager mChatManager;
    @BindView(R.id.rl_anl_giftAll)
    RelativeLayout rlAnlGiftAll;
    @BindView(R.id.civ_anl_giverHead)
    CircleImageView civAnlGiverHead;
    @BindView(R.id.tv_anl_giverName)
    TextView mTvAllGiverName;
    @BindView(R.id.tv_anl_giftDesc)
    TextView mTvAllGiftDesc;
    @BindView(R.id.tv_anl_giftNum)
    TextView tvAnlGiftNum;
    @BindView(R.id.iv_anl_giftPic)
    ImageView ivAnlGiftPic;
    @BindView(R.id.svg_anl_startPkAnim)
    SVGAImageView svgAnlStartPkAnim;
    @BindView(R.id.svg_anl_vipUserEnter)
    SVGAImageView svgAnlVipUserEnter;
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    // 弹幕View
    @BindView(R.id.xcv_anl_danMuView)
    XCDanmuView xcvAnlDanMuView;
    private TextView tvAllEnterRoom;

    ArrayList<ChatMesInfo> msgList=new ArrayList<>();

    @BindView(R.id.ct_anl_luZhiTime)
    Chronometer ctAnlLuZhiTime;
    @BindView(R.id.ll_anl_lz)
    LinearLayout llAnlLz;
    private boolean isERCRecording=false;
    /**
     * Price string passed to the barrage input dialog.
     */
    private String danMuMoney="10.00";
    /*录制接口调用*/
    private void saveLuZhiDataHttp(String type) {
        LiveLuZhiEndImpl mangchike = new LiveLuZhiEndImpl(new LiveLuZhiEndCallback() {
            @Override
            public void endLuZhiSuccess(String result) {
                Log.e("chenqi", "result==结束录制" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a 200 status clears the recording flag, hides the recording bar and
                    // stops the timer. On failure or an unparsable result isERCRecording stays
                    // true.
                    if ("200".equals(jsonObject.optString("status", ""))) {
                        isERCRecording=false;
                        // Type "0" also shows the success reminder dialog.
                        if ("0".equals(type)) {
                            new LiveHintDialog(AnchorPushStreamActivity.this, 1.0F, Gravity.CENTER, APP.getContext().getString(R.string.str_mga_reminder), APP.getContext().getString(R.string.str_liv_lz_cgmsg)).showDialog();
                        }
                        if (llAnlLz!=null){
                            llAnlLz.setVisibility(View.GONE);
                        }
                        if (ctAnlLuZhiTime!=null){
                            ctAnlLuZhiTime.stop();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void endLuZhiFail(String error) {

            }

            @Override
            public void complete() {

            }
        });
        mangchike.endLuZhi(liveRecordId, type);
    }

    @Override
    public void onItemClick(ChatMesInfo chatMesInfo) {
        // Messages without a user or user id are ignored.
        if(null==chatMesInfo.getUser()||TextUtils.isEmpty(chatMesInfo.getUser().getUserId())){
            return;
        }
        // Only type 7 opens the person dialog. The third argument is true only when the tapped
        // user is not the current account.
        switch (chatMesInfo.getLiveMsgType()) {
            case 7:
                if (!TextUtils.equals(chatMesInfo.getUser().getUserId(), AccountUtils.getUerId())) {
                    showPersonInfoDialog(chatMesInfo.getUser().getUserId(), chatMesInfo.getUser().getNickname(),true,false,0);
                } else {
                    showPersonInfoDialog(chatMesInfo.getUser().getUserId(), chatMesInfo.getUser().getNickname(),false,false,0);
                }
                break;
        }
    }

    @Override
    public void globalGroupMessage(GloabMsgInfo messageInfo) {
        // Null messages are dropped; others are queued before the scroll animation runs.
        if(messageInfo!=null){
            gunList.add(messageInfo);
            setRepeatViewAnmi();
        }

    }
    private void scoreBottom(){
        // Handler message 70 is sent 100 ms later rather than at once.
        getHandler().postDelayed(() -> {
            getHandler().sendEmptyMessage(70);
        },100);

    }
    private void setEnterSpeed(){
        // The more messages are queued, the shorter the delay before startUserEnter. Example: 120
        // messages fall in the >100 band, so 800 ms; 10 or fewer wait 1900 ms.
        if(msgList.size()>250){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },200);
        }else if(msgList.size()>200){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },400);
        }else if(msgList.size()>150){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },600);
        }else if(msgList.size()>100){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },800);
        }else if(msgList.size()>50){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },1000);
        }else if(msgList.size()>30){
            getHandler().postDelayed(() -> {
                startUserEnter();
            },1300);
        }else if(msgList.size()>10) {
            getHandler().postDelayed(() -> {
                startUserEnter();
            }, 1600);
        }else{
            getHandler().postDelayed(() -> {
                startUserEnter();
            },1900);
        }
        scoreBottom();
    }
    /**
     * Only toggles the enter banner: hidden when msgList is empty, shown otherwise.
     */
    private void startUserEnter(){
        if(msgList.size()==0){
            if(tvAllEnterRoom!=null){
                tvAllEnterRoom.setVisibility(View.GONE);
            }
        }else{
            if(tvAllEnterRoom!=null){
                tvAllEnterRoom.setVisibility(View.VISIBLE);
            }
        }
        scoreBottom();
    }
    private void setdonghuaonclick(){
        try {
            if(donghua!=null){
                donghua.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        if(rlAnlGiftAll!=null){
                            rlAnlGiftAll.setVisibility(View.GONE );
                        }
                        if(donghua!=null){
                            donghua.stopAnimation(true);
                        }
                        // The gift on screen is always the head of mGiftList, so finishing it
                        // removes index 0 and shows the next. isClose goes true only when the
                        // queue is drained.
                        mGiftList.remove(0);
                        if ( mGiftList.size() > 0) {
                            showGiftViews(mGiftList.get(0));
                        } else  {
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
                // The PK and VIP animation callbacks are registered only when the gift view
                // donghua exists, because they sit inside its null check.
                if(svgAnlStartPkAnim!=null){
                    svgAnlStartPkAnim.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            if(svgAnlStartPkAnim!=null){
                                svgAnlStartPkAnim.setVisibility(View.GONE);
                            }
                            if(svgAnlStartPkAnim!=null){
                                svgAnlStartPkAnim.stopAnimation(true);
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
                if(svgAnlVipUserEnter!=null){
                    svgAnlVipUserEnter.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            if(svgAnlVipUserEnter!=null){
                                svgAnlVipUserEnter.setVisibility(View.GONE);
                            }
                            // isGuiZu goes back to true once the VIP enter animation ends.
                            isGuiZu = true;
                            if(svgAnlVipUserEnter!=null){
                                svgAnlVipUserEnter.stopAnimation(true);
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
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void showGiftViews(final ChatMesInfo liveMsgInfo) {
        if (liveMsgInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(liveMsgInfo.getCartoonUrlSvga())) {
            try {
                if(APP.getContext()!=null){
                    SVGAParser parser = new SVGAParser(APP.getContext());
                    parser.parse(new URL(liveMsgInfo.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if(donghua!=null){
                                donghua.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                donghua.setImageDrawable(drawable);
                                // One loop, so onFinished fires once per gift and moves the queue
                                // forward.
                                donghua.setLoops(1);//动画循环次数
                                donghua.startAnimation();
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
        }else{
            // A gift with no SVGA and not a flower has nothing that will advance the queue, so it
            // is marked closed here. Flowers are left open until their 2 second timer fires.
            if(!"鲜花".equals(liveMsgInfo.getGiftName())) {
                isClose = true;
            }
        }
        try {
            getHandler().sendEmptyMessage(87);
            // Hides the banner after 8 seconds only if currentGiftId still matches this gift. A
            // banner that has since been replaced by a different gift stays visible.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(currentGiftId)&&TextUtils.equals(currentGiftId, liveMsgInfo.getGiftID())&&rlAnlGiftAll!=null){
                        rlAnlGiftAll.setVisibility(View.GONE );
                    }
                }
            }, 8 * 1000);
            if (civAnlGiverHead!=null){
                GlideUtil.setUserImgUrl(AnchorPushStreamActivity.this, liveMsgInfo.getUser().getAvatarUrlString(), civAnlGiverHead);
            }
            if (mTvAllGiverName!=null){
                // Names longer than 4 characters get 13sp, shorter or empty ones 10sp.
                if (!TextUtils.isEmpty(liveMsgInfo.getUser().getNickname())&&liveMsgInfo.getUser().getNickname().length()>4){
                    mTvAllGiverName.setTextSize(13);
                }else{
                    mTvAllGiverName.setTextSize(10);
                }
                mTvAllGiverName.setText(liveMsgInfo.getUser().getNickname());
            }
            if (mTvAllGiftDesc!=null){
                mTvAllGiftDesc.setText(APP.getContext().getString(R.string.ayd_songchu)+liveMsgInfo.getGiftName());
            }
            if (ivAnlGiftPic!=null){
                GlideUtil.setImgUrl(AnchorPushStreamActivity.this, liveMsgInfo.getGiftIcon(), ivAnlGiftPic);
            }
            // Flower combo count for consecutive flowers from one sender. Example: sender A's
            // first flower shows x1 and records A. A's next flower, following that flower, jumps
            // to x2 and ignores its sendCount. Each later flower from A adds its sendCount, so x3
            // for a count of 1. Any other gift or sender resets to 1, and a flower after a
            // different gift from A also starts at 1.
            if(!TextUtils.isEmpty(liveMsgInfo.getUser().getUserId())&&liveMsgInfo.getUser().getUserId().equals(fauserId)
                    &&"鲜花".equals(liveMsgInfo.getGiftName())){
                if(isSendOtherGift){
                    if("鲜花".equals(lastGiftName)){
                        flowerCount=2;
                    }else{
                        flowerCount=1;
                    }
                }else{
                    flowerCount+=liveMsgInfo.getSendCount();
                }
                isSendOtherGift=false;
            }else{
                lastGiftName=liveMsgInfo.getGiftName();
                isSendOtherGift=true;
                fauserId=liveMsgInfo.getUser().getUserId();
                flowerCount=1;
            }
            if (tvAnlGiftNum!=null){
                tvAnlGiftNum.setText("x"+flowerCount);
            }
            // Flowers advance the queue on a 2 second timer instead of an SVGA callback. The
            // thread only sleeps; the view and queue changes are posted back to the handler.
            if("鲜花".equals(liveMsgInfo.getGiftName())) {
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if(rlAnlGiftAll!=null){
                                        rlAnlGiftAll.setVisibility(View.INVISIBLE );
                                    }

                                    // Same head-removal rule as the SVGA onFinished path. A gift
                                    // must leave the queue by exactly one of the two paths.
                                    mGiftList.remove(0);
                                    if ( mGiftList.size() > 0) {
                                        showGiftViews(mGiftList.get(0));
                                    } else if (mGiftList.size() == 0) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示弹幕样式输入框
     */
    private void showInputMsgDialog() {
        try{
            if (mDialog == null) {
                mDialog = new CommentDailog(AnchorPushStreamActivity.this, this);
            }
            // The single dialog instance is reused. If it is still attached it is removed first,
            // since showing a fragment that is already added throws IllegalStateException.
            if (mDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mDialog).commit();
            }
            if (mDialog != null) {
                mDialog.setHuodouNumStr(danMuMoney);
                mDialog.show(getSupportFragmentManager(), "dialog");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private CommentDailog mDialog;
    private void fileTextStr(int type,String text,boolean tanMuOpen){
        Observable<String> fileTextStr = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).keyWordReplace(RequestUtil.getHeaders(), text);
        HttpManager.get().subscriber(fileTextStr, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    if("200".equals(js.getString("status"))){
                        // On status 200 the filtered text ("obj") is used. A barrage goes through
                        // sendDanmu so the server records it before the group message is sent.
                        if(tanMuOpen){
                            sendDanmu(js.getString("obj"),tanMuOpen);
                        }else {
                            sendMsg(type,js.optString("obj"),tanMuOpen,0);
                        }
                    }else{
                        // On a non-200 status the unfiltered text is sent straight to sendMsg with
                        // tanMuOpen unchanged, so sendDanmu is not called. On network failure
                        // nothing is sent.
                        sendMsg(type,text,tanMuOpen,0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }
    private void sendMsg(int type,String text,boolean tanMuOpen,int cmd){
        ChatMesInfo liveMsgInfo = new ChatMesInfo();
        liveMsgInfo.setContent(text);
        liveMsgInfo.setGroupID(mGroupId);
        liveMsgInfo.setLiveMsgType(type);
        liveMsgInfo.setCmd(cmd);
        liveMsgInfo.setTimestamp(System.currentTimeMillis());
        // Only types 6, 18 and 19 carry the rival operator id.
        if (type==6||type==18||type==19){
            liveMsgInfo.setRivalOperationUserId(rivalOperaUserId);
        }
        ChatMesInfo.UserBean userBean = getUserBean();
        liveMsgInfo.setUser(userBean);
        // Requires mChatManager and mGroupConversation to be set before any message is sent.
        mChatManager.sendGroupMessage(mGroupConversation, mChatManager.buildLiveMessage(liveMsgInfo), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e("sendGroupMessage", "------------" + "onSuccess");
                // A barrage appears only in the danmu view and is not added to the message list.
                // Type 25 is sent but not shown locally. Type 7 resets msgScore before scrolling.
                if(tanMuOpen){
                    xcvAnlDanMuView.initDanmuItemViews("", AccountUtils.getUserNickName(), AccountUtils.getSex(), text);
                }else{
                    if(type==25){
                        return;
                    }
                    showMessage(liveMsgInfo);
                    if(type==7){
                        msgScore=false;
                    }
                    scoreBottom();
                }
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                Log.e("sendGroupMessage", "onError------------" + errCode + "-------" + errMsg);
            }
        });

    }
    private void sendDanmu(String text,boolean text1) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveRoomId", liveRoomId);
        map.put("liveRecordId", liveRecordId);
        map.put("barrageTypeId", "12");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String> sendBarrage = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).sendBarrage(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(sendBarrage, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    String status = js.optString("status");
                    switch (status) {
                        case "200":
                            // cmd 1 marks the group message as a paid barrage. fileTextStr sends
                            // ordinary messages with cmd 0.
                            sendMsg(MsgType.ENUM_SEND_NORMAL_MSG.getValue(),text,text1,1);
                            break;
                        default:
                            // Any non-200 status shows the server msg, and no group message is
                            // sent.
                            ToastUtils.showErrorCode(js.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }

    private ChatMesInfo.UserBean getUserBean() {
        ChatMesInfo.UserBean userBean = new ChatMesInfo.UserBean();
        userBean.setNickname(AccountUtils.getUserNickName());
        userBean.setAvatarUrlString(AccountUtils.getUserPhotoString());
        userBean.setUserId(AccountUtils.getUerId());
        // Sex is 0 when the stored value is empty or "0", and 1 for any other value.
        userBean.setSex((TextUtils.isEmpty(AccountUtils.getSex()) || "0".equals(AccountUtils.getSex())) ? 0 : 1);
        userBean.setIsAnchor(1);
        // The experience level is parsed without a numeric check, so a non-numeric value throws
        // NumberFormatException here.
        userBean.setAudienceLevel(Integer.valueOf((AccountUtils.getUserExpLevel())));
        String userMoneyGrade = AccountUtils.getUserMoneyGrade();
        // Gift sender grade is set only when numeric. The upgrade level falls back to 0.
        if (LKAppUtil.getInstance().isNumeric(userMoneyGrade)) {
            userBean.setGiftSenderGrade(Integer.valueOf(userMoneyGrade));
        }
        userBean.setUpgradeLevel(LKAppUtil.getInstance().isNumeric(mUpgradeLevel) ? Integer.parseInt(mUpgradeLevel) : 0);
        return userBean;
    }
    /**
     * Pending gifts. Index 0 is the one currently displayed.
     */
    private List<ChatMesInfo> mGiftList=new ArrayList<>();
    /**
     * True when no gift is being displayed.
     */
    private boolean isClose = true;
    private boolean msgScore=false;
    /**
     * Count shown as "x" + flowerCount in the gift banner.
     */
    private int flowerCount=1;
    /**
     * Sender of the previous gift, compared to decide whether flowers continue a combo.
     */
    private String fauserId="";
    private boolean isGuiZu=true;
    /**
     * True right after a gift that was not a flower continuation, so the next flower from the same
     * sender restarts the count.
     */
    private boolean isSendOtherGift=false;
    private String lastGiftName="";
    private List<GloabMsgInfo> gunList=new ArrayList<>();
}
