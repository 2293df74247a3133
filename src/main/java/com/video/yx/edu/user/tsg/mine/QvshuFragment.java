/*
 * Shows a child's kindergarten, grade and name taken from the fragment arguments. A tap on either
 * of two buttons opens LendingServicesActivity with those details copied into a BabyList.ObjBean.
 * initView must run before any click, because the click handler reads the bean it stores.
 */
package com.video.yx.edu.user.tsg.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.user.tsg.activity.LendingServicesActivity;
import com.video.yx.edu.user.tsg.mode.BabyList;
import com.video.yx.edu.user.tsg.mode.QvList;

public class QvshuFragment extends BaseFragment {
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.banji)
    TextView banji;
    @BindView(R.id.name)
    TextView name;
    private QvList.ObjBean bean;

    @Override
    protected void initView() {
        // The arguments must hold a QvList.ObjBean under the key "mode"; if the bundle or the
        // entry is missing, initView stops with an exception.
        bean = (QvList.ObjBean) getArguments().getSerializable("mode");
        school.setText(bean.getKindergartenName());
        banji.setText(bean.getGrade());
        name.setText(bean.getName());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.qvkaitong,R.id.tv_fq_openJy})
    public void onClickView(View view){
        switch (view.getId()){
            // Both ids fall into one branch, so either button starts the same screen. Only babyId,
            // grade, kindergarten name and name are carried over.
            case R.id.qvkaitong:
            case R.id.tv_fq_openJy:
                BabyList.ObjBean beanData=new BabyList.ObjBean();
                beanData.setBabyId(bean.getBabyId());
                beanData.setGrade(bean.getGrade());
                beanData.setKindergartenName(bean.getKindergartenName());
                beanData.setName(bean.getName());
                Intent intent=new Intent(getActivity(),LendingServicesActivity.class);
                intent.putExtra("babyInfo",beanData);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_qvshu;
    }
}
