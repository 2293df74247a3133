package com.video.yx.trtc.trtclook;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.rtmp.TXLivePlayer;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.hotpower.activity.HotPowerActivity;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.adapter.LivingTrtcUserAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.GloabMsgInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LivePushHongBaoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.ShareLiveingDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.dialog.TRTCLiveOperationChooseDialog;
import com.video.yx.trtc.emnu.BroadcastMsg;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.Audienceimpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.view.ShareHuiKanDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 拉流 观众
 */
public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback,
        AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener,
        GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback {

    @BindView(R.id.tv_all_huoDou)
    CustomBoldTextView mTvAllHuoDou;

    @BindView(R.id.tv_all_more)
    CustomBoldTextView mTvAllMore;

    @BindView(R.id.rl_all_firstOne)
    RelativeLayout rlAllFirstOne;
    @BindView(R.id.civ_all_firstOne)
    CircleImageView civAllFirstOne;


    private TXLivePlayer mLivePlayer;

    private RoomListInfo.ObjBean mObjBean;

    private TRTCLiveOperationChooseDialog operationDialog;


    public Audienceimpl mAudienceimpl;

    private int page = 1;
    private int amount;
    private int roomAdmin;
    private String roomType = "";

    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();

    private LivingTrtcUserAdapter listAdapter;


    private AudienceListInfo.ObjBean.ListBean liveRoomAudienceDTO;


    @Override
    public void audienceList(AudienceListInfo.ObjBean objBean) {
        amount = objBean.getAudienceAmount();
        // Counts above 10000 are shown in units of ten thousand with one decimal. For example,
        // 12345 becomes 1.2345, which formats as "1.2" followed by the unit string. Exactly 10000
        // takes the else branch and shows "10000".
        if (objBean.getAudienceAmount() > 10000) {
            float p = amount / 10000f;
            // The ".0" pattern drops the leading zero, but here p is always above 1, so the
            // integer digit always appears.
            DecimalFormat df = new DecimalFormat(".0");
            String result = df.format(p);
            // Views can be null when this callback arrives without bound views, so each UI write
            // is guarded.
            if (mTvAllMore != null) {
                mTvAllMore.setText(result + APP.getContext().getString(R.string.str_la_live_account_num));
            }
        } else {
            if (mTvAllMore != null) {
                mTvAllMore.setText(amount + "");
            }
        }
        // Each response replaces the whole audience list rather than appending to it.
        audienceList.clear();
        audienceList.addAll(objBean.getList());
        liveRoomAudienceDTO = objBean.getLiveRoomAudienceDTO();
        // A missing top audience entry hides the first-place slot. Otherwise the slot is shown and
        // its avatar is loaded.
        if (liveRoomAudienceDTO == null) {
            if (rlAllFirstOne != null) {
                rlAllFirstOne.setVisibility(View.GONE);
            }
        } else {
            if (rlAllFirstOne != null) {
                rlAllFirstOne.setVisibility(View.VISIBLE);
            }
            GlideUtil.setImgUrl(APP.getContext(), liveRoomAudienceDTO.getPhoto(), civAllFirstOne);
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Highest count shown so far. It starts at 0, so the first non-negative count is always
     * displayed.
     */
    private double hdnum;

    @Override
    public void anchorDoucount(int number) {
        try {
            // The displayed count only rises. A lower incoming value is ignored, so 480 after 500
            // keeps 500. An equal value is accepted.
            if (hdnum > number) {
                return;
            }
            hdnum = number;
            if (mTvAllHuoDou != null) {
                mTvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean isEducation = false;


    @Override
    public void onItemClickInteractive(View view, int position) {
        // Positions 20 to 24 are the menu item codes, not list indexes. Any other value does
        // nothing.
        switch (position) {
            case 20:
                //发红包
                new LivePushHongBaoDialog(getActivity(), mObjBean.getId(), mObjBean.getRecordId(), new LivePushHongBaoDialog.RedBox() {
                    @Override
                    public void PushRedBox(String type) {
                        String msgContent = "发了一个红包！";
                        //发完红包  发送消息
                        sendMsg(MsgType.ENUM_RED_MSG.getValue(), msgContent, false, 0, false);
                    }
                }).showDialog();
                // Only the red packet item closes the operation dialog here.
                operationDialog.dismissDialog();
                break;
            case 21:
                //爱心团
                Log.e("chenqi", "result==真爱团");
                LoveGroupDialog groupDialog = new LoveGroupDialog(mActivity, "1", mObjBean.getId(), mObjBean.getNickName(),
                        mObjBean.getUserId(), AccountUtils.getUerId());
                groupDialog.setOpenCallBack(this);
                groupDialog.showDialog();
                break;
            case 22:
                Intent intent1 = new Intent(getActivity(), HotPowerActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("pushDataId", mObjBean.getId());
                intent1.putExtra("liveRecordId", mObjBean.getRecordId());
                intent1.putExtra("receiverUserId", mObjBean.getUserId());
                intent1.putExtra("cover", mObjBean.getRoomPicUrl());
                // This extra carries the audience amount as text, not a title.
                intent1.putExtra("titleName", amount + "");
                intent1.putExtra("author", mObjBean.getNickName());
                startActivity(intent1);
                break;
            case 23:
                //分享
                Log.e("chenqi", "result==分享");
                if (isEducation) {

                    VideoInfoBean videoInfoBean = new VideoInfoBean();
                    videoInfoBean.setNickName(mObjBean.getNickName());
                    videoInfoBean.setVideoDescribe(mObjBean.getRoomDescribe());
                    // The video id is the literal text "videoId". The room id goes into setId.
                    videoInfoBean.setVideoId("videoId");
                    videoInfoBean.setId(mObjBean.getId());
                    new ShareHuiKanDialog(getActivity(), Constant.huiKanUrl, videoInfoBean).showDialog();
                } else {
                    ShareLiveingDialog shareDialog = new ShareLiveingDialog(getActivity(), mObjBean);
                    shareDialog.setHandler(getHandler());
                    shareDialog.showDialog();
                }
                break;
            case 24:
                //抽奖
                Log.e("chenqi", "result==抽奖");
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request, so the first load-more asks for page 2.
        page++;
        if (mAudienceimpl != null) {
            mAudienceimpl.getLiveRoomList(roomType, page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1.
        page = 1;
        if (mAudienceimpl != null) {
            mAudienceimpl.getLiveRoomList(roomType, page);
        }
    }




    @Override
    public void onItemClick(ChatMesInfo itemData) {
        // Messages without a sender or sender id cannot open a profile.
        if (itemData.getUser() == null || TextUtils.isEmpty(itemData.getUser().getUserId())) {
            return;
        }
        // Only messages of type 7 open the profile dialog.
        if (itemData.getLiveMsgType() != 7) {
            return;
        }
        //发言dialog
        if (TextUtils.equals(itemData.getUser().getUserId(), AccountUtils.getUerId())) {
            showPersonInfoDialog(itemData.getUser().getUserId(), itemData.getUser().getNickname(), false, false, 0);
        } else if (TextUtils.equals(itemData.getUser().getUserId(), mObjBean.getUserId())) {
            showPersonInfoDialog(itemData.getUser().getUserId(), itemData.getUser().getNickname(), false, false, 0);
        } else {
            showPersonInfoDialog(itemData.getUser().getUserId(), itemData.getUser().getNickname(), false, false, roomAdmin);
        }
    }


    private List<GloabMsgInfo> gunList = new ArrayList<>();

    @Override
    public void globalGroupMessage(GloabMsgInfo info) {
        if (info == null) return;
        // Any failure while handling a broadcast is only printed, so later broadcasts are still
        // processed.
        try {
            Log.e("chenqi", "result==全局礼物数据" + new Gson().toJson(info));
            if (BroadcastMsg.GLOBAL_GIFT.getValue().equals(info.getType()) ||
                    BroadcastMsg.RED_BAG_MSG.getValue().equals(info.getType())) {
                // Global gift and red packet broadcasts are queued in gunList before the repeat
                // animation is triggered.
                gunList.add(info);
                setRepeatViewAnmi();
            } else if (BroadcastMsg.OUT_MEMBER.getValue().equals(info.getType())) {
                // A removal broadcast acts only when it names the current account and this room.
                // Removals of other users or from other rooms are ignored.
                if (AccountUtils.getUerId().equals(info.getContent().getUserId())) {
                    if (mObjBean != null && mObjBean.getId().equals(info.getContent().getRoomId())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.nybtc));
                        //关闭房间 退房
                        if (mLivePlayer != null) {
                            mLivePlayer.stopPlay(true);
                        }
                        finishCurrentActivity();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
