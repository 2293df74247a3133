/*
 * Lets the user create a team from a name, a description and an optional logo. Tapping the logo
 * opens a chooser for gallery or camera, each behind a runtime permission request. The pick
 * returns through onActivityResult, is cropped, shown in iv_logo and uploaded; the upload callback
 * stores the remote path in picUrl. Tapping create checks that both text fields are non-empty and
 * calls createRanger, which sends picUrl as the icon. Because the upload is asynchronous, a create
 * tap before the callback fires sends whatever picUrl holds at that moment.
 */
package com.video.yx.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.view.dialog.AppSettingsDialog;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CreateRangerActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView iv_left;//返回

    @BindView(R.id.tv_center)
    TextView tv_center;//标题

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_info)
    EditText et_info;

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.tv_create)
    TextView tv_create;
    /**
     * Built once in initView and reused by both chooser buttons, so it must exist before the logo
     * dialog can be opened.
     */
    private RxPermissions mPermissions;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.str_cra_create_team));
        mPermissions = new RxPermissions(this);
    }

    /**
     * Posts the team as JSON to the Constant.baseUrlF host and handles only the success path. The
     * caller has already rejected empty name or info, but icon is not checked here.
     */
    private void createRanger(String name, String info) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("descs", info);
        params.put("icon", picUrl);
        // The signed-in user's id is sent as the leader, so the creator owns the new team.
        params.put("groupLeaderId", AccountUtils.getUerId());
        // The params map is wrapped by RequestUtil.getRequestData with -1, turned into JSON by
        // FireGsonUtil and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params, -1)));
        Observable mObservable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).createRanger(body);
        HttpManager.get().subscriber(mObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String showResult) {
                try {
                    JSONObject obj = new JSONObject(showResult);
                    String code = obj.getString("code");
                    // Codes other than "0" and "-1" fall through silently. A body that is not
                    // JSON, or has no "code" or "msg", throws JSONException, which is caught and
                    // printed, so the screen stays open.
                    switch (code) {
                        case "0":
                            ToastUtils.showShort(obj.getString("msg"));
                            MessageEventObj messageEventObj = new MessageEventObj();
                            // Posts event type 10091 before finish() so that subscribers listening
                            // for it can refresh their team data.
                            messageEventObj.setType(10091);
                            EventBus.getDefault().post(messageEventObj);
                            finish();
                            break;
                        case "-1":
                            ToastUtils.showShort(obj.getString("msg"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


    @OnClick({R.id.iv_left, R.id.iv_logo, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_logo:
                initChoosePhotoDialogView();
                break;
            case R.id.tv_create:
                //获取组名以及简介
                String tName = et_name.getText().toString();
                String tInfo = et_info.getText().toString();
                // Name is checked before info, so when both are empty only the name prompt is
                // shown. Whitespace-only text passes both checks.
                if (tName.isEmpty()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cra_input_team_name));
                    return;
                }
                if (tInfo.isEmpty()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cra_input_team_introduction));
                    return;
                }
                createRanger(tName, tInfo);
                break;
        }
    }

    /**
     * The dialog is cancelled before each permission request, so it is gone when the system prompt
     * or picker appears.
     */
    private void initChoosePhotoDialogView() {
        final ChooseImageDialog chooseImage = new ChooseImageDialog(CreateRangerActivity.this, ChooseImageDialog.LayoutType.TITLE);
        chooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage.cancel();
                // requestEach emits one Permission per requested permission. Only storage is asked
                // for here, so accept runs once per tap.
                Disposable disposable = mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    //通过权限
                                    PhotoUtils.openLocalImage(mActivity, PHOTO_REQUEST_CODE);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    //拒绝了权限，没选择“以后不再询问”
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                                } else {
                                    //拒绝了权限，选择“以后不再询问”
                                    new AppSettingsDialog.Builder(mActivity)
                                            .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                            .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                            .build().show();
                                }
                            }
                        });
                // Keeps the subscription in mCompositeDisposable with the activity's other
                // subscriptions.
                mCompositeDisposable.add(disposable);
            }
        });
        chooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage.cancel();
                // requestEachCombined emits a single Permission for both storage and camera. It is
                // granted only if both are granted, so denying either one leads to a denial
                // branch.
                Disposable disposable = mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    //通过权限
                                    PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST_CODE);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    //拒绝了权限，没选择“以后不再询问”
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));
                                } else {
                                    //拒绝了权限，选择“以后不再询问”
                                    new AppSettingsDialog.Builder(mActivity)
                                            .setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj))
                                            .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                            .build().show();
                                }
                            }
                        });
                mCompositeDisposable.add(disposable);
            }
        });
        chooseImage.show();
    }

    /**
     * Uploads one cropped image into the folder "UserPhoto/<user id>". The result reaches picUrl
     * only through the success callback.
     */
    private void upLoadPic(String uploadFile) {
        ArrayList<String> uploadFileList = new ArrayList<>();
        uploadFileList.add(uploadFile);
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                // The list holds exactly one file, so index 0 is that file's uploaded path. If the
                // upload never succeeds, picUrl keeps its previous value.
                picUrl = (String) utils.getSuccessPath().get(0);
            }
        });
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), uploadFileList);
    }


    /**
     * The three request codes are distinct so that onActivityResult can tell the camera, gallery
     * and crop results apart.
     */
    public static final int CAMERA_REQUEST_CODE = 5000;
    public static final int PHOTO_REQUEST_CODE = 5001;
    public static final int CROP_PIC_REQUEST_CODE = 5003;
    /**
     * Holds the last successfully uploaded logo path and starts empty. createRanger reads it as
     * the icon.
     */
    private String picUrl = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the picker, camera or crop leaves the
        // preview and picUrl unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // The camera result is read from PhotoUtils.imageUriFromCamera rather than
                    // from the returned Intent, then handed on to cropping.
                    PhotoUtils.cropImage(CreateRangerActivity.this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE);
                    break;
                case PHOTO_REQUEST_CODE:
                    // The gallery returns the picked image's content URI in data, which becomes
                    // the crop input.
                    PhotoUtils.cropImage(CreateRangerActivity.this, data.getData(), CROP_PIC_REQUEST_CODE);
                    break;
                case CROP_PIC_REQUEST_CODE:
                    // The cropped image at PhotoUtils.cropImageUri is previewed right away, before
                    // the upload finishes. Its absolute file path is what gets uploaded.
                    Glide.with(this).load(PhotoUtils.cropImageUri).into(iv_logo);
                    upLoadPic(PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri));
                    break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_ranger;
    }

    @Override
    protected void initListener() {

    }

}
