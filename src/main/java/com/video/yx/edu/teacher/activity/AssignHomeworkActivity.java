/*
 * Lets a teacher publish a homework made of text, up to six uploaded images and a chosen set of
 * classes or students. Images are picked with MultiImageSelector and uploaded with
 * PhotoUploadUtils. Their server URLs are kept in locationList, which the SelectFileShowView
 * displays and which may also hold one placeholder entry marked by the zwStrData sentinel. The
 * class and student choice comes back from ChooseClassAndStudentActivity as JSON text plus a list
 * that is handed back on the next visit. Publishing needs the teacher id, which is fetched from
 * the profile endpoint in initView and again on demand, and then posts all four values as JSON to
 * saveHomework.
 */
package com.video.yx.edu.teacher.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.MultiImageSelector;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.mode.SchoolAndClassInfo;
import com.video.yx.edu.teacher.mode.SubmitZyObj;
import com.video.yx.edu.teacher.mode.TeacherInfoObj;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.activity.LookPicActivity2;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.FileUrlBean;
import com.video.yx.video.inner.SelectOrDeleteFileInterface;
import com.video.yx.video.view.LoadingDialog;
import com.video.yx.video.view.SelectFileShowView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 布置作业
 */
public class AssignHomeworkActivity extends BaseActivity {

    @BindView(R.id.tv_atbH_dataTime)
    TextView tvAtbHDataTime;
    @BindView(R.id.ll_ard_selectFile)
    SelectFileShowView llArdSelectFile;
    @BindView(R.id.et_atbH_content)
    EditText etAtbHContent;
    @BindView(R.id.tv_atbH_allClass)
    TextView tvAtbHAllClass;
    private List<String> picList;
    /**
     * Image limit; selectMorePic asks the picker for this minus the images already held, e.g. 6 -
     * 4 = 2 more. The literal 6 checks in this class repeat the same limit.
     */
    private final int mMaxTopPic = 6;
    private int mCurrentTopPic = 0;
    /**
     * Request code of the latest image pick, set in selectMorePic and checked by the upload
     * success callback before it appends URLs.
     */
    private int CURRENT_REQUEST_CODE = 0;
    private final int authBaseRequestCode = 1;
    private final int REQUEST_SELECT_PIC = 107;
    /**
     * Both permissions must be granted before the picker opens; see hasBasePhoneAuth.
     */
    private String[] authBaseArr = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * serverUrl value of the placeholder entry; every loop over locationList compares against it
     * to skip the placeholder.
     */
    private String zwStrData = "zhaWeiShuJu";

    /**
     * JSON array text returned by the chooser under ZY_DATA_OBJ. It is sent as studentId, and
     * publishing is refused while it is empty.
     */
    private String classOrStudentInfo = "";//班级或者学生的信息
    /**
     * The chooser's list, passed back to it on the next visit so the earlier choice goes with it.
     */
    private List<SchoolAndClassInfo> intentListData = new ArrayList<>();
    private LoadingDialog loadingDialog;
    ArrayList<FileUrlBean> locationList;
    /**
     * One shared placeholder instance, so it can be taken out and put back with
     * locationList.remove(defaultObj) and add(defaultObj).
     */
    private FileUrlBean defaultObj;

    private List<SubmitZyObj> zyDataList = new ArrayList<>();
    private String teacherId;//老师的id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tea_bz_homework;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        picList = new ArrayList<>();
        locationList = new ArrayList<>();
        // The list starts with only the placeholder, so the view has an entry before any image is
        // picked.
        defaultObj = new FileUrlBean(zwStrData);
        locationList.add(defaultObj);
        llArdSelectFile.addAllSelectedFileView(locationList, 3);
        //获取老师的id
        getTeacherId();
    }

    @Override
    protected void initListener() {
        llArdSelectFile.setDeletedSelectedImageInter(new SelectOrDeleteFileInterface() {
            @Override
            public void lookLargerImage(int position, int which) {
                // Rebuilds picList from the real URLs only. Each path that adds the placeholder
                // puts it at the end, so a real image's position is the same in both lists.
                picList.clear();
                for (int i = 0; i < locationList.size(); i++) {
                    if (!zwStrData.equals(locationList.get(i).serverUrl)) {
                        picList.add(locationList.get(i).serverUrl);
                    }

                }
                //跳转到查看大图页面
                Intent intent = new Intent(AssignHomeworkActivity.this, LookPicActivity2.class);
                intent.putExtra("picUrl", (Serializable) picList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);

            }

            @Override
            public void deleteFile(int position, int which) {
                // Removes the tapped entry, then moves the placeholder to the end while fewer than
                // six entries remain. For example, deleting one of six images leaves five images
                // plus the placeholder.
                locationList.remove(locationList.get(position));
                if (locationList.size() < 6) {
                    locationList.remove(defaultObj);
                    locationList.add(defaultObj);
                }
                llArdSelectFile.addAllSelectedFileView(locationList, 3);
            }

            @Override
            public void continueSelectedFile(int which) {
                // The placeholder is taken out before counting, so mCurrentTopPic counts only
                // images. It is put back by onActivityResult on cancel or by the upload callbacks.
                locationList.remove(defaultObj);
                mCurrentTopPic = locationList.size();
                selectMorePic(mMaxTopPic, mCurrentTopPic, REQUEST_SELECT_PIC);
            }
        });
    }

    /**
     * 选择图片
     */
    private void selectMorePic(int mMax, int mCurrentTopPic, int requestCode) {
        // Stored before the permission check, so the success callback sees the code even when this
        // call does not open the picker.
        CURRENT_REQUEST_CODE = requestCode;
        // When a permission is missing, the request dialog is shown and the picker is not opened
        // in this call.
        if (initNavi()) {
            MultiImageSelector.create(mActivity)
                    .showCamera(true)
                    .count(mMax - mCurrentTopPic)
                    .multi()
                    .start(mActivity, requestCode);
        }
    }

    private boolean initNavi() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Runtime permissions exist from API 23; below that, this returns true without checking.
        if (Build.VERSION.SDK_INT >= 23) {

            if (!hasBasePhoneAuth()) {
                this.requestPermissions(authBaseArr, authBaseRequestCode);
                return false;
            }
        }
        return true;
    }

    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        // Returns false at the first permission not granted, so both must be held.
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.iv_atbH_back, R.id.ll_atbH_bz, R.id.tv_atbH_fbZy})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_atbH_back://返回
                finish();
                break;
            case R.id.ll_atbH_bz://班级或者学生选择
                Intent intent = new Intent();
                intent.setClass(this, ChooseClassAndStudentActivity.class);
                intent.putExtra("chooseData", (Serializable) intentListData);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_atbH_fbZy://发布作业
                // Checks run in order (content, then class or student choice, then teacher id),
                // and each failure shows a toast and stops.
                String contentStr = etAtbHContent.getText().toString().trim();
                if (TextUtils.isEmpty(contentStr)) {
                    ToastUtils.showShort("今日作业的内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(classOrStudentInfo)) {
                    ToastUtils.showShort("请选择班级或者学生");
                    return;
                }
                // A missing id starts a new profile request without waiting for it, so the teacher
                // has to tap publish again once it has returned.
                if (TextUtils.isEmpty(teacherId)) {
                    //获取老师的id
                    getTeacherId();
                    ToastUtils.showShort("正在获取老师的信息，请再次发布信息");
                    return;
                }
                //拼接图片地址
                StringBuffer stringBuffer = new StringBuffer();
                // Joins the real image URLs with commas, skips the placeholder, then drops the
                // trailing comma. URLs a and b give "a,b", and no images give an empty string.
                for (int i = 0; i < locationList.size(); i++) {
                    if (!zwStrData.equals(locationList.get(i).serverUrl)) {
                        stringBuffer.append(locationList.get(i).serverUrl + ",");
                    }
                }
                String urlImag = "";
                if (stringBuffer.length() > 0) {
                    urlImag = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                }
                //调用接口，发布作业
                saveHomework(contentStr, urlImag, teacherId, classOrStudentInfo);
                break;
        }
    }

    /**
     * 拍完照片后回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result for the picker is treated as a cancel.
        if (resultCode == -1) {
            if (requestCode == REQUEST_SELECT_PIC) {//图片选择
                ArrayList<String> selectedPathList = data.getStringArrayListExtra("select_result");
                upLoadPic(selectedPathList);
            }
        } else {//取消的时候
            if (requestCode == REQUEST_SELECT_PIC) {
                // Puts back the placeholder that continueSelectedFile removed, unless six images
                // are already held.
                if (locationList.size() < 6) {
                    locationList.add(defaultObj);
                } else {
                    locationList.remove(defaultObj);
                }
            }
        }

        // 100 is the request code used when opening the chooser in onClickView, and 101 is the
        // only result code from it that is handled.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                classOrStudentInfo = data.getStringExtra("ZY_DATA_OBJ");
                Log.e("devuser", "result数据呀==" + classOrStudentInfo);
                intentListData.clear();
                List<SchoolAndClassInfo> receiveListData = (List<SchoolAndClassInfo>) data.getSerializableExtra("listData");
                intentListData.addAll(receiveListData);
                //拼接页面
                zyDataList.clear();
                // Each parsed entry is either a whole class, with a null or empty student list, or
                // a class with chosen students.
                List<SubmitZyObj> objList = GsonUtil.praseJsonToList(classOrStudentInfo, SubmitZyObj.class);
                for (SubmitZyObj bean :
                        objList) {
                    zyDataList.add(bean);
                }

                StringBuffer stringBuffer = new StringBuffer();
                // Entries with students add their student count, and whole classes add their name
                // followed by a 、 separator. For classes A and B plus one entry with 3 students,
                // the label reads "A、B 和3名学生"; with students only, "3名学生"; with neither, the label
                // keeps its old text.
                int classNumInt = 0;//统计当前班级的人数
                for (int i = 0; i < zyDataList.size(); i++) {
                    SubmitZyObj bean = zyDataList.get(i);

                    if (bean.getClasskindergartenDOList() != null && bean.getClasskindergartenDOList().size() != 0) {
                        classNumInt = classNumInt + bean.getClasskindergartenDOList().size();

                    } else {
                        stringBuffer.append(bean.getClassName() + "、");
                    }
                }
                if (stringBuffer.length() > 0) {
                    String dataStr = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                    if (classNumInt == 0) {
                        tvAtbHAllClass.setText(dataStr);

                    } else {
                        tvAtbHAllClass.setText(dataStr + " 和" + classNumInt + "名学生");
                    }
                } else {
                    if (classNumInt > 0) {
                        tvAtbHAllClass.setText(classNumInt + "名学生");
                    }
                }

            }

        }

    }

    /**
     * 上传图片
     * @param selectedPathList
     */
    private void upLoadPic(ArrayList selectedPathList) {
        // Shows the dialog only if it is not already showing; both callbacks below dismiss it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        //上传图片
        PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Copies the uploaded paths before posting, then updates locationList and redraws
                // the view on the UI thread.
                final ArrayList<String> successPath = new ArrayList<>();
                successPath.addAll(utils.getSuccessPath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CURRENT_REQUEST_CODE == REQUEST_SELECT_PIC) {
                            for (int i = 0; i < successPath.size(); i++) {
                                FileUrlBean imgObj = new FileUrlBean(Constant.IMGURL + successPath.get(i));
                                locationList.add(imgObj);
                            }
                            // The size here counts the new images but not the placeholder. Three
                            // old plus two new gives 5, so the placeholder is appended; four plus
                            // two gives 6, so no placeholder is added.
                            if (locationList.size() < 6) {
                                locationList.add(defaultObj);
                            } else {
                                locationList.remove(defaultObj);
                            }
                            llArdSelectFile.addAllSelectedFileView(locationList, 3);
                        }

                    }
                });
            }
        });

        utils.setFailCallBack(new UpLoadFailCallBack() {
            @Override
            public void onFailCallBack() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // On failure the placeholder rule is the same as on cancel, since
                // continueSelectedFile had already removed it.
                if (locationList.size() < 6) {
                    locationList.add(defaultObj);
                } else {
                    locationList.remove(defaultObj);
                }
            }
        });
        // Files are stored under "UserPhoto/" followed by the current user id.
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), selectedPathList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 获取老师的信息
     */
    private void getTeacherId() {
        // Parses the profile and stores the nested teacher id only when status is 200. A parse
        // error or a null link in getObj().getEduTeacherDTO() is caught and leaves teacherId
        // unchanged. onFailure does nothing, so publishing triggers another fetch later.
        Observable<String> mineEduTeacher = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TeacherApiService.class).getMineEduTeacher(RequestUtil.getHeaders());
        HttpManager.get().subscriber(mineEduTeacher, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("devuser", "获取老师的信息==" + data);
                try {
                    TeacherInfoObj teacherInfoObj = new Gson().fromJson(data, TeacherInfoObj.class);
                    if (teacherInfoObj != null && teacherInfoObj.getStatus() == 200) {
                        teacherId = teacherInfoObj.getObj().getEduTeacherDTO().getId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });



    }




    /**
     * 调用接口，发布作业
     */
    private void saveHomework(String content, String photo, String teacherId, String studentId) {
        // studentId carries the chooser's JSON text as it is, and photo carries the comma-joined
        // URL string, which may be empty.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("photo", photo);
        map.put("teacherId", teacherId);
        map.put("studentId", studentId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String> stringObservable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TeacherApiService.class).saveHomework(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(stringObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Status 200 closes the screen; otherwise the server's msg is shown and the
                    // form stays filled.
                    if (jsonObject.optInt("status") == 200) {
                        ToastUtils.showShort("布置作业已完成");
                        finish();
                    } else {
                        ToastUtils.showShort(jsonObject.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("发布作业失败，请重试");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort("发布作业失败，请重试");
            }
        });

    }


}
