/*
 * Shows the signed-in user's album as a three-column grid and lets them add, view and delete
 * photos, up to nine in total. The presenter loads the album on start, and its queryAlbum callback
 * refills the shared imgs list the adapter displays and records the photo count. Adding opens the
 * multi-image picker for the remaining slots. The chosen paths are uploaded with PhotoUploadUtils,
 * and when that reports success the returned remote paths are saved through the presenter. A
 * successful save or delete triggers a fresh album query, so the grid is rebuilt from the server's
 * list.
 */
package com.video.yx.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.video.yx.APP;
import com.video.yx.MultiImageSelector;
import com.video.yx.R;
import com.video.yx.base.PermissionsActivity;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.adapter.PicUploadAdapter;
import com.video.yx.mine.model.bean.request.UpdateAlbumBean;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.AlbumPresenterImpl;
import com.video.yx.mine.view.iview.IAlbumView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DensityUtils;
import com.video.yx.util.FileUtils;
import com.video.yx.util.LogUtils;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.GridDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PicUploadActivity extends PermissionsActivity implements  IAlbumView, PicUploadAdapter.Callback {

    @BindView(R.id.ll_no_pic)
    LinearLayout noPictureTip;

    @BindView(R.id.tv_right)
    TextView rightTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Request code used to start the picker in addPic and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE3 = 5;
    /**
     * Paths from the last picker result, handed back to the picker as its preselection on the next
     * addPic call.
     */
    private ArrayList<String> strings;

    @OnClick({R.id.iv_back,R.id.tv_right})
    void onViewClick(View view){
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    /**
     * Permissions checked by hasBasePhoneAuth and requested by initNavi before the picker opens.
     */
    private static final String[] authBaseArr = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int authBaseRequestCode = 1;
    /**
     * 拍照的请求码
     */
    public static final int CAMERA_REQUEST_CODE = 5000;

    /**
     * 相册的请求码
     */
    public static final int PHOTO_REQUEST_CODE = 5001;
    private AlbumPresenterImpl mAlbumPresenter;
    private PicUploadAdapter adapter;
    private List<QueryAlbumResult.ListBean> imgs;
    /**
     * Album size limit; addPic asks the picker for mMaxPic - mCurrentPic images, so with 6 stored
     * photos it allows 3 more.
     */
    private static final int mMaxPic =9;
    /**
     * Photo count from the last album query: the list size on status 200, reset to 0 on status
     * 204.
     */
    private int  mCurrentPic = 0;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_right)
    ImageView mRightImg;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    @Override
    protected void initData() {
        super.initData();
        mPermissions = new RxPermissions(mActivity);
        // This is the one list object shared with the adapter; queryAlbum clears and refills it in
        // place rather than replacing it.
        imgs = new ArrayList<>();
        adapter = new PicUploadAdapter(this,imgs,this);
        mAlbumPresenter = new AlbumPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_upload_layout;
    }
    @Override
    protected void initView() {
        mTvTitleName.setText(R.string.my_album);
        // The album reply comes back through the queryAlbum callback below, which fills the grid.
        mAlbumPresenter.queryAlbum(AccountUtils.getUerId());
        rightTv.setTextColor(getResources().getColor(R.color.light_black));
        GridLayoutManager manager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(manager);
        float defaultMarginDp = 10.0F;
        // Ten-dp white gaps between grid cells, converted to pixels for the current screen
        // density.
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(DensityUtils.dp2px(this,defaultMarginDp), getResources().getColor(R.color.white));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 设置窗口的透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE3) {
            if (requestCode == REQUEST_IMAGE3 && resultCode == RESULT_OK) {
                // Get the result list of select image paths
                strings = data.getStringArrayListExtra("select_result");
                // An empty selection starts no upload.
                if (strings.size() > 0) {
                    upload(strings);
                }
            }
        }
    }
    /**
     * Same flow as upload, but each content Uri is first resolved to an absolute file path; an
     * empty list returns before any uploader is created.
     */
    private void updateToAli(List<Uri> uris){
        if (uris.size() <= 0) return;
        List<UpdateAlbumBean.ObjBean.UserPhotoBean> userList  = new ArrayList<>();
        List<String> pathList = new ArrayList<>();
        if (uris.size()>0){
            for (Uri uri : uris) {
                pathList.add(PhotoUtils.getImageAbsolutePath(mContext,uri));
            }
            PhotoUploadUtils upLoadUtils = new PhotoUploadUtils();
            upLoadUtils.uploadFiles("Album/",pathList);
            //上传完以后的回调
            upLoadUtils.setSuccessCallBack(new UpLoadSuccessCallBack() {
                @Override
                public void onSuccessCallBack() {
                    List<String> ossPath = new ArrayList<>();
                    ossPath.addAll(upLoadUtils.getSuccessPath());
                    Log.i("ossPath",ossPath.toString());
                    for (int i = 0; i < ossPath.size(); i++) {
                        String fileName = FileUtils.getFileName(ossPath.get(i));
                        UpdateAlbumBean.ObjBean.UserPhotoBean userPhotoBean = new UpdateAlbumBean.ObjBean.UserPhotoBean(fileName,ossPath.get(i));
                      userList.add(userPhotoBean);
                    }
                    //储存完再开始去做保存操作
                    mAlbumPresenter.updateAlbum(AccountUtils.getUerId(), userList);
                }
            });
        }
    }
    /**
     * Uploads the local paths under the "Album/" prefix, then, on the success callback, builds one
     * UserPhotoBean per uploaded remote path (its file name plus the full path) and sends them to
     * updateAlbum in a single call.
     */
    private void upload(List<String> uris){
        List<UpdateAlbumBean.ObjBean.UserPhotoBean> userList  = new ArrayList<>();
        PhotoUploadUtils upLoadUtils = new PhotoUploadUtils();
        upLoadUtils.uploadFiles("Album/",uris);
        //上传完以后的回调
        upLoadUtils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                List<String> ossPath = new ArrayList<>();
                // Copies the uploader's success paths into a new list, so the loop works on what
                // was reported at callback time.
                ossPath.addAll(upLoadUtils.getSuccessPath());
                Log.i("ossPath",ossPath.toString());
                for (int i = 0; i < ossPath.size(); i++) {
                    String fileName = FileUtils.getFileName(ossPath.get(i));
                    UpdateAlbumBean.ObjBean.UserPhotoBean userPhotoBean = new UpdateAlbumBean.ObjBean.UserPhotoBean(fileName,ossPath.get(i));
                    userList.add(userPhotoBean);
                }
                //储存完再开始去做保存操作
                mAlbumPresenter.updateAlbum(AccountUtils.getUerId(), userList);
            }
        });
    }

    @Override
    public void queryAlbum(QueryAlbumResult baseResult) {
        // Status codes arrive as strings: "200" carries the album list and "204" means the album
        // is empty; any other status leaves the grid and the count unchanged.
        switch (baseResult.getStatus()) {
            case "200":
                imgs.clear();
                imgs.addAll(baseResult.getList());
                adapter.setData(imgs);
                mCurrentPic = baseResult.getList().size();
                break;
            case "204":
                imgs.clear();
                adapter.setData(imgs);
                mCurrentPic = 0;
                break;
                default:
                    break;
        }

    }

    @Override
    public void updateAlbum(StatusBean bean) {
        // Only a "200" status shows the toast and reloads the album; any other status does nothing
        // here.
        if (StringUtils.equals(bean.getStatus(), "200")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_pic_upload_success));
            mAlbumPresenter.queryAlbum(AccountUtils.getUerId());
        }

    }

    @Override
    public void deleteAlbum(StatusBean baseBean) {
        // A successful delete is only logged, then the album is reloaded so positions in imgs
        // match the grid again.
        if (StringUtils.equals(baseBean.getStatus(), "200")) {
            LogUtils.dTag(TAG, APP.getContext().getString(R.string.str_pda_pic_del_success));
            mAlbumPresenter.queryAlbum(AccountUtils.getUerId());
        }
    }

    /** 相册基本权限管理 **/
    /**
     * 判断是否有基本权限
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String aAuthBaseArr : authBaseArr) {
            if (pm.checkPermission(aAuthBaseArr, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    private void initNavi() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // 申请基本权限(6.0以上版本)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasBasePhoneAuth()) {
                this.requestPermissions(authBaseArr, authBaseRequestCode);
            }
        }
    }

    @Override
    public void addPic() {
        //上传图片
        initNavi();
        MultiImageSelector selector = MultiImageSelector.create(this)
                .showCamera(true)
                .count(mMaxPic - this.mCurrentPic)
                .single()
                .multi()
                .origin(strings);
        selector.start(this, REQUEST_IMAGE3);
    }

    /**
     * 删除图片时的回调，返回图片的position
     * @param postion
     */

    @Override
    public void deletePic(int postion) {
        Log.i("position",String.valueOf(postion));
        // The position indexes imgs directly; this holds because the adapter was built on the same
        // list.
        mAlbumPresenter.deleteAlbum(imgs.get(postion).getId());
    }

    @Override
    public void lookPic( int position) {
        // Drops entries with an empty photo URL from a copy of the shared list, so the grid keeps
        // them, and shifts the position past the dropped entries before it.
        List<QueryAlbumResult.ListBean> pics = new ArrayList<>(imgs);
        // Example: with four entries where entry 1 has an empty URL, tapping position 3 removes
        // entry 1 (1 < 3), so index becomes 2, which is where that photo sits in pics.
        int index = position;
        int i = 0;
        Iterator<QueryAlbumResult.ListBean> iterator = pics.iterator();
        while (iterator.hasNext()) {
            QueryAlbumResult.ListBean img = iterator.next();
            if (img.getPhotoUrl().isEmpty()) {
                iterator.remove();
                if (i < position) {
                    index--;
                }
            }
            i++;
        }

        Intent intent = new Intent(this, LookPicActivity.class);
        // ArrayList is Serializable, so the filtered copy goes into the Intent under "picUrl"
        // together with the adjusted position.
        intent.putExtra("picUrl", (Serializable) pics);
        intent.putExtra("position",index);
        startActivity(intent);

    }

}
