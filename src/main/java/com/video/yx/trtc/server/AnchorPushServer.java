/*
 * Helper for the anchor's live-room screens. It builds TRTC video-encoding and stream-mixing
 * settings, and switches selection and visibility across arrays of views passed in. It also checks
 * the room-creation form with toasts, builds the PK chat message with the current user's profile,
 * returns lists of function-panel entries, and copies room beans between bean types. Besides its
 * own instance it keeps no state, so its methods can be called in any order. Each method either
 * returns a newly built object or changes only the views it is given.
 */
package com.video.yx.trtc.server;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.uikit.greendao.LivelistInfo;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.trtc.TRTCCloudDef;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.bean.LiveRoomBean;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.weight.PopWindowAllRoomView;
import com.video.yx.newlive.weight.PopWindowPayRoomView;
import com.video.yx.newlive.weight.PopWindowPsdRoomView;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.LiveGongNengInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorPushServer {

    // 直播服务的 SDKAppID，需替换为实际值
    private static final int LIVE_APP_ID = 0;
    // 直播服务的 bizid，需替换为实际值
    private static final int LIVE_BIZ_ID = 0;

    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static AnchorPushServer instance;

    /**
     * Creates the instance lazily on first use. Every later call returns that same object.
     */
    public static AnchorPushServer getInstance(){

        if (instance==null){
            instance=new AnchorPushServer();
        }
        return instance;
    }
    /**
     * 设置视频编码参数
     * @return
     */
    public TRTCCloudDef.TRTCVideoEncParam getTRTCVideoEncParamHP() {

        // A fresh parameter object is built on each call, so a caller may change it without
        // affecting later calls.
        TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();

        //视频分辨率
        videoEncParam.videoResolution=108;

        //视频帧率
        videoEncParam.videoFps=15;

        //视频码率
        videoEncParam.videoBitrate=1800;

        // The resolution, frame rate and bitrate set above are fixed values. Callers cannot pass
        // their own.
        videoEncParam.videoResolutionMode=0;


        // The 15 fps and 1800 bitrate here match the frame rate and bitrate written into the
        // mixing config, so the pushed stream and the mixed output use the same rate settings.
        return videoEncParam;
    }

    /**
     * 设置混流参数
     * @param config
     * @param width
     * @param height
     */
    public void updateCloudMixtureParams(TRTCCloudDef.TRTCTranscodingConfig config, int width, int height) {

        //直播 SDKAppID
        config.appId = LIVE_APP_ID;
        //直播 bizid
        config.bizId = LIVE_BIZ_ID;
        //视频宽
        config.videoWidth = 1280;
        //视频高
        config.videoHeight = 720;
        //关键帧间隔（也就是 GOP 大小）
        config.videoGOP = 1;
        //视频帧率
        config.videoFramerate = 15;
        //视频码率
        config.videoBitrate = 1800;
        //音频采样率
        config.audioSampleRate = 48000;
        //混合后的音频码率
        config.audioBitrate = 64;
        //单声道
        config.audioChannels = 1;
        //混流模式
        config.mode = 1;
    }

    /**
     * 设置混流画面编码参数
     * @return
     */
    public TRTCCloudDef.TRTCMixUser getTRTCMixUserOne() {
        // 设置混流画面编码参数
        TRTCCloudDef.TRTCMixUser mixUser = new TRTCCloudDef.TRTCMixUser();

        //指定混流后该路画面的 userId 来源
        mixUser.userId = AccountUtils.getUerId();
        //指定该路画面的图层位置（数值越小图层越低）
        mixUser.zOrder = 0;
        // 指定该路画面中的左上角 x 坐标
        mixUser.x = 0;
        // 指定该路画面中的左上角 y 坐标
        mixUser.y = 0;
        //指定该路画面的宽
        mixUser.width = 640;
        //指定该路画面的高
        mixUser.height = 720;
        // 指定混流后该路画面的 streamId 来源
        mixUser.roomId=AccountUtils.getUserNo();


        // Places the current user's picture on the left half of the 1280x720 mix canvas: x from 0
        // to 639, full height 720. zOrder 0 keeps it below the guest tile.
        return mixUser;
    }

    /**
     * Builds the right-half tile for the other party in a two-person mix. Starting at x=640 with
     * width 640, it sits exactly beside the tile from getTRTCMixUserOne, so 640+640 fills the 1280
     * canvas width. zOrder 1 draws it above the left tile. Both the user ID and the room ID come
     * from the caller.
     */
    public TRTCCloudDef.TRTCMixUser getTRTCMixUserTwo(String userId, String roomid) {
        // 设置混流画面编码参数
        TRTCCloudDef.TRTCMixUser mixUser = new TRTCCloudDef.TRTCMixUser();

        //指定混流后该路画面的 userId 来源
        mixUser.userId = userId;
        //指定该路画面的图层位置（数值越小图层越低）
        mixUser.zOrder = 1;
        // 指定该路画面中的左上角 x 坐标
        mixUser.x = 640;
        // 指定该路画面中的左上角 y 坐标
        mixUser.y = 0;
        //指定该路画面的宽
        mixUser.width = 640;
        //指定该路画面的高
        mixUser.height = 720;
        // 指定混流后该路画面的 streamId 来源
        mixUser.roomId=roomid;

        // Both tiles are 720 high at y=0, so each fills the canvas height and neither overlaps the
        // other.
        return mixUser;
    }

    /**
     * 获取当前开启状态
     * @param position
     * @param doubleVideo
     * @param redPk
     * @param studyOne
     * @return
     */
    public boolean getRoomState(int position, ImageView doubleVideo, ImageView redPk, ImageView studyOne) {

        // Stays false for any position outside 0–2, because the switch has no default branch.
        boolean roomState=false;

        // If the ImageView for the chosen position is null, the NullPointerException is caught
        // before the assignment takes effect, so the method returns false.
        try {
            switch (position){

                case 0:
                    roomState=doubleVideo.isSelected();
                    break;
                case 1:
                    roomState=redPk.isSelected();
                    break;
                case 2:
                    roomState=studyOne.isSelected();
                    break;
            }
        }catch (Exception e){

            e.printStackTrace();
        }
        return roomState;
    }

    /**
     * 选择当前直播状态
     * @param select
     * @param mTrlRoomBody
     * @param mTrlPlayerControl
     */
    public void chooseLiveType(int select, TextView[] mTrlRoomBody, View[] mTrlPlayerControl) {

        // A null array makes this a no-op, so no view changes state.
        if (mTrlRoomBody==null){

            return;
        }
        if (mTrlPlayerControl==null){

            return;
        }

        // Only the upper bound is compared. A negative select passes, matches no index in the
        // loop, and leaves every tab deselected and every control hidden.
        if (select>=mTrlRoomBody.length||select>=mTrlPlayerControl.length){

            return;
        }
        // The loop runs over mTrlRoomBody's length and indexes mTrlPlayerControl with the same i,
        // so both arrays need at least that many elements.
        for (int i=0;i< mTrlRoomBody.length;i++){

            if (i==select){
                // Exactly one tab ends up selected. For example, with select=1 and three tabs, tab
                // 1 is selected and control 1 shown, while tabs 0 and 2 are cleared and their
                // controls hidden.
                mTrlRoomBody[i].setSelected(true);

                mTrlPlayerControl[i].setVisibility(View.VISIBLE);
            }else {

                mTrlRoomBody[i].setSelected(false);

                // INVISIBLE rather than GONE keeps the hidden control's layout space, so the other
                // controls do not shift.
                mTrlPlayerControl[i].setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * 设置点击主题包状态
     * @param select
     * @param zhuTi
     */
    public void  chooseRoomLeiXinType(int select, ImageView[] zhuTi) {

        // Same single-selection pattern as chooseLiveType, applied to one array of theme images
        // with no visibility change.
        if (zhuTi==null){

            return;
        }
        // A negative select is not rejected here. It leaves every image deselected.
        if (select>=zhuTi.length){

            return;
        }
        for (int i=0;i< zhuTi.length;i++){

            if (i==select){
                zhuTi[i].setSelected(true);
            }else {

                zhuTi[i].setSelected(false);
            }
        }
    }

    /**
     * 获取当前开启状态
     * @param position
     * @param mRoomList
     * @return
     */
    public boolean getChooseRoomState(int position, ImageView[] mRoomList) {

        // Returns false rather than throwing when the array is missing.
        if (mRoomList==null){

            return false;
        }

        if (position>=mRoomList.length){

            return false;
        }

        // Reports whether the one image at position is selected. For example, after
        // setRoomState(2, list), position 2 gives true and positions 0 and 1 give false.
        return mRoomList[position].isSelected();
    }

    /**
     * 获取当前点击状态
     * @param mRoomList
     * @return
     */
    public boolean getChooseRoomStateAll(ImageView[] mRoomList) {

        // Treated as "nothing selected".
        if (mRoomList==null){
            return false;
        }

        // An empty array skips the loop and returns false.
        boolean isSelect=false;

        for (int i=0;i<mRoomList.length;i++){

            if (mRoomList[i].isSelected()){

                isSelect=true;
                // Stops at the first selected image, since one hit is enough to return true.
                break;
            }
        }
        return isSelect;

    }

    /**
     * 关闭窗口
     * @param cb
     * @param psd
     * @param allRoom
     */
    public void popWindowAllDismiss(PopWindowPayRoomView cb, PopWindowPsdRoomView psd, PopWindowAllRoomView allRoom) {

        // Each window is closed only if it exists, so callers can pass null for popups that were
        // never created.
        if (cb!=null){

            cb.popDisMiss();
        }
        if (psd!=null){

            psd.popDisMiss();
        }
        if (allRoom!=null){

            allRoom.popDisMiss();
        }
    }

    /**
     * 设置点击开始的状态
     * @param type
     * @param mRoomList
     */
    public void setRoomState(int type, ImageView[] mRoomList) {

        // A null array makes this a no-op.
        if (mRoomList==null){

            return;
        }
        // All three cases below index 0 to 2 directly, so fewer than three images returns early.
        // Any images past index 2 are never touched.
        if (mRoomList.length<3){

            return;
        }

        // A type outside 0–2 matches no case and leaves every selection unchanged.
        switch (type){

            // Each case selects exactly one of the first three images and clears the other two,
            // which keeps the single-choice rule that getChooseRoomStateAll and getChooseRoomState
            // read back.
            case 0:

                try {
                    mRoomList[0].setSelected(true);
                    mRoomList[1].setSelected(false);
                    mRoomList[2].setSelected(false);
                }catch (Exception e){

                    e.printStackTrace();
                }
                break;

            case 1:

                try {
                    mRoomList[0].setSelected(false);
                    mRoomList[1].setSelected(true);
                    mRoomList[2].setSelected(false);
                }catch (Exception e){

                    e.printStackTrace();
                }
                break;

            case 2:

                try {
                    mRoomList[0].setSelected(false);
                    mRoomList[1].setSelected(false);
                    mRoomList[2].setSelected(true);
                }catch (Exception e){

                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 开启视频通话时候的判断
     * @param mTrlRoomNom
     * @param mRoomType
     * @param mTrlPhoto
     * @param mTrlIsKF
     * @param mEtHdNum
     * @param mTrlIsPassword
     * @param mEtPassword
     * @return
     */
    public boolean getJudgeState(String mTrlRoomNom,String mRoomType,String mTrlPhoto, boolean mTrlIsKF,int mEtHdNum,boolean mTrlIsPassword,String mEtPassword){

        // Every rule is checked with no early return, so each failing field shows its own toast.
        // For example, an empty room name together with room type "-1" gives two toasts and a
        // false result.
        boolean isPass=true;
        if (TextUtils.isEmpty(mTrlRoomNom)){
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_input_room_desc));
            isPass=false;
        }

        // The literal "-1" stands for no room type chosen yet. Any other string, including an
        // empty one, passes this check.
        if ("-1".equals(mRoomType)){

            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_choose_room_type));
            isPass=false;
        }

        if (TextUtils.isEmpty(mTrlPhoto)){
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_upload_fm_pic));
            isPass=false;
        }

        // The count is required only when the flag is on. Any nonzero value, including a negative
        // one, passes.
        if (mTrlIsKF){

            if (mEtHdNum==0){

                ToastUtils.showShort(APP.getContext().getString(R.string.str_la_input_hd_num));
                isPass=false;
            }
        }

        if (mTrlIsPassword){

            // With the password flag on, the password must be exactly six characters. "12345" and
            // "1234567" both fail, and a null or empty value fails before length() is called.
            if (TextUtils.isEmpty(mEtPassword)||mEtPassword.length()!=6){

                ToastUtils.showShort(APP.getContext().getString(R.string.str_la_input_six_pic));
                isPass=false;
            }
        }

        return isPass;
    }

    /**
     * 打包pk发送的消息
     * @param pk
     * @param groupId
     * @param mPkOperationType
     * @param mPkResponseStatus
     * @param mRivalRecordId
     * @param mRivalRoomId
     * @return
     */
    public ChatMesInfo packagePkMsg(int pk, String groupId, int mPkOperationType, String mPkResponseStatus, String mRivalRecordId, String mRivalRoomId) {

        // Assembles the PK signalling message. The fixed content "PK" and message type -1 mark it
        // apart from ordinary chat, and the pk argument becomes the message command.
        ChatMesInfo mChatBean = new ChatMesInfo();

        mChatBean.setContent("PK");
        mChatBean.setPkOperationType(mPkOperationType);
        mChatBean.setPkResponseStatus(mPkResponseStatus);

        mChatBean.setRivalRecordId(mRivalRecordId);
        mChatBean.setRivalRoomId(mRivalRoomId);
        mChatBean.setGroupID(groupId);

        mChatBean.setLiveMsgType(-1);
        mChatBean.setCmd(pk);
        // The send time in milliseconds since the epoch is stamped when the message is built.
        mChatBean.setTimestamp(System.currentTimeMillis());

        // Attaches a fresh profile of the current user, built from the stored account fields.
        ChatMesInfo.UserBean userBean=getUserBean();

       mChatBean.setUser(userBean);

       return mChatBean;

    }

    /**
     * 获取用户自己的信息
     * @return
     */
    private ChatMesInfo.UserBean getUserBean() {

        // Fills a sender profile from AccountUtils each time it is called, so the profile reflects
        // the current stored account values.
        ChatMesInfo.UserBean userBean = new ChatMesInfo.UserBean();

        userBean.setNickname(AccountUtils.getUserNickName());
        userBean.setUserNo(AccountUtils.getUserNo());
        userBean.setAvatarUrlString(AccountUtils.getUserPhotoString());
        userBean.setUserId(AccountUtils.getUerId());
        // An empty or "0" sex value maps to 0. Every other value maps to 1.
        userBean.setSex(TextUtils.isEmpty(AccountUtils.getSex())|| "0".equals(AccountUtils.getSex()) ?0:1);
        // The sender is always marked as the anchor, because this helper builds messages sent from
        // the anchor side.
        userBean.setIsAnchor(1);
        // The experience level is parsed without a check, so a non-numeric stored value throws
        // NumberFormatException here and no message is built.
        userBean.setAudienceLevel(Integer.valueOf(AccountUtils.getUserExpLevel()));
        String userMoneyGrade = AccountUtils.getUserMoneyGrade();
        // The money grade is set only when isNumeric accepts it. Otherwise the bean keeps its
        // default grade.
        if (LKAppUtil.getInstance().isNumeric(userMoneyGrade)){
            userBean.setGiftSenderGrade(Integer.valueOf(userMoneyGrade));
        }

        // Attention and admin flags and the upgrade level are all sent as zero.
        userBean.setIsAttention(0);
        userBean.setIsRoomAdmin(0);
        userBean.setIsSuperRoomAdmin(0);
        userBean.setUpgradeLevel(0);

        return userBean;
    }
    /**
     * Returns a new one-entry list holding only the red-envelope entry, operation type 20. The
     * list is rebuilt on every call.
     */
    public List<LiveGongNengInfo> getHuDongData() {

        List<LiveGongNengInfo> liveGongNengInfo=new ArrayList<>();

        LiveGongNengInfo mLiveType7 = new LiveGongNengInfo();//红包
        String hongbao = APP.getContext().getResources().getString(R.string.ayd_red_bao);
        mLiveType7.setTitle(hongbao);
        mLiveType7.setPicImg(R.mipmap.trtc_redenvelope);
        mLiveType7.setOperaType(20);
        liveGongNengInfo.add(mLiveType7);
        return liveGongNengInfo;
    }

    /**
     * Returns the red-envelope entry (type 20) followed by the lottery entry (type 24), in that
     * order.
     */
    public List<LiveGongNengInfo> getEducationData() {
        List<LiveGongNengInfo> liveGongNengInfo=new ArrayList<>();

        LiveGongNengInfo mLiveType7 = new LiveGongNengInfo();//红包
        String hongbao = APP.getContext().getResources().getString(R.string.ayd_red_bao);
        mLiveType7.setTitle(hongbao);
        mLiveType7.setPicImg(R.mipmap.trtc_redenvelope);
        mLiveType7.setOperaType(20);
        liveGongNengInfo.add(mLiveType7);

        LiveGongNengInfo mLiveType9 = new LiveGongNengInfo();//抽奖
        String cj = APP.getContext().getResources().getString(R.string.str_liv_edu_cj);
        mLiveType9.setTitle(cj);
        mLiveType9.setPicImg(R.mipmap.icon_liv_edu_cj);
        mLiveType9.setOperaType(24);
        liveGongNengInfo.add(mLiveType9);

        return liveGongNengInfo;
    }

    /**
     * 获取直播间功能入口
     * @return
     */
    public List<LiveGongNengInfo> getLiveGongNengInfo() {

        // Returns four entries in a fixed order, lens flip, mute, mirror and share, with operation
        // types 2, 3, 4 and 5. The list position of each entry follows that order.
        List<LiveGongNengInfo> liveGongNengInfo=new ArrayList<>();

        LiveGongNengInfo mNengInfo = new LiveGongNengInfo();//翻转镜头
        String headjt = APP.getContext().getResources().getString(R.string.jjingtou);
        mNengInfo.setTitle(headjt);
        mNengInfo.setPicImg(R.mipmap.trtc_lensflip);
        mNengInfo.setOperaType(2);
        liveGongNengInfo.add(mNengInfo);

        LiveGongNengInfo mHdUser = new LiveGongNengInfo();//禁言
        String jinyan = APP.getContext().getResources().getString(R.string.str_liv_jf_user);

        mHdUser.setTitle(jinyan);
        mHdUser.setPicImg(R.mipmap.trtc_banuser);
        mHdUser.setOperaType(3);
        liveGongNengInfo.add(mHdUser);

        LiveGongNengInfo operaI = new LiveGongNengInfo();//镜像
        String shenhe = APP.getContext().getResources().getString(R.string.str_liv_jf_jx);

        operaI.setTitle(shenhe);
        operaI.setPicImg(R.mipmap.trtc_mirror);
        operaI.setOperaType(4);
        liveGongNengInfo.add(operaI);

        LiveGongNengInfo mFeedBack = new LiveGongNengInfo();//分享
        String guangbo = APP.getContext().getResources().getString(R.string.ayd_fx);
        mFeedBack.setTitle(guangbo);
        mFeedBack.setPicImg(R.mipmap.trtc_share);
        mFeedBack.setOperaType(5);
        liveGongNengInfo.add(mFeedBack);

        return liveGongNengInfo;
    }

    /**
     * Builds five entries. The first is a recording entry chosen by isEnded, followed by the same
     * four entries, in the same order, that getLiveGongNengInfo returns.
     */
    public List<LiveGongNengInfo> getEducationInfo(boolean isEnded,boolean isRecordId){

        List<LiveGongNengInfo> liveGongNengInfo=new ArrayList<>();

        // When isEnded is true the first entry uses the end-recording text and icon with type 8.
        // Otherwise it uses the record-video text and icon with type 7.
        if (isEnded){

            LiveGongNengInfo sendLz = new LiveGongNengInfo();
            String mSendRecord = APP.getContext().getResources().getString(R.string.str_liv_edu_lzend);

            sendLz.setTitle(mSendRecord);
            sendLz.setPicImg(R.mipmap.icon_liv_edu_end);
            sendLz.setOperaType(8);
            liveGongNengInfo.add(sendLz);
        }else {

            LiveGongNengInfo stopLz = new LiveGongNengInfo();
            String mStopRecord = APP.getContext().getResources().getString(R.string.str_liv_edu_lzvideo);

            stopLz.setTitle(mStopRecord);
            stopLz.setPicImg(R.mipmap.icon_liv_edu_lz);
            stopLz.setOperaType(7);
            liveGongNengInfo.add(stopLz);
        }

        LiveGongNengInfo mNengInfo = new LiveGongNengInfo();//翻转镜头
        String headjt = APP.getContext().getResources().getString(R.string.jjingtou);
        mNengInfo.setTitle(headjt);
        mNengInfo.setPicImg(R.mipmap.trtc_lensflip);
        mNengInfo.setOperaType(2);
        liveGongNengInfo.add(mNengInfo);

        LiveGongNengInfo mHdUser = new LiveGongNengInfo();//禁言
        String jinyan = APP.getContext().getResources().getString(R.string.str_liv_jf_user);

        mHdUser.setTitle(jinyan);
        mHdUser.setPicImg(R.mipmap.trtc_banuser);
        mHdUser.setOperaType(3);
        liveGongNengInfo.add(mHdUser);

        LiveGongNengInfo operaI = new LiveGongNengInfo();//镜像
        String shenhe = APP.getContext().getResources().getString(R.string.str_liv_jf_jx);

        operaI.setTitle(shenhe);
        operaI.setPicImg(R.mipmap.trtc_mirror);
        operaI.setOperaType(4);
        liveGongNengInfo.add(operaI);

        LiveGongNengInfo mFeedBack = new LiveGongNengInfo();//分享
        String guangbo = APP.getContext().getResources().getString(R.string.ayd_fx);
        mFeedBack.setTitle(guangbo);
        mFeedBack.setPicImg(R.mipmap.trtc_share);
        mFeedBack.setOperaType(5);
        liveGongNengInfo.add(mFeedBack);

        return liveGongNengInfo;

    }

    /**
     * Copies the room fields into a new LivelistInfo field by field, and also carries over the
     * teaching flag via setTfTeach.
     */
    public LivelistInfo saveLiveInfo(RoomListInfo.ObjBean objBean, String roomType) {

        LivelistInfo mLivelist = new LivelistInfo();

        mLivelist.setGroupId(objBean.getGroupId());
        mLivelist.setId(objBean.getId());
        mLivelist.setLiveMoney(objBean.getLiveMoney());
        mLivelist.setLivePassword(objBean.getLivePassword());
        mLivelist.setNickName(objBean.getNickName());
        mLivelist.setPhoto(objBean.getPhoto());
        mLivelist.setRecordId(objBean.getRecordId());
        mLivelist.setRoomDescribe(objBean.getRoomDescribe());
        mLivelist.setRoomName(objBean.getRoomName());
        mLivelist.setRoomNo(objBean.getRoomNo());
        mLivelist.setRoomPicUrl(objBean.getRoomPicUrl());
        // A null or empty roomType falls back to the literal "tuiJiaN777".
        mLivelist.setRoomType(TextUtils.isEmpty(roomType)? "tuiJiaN777":roomType);
        mLivelist.setTfTeach(objBean.getTfTeach());
        mLivelist.setUserId(objBean.getUserId());

        return mLivelist;

    }

    /**
     * Copies the same room fields as saveLiveInfo, but from a LiveRoomBean and without setting the
     * teaching flag.
     */
    public LivelistInfo saveStudyInfo(LiveRoomBean objBean, String roomType) {

        LivelistInfo mLivelist = new LivelistInfo();

        mLivelist.setGroupId(objBean.getGroupId());
        mLivelist.setId(objBean.getId());
        mLivelist.setLiveMoney(objBean.getLiveMoney());
        mLivelist.setLivePassword(objBean.getLivePassword());
        mLivelist.setNickName(objBean.getNickName());
        mLivelist.setPhoto(objBean.getPhoto());
        mLivelist.setRecordId(objBean.getRecordId());
        mLivelist.setRoomDescribe(objBean.getRoomDescribe());
        mLivelist.setRoomName(objBean.getRoomName());
        mLivelist.setRoomNo(objBean.getRoomNo());
        mLivelist.setRoomPicUrl(objBean.getRoomPicUrl());
        // A null or empty roomType falls back to "quStudyType" here, unlike the fallback in
        // saveLiveInfo.
        mLivelist.setRoomType(TextUtils.isEmpty(roomType)? "quStudyType":roomType);
        mLivelist.setUserId(objBean.getUserId());

        return mLivelist;
    }

    /**
     * Turns a LiveRoomBean into a RoomListInfo.ObjBean with the same field copies as
     * saveStudyInfo.
     */
    public RoomListInfo.ObjBean saveRoomListInfo(LiveRoomBean objBean) {

        RoomListInfo.ObjBean mRoomListBean = new RoomListInfo.ObjBean();

        mRoomListBean.setGroupId(objBean.getGroupId());
        mRoomListBean.setId(objBean.getId());
        mRoomListBean.setLiveMoney(objBean.getLiveMoney());
        mRoomListBean.setLivePassword(objBean.getLivePassword());
        mRoomListBean.setNickName(objBean.getNickName());
        mRoomListBean.setPhoto(objBean.getPhoto());
        mRoomListBean.setRecordId(objBean.getRecordId());
        mRoomListBean.setRoomDescribe(objBean.getRoomDescribe());
        mRoomListBean.setRoomName(objBean.getRoomName());
        mRoomListBean.setRoomNo(objBean.getRoomNo());
        mRoomListBean.setRoomPicUrl(objBean.getRoomPicUrl());
        // The room type is always "quStudyType" here, whatever the source bean holds.
        mRoomListBean.setRoomType("quStudyType");
        mRoomListBean.setUserId(objBean.getUserId());

        return mRoomListBean;

    }

}
