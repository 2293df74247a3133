/*
 * Shows and edits the signed-in user's profile (avatar, nickname, sex, birthday, actor types,
 * bound account and phone visibility) and sends the edits back to the server. initData shows the
 * loading dialog and asks the presenter for the profile; the getPersonalInfo callback fills the
 * views and seeds userInfo with the current actor types. Editing happens in the views and in
 * result screens: the avatar goes through pick or camera, then crop, then upload, which stores the
 * uploaded path in userInfo. On submit, initUerInfo copies the view text into userInfo and the
 * presenter saves it. storePersonalInfo then updates the local account cache and the Tencent IM
 * profile, whose success closes the screen.
 */
package com.video.yx.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.PermissionsActivity;
import com.video.yx.http.ApiService;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.live.activity.shoping.AddressListActivity;
import com.video.yx.mine.model.bean.SysDictBean;
import com.video.yx.mine.model.bean.request.StorePersonalInfo;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.present.impl.InviteActorScorePresentImpl;
import com.video.yx.mine.present.impl.PersonalInfoPresenterImpl;
import com.video.yx.mine.present.ipresenter.IPersonalIfoPresenter;
import com.video.yx.mine.present.ipresenter.InviteScoreView;
import com.video.yx.mine.view.dialog.AppSettingsDialog;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.mine.view.iview.ISetPersonalInfoView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LogUtils;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TimeUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.view.LoadingDialog;
import com.video.yx.view.CustomDatePicker;
import com.video.yx.view.SpinerPopListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StorePersonalInfoActivity extends PermissionsActivity implements ISetPersonalInfoView, InviteScoreView {


    /**
     * Request codes that chain avatar selection in onActivityResult: camera or gallery first, then
     * crop, then upload.
     */
    public static final int CAMERA_REQUEST_CODE = 5000;
    public static final int PHOTO_REQUEST_CODE = 5001;
    public static final int CROP_PIC_REQUEST_CODE = 5003;
    /**
     * Sex codes sent to the server: "1" for man, "0" for woman; getPersonalInfo reads 1 as man and
     * any other value as woman.
     */
    private static final String male = "1";
    private static final String female = "0";
    /**
     * A result with this code is read for a "phone" extra, which replaces the shown account text.
     */
    private static final int BIND_PHONE_CODE = 4000;
    private static final int ACTOR_TYPES_CODE = 3000;
    @BindView(R.id.rl_my_album)
    RelativeLayout mRlMyAlbum;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.iv_head_photo)
    CircleImageView mIvHeadPhoto;
    @BindView(R.id.ll_head_icon)
    RelativeLayout mLlHeadIcon;
    @BindView(R.id.tv_nickname)
    EditText mTvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout mRlNickname;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.tv_8090_account)
    TextView mTv8090Account;
    @BindView(R.id.rl_account_8090)
    RelativeLayout rlAccount8090;
    @BindView(R.id.tv_actors_type_show)
    TextView mTvActorsTypeShow;
    @BindView(R.id.rl_category_artist)
    RelativeLayout mRlCategoryArtist;
    @BindView(R.id.tv_birthday)
    TextView birthDay;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.iv_show_phone)
    ImageView iv_show_phone;
    /**
     * Phone visibility flag, 0 hidden and 1 shown, matching the ic_hide_phone and ic_show_phone
     * icons.
     */
    private int showPhone = 0;
    /**
     * Data dictionary used to turn actor type codes into display names; it is replaced only when
     * queryActorTypes gets state "200".
     */
    private List<SysDictBean> mSysDict;
    private CustomDatePicker customDatePicker;
    /**
     * Set when a newly picked birthday differs from userInfo's birthdayStr.
     */
    private boolean isChange;

    private IPersonalIfoPresenter mPersonalIfoPresenter;
    /**
     * Request object filled piecemeal: actorType from the fetch or the chooser, photo from the
     * upload, and the other fields from the views in initUerInfo.
     */
    private StorePersonalInfo userInfo;//传输的对象

    private LoadingDialog loadingDialog;
    private String mUserId;
    /**
     * Photo value from the last profile fetch, used as the IM avatar when no new photo was
     * uploaded.
     */
    private String mPtoto;
    private InviteActorScorePresentImpl present;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initData() {
        // userInfo must exist before getPersonalInfo runs, because that callback writes the actor
        // type into it; so it is created before the fetch starts.
        super.initData();
        present = new InviteActorScorePresentImpl(this);
        loadingDialog = new LoadingDialog(this);
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();

        initTimeSelector();
        userInfo = new StorePersonalInfo();
        mPersonalIfoPresenter = new PersonalInfoPresenterImpl(this);
        mPersonalIfoPresenter.getPersonalInfo(AccountUtils.getToken(), AccountUtils.getUerId());
        // Remembered so onResume can tell whether the signed-in account changed while this screen
        // was in the background.
        mUserId = AccountUtils.getUerId();

        //editText光标问题
        mTvNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入之前重置光标位置
                mTvNickname.setSelection(mTvNickname.getText().toString().length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入之后重置光标位置
                mTvNickname.setSelection(mTvNickname.getText().toString().length());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the current account id differs from the one the screen was loaded for, the profile
        // is fetched again and mUserId is updated so this happens only once per change.
        if (!mUserId.equals(AccountUtils.getUerId())) {
            //user_id不一样，重新拉取界面数据
            mUserId = AccountUtils.getUerId();
            mPersonalIfoPresenter.getPersonalInfo(AccountUtils.getToken(), AccountUtils.getUerId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_personal_info;
    }

    @Override
    protected void initView() {
        mTvTitleName.setText(APP.getContext().getString(R.string.str_spa_perfect_info));
        // Shows the locally cached avatar bitmap until getPersonalInfo loads the server photo with
        // Glide.
        mIvHeadPhoto.setImageBitmap(AccountUtils.getUserPhoto());
    }


    /**
     * rl_nickname, rl_sex and rl_account_8090 reach the default branch and do nothing here; the
     * sex row opens its popup from the touch listener in initListener.
     */
    @OnClick({R.id.rl_nickname, R.id.rl_sex, R.id.ll_head_icon, R.id.rl_my_album, R.id.submit, R.id.rl_birthday, R.id.iv_back, R.id.rl_category_artist,
            R.id.rl_account_8090, R.id.rl_my_address, R.id.iv_show_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show_phone:
                // The flag is flipped before the request; setShowPhone flips it back if the server
                // does not confirm, and only a confirmed change updates the icon.
                showPhone = showPhone == 0 ? 1 : 0;
                setShowPhone();
                break;
            case R.id.submit:
                if (loadingDialog != null && !loadingDialog.isShowing())
                    loadingDialog.show();
                // Must run before the save call so the request carries the current view text
                // rather than stale userInfo fields.
                initUerInfo();
                mPersonalIfoPresenter.setPersonalInfo(userInfo.getPhoto(), userInfo.getNickname(), userInfo.getPhone(),
                        userInfo.getSex(), userInfo.getBirthdayStr(), userInfo.getActorType());
                break;
            case R.id.ll_head_icon:
                initChoosePhotoDialogView();
                break;
            case R.id.rl_category_artist:
                Intent intent = new Intent(mContext, ActorTypesActivity.class);
                // Sends the current comma-separated actor type codes under "actor_types"; the
                // chosen codes come back under the same key in onActivityResult.
                intent.putExtra("actor_types", userInfo.getActorType());
                startActivityForResult(intent, ACTOR_TYPES_CODE);
                break;
            case R.id.rl_my_album:
                startActivity(new Intent(this, PicUploadActivity.class));
                break;
            case R.id.rl_my_address:
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.rl_birthday:
                // The picker opens at the date currently shown, in yyyy-MM-dd form.
                customDatePicker.show(birthDay.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Copies view text into userInfo just before a save. If the sex text matches neither the
     * localized labels nor the literal fallbacks, the sex field keeps its previous value.
     */
    private void initUerInfo() {
        userInfo.setBirthdayStr(birthDay.getText().toString());
        userInfo.setNickname(mTvNickname.getText().toString());

        if (StringUtils.equals(mTvSex.getText().toString(), APP.getContext().getString(R.string.str_iaa_sex_man))
                || "\u7537".equals(mTvSex.getText().toString())) {
            userInfo.setSex(male);
        } else if (StringUtils.equals(mTvSex.getText().toString(), APP.getContext().getString(R.string.str_iaa_sex_woman))
                || "\u5973".equals(mTvSex.getText().toString())) {
            userInfo.setSex(female);
        }
        // An unset actor type is sent as an empty string.
        if (StringUtils.isEmpty(userInfo.getActorType())) {
            userInfo.setActorType("");
        }

        String str8090Account = mTv8090Account.getText().toString();
        // The unbound label, localized or literal, means no phone is bound, so "" is sent; any
        // other shown text is sent as the phone.
        if (APP.getContext().getString(R.string.str_spa_un_bind).equals(str8090Account) ||
                "\u672a\u7ed1\u5b9a".equals(str8090Account)) {
            userInfo.setPhone("");
        } else {
            userInfo.setPhone(str8090Account);
        }

    }

    /**
     * Limits the range from 1960-01-01 to the current time, formatted as "yyyy-MM-dd HH:mm" to
     * match the picker's strings.
     */
    private void initTimeSelector() {
        // 时间选择器
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns date and time, so only the part before the space is kept,
                // e.g. "1990-05-12 00:00" becomes "1990-05-12".
                birthDay.setText(time.split(" ")[0]);
                // userInfo's birthdayStr is filled only by initUerInfo, so before the first submit
                // any picked date counts as a change.
                if (!birthDay.getText().toString().trim().equals(userInfo.getBirthdayStr()))
                    isChange = true;
            }
        }, "1960-01-01 00:00", TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    private void initSelectSexDialog(View view) {
        List<String> list = new ArrayList<>();
        list.add(APP.getContext().getString(R.string.str_iaa_sex_man));
        list.add(APP.getContext().getString(R.string.str_iaa_sex_woman));
        // mTvSex is handed to SpinerPopListener; initUerInfo later maps that text view's label
        // back to a sex code.
        new SpinerPopListener(this, view, mTvSex, list);
    }

    /**
     * Offers gallery or camera. The dialog is cancelled before the permission request, and each
     * permission subscription is kept in mCompositeDisposable with the activity's other
     * subscriptions.
     */
    private void initChoosePhotoDialogView() {
        ChooseImageDialog chooseImage = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);
        chooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                Disposable disposable = mPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(permission -> {
                            // Three outcomes: granted opens the picker; denied but askable again
                            // shows a toast; denied with "never ask again" shows a dialog that
                            // sends the user to app settings.
                            if (permission.granted) {
                                // 用户已经同意该权限
                                PhotoUtils.openLocalImage(mActivity, PHOTO_REQUEST_CODE);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，但没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                new AppSettingsDialog
                                        .Builder(mActivity)
                                        .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                        .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build()
                                        .show();
                            }
                        });
                mCompositeDisposable.add(disposable);
            }
        });

        chooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                //调用系统相机
                Disposable disposable = mPermissions.requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // 用户已经同意该权限
                                PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST_CODE);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，但没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                new AppSettingsDialog
                                        .Builder(mActivity)
                                        .setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj))
                                        .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build()
                                        .show();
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
        // Only RESULT_OK results are handled, so a cancelled pick, crop or chooser leaves
        // everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE: {
                    // The camera image is read from the static PhotoUtils.imageUriFromCamera
                    // rather than from data.
                    PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE);
                    break;
                }
                case PHOTO_REQUEST_CODE: {
                    PhotoUtils.cropImage(this, data.getData(), CROP_PIC_REQUEST_CODE);
                    break;
                }
                case CROP_PIC_REQUEST_CODE:
                    // The cropped image is previewed at once from the local URI; userInfo gets a
                    // server path only after the upload succeeds.
                    Glide.with(this).load(PhotoUtils.cropImageUri).into(mIvHeadPhoto);
                    upLoadPic(PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri));
                    break;
                case ACTOR_TYPES_CODE:
                    LogUtils.dTag(TAG, data);
                    if (data != null) {
                        ArrayList stringArrayListExtra = data.getStringArrayListExtra("actor_types");

                        // A selection of more than three types is ignored without a message. Codes
                        // are stored comma-joined, e.g. ["2","5"] becomes "2,5", and their display
                        // names come from mSysDict.
                        if (stringArrayListExtra.size() <= 3) {
                            String[] array = (String[]) stringArrayListExtra.toArray(new String[stringArrayListExtra.size()]);
                            String[] typesStr = AccountUtils.actorArray2ArrayHZ(array, mSysDict);
                            mTvActorsTypeShow.setText(AccountUtils.array2String(typesStr, ","));
                            userInfo.setActorType(AccountUtils.array2String(array, ","));
                        }

                    }
                    break;
                case BIND_PHONE_CODE:
                    if (data != null) {
                        String result = data.getStringExtra("phone");
                        // An empty or missing phone extra leaves the shown account unchanged.
                        if (!TextUtils.isEmpty(result)) {
                            mTv8090Account.setText(result);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 单张图片上传
     *
     * @param imgPath 图片的本地地址
     */
    private void upLoadPic(String imgPath) {
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
        ArrayList<String> imgsPaths = new ArrayList<>();
        imgsPaths.add(imgPath);
        PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                // storePersonalInfo prefixes this path with Constant.IMGURL when it sets the IM
                // avatar.
                String path = (String) utils.getSuccessPath().get(0);
                userInfo.setPhoto(path);
            }
        });
        utils.setFailCallBack(new UpLoadFailCallBack() {
            @Override
            public void onFailCallBack() {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
        // Uploaded under "UserPhoto/" plus the user id. The loading dialog is dismissed in the
        // success and the fail callback.
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), imgsPaths);
    }

    /**
     * Handles the save result. "200" caches nickname and sex, marks the user as an actor ("1")
     * when actor types are non-empty, stores the chat name, updates IM and requests the coin
     * award; "201" means the nickname exists and still updates IM with the old photo; "300" is a
     * change failure; "5003" prompts login; any other status shows the server message. A null
     * status only dismisses the dialog.
     */
    @Override
    public void storePersonalInfo(StatusBean status) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (status == null) return;
        String stat = status.getStatus();
        LogUtils.dTag(TAG, status.getStatus());
        if (StringUtils.equals(stat, "200")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_zl_save_success));
            AccountUtils.putUserNickName(userInfo.getNickname());
            AccountUtils.setSex(userInfo.getSex());
            AccountUtils.putIsActor(StringUtils.isEmpty(userInfo.getActorType()) ? "0" : "1");
            SpUtils.put(StorePersonalInfoActivity.this, "chat", "userMame", userInfo.getNickname());
            //更新腾讯IM个人信息
            setnickname(userInfo.getNickname(), StringUtils.isEmpty(userInfo.getPhoto()) ? mPtoto : Constant.IMGURL + userInfo.getPhoto());
            getCoin();
        } else if (StringUtils.equals(stat, "201")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pfo_nick_exist));
            //更新腾讯IM个人信息
            setnickname(userInfo.getNickname(), mPtoto);
        } else if (StringUtils.equals(stat, "300")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pfo_change_fail));
        } else if (StringUtils.equals(stat, "5003")) {
            LoginUtils.showLogin(this);
        } else {
            ToastUtils.showShort(status.getMsg());
        }
    }

    /**
     * The IM nickname is read from AccountUtils.getUserNickName(), which the "200" branch has just
     * set to the new name; on the "201" branch it is the cached name.
     */
    public void setnickname(String nickName, String headIcon) {
        HashMap<String, Object> profile = new HashMap<>();
        //昵称
        profile.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
        //设置头像
        profile.put("Tag_Profile_IM_Image", headIcon);
        Log.e("userInfo2", "-----" + AccountUtils.getUserPhotoString());
        profile.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        // Only IM success closes the screen, with result code 10 and the launching intent; on
        // error it only logs, so the screen stays open.
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("tag", "modifySelfProfile failed: " + i + " desc" + s);
            }

            @Override
            public void onSuccess() {
                Intent intent = getIntent();
                StorePersonalInfoActivity.this.setResult(10, intent);
                //通知界面返回
                StorePersonalInfoActivity.this.finish();
                Log.e("tag", "modifySelfProfile success");
            }

        });
    }

    /**
     * Dismisses the loading dialog for any status. mPtoto is updated whenever the response has a
     * user, even when the status is not "200".
     */
    @Override
    public void getPersonalInfo(UserInfoResult userInfoResult) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        LogUtils.json(TAG, GsonUtil.toJson(userInfoResult));
        String state = userInfoResult.getStatus();
        UserInfo resultUserInfo = userInfoResult.getUser();
        mPtoto = resultUserInfo != null ? resultUserInfo.getPhoto() : null;
        if (StringUtils.equals(state, "200")) {
            if (userInfoResult.getUser() == null || resultUserInfo == null)
                return;
            else {
                showPhone = userInfoResult.getShowPhone();
                iv_show_phone.setImageResource(showPhone == 0 ? R.mipmap.ic_hide_phone : R.mipmap.ic_show_phone);
                if (mTvNickname != null && resultUserInfo.getNickname() != null)//昵称
                    mTvNickname.setText(resultUserInfo.getNickname());
                // A birthday of 0 means unset and leaves the field unchanged; other values are
                // timestamps formatted as yyyy-MM-dd.
                if (birthDay != null && resultUserInfo.getBirthday() != 0) {//生日
                    String birthday = TimeUtils.timeStamp2DateString(String.valueOf(resultUserInfo.getBirthday()), "yyyy-MM-dd");
                    birthDay.setText(birthday);
                }
                if (StringUtils.isEmpty(resultUserInfo.getPhoto())) {
                    Glide.with(mContext).load(R.mipmap.user).into(mIvHeadPhoto);
                } else {
                    Glide.with(mContext).load(resultUserInfo.getPhoto()).into(mIvHeadPhoto);
                }

                // The phone is shown only when a user number exists; otherwise the unbound label
                // is shown, and initUerInfo turns that label back into an empty phone.
                if (!StringUtils.isEmpty(resultUserInfo.getUserNo())) {//uno
                    mTv8090Account.setText(resultUserInfo.getPhone());
                } else {
                    mTv8090Account.setText(APP.getContext().getString(R.string.str_spa_un_bind));
                }
                String actorType = resultUserInfo.getActorType();
                if (actorType != null)//演员种类
                {
                    if (!StringUtils.isEmpty(actorType)) {
                        // Seeding userInfo keeps the existing actor types on submit when the user
                        // never opens the chooser.
                        userInfo.setActorType(actorType);
                        LogUtils.dTag(actorType);
                        String[] typeStrArray = AccountUtils.string2Array(actorType, ",");
                        String[] typesStr = AccountUtils.actorArray2ArrayHZ(typeStrArray, mSysDict);
                        // When the codes map to no display names (for example when mSysDict holds
                        // none of them), "not chosen" is shown but the codes stay in userInfo.
                        if (AccountUtils.array2String(typesStr, ",").length() != 0)
                            mTvActorsTypeShow.setText(AccountUtils.array2String(typesStr, ","));
                        else
                            mTvActorsTypeShow.setText(APP.getContext().getString(R.string.str_spa_not_choose));
                    } else {
                        mTvActorsTypeShow.setText(APP.getContext().getString(R.string.str_spa_not_choose));
                    }
                } else {
                    mTvActorsTypeShow.setText(APP.getContext().getString(R.string.str_spa_not_choose));
                }
                if (resultUserInfo.getSex() == 1) {//性别
                    mTvSex.setText(APP.getContext().getString(R.string.str_iaa_sex_man));
                } else
                    mTvSex.setText(APP.getContext().getString(R.string.str_iaa_sex_woman));
            }

        } else if (StringUtils.equals(state, "204")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_data_empty));
        }
    }

    @Override
    public void queryActorTypes(DataDictionaryResult dataDictionaryResult) {

        String state = dataDictionaryResult.getState();

        // Any state other than "200" keeps the previous dictionary.
        if (StringUtils.equals(state, "200")) {
            mSysDict = dataDictionaryResult.getSysDict();
        }

    }

    @Override
    protected void initListener() {
        // onTouch runs for every touch event delivered to the row, not once per tap; returning
        // false lets the row's normal click handling go on.
        mRlSex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                initSelectSexDialog(mRlSex);
                return false;
            }
        });

    }

    @Override
    public void success(StatusBean success) {
        // Callback from the score presenter: only status "200" shows the server message.
        switch (success.getStatus()) {
            case "200":
                ToastUtils.showShort(success.getMsg());
                break;
            default:
                break;
        }

    }

    @Override
    public void fail(String msg) {
        Log.i("score fail", msg);
    }

    //添加金币
    public void getCoin() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("scoreCode", "1001");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(params, -1)));
        Observable dataObservable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .getCoin(requestBody);
        HttpManager.get()
                .subscriber(dataObservable, new SimpleObserver<StatusBean>() {
                    @Override
                    public void onSuccess(StatusBean response) {
                        if ("200".equals(response.getStatus())) {
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.i("fail", msg);
                    }
                });
    }

    /**
     * Sends the already-flipped showPhone value. Status "200" updates the icon. Any other status,
     * or a network failure, flips the field back so it matches the icon and the server. An
     * unparsable response changes neither.
     */
    public void setShowPhone() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("showPhone", showPhone + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(params, -1)));
        Observable dataObservable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .setShowPhone(requestBody);
        HttpManager.get()
                .subscriber(dataObservable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.optString("status"))) {
                                iv_show_phone.setImageResource(showPhone == 0 ? R.mipmap.ic_hide_phone : R.mipmap.ic_show_phone);
                            } else {
                                showPhone = showPhone == 0 ? 1 : 0;
                            }
                            // The server message is shown for every parsed response, success or
                            // not.
                            ToastUtils.showShort(jsonObject.optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showPhone = showPhone == 0 ? 1 : 0;
                        Log.i("fail", msg);
                    }
                });
    }

}
