/*
 * Lists the user's live-lesson playbacks page by page. Each row can be played, deleted, given a
 * new cover, password-protected, priced, or switched between shown and hidden. Row callbacks store
 * the chosen item's id in teachLiveId, and its flags in isUp, isPwd and isPay, before opening a
 * dialog or the image picker or sending a request, so these fields carry the selection to the
 * later method that actually posts. Each change is a JSON body sent to Constant.baseUrlF, and a
 * reply with status "200" resets page to 1 and reloads the list from Constant.newbaseUrl.
 * Pull-to-refresh and load-more drive the page counter, which getPlaybackList steps back when a
 * later page fails.
 */
package com.video.yx.newlive.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MultiImageSelector;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.live.adapter.LivePlaybackAdapter;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.LivePlayback;
import com.video.yx.newlive.dialog.DropdownRule;
import com.video.yx.newlive.dialog.LiveConfirmDialog;
import com.video.yx.newlive.dialog.LivePlaybackSetDialog;
import com.video.yx.newlive.module.VideoIntentBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlaybackListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, LivePlaybackSetDialog.OnClickListener, LiveConfirmDialog.OnClickListener {
    /**
     * Used both as the permission request code and as the image selector's request code;
     * onRequestPermissionsResult matches on it.
     */
    private static final int PERMISSION_CAMERA = 100;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvCenter;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.border)
    View mBorder;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.isnull)
    RelativeLayout mIsnull;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private LivePlaybackAdapter adapter;
    /**
     * The adapter is given this same list, so getPlaybackList changes it in place and then
     * notifies the adapter; replacing the field after initView would leave the adapter showing the
     * old list.
     */
    private ArrayList<LivePlayback.ObjBean> mList;
    private String coverUrl;
    /**
     * Page of the most recent list request, starting at 1; load-more raises it before fetching and
     * a failed fetch of that page lowers it again.
     */
    private int page = 1;
    /**
     * Id of the row last acted on, set in every row callback and read later by the request
     * methods, including ones that run only after a dialog or upload finishes.
     */
    private String teachLiveId = "";
    /**
     * Row flags stored as strings via String.valueOf and compared with "0" to decide whether a
     * request turns an option on ("1") or off ("0"); e.g. chapterStatus 0 gives isUp "0", so
     * userSetTeachLive sends "1".
     */
    private String isPwd = "";
    private String isPay = "";
    private String isUp = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_playback_list;
    }

    @Override
    protected void initView() {
        // Must come first: every @BindView field is null until binding.
        ButterKnife.bind(this);
        mTvCenter.setText(getString(R.string.live_playback));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.live_playback_role));
        mTvRight.setTextColor(getResources().getColor(R.color.black_333333));
        mList = new ArrayList<>();
        // Loads the first page; the rows land in mList, which the adapter created below displays.
        getPlaybackList(page);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new LivePlaybackAdapter(mList, this);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new LivePlaybackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LivePlayback.ObjBean data) {
                // A row with no chapter address can't be played and only shows a toast; otherwise
                // the address goes to the player in a VideoIntentBean under the extra "videoInfo"
                // with type "screen".
                if (data != null && !TextUtils.isEmpty(data.getChapterAddress())) {
                    Intent intent = new Intent(LivePlaybackListActivity.this, EducationVideoStartActivity.class);
                    VideoIntentBean videoIntentBean = new VideoIntentBean();
                    videoIntentBean.setVideoUrl(data.getChapterAddress());
                    videoIntentBean.setType("screen");
                    intent.putExtra("videoInfo", videoIntentBean);//传递视频信息
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                }


            }

            @Override
            public void onCoverClick(View view, LivePlayback.ObjBean data) {
                // The id is kept for uploadLiveCover, which runs only after permission, picking
                // and upload have all completed.
                teachLiveId = data.getId();
                permissionInfo();
            }

            @Override
            public void onDeleteClick(View view, LivePlayback.ObjBean data) {
                // Deletion waits for the confirm dialog; onConfirmClick then deletes the row whose
                // id is stored here.
                teachLiveId = data.getId();
                showDelDialog();
            }

            @Override
            public void onSetPwdClick(View view, LivePlayback.ObjBean data) {
                teachLiveId = data.getId();
                isUp = String.valueOf(data.getChapterStatus());
                isPwd = String.valueOf(data.getChapterSet());
                // The password can change only while chapterStatus is 0. If chapterSet is 0, a
                // dialog collects a password that onPwdClick sends. Otherwise an empty password is
                // sent at once, and because isPwd is not "0" the request carries isUp "0".
                if (isUp.equals("0")) {
                    if (isPwd.equals("0")) {
                        //设置密码，取消密码
                        showSetDialog(1);
                    } else {
                        setTeachLivePassword("");
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.please_stop_playback));
                }
            }

            @Override
            public void onSetPayClick(View view, LivePlayback.ObjBean data) {
                teachLiveId = data.getId();
                isUp = String.valueOf(data.getChapterStatus());
                isPay = String.valueOf(data.getChapterSet());
                // Same flow as the password branch: when chapterSet is 0, dialog type 2 collects
                // an amount for onPayClick; otherwise an empty amount is sent with isUp "0".
                if (isUp.equals("0")) {
                    if (isPay.equals("0")) {
                        //设置金额 取消金额
                        showSetDialog(2);
                    } else {
                        setTeachLivePeas("");
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.please_stop_playback));
                }
            }

            @Override
            public void onPlayBackClick(View view, LivePlayback.ObjBean data) {
                teachLiveId = data.getId();
                // The current status is stored so userSetTeachLive can send the opposite value.
                isUp = String.valueOf(data.getChapterStatus());
                userSetTeachLive();
            }
        });
    }

    /**
     * Callers pass 1 from the password branch and 2 from the pay branch; with the listener set to
     * this activity, the dialog's input reaches onPwdClick or onPayClick.
     */
    private void showSetDialog(int type) {
        LivePlaybackSetDialog setDialog = new LivePlaybackSetDialog(this, type);
        setDialog.show();
        setDialog.mListener = this;
    }

    /**
     * The answer arrives in onConfirmClick, which deletes the row held in teachLiveId.
     */
    private void showDelDialog() {
        LiveConfirmDialog confirmDialog = new LiveConfirmDialog(this, 0);
        confirmDialog.show();
        confirmDialog.mListener = this;
    }

    @Override
    protected void initListener() {
        // This activity handles both gestures, and each one resets or advances page before
        // fetching.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Opens the rules popup anchored to the right-hand title text.
                DropdownRule dropdownRule = new DropdownRule(this);
                dropdownRule.showPop(mTvRight);
                break;
        }
    }

    /**
     * 回显数据
     */
    private void getPlaybackList(final int page) {
        // The page is passed in rather than read from the field, so the callbacks can later
        // compare the requested page with the field's current value; the last argument is sent as
        // an empty string.
        Observable<LivePlayback> observable = HttpManager
                .get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveApiService.class)
                .getPlaybackList(RequestUtil.getHeaders(), page, "");
        HttpManager.get().subscriber(observable, new ProgressObserver<LivePlayback>(this) {
            @Override
            public void onSuccess(LivePlayback response) {
                // Both indicators are finished on success and on failure, so neither the refresh
                // spinner nor the load-more spinner is left running.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
                if (response.getStatus() != 200) {
                    ToastUtils.showErrorCode(response.getMsg());
                } else {
                    // Page 1 replaces the list (a refresh, or a reload after a change) and later
                    // pages append; a non-200 status leaves the list as it was but still updates
                    // the empty view.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(response.getObj());
                }
                adapter.notifyDataSetChanged();
                // The empty-state view shows whenever the list ends up empty, e.g. page 1
                // returning zero items.
                if (mList.size() == 0) {
                    mIsnull.setVisibility(View.VISIBLE);
                } else {
                    mIsnull.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
                // Steps back only if no newer request has moved the field. Example: load-more
                // raises page to 3 and the request for 3 fails, so the field returns to 2 and the
                // next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1 && LivePlaybackListActivity.this.page == page) {
                    LivePlaybackListActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * 设置直播回放密码
     */
    private void setTeachLivePassword(String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("teachLiveId", teachLiveId);
        // Sends "1" to set the password when none was set and "0" to clear it; msg is the dialog's
        // password, or empty when clearing.
        map.put("isUp", isPwd.equals("0") ? "1" : "0");
        map.put("livePassword", msg);

        // RequestUtil.getRequestData wraps the map, and the result is serialised to JSON as the
        // request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class)
                .setTeachLivePassword(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On "200" the list reloads from page 1 so the changed row is redrawn; any
                    // other status shows the reply's msg.
                    switch (jsonObject.optString("status")) {
                        case "200":
                            page = 1;
                            getPlaybackList(page);
                            break;
                        default:
                            ToastUtils.showErrorCode(jsonObject.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, and the list is not reloaded.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 设置观看直播教学金额
     */
    private void setTeachLivePeas(String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("teachLiveId", teachLiveId);
        // Mirrors the password request: sends "1" with msg as the amount when isPay was "0", and
        // "0" to clear it.
        map.put("isUp", isPay.equals("0") ? "1" : "0");
        map.put("liveMoney", msg);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class)
                .setTeachLivePeas(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Same handling as the password reply: reload from page 1 on "200", otherwise
                    // toast the msg.
                    switch (jsonObject.optString("status")) {
                        case "200":
                            page = 1;
                            getPlaybackList(page);
                            break;
                        default:
                            ToastUtils.showErrorCode(jsonObject.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 设置直播回放状态
     */
    private void userSetTeachLive() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("teachLiveId", teachLiveId);
        // Flips the shown status: "0" becomes "1" and any other value becomes "0".
        map.put("isUp", isUp.equals("0") ? "1" : "0");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class)
                .userSetTeachLive(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A successful flip reloads page 1 so the row shows its new status.
                    switch (jsonObject.optString("status")) {
                        case "200":
                            page = 1;
                            getPlaybackList(page);
                            break;
                        default:
                            ToastUtils.showErrorCode(jsonObject.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 上传直播封面
     */
    private void uploadLiveCover(String msg) {
        Map<String, Object> map = new HashMap<>();
        // Sends the uploaded image path as coverUrl for the row chosen in onCoverClick; unlike the
        // other change requests, no userId is added.
        map.put("teachLiveId", teachLiveId);
        map.put("coverUrl", msg);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class)
                .uploadLiveCover(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    switch (jsonObject.optString("status")) {
                        case "200":
                            page = 1;
                            getPlaybackList(page);
                            break;
                        default:
                            ToastUtils.showErrorCode(jsonObject.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


    /**
     * 删除直播回放
     */
    private void delTeachLive() {
        Map<String, Object> map = new HashMap<>();
        // Only the row id is sent, and a successful reload from page 1 then drops the deleted row
        // from the list.
        map.put("teachLiveId", teachLiveId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class)
                .delTeachLive(requestBody);

        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    switch (jsonObject.optString("status")) {
                        case "200":
                            page = 1;
                            getPlaybackList(page);
                            break;
                        default:
                            ToastUtils.showErrorCode(jsonObject.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 打开图片选择器
     */
    private void openImageSelector() {
        // Single pick with a camera option; onActivityResult reads the chosen path from the
        // "select_result" extra.
        MultiImageSelector.create(mActivity)
                .showCamera(true)
                .single()
                .start(mActivity, PERMISSION_CAMERA);
    }

    private void permissionInfo() {
        // If either permission is missing, both are requested; the picker opens here only when
        // both are already granted, and otherwise onRequestPermissionsResult opens it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
        } else {
            openImageSelector();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the camera entry in the request above; a
        // denial opens nothing.
        if (requestCode == PERMISSION_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImageSelector();
        }
    }

    private int CURRENT_REQUEST_CODE = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a list of picked images and passed to the uploader.
        if (resultCode == RESULT_OK) {
            upLoadPic(data.getStringArrayListExtra("select_result"));
        }
    }

    /**
     * Uploads the picked files to a folder named after the user id, then posts the first uploaded
     * path as the cover; only element 0 is used because the picker allows a single image.
     */
    private void upLoadPic(ArrayList list) {
        // Shown for the upload and dismissed in the success and the fail callback.
        ProgressHelp.get().showDialog(this);
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                ProgressHelp.get().dismissDialog();
                // The path is kept in coverUrl and passed on; uploadLiveCover reads teachLiveId as
                // set when the cover was tapped.
                coverUrl = utils.getSuccessPath().get(0);
                uploadLiveCover(coverUrl);
            }
        });
        utils.setFailCallBack(new UpLoadFailCallBack() {
            @Override
            public void onFailCallBack() {
                ProgressHelp.get().dismissDialog();
            }
        });
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), list);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before fetching; a failure for this page in getPlaybackList lowers it again.
        page++;
        getPlaybackList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes getPlaybackList clear the list before adding the fresh rows.
        page = 1;
        getPlaybackList(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPwdClick(String msg) {
        // Called by the set dialog with the entered password; teachLiveId and isPwd still hold the
        // row chosen in onSetPwdClick.
        setTeachLivePassword(msg);
    }

    @Override
    public void onPayClick(String msg) {
        // Called by the set dialog with the entered amount for the row saved in onSetPayClick.
        setTeachLivePeas(msg);
    }

    @Override
    public void onConfirmClick() {
        // Runs once the delete confirmation is accepted.
        delTeachLive();
    }

}
