/*
 * Collects and submits an after-sale request (return with refund, exchange, or refund only) for
 * one order item passed in the launching Intent. initView reads returnStatus, intentOrderStatus
 * and the item bean, builds the picture grid and the reason popup, then setData fills the item
 * summary and a prefilled, read-only refund amount. Pictures flow from the adapter's add callback
 * through selectMorePic to the multi-image picker, back through onActivityResult into upLoadPic,
 * and the uploaded URLs are appended to sqPicList, which the adapter also holds. The submit click
 * checks the amount, reason and pictures before commitData posts a JSON body to the endpoint that
 * returnStatus selects.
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 订单 申请售后 录入
 */
public class CommitApplyForAfterOtherSaleActivity extends BaseActivity implements ApplyForAfterSaleAdapter.OnClickCallback {
    @BindView(R.id.iv_ascB_shopImg)
    ImageView ivAscBShopImg;
    @BindView(R.id.tv_ascB_shopTitle)
    TextView tvAscBShopTitle;
    @BindView(R.id.tv_ascB_shopColor)
    TextView tvAscBShopColor;
    @BindView(R.id.tv_ascB_shopPrice)
    TextView tv_ascB_shopPrice;
    @BindView(R.id.tv_ascB_shopCount)
    TextView tvAscBShopCount;
    @BindView(R.id.tv_ascB_moneyDesc)
    TextView tvAscBMoneyDesc;
    @BindView(R.id.ed_ascB_refundAmount)
    EditText edAscBRefundAmount;
    @BindView(R.id.tv_ascB_reasonDesc)
    TextView tvAscBReasonDesc;
    @BindView(R.id.ed_jyfw)
    TextView edJyfw;
    @BindView(R.id.tv_ascB_numDesc)
    TextView tvAscBNumDesc;
    @BindView(R.id.iv_hh_jian)
    ImageView ivHhJian;
    @BindView(R.id.tv_ascB_count)
    TextView tvAscBCount;
    @BindView(R.id.iv_hh_jia)
    ImageView ivHhJia;
    @BindView(R.id.ed_ascB_quDesc)
    EditText edAscBQuDesc;
    @BindView(R.id.pic_recycler)
    RecyclerView picRecycler;
    @BindView(R.id.bt_apply_commit)
    TextView btApplyCommit;
    @BindView(R.id.rl_tkje)
    RelativeLayout rl_tkje;

    @BindView(R.id.ll_jyfw)
    LinearLayout ll_jyfw;
    @BindView(R.id.tv_ascB_title)
    TextView tvAscBTitle;
    /**
     * Built over the same sqPicList instance, so changes to that list show after a notify or
     * setData call; its add, delete and view callbacks come back to this activity through
     * OnClickCallback.
     */
    private ApplyForAfterSaleAdapter mDpdbAdapter;
    /**
     * Uploaded pictures, each holding a full URL (Constant.IMGURL plus the returned path);
     * commitData joins these URLs with "|" as returnImg.
     */
    private ArrayList<PicturesInfoBean> sqPicList = new ArrayList<>();
    /**
     * Kept equal to sqPicList.size() after every add and delete, so the picker is offered
     * mMaxTopPic minus this value; with 2 pictures already added, the picker allows 3 more.
     */
    private int mCurrentTopPic = 0;
    private static final int mMaxTopPic = 5;
    /**
     * Request code for the picture picker; it is also stored in CURRENT_REQUEST_CODE, which gates
     * the upload callback.
     */
    private static final int REQUEST_DPDBLBT = 107;
    private static final int authBaseRequestCode = 1;
    /**
     * Checked by hasBasePhoneAuth and requested by initNavi under authBaseRequestCode.
     */
    private static final String[] authBaseArr = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Static, set by selectMorePic before the picker opens; the upload callback appends pictures
     * only while it equals REQUEST_DPDBLBT.
     */
    private static int CURRENT_REQUEST_CODE;

    /**
     * "1" return, "2" exchange, "3" refund only; it picks the title, whether an amount is required
     * and sent, and which endpoint commitData calls.
     */
    private String returnStatus;
    /**
     * When this is "2", setData adds the seller postage to the prefilled amount.
     */
    private String intentOrderStatus;
    private LoadingDialog loadingDialog;
    private OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean bean;
    /**
     * Ordered quantity, used as the upper bound for the plus button.
     */
    private int goodSpeNum;
    private ApplyTuiKuanPopMenu popMenu;
    /**
     * Reason strings shown in the popup; rebuilt each time the reason row is tapped, and the
     * popup's click position indexes into it.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_apply_for_after_sale;
    }


    @Override
    protected void initView() {
        // setData switches on both strings and dereferences bean, so the launching Intent must
        // supply all three extras.
        returnStatus = getIntent().getStringExtra("returnStatus");
        intentOrderStatus = getIntent().getStringExtra("intentOrderStatus");
        bean = (OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean) getIntent().getSerializableExtra("orderinfo");
        initRecycler();
        loadingDialog = new LoadingDialog(this);
        // When the reason popup closes, the window alpha is set back to fully opaque.
        popMenu = new ApplyTuiKuanPopMenu(this, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        // Uses the reason row's declared layout-param width, not a measured width, so the popup
        // lines up with that row.
        popMenu.setPopWidth(ll_jyfw.getLayoutParams().width);

        // Runs after the adapter, dialog and popup are built, so every field is ready when the UI
        // is filled.
        setData();
    }

    private void initRecycler() {
        // Four thumbnails per row; nested scrolling is turned off so the grid moves with the
        // enclosing page instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        picRecycler.setLayoutManager(layoutManager);
        mDpdbAdapter = new ApplyForAfterSaleAdapter(mActivity, sqPicList, this);
        picRecycler.setAdapter(mDpdbAdapter);
        picRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {

    }

    private void setData() {
        // A value other than "1", "2" or "3" keeps the layout's default texts. Exchange hides the
        // amount row, and submit then skips the amount check and sends 0.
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
        goodSpeNum = bean.getGoodsSpeNum();
        tvAscBCount.setText("" + bean.getGoodsSpeNum());
        // Both quantity buttons are hidden, so the count stays at the ordered quantity and the
        // refund covers the whole line item.
        ivHhJia.setVisibility(View.GONE);
        ivHhJian.setVisibility(View.GONE);
        // The amount cannot be focused or edited; it stays at the value computed below.
        edAscBRefundAmount.setFocusable(false);
        try {
            // BigDecimal keeps price arithmetic exact: price "19.90" times 3 gives 59.70; with
            // intentOrderStatus "2" and postage "10" the text becomes "69.7" plus the unit, since
            // doubleValue drops the trailing zero.
            BigDecimal v1 = new BigDecimal(bean.getGoodsPrice()).multiply(BigDecimal.valueOf(bean.getGoodsSpeNum()));
            switch (intentOrderStatus) {
                case "2":
                    //快递费+件数*单价
                    BigDecimal v = new BigDecimal(bean.getSellerPostage());
                    edAscBRefundAmount.setText(v.add(v1).doubleValue() + APP.getContext().getString(R.string.str_pea_money_dw));
                    break;
                default:
                    edAscBRefundAmount.setText(v1.doubleValue() + APP.getContext().getString(R.string.str_pea_money_dw));
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // The clicked position maps into list, which the reason-row click filled in the same order
        // the popup shows.
        popMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edJyfw.setText(list.get(position));
                popMenu.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_ascB_back, R.id.bt_apply_commit, R.id.iv_hh_jian, R.id.iv_hh_jia, R.id.ll_jyfw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ascB_back:
                finish();
                break;
            case R.id.bt_apply_commit:
                // Exchange requests carry no amount, so only the other types require it.
                if (!returnStatus.equals("2")) {
                    if (TextUtils.isEmpty(edAscBRefundAmount.getText().toString().trim())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_input_return_money));
                        return;
                    }
                }

                // A reason must be picked from the popup; the field is filled only by that click
                // listener.
                if (TextUtils.isEmpty(edJyfw.getText().toString().trim())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_input_return_reason));
                    return;
                }
                // At least one uploaded picture is required before anything is sent.
                if (sqPicList.size() < 1) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_least_one_pic));
                    return;
                }
                commitData();
                break;
            case R.id.iv_hh_jian:
                String s = tvAscBCount.getText().toString().trim();
                // Stops at 1. Each change clears the amount and resets its hint and input filter
                // to count times price; going from 3 to 2 at price 19.9 gives a maximum of 39.8.
                if (Integer.parseInt(s) > 1) {
                    tvAscBCount.setText("" + (Integer.parseInt(s) - 1));
                    edAscBRefundAmount.setText("");
                    edAscBRefundAmount.setHint(APP.getContext().getString(R.string.str_cfo_min_one_max) + Integer.parseInt(tvAscBCount.getText().toString().trim()) * Double.parseDouble(bean.getGoodsPrice()) + APP.getContext().getString(R.string.str_pea_money_dw));
                    edAscBRefundAmount.setFilters(new InputFilter[]{new EditInputFilter(Integer.parseInt(tvAscBCount.getText().toString().trim()) * Double.parseDouble(bean.getGoodsPrice()), 1)});
                }
                break;
            case R.id.iv_hh_jia:
                String s2 = tvAscBCount.getText().toString().trim();
                // Stops at the ordered quantity, with the same reset of the hint and filter as the
                // minus button.
                if (Integer.parseInt(s2) < goodSpeNum) {
                    tvAscBCount.setText("" + (Integer.parseInt(s2) + 1));
                    edAscBRefundAmount.setText("");
                    edAscBRefundAmount.setHint(APP.getContext().getString(R.string.str_cfo_min_one_max) + Integer.parseInt(tvAscBCount.getText().toString().trim()) * Double.parseDouble(bean.getGoodsPrice()) + APP.getContext().getString(R.string.str_pea_money_dw));
                    edAscBRefundAmount.setFilters(new InputFilter[]{new EditInputFilter(Integer.parseInt(tvAscBCount.getText().toString().trim()) * Double.parseDouble(bean.getGoodsPrice()), 1)});
                }
                break;
            case R.id.ll_jyfw:

                // Cleared first so that reopening the popup does not add the five reasons again.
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
        }
    }

    private void commitData() {
        //buyerId 买家会员id  orderNum 订单编号 returnStatus 1退货 2换货 3退款 returnPrice 退货金额 returnNum 退货数量 returnMsg 退换货原因 returnDes 问题描述 returnImg 图片
        Map<String, Object> data = new HashMap<>();
        data.put("buyerId", AccountUtils.getUerId());
        data.put("orderNum", bean.getOrderNum());
        data.put("returnStatus", returnStatus);
        if (!returnStatus.equals("2")) {
            // setData built the field's text as the number followed by the money unit string, so
            // the unit is removed and only the number is sent.
            data.put("returnPrice", edAscBRefundAmount.getText().toString().replace(APP.getContext().getString(R.string.str_pea_money_dw), "").trim());
        } else {
            data.put("returnPrice", 0);
        }
        // Quantity is sent as the count text, which equals the ordered quantity while the buttons
        // stay hidden.
        data.put("returnNum", tvAscBCount.getText().toString().trim());
        data.put("returnMsg", edJyfw.getText().toString().trim());
        data.put("returnDes", edAscBQuDesc.getText().toString().trim());
        //图片数组
        if (sqPicList.size() > 0) {
            // Joins URLs with "|" and no trailing separator: pictures a, b, c give "a|b|c". The
            // submit check guarantees at least one.
            String imgUrl = "";
            for (int i = 0; i < sqPicList.size(); i++) {
                if (i == sqPicList.size() - 1) {
                    imgUrl += sqPicList.get(i).getImgUrl();
                } else {
                    imgUrl += sqPicList.get(i).getImgUrl() + "|";
                }
            }
            data.put("returnImg", imgUrl);
        }

        // The map is passed through RequestUtil.getRequestData, turned into JSON and sent as a
        // UTF-8 application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(data)));

        // The shop endpoints are served from Constant.baseUrlF.
        ShopServiceApi apiService2 = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class);
        Observable<String> applyAfterSaleAdapter = null;
        // Same returnStatus codes as setData: return, exchange and refund each post to their own
        // endpoint with the same body.
        switch (returnStatus) {
            case "1"://退货
                applyAfterSaleAdapter = apiService2.applyAfterReturnGoods(requestBody);
                break;
            case "2"://换货
                applyAfterSaleAdapter = apiService2.applyAfterChangeGoods(requestBody);
                break;
            case "3"://退款
                applyAfterSaleAdapter = apiService2.applyAfterReturnPrice(requestBody);
                break;
        }
        HttpManager.get().subscriber(applyAfterSaleAdapter, new ProgressObserver<String>(mActivity) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    // Only status "200" counts as success: a toast, then the screen closes; any
                    // other status shows the server's msg. A body that fails to parse is only
                    // logged.
                    switch (status) {
                        case "200":
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cfo_submit_success_seller_sh));
                            finish();
                            break;
                        default:
                            ToastUtils.showErrorCode(jsonObject.getString("msg"));
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport or HTTP failures show the message given by the observer and leave the
                // screen open for another try.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 添加图片
     */
    @Override
    public void dpdblbtAddPic() {
        // Asks the picker only for the slots still free out of mMaxTopPic.
        selectMorePic(mMaxTopPic, mCurrentTopPic, REQUEST_DPDBLBT);
    }

    /**
     * 删除图片
     *
     * @param position
     */
    @Override
    public void dpdblbtDeletePic(int position) {
        // Keeps mCurrentTopPic in step with the list so that the freed slot is offered on the next
        // pick.
        sqPicList.remove(position);
        mCurrentTopPic = sqPicList.size();
        mDpdbAdapter.notifyDataSetChanged();
    }

    /**
     * 查看图片
     *
     * @param position
     */
    @Override
    public void dpdblbtLookPic(int position) {
        // URLs are built in list order so the tapped position opens the same picture in the
        // viewer.
        ArrayList<String> list = new ArrayList<>();
        for (PicturesInfoBean bean : sqPicList) {
            list.add(bean.getImgUrl());
        }
        lookBigPic(list, position);
    }

    /*
     * 上传图片
     */
    private void upLoadPic(ArrayList<String> photos) {
        // The loading dialog stays up from here until the upload success callback closes it.
        showDialog();
        PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                CloseDialog();
                // Successful paths are copied before switching to the UI thread, where sqPicList
                // and the adapter are changed.
                final ArrayList<String> pathList = new ArrayList<>();
                pathList.addAll(utils.getSuccessPath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CURRENT_REQUEST_CODE == REQUEST_DPDBLBT) {
                            for (int i = 0; i < pathList.size(); i++) {
                                PicturesInfoBean picturesInfoBean = new PicturesInfoBean();
                                // The uploader returns relative paths; the image host prefix makes
                                // the full URL that is stored and later submitted.
                                String url = Constant.IMGURL + pathList.get(i);
                                picturesInfoBean.setImgUrl(url);
                                sqPicList.add(picturesInfoBean);
                            }
                            mCurrentTopPic = sqPicList.size();
                            mDpdbAdapter.setData(sqPicList);
                        }

                    }
                });
            }
        });
        // Files go under a per-user folder keyed by the account id.
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), photos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DPDBLBT) {
                // The picker returns the chosen local file paths under "select_result".
                List<String> path = data.getStringArrayListExtra("select_result");
                upLoadPic((ArrayList<String>) path);
            }
        }
    }

    //----------------------------Dialog------------------------------
    public void showDialog() {
        // Both dialog helpers check state first, so repeated show or close calls do nothing extra.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public void CloseDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    //----------------------------Dialog------------------------------
    //---------------------------查看大图-----------------------------
    public void lookBigPic(ArrayList<String> photos, int position) {
        // The viewer gets the whole URL list plus the index to open first.
        Intent intent = new Intent(this, LookPicActivity2.class);
        intent.putExtra("picUrl", photos);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * 照片选择
     */
    public void selectMorePic(int maxTop, int top, int requestCode) {
        // Recorded before the permission check, so the upload callback can match it later.
        CURRENT_REQUEST_CODE = requestCode;
        initNavi();
        // On Android 6.0 (API 23) and above, without camera and storage permission the picker is
        // not opened; initNavi has already asked for it.
        if (Build.VERSION.SDK_INT >= 23 && !hasBasePhoneAuth()) {
            return;
        }
        // The camera tile is shown and the pick count is capped at the remaining free slots.
        MultiImageSelector.create(mActivity)
                .showCamera(true)

                .count(maxTop - top)
                .single()
                .multi()
                .start(mActivity, requestCode);

    }

    private void initNavi() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // The return leaves only this method. selectMorePic checks the permissions again and does
        // not start the picker until they are granted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasBasePhoneAuth()) {
                this.requestPermissions(authBaseArr, authBaseRequestCode);
                return;
            }
        }

    }

    /**
     * Returns false at the first permission not granted, so true means every entry in authBaseArr
     * is granted.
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
