/*
 * Base screen with a fixed toolbar layout. It sets activity_base_toolbar, wires the back button
 * and the right-hand text, and lets subclasses inflate their own layout into the content frame
 * through setBaseContextView, which also binds ButterKnife. The title and right-side setters work
 * only after onCreate, since the views are looked up there.
 */
package com.video.yx.base;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.video.yx.R;
import com.video.yx.util.KeyboardUtils;

public abstract class BaseBannerActivity extends BottomBaseActivity {
    private TextView tvTitle;
    private TextView tvRight;
    public ImageView img;

    private ViewOnClickRightInterface viewOnClickRightInterface;

    public void setViewOnClickRightInterface(ViewOnClickRightInterface viewOnClickRightInterface) {
        this.viewOnClickRightInterface = viewOnClickRightInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses add their screen through setBaseContextView; calling setContentView would
        // replace this toolbar layout and the views found below.
        setContentView(R.layout.activity_base_toolbar);
        initBaseView();
        initImmersionBar();
    }


    private void initImmersionBar() {
        View view = findViewById(R.id.toolbar);
        if (view == null) return;
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.toolbar), true)
                .statusBarDarkFont(true)
                .init();
    }

    private void initBaseView() {
        tvTitle = findViewById(R.id.base_column_name_tv);
        tvRight = findViewById(R.id.base_column_name_two_tv);
        img = findViewById(R.id.toobar_img);
        findViewById(R.id.base_column_back_imgv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //软键盘显示时先隐藏
                if (KeyboardUtils.isSoftInputVisible(BaseBannerActivity.this)) {
                    KeyboardUtils.hideSoftInput(BaseBannerActivity.this);
                }
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the right text does nothing.
                if (viewOnClickRightInterface != null) {
                    viewOnClickRightInterface.onClickRightView();
                }
            }
        });
    }

    public void setColumnText(String text) {
        tvTitle.setText(text);
    }

    //设置右边 TextView 的文字
    public void setRightText(String txt) {
        // Each setter shows only its own view; setting the text leaves the icon as it was.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(txt);
    }

    //设置右边 ImageView 的iCon
    public void setRightIcon(int id) {
        img.setVisibility(View.VISIBLE);
        img.setImageResource(id);
    }

    public void setColumnText(@StringRes int titleId) {
        setColumnText(getString(titleId));
    }

    /**
     * 给主容器添加视图
     */
    public void setBaseContextView(int resId) {
        FrameLayout bannerContent = findViewById(R.id.banner_Base_activity_content_layout);
        // Inflating with a null parent drops the root's XML layout params, so the view is added
        // with match_parent params instead; each call adds another child to the frame.
        View view = getLayoutInflater().inflate(resId, null);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        bannerContent.addView(view, params);

        // Binding runs after the view is added so ButterKnife can find the subclass's annotated
        // views in it.
        ButterKnife.bind(this);
    }

    public interface ViewOnClickRightInterface {
        void onClickRightView();
    }

}
