/*
 * Shows the sign-ups of one activity for review, with one tab per entry in the details result, and
 * lets the publisher cancel the activity. initView reads the activity id from the intent and asks
 * the presenter for details. The presenter answers through queryPublishDetails, which builds one
 * ExamineActorFragment per entry and hands the fragments and their titles to a TabPageAdapter on
 * the ViewPager. The same query runs again when a result for request code 10 comes back OK. The
 * cancel button sends the id to the presenter, and its answer arrives in cancelActive.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.mine.fragment.ExamineActorFragment;
import com.video.yx.mine.model.bean.ExamineActorBean;
import com.video.yx.mine.model.bean.respond.MyPublishActiveDetailsResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.MyPublishActiveImpl;
import com.video.yx.mine.view.iview.IMyPublishActiveDetailsView;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 报名审核（"activity_id"）：活动的每种演员类型一个页签，列出报名的演员，可查看并审核；也可取消活动
 */
public class RegistrationVerificationActivity extends BaseActivity implements IMyPublishActiveDetailsView {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Read once in initView and reused by every query and by the cancel call, so it must be set
     * before any of them run; getStringExtra gives null when the extra is absent.
     */
    private String activityId;
    /**
     * Created in initView with this activity as its view, so its results come back through the
     * IMyPublishActiveDetailsView methods below.
     */
    private MyPublishActiveImpl presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_verification;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_registration_title));
        activityId = getIntent().getStringExtra("activity_id");
        presenter = new MyPublishActiveImpl(this);
        // The tabs stay empty until this result arrives in queryPublishDetails.
        presenter.queryMyPublishActiveDetails(activityId, this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A review made on the actor's page changes the lists, so they are loaded again.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            presenter.queryMyPublishActiveDetails(activityId, this);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_registration_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_registration_cancel:
                presenter.cancelMyPublishActive(activityId);
                break;
        }
    }

    @Override
    public void queryPublishDetails(MyPublishActiveDetailsResult result) {
        // A status other than "200", or a null list, only toasts the server message and leaves any
        // tabs already shown as they were.
        if (!"200".equals(result.getStatus()) || result.getActivityReleaseVoList() == null) {
            ToastUtils.showShort(result.getMsg());
            return;
        }
        List<ExamineActorBean.activityReleaseVoList> types = result.getActivityReleaseVoList();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments share index i, so tab i shows the fragment built from entry i; two
        // entries give two tabs, each titled by its getActorTypeStr value.
        String[] titles = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            titles[i] = types.get(i).getActorTypeStr();
            ExamineActorFragment fragment = new ExamineActorFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(ExamineActorFragment.ExamineActorList, types.get(i));
            bundle.putString(ExamineActorFragment.ExamineActiveID, activityId);
            // Each fragment gets its own entry, the activity id and its tab index in its arguments
            // bundle.
            bundle.putInt(ExamineActorFragment.FragmentPosition, i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Every reload makes a new adapter, so a refresh rebuilds all tabs from the fresh result
        // instead of patching the old ones.
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void cancelActive(StatusBean statusBean) {
        ToastUtils.showShort(statusBean.getMsg());
        // The message is toasted in every case, and only status "200" closes the screen.
        if ("200".equals(statusBean.getStatus())) {
            finish();
        }
    }
}
