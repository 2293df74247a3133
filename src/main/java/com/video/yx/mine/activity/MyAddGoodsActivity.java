/*
 * Form for creating, or when the "from" extra is "bianji" editing, one of the user's goods: photo,
 * name, link, price range and on-sale state. Picking a photo starts an upload right away;
 * pendingUpload tracks the upload in flight and save refuses to run until it ends, so the photo
 * value sent is the finished result. save builds a JSON request from the fields and closes the
 * screen only on a "200" status. In edit mode the goods id is sent too, which separates an update
 * from a new item.
 */
package com.video.yx.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 添加或编辑（"from" 为 "bianji"）我的商品：图片、名称、链接、最低与最高价、是否上架
 */
public class MyAddGoodsActivity extends BaseActivity {

    /**
     * Request code for the image picker, checked again in onActivityResult.
     */
    private static final int PHOTO_REQUEST_CODE = 1;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_goods_photo)
    ImageView ivGoodsPhoto;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_link)
    EditText etGoodsLink;
    @BindView(R.id.et_goods_min)
    EditText etGoodsMin;
    @BindView(R.id.et_goods_max)
    EditText etGoodsMax;
    @BindView(R.id.cb_goods_on_sale)
    CheckBox cbGoodsOnSale;

    /**
     * Set only in edit mode; while empty, save leaves "id" out of the request.
     */
    private String goodsId;
    /**
     * Photo value sent on save: the one passed in for editing, or the first path from a successful
     * upload; null is sent as an empty string.
     */
    private String photo;
    /**
     * The upload still running, or null when none. Callbacks compare against it so an older upload
     * finishing late cannot overwrite the result of a newer pick.
     */
    private PhotoUploadUtils pendingUpload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_add_goods;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        boolean edit = "bianji".equals(intent.getStringExtra("from"));
        tvTitleName.setText(APP.getContext().getString(edit ? R.string.mine_goods_edit : R.string.mine_goods_add));
        // New goods default to on sale; edit mode then replaces this from the intent.
        cbGoodsOnSale.setChecked(true);
        if (edit) {
            goodsId = intent.getStringExtra("id");
            photo = intent.getStringExtra("photo");
            etGoodsName.setText(intent.getStringExtra("title"));
            etGoodsLink.setText(intent.getStringExtra("lianjie"));
            etGoodsMin.setText(intent.getStringExtra("min"));
            etGoodsMax.setText(intent.getStringExtra("max"));
            // delFlag "0" is on sale, "1" is taken down.
            cbGoodsOnSale.setChecked("0".equals(intent.getStringExtra("zhuangtai")));
            GlideUtil.setImgUrl(this, photo, R.mipmap.loading, ivGoodsPhoto);
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.iv_goods_photo, R.id.btn_goods_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_goods_photo:
                PhotoUtils.openLocalImage(this, PHOTO_REQUEST_CODE);
                break;
            case R.id.btn_goods_save:
                save();
                break;
        }
    }

    private void save() {
        String name = etGoodsName.getText().toString().trim();
        String min = etGoodsMin.getText().toString().trim();
        String max = etGoodsMax.getText().toString().trim();
        // Checked before field validation, so saving during an upload never sends the old photo
        // value.
        if (pendingUpload != null) {
            ToastUtils.showShort(APP.getContext().getString(R.string.mine_goods_photo_uploading));
            return;
        }
        // The link is optional; name and both prices are required. Prices are sent as typed text
        // without numeric parsing.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.mine_goods_incomplete));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("id", goodsId);
        }
        map.put("goodsName", name);
        // A missing photo is sent as an empty string rather than omitted.
        map.put("goodsPhoto", photo == null ? "" : photo);
        map.put("goodsLink", etGoodsLink.getText().toString().trim());
        map.put("goodsPriceMin", min);
        map.put("goodsPriceMax", max);
        // A checked box maps to delFlag "0", the same mapping initView uses when reading the flag.
        map.put("delFlag", cbGoodsOnSale.isChecked() ? "0" : "1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).saveUserGoods(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean result) {
                ToastUtils.showShort(result.getMsg());
                // Any other status keeps the form open after showing the server's message, so the
                // user can correct and retry.
                if ("200".equals(result.getStatus())) {
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data does nothing, leaving the earlier photo and any running
        // upload untouched.
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String path = PhotoUtils.getImageAbsolutePath(this, data.getData());
            // The local image is previewed at once, before its upload finishes.
            GlideUtil.setImgUrl(this, path, R.mipmap.loading, ivGoodsPhoto);
            List<String> paths = new ArrayList<>();
            paths.add(path);
            final PhotoUploadUtils utils = new PhotoUploadUtils();
            // Replaces any earlier pending upload, so that upload's callbacks no longer change
            // photo or pendingUpload.
            pendingUpload = utils;
            utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
                @Override
                public void onSuccessCallBack() {
                    if (pendingUpload == utils) {
                        // Takes the first success path, as exactly one file was submitted.
                        photo = utils.getSuccessPath().get(0);
                        pendingUpload = null;
                    }
                }
            });
            utils.setFailCallBack(new UpLoadFailCallBack() {
                @Override
                public void onFailCallBack() {
                    // After a failure photo keeps its previous value, and saving is allowed again.
                    if (pendingUpload == utils) {
                        pendingUpload = null;
                    }
                }
            });
            // The first argument is "Goods/" plus the user id, e.g. "Goods/42" for user 42.
            utils.uploadFiles("Goods/" + AccountUtils.getUerId(), paths);
        }
    }
}
