/*
 * A screen that starts an ad request and a lookup of the user's record as soon as its view is set
 * up, then shows one of two layouts depending on the status the server returns. Status "200" shows
 * the info panel, filled with the photo, nickname, user number and upgrade level from the
 * response. Status "207" shows the ID input, the button and the background image. Tapping the
 * button with a non-empty ID opens a BaishiDialog, and only confirming it sends selfId and
 * recomNo. On a "200" reply, rel_tishi is shown for 2000 ms, then hidden, and the lookup runs
 * again so the layout is redrawn from the server's new status. The delayed step runs on mHandler,
 * and onDestroy clears mHandler.
 */
package com.video.yx.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvaria.show.QuadsSDKManager;
import com.welvaria.show.callback.QDDADCallback;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.http.ApiService;
import com.video.yx.im.view.BaishiDialog;
import com.video.yx.mine.model.bean.BaishiInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.FastClickUtil;
import com.video.yx.view.EditClearText;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//我的-百拾活动
public class BaishiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_ll)
    LinearLayout mTitleLl;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    /**
     * Visible only after a status "200" lookup. It holds the photo, name, number and level views.
     */
    @BindView(R.id.rel_info)
    RelativeLayout mRelInfo;
    @BindView(R.id.tv_shifu)
    TextView mTvShifu;
    @BindView(R.id.et_Id)
    EditClearText mEtId;

    @BindView(R.id.layout_phone)
    RelativeLayout mLayoutPhone;
    /**
     * Visible only after a status "207" lookup, together with mBtnBaishi and iv_bg. All three are
     * hidden again on status "200".
     */
    @BindView(R.id.lin_input)
    LinearLayout mLinInput;
    @BindView(R.id.btn_baishi)
    TextView mBtnBaishi;
    @BindView(R.id.tv_shifu_name)
    TextView mTvShifuName;
    @BindView(R.id.tv_shifu_id)
    TextView mTvShifuId;
    @BindView(R.id.tv_shifu_huoyuedu)
    TextView mTvShifuHuoyuedu;
    /**
     * Shown only during the 2000 ms after a successful Baishi request, then hidden by the delayed
     * runnable.
     */
    @BindView(R.id.rel_tishi)
    RelativeLayout rel_tishi;
    @BindView(R.id.lin_title)
    LinearLayout mLinTitle;
    @BindView(R.id.rel_top)
    RelativeLayout mRelTop;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Reassigned on every getBaishiInfo call, so it refers only to the most recent lookup.
     */
    private ProgressObserver mProgressObserver;
    /**
     * Created with the activity, so the delayed runnable posted in Baishi runs on the thread that
     * builds the activity and can touch views. Its pending work is removed in onDestroy.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baishi;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The ad request and the info lookup start one after the other, and neither waits for the
     * other's result.
     */
    @Override
    protected void initView() {
        guanggao();
        getBaishiInfo();
    }

    /**
     * Passes the device ID to the ad SDK. Every callback below only logs an ID under the tag "xx",
     * so no ad event changes this screen.
     */
    public void guanggao() {

        QuadsSDKManager.getInstance().showAd(BaishiActivity.this, DeviceUtils.getDeviceId(), new QDDADCallback() {
            @Override
            public void onAdInfo(String adId, String adSource, boolean isVideo, String adTag, String adInfo) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdLoad(String adId, String adTag) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdError(String adId, String adTag, String errorCode, String errorMessage) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdShow(String adPlaceId, String adTag) {
                Log.e("xx", adPlaceId);
            }

            @Override
            public void onAdClose(String adPlaceId, String adTag) {
                Log.e("xx", adPlaceId);
            }

            @Override
            public void onAdClicked(String adPlaceId, String adTag) {
                Log.e("xx", adPlaceId);
            }

            @Override
            public void onAdFailed(String adPlaceId, String adTag, String errorCode, String errorMessage) {
                Log.e("xx", adPlaceId);
            }

            @Override
            public void onAdReward(String adPlaceId, String adTag, int errorCode, String errorMessage) {
                Log.e("xx", adPlaceId);
            }

            @Override
            public void onAdSkip(String adId, String adTag) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdStartDownlaod(String adId, String adTag, String url) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdDownloadFailed(String adId, String adTag, String url, String fileName, String filePath) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdDownloadPaused(String adId, String adTag, String url) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdDownloadFinished(String adId, String adTag, String url) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdInstalled(String adId, String adTag, String packageName) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdVideoCached(String adId, String adTag, String errorCode) {
                Log.e("xx", adId);
            }

            @Override
            public void onAdSkippedVideo(String adId, String adTag) {
                Log.e("xx", adId);
            }
        });
    }

    @OnClick({R.id.btn_baishi, R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_baishi:
                // Returns without doing anything while FastClickUtil.isFastClick() reports true.
                if (FastClickUtil.isFastClick()) return;
                String recomNo = mEtId.getText().toString();
                // The text is not trimmed, so only a truly empty field is refused. An ID made only
                // of spaces is sent as it is.
                if (TextUtils.isEmpty(recomNo)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_ba_master_id_not_empty));
                    return;
                }
                // Nothing is sent until the dialog's sure button is pressed. recomNo is captured
                // as read when the button was tapped.
                BaishiDialog mDlg = new BaishiDialog(this);
                mDlg.setOnSureClickListener(new BaishiDialog.ClickSureListener() {
                    @Override
                    public void onClickSure() {
                        Baishi(recomNo);
                    }
                });
                mDlg.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /*请求百拾系统*/
    private void getBaishiInfo() {
        // The body carries only selfId. RequestUtil.getRequestData wraps it before it is
        // serialized to JSON for qurRecomSystem.
        Map<String, Object> obj = new HashMap<>();
        obj.put("selfId", AccountUtils.getUerId());
        Map<String, Object> data = RequestUtil.getRequestData(obj);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).
                getApiService(ApiService.class).qurRecomSystem(body);
        mProgressObserver = new ProgressObserver<String>(this) {

            @Override
            public void onSuccess(String t) {
                // If parsing yields null, nothing happens and the screen keeps its current layout.
                BaishiInfo baishiBean = GsonUtil.praseJsonToModel(t, BaishiInfo.class);
                if (baishiBean != null) {
                    switch (baishiBean.getStatus()) {
                        // Info layout: a background image on top, a transparent title bar, and the
                        // input, button and background image hidden.
                        case "200"://状态正常
                            mRelTop.setBackgroundResource(R.mipmap.bg_view);
                            mLinTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                            mBtnBaishi.setVisibility(View.GONE);
                            iv_bg.setVisibility(View.GONE);
                            mLinInput.setVisibility(View.GONE);
                            mRelInfo.setVisibility(View.VISIBLE);

                            // When obj is null, the info panel is still shown but its text views
                            // keep whatever they held before.
                            if (baishiBean.getObj() != null) {
                                GlideUtil.setImgUrl(mContext, baishiBean.getObj().getPhoto(), R.mipmap.user, mIvIcon);
                                mTvShifuName.setText(baishiBean.getObj().getNickname());
                                mTvShifuId.setText(baishiBean.getObj().getUserNo());
                                // Appending "" turns the level into a String. If the level is an
                                // int, this stops setText from reading it as a string resource id.
                                mTvShifuHuoyuedu.setText(baishiBean.getObj().getUpgradeLevel() + "");
                            }
                            break;
                        // Input layout, the reverse of case "200": a white top, a gradient title
                        // bar, and the input, button and background image visible.
                        case "207"://未拜师 显示拜师
                            mRelTop.setBackgroundColor(getResources().getColor(R.color.white));
                            mLinTitle.setBackgroundResource(R.drawable.jianbian_t);
                            mBtnBaishi.setVisibility(View.VISIBLE);

                            iv_bg.setVisibility(View.VISIBLE);
                            mLinInput.setVisibility(View.VISIBLE);
                            mRelInfo.setVisibility(View.GONE);

                            break;
                        // Any other status shows the server's msg and leaves the layout unchanged.
                        default:
                            ToastUtils.showErrorCode(baishiBean.getMsg());
                            break;
                    }
                }
            }

            // A transport failure shows nothing and leaves the inflated layout as it is.
            @Override
            public void onFailure(int code, String msg) {
            }
        };
        HttpManager.get().subscriber(observable, mProgressObserver);
    }

    /*拜师*/
    private void Baishi(String recomNo) {
        // The progress dialog opened here is dismissed in both onSuccess and onFailure.
        ProgressHelp.get().showDialog(this);
        Map<String, Object> obj = new HashMap<>();
        obj.put("selfId", AccountUtils.getUerId());
        obj.put("recomNo", recomNo);
        Map<String, Object> data = RequestUtil.getRequestData(obj);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).
                getApiService(ApiService.class).reqRecomSystem(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String t) {
                // Dismissed before parsing, so the dialog also closes when the response parses to
                // null.
                ProgressHelp.get().dismissDialog();
                BaishiInfo payBaishi = GsonUtil.praseJsonToModel(t, BaishiInfo.class);
                if (payBaishi != null) {
                    switch (payBaishi.getStatus()) {
                        case "200"://状态正常
                            // The tip stays up for 2000 ms. The runnable then hides it and calls
                            // getBaishiInfo, which picks the layout from the status the server now
                            // reports.
                            rel_tishi.setVisibility(View.VISIBLE);

                            //界面延时两秒
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rel_tishi.setVisibility(View.GONE);
                                    getBaishiInfo();
                                }
                            }, 2000);
                            break;
                        // A non-"200" reply only shows the server's msg. No refetch happens and
                        // the input stays available.
                        default:
                            ToastUtils.showErrorCode(payBaishi.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressHelp.get().dismissDialog();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable on mHandler, so the 2000 ms step can't touch
        // views or start a lookup after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
