package com.video.yx.trtc.trtclook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.rtmp.TXLivePlayer;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.weight.AwesomeProgressBar;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.XCDanmuView;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.activity.TRTCLiveEndClientActivity;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.adapter.LiveMsgNewAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.GiftListInfo;
import com.video.yx.trtc.bean.PKMessage;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.callback.RewardGiftCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LiveChouJiangDialog;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.RedPacketExistHttpImpl;
import com.video.yx.trtc.impl.RewardGiftImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.homhomlib.view2.DivergeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack
        , FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack,
        GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback {
     /// 消息列表
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    ArrayList<ChatMesInfo> otherList = new ArrayList<>();
    private boolean msgScore = false;
    private TRTCLiveMsgDialog msgDialog;
    private TextView tvAllEnterRoom;
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    private String mGroupid;  // 群组id
    private RoomListInfo.ObjBean mObjBean;
    private TXLivePlayer mLivePlayer;
    private boolean isEducation = false;
    private int isAttention;
    private LiveMsgNewAdapter msgAdapter;   // 消息适配器
    private boolean cleanScreen = false;   // 是否清空屏幕消息
    private List<ChatMesInfo> mGiftList = new ArrayList<>();   // 礼物
    private String currentGiftId;
    private String giftID, giftIcon, giftName;   // 礼物ID
    private int giftType;
    private String gifprice;
    private double basicPrice;   // 礼物价格
    private double hdnum;
    private int likeNum;
    private TRTCGiftDialog giftDialog;
    private int countMsg = 0;     // 未读消息数量
    private boolean isBootom = true;     // 是否是底部
    private boolean isClose = true;    // 新增动画退出标志
    private int roomAdmin;   // 是否是房管
    private String cartoonUrlSvga;   // 礼物动画

    @BindView(R.id.dv_all_like)
    DivergeView mDvAllLike;
    private ArrayList<Bitmap> likemList;                  // 点赞效果的队列
    @BindView(R.id.xcv_all_danMuView)
    XCDanmuView mXcvAllDanMuView;
    @BindView(R.id.pk_all_progressView)
    AwesomeProgressBar mPkAllProgressView;
    @BindView(R.id.tv_all_huoDou)
    CustomBoldTextView mTvAllHuoDou;
    @BindView(R.id.tv_all_likeNum)
    CustomBoldTextView mTvAllLikeNum;

    ///// 直播间业务
    // 点赞事件
    private void addLike() {
        try {
            // The list is rebuilt on each call, so repeated calls keep exactly seven bitmaps.
            likemList = new ArrayList<Bitmap>();
            likemList.clear();
            // A drawable that is not a BitmapDrawable throws ClassCastException, and the catch
            // below handles it. The provider is then not set.
            Bitmap mBitMapLike1 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin1, null)).getBitmap();
            Bitmap mBitMapLike2 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin2, null)).getBitmap();
            Bitmap mBitMapLike3 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin3, null)).getBitmap();
            Bitmap mBitMapLike4 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin4, null)).getBitmap();
            Bitmap mBitMapLike5 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin5, null)).getBitmap();
            Bitmap mBitMapLike6 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin6, null)).getBitmap();
            Bitmap mBitMapLike7 = ((android.graphics.drawable.BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin7, null)).getBitmap();
            likemList.add(mBitMapLike1);
            likemList.add(mBitMapLike2);
            likemList.add(mBitMapLike3);
            likemList.add(mBitMapLike4);
            likemList.add(mBitMapLike5);
            likemList.add(mBitMapLike6);
            likemList.add(mBitMapLike7);
            if (mDvAllLike != null)
                mDvAllLike.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mDvAllLike) {
                            // Posting delays this until after layout, so the measured width is
                            // known. The end point is the top center; for example, a width of 375
                            // gives x = 187, since integer division comes before the float
                            // conversion.
                            PointF point = new PointF(mDvAllLike.getMeasuredWidth() / 2, 0);
                            mDvAllLike.setEndPoint(point);
                            mDvAllLike.setDivergeViewProvider(new Provider());
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object o) {
            // The key must be an Integer index from 0 to 6, matching the seven bitmaps loaded in
            // addLike.
            return likemList == null ? null : likemList.get((Integer) o);
        }
    }

    private int sendCount;  // 当前送礼个数

    @Override
    public void sendGift(GiftListInfo.ObjBean GiftListInfo, int count, double dou, String account) {
        if (GiftListInfo == null) return;
        sendCount = count;
        giftID = GiftListInfo.getId();
        // The effective price is basic price times damage; for example, "10" and "2" give 20.0.
        // This conversion is outside any try, so a null or non-numeric value throws here.
        basicPrice = Double.valueOf(GiftListInfo.getBasicPrice()) * Double.valueOf(GiftListInfo.getDamage());
        giftIcon = GiftListInfo.getIconUrl();
        giftName = GiftListInfo.getName();
        cartoonUrlSvga = GiftListInfo.getCartoonUrlSvga();
        giftType = GiftListInfo.getGiftType();
        if (null != GiftListInfo.getBasicPrice()) {
            try {
                // This is the same product kept as a string, for example "20.0". A parse failure
                // leaves the previous gifprice in place.
                gifprice = Double.parseDouble(GiftListInfo.getBasicPrice()) * Double.parseDouble(GiftListInfo.getDamage()) + "";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // account selects the payment path: "-1" creates a paid order, "0" spends balance, and "1"
        // uses an item from the package. Any other value only updates the gift fields above.
        if ("-1".equals(account)) { // 付费
            Map<String, Object> map = new HashMap<>();
            map.put("giftId", GiftListInfo.getId());
            map.put("giftNum", count);
            map.put("receiverUserid", mObjBean.getUserId());
            map.put("resourceId", mObjBean.getRoomNo());
            // The total is count times the unit amount; for example, 3 × 1.5 gives 4.5.
            map.put("price", count * dou);
            map.put("resourceType", 4);
            map.put("buyType", GiftListInfo.getBuyType());
            map.put("liveRecordId", mObjBean.getRecordId());
            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    FireGsonUtil.mapToJson(map));
            Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                    .getApiService(LiveService.class)
                    .createLiveGiftPayOrder(RequestUtil.getHeaders(), body);

            HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
                @Override
                public void onSuccess(String success) {
                    try {
                        JSONObject jsonObject = new JSONObject(success);
                        // Only a status of exactly "200" counts as success. A missing status
                        // becomes "" and shows the server msg instead.
                        if ("200".equals(jsonObject.optString("status", ""))) {
                            giftDialog.shuxin();
                            giftDialog.sendGiftResult();
                            // Only the paid path puts the sender's nickname in front of the text
                            // and calls sendGiftResult.
                            sendMsg(MsgType.ENUM_SEND_GIFT_MSG.getValue(), AccountUtils.getUserNickName() + "  " + APP.getContext().getString(R.string.str_la_sg_zb_one) + giftName, false, 2, false);
                            updateAudienceList();
                        } else {
                            ToastUtils.showShort(jsonObject.optString("msg", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                }
            });

        } else if ("0".equals(account)) { // 余额
            RewardGiftImpl giftPresenter = new RewardGiftImpl(new RewardGiftCallback() {
                @Override
                public void rewardGiftSuccess(String data) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if ("200".equals(json.optString("status", ""))) {
                            giftDialog.shuxin();
                            // Only the balance path counts the gift locally here.
                            countLgGift();
                            sendMsg(MsgType.ENUM_SEND_GIFT_MSG.getValue(), APP.getContext().getString(R.string.str_la_sg_zb_one) + giftName, false, 2, false);
                            updateAudienceList();
                        } else {
                            ToastUtils.showShort(json.optString("msg", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void complete() {
                }

                @Override
                public void rewardGiftFail(String error) {
                }
            });
            // The balance and package calls differ in the fourth argument ("1" or the package item
            // id) and the tenth ("0" or "1").
            giftPresenter.rewardGift("1", GiftListInfo.getId(), count + "", "1", mObjBean.getRecordId(), mObjBean.getUserId(), mObjBean.getRoomNo(), "4", mObjBean.getId(), "0", count * dou + "");
        } else if ("1".equals(account)) { // 包裹
            RewardGiftImpl giftPresenter = new RewardGiftImpl(new RewardGiftCallback() {
                @Override
                public void rewardGiftSuccess(String data) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if ("200".equals(json.optString("status", ""))) {
                            giftDialog.shuxin();
                            sendMsg(MsgType.ENUM_SEND_GIFT_MSG.getValue(), APP.getContext().getString(R.string.str_la_sg_zb_one) + giftName, false, 2, false);
                            updateAudienceList();
                        } else {
                            ToastUtils.showShort(json.optString("msg", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void complete() {
                }

                @Override
                public void rewardGiftFail(String error) {

                }
            });
            if (GiftListInfo != null)
                giftPresenter.rewardGift("1", GiftListInfo.getId(), count + "", GiftListInfo.getKnapsackGoodId(), mObjBean.getRecordId(), mObjBean.getUserId(), mObjBean.getRoomNo(), "4", mObjBean.getId(), "1", count * dou + "");
        }
    }

    /**
     * 群组消息
     *
     * @param message
     */
    @Override
    public void groupMessage(ChatMesInfo message) {
        try {
            if (message == null || TextUtils.isEmpty(message.getGroupID())) {
                return;
            }
            Log.e("groupMessage", "---------" + new Gson().toJson(message));
            // Only messages for this room's group are shown. Others are ignored after logging.
            if (message.getGroupID().equals(mGroupid)) {
                showMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加消息
     *
     * @param message
     */
    private void addMessage(ChatMesInfo message) {
        try {
            // The list is capped near 200 entries. At the bottom, the 10 oldest are dropped and
            // the new one is appended, so 200 becomes 191. Away from the bottom, the message is
            // kept in otherList only while msgScore is true; otherwise it is dropped.
            if (msgList.size() >= 200) {
                if (isBootom) {   // 在底部
                    // subList().clear() removes the range from msgList itself. Ten elements are
                    // always there, since size is at least 200 here.
                    msgList.subList(0, 10).clear();
                    msgList.add(message);
                } else {   // 在非底部
                    if (msgScore) {
                        // Once countMsg passes 99, the oldest entry in otherList is removed for
                        // each new one, so its length stops growing. countMsg is not changed in
                        // this method.
                        if (countMsg > 99) {
                            if (otherList.size() > 0)
                                otherList.remove(0);
                        }
                        otherList.add(message);
                    }
                }
            } else {
                msgList.add(message);
            }
            if (msgAdapter != null)
                msgAdapter.notifyDataSetChanged();
            // This runs even when the new message was dropped or went only to otherList.
            scoreBottom();     // 到底部
            if (isEducation && null != msgDialog) { // 教育信息
                if (25 == message.getLiveMsgType()) {
                    msgDialog.upDataJiangYiData(message.getContent());
                } else {
                    msgDialog.upDateComment(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新消息
     *
     * @param message
     */
     private void showMessage(ChatMesInfo message) {
        if (message == null) {
            return;
        }
        try {
            switch (message.getLiveMsgType()) {
                // Messages of type -1 are added to the list and then run the type 0 entry handling
                // below. Type 0 itself is never added to the message list.
                case -1:   // 进场，加入列表后继续按进场处理
                    addMessage(message);
                case 0:
                    if (null != tvAllEnterRoom) {   // 进场动画
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setTextColor(Color.parseColor("#FFDC38"));
                        tvAllEnterRoom.setText(message.getUser().getNickname() + APP.getContext().getString(R.string.str_la_enter_live_room));
                        setEnterSpeed();
                    }
                    // The audience list is refreshed on entry only while fewer than 9 viewers are
                    // held.
                    if (audienceList.size() < 9) {
                        updateAudienceList();
                    }
                    enterRoomAnim(message);   // 入场动画
                    break;
                case 1:   // 离场消息处理
                    // Only the anchor's own leave message ends viewing. Playback stops, the end
                    // screen opens while the activity is still alive, and the current activity
                    // finishes last.
                    if (message.getUser().getUserId().equals(mObjBean.getUserId())) {
                        if (mLivePlayer != null) {
                            // Passing true also clears the last rendered frame.
                            mLivePlayer.stopPlay(true);
                        }
                        if (mObjBean != null) {
                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                Intent intent = new Intent(getActivity(), TRTCLiveEndClientActivity.class);
                                intent.putExtra("isAttention", isAttention + "");
                                intent.putExtra("anchorId", mObjBean.getUserId());
                                intent.putExtra("recordId", mObjBean.getRecordId());
                                intent.putExtra("anchorNo", mGroupid);
                                intent.putExtra("anchorPhoto", mObjBean.getRoomPicUrl());
                                intent.putExtra("anchorName", mObjBean.getNickName());
                                startActivity(intent);
                            }
                        }
                        finishCurrentActivity();
                    }
                    break;
                case 6:
                    // When the current user is the target, playback stops and the activity
                    // finishes. The message is still added to the list afterwards.
                    if (AccountUtils.getUerId().equals(message.getRivalOperationUserId())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.nybtc));
                        if (null != mLivePlayer)
                            mLivePlayer.stopPlay(true);
                        finishCurrentActivity();
                    }
                    addMessage(message);
                    break;
                case 8:   // 送礼
                    // A clean screen skips the gift queue and animation only. The running total
                    // below and the message list are still updated.
                    if (!cleanScreen) {
                        countLgGift();
                        mGiftList.add(message);
                        // isClose gates the gift display. Only a gift arriving while it is true
                        // starts showGiftViews. While it is false, gifts just wait in mGiftList.
                        if (isClose) {
                            isClose = false;
                            currentGiftId = message.getGiftID();
                            showGiftViews(message);
                        }
                    }
                    if (null != mTvAllHuoDou) {
                        // A missing or non-numeric price throws NumberFormatException, which the
                        // catch below swallows. The message is then not added to the list.
                        hdnum += Double.valueOf(message.getBasicPrice());
                        mTvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + hdnum);
                    }
                    addMessage(message);
                    break;
                case 9:
                    if (null != tvAllEnterRoom) {
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setText(message.getUser().getNickname() + APP.getContext().getString(R.string.str_adapter_gz_zb));
                        tvAllEnterRoom.setTextColor(Color.parseColor("#FFFFFF"));
                        setEnterSpeed();
                    }
                    break;
                case 11:   // 点贊
                    // The current user's own likes are not counted from group messages.
                    if (!message.getUser().getUserId().equals(AccountUtils.getUerId())) {
                        likeNum++;
                        if (null != mTvAllLikeNum)
                            mTvAllLikeNum.setText(likeNum + "");
                    }
                    if (null != tvAllEnterRoom) {
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setTextColor(Color.parseColor("#FFDC38"));
                        tvAllEnterRoom.setText(message.getUser().getNickname() + APP.getContext().getString(R.string.str_adapter_dl_room));
                        setEnterSpeed();
                    }
                    break;
                case 15: // APP 端推送消息，禁言
                case 16: // APP 端推送消息，解除禁言
                    break;
                case 18:   // 设置管理员
                    // The admin flag and the notice change only when the current user is the one
                    // named in the message.
                    if (AccountUtils.getUerId().equals(message.getRivalOperationUserId())) {
                        roomAdmin = 1;
                        addMessage(message);
                    }
                    break;
                case 19:   // 取消管理员
                    if (AccountUtils.getUerId().equals(message.getRivalOperationUserId())) {
                        roomAdmin = 0;
                        addMessage(message);
                    }
                    break;
                case 20:  // 教育消息
                    if (isEducation && null != msgDialog) {
                        msgDialog.upDataJiangYiData(message.getContent());
                    }
                    break;
                case 21:  // 红包消息
                    // Each red packet message triggers a new existence request for this record.
                    // The result comes back through this fragment's RedPacketExistCallback.
                    new RedPacketExistHttpImpl(this).redPacketExistHttp(mObjBean.getRecordId());
                    addMessage(message);
                    break;

                case 22:// 开奖消息
                    // A new draw dialog is created and shown for every draw message.
                    new LiveChouJiangDialog(getActivity(), mObjBean.getRecordId()).showDialog();
                    break;
                default:
                    // A cmd of 1 goes to the danmu view instead of the message list. All other
                    // unlisted types are added to the list.
                    if (message.getCmd() == 1 && mXcvAllDanMuView != null) {  // 弹幕消息
                        mXcvAllDanMuView.initDanmuItemViews("", message.getUser().getNickname(),
                                String.valueOf(message.getUser().getSex()), message.getContent());
                    } else {
                        addMessage(message);
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private boolean isReceiverServerPKMessage = false;  /// 是否收到服务端PK信息
    private int pkGiftNum = 0, pkRightFireNum = 0;    // 双方的火豆
    @Override
    public void pkMessage(PKMessage message) {
        try {
            if (message == null || TextUtils.isEmpty(message.getMessageType())) {
                return;
            }
            switch (message.getMessageType()) {
                case "im_pk_result_group":
                    // The flag is set and the countdown stops as soon as the server result
                    // arrives.
                    isReceiverServerPKMessage = true;
                    stopPkCountTimer();
                    // pkGiftNum holds this side's fire and pkRightFireNum the rival's.
                    pkGiftNum   = message.getContent().getOwnFire();
                    pkRightFireNum = message.getContent().getRivalFire();
                    if (null != mPkAllProgressView)
                        mPkAllProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                    // The handler message is chosen by comparing the two totals. Equal totals send
                    // 511.
                    if (pkGiftNum > pkRightFireNum) {
                        getHandler().sendEmptyMessage(509);
                    } else if (pkGiftNum < pkRightFireNum) {
                        getHandler().sendEmptyMessage(510);
                    } else {
                        getHandler().sendEmptyMessage(511);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
