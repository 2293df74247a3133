/*
 * Collects an international identity verification: a name, a document number and two photos, shown
 * in a two-column grid through VerifiedEnAdapter. Photos are added from the gallery in
 * onActivityResult and removed through adapter callbacks, all in the shared photos list, which is
 * pushed back to the adapter after each change. On commit the inputs are checked and passed to
 * PersonalInfoPresenterImpl. Its indenfitication callback shows the server message and, on status
 * 200, hands the submitted data to the host VerifiedInternationActivity. setErrorInfo refills a
 * rejected submission, whether it is called before or after the view exists.
 */
package com.video.yx.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.bean.UserAuthenticationInfo;
import com.video.yx.mine.activity.VerifiedInternationActivity;
import com.video.yx.mine.adapter.VerifiedEnAdapter;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.PersonalInfoPresenterImpl;
import com.video.yx.mine.view.iview.IindentificationView;
import com.video.yx.shops.bean.PicturesInfoBean;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.EditClearText;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 国际认证（非中国大陆证件）：姓名、证件号、证件正反面两张照片；照片上传后提交
 */
public class VerifiedInternationalFragment extends BaseFragment implements IindentificationView, VerifiedEnAdapter.OnClickCallback {

    /**
     * Request code for the gallery pick; onActivityResult ignores any other code.
     */
    private static final int PHOTO_REQUEST_CODE = 21;

    @BindView(R.id.et_name)
    EditClearText etName;
    @BindView(R.id.et_card_number)
    EditClearText etCardNumber;
    @BindView(R.id.rv_en_photos)
    RecyclerView rvEnPhotos;

    private static VerifiedInternationalFragment instance = null;
    private final List<PicturesInfoBean> photos = new ArrayList<>();
    private VerifiedEnAdapter adapter;
    /** 审核未通过时上次提交的资料，页面建好后填回 */
    private UserAuthenticationInfo.ObjBean errorInfo;
    /** 提交时的两张照片，回调时使用 */
    private String submittedFaceUrl;
    private String submittedBackUrl;

    /** One shared instance until onDestroy, as VerifiedNormalFragment. */
    public static synchronized VerifiedInternationalFragment newInstance() {
        if (instance == null) {
            instance = new VerifiedInternationalFragment();
        }
        return instance;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_verified_international;
    }

    @Override
    protected void initView() {
        adapter = new VerifiedEnAdapter(getActivity(), photos, this, 2);
        rvEnPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvEnPhotos.setAdapter(adapter);
        // Applies info saved by an earlier setErrorInfo call that arrived before the views were
        // bound.
        if (errorInfo != null) {
            setErrorInfo(errorInfo);
        }
    }

    /** 认证被驳回：把上次提交的姓名、证件号和两张照片填回，改后可再提交 */
    public void setErrorInfo(UserAuthenticationInfo.ObjBean info) {
        errorInfo = info;
        // Before the view is bound, the info is only stored; initView calls back here to fill the
        // fields.
        if (info == null || etName == null) {
            return;
        }
        etName.setText(info.getName());
        etCardNumber.setText(info.getIdNumber());
        photos.clear();
        // The face photo comes first, then the back; null or empty URLs are skipped, so one
        // missing URL leaves a single photo and commit will ask for a second.
        for (String url : new String[]{info.getIdNumberPhotoFaceUrl(), info.getIdNumberPhotoBackUrl()}) {
            if (url != null && !url.isEmpty()) {
                PicturesInfoBean bean = new PicturesInfoBean();
                bean.setImgUrl(url);
                photos.add(bean);
            }
        }
        adapter.setData(photos);
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        String name = etName.getText().toString().trim();
        String number = etCardNumber.getText().toString().trim();
        // Checks run in order and show only the first problem: an empty name, then an empty
        // number, then fewer than two photos.
        if (name.isEmpty()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.name_hint));
        } else if (number.isEmpty()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_eea_input_right_person_code));
        } else if (photos.size() < 2) {
            ToastUtils.showShort(APP.getContext().getString(R.string.mine_verified_en_photos));
        } else {
            // Kept because the callback reads them after the request, when photos may have
            // changed.
            submittedFaceUrl = photos.get(0).getImgUrl();
            submittedBackUrl = photos.get(1).getImgUrl();
            new PersonalInfoPresenterImpl(this).Indentification(name, number, submittedFaceUrl, submittedBackUrl);
        }
    }

    @Override
    public void indenfitication(StatusBean statusBean) {
        ToastUtils.showShort(statusBean.getMsg());
        // The activity is updated only on success and only when the host is a
        // VerifiedInternationActivity; isEn is set to 1 for this form.
        if ("200".equals(statusBean.getStatus()) && mActivity instanceof VerifiedInternationActivity) {
            UserAuthenticationInfo.ObjBean info = new UserAuthenticationInfo.ObjBean();
            info.setName(etName.getText().toString().trim());
            info.setIdNumber(etCardNumber.getText().toString().trim());
            info.setIdNumberPhotoFaceUrl(submittedFaceUrl);
            info.setIdNumberPhotoBackUrl(submittedBackUrl);
            info.setIsEn("1");
            ((VerifiedInternationActivity) mActivity).updateDataEn(info);
        }
    }

    @Override
    public void dpdblbtAddPic() {
        // No picker opens once two photos are present, so this path never adds a third.
        if (photos.size() < 2) {
            PhotoUtils.openLocalImage(this, PHOTO_REQUEST_CODE);
        }
    }

    @Override
    public void dpdblbtDeletePic(int position) {
        // position comes from the adapter; the list is changed in place and handed back with
        // setData.
        photos.remove(position);
        adapter.setData(photos);
    }

    @Override
    public void dpdblbtLookPic(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result adds nothing.
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            PicturesInfoBean bean = new PicturesInfoBean();
            // The local path; PersonalInfoPresenterImpl uploads both pictures before submitting.
            bean.setImgUrl(PhotoUtils.getImageAbsolutePath(getActivity(), data.getData()));
            photos.add(bean);
            adapter.setData(photos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
