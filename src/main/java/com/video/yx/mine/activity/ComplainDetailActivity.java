/*
 * Shows the appeal texts for a task by reading a serialized list of audit records from the
 * starting intent. It fills a sign panel and a balance panel, and shows a divider between them
 * only when there is more than one record. onCreate sets the layout and title and then must call
 * initData before initView, because initView reads the list that initData stores. The first
 * record's appeal type decides which panel gets which text.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;
import com.video.yx.mine.model.bean.respond.GetMyTaskListResult;

import java.util.List;

/**
 * 功能：查看申诉内容
 */

public class ComplainDetailActivity extends BaseBannerActivity {
    /**
     * Intent extra key; the caller must put a serializable list of audit records under it.
     */
    public static final String COMPLAIN_CONTENT = "COMPLAIN_CONTENT";
    /**
     * Stays null when the extra is absent; initView treats that like an empty list.
     */
    private List<GetMyTaskListResult.HelpActivityMainBean.tbActivityAudits> tbActivityAudits;

    @BindView(R.id.ly_sign)
    LinearLayout ly_sign;
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.ly_banlance)
    LinearLayout ly_banlance;
    @BindView(R.id.tv_banlance)
    TextView tv_banlance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_complain_detail);
        setColumnText(APP.getContext().getString(R.string.str_cda_complaint_detail));
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // Unchecked cast, so only the List type is checked at runtime and the element type is not.
        tbActivityAudits = (List<GetMyTaskListResult.HelpActivityMainBean.tbActivityAudits>) intent.getSerializableExtra(COMPLAIN_CONTENT);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // A missing or empty list hides both panels and the divider, so only the title bar
        // remains.
        if (tbActivityAudits == null || tbActivityAudits.size() == 0) {
            ly_sign.setVisibility(View.GONE);
            ly_banlance.setVisibility(View.GONE);
            viewline.setVisibility(View.GONE);
            return;
        }
        // With one record only one panel is shown: type 1 fills the sign panel and type 2 fills
        // the balance panel; any other type leaves both panels as the layout set them.
        if (tbActivityAudits.size() == 1) {//只有一条申诉内容
            int appealType = tbActivityAudits.get(0).getAppealType();
            viewline.setVisibility(View.GONE);
            switch (appealType) {
                case 1: {
                    ly_sign.setVisibility(View.VISIBLE);
                    ly_banlance.setVisibility(View.GONE);

                    tv_sign.setText(tbActivityAudits.get(0).getAppealConnent());
                    break;
                }
                case 2: {
                    ly_sign.setVisibility(View.GONE);
                    ly_banlance.setVisibility(View.VISIBLE);

                    tv_banlance.setText(tbActivityAudits.get(0).getAppealConnent());
                    break;
                }
            }
        } else {
            // With two or more records both panels show, only the first two records are read, and
            // the first record's type decides the order. Example: [type 2 "A", "B"] puts "A" in
            // balance and "B" in sign; any other first type leaves the texts unset.
            viewline.setVisibility(View.VISIBLE);
            int appealType = tbActivityAudits.get(0).getAppealType();
            switch (appealType) {
                case 1: {
                    ly_sign.setVisibility(View.VISIBLE);
                    ly_banlance.setVisibility(View.VISIBLE);

                    tv_sign.setText(tbActivityAudits.get(0).getAppealConnent());
                    tv_banlance.setText(tbActivityAudits.get(1).getAppealConnent());
                    break;
                }
                case 2: {
                    ly_sign.setVisibility(View.VISIBLE);
                    ly_banlance.setVisibility(View.VISIBLE);

                    tv_sign.setText(tbActivityAudits.get(1).getAppealConnent());
                    tv_banlance.setText(tbActivityAudits.get(0).getAppealConnent());
                    break;
                }
            }
        }
    }
}
