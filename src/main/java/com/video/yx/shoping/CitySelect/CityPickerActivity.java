/*
 * Shows the city names from a string array in a list. A tap returns the chosen name under the
 * "city" extra with result code 100 and closes the screen. The back icon closes without setting a
 * result.
 */
package com.video.yx.shoping.CitySelect;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/**
 * 选择城市：点一个城市以结果 100 返回，"city" 为城市名
 */
public class CityPickerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initView() {
        // Final, so the click lambda can index the same array that the adapter shows.
        final String[] cities = getResources().getStringArray(R.array.shop_city_list);
        ListView listView = (ListView) findViewById(R.id.lv_city);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("city", cities[position]);
            // 100 is a custom code, so callers must check for 100 rather than RESULT_OK.
            setResult(100, intent);
            finish();
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_city_back).setOnClickListener(v -> finish());
    }
}
