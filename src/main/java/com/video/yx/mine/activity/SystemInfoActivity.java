/*
 * Shows one system message, taking it as a serialized SystemMsg.ListBean from the launching intent
 * and filling in its formatted creation time and content.
 */
package com.video.yx.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.util.DataUtils;

import de.hdodenhof.circleimageview.CircleImageView;

//消息详情
public class SystemInfoActivity extends BaseBannerActivity {

    /**
     * Extra key under which callers must put the ListBean before starting this screen.
     */
    public static String SYSTEM_MSG = "systemMsg";
    SystemMsg.ListBean listBean;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_content)
    TextView tvContext;
    /**
     * The time view's id comes from another module's R class, so that layout id must exist in the
     * inflated layout.
     */
    @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_system_info);
        setColumnText(APP.getContext().getString(R.string.str_spa_msg_detail));
        // getSerializableExtra returns null without the extra, and the next line then throws.
        listBean = (SystemMsg.ListBean) getIntent().getSerializableExtra(SYSTEM_MSG);
        tvTime.setText(DataUtils.getTime(listBean.getCreateTime()));
        tvContext.setText(listBean.getContent());
    }
}
