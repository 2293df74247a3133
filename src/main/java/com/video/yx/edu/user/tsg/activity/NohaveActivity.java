/*
 * Shows a fixed screen whose only action, tapping the view bound as img, closes the activity; the
 * tap handler is set in initView, while initListener adds nothing.
 */
package com.video.yx.edu.user.tsg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;

public class NohaveActivity extends BaseActivity {
    @BindView(R.id.img)
    TextView img;

    @Override
    protected void initView() {
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NohaveActivity.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nohave;
    }

    @Override
    protected void initListener() {

    }
}
