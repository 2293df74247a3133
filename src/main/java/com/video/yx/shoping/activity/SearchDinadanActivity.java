/*
 * Collects an order search keyword and hands it to SearchOrderActivity under the "keyword" extra;
 * this screen stays open underneath, so the user can come back and search again.
 */
package com.video.yx.shoping.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.activity.SearchOrderActivity;
import com.video.yx.util.ToastUtils;

/**
 * 搜索订单：输入商品名或店铺名，去订单搜索结果页（"keyword"）
 */
public class SearchDinadanActivity extends BaseActivity {

    private EditText etKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_dingdan;
    }

    @Override
    protected void initView() {
        etKeyword = (EditText) findViewById(R.id.et_search_dingdan);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_search_dingdan_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search_dingdan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces counts as empty and shows a
                // prompt toast instead of starting the search.
                String keyword = etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_search_content));
                    return;
                }
                // The keyword passed on is the trimmed text, so "  shoes " is sent as "shoes".
                Intent intent = new Intent(SearchDinadanActivity.this, SearchOrderActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }
        });
    }
}
