package com.video.yx.trtc.trtclook;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentLive;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.XCDanmuView;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.JinYanOrTiChuOperationHttpCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.Audienceimpl;
import com.video.yx.trtc.impl.JinYanOrTiChuOperationImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 观众播放fragment
 */
public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback {

    public Audienceimpl mAudienceimpl;
    @BindView(R.id.xcv_all_danMuView)
    XCDanmuView mXcvAllDanMuView;
    @BindView(R.id.iv_all_zat)
    ImageView mIvAllZat;
    @BindView(R.id.tv_all_attention)
    TextView mTvAllAttention;
    private TIMConversation mGroupConversation;
    private TIMConversation mGlobalConversation;
    private ChatManager mChatManager;
    private GlobalGroupChatManager mGlobalGroupCM;

    private String mGroupid;

    private CommentDailog mDialog;

    private RoomListInfo.ObjBean mObjBean;

    private boolean msgScore = false;
    private boolean isAttendZhubo = false;
    private boolean isdanmu = false;
    private int isAttention;//是否关注 0未关注 1已关注
    private FollowPresentLive followPresent;
    private String tichuUserid;
    private LivePersonInfoDialog mPersonInfoDialog;
    private boolean pkGuanZhuOtherLive = false;//pk中点击关注对方直播间
    private FireShopingDialog fireShopingDialog1;
    private List<GoodsList.ObjBean> list = new ArrayList<>();

    private String giftIcon;
    private String cartoonUrlSvga;
    private int sendCount;
    private double basicPrice;
    private String giftName;
    private String giftID;

    private boolean requestSCSuccessFirst = false;
    private boolean joinGroupSuccess = false;//进入直播间组群是否成功

    /**
     * 商品列表
     */
    public void getZhuBoTuiJianGoods() {
        Map<String, Object> map = new HashMap<>();

        map.put("userId", mObjBean.getUserId());
        map.put("delFlag", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));

        Observable userGoods = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getUserGoods(body);
        HttpManager.get().subscriber(userGoods, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    GoodsList list = new Gson().fromJson(s, GoodsList.class);
                    if (list != null) {
                        // Each success replaces the cached goods list and opens a new dialog built
                        // from it.
                        AudiencePullStreamFragment.this.list.clear();
                        AudiencePullStreamFragment.this.list.addAll(list.getObj());
                        fireShopingDialog1 = new FireShopingDialog(getActivity(), AudiencePullStreamFragment.this.list, 1);
                        if (!fireShopingDialog1.isShow()) {
                            fireShopingDialog1.showDialog();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int code, String errorMsg) {

                // A failure shows the server message as a toast.
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    //是否滚动到底部
    private boolean isListViewReachBottomEdge(final AbsListView view) {
        boolean result = false;
        try {
            // An empty list gives last visible -1 and count - 1 = -1. The null child then throws,
            // and the catch returns false.
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                // The child index is relative to the first visible row. For example, first 10 and
                // last 14 give child 4.
                final View bottomChildView = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
                // The list counts as at the bottom only when the last row's bottom edge is inside
                // the view height, meaning the row is fully shown.
                if (view.getHeight() >= bottomChildView.getBottom()) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取观众列表
     */
    private void updateAudienceList() {
        // Removing any pending 333 first merges a burst of refresh requests into a single queued
        // message.
        getHandler().removeMessages(333);
        getHandler().sendEmptyMessage(333);
    }


    //用户发送进入消息
    private void userSendEnterMsg() {
        // The enter-room notice needs both the live-group join and the requestSCSuccessFirst flag
        // to be true, in either order. Whichever event arrives second triggers the send.
        if (requestSCSuccessFirst && joinGroupSuccess) {
            // Both flags are cleared before sending, so a repeat call cannot post the enter notice
            // twice until both flags are set again.
            joinGroupSuccess = false;
            requestSCSuccessFirst = false;
            sendMsg(MsgType.ENUM_ENTER_LIVE_ROOM.getValue(), APP.getContext().getString(R.string.str_nla_enter_room), false, 0, false);
        }
    }
    /**
     * 进入聊天组  有人退出和进入都要记得刷新一下组内观众人数
     */
    public void joinGroup() {
        updateAudienceList();
        // The cheer count is saved only for showType "7", and it is saved before the group join
        // starts.
        if (mAudienceimpl != null && mObjBean != null && "7".equals(mObjBean.getShowType())) {
            mAudienceimpl.saveCheerLiveCount(mObjBean.getId());
        }
        // The two joins run independently and may finish in either order. A failure only logs, so
        // the conversation and its chat manager stay unset.
        TIMGroupManager.getInstance().applyJoinGroup(mGroupid, "live", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("audienceLive", "applyJoinGroup----------onError");
            }

            @Override
            public void onSuccess() {
                Log.e("audienceLive", "applyJoinGroup----------onSuccess");
                // The flag is set first, but userSendEnterMsg runs only after mGroupConversation
                // is assigned. This keeps sendMsg from posting before the conversation exists.
                joinGroupSuccess = true;
                mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupid);
                if (mChatManager != null) {
                    mChatManager.setGroupConversation(mGroupConversation);
                }
                userSendEnterMsg();
            }
        });


        TIMGroupManager.getInstance().applyJoinGroup(Constant.BIG_GROUP, "global", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("audienceLive", "applyJoinGroup----------onError");
            }

            @Override
            public void onSuccess() {
                Log.e("audienceLive", "applyJoinGroup----------onSuccess");
                mGlobalConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, Constant.BIG_GROUP);
                if (mGlobalGroupCM != null) {
                    mGlobalGroupCM.setGroupConversation(mGlobalConversation);
                }
            }
        });
        // Message 150 is posted right away and does not wait for either join result.
        getHandler().sendEmptyMessage(150);
    }


    /**
     * 聊天显示的头像点击后显示的名片
     */
    private void showPersonInfoDialog(String toUser, String toHeadIcon,
                                      boolean zhubo, boolean isLianMai, int isGuanZhu) {

        // An already visible card is kept, so repeated avatar taps do not stack dialogs.
        if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
            return;
        }

        // Exceptions while building the card are caught, and the card is simply not shown.
        try {

            mPersonInfoDialog = new LivePersonInfoDialog(mActivity,
                    Constant.LIVE_PULL, toUser, mObjBean.getId(),
                    mObjBean.getRecordId(), toHeadIcon, isLianMai, isGuanZhu);
            mPersonInfoDialog.setClick(this);
            mPersonInfoDialog.setHandler(getHandler(), mObjBean.getUserId());
            mPersonInfoDialog.setCallBack(this);
            mPersonInfoDialog.setZhubo(zhubo);
            mPersonInfoDialog.setCallLianMai(this);
            mPersonInfoDialog.setModleType(false);
            mPersonInfoDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //禁言
    @Override
    public void jinYan(AudienceListInfo.ObjBean.ListBean listBean) {
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String jsonString) {
                try {
                    JSONObject object = new JSONObject(jsonString);
                    int status = object.optInt("status");
                    String msg = object.optString("msg");
                    // optInt returns 0 when "status" is absent, which lands on the toast branch.
                    // Parse errors and HTTP failures are swallowed without feedback.
                    if (status == 200) {
                        sendMsg(MsgType.ENUM_SHUT_UP.getValue(), listBean.getNickname() + APP.getContext().getString(R.string.bfgjy), false, 0, false);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void complete() {

            }

            @Override
            public void jinYanOrTiChuOperationHttpFail(String errorMsg) {

            }
        }).jinYanOrTiChuOperationHttp(mObjBean.getId(), listBean.getId(), mObjBean.getRecordId(), "2");
    }

    //解除禁言
    @Override
    public void cancleJinYan(AudienceListInfo.ObjBean.ListBean listBean) {
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String jsonString) {
                try {
                    JSONObject object = new JSONObject(jsonString);
                    int status = object.optInt("status");
                    String msg = object.optString("msg");
                    if (status == 200) {
                        sendMsg(MsgType.ENUM_REMOVE_BANNED.getValue(), listBean.getNickname() + APP.getContext().getString(R.string.bfgjcjy), false, 0, false);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void complete() {

            }

            @Override
            public void jinYanOrTiChuOperationHttpFail(String errorMsg) {

            }
        }).delViewerStatus(mObjBean.getRecordId(), mObjBean.getId(), "2", listBean.getId());
    }

    //踢出
    @Override
    public void tiChu(AudienceListInfo.ObjBean.ListBean listBean) {
        // Stored before the request because the kick message built in sendMsg reads this field.
        tichuUserid = listBean.getId();
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String jsonString) {
                try {
                    JSONObject object = new JSONObject(jsonString);
                    int status = object.optInt("status");
                    String msg = object.optString("msg");
                    if (status == 200) {
                        sendMsg(MsgType.ENUM_KICKED_OUT_ROOM.getValue(), listBean.getNickname() + APP.getContext().getString(R.string.bfgtc), false, 0, false);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void complete() {

            }

            @Override
            public void jinYanOrTiChuOperationHttpFail(String errorMsg) {

            }
        }).jinYanOrTiChuOperationHttp(mObjBean.getId(), listBean.getId(), mObjBean.getRecordId(), "3");
    }

    //关注主播
    private void followAttention() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", mObjBean.getUserId());
        // Without a presenter nothing is sent and guanZhu is never called back.
        if (followPresent != null) {
            followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
        }

    }

    //取消关注
    private void cancelAttention() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", mObjBean.getUserId());
        if (followPresent != null) {
            followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
        }

    }

    @Override
    public void guanZhu(boolean flag) {
        // The person card is closed before the follow result is applied, whichever branch runs.
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        // During PK the follow result belongs to the other room. Local follow state is left alone,
        // and only a successful follow posts 516.
        if (pkGuanZhuOtherLive) {
            if (flag) {
                getHandler().sendEmptyMessage(516);
            }
            return;
        }
        // isAttendZhubo is true only while this block runs and is reset to false at the end.
        isAttendZhubo = true;
        if (isAttendZhubo) {
            if (flag) {
                // isAttention is 1 when followed and 0 when not, and it is passed as the message
                // cmd.
                isAttention = 1;
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.GONE);
                }
                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.VISIBLE);
                }
                // The follow announcement goes out only when isdanmu was set. isdanmu is cleared
                // first, so each armed follow announces once.
                if (isdanmu) {
                    isdanmu = false;
                    sendMsg(MsgType.ENUM_FOCUS_HOST.getValue(), AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention, false);
                }
            } else {
                isAttention = 0;
                if (mTvAllAttention != null) {
                    mTvAllAttention.setVisibility(View.VISIBLE);
                }
                if (mIvAllZat != null) {
                    mIvAllZat.setVisibility(View.GONE);
                }
            }
        }
        isAttendZhubo = false;
    }

    //关注主播
    private void getAddConcern() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mObjBean.getRoomNo());
        map.put("liveRecId", mObjBean.getRecordId());//直播记录ID
        map.put("viewerId", AccountUtils.getUerId());
        map.put("type", "add");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));

        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .addConcern(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {

            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
                // The follow notice is sent with the current isAttention, so it reflects whatever
                // guanZhu last set.
                sendMsg(MsgType.ENUM_FOCUS_HOST.getValue(), AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention, false);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.i("fail", errorMsg);

                error(errorMsg);
            }
        });

    }

    //取消关注主播
    private void getRemoveConcern() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mObjBean.getRoomNo());
        map.put("liveRecId", mObjBean.getRecordId());//直播记录ID
        map.put("viewerId", AccountUtils.getUerId());
        map.put("type", "remove");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));

        // Removal calls the same addConcern endpoint. Only "type" = "remove" tells it apart from
        // getAddConcern.
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .addConcern(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {

            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.i("fail", errorMsg);
                error(errorMsg);
            }
        });
    }

    @Override
    public void callta(UserInfo listBean) {
        // showInputMsgDialog has to run first so that mDialog exists before the @mention is filled
        // in.
        showInputMsgDialog();
        mDialog.setEditContent("@" + listBean.getNickname());
    }

    /**
     * 处理关键字
     */
    private void fileTextStr(int type, String content, boolean danmuOpen) {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .keyWordReplace(RequestUtil.getHeaders(), content);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    String status = object.getString("status");
                    // getString also turns a numeric status into "200". If the status is not 200,
                    // the unfiltered content is sent. A parse error or a request failure sends
                    // nothing.
                    if ("200".equals(status)) {
                        if (danmuOpen) {
                            // getString throws when "obj" is missing, and the catch then drops the
                            // danmu. The chat branch uses optString and would send "" instead.
                            sendDanMu(object.getString("obj"), danmuOpen);
                        } else {
                            sendMsg(type, object.optString("obj"), danmuOpen, 0, true);
                        }
                    } else {
                        // With danmuOpen true, this sends through the group and shows the text in
                        // the danmu view on success.
                        sendMsg(type, content, danmuOpen, 0, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    //发送聊天内容
    private void sendMsg(int type, String content, boolean danmuOpen, int isAttention, boolean showToast) {

        ChatMesInfo info = new ChatMesInfo();
        info.setContent(content);
        info.setGroupID(mGroupid);
        info.setLiveMsgType(type);
        info.setCmd(isAttention);
        info.setTimestamp(System.currentTimeMillis());
        // A kick message carries tichuUserid, so tiChu must store it before the request. A gift
        // message (type 8) uses the gift fields as they stand at send time.
        if (type == 6) {//踢出
            info.setRivalOperationUserId(tichuUserid);
        } else if (type == 8) {//打赏礼物
            info.setGiftID(giftID);
            info.setGiftIcon(giftIcon);
            info.setGiftName(giftName);
            info.setCartoonUrlSvga(cartoonUrlSvga);
            // The string comes from Java double formatting, so a basicPrice of 5 is sent as "5.0".
            info.setBasicPrice("" + basicPrice);
            info.setSendCount(sendCount);
        }

        info.setUser(getUserBean());
        // mGroupConversation is assigned only in the live-group join success callback in
        // joinGroup.
        mChatManager.sendGroupMessage(mGroupConversation,
                mChatManager.buildLiveMessage(info), new
                        IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                Log.e("sendGroupMessage", "------------onSuccess");
                                // Danmu text goes only to the danmu overlay. Everything else is
                                // added to the chat list and scrolled. Type 7 also resets
                                // msgScore.
                                if (danmuOpen) {
                                    mXcvAllDanMuView.initDanmuItemViews("", AccountUtils.getUserNickName(), AccountUtils.getSex(), content);
                                } else {
                                    if (type == 7) {
                                        msgScore = false;
                                    }
                                    showMessage(info);
                                    scoreBottom();

                                }
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                // The str_la_manager_jy toast appears for error 10017 only when
                                // showToast is true. fileTextStr passes true, and the system
                                // notices in this file pass false.
                                if (errCode == 10017 && showToast) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_la_manager_jy));
                                }
                                Log.e("sendGroupMessage", "onError------------" + errCode + "-------" + errMsg);
                            }
                        });
    }



}
