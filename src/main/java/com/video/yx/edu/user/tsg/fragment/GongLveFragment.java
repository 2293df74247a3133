/*
 * Shows one guide entry, an image and its text, taken from the serializable gl_data argument when
 * the view is set up; it sends no requests and registers no listeners.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.user.tsg.mode.GongLveDetailBean;
import com.video.yx.util.GlideUtil;

public class GongLveFragment extends BaseFragment {
    @BindView(R.id.iv_aegL_img)
    ImageView ivAegLImg;
    @BindView(R.id.tv_iegL_content)
    TextView tvIegLContent;
    Unbinder unbinder;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_gong_lve;
    }

    @Override
    protected void initView() {
        // Any failure while reading the arguments, such as a missing bundle or an object of
        // another type, is caught below and leaves the views blank.
        try {
            GongLveDetailBean.ObjBean ob = (GongLveDetailBean.ObjBean) getArguments().getSerializable("gl_data");
            if (ob == null) return;
            String imgUrl = "";
            if (!TextUtils.isEmpty(ob.getPictureUrl())) {
                // Absolute http or https URLs are used as given. Any other value is treated as a
                // file name under a fixed base plus the practice id, so a.jpg with practice id 7
                // becomes base + 7/a.jpg. An empty name leaves imgUrl empty.
                imgUrl = (ob.getPictureUrl().startsWith("http://") || ob.getPictureUrl().startsWith("https://")) ? ob.getPictureUrl() : "http://img.example/practice/" + ob.getPracticeId() + "/" + ob.getPictureUrl();
            }
            GlideUtil.setImgUrl(getActivity(), imgUrl, ivAegLImg);
            tvIegLContent.setText(ob.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
