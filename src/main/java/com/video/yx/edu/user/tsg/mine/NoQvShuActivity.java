/*
 * Screen for the case named in its header comment. The back image closes it. tianjia opens
 * BabyDetailActivity and then closes this screen, so pressing back there does not return here. The
 * views are filled by NoQvShuActivity_ViewBinding.
 */
package com.video.yx.edu.user.tsg.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/*
 *功能描述:没有取书码
 */
public class NoQvShuActivity extends BaseActivity {
    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tianjia)
    TextView tianjia;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_noqvshuma;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        ivApBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到添加宝贝信息页面
                Intent intent = new Intent(NoQvShuActivity.this, BabyDetailActivity.class);
                startActivity(intent);
                // Finishing here removes this screen from the back stack once the detail page is
                // open.
                finish();
            }
        });
    }
}
