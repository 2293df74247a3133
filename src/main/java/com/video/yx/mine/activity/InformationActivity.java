/*
 * Displays one announcement passed in the "information" extra: its title, its author with the
 * formatted creation time, and its body text.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.model.bean.NewInformationBean;
import com.video.yx.util.DataUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 公告详情：标题、发布人、时间、内容（"information" 传入的公告）
 */
public class InformationActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_information_title)
    TextView tvInformationTitle;
    @BindView(R.id.tv_information_author)
    TextView tvInformationAuthor;
    @BindView(R.id.tv_information_content)
    TextView tvInformationContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_information_title));
        NewInformationBean.ObjBean bean = (NewInformationBean.ObjBean) getIntent().getSerializableExtra("information");
        // Without the extra only the screen title is set; the three announcement fields keep their
        // layout text.
        if (bean != null) {
            tvInformationTitle.setText(bean.getTitle());
            // Author and time share one line, separated by two spaces; the time comes from
            // DataUtils.getTime applied to createDate.
            tvInformationAuthor.setText(bean.getAuthor() + "  " + DataUtils.getTime(bean.getCreateDate()));
            tvInformationContent.setText(bean.getContent());
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
