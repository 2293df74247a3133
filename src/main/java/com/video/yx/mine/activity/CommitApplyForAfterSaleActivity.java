/*
 * Lets a buyer file an after-sale request on one order item: refund with return, exchange, or
 * refund only, chosen by the "returnStatus" extra ("1", "2" or "3"). initView reads the extras,
 * builds the photo grid and the reason popup, and then setData fills in the item card and sets the
 * refund-amount hint and input filter from unit price times quantity. The plus and minus buttons
 * move the quantity between 1 and the purchased count, and they recompute that limit each time.
 * Picked photos come back through onActivityResult and are uploaded, and their URLs are appended
 * to sqPicList, which the grid shows and commitData later joins. Submitting checks the amount, the
 * reason and the photos, then posts JSON to the endpoint that matches returnStatus and closes on
 * status 200.
 */
package com.video.yx.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MultiImageSelector;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.adapter.ApplyForAfterSaleAdapter;
import com.video.yx.mine.model.bean.OrderDetailBean;
import com.video.yx.shoping.http.ShopServiceApi;
import com.video.yx.shops.bean.PicturesInfoBean;
import com.video.yx.shops.util.EditInputFilter;
import com.video.yx.shops.weiget.ApplyTuiKuanPopMenu;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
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

/**
 * 退货退款申请
 */
public class CommitApplyForAfterSaleActivity extends BaseActivity implements ApplyForAfterSaleAdapter.OnClickCallback {
    /**
     * Grid of evidence photos, backed by sqPicList through mDpdbAdapter.
     */
    @BindView(R.id.pic_recycler)
    RecyclerView picRecycler;

    @BindView(R.id.iv_ascB_shopImg)
    ImageView ivAscBShopImg;
    @BindView(R.id.tv_ascB_shopTitle)
    TextView tvAscBShopTitle;
    @BindView(R.id.tv_ascB_shopColor)
    TextView tvAscBShopColor;
    /**
     * Row holding the refund amount; setData hides it for exchanges because no refund is sent.
     */
    @BindView(R.id.rl_tkje)
    RelativeLayout rl_tkje;
    @BindView(R.id.tv_ascB_shopCount)
    TextView tvAscBShopCount;
    @BindView(R.id.iv_hh_jian)
    ImageView ivHhJian;
    /**
     * Current return quantity; the plus and minus handlers and commitData all read it back as text
     * and parse it as an int.
     */
    @BindView(R.id.tv_ascB_count)
    TextView tvAscBCount;
    @BindView(R.id.iv_hh_jia)
    ImageView ivHhJia;
    /**
     * Refund amount; its hint and input filter are replaced each time the quantity changes.
     */
    @BindView(R.id.ed_ascB_refundAmount)
    EditText edAscBRefundAmount;
    @BindView(R.id.tv_ascB_moneyDesc)
    TextView tvAscBMoneyDesc;
    /**
     * Chosen reason, filled only from the popup item click.
     */
    @BindView(R.id.ed_jyfw)
    TextView edJyfw;
    @BindView(R.id.ed_ascB_quDesc)
    EditText edAscBQuDesc;

    @BindView(R.id.ll_jyfw)
    LinearLayout ll_jyfw;
    @BindView(R.id.bt_apply_commit)
    TextView btApplyCommit;

    private ApplyForAfterSaleAdapter mDpdbAdapter;
    /**
     * Uploaded photo URLs; the adapter is given this same list, so removing from it and calling
     * notifyDataSetChanged updates the grid.
     */
    private ArrayList<PicturesInfoBean> sqPicList = new ArrayList<>();


    /**
     * Static, so it is shared by every instance of this activity; selectMorePic sets it and the
     * upload callback compares it with REQUEST_DPDBLBT.
     */
    private static int CURRENT_REQUEST_CODE;
    private static final int REQUEST_DPDBLBT = 107;
    /**
     * Kept equal to sqPicList.size() after each add or delete; against mMaxTopPic it gives the
     * picker's remaining slots, e.g. 2 photos leaves 5 - 2 = 3.
     */
    private int mCurrentTopPic = 0;
    private static final int mMaxTopPic = 5;
    /**
     * Purchased quantity, the upper bound for the plus button.
     */
    private int goodSpeNum;
    private ApplyTuiKuanPopMenu popMenu;
    /**
     * Reason strings; the popup click position indexes into this list, so it must match what the
     * popup shows.
     */
    private ArrayList<String> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private String returnStatus;
    private OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean bean;
    @BindView(R.id.tv_ascB_numDesc)
    TextView tvAscBNumDesc;
    @BindView(R.id.tv_ascB_reasonDesc)
    TextView tvAscBReasonDesc;
    @BindView(R.id.tv_ascB_title)
    TextView tvAscBTitle;
    @BindView(R.id.tv_ascB_shopPrice)
    TextView tv_ascB_shopPrice;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_apply_for_after_sale;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // setData, the submit checks and commitData all depend on these two extras.
        returnStatus = getIntent().getStringExtra("returnStatus");
        bean = (OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean) getIntent().getSerializableExtra("orderinfo");
        initRecycler();
        loadingDialog = new LoadingDialog(this);
        // On dismiss the window alpha is set back to 1, restoring full opacity.
        popMenu = new ApplyTuiKuanPopMenu(this, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The popup is given the same width as the reason row it drops down from.
        popMenu.setPopWidth(ll_jyfw.getLayoutParams().width);

        setData();
    }

    private void initRecycler() {
        // Photos are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        picRecycler.setLayoutManager(manager);
        mDpdbAdapter = new ApplyForAfterSaleAdapter(mActivity, sqPicList, this);
        picRecycler.setAdapter(mDpdbAdapter);
        // Nested scrolling is turned off for the photo grid.
        picRecycler.setNestedScrollingEnabled(false);

    }

    private void setData() {
        // Only labels change here; an exchange also swaps the quantity and reason captions and
        // removes the amount row.
        switch (returnStatus) {
            case "1":
                tvAscBTitle.setText(APP.getContext().getString(R.string.str_afs_refund_return_product));
                break;
            case "2":
                tvAscBTitle.setText(APP.getContext().getString(R.string.str_afs_exchange_goods));
                tvAscBNumDesc.setText(APP.getContext().getString(R.string.str_cfo_change_num_must));
                tvAscBReasonDesc.setText(APP.getContext().getString(R.string.str_cfo_change_reason_must));
                rl_tkje.setVisibility(View.GONE);
                break;
            case "3":
                tvAscBTitle.setText(APP.getContext().getString(R.string.str_afs_only_refund));
                break;
        }

        GlideUtil.setImgUrl(mActivity, bean.getGoodsSpeUrl(), R.mipmap.loading, ivAscBShopImg);
        tvAscBShopTitle.setText(bean.getGoodsName());
        tvAscBShopColor.setText(bean.getGoodsSpeName());

        tv_ascB_shopPrice.setText(APP.getContext().getString(R.string.str_all_money) + bean.getGoodsPrice());
        tvAscBShopCount.setText("x" + bean.getGoodsSpeNum());
        // The quantity starts at the full purchased count.
        goodSpeNum = bean.getGoodsSpeNum();
        tvAscBCount.setText("" + bean.getGoodsSpeNum());
        // The hint shows the maximum for the whole quantity, e.g. price 12.5 and count 3 gives
        // 37.5.
        edAscBRefundAmount.setHint(APP.getContext().getString(R.string.str_cfo_min_one_max) + maxRefund(bean.getGoodsSpeNum()) + APP.getContext().getString(R.string.str_pea_money_dw));
        // The filter gets the same maximum as the hint, with 1.0 as its second argument.
        edAscBRefundAmount.setFilters(new InputFilter[]{new EditInputFilter(maxRefund(bean.getGoodsSpeNum()), 1.0)});

    }

    /**
     * Multiplies unit price by num with BigDecimal, then converts to double for the hint and
     * filter; e.g. price 19.9 and num 2 gives 39.8.
     */
    private double maxRefund(int num) {
        return new BigDecimal(bean.getGoodsPrice()).multiply(BigDecimal.valueOf(num)).doubleValue();
    }


    @Override
    protected void initListener() {
        // Copies the tapped reason into edJyfw and closes the popup.
        popMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edJyfw.setText(list.get(position));
                popMenu.dismiss();
            }
        });
    }

    @OnClick({R.id.bt_apply_commit, R.id.iv_ascB_back, R.id.ll_jyfw, R.id.iv_hh_jia, R.id.iv_hh_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_apply_commit:
                // An exchange needs no amount; both refund types stop here when the amount is
                // blank.
                if (returnStatus.equals("2")) {//换货

                } else {//退货
                    if (TextUtils.isEmpty(edAscBRefundAmount.getText().toString().trim())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_input_return_money));
                        return;
                    }
                }
                // A reason is always required; only the toast text differs for an exchange.
                if (TextUtils.isEmpty(edJyfw.getText().toString().trim())) {
                    if (returnStatus.equals("2")) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_choose_hh_reason));
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_input_return_reason));
                    }
                    return;
                }
                // At least one photo must have finished uploading, because sqPicList only grows in
                // the upload callback.
                if (sqPicList.size() < 1) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_least_one_pic));
                    return;
                }
                commitData();
                break;
            case R.id.iv_ascB_back:
                finish();
                break;
            case R.id.iv_hh_jia:
                String s = tvAscBCount.getText().toString().trim();
                // Raises the count by one only while it is below goodSpeNum; e.g. with 3
                // purchased, 2 becomes 3 and a tap at 3 does nothing.
                if (Integer.parseInt(s) < goodSpeNum) {
                    tvAscBCount.setText("" + (Integer.parseInt(s) + 1));
                    // The amount is cleared because a new input filter only checks later input, so
                    // an old value above the new limit would otherwise remain.
                    edAscBRefundAmount.setText("");
                    edAscBRefundAmount.setHint(APP.getContext().getString(R.string.str_cfo_min_one_max) + maxRefund(Integer.parseInt(tvAscBCount.getText().toString().trim())) + APP.getContext().getString(R.string.str_pea_money_dw));
                    edAscBRefundAmount.setFilters(new InputFilter[]{new EditInputFilter(maxRefund(Integer.parseInt(tvAscBCount.getText().toString().trim())), 1.0)});
                }
                break;
            case R.id.iv_hh_jian:
                String s1 = tvAscBCount.getText().toString().trim();
                // Lowers the count by one but never below 1.
                if (Integer.parseInt(s1) > 1) {
                    tvAscBCount.setText("" + (Integer.parseInt(s1) - 1));
                    edAscBRefundAmount.setText("");
                    edAscBRefundAmount.setHint(APP.getContext().getString(R.string.str_cfo_min_one_max) + maxRefund(Integer.parseInt(tvAscBCount.getText().toString().trim())) + APP.getContext().getString(R.string.str_pea_money_dw));
                    edAscBRefundAmount.setFilters(new InputFilter[]{new EditInputFilter(maxRefund(Integer.parseInt(tvAscBCount.getText().toString().trim())), 1.0)});
                }
                break;
            case R.id.ll_jyfw:
                // The list is cleared first so that repeated opens do not pile up duplicate
                // reasons.
                list.clear();
                list.add(APP.getContext().getString(R.string.str_cfo_quality_problem));
                list.add(APP.getContext().getString(R.string.str_cfo_logical_problem));
                list.add(APP.getContext().getString(R.string.str_cfo_buy_error));
                list.add(APP.getContext().getString(R.string.str_cfo_seller_agree));
                list.add(APP.getContext().getString(R.string.str_cfo_other_reason));

                popMenu.setItems(list);
                // The height is set after setItems, once the popup has its item list.
                popMenu.setPopHeight();

                popMenu.showAsDropDown(ll_jyfw);
                break;
        }
    }

    private void commitData() {
        Map<String, Object> map = new HashMap<>();
        map.put("buyerId", AccountUtils.getUerId());
        map.put("orderNum", bean.getOrderNum());
        map.put("returnStatus", returnStatus);
        // Refund types send the typed amount as text; an exchange sends the number 0.
        if (!returnStatus.equals("2")) {
            map.put("returnPrice", edAscBRefundAmount.getText().toString().trim());
        } else {
            map.put("returnPrice", 0);
        }
        map.put("returnNum", tvAscBCount.getText().toString().trim());

        map.put("returnMsg", edJyfw.getText().toString().trim());
        map.put("returnDes", edAscBQuDesc.getText().toString().trim());
        // Joins the URLs with "|" and no trailing separator, e.g. [a, b, c] gives "a|b|c".
        if (sqPicList.size() > 0) {
            String imgUrl = "";
            for (int i = 0; i < sqPicList.size(); i++) {
                if (i == sqPicList.size() - 1) {
                    imgUrl = imgUrl + sqPicList.get(i).getImgUrl();
                } else {
                    imgUrl = imgUrl + sqPicList.get(i).getImgUrl() + "|";
                }
            }
            map.put("returnImg", imgUrl);
        }
        // The map is wrapped by RequestUtil, turned into JSON and posted as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        ShopServiceApi apiService = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class);
        Observable<String> observable = null;
        // Picks the endpoint by returnStatus: "1" return goods, "2" exchange, "3" refund only.
        switch (returnStatus){
            case "1"://退货退款
                observable = apiService.applyAfterReturnGoods(body);
                break;
            case "2"://换货
                observable = apiService.applyAfterChangeGoods(body);
                break;
            case "3"://仅退款
                observable = apiService.applyAfterReturnPrice(body);
                break;
        }

        // The reply is parsed for "status"; "200" shows the pending-review toast and closes the
        // screen, any other code shows the reply's "msg", and parse errors are only printed.
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(mActivity) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    String code = json.getString("status");
                    switch (code) {
                        case 200 + "":
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_submit_success_seller_sh));
                            finish();
                            break;
                        default:
                            String msg = json.getString("msg");
                            ToastUtils.showErrorCode(msg);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport or server failures show the message given by the observer.
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void dpdblbtAddPic() {
        // Opens the picker limited to the remaining slots, using REQUEST_DPDBLBT so
        // onActivityResult can route the result.
        selectMorePic(mMaxTopPic, mCurrentTopPic, REQUEST_DPDBLBT);
    }

    @Override
    public void dpdblbtDeletePic(int pos) {
        // Removes the photo and resyncs the count so the picker offers the freed slot again.
        sqPicList.remove(pos);
        mCurrentTopPic = sqPicList.size();
        mDpdbAdapter.notifyDataSetChanged();
    }

    @Override
    public void dpdblbtLookPic(int pos) {
        // Passes every photo URL to the viewer so it can page through them, starting at the tapped
        // one.
        ArrayList<String> tempList = new ArrayList<>();
        for (PicturesInfoBean tempPic : sqPicList) {
            tempList.add(tempPic.getImgUrl());
        }
        lookBigPic(tempList, pos);
    }

    private void upLoadPic(ArrayList<String> list) {
        // The loading dialog stays up until the upload callback closes it.
        showDialog();
        PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                CloseDialog();
                //返回上传成功的链接
                ArrayList<String> pathList = new ArrayList<>();
                // The uploader's successful paths are copied, and the list and adapter are then
                // changed on the UI thread through runOnUiThread.
                pathList.addAll(utils.getSuccessPath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Results are appended only when the last picker request was the photo
                        // request.
                        if (CURRENT_REQUEST_CODE == REQUEST_DPDBLBT) {
                            for (int i = 0; i < pathList.size(); i++) {
                                PicturesInfoBean picInfo = new PicturesInfoBean();
                                // Uploaded paths are relative, so they are prefixed with
                                // Constant.IMGURL to form full URLs.
                                picInfo.setImgUrl(Constant.IMGURL + pathList.get(i));
                                sqPicList.add(picInfo);
                            }
                            mCurrentTopPic = sqPicList.size();
                            mDpdbAdapter.setData(sqPicList);
                        }
                    }
                });
            }
        });
        // Files go under "UserPhoto/" plus the current user's id.
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DPDBLBT:
                    //添加照片
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    upLoadPic(path);
                    break;
            }
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // Shows the dialog only if it exists and is not already showing.
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * 关闭Dialog
     */
    public void CloseDialog() {
        // Dismisses the dialog only if it exists and is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Opens the full-size viewer with the URL list and the start position.
     */
    public void lookBigPic(ArrayList<String> pics, int pos) {
        Intent lookPicIntent = new Intent(CommitApplyForAfterSaleActivity.this, LookPicActivity2.class);
        lookPicIntent.putExtra("picUrl", pics);
        lookPicIntent.putExtra("position", pos);
        startActivity(lookPicIntent);
    }

    private static final int authBaseRequestCode = 1;
    private static final String[] authBaseArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void selectMorePic(int max, int now, int REQUEST_CODE) {
        // The request code is stored before the permission check, so it is set even when no picker
        // opens.
        CURRENT_REQUEST_CODE = REQUEST_CODE;
        initNavi();
        // On Android 6.0 and later, without both permissions, initNavi has just asked for them and
        // nothing opens; the user must tap add again after granting.
        if (Build.VERSION.SDK_INT >= 23 && !hasBasePhoneAuth()) {
            return;
        }
        // showCamera(true) 调用照相机
        MultiImageSelector.create(mActivity)
                .showCamera(true)
                .count(max - now)
                .single()
                .multi()
                .start(mActivity, REQUEST_CODE);
    }

    private void initNavi() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        //Android6.0权限授权
        if (Build.VERSION.SDK_INT >= 23) {
            // Asks for camera and storage together under authBaseRequestCode.
            if (!hasBasePhoneAuth()) {
                this.requestPermissions(authBaseArr, authBaseRequestCode);
            }
        }
    }

    /**
     * Returns true only when every permission in authBaseArr is granted, and false at the first
     * one that is not.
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
}
