package com.video.yx.trtc.trtclive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.activity.TRTCLiveEndActivity;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.adapter.LivingTrtcUserAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.RoomAdminBean;
import com.video.yx.trtc.bean.StartLiveSuccessInfo;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.callback.StartLiveHttpCallback;
import com.video.yx.trtc.callback.StopLiveHttpCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.AudienceListHttpImpl;
import com.video.yx.trtc.impl.RedPacketExistHttpImpl;
import com.video.yx.trtc.impl.RefreshFriendListImpl;
import com.video.yx.trtc.impl.StartLiveHttpImpl;
import com.video.yx.trtc.impl.StopLiveHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LiveCloseDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// This file holds one section of the anchor live-room activity. It covers starting and stopping
// a live, handling audience and admin updates, and playing the PK start animation.
// Used here, declared in other parts:
//   private void startAnima()
//   private void startLiveInitData()
//   private void sendMsg(int liveMsgType, String inputText, boolean danMuOpen, int i1)
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack, LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback,CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {
    private String liveRoomId;
    private  double price=0;
    private AudienceListInfo.ObjBean.ListBean liveRoomAudienceDTO;
    private String mGroupId;
    private String mUpgradeLevel;
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    private boolean isCreateRoomSuccess = false;
    private boolean startLiveSuccess = false;
    private void startLive(String liveTitle,String liveCover,String liveType,String liveLocation,String liveDes,String goodsUrl,String tfTeach){
        StartLiveHttpImpl startLiveHttp = new StartLiveHttpImpl(new StartLiveHttpCallback() {
            @Override
            public void startLiveSuccess(String result) {
                try {
                    new RefreshFriendListImpl().refreshFriendListInfo();
                    // The loading dialog closes before parsing, so it is already gone when the
                    // JSON turns out malformed. Only JsonSyntaxException is caught here.
                    getLoading().closeLoading();
                    StartLiveSuccessInfo bean=new Gson().fromJson(result, StartLiveSuccessInfo.class);
                    if("200".equals(bean.getStatus())) {
                        // Only a non-empty super group id replaces Constant.BIG_GROUP. Otherwise
                        // the global group join below uses whatever value the field already held.
                        if(!TextUtils.isEmpty(bean.getObj().getSuperGroupId())){
                            Constant.BIG_GROUP=bean.getObj().getSuperGroupId();
                        }
                        // Only "1" switches to education mode. That mode sets liveRoomType to 1,
                        // shows the ranking icon, and hides the PK entry and the bottom list. Any
                        // other value, null included, gives the normal room.
                        if("1".equals(tfTeach)) {
                            isEducation=true;
                            liveRoomType=1;
                            if(ivAnlEduPhb!=null)ivAnlEduPhb.setVisibility(View.VISIBLE);
                            if(ivAnlPk_!=null)ivAnlPk_.setVisibility(View.GONE);
                            if(rlAnlRecycleAll!=null)rlAnlRecycleAll.setVisibility(View.GONE);
                        }else{
                            isEducation=false;
                            liveRoomType=0;
                            if(ivAnlEduPhb!=null)ivAnlEduPhb.setVisibility(View.GONE);
                            if(ivAnlPk_!=null)ivAnlPk_.setVisibility(View.VISIBLE);
                            if(rlAnlRecycleAll!=null)rlAnlRecycleAll.setVisibility(View.VISIBLE);
                        }
                        mGroupId = bean.getObj().getGroupId();
                        mUpgradeLevel=bean.getObj().getUpgradeLevel();
                        likeNum=bean.getObj().getLiveLikeNum();
                        price=bean.getObj().getLiveTotalFire();
                        if(tvAnlLikeNum!=null)tvAnlLikeNum.setText(likeNum+"");
                        if(tvAnlHuoDou!=null)tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou)+": "+price);
                        // Each server notice becomes a chat row of type 100, added in server
                        // order. The patrol notices are appended after them.
                        List<String> content=bean.getObj().getContent();
                        for(int i=0;i<content.size();i++){
                            ChatMesInfo info=new ChatMesInfo();
                           info.setLiveMsgType(100);
                           info.setContent(content.get(i));
                           msgList.add(info);
                        }
                       List<String>list= bean.getObj().getPatrolContentList();
                        if(list!= null&&list.size()>0) {
                            for (int i = 0; i < list.size(); i++) {
                                ChatMesInfo info = new ChatMesInfo();
                                info.setLiveMsgType(100);
                                info.setContent(list.get(i));
                                msgList.add(info);
                            }
                        }
                        if ("1".equals(bean.getObj().getWhereisGoods())) {
                            if(ivAnlGoodsLink!=null)ivAnlGoodsLink.setVisibility(View.VISIBLE);
                        } else {
                            if(ivAnlGoodsLink!=null)ivAnlGoodsLink.setVisibility(View.GONE);
                        }
                        msgAdapter.notifyDataSetChanged();
                        // The room group and the global group are joined independently. Each
                        // conversation is handed to its chat manager only on success and only if
                        // that manager exists. A failed join is just logged.
                        TIMGroupManager.getInstance().applyJoinGroup(bean.getObj().getGroupId(), "live", new TIMCallBack() {
                            @Override
                            public void onError(int code, String msg) {
                                Log.e("chenqi", "applyJoinGroup----------" + "onError");
                            }

                            @Override
                            public void onSuccess() {
                                Log.e("chenqi", "applyJoinGroup----------" + "onSuccess");
                                mGroupConversation = TIMManager.getInstance().getConversation(
                                        TIMConversationType.Group,
                                        mGroupId);
                                if(mChatManager!=null){
                                    mChatManager.setGroupConversation(mGroupConversation);
                                }


                            }
                        });
                        TIMGroupManager.getInstance().applyJoinGroup(Constant.BIG_GROUP, "global", new TIMCallBack() {
                            @Override
                            public void onError(int code, String msg) {
                                Log.e("chenqi", "applyJoinGroupGlobal----------" + "onError");
                            }

                            @Override
                            public void onSuccess() {
                                Log.e("chenqi", "applyJoinGroupGlobal----------" + "onSuccess");
                                mGlobalConversation = TIMManager.getInstance().getConversation(
                                        TIMConversationType.Group,
                                        Constant.BIG_GROUP);
                                if(mGlobalGroupCM!=null){
                                    mGlobalGroupCM.setGroupConversation(mGlobalConversation);
                                }
                            }
                        });

                    // A reply without a record id shows the server message and closes the
                    // activity. This happens before any live state is set, so isCreateRoomSuccess
                    // stays false.
                    if(bean.getObj()==null|| TextUtils.isEmpty(bean.getObj().getRecordId())) {
                        ToastUtils.showShort(bean.getMsg());
                        finish();
                        return;
                    }
                    // From here the live is treated as started. The setup panels are hidden, the
                    // live panel is shown, and then the start animation, the data setup and the
                    // red packet check run in that order.
                    isCreateRoomSuccess = true;
                    liveRecordId = bean.getObj().getRecordId();
                    liveRoomId=bean.getObj().getRoomId();
                    if(rlAnlTop!=null)rlAnlTop.setVisibility(View.GONE);
                    if(rlAnlClickClean!=null)rlAnlClickClean.setVisibility(View.GONE);
                        if(rlAnlCameraAndBack!=null)rlAnlCameraAndBack.setVisibility(View.GONE);
                        if(ivAnlFinishTwo!=null)ivAnlFinishTwo.setVisibility(View.GONE);
                        if(ivAnlFinish!=null)ivAnlFinish.setVisibility(View.GONE);
                        if(rlAnlZhiBoAll!=null)rlAnlZhiBoAll.setVisibility(View.VISIBLE);
                        startLiveSuccess = true;
                        startAnima();
                        Constant.isOpenLive = true;
                        startLiveInitData();
                        RedPacketExistHttpImpl httpImpl = new RedPacketExistHttpImpl(AnchorPushStreamActivity.this);
                        httpImpl.redPacketExistHttp(liveRecordId);
                    }else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void startLiveFail(String error) {
                getLoading().closeLoading();
            }

            @Override
            public void complete() {
                getLoading().closeLoading();
            }
        });
        startLiveHttp.startLiveHttp(liveTitle,liveCover,liveType,liveLocation,liveDes,goodsUrl,tfTeach);
        // The loading dialog shows after the request is issued. startLiveSuccess, startLiveFail
        // and complete each close it.
        getLoading().showLoading();
    }
    private ChatManager mChatManager;
    private GlobalGroupChatManager mGlobalGroupCM;
    private TIMConversation mGroupConversation;
    private TIMConversation mGlobalConversation;
    private LiveMsgNewAdapter msgAdapter;
    private LivingTrtcUserAdapter listAdapter;
    private String rivalOperaUserId;
    private int count,likeNum;

    private void stopLive(int status,String inputText){
        StopLiveHttpImpl stopLiveHttp=new StopLiveHttpImpl(new StopLiveHttpCallback() {
            @Override
            public void stopLiveSuccess(String result) {
                // The success, fail and complete callbacks all lead to the end screen, so the live
                // ends locally whatever the server replies. The stopLiveSuccess guard turns the
                // later calls into no-ops.
                startLiveEndActivity();
            }

            @Override
            public void stopLiveFail(String error) {
                startLiveEndActivity();
            }

            @Override
            public void complete() {
                startLiveEndActivity();
            }
        });
        stopLiveHttp.stopLiveHttp(String.valueOf(status),inputText);
    }
    /**
     * Stays true until the first call to startLiveEndActivity and is never set back. This guard
     * makes the end screen open only once, even though stopLive calls startLiveEndActivity from
     * its success, fail and complete callbacks.
     */
    private boolean stopLiveSuccess=true;
    private void startLiveEndActivity() {
        if(stopLiveSuccess){
            stopLiveSuccess=false;
            // The end screen opens after a 1000 ms delay and this activity then finishes. The
            // extras carry the record id, the room id and, under "zhang", the like count as a
            // string.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLoading().closeLoading();
                    Intent intent=new Intent();
                    intent.setClass(AnchorPushStreamActivity.this, TRTCLiveEndActivity.class);
                    intent.putExtra("recordId",liveRecordId);
                    intent.putExtra("roomid",liveRoomId);
                    intent.putExtra("zhang",likeNum+"");
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }
    private String liveRecordId;
    private int liveRoomType=0;
    private boolean isEducation=false;
    private AudienceListHttpImpl audienceListHttp;
    /**
     * This only builds the client and keeps it in audienceListHttp. No request is issued here.
     */
    private void getAudienceListHttpData(){
        audienceListHttp=new AudienceListHttpImpl(new AudienceListHttpCallback() {
            @Override
            public void audienceNum(int audienceNum) {
                count=audienceNum;
                // Counts above 10000 are shown divided by 10000 with one decimal, followed by a
                // unit suffix. For example, 123456 becomes 12.3456, which shows as "12.3". Exactly
                // 10000 still shows as "10000".
                if (audienceNum > 10000) {
                    float temp = audienceNum / 10000f;
                    DecimalFormat df = new DecimalFormat(".0");
                    String size = df.format(temp);
                    if(tvAnlMore!=null)tvAnlMore.setText(size +APP.getContext().getString(R.string.str_la_live_account_num));
                } else {
                    if(tvAnlMore!=null)tvAnlMore.setText(audienceNum+"");
                }

            }

            @Override
            public void audienceList(AudienceListInfo.ObjBean obj) {
                int audienceNum = obj.getAudienceAmount();
                count=audienceNum;
                // Uses the same scaling as audienceNum, so both callbacks render the count the
                // same way.
                if (obj.getAudienceAmount() > 10000) {
                    float temp = audienceNum / 10000f;
                    DecimalFormat df = new DecimalFormat(".0");
                    String size = df.format(temp);
                    if(tvAnlMore!=null)tvAnlMore.setText(size + APP.getContext().getString(R.string.str_la_live_account_num));
                } else {
                    if(tvAnlMore!=null)tvAnlMore.setText(audienceNum+"");
                }
                // A PK entry is shown only when the server allows it and the room is not in
                // education mode. This overrides the visibility that startLive set.
                if(obj.getTfPkShow()==1&&!isEducation){
                    if(ivAnlPk_!=null)ivAnlPk_.setVisibility(View.VISIBLE);
                }else{
                    if(ivAnlPk_!=null)ivAnlPk_.setVisibility(View.GONE);
                }
                // The list is replaced as a whole, not merged, so the adapter always mirrors the
                // latest server list.
                audienceList.clear();
                audienceList.addAll(obj.getList());
                liveRoomAudienceDTO=obj.getLiveRoomAudienceDTO();
                // With no first-ranked audience member, the avatar slot is hidden. Otherwise it
                // shows that member's photo.
                if(liveRoomAudienceDTO==null){
                    if(rlAnlFirstOne!=null)rlAnlFirstOne.setVisibility(View.GONE);
                }else{
                    if(rlAnlFirstOne!=null)rlAnlFirstOne.setVisibility(View.VISIBLE);
                    GlideUtil.setImgUrl(AnchorPushStreamActivity.this,liveRoomAudienceDTO.getPhoto(),civAnlFirstOne);
                }
                if(listAdapter!=null)listAdapter.notifyDataSetChanged();
            }

            @Override
            public void anchorDoucount(int diamondCount) {
                // The integer count replaces the total taken from the start reply. Since price is
                // a double, 250 shows as "250.0".
                price=diamondCount;
                if(tvAnlHuoDou!=null)tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou)+": "+price);
            }

            @Override
            public void setManger(String userId,String userName) {
                // The user id is stored before sendMsg runs, so the field already holds this user
                // while the message is built and sent.
                rivalOperaUserId=userId;
                sendMsg(MsgType.ENUM_FANGGUAN_MSG.getValue(),userName+APP.getContext().getString(R.string.bszwfg),false,0);
            }

            @Override
            public void cancelManger(String userId,String userName) {
                rivalOperaUserId=userId;
                sendMsg(MsgType.ENUM_CANCEL_FANGGUAN_MSG.getValue(),userName+APP.getContext().getString(R.string.bqxwfg),false,0);

            }

            @Override
            public void mangerList(ArrayList<RoomAdminBean.ObjBean> adminList) {
            }
        });
    }
    /**
     * Plays the PK start animation once, with both names and avatars swapped into the file's
     * layers.
     */
    private void showStartPkAnim(String selfName,String rivalName,Bitmap selfImg,Bitmap rivalImg){
        SVGAParser parser = new SVGAParser(this);
        try {
            // The keys "nameL", "nameR", "img_120" and "img_122" must match layer keys inside
            // pkstart.svga. A key with no matching layer has no effect.
            parser.parse("pkstart.svga", new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        if(svgAnlStartPkAnim!=null){
                            svgAnlStartPkAnim.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            // TextPaint takes this size in pixels, so the name size does not scale
                            // with screen density.
                            textPaint.setTextSize(24);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(0xff, 0xff, 0xff, 0xff);
                            // A radius of 0 clears any shadow layer, so the names draw flat white.
                            textPaint.setShadowLayer(0, 0, 0, android.graphics.Color.WHITE);
                            dynamicEntity.setDynamicText(selfName,textPaint,"nameL");
                            dynamicEntity.setDynamicText(rivalName,textPaint,"nameR");
                            // If a bitmap is null, that layer keeps the image stored in the file.
                            if(selfImg!=null){
                                dynamicEntity.setDynamicImage(selfImg,"img_120");
                            }
                            if(rivalImg!=null){
                                dynamicEntity.setDynamicImage(rivalImg,"img_122");
                            }

                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                            svgAnlStartPkAnim.setImageDrawable(drawable);
                            svgAnlStartPkAnim.setLoops(1);//设置循环次数，0表示无限循环
                            svgAnlStartPkAnim.startAnimation();//开始播放动画
                        }
                    }catch (Exception e){
                        e.printStackTrace();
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
    @BindView(R.id.tv_anl_huoDou)
    CustomBoldTextView tvAnlHuoDou;
    @BindView(R.id.rl_anl_top)
    RelativeLayout rlAnlTop;
    @BindView(R.id.rl_anl_clickClean)
    RelativeLayout rlAnlClickClean;
    @BindView(R.id.rl_anl_cameraAndBack)
    RelativeLayout rlAnlCameraAndBack;
    @BindView(R.id.iv_anl_finishTwo)
    ImageView ivAnlFinishTwo;
    @BindView(R.id.iv_anl_finish)
    ImageView ivAnlFinish;
    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;
    @BindView(R.id.rl_anl_zhiBoAll)
    RelativeLayout rlAnlZhiBoAll;
    @BindView(R.id.iv_anl_eduPhb)
    ImageView ivAnlEduPhb;
    @BindView(R.id.iv_anl_goodsLink)
    ImageView ivAnlGoodsLink;
    @BindView(R.id.civ_anl_firstOne)
    CircleImageView civAnlFirstOne;
    @BindView(R.id.tv_anl_more)
    CustomBoldTextView tvAnlMore;
    @BindView(R.id.svg_anl_startPkAnim)
    SVGAImageView svgAnlStartPkAnim;
    @BindView(R.id.rl_anl_firstOne)
    RelativeLayout rlAnlFirstOne;
    @BindView(R.id.tv_anl_likeNum)
    CustomBoldTextView tvAnlLikeNum;
    @BindView(R.id.iv_anl_pk)
    ImageView ivAnlPk_;

}
