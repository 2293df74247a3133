package com.video.yx.trtc.trtclive;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.inner.PreKey;
import com.video.yx.newlive.module.TypeStateObj;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.PopWindowAllRoomView;
import com.video.yx.newlive.weight.PopWindowPayRoomView;
import com.video.yx.newlive.weight.PopWindowPsdRoomView;
import com.video.yx.newlive.weight.PopWindowStateTypeView;
import com.video.yx.trtc.activity.LiveBangActivity;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.PKCheckStatusInfo;
import com.video.yx.trtc.bean.TRTCPkRequestParamObj;
import com.video.yx.trtc.callback.PKCheckLiveRoomStatusHttpCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.customCapture.TestSendCustomCameraData;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.MatchRankDialog;
import com.video.yx.trtc.dialog.TRTCLiveGiftRecordDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.dialog.TRTCLiveOperationChooseDialog;
import com.video.yx.trtc.dialog.XiaoshiBangDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKBattleDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKDashangDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKExitConfirmDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKExitWaitingDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKInviteConfirmDialog;
import com.video.yx.trtc.dialog.pk.TRTCPKQuanMinDuiZhanDialog;
import com.video.yx.trtc.impl.PKCheckLiveRoomStatusHttpImpl;
import com.video.yx.trtc.impl.StopPKImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.trtc.server.AnchorPushServer;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.view.LiveCloseDialog;
import com.video.yx.view.ShareHuiKanDialog;
import com.video.yx.view.ShareLiveingDialog;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Anchor's push-stream screen. It holds the setup choices made before going live (live type, room
 * type, price, password, category, cover) and the controls used while live (PK, gifts, messages,
 * sharing). It implements the dialog and chat callback interfaces so those components can call
 * back into it.
 */
public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack,
        LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback
        , CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener,
        GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {

    private String educationKindId;
    @BindView(R.id.et_ani_desc)
    EditText etAniDesc;
    @BindView(R.id.iv_anl_camera)
    ImageView ivAnlCamera;
    @BindView(R.id.iv_anl_pay)
    ImageView ivAnlPay;
    @BindView(R.id.iv_anl_psd)
    ImageView ivAnlPsd;
    @BindView(R.id.iv_anl_type)
    ImageView ivAnlType;
    private TRTCLiveGiftRecordDialog liveGiftRecordDialog;
    private AudienceListInfo.ObjBean.ListBean liveRoomAudienceDTO;
    private ImageView[] liveTypeImageView;
    private View[] liveTypeLine;
    private TextView[] liveTypeText;
    private TIMConversation mC2cConversation;
    private ChatManager mChatManager;
    private String mGroupId;
    private TRTCLiveMsgDialog msgDialog;
    private TRTCLiveOperationChooseDialog operationDialog;
    private TRTCPKBattleDialog pkBattleDialog;
    private TRTCPKDashangDialog pkDashangDialog;
    private TRTCPKExitConfirmDialog pkExitConfirmDialog;
    private TRTCPKExitWaitingDialog pkExitWaitingDialog;
    private TRTCPKInviteConfirmDialog pkInviteConfirmDialog;
    private TRTCPKQuanMinDuiZhanDialog pkQuanMinDuiZhanDialog;
    private PopWindowAllRoomView popAllRoomView;
    private PopWindowPayRoomView popPayRoomView;
    private PopWindowPsdRoomView popPsdRoomView;
    private PopWindowStateTypeView popWindowStateTypeView;
    private AnchorInfo rivalAnchorInfo;
    @BindView(R.id.rl_anl_clickClean)
    RelativeLayout rlAnlClickClean;
    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;
    @BindView(R.id.rl_anl_top)
    RelativeLayout rlAnlTop;
    private String roomDescribe;
    private String roomPicUrl;
    private String roomTypeEducationTitle;
    private String roomTypeTitle;
    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;
    private AnchorInfo waitChorIno;
    ArrayList<ChatMesInfo> msgList = new ArrayList<>();
    private List<AudienceListInfo.ObjBean.ListBean> audienceList = new ArrayList<>();
    private ArrayList<TypeStateObj> stateList = new ArrayList<>();
    private ArrayList<TypeStateObj> keChengList = new ArrayList<>();
    /**
     * The live type: 0 video, 1 education, 2 voice chat room. The ll_anl_* type cases set it, and
     * the start, picker and share steps branch on it.
     */
    private int liveRoomType = 0;
    /**
     * Index into liveTypeImageView: 0 normal, 1 paid, 2 password room. It is reset to 0 on every
     * live type switch.
     */
    private int chooseRoomType = 0;
    /**
     * Stays "-1" until a category is chosen. The normal-room case sets it from the first stateList
     * entry.
     */
    private String liveKindId = "-1";
    /**
     * The price, meaningful only for a paid room. The start step and type switches zero it when
     * unused.
     */
    private int huoDouNum = 0;
    /**
     * The password, meaningful only for a password room. It is null when unused.
     */
    private String inputPsdStr = null;
    private boolean isShuPingLuZhu = true;
    private boolean isEducation = false;
    private boolean isERCRecording = false;

    private boolean setBeautyState = false;

    /**
     * The price string handed to the education message dialog.
     */
    private String danMuMoney = "10.00";
    private boolean isWaiting = false;
    /**
     * When false, back during a PK only shows a toast.
     */
    private boolean isContinueExitClick = true;
    /**
     * Cleared when the new-message tip is tapped, just before scrolling to the bottom.
     */
    private boolean msgScore = false;
    private boolean senderEndPk = false;

    private List<GoodsList.ObjBean> list = new ArrayList<>();

    /**
     * The handler below switches on view.getId(). A view whose id is not in this array never
     * reaches it, so a new case also needs its id added here.
     */
    @OnClick({2131297803, 2131298639, 2131297784, 2131297786, 2131298633, 2131298634, 2131298636, 2131298640,
            2131297806, 2131297793, 2131301925, 2131297802, 2131297791, 2131296408, 2131298629, 2131297788, 2131300898,
            2131300897, 2131297787, 2131296861, 2131297795, 2131299314, 2131299316, 2131297790, 2131299782, 2131298641,
            2131298624, 2131298643, 2131297508, 2131299788, 2131299783, 2131298645, 2131297805, 2131297785})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allhead:
                showPersonInfoDialog(AccountUtils.getUerId(), AccountUtils.getUserNickName(),
                        false, false, 0);
                break;
            case R.id.tvv_anl_preview:
                try {
                    if (etAniDesc != null && etAniDesc.getVisibility() == View.VISIBLE) {
                        //收起软键盘
                        LKAppUtil.getInstance().closeInput(this, etAniDesc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_anl_camera:
                //切换相机
                if (mCustomCameraCapture != null) {
                    mCustomCameraCapture.changeCamera();
                }
                break;

            case R.id.iv_anl_pk:
                // If the PK button is pressed while a PK is running (the PK panel is visible and
                // isPKing is set), it offers to end the PK instead of starting one. Both callbacks
                // null the dialog field, so the next press builds a fresh dialog.
                if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                    if (pkExitConfirmDialog == null) {
                        pkExitConfirmDialog =
                                new TRTCPKExitConfirmDialog(this, new TRTCPKExitConfirmDialog.PKExitConfirmInterface() {
                                    @Override
                                    public void clickOk() {
                                        pkExitConfirmDialog = null;
                                        // The handler message is sent even when no rival is known.
                                        // The stop request only goes out when rivalAnchorInfo is
                                        // set.
                                        getHandler().sendEmptyMessage(513);
                                        if (rivalAnchorInfo != null) {
                                            new StopPKImpl().stopPKHttp(liveRoomId,
                                                    AccountUtils.getUerId(),
                                                    rivalAnchorInfo.roomId,
                                                    rivalAnchorInfo.userID, "1", "1");
                                        }

                                    }

                                    @Override
                                    public void clickCancel() {
                                        pkExitConfirmDialog = null;
                                    }
                                });
                    }
                    pkExitConfirmDialog.showDialog(4);
                    return;
                }
                // When no PK is running, the server's room status decides which PK dialog opens.
                // Network failure and completion are ignored, so a failed check shows nothing.
                PKCheckLiveRoomStatusHttpImpl pkCheckLiveRoomStatusHttp =
                        new PKCheckLiveRoomStatusHttpImpl(new PKCheckLiveRoomStatusHttpCallback() {
                            @Override
                            public void checkLiveRoomStatusHttpSuccess(String response) {
                                try {
                                    PKCheckStatusInfo pkCheckStatusInfo = new Gson().fromJson(response, PKCheckStatusInfo.class);
                                    // The response is dropped unless it parses to a non-null body
                                    // with a non-null obj and status 200.
                                    if (pkCheckStatusInfo == null) {
                                        return;
                                    }
                                    if (null == pkCheckStatusInfo.getObj()) {
                                        return;
                                    }
                                    if (200 == pkCheckStatusInfo.getStatus()) {
                                        PKCheckStatusInfo.ObjBean obj = pkCheckStatusInfo.getObj();
                                        // A room with PK forbidden (status 1) only gets the
                                        // waiting dialog with the server's expiry time. No PK
                                        // dialog follows.
                                        if (1 == obj.getRoomForbidPkStatus()) {
                                            //禁用pk
                                            String expirTime = String.valueOf(obj.getExpirTime());
                                            if (pkExitWaitingDialog == null) {
                                                pkExitWaitingDialog = new TRTCPKExitWaitingDialog(AnchorPushStreamActivity.this);
                                            }
                                            pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_not_use), expirTime, 1);
                                            return;
                                        }
                                        int isPking = 0;
                                        if (1 == obj.getRoomPkStatus()) {
                                            //PK中
                                            isPking = 1;
                                        }
                                        //判断是否处于随机池
                                        if (1 == obj.getRandomPoolStatus()) {//随机池
                                            // The random-pool flag is written to prefs and read
                                            // back a few lines later. That stored value decides
                                            // between the all-in battle dialog and the invite or
                                            // battle dialogs.
                                            LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, true);
                                        } else {//不在随机池
                                            LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
                                        }
                                        if (isPking != 0) {
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_ing));
                                        } else {
                                            TRTCPkRequestParamObj trtcPkRequestParamObj = new TRTCPkRequestParamObj();
                                            trtcPkRequestParamObj.setRoomId(liveRoomId);
                                            trtcPkRequestParamObj.setLiveRecId(liveRecordId);
                                            if (LKPrefUtil.getBoolean(PreKey.SUI_JI_STATE, false)) {//随机池
                                                // The PK dialogs are built only on first use. Later
                                                // presses reuse them with the request object made
                                                // the first time.
                                                if (pkQuanMinDuiZhanDialog == null) {
                                                    pkQuanMinDuiZhanDialog = new TRTCPKQuanMinDuiZhanDialog(AnchorPushStreamActivity.this, AnchorPushStreamActivity.this, trtcPkRequestParamObj);
                                                }
                                                pkQuanMinDuiZhanDialog.showDialog();
                                            } else {//不在随机池
                                                // isWaiting means an invite from waitChorIno is
                                                // pending. The confirm dialog opens in mode 2 for
                                                // that anchor instead of a new battle dialog.
                                                if (isWaiting) {
                                                    if (pkInviteConfirmDialog == null) {
                                                        pkInviteConfirmDialog = new TRTCPKInviteConfirmDialog(AnchorPushStreamActivity.this);
                                                    }
                                                    pkInviteConfirmDialog.setPkOperationInterface(AnchorPushStreamActivity.this, waitChorIno);
                                                    pkInviteConfirmDialog.showDialog(2, waitChorIno);
                                                } else {
                                                    if (pkBattleDialog == null) {
                                                        pkBattleDialog = new
                                                                TRTCPKBattleDialog(AnchorPushStreamActivity.this, AnchorPushStreamActivity.this, trtcPkRequestParamObj, liveRoomId);
                                                    }
                                                    pkBattleDialog.showDialog();
                                                }

                                            }
                                        }

                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void checkLiveRoomStatusHttpFail(String errorInfo) {

                            }

                            @Override
                            public void complete() {

                            }
                        });
                pkCheckLiveRoomStatusHttp.pkCheckLiveRoomStatusHttp(liveRecordId, liveRoomId);
                break;
            case R.id.ll_anl_type:
                // The category picker lists stateList for video live (0) and keChengList for
                // education live (1). Voice live (2) returns without a popup; its picker icon is
                // hidden when that type is chosen.
                if (liveRoomType == 0) {
                    //视频直播
                    if (popWindowStateTypeView != null) {
                        popWindowStateTypeView.setItems(stateList);
                    }
                } else if (liveRoomType == 1) {
                    //教育直播
                    if (popWindowStateTypeView != null) {
                        popWindowStateTypeView.setItems(keChengList);
                    }
                } else if (liveRoomType == 2) {
                    return;
                }
                if (popWindowStateTypeView != null && ivAnlType != null) {
                    popWindowStateTypeView.showPopupWindow(ivAnlType);
                }
                break;
            case R.id.ll_anl_start:
                // Everything in the start step sits in one catch-all. Any exception, for example
                // from an unbound view, is only logged and the live does not start.
                try {
                    if (liveRoomType == 0) {
                        //视频直播
                        roomDescribe = etAniDesc.getText().toString().trim();
                        // At least one of normal, paid or password must be selected before
                        // anything else is checked.
                        if (!AnchorPushServer.getInstance().getChooseRoomStateAll(liveTypeImageView)) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_choose_room));
                            return;
                        }
                        // This clears whichever entered value the chosen room type does not use.
                        // Normal drops both price and password, paid-only drops the password, and
                        // password-only drops the price. Paid plus password keeps both.
                        if (AnchorPushServer.getInstance().getChooseRoomState(0, liveTypeImageView)) {
                            inputPsdStr = null;
                            huoDouNum = 0;
                        } else if (AnchorPushServer.getInstance().getChooseRoomState(1, liveTypeImageView) && !AnchorPushServer.getInstance().getChooseRoomState(2, liveTypeImageView)) {
                            inputPsdStr = null;
                        } else if (AnchorPushServer.getInstance().getChooseRoomState(2, liveTypeImageView) && !AnchorPushServer.getInstance().getChooseRoomState(1, liveTypeImageView)) {
                            huoDouNum = 0;
                        }
                        // startLive runs only when getJudgeState accepts the description,
                        // category, cover, price and password.
                        if (AnchorPushServer.getInstance().getJudgeState(roomDescribe, liveKindId, roomPicUrl,
                                ivAnlPay.isSelected(), huoDouNum, ivAnlPsd.isSelected(), inputPsdStr)) {
                            // Numbers go over as strings, for example huoDouNum 0 becomes "0" and
                            // chooseRoomType 1 becomes "1". inputPsdStr can be null here.
                            startLive(liveKindId, String.valueOf(huoDouNum), inputPsdStr, roomDescribe, roomPicUrl, String.valueOf(chooseRoomType), String.valueOf(liveRoomType));
                        }
                    } else if (liveRoomType == 1) {
                        //教育直播
                        roomDescribe = etAniDesc.getText().toString().trim();
                        if (!AnchorPushServer.getInstance().getChooseRoomStateAll(liveTypeImageView)) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_choose_room));
                            return;
                        }
                        if (AnchorPushServer.getInstance().getChooseRoomState(0, liveTypeImageView)) {
                            inputPsdStr = null;
                            huoDouNum = 0;
                        } else if (AnchorPushServer.getInstance().getChooseRoomState(1, liveTypeImageView) && !AnchorPushServer.getInstance().getChooseRoomState(2, liveTypeImageView)) {
                            inputPsdStr = null;
                        } else if (AnchorPushServer.getInstance().getChooseRoomState(2, liveTypeImageView) && !AnchorPushServer.getInstance().getChooseRoomState(1, liveTypeImageView)) {
                            huoDouNum = 0;
                        }
                        if (AnchorPushServer.getInstance().getJudgeState(roomDescribe, liveKindId, roomPicUrl,
                                ivAnlPay.isSelected(), huoDouNum, ivAnlPsd.isSelected(), inputPsdStr)) {
                            // Education live validates with liveKindId but starts with
                            // educationKindId as the category.
                            startLive(educationKindId, String.valueOf(huoDouNum), inputPsdStr, roomDescribe, roomPicUrl, String.valueOf(chooseRoomType), String.valueOf(liveRoomType));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.iv_anl_share:
                // Education live shares the class URL with this screen's description. Other types
                // take live id, description and nickname from GlobalAPPData.
                if (isEducation) {
                    VideoInfoBean infoBean = new VideoInfoBean();
                    infoBean.setNickName(AccountUtils.getUserNickName());
                    infoBean.setVideoDescribe(roomDescribe);
                    infoBean.setUserId(AccountUtils.getUerId());
                    new ShareHuiKanDialog(this, Constant.classLiveUrl, infoBean).showDialog();
                } else {
                    LiveRoom.ObjBean objBean = new LiveRoom.ObjBean();
                    objBean.setLiveId(GlobalAPPData.LIVEID);
                    objBean.setRoomDescribe(GlobalAPPData.LIVEDES);
                    objBean.setNickName(GlobalAPPData.NICK_NAME);
                    objBean.setUserId(AccountUtils.getUerId());
                    ShareLiveingDialog shareLiveingDialog = new ShareLiveingDialog(this, objBean);
                    shareLiveingDialog.setHandler(getHandler());
                    shareLiveingDialog.showDialog();
                }

                break;
            case R.id.iv_anl_msg:
                // In education live the message dialog is built once, refreshed with the full
                // msgList on every open, then shown. Other types open the plain input dialog.
                if (isEducation) {
                    if (msgDialog == null) {
                        msgDialog = new TRTCLiveMsgDialog(AnchorPushStreamActivity.this, liveRecordId, "0", "0", getHandler(), true);
                        msgDialog.setHuodouNumStr(danMuMoney);
                        msgDialog.setOnViewClickListener(AnchorPushStreamActivity.this);
                    }
                    msgDialog.upDateCommentListAll(msgList);
                    msgDialog.showDialog(1, 1);
                } else {
                    showInputMsgDialog();
                }

                break;
            case R.id.ll_anl_normalRoom:
                chooseRoomType = 0;
                // Tapping normal room when it is already selected clears every room-type selection
                // (-1) and closes all price and password popups.
                if (liveTypeImageView[chooseRoomType].isSelected()) {
                    AnchorPushServer.getInstance().chooseRoomLeiXinType(-1, liveTypeImageView);
                    AnchorPushServer.getInstance().popWindowAllDismiss(popPayRoomView, popPsdRoomView, popAllRoomView);
                } else {
                    //选择普通直播间
                    AnchorPushServer.getInstance().setRoomState(chooseRoomType, liveTypeImageView);
                    if (liveRoomType == 0) {
                        //视频直播
                        if (popWindowStateTypeView != null) {
                            popWindowStateTypeView.setItems(stateList);
                        }
                        // For video live only, choosing normal room resets the category to the
                        // first stateList entry. An empty list leaves the label and liveKindId as
                        // they were.
                        if (tvAniLiveType != null && stateList.size() > 0) {
                            tvAniLiveType.setText(stateList.get(0).getTypeTitle());
                            liveKindId = stateList.get(0).getRoomType();
                            roomTypeTitle = stateList.get(0).getTypeTitle();
                        }
                    }
                }

                break;
            case R.id.ll_anl_payRoom:

                chooseRoomType = 1;
                // Tapping paid room again only unselects the pay icon and closes the popups. The
                // password choice is left as it is.
                if (liveTypeImageView[chooseRoomType].isSelected()) {
                    if (ivAnlPay != null) {
                        ivAnlPay.setSelected(false);
                    }

                    AnchorPushServer.getInstance().popWindowAllDismiss(popPayRoomView, popPsdRoomView, popAllRoomView);
                } else {
                    //选择付费直播间
                    AnchorPushServer.getInstance().setRoomState(chooseRoomType, liveTypeImageView);
                    // When password is already selected, the combined popup edits price and
                    // password together. Otherwise only the price popup opens.
                    if (ivAnlPsd != null && ivAnlPsd.isSelected()) {
                        if (popAllRoomView != null) {
                            popAllRoomView.showPopupWindow(ivAnlPay, huoDouNum, inputPsdStr);
                        }
                    } else {
                        if (popPayRoomView != null) {
                            popPayRoomView.showPopupWindow(ivAnlPay, huoDouNum);
                        }
                    }
                }

                break;
            case R.id.ll_anl_psdRoom:
                chooseRoomType = 2;
                if (liveTypeImageView[chooseRoomType].isSelected()) {
                    if (ivAnlPsd != null) {
                        ivAnlPsd.setSelected(false);
                    }

                    AnchorPushServer.getInstance().popWindowAllDismiss(popPayRoomView, popPsdRoomView, popAllRoomView);
                } else {
                    //选择密码直播间
                    AnchorPushServer.getInstance().setRoomState(chooseRoomType, liveTypeImageView);
                    // This mirrors the paid-room case: if paid is already selected, the combined
                    // popup opens, otherwise only the password popup.
                    if (ivAnlPay != null && ivAnlPay.isSelected()) {
                        if (popAllRoomView != null) {
                            popAllRoomView.showPopupWindow(ivAnlPsd, huoDouNum, inputPsdStr);
                        }
                    } else {
                        if (popPsdRoomView != null) {
                            popPsdRoomView.showPopupWindow(ivAnlPsd, inputPsdStr);
                        }
                    }
                }

                break;
            case R.id.ll_anl_educationLive:
                //切换到教育直播
                if (liveRoomType == 1) {
                    return;
                }
                if (tvAniLiveType != null) {
                    tvAniLiveType.setText(roomTypeEducationTitle);
                }
                if (ivAnlType != null) {
                    ivAnlType.setVisibility(View.VISIBLE);
                }
                liveRoomType = 1;
                chooseRoomType = 0;
                huoDouNum = 0;
                inputPsdStr = null;
                AnchorPushServer.getInstance().chooseLiveType(liveRoomType, liveTypeText, liveTypeLine);
                AnchorPushServer.getInstance().chooseRoomLeiXinType(chooseRoomType, liveTypeImageView);
                break;
            case R.id.ll_anl_videoLive:
                //切换到视频直播
                if (liveRoomType == 0) {
                    return;
                }
                if (tvAniLiveType != null) {
                    tvAniLiveType.setText(roomTypeTitle);
                }
                if (ivAnlType != null) {
                    ivAnlType.setVisibility(View.VISIBLE);
                }
                liveRoomType = 0;
                chooseRoomType = 0;
                huoDouNum = 0;
                inputPsdStr = null;
                AnchorPushServer.getInstance().chooseLiveType(liveRoomType, liveTypeText, liveTypeLine);
                AnchorPushServer.getInstance().chooseRoomLeiXinType(chooseRoomType, liveTypeImageView);
                break;
            case R.id.ll_anl_voiceLive:
                //切换到语聊直播
                if (liveRoomType == 2) {
                    return;
                }
                if (tvAniLiveType != null) {
                    // Voice live shows a fixed chat-room label and hides the category picker icon.
                    tvAniLiveType.setText("聊天室");
                }
                if (ivAnlType != null) {
                    ivAnlType.setVisibility(View.INVISIBLE);
                }
                liveRoomType = 2;
                chooseRoomType = 0;
                huoDouNum = 0;
                inputPsdStr = null;
                AnchorPushServer.getInstance().chooseLiveType(liveRoomType, liveTypeText, liveTypeLine);
                AnchorPushServer.getInstance().chooseRoomLeiXinType(chooseRoomType, liveTypeImageView);
                break;
            case R.id.iv_anl_gift:
                //视频礼物 记录
                if (liveGiftRecordDialog != null) {
                    liveGiftRecordDialog.showDialog();
                }
                break;
            case R.id.iv_anl_operation:
                // The operation dialog is constructed with the liveRoomType current at first open.
                // Later type switches do not reach the cached instance.
                setBeautyState = false;
                if (operationDialog == null) {
                    operationDialog = new TRTCLiveOperationChooseDialog(this, false, liveRoomType, this);
                }
                operationDialog.showDialog(isERCRecording, true, isShuPingLuZhu);
                break;
            case R.id.iv_anl_finish:
            case R.id.iv_anl_finishTwo:

                // With the top bar visible, finish leaves the screen. When the bar is GONE (clean
                // view), the same button restores the bar, hides the clean overlay and shows the
                // camera button instead. INVISIBLE matches neither branch.
                if (rlAnlTop != null && rlAnlTop.getVisibility() == View.VISIBLE) {
                    finish();
                } else if (rlAnlTop != null && rlAnlTop.getVisibility() == View.GONE) {
                    rlAnlTop.setVisibility(View.VISIBLE);

                    if (rlAnlClickClean != null) {
                        rlAnlClickClean.setVisibility(View.GONE);
                    }
                    if (ivAnlCamera != null) {
                        ivAnlCamera.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_anl_zat:
            case R.id.iv_anl_zat:
                LoveGroupDialog loveGroupDialog = new LoveGroupDialog(mActivity, "0",
                        liveRoomId, AccountUtils.getUserNickName(), AccountUtils.getUerId(), "");
                loveGroupDialog.showDialog();
                break;
            case R.id.iv_anl_eduPhb:
                MatchRankDialog rankDialog = new MatchRankDialog(this, liveRecordId);
                rankDialog.showDialog();
                break;
            case R.id.iv_anl_zbBack:
                // Back during a PK is refused with a toast while isContinueExitClick is false.
                // Otherwise it asks for confirmation instead of leaving.
                if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing) {
                    if (!isContinueExitClick) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pk_exit_time_ts));
                        return;
                    }
                    //提示退出对战
                    if (pkExitConfirmDialog == null) {
                        pkExitConfirmDialog =
                                new TRTCPKExitConfirmDialog(this, new TRTCPKExitConfirmDialog.PKExitConfirmInterface() {
                                    @Override
                                    public void clickOk() {
                                        pkExitConfirmDialog = null;
                                        //发起退出对战
                                        if (pkExitWaitingDialog == null) {
                                            pkExitWaitingDialog =
                                                    new TRTCPKExitWaitingDialog(AnchorPushStreamActivity.this);
                                        }
                                        // The waiting dialog opens before the stop request is
                                        // sent. It opens even when rivalAnchorInfo is null and
                                        // nothing is sent.
                                        pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_wait_dh), "", 0);
                                        if (rivalAnchorInfo != null) {
                                            // senderEndPk marks that this side asked to stop the
                                            // PK.
                                            senderEndPk = true;
                                            mC2cConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,
                                                    rivalAnchorInfo.userID);
                                            // The stop request goes as a one-to-one IM message to
                                            // the rival's user id. mChatManager must be set by
                                            // this point.
                                            sendPKC2CMsg(mC2cConversation, "im_pk_apply_stop",
                                                    mChatManager.buildPKC2cMessage(AnchorPushServer.getInstance().packagePkMsg(3, mGroupId, 3, "im_pk_apply_stop", liveRecordId, liveRoomId)));

                                        }

                                    }

                                    @Override
                                    public void clickCancel() {
                                        pkExitConfirmDialog = null;
                                    }
                                });
                    }
                    pkExitConfirmDialog.showDialog(3);
                    return;
                }
                onBackPressed();
                break;
            // Tapping the clean-view overlay restores the top bar and the camera button. This
            // matches the finish button's restore branch.
            case R.id.rl_anl_clickClean:
                if (rlAnlTop != null && rlAnlTop.getVisibility() == View.GONE) {
                    rlAnlTop.setVisibility(View.VISIBLE);

                    if (rlAnlClickClean != null) {
                        rlAnlClickClean.setVisibility(View.GONE);
                    }
                    if (ivAnlCamera != null) {
                        ivAnlCamera.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_anl_imgHourList:
                //小时榜
                XiaoshiBangDialog xiaoshiBangDialog = new XiaoshiBangDialog(this, AccountUtils.getUerId(),
                        AccountUtils.getUserNickName(), AccountUtils.getUserPhotoString(), null);
                xiaoshiBangDialog.showDialog();
                break;
            case R.id.rl_anl_firstOne:
                //第一名
                if (liveRoomAudienceDTO != null) {
                    Intent intent = new Intent(this, LiveBangActivity.class);
                    intent.putExtra("flag", 9);
                    intent.putExtra("jinZhuWeek", true);
                    startActivity(intent);
                }

                break;
            case R.id.civ_anl_giftFirst:
                //第一个人
                if (audienceList.size() == 0) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                dialog = new LivePersonInfoDialog(this,
                        Constant.LIVE_PULL, audienceList.get(0).getId(), liveRoomId, liveRecordId, audienceList.get(0).getNickname()
                        , false, 0);
                dialog.setHandler(getHandler(), AccountUtils.getUerId());
                dialog.setCallBack(this::callta);
                dialog.setClick(this);
                dialog.setZhubo(false);
                dialog.setCallLianMai(this::lianMai);
                dialog.showDialog();
                break;
            case R.id.tv_anl_more:
                if (liveListDialog == null) {
                    liveListDialog = new LivePersonDialog(this,
                            Constant.LIVE_PUSH, liveRecordId, liveRoomId, AccountUtils.getUerId(), AccountUtils.getUerId(), getHandler());
                    liveListDialog.setCallBack(this);
                }
                liveListDialog.setShowLianMai(true);
                liveListDialog.showDialog(false, 0);
                break;
            case R.id.iv_anl_goodsLink:
                getZhuBoTuiJianGoods();
                break;
            case R.id.tv_anl_newMsg:
                msgScore = false;
                scoreBottom();
                break;
            case R.id.iv_anl_surface:
                initChoosePhotoDialogView();
                break;
            case R.id.pk_anl_leftGift:
                // The PK gift buttons work only during a PK and need a known rival. The left one
                // uses the rival's ownPkId, the right one its liveRecId.
                if (!isPKing) {
                    return;
                }
                if (pkDashangDialog == null) {
                    pkDashangDialog = new TRTCPKDashangDialog(this);
                }
                if (rivalAnchorInfo != null) {
                    pkDashangDialog.showDialog(rivalAnchorInfo.ownPkId);
                }
                break;
            case R.id.pk_anl_rightGift:
                //PK 对方
                if (!isPKing) {
                    return;
                }
                if (pkDashangDialog == null) {
                    pkDashangDialog = new TRTCPKDashangDialog(this);
                }
                if (rivalAnchorInfo != null) {
                    pkDashangDialog.showDialog(rivalAnchorInfo.liveRecId);
                }
                break;
            case R.id.hognbaoimg:
                GetHongbaonum();
                break;
            default:
                break;
        }
    }

    /**
     * Loads this user's goods and shows them in a new shopping dialog. The body is userId plus
     * delFlag "0", wrapped by RequestUtil.getRequestData(map, 1) and sent as UTF-8 JSON.
     */
    private void getZhuBoTuiJianGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("delFlag", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> goodsList = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(body);
        HttpManager.get().subscriber(goodsList, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    GoodsList goodsList = new Gson().fromJson(s, GoodsList.class);
                    if (goodsList != null) {
                        // The previous goods are replaced, not appended. Each success builds a new
                        // dialog on the same list, so the isShow check runs on that new instance.
                        list.clear();
                        list.addAll(goodsList.getObj());

                        fireShopingDialog1 = new FireShopingDialog(AnchorPushStreamActivity.this, list, 1);
                        if (!fireShopingDialog1.isShow()) {
                            fireShopingDialog1.showDialog();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the server's message is shown as a toast, and no dialog opens.
                ToastUtils.showShort(message);
            }
        });

    }

    private boolean isPKing;
    private String liveRoomId;
    private String liveRecordId;
    private LivePersonInfoDialog dialog;
    private LivePersonDialog liveListDialog;
    private TestSendCustomCameraData mCustomCameraCapture;
    private FireShopingDialog fireShopingDialog1;
}
