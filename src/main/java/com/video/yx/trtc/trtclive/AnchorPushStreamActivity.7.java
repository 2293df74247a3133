package com.video.yx.trtc.trtclive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.uikit.common.utils.FileUtil;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.module.AddHandouBean;
import com.video.yx.newlive.module.TypeStateObj;
import com.video.yx.newlive.util.FileUploadUtils;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.PopWindowStateTypeView;
import com.video.yx.trtc.bean.LiveClassifyAllInfo;
import com.video.yx.trtc.callback.AddHandoutHttpCallback;
import com.video.yx.trtc.callback.LiveClassifyHttpCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.TRTCLiveGiftRecordDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.impl.AddHandoutImpl;
import com.video.yx.trtc.impl.LiveClassifyHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LiveCloseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnchorPushStreamActivity extends BaseActivity   implements LiveCloseDialog.CallBack,
        LivePersonDialog.CallBack,PkOperationInterface,ChatManager.OnMessageCallback, CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {


    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;

    @BindView(R.id.iv_anl_surface)
    ImageView ivAnlSurface;

    private PopWindowStateTypeView popWindowStateTypeView;
    private ArrayList<TypeStateObj> stateList = new ArrayList<>();
    private ArrayList<TypeStateObj> keChengList = new ArrayList<TypeStateObj>();
    /**
     * Stays "-1" until the classification response sets it to the first live type's id.
     */
    private String liveKindId = "-1";

    private String roomTypeTitle;//房间类型的名称
    private String liveRoomId;
    private String liveRecordId;
    private String roomPicUrl;

    private LivePersonInfoDialog dialog;//底部操作列表

    private TRTCLiveGiftRecordDialog liveGiftRecordDialog;

    private boolean isStart =true;
    /**
     * With the start value 6, the ticks leave index at 5, 4, 3, 2, 1 and 0 and each sends message
     * 1, six in all. The seventh tick takes it to -1 and sends message 0 once, about seven seconds
     * after start.
     */
    private int index = 6;//倒计时秒数

    private String educationKindId;
    private String roomTypeEducationTitle;
    private boolean isEducation = false; // 是否是直播教育
    private List<GoodsList.ObjBean> list = new ArrayList<>();


    /**
     * 相册、相机、文件选择的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks fall through with no action.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The crop result is read from PhotoUtils.cropImageUri, not from data. The preview
                // is shown before the upload starts.
                case 5003://直播封面
                    try {
                        Glide.with(this).load(PhotoUtils.cropImageUri).into(ivAnlSurface);
                        String realPath = PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri);
                        upLoadPic(realPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The camera photo goes to crop with request 5003, so its result comes back
                // through the 5003 case.
                case 5000://使用系统相机
                    PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, 5003);
                    break;
                case 5001://从文件中选择
                    if (data != null) {
                        Uri uri = data.getData();
                        PhotoUtils.cropImage(this, uri, 5003);
                    }
                    break;
                // Each selected image is uploaded on its own and becomes a separate handout.
                case 107:
                    List<String> images = data.getStringArrayListExtra("select_result");
                    for (String path : images) {
                        upLoadPic1(path);
                    }
                    break;
                // A path matching none of the endings only shows a toast, and nothing is uploaded.
                case 1011:
                    String filePath = FileUtil.getPathFromUri(data.getData());
                    String filePathLower = filePath.toLowerCase();
                    if (!TextUtils.isEmpty(filePath)) {

                        if (filePathLower.endsWith("ppt") || filePathLower.endsWith("pptx") || filePathLower.endsWith("doc")
                                || filePathLower.endsWith("docx") || filePathLower.endsWith("xls") || filePathLower.endsWith("xlsx")
                                || filePathLower.endsWith("pdf") || filePathLower.endsWith("jpg") || filePathLower.endsWith("png") || filePathLower.endsWith("mp3")||filePathLower.endsWith("war")) {
                            File file1 = new File(filePath);
                            if (file1.exists() && file1.isFile()) {
                                String imgeSize = null;
                                // Only jpg and png get a "width*height" size string; every other
                                // type passes null.
                                if (filePathLower.endsWith("jpg") || filePathLower.endsWith("png")) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                    imgeSize = bitmap.getWidth() + "*" + bitmap.getHeight();

                                }

                                String fileName = file1.getName();
                                long size = file1.length();
                                upLoadFile1(filePath, size, fileName, imgeSize);

                            }
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.bzcsc_im));
                        }
                    } else {
                        // Returning here ends handling the same way the break would.
                        return;
                    }

                    break;
            }
        }
    }

    private void upLoadPic1(String path) {//群消息
        try {
            ArrayList<String> files = new ArrayList<>();
            files.add(path);
            FileUploadUtils fileUploadUtils = new FileUploadUtils();
            fileUploadUtils.setSuccessCallBack(() -> {
                // Only one file is queued, so the first success path is the one uploaded.
                String coverImgPath = fileUploadUtils.getSuccessPath().get(0);

                if (!StringUtils.isEmpty(coverImgPath)) {
                    // The handout is registered only when the message dialog already exists;
                    // otherwise the uploaded file is not attached.
                    if (msgDialog != null) {
                        new AddHandoutImpl(new AddHandoutHttpCallback() {
                            @Override
                            public void addHandoutSuccess(String res) {

                                msgDialogShow();

                            }

                            @Override
                            public void addHandoutFail(String reason) {

                            }

                            @Override
                            public void complete() {

                            }
                        }).addHandoutFileHttp(coverImgPath, liveRecordId, "");

                    }
                } else {
                    ToastUtils.showShort("上传文件失败");
                }
            });

            // inJustDecodeBounds reads only the image header, so no pixels are allocated. If the
            // file can't be decoded, outWidth and outHeight come back as -1 and end up in the key
            // as "-1*-1".
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int width = opts.outWidth;
            int height = opts.outHeight;

            // The remote key carries the upload time and the size, e.g. 1080x1920 at time
            // 1234567890123 gives "educationLive/photo/HZLM1234567890123_1080*1920".
            String imgPath = "educationLive/photo/HZLM" + System.currentTimeMillis() + "_" + width + "*" + height;
            fileUploadUtils.uploadFiles(imgPath, files);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TRTCLiveMsgDialog msgDialog;

    /**
     * 群消息上传讲义
     */
    private void upLoadFile1(String filePath, long size, String name, String imgeSize) {
        if (TextUtils.isEmpty(filePath))
            return;
        ArrayList<String> files = new ArrayList<>();
        files.add(filePath);
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                String coverImgPath = fileUploadUtils.getSuccessPath().get(0);
                if (!StringUtils.isEmpty(coverImgPath)) {
                    new AddHandoutImpl(new AddHandoutHttpCallback() {
                        @Override
                        public void addHandoutSuccess(String res) {

                            try {
                                AddHandouBean addHandouBean = new Gson().fromJson(res, AddHandouBean.class);
                                // Status is compared as the string "200" here, while the
                                // classification response compares it as the int 200.
                                if (addHandouBean.getStatus().equals("200")) {
                                    msgDialogShow();
                                    if (addHandouBean.getObj() != null) {
                                        Message m = new Message();
                                        m.obj = GsonUtil.objectToJson(addHandouBean.getObj());
                                        // The handout object goes to the handler as JSON under
                                        // message 331.
                                        m.what = 331;
                                        getHandler().sendMessage(m);
                                    }
                                } else {
                                    ToastUtils.showShort(addHandouBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void addHandoutFail(String reason) {

                        }

                        @Override
                        public void complete() {

                        }
                    }).addHandoutFileHttp(coverImgPath, liveRecordId, name);
                } else {
                    ToastUtils.showShort("上传文件失败");
                }
            }
        });

        fileUploadUtils.setFailCallBack(new UpLoadFailCallBack() {
            @Override
            public void onFailCallBack() {

            }
        });
        // The bounds decode runs for every file, but width and height are used only on the image
        // branch.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        // This check is case-sensitive, unlike the lowercase check in onActivityResult. A path
        // ending in "PNG" passes that filter but is uploaded here under educationLive/file/.
        if (filePath.endsWith("jpg") || filePath.endsWith("png")) {
            String imgPath = "educationLive/photo/HZLM" + System.currentTimeMillis() + "_" + width + "*" + height;
            fileUploadUtils.uploadFilesIm(imgPath, files, false);
        } else {
            fileUploadUtils.uploadFilesIm("educationLive/file/", files, false);
        }
    }

    /**
     * The dialog is created once and reused, and every call shows it again with showDialog(1, 1).
     */
    final void msgDialogShow() {
        if (msgDialog != null) {

        } else {
            msgDialog = new TRTCLiveMsgDialog(this, liveRecordId, "0", "0", getHandler(), true);
        }
        msgDialog.showDialog(1, 1);
    }

    /**
     * Uploads the cover under the current user's id and stores the resulting URL in roomPicUrl.
     */
    private void upLoadPic(String path) {//直播封面左上角
        try {
            ArrayList<String> files = new ArrayList<>();
            files.add(path);
            PhotoUploadUtils photoUploadUtils = new PhotoUploadUtils();
            photoUploadUtils.setSuccessCallBack(() -> {
                roomPicUrl = photoUploadUtils.getSuccessPath().get(0);
                if (!TextUtils.isEmpty(roomPicUrl)) {
                    // A relative path gets the Constant.IMGURL prefix, e.g. "a/b.jpg" becomes
                    // Constant.IMGURL + "a/b.jpg". A path already holding the prefix is kept as
                    // is.
                    if (!roomPicUrl.contains(Constant.IMGURL)) {
                        roomPicUrl = Constant.IMGURL + roomPicUrl;
                    }
                }
            });

            photoUploadUtils.uploadFiles(AccountUtils.getUerId(), files);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    // 每秒倒计时一次，结束时发送消息 0，否则发送消息 1
    private void startAnima() {

        // Runs on a background thread and reaches the UI only through handler messages. An
        // interrupted sleep is logged and the loop keeps going, so the loop ends only when index
        // drops below 0 or isStart is cleared.
        new Thread(() -> {
            while (isStart) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                index--;
                if (index < 0) {
                    isStart = false;
                    getHandler().sendEmptyMessage(0);
                } else {
                    getHandler().sendEmptyMessage(1);
                }

            }
        }).start();


    }



    //点击直播间用户头像，弹出的Dialog提示框
    private void showPersonInfoDialog(String userId, String userName, boolean isSelfDialog, boolean isHost, int idCard) {

        // A second info dialog is never opened while one is showing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        try {
            dialog = new LivePersonInfoDialog(this, Constant.LIVE_PUSH, userId, liveRoomId, liveRecordId, userName, isHost, idCard);

            dialog.setHandler(getHandler(), AccountUtils.getUerId());
            dialog.setCallBack(this);
            dialog.setZhubo(isSelfDialog);

            dialog.setCallLianMai(this);

            if (isEducation) {
                dialog.setModleType(true);
            } else {
                dialog.setModleType(false);
            }

            dialog.showDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gift record dialog is built after the audience refresh is queued.
     */
    private void startLiveInitData() {
        getAudienceListHttpData();//获取观众列表
        updateAudienceList();
        liveGiftRecordDialog = new TRTCLiveGiftRecordDialog(this, liveRoomId, liveRecordId);
    }

    private void updateAudienceList() {//获取观众列表
        // Any pending 333 is removed first, so repeated calls leave at most one queued refresh
        // from here.
        getHandler().removeMessages(333);
        getHandler().sendEmptyMessage(333);
    }

    /**
     * 获取房间类型
     */
    private void getLiveClassHttp() {
        new LiveClassifyHttpImpl(new LiveClassifyHttpCallback() {
            @Override
            public void liveClassifySuccess(String res) {
                try {
                    LiveClassifyAllInfo liveClassifyInfo = new Gson().fromJson(res, LiveClassifyAllInfo.class);
                    // Both lists are cleared before the status check, so a non-200 response leaves
                    // them empty.
                    stateList.clear();
                    keChengList.clear();
                    if (200 == liveClassifyInfo.getStatus()) {
                        for (int i = 0; i < liveClassifyInfo.getObj().getLive().size(); i++) {
                            LiveClassifyAllInfo.DataBean dataBean = liveClassifyInfo.getObj().getLive().get(i);
                            TypeStateObj typeStateObj = new TypeStateObj();
                            typeStateObj.setType(dataBean.getType());
                            typeStateObj.setRoomType(dataBean.getId());
                            typeStateObj.setSelectState(false);
                            typeStateObj.setTypeTitle(dataBean.getName());
                            stateList.add(typeStateObj);
                        }

                        if (stateList.size() > 0) {//显示出直播类型给主播选择
                            // The first type becomes the default only while no title is set, so a
                            // later response keeps an earlier choice.
                            if (TextUtils.isEmpty(roomTypeTitle)) {
                                roomTypeTitle = stateList.get(0).getTypeTitle();
                                liveKindId = stateList.get(0).getRoomType();
                                getHandler().post(() -> {
                                    if (tvAniLiveType != null)
                                        tvAniLiveType.setText(roomTypeTitle);
                                });
                            }
                            if (popWindowStateTypeView != null)
                                popWindowStateTypeView.setItems(stateList);
                        }

                        for (int i = 0; i < liveClassifyInfo.getObj().getEdu().size(); i++) {
                            LiveClassifyAllInfo.DataBean dataBean = liveClassifyInfo.getObj().getEdu().get(i);
                            TypeStateObj typeStateObj = new TypeStateObj();
                            typeStateObj.setType(dataBean.getType());
                            typeStateObj.setRoomType(dataBean.getId());
                            typeStateObj.setSelectState(false);
                            typeStateObj.setTypeTitle(dataBean.getName());
                            keChengList.add(typeStateObj);
                        }

                        if (keChengList.size() > 0) {
                            // The education default follows the same rule, but no label is updated
                            // for it.
                            if (TextUtils.isEmpty(roomTypeEducationTitle)) {
                                roomTypeEducationTitle = keChengList.get(0).getTypeTitle();
                                educationKindId = keChengList.get(0).getRoomType();
                            }

                        }


                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void liveClassifyFail(String reason) {

            }

            @Override
            public void complete() {

            }
        }).getLiveClassifyHttp();

    }
}
