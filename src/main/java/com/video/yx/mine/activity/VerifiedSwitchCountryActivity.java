/*
 * Lists country or region names from a string-array resource. When one is tapped, it returns that
 * name and the code at the same index of a parallel array to the caller, with result code 100,
 * then closes. Back closes without setting a result.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 选择证件所属国家或地区：返回名称（"name"）与代码（"code"），结果码 100
 */
public class VerifiedSwitchCountryActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_country)
    ListView lvCountry;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verified_switch_country;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_country_title));
        final String[] names = APP.getContext().getResources().getStringArray(R.array.mine_country_names);
        // Must match names in length and order: codes[position] pairs by index, so a shorter array
        // throws and a reordered one returns the wrong code.
        final String[] codes = APP.getContext().getResources().getStringArray(R.array.mine_country_codes);
        lvCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvCountry.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("name", names[position]);
            data.putExtra("code", codes[position]);
            // The result code is 100, not RESULT_OK, so the caller has to compare against 100.
            setResult(100, data);
            finish();
        });
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
