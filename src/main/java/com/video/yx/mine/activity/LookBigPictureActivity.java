/*
 * Shows an event QR code at full size and lets the user save it as a picture. initData reads the
 * event name, QR type and event id from the launching Intent and joins type and id into the text
 * to encode. initView draws a 400 by 400 code from that text and picks title and tip strings by
 * type, so it must run after initData has filled those fields. The save button asks for
 * write-storage permission through RxPermissions, renders the scan layout to a bitmap, writes it
 * as a JPEG and asks the media scanner to index it. A true result then shows a toast on the main
 * thread and closes the screen.
 */
package com.video.yx.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.PermissionsActivity;
import com.video.yx.constant.AccountConstants;
import com.video.yx.mine.view.dialog.AppSettingsDialog;
import com.video.yx.util.FileUtils;
import com.video.yx.util.LogUtils;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.zixing.activity.CodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 查看二维码大图
 */
public class LookBigPictureActivity extends PermissionsActivity {

    /**
     * The container that is drawn to a bitmap when saving, so the code and the labels inside it
     * all end up in the saved picture.
     */
    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;
    @BindView(R.id.iv_scan_img)
    ImageView scanImg;
    @BindView(R.id.tv_qr_type)
    TextView mTvQrType;
    @BindView(R.id.tv_active_name)
    TextView mTvActiveName;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * 二维码信息
     */
    private String QR_INFO = "";

    /**
     * 活动名字
     */
    private String mActiveName;

    /**
     * 二维码类型
     */
    private String mQr_type;

    @Override
    protected int getLayoutId() {
        return R.layout.look_big_picture_activity;
    }

    @Override
    protected void initView() {
        // The logo bitmap is passed to CodeUtils.createImage together with the encoded text and a
        // 400 by 400 size, and the returned bitmap fills the image view.
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_white_bg);
        Bitmap qr_bit = CodeUtils
                .createImage(QR_INFO, 400, 400, mBitmap);
        scanImg.setImageBitmap(qr_bit);
        mTvActiveName.setText(mActiveName);
        // Type "1" and type "2" each select their own title and tip string pair. Any other value
        // leaves both text views as the layout defines them.
        if (StringUtils.equals(mQr_type, "1")) {
            mTvQrType.setText(APP.getContext().getString(R.string.str_lba_qd_scan));
            mTvTips.setText(APP.getContext().getString(R.string.str_lba_sign_scan));
        } else if (StringUtils.equals(mQr_type, "2")) {
            mTvQrType.setText(APP.getContext().getString(R.string.str_lba_js_scan));
            mTvTips.setText(APP.getContext().getString(R.string.str_lba_sm_js_scan));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // The name is shown as is. The type read next drives both the labels in initView and the
        // first half of the encoded text.
        mActiveName = intent.getStringExtra("active_name");
        mQr_type = intent.getStringExtra(AccountConstants.QR_ACTIVE_TYPE);
        // 活动的id
        String ac_id = intent.getStringExtra("active_id");
        // The encoded text is type and id joined by "&": type "2" with id "15" gives "2&15". A
        // missing extra becomes the word "null" in the string, through Java string concatenation.
        QR_INFO = mQr_type + "&" + ac_id;
    }

    @Override
    protected void initListener() {

    }


    /**
     * Wired to the back and save views by the binding class. Back only closes the screen, while
     * save starts the permission and file-writing chain.
     */
    @OnClick({R.id.back, R.id.tv_save_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save_picture:
                // A single combined Permission result is emitted for the storage request.
                // subscribeOn puts the subscription on an io thread, and observeOn delivers the
                // Boolean to the main thread, where the toast and finish must run.
                mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .map(new Function<Permission, Boolean>() {
                            @Override
                            public Boolean apply(Permission permission) throws Exception {
                                // Only a granted permission leads to writing a file. The two other
                                // branches just inform the user and fall through to return false.
                                if (permission.granted) {
                                    //保存图片
                                    Bitmap bitmap = ScreenUtils.loadBitmapFromView(mLlScan);
                                    File photo = null;
                                    try {
                                        // The target path comes from StringUtils.getPicturePath
                                        // with the given name. createOrExistsFile prepares the
                                        // file before the output stream opens it.
                                        photo = new File(StringUtils.getPicturePath
                                                ("8090vv"));
                                        FileUtils.createOrExistsFile(photo);
                                        FileOutputStream fos = new FileOutputStream(photo.getAbsolutePath());
                                        LogUtils.d(photo.getAbsolutePath());
                                        // JPEG quality 30 keeps the file small. The bitmap is
                                        // recycled right after writing, so it must not be used
                                        // again afterwards.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
                                        fos.flush();
                                        fos.close();
                                        bitmap.recycle();

                                        // The media scanner broadcast lets the gallery list the
                                        // new file without a rescan.
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                                .fromFile(photo)));
                                        // Only this path returns true. An IOException is printed
                                        // and control falls through to return false.
                                        return true;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Permission denied but the system may still ask again, so
                                    // only a short toast is shown.
                                    ToastUtils.showShort(APP
                                            .getContext().getString(R.string.str_lba_write_not_save));
                                } else {
                                    // Permission denied without a rationale to show, so a dialog
                                    // built with a rationale and a title is shown instead of a
                                    // toast.
                                    new AppSettingsDialog.Builder(mActivity).setRationale(APP
                                            .getContext().getString(R.string.str_cga_all_dq_set))
                                            .setTitle(APP
                                                    .getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                            .build().show();

                                }
                                // Every path except a successful save ends here, so the subscriber
                                // shows nothing and the screen stays open.
                                return false;
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // Toast and finish happen only after the file was written and
                                // scanned.
                                if (aBoolean) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_lba_ewm_save));
                                    finish();
                                }
                            }
                        });
                break;
        }
    }
}
