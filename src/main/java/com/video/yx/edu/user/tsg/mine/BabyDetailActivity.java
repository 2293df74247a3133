/*
 * A screen for adding or editing one child record through TsgApiService. A non-empty "id" extra
 * puts it in edit mode: getSearchData fills the form and the submit button calls XiugaiBaby
 * (update). Otherwise the submit button calls insertBaby (insert). Form state comes from several
 * callbacks and is read only at submit. EventBus events set schoolid and classid, the relation
 * picker (request 201) sets babyRelationObj, and the head image goes pick or camera, then crop,
 * then upload, which sets strPath. Each submit checks the same required fields in a fixed order
 * before anything is sent.
 */
package com.video.yx.edu.user.tsg.mine;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.PermissionsActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.mode.Baby;
import com.video.yx.edu.user.tsg.mode.Babyinfor;
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.view.dialog.AppSettingsDialog;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.trtc.bean.LiveType;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.TimeUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.view.LoadingDialog;
import com.video.yx.view.CustomDatePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyDetailActivity extends PermissionsActivity {
    /**
     * Request codes for the gallery, camera and crop steps, told apart in onActivityResult; the
     * relation picker uses the literal 201 instead.
     */
    public static final int CAMERA_REQUEST_CODE = 5000;
    public static final int PHOTO_REQUEST_CODE = 5001;
    public static final int CROP_PIC_REQUEST_CODE = 5003;
    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.banji)
    TextView banji;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.guanxi)
    TextView guanxi;
    @BindView(R.id.shengri)
    TextView shengri;
    @BindView(R.id.shengao)
    EditText shengao;
    @BindView(R.id.tizhong)
    EditText tizhong;
    @BindView(R.id.tijiao)
    TextView tijiao;
    private CustomDatePicker customDatePicker;
    private String schoolid;
    private String classid;
    private String strPath;
    private LoadingDialog loadingDialog;
    private String babyid;
    private String relationship;
    private LiveType.ObjBean babyRelationObj;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_detail;
    }

    @Override
    protected void initView() {
        // A missing or empty extra leaves babyid empty, which is what later selects insert rather
        // than update on submit.
        babyid = getIntent().getStringExtra("id");
        loadingDialog = new LoadingDialog(this);
        initTimeSelector();
        if (!TextUtils.isEmpty(babyid)) {
            getSearchData();
            // In edit mode the name field is made non-focusable, so it shows the loaded name but
            // cannot be typed into.
            name.setFocusable(false);
        }
    }

    private void getSearchData() {
        // Loads the existing record by babyid; the response string is parsed into Babyinfor by
        // hand below.
        Observable<String> searchList = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getBabyInfo(RequestUtil.getHeaders(), babyid);
        HttpManager.get().subscriber(searchList, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                Gson mGson = new Gson();
                Babyinfor youtuBaby = mGson.fromJson(s, Babyinfor.class);
                // The form is filled only when status is 200; any other status leaves the views
                // unchanged without a message, while transport errors reach onFailure and are
                // toasted.
                if (youtuBaby.getStatus() == 200) {
                    address.setText(youtuBaby.getObj().getKindergartenName());
                    banji.setText(youtuBaby.getObj().getClassesName());
                    GlideUtil.setImgUrl(BabyDetailActivity.this, youtuBaby.getObj().getHeadUrl(), head);
                    name.setText(youtuBaby.getObj().getName());
                    guanxi.setText(youtuBaby.getObj().getRelationshipName());
                    shengri.setText(youtuBaby.getObj().getBirthday());
                    shengao.setText(youtuBaby.getObj().getHeight());
                    tizhong.setText(youtuBaby.getObj().getWeight());
                    // strPath keeps the headUrl exactly as the server returned it; XiugaiBaby
                    // resends it unprefixed when it starts with "http".
                    strPath = youtuBaby.getObj().getHeadUrl();
                    classid = youtuBaby.getObj().getClassesId();
                    // The loaded relationship value is the fallback XiugaiBaby sends when no new
                    // relation was picked in this session.
                    relationship = youtuBaby.getObj().getRelationship();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        ivApBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.tijiao, R.id.choose_school, R.id.head, R.id.chooseclass, R.id.ll_abd_relation, R.id.ll_abd_babyBirthDay})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tijiao:
                // Mode is chosen per tap: an empty babyid inserts a new record and any other value
                // updates that record.
                if (TextUtils.isEmpty(babyid)) {
                    insertBaby();
                }else {
                    XiugaiBaby();
                }
                break;
            case R.id.choose_school://选择学校
                Intent intent = new Intent(this, ChooseShengActivity.class);
                startActivity(intent);
                break;
            case R.id.chooseclass://选择班级
                Intent intent1 = new Intent(this, ChooseClassActivity.class);
                // schoolid is whatever the last type 610521 event set, or null if none arrived
                // yet.
                intent1.putExtra("id", schoolid);
                startActivity(intent1);
                break;
            case R.id.head:
                initChoosePhotoDialogView();
                break;
            case R.id.ll_abd_relation:
                Intent babyRelationIntent = new Intent(BabyDetailActivity.this, BabyRelationActivity.class);
                startActivityForResult(babyRelationIntent, 201);
                break;
            case R.id.ll_abd_babyBirthDay:
                //宝宝出生日期选择
                customDatePicker.show(shengri.getText().toString());
                break;
        }
    }

    /**
     * The picker range runs from 1960-01-01 00:00 up to the current minute, so future dates cannot
     * be chosen.
     */
    private void initTimeSelector() {
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {                           // 回调接口，获得选中的时间
                // Keeps only the part before the first space, e.g. "2015-06-01 00:00" becomes
                // "2015-06-01".
                shengri.setText(time.split(" ")[0]);
            }
        }, "1960-01-01 00:00", TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    private void initChoosePhotoDialogView() {
        final ChooseImageDialog chooseImage = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);
        chooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                // requestEach emits one Permission per requested permission; here only storage is
                // asked, so the gallery opens once it is granted.
                Disposable disposable = mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                PhotoUtils.openLocalImage(mActivity, PHOTO_REQUEST_CODE);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                            } else {
                                new AppSettingsDialog.Builder(mActivity).setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set)).setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build().show();
                            }
                        }
                    });
                // The subscription is kept in the base class's mCompositeDisposable rather than
                // dropped.
                mCompositeDisposable.add(disposable);
            }
        });
        chooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                // requestEachCombined folds storage and camera into one Permission, granted only
                // when both are granted, so the camera opens only with both.
                Disposable disposable = mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST_CODE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));
                        } else {
                            new AppSettingsDialog.Builder(mActivity).setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj)).setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build().show();
                        }
                    }
                });
                mCompositeDisposable.add(disposable);
            }
        });
        chooseImage.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick, capture or crop changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_CODE:
                    PhotoUtils.cropImage(BabyDetailActivity.this, data.getData(), CROP_PIC_REQUEST_CODE);
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera result is read from PhotoUtils.imageUriFromCamera rather than
                    // from data.
                    PhotoUtils.cropImage(BabyDetailActivity.this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE);
                    break;
                case CROP_PIC_REQUEST_CODE:
                    // The cropped image is shown at once from its URI; strPath changes only after
                    // the upload below succeeds.
                    Glide.with(this).load(PhotoUtils.cropImageUri).into(head);
                    String imageAbsolutePath = PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri);
                    upLoadPic(imageAbsolutePath);//上传图片
                    break;
                case 201:
                    if (data != null) {
                        String role = "";
                        // The chosen relation object is kept so its value can be sent on submit,
                        // while its label is only displayed.
                        babyRelationObj = (LiveType.ObjBean) data.getSerializableExtra("relationData");
                        if (babyRelationObj != null) {
                            role = babyRelationObj.getLabel();
                            guanxi.setText(role);
                        }
                    }
                    break;
            }
        }
    }

    //图片上传
    private void upLoadPic(String absolutePath) {
        // The loading dialog is shown only if not already showing, so repeated uploads do not
        // stack it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        List<String> mSelectPath = new ArrayList<>();
        mSelectPath.add(absolutePath);
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // One file is uploaded, so the first success path is the new head image path.
                strPath = utils.getSuccessPath().get(0);
            }
        });
        // Files go under "UserPhoto/" followed by the current user id.
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), mSelectPath);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so destroy works whether or not a subscription was
        // made.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it writes straight into views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj messageEventObj) {
        switch (messageEventObj.getType()) {
            case 610521:
                // The item is cast without a check, so this event type must carry a
                // Sheng.DataBodyBean; address shows its province name and schoolid takes its
                // kindergarten id.
                Sheng.DataBodyBean dataBodyBean = (Sheng.DataBodyBean) messageEventObj.getItem();
                address.setText(dataBodyBean.getProvinceName());
                schoolid = dataBodyBean.getKindergartenId();
                break;
            case 10010:
                // The class label comes from getContext and its id from getUserid of the event.
                banji.setText(messageEventObj.getContext());
                classid = messageEventObj.getUserid();
                break;
        }
    }

    /**
     * Checks run in order class, name, relation, shengri, tizhong; the first empty one toasts and
     * stops. shengao is not checked and may be sent empty.
     */
    public void insertBaby() {
        String shengriTime = shengri.getText().toString();
        String shengaoData = shengao.getText().toString();
        String nameData = name.getText().toString();
        String tizhongData = tizhong.getText().toString();
        if (TextUtils.isEmpty(classid)) {
            ToastUtils.showShort("请选择学校和班级！");
            return;
        }
        if (TextUtils.isEmpty(nameData)) {
            ToastUtils.showShort("请填写宝宝姓名！");
            return;
        }
        if (TextUtils.isEmpty(guanxi.getText().toString())) {
            ToastUtils.showShort("请选择与宝宝关系！");
            return;
        }
        if (TextUtils.isEmpty(shengriTime)) {
            ToastUtils.showShort("请填写宝宝生日！");
            return;
        }
        if (TextUtils.isEmpty(tizhongData)) {
            ToastUtils.showShort("请填写宝宝体重！");
            return;
        }

        Map<String, Object> data = new HashMap<>();

        data.put("birthday", shengriTime);
        data.put("classesId", classid);
        // For a new record the head path is always prefixed with Constant.IMGURL.
        data.put("headUrl", Constant.IMGURL + strPath);
        data.put("height", shengaoData);
        data.put("name", nameData);
        // babyRelationObj is set only by the relation picker.
        data.put("relationship", babyRelationObj.getValue());
        data.put("weight", tizhongData);
        // The map is sent as a JSON body with a UTF-8 content type.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson
                (data));
        final Observable<String> yOberser = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).insertBaby(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(yOberser, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String value) {

                Gson gSon = new Gson();
                Baby youtu = gSon.fromJson(value, Baby.class);
                // Status 200 closes the screen; any other status shows the server's msg and keeps
                // the form open.
                if (youtu.getStatus() == 200) {
                    finish();
                } else {
                    ToastUtils.showShort(youtu.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * Same checks and body as insertBaby plus babyId, sent to updateBaby; success also closes the
     * screen.
     */
    public void XiugaiBaby() {
        String shengriTime = shengri.getText().toString();
        String shengaoData = shengao.getText().toString();
        String nameData = name.getText().toString();
        String tizhongData = tizhong.getText().toString();
        if (TextUtils.isEmpty(classid)) {
            ToastUtils.showShort("请选择学校和班级！");
            return;
        }
        if (TextUtils.isEmpty(nameData)) {
            ToastUtils.showShort("请填写宝宝姓名！");
            return;
        }
        if (TextUtils.isEmpty(guanxi.getText().toString())) {
            ToastUtils.showShort("请选择与宝宝关系！");
            return;
        }
        if (TextUtils.isEmpty(shengriTime)) {
            ToastUtils.showShort("请填写宝宝生日！");
            return;
        }
        if (TextUtils.isEmpty(tizhongData)) {
            ToastUtils.showShort("请填写宝宝体重！");
            return;
        }

        Map<String, Object> data = new HashMap<>();

        data.put("birthday", shengriTime);
        // The update also sends babyId. relationship is the value stored by getSearchData unless
        // a new relation was picked.
        data.put("babyId",babyid);
        data.put("classesId", classid);
        if (strPath == null || strPath.startsWith("http")){
            data.put("headUrl", strPath);}
        else {
            data.put("headUrl", Constant.IMGURL + strPath);
        }
        data.put("height", shengaoData);
        data.put("name", nameData);
        data.put("relationship", babyRelationObj != null ? babyRelationObj.getValue() : relationship);
        data.put("weight", tizhongData);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson
                (data));
        final Observable<String> yOberser = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).updateBaby(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(yOberser, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String value) {

                Gson gSon = new Gson();
                Baby youtu = gSon.fromJson(value, Baby.class);
                if (youtu.getStatus() == 200) {
                    finish();
                } else {
                    ToastUtils.showShort(youtu.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }
}
