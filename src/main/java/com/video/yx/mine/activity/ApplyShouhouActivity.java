/*
 * Lets a buyer file an after-sales request for one seller order: return with refund, exchange, or
 * refund only, chosen by the returnStatus extra (1, 2 or 3). On start it reads the order number
 * from the intent and fetches the order's after-sales info, which fills the goods list, quantity
 * and refund amount; setData then sets titles to match the request type. The user picks a reason
 * from a popup menu and may attach up to five photos, which are uploaded at once and kept as URLs
 * in sqPicList. The submit button posts all of this as JSON to the endpoint for the request type,
 * and a successful reply opens ApplySuccessActivity and closes this screen.
 */
package com.video.yx.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MultiImageSelector;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.adapter.ApplyForAfterSaleAdapter;
import com.video.yx.mine.adapter.ShouhouListAdapter;
import com.video.yx.mine.model.bean.ShouhouInfo;
import com.video.yx.shoping.http.ShopServiceApi;
import com.video.yx.shops.bean.PicturesInfoBean;
import com.video.yx.shops.weiget.ApplyTuiKuanPopMenu;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.view.LoadingDialog;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ApplyShouhouActivity extends BaseActivity implements ApplyForAfterSaleAdapter.OnClickCallback {
    @BindView(R.id.tv_ascB_title)
    TextView tvAscBTitle;
    @BindView(R.id.shouhou_recycler)
    RecyclerView shouhou_recycler;
    @BindView(R.id.tv_ascB_numDesc)
    TextView tvAscBNumDesc;
    @BindView(R.id.tv_ascB_count)
    TextView tvAscBCount;
    @BindView(R.id.tv_ascB_moneyDesc)
    TextView tvAscBMoneyDesc;
    @BindView(R.id.ed_ascB_refundAmount)
    TextView edAscBRefundAmount;
    @BindView(R.id.tv_ascB_reasonDesc)
    TextView tvAscBReasonDesc;
    @BindView(R.id.ed_jyfw)
    TextView edJyfw;
    @BindView(R.id.ed_ascB_quDesc)
    EditText edAscBQuDesc;
    @BindView(R.id.pic_recycler)
    RecyclerView picRecycler;
    @BindView(R.id.bt_apply_commit)
    TextView btApplyCommit;
    @BindView(R.id.ll_jyfw)
    LinearLayout ll_jyfw;
    @BindView(R.id.rl_tkje)
    RelativeLayout rl_tkje;

    /**
     * Order summary from the info request; it stays null until that request succeeds, and
     * commitDataall does nothing while it is null.
     */
    private ShouhouInfo.ObjBean.BottomObjBean mBottomObjBean;
    /**
     * Request type from the intent: 1 return and refund, 2 exchange, 3 refund only; it drives the
     * titles, the refund amount sent and which endpoint is called.
     */
    private int returnStatus;
    private int goodSpeNum, intentOrderStatus;
    private ApplyForAfterSaleAdapter mDpdbAdapter;
    /**
     * Uploaded proof photos as full image URLs; the grid adapter shares this list, so every change
     * here is followed by an adapter refresh.
     */
    private ArrayList<PicturesInfoBean> sqPicList = new ArrayList<>();
    /**
     * Kept equal to sqPicList.size() after each add or delete; selectMorePic subtracts it from
     * mMaxTopPic to limit how many more photos can be picked.
     */
    private int mCurrentTopPic = 0;
    private static final int mMaxTopPic = 5;
    /**
     * Request code of the last picker launch, set in selectMorePic and checked by the upload
     * callback before it adds pictures to sqPicList.
     */
    private static int CURRENT_REQUEST_CODE;
    private static final int REQUEST_DPDBLBT = 107;
    private String orderId;
    private ApplyTuiKuanPopMenu popMenu;
    /**
     * Reason strings currently shown in the popup; the item click listener reads it by position,
     * so it must hold the same items that were passed to popMenu.setItems.
     */
    private ArrayList<String> list = new ArrayList<>();
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouhou;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // A missing extra gives 0, which matches no case in setData and leaves the layout's
        // default texts.
        returnStatus = getIntent().getIntExtra("returnStatus", 0);
        orderId = getIntent().getStringExtra("orderId");
        initRecycler();
        loadingDialog = new LoadingDialog(this);
        // The dismiss listener sets the window alpha back to fully opaque when the reason menu
        // closes.
        popMenu = new ApplyTuiKuanPopMenu(this, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The menu width follows the width set in the reason row's layout params.
        popMenu.setPopWidth(ll_jyfw.getLayoutParams().width);
        // Views that depend on the order, including the titles set by setData, are filled only
        // when this request succeeds.
        afterSalesOrderInfo(orderId);
    }


    /**
     * Nested scrolling is turned off on both lists; the photo grid has four columns, and its
     * adapter shares sqPicList and calls back into this activity to add, delete and view photos.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        shouhou_recycler.setLayoutManager(layoutManager);
        shouhou_recycler.setNestedScrollingEnabled(false);
        //设置图片列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        picRecycler.setLayoutManager(gridLayoutManager);
        mDpdbAdapter = new ApplyForAfterSaleAdapter(mActivity, sqPicList, this);
        picRecycler.setAdapter(mDpdbAdapter);
        picRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Sets the title and reason label for the request type; for exchange (2) it also hides the
     * refund amount row, matching the zero amount sent on submit. Values other than 1 to 3 leave
     * the texts unchanged.
     */
    private void setData() {
        switch (returnStatus) {
            case 1:
                tvAscBTitle.setText(APP.getContext().getString(R.string.str_afs_refund_return_product));
                tvAscBReasonDesc.setText(APP.getContext().getString(R.string.ayd_tkyy_bt));
                break;
            case 2:
                tvAscBTitle.setText(APP.getContext().getString(R.string.str_afs_exchange_goods));
                tvAscBReasonDesc.setText(APP.getContext().getString(R.string.str_cfo_change_reason_must));
                rl_tkje.setVisibility(View.GONE);
                break;
            case 3:
                tvAscBTitle.setText(APP.getContext().getString(R.string.str_afs_only_refund));
                tvAscBReasonDesc.setText(APP.getContext().getString(R.string.ayd_tkyy_bt));
                break;
        }
        try {
            int orderStatus = intentOrderStatus;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {

        popMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the picked reason into the reason field, which the submit check requires
                // to be non-empty.
                edJyfw.setText(list.get(position));
                popMenu.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_ascB_back, R.id.ll_jyfw, R.id.bt_apply_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ascB_back:
                finish();
                break;
            case R.id.ll_jyfw:
                // The five reasons are rebuilt on every open, so list always matches what the menu
                // shows.
                list.clear();
                list.add(APP.getContext().getString(R.string.str_cfo_quality_problem));
                list.add(APP.getContext().getString(R.string.str_cfo_logical_problem));
                list.add(APP.getContext().getString(R.string.str_cfo_buy_error));
                list.add(APP.getContext().getString(R.string.str_cfo_seller_agree));
                list.add(APP.getContext().getString(R.string.str_cfo_other_reason));
                popMenu.setItems(list);
                popMenu.setPopHeight();
                popMenu.showAsDropDown(ll_jyfw);
                break;
            case R.id.bt_apply_commit:
                // Submission is blocked with a toast until a reason has been chosen; the
                // description and photos are not checked.
                if (TextUtils.isEmpty(edJyfw.getText().toString().trim())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_input_return_reason));
                    return;
                }
                commitDataall();
                break;
        }
    }

    private void commitDataall() {
        // Nothing is sent before the order info has loaded.
        if (mBottomObjBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap();
        params.put("buyerId", AccountUtils.getUerId());
        params.put("sellerOrderNum", orderId);
        params.put("returnStatus", returnStatus);
        if (returnStatus == 2) {//换货没有退款金额的
            params.put("returnPrice", 0);
        } else {
            // Example: sumPrice 99.9 and maxPostPrice 10 give "109.9"; other states send sumPrice
            // alone. The same rule sets the amount shown on screen.
            if (mBottomObjBean.getOrderState() == 2) {
                //退款金额需要加上邮费
                params.put("returnPrice", addPrices(mBottomObjBean.getSumPrice(), mBottomObjBean.getMaxPostPrice()));
            } else {
                params.put("returnPrice", mBottomObjBean.getSumPrice());
            }
        }
        // The quantity is sent as a string and covers the whole goods count from the order info.
        params.put("returnNum", mBottomObjBean.getGoodNum() + "");
        params.put("returnMsg", edJyfw.getText().toString().trim());
        params.put("returnDes", edAscBQuDesc.getText().toString().trim());
        //凭证--->多图拼接字符串
        if (sqPicList.size() > 0) {
            // Joins the URLs with "|" and no trailing separator: three photos a, b, c give
            // "a|b|c"; no photos give an empty string.
            String result = "";
            for (int i = 0; i < sqPicList.size(); i++) {
                if (i == sqPicList.size() - 1) {
                    result += sqPicList.get(i).getImgUrl();
                } else {
                    result += sqPicList.get(i).getImgUrl() + "|";
                }
            }
            params.put("returnImg", result);
        } else {
            params.put("returnImg", "");
        }


        // Parameters pass through RequestUtil.getRequestData before JSON conversion and are sent
        // as a UTF-8 JSON body to the shop service at Constant.baseUrlF.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        ShopServiceApi shopServiceApi = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class);
        Observable<String> analysisObservable = null;
        // The endpoint is chosen by returnStatus, while the body is the same for all three types.
        switch (returnStatus) {
            case 1:
                //退货退款
                analysisObservable = shopServiceApi.afterSalesReturn(requestBody);
                break;
            case 2:
                //申请换货
                analysisObservable = shopServiceApi.afterSalesExchange(requestBody);
                break;
            case 3:
                //仅退款
                analysisObservable = shopServiceApi.afterSalesRefund(requestBody);
                break;
        }
        // The response arrives as raw text, and onSuccess reads its status field itself.
        HttpManager.get().subscriber(analysisObservable, new ProgressObserver<String>(mActivity) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The status is read as a string, so only the exact text "200" counts as
                    // success; any other value shows the server's msg.
                    String code = jsonObject.getString("status");
                    switch (code) {
                        case "200": {
                            Intent intent = new Intent(ApplyShouhouActivity.this, ApplySuccessActivity.class);
                            intent.putExtra("returnStatus", returnStatus);
                            startActivity(intent);
                            // Finishing here means going back from the success screen does not
                            // return to this form.
                            finish();
                        }
                        break;
                        default:
                            ToastUtils.showErrorCode(jsonObject.getString("msg"));
                            break;
                    }
                } catch (Exception e) {
                    // A reply that is not JSON or lacks status or msg is only logged, and the user
                    // sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int e, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Adds two amounts as BigDecimal built from their string forms, then returns the text of the
     * double; whole sums end in ".0", for example 90 and 10 give "100.0".
     */
    private static String addPrices(Object a, Object b) {
        BigDecimal sum = new BigDecimal(String.valueOf(a)).add(new BigDecimal(String.valueOf(b)));
        return sum.doubleValue() + "";
    }

    @Override
    public void dpdblbtAddPic() {
        // Allows at most five photos in total, minus those already attached.
        selectMorePic(mMaxTopPic, mCurrentTopPic, REQUEST_DPDBLBT);
    }

    @Override
    public void dpdblbtDeletePic(int position) {
        // Recounts after the removal so the picker allowance grows back.
        sqPicList.remove(position);
        mCurrentTopPic = sqPicList.size();
        mDpdbAdapter.notifyDataSetChanged();
    }

    @Override
    public void dpdblbtLookPic(int position) {
        // The viewer takes plain URL strings and opens at the tapped position.
        ArrayList<String> lookPicList = new ArrayList<>();
        for (PicturesInfoBean bean : sqPicList) {
            lookPicList.add(bean.getImgUrl());
        }
        lookBigPic(lookPicList, position);
    }

    private void upLoadPic(ArrayList<String> mCurrentSelectList) {
        // The loading dialog stays up until the upload success callback closes it.
        showDialog();
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                //成功
                CloseDialog();
                final ArrayList<String> uploadPathList = new ArrayList<>();
                // Server paths are copied before the thread switch; each is then prefixed with
                // Constant.IMGURL to form the stored URL.
                uploadPathList.addAll(utils.getSuccessPath());
                // Posted to the UI thread so the list and adapter changes run on the main thread,
                // whatever thread reports the success.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CURRENT_REQUEST_CODE == REQUEST_DPDBLBT) {
                            for (int i = 0; i < uploadPathList.size(); i++) {
                                PicturesInfoBean picturesInfoBean = new PicturesInfoBean();
                                picturesInfoBean.setImgUrl(Constant.IMGURL + uploadPathList.get(i));
                                sqPicList.add(picturesInfoBean);
                            }
                            mCurrentTopPic = sqPicList.size();
                            mDpdbAdapter.setData(sqPicList);
                        }
                    }
                });
            }
        });
        // Files go into a folder named after the current user id.
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), mCurrentSelectList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so no upload starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_DPDBLBT:
                //得到选择的图片集合
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                // The selected local paths are uploaded right away and appear in the grid only
                // after the upload succeeds.
                upLoadPic(mSelectPath);
                break;
        }
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // The check keeps repeated calls from showing the dialog twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void CloseDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 展示大图
     *
     * @param picList
     * @param position
     */
    public void lookBigPic(ArrayList<String> picList, int position) {
        // The viewer receives the URL list as "picUrl" and the start index as "position".
        Intent intent = new Intent(this, LookPicActivity2.class);
        intent.putExtra("picUrl", picList);
        intent.putExtra("position", position);
        startActivity(intent);
    }


    /**
     * 选择图片
     *
     * @param maxSize
     * @param currentSize
     * @param requestCode
     */
    public void selectMorePic(int maxSize, int currentSize, int requestCode) {
        // Stored before the permission check so the upload callback can tell which picker produced
        // the result.
        CURRENT_REQUEST_CODE = requestCode;
        initNavi();
        // On API 23 and above without camera and storage permission, initNavi has just requested
        // them, and the picker is not opened on this tap.
        if (Build.VERSION.SDK_INT >= 23 && !hasBasePhoneAuth()) {
            return;
        }
        // Example: with 2 photos attached, the picker allows 5 - 2 = 3 more.
        int maxCount = maxSize - currentSize;
        MultiImageSelector.create(mActivity).showCamera(true).count(maxCount).single().multi().start(mActivity, requestCode);
    }

    /**
     * Permissions for the picker's camera option and image storage; all of them must be granted
     * before the picker opens.
     */
    private static final String[] authBaseArr = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int authBaseRequestCode = 1;

    private void initNavi() {
        //Android7.0调用系统相机在高于Android 6.0获取相机权限
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        //如果用户当前的Android版本 >= 23，需要动态地申请权限
        if (Build.VERSION.SDK_INT >= 23 && !hasBasePhoneAuth()) {
            requestPermissions(authBaseArr, authBaseRequestCode);
        }
    }

    /**
     * Returns false at the first permission not granted, and true only when every entry in
     * authBaseArr is granted.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 售后基本信息
     */
    public void afterSalesOrderInfo(String sellerOrderNum) {
        // Only the seller order number is sent; the reply carries the goods list and the order
        // summary.
        Map<String, Object> params = new HashMap();
        params.put("sellerOrderNum", sellerOrderNum);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));

        ShopServiceApi shopServiceApi = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class);
        Observable<ShouhouInfo> analysisObservable = shopServiceApi.afterSalesOrderInfo(requestBody);

        HttpManager.get().subscriber(analysisObservable, new SimpleObserver<ShouhouInfo>() {
            @Override
            public void onSuccess(ShouhouInfo bean) {
                if (bean != null) {
                    if (bean.getObj() != null) {
                        //售后商品列表
                        mBottomObjBean = bean.getObj().getBottomObj();
                        intentOrderStatus = mBottomObjBean.getOrderState();
                        tvAscBCount.setText(mBottomObjBean.getGoodNum() + "");
                        // The shown amount uses the same postage rule as commitDataall, so the
                        // displayed and submitted refunds agree.
                        if (mBottomObjBean.getOrderState() == 2) {
                            //退款金额需要加上邮费
                            edAscBRefundAmount.setText("¥" + addPrices(mBottomObjBean.getSumPrice(), mBottomObjBean.getMaxPostPrice()));
                        } else {
                            edAscBRefundAmount.setText("¥" + mBottomObjBean.getSumPrice());
                        }

                        // The goods list is built from the reply's middle list together with the
                        // order state.
                        ShouhouListAdapter listAdapter = new ShouhouListAdapter(mActivity, bean.getObj().getMiddleList(), bean.getObj().getBottomObj().getOrderState(), bean.getObj().getBottomObj().getOrderState());
                        shouhou_recycler.setAdapter(listAdapter);
                        // Runs last, so the titles change only once the order info is in.
                        setData();
                    }
                }

            }

            @Override
            public void onFailure(int e, String msg) {
                // On failure only a toast is shown; mBottomObjBean stays null, so submitting does
                // nothing.
                ToastUtils.showShort(msg);
            }
        });
    }
}
