/*
 * Shows one group document entry: the uploader name and time from extras, and a list built from
 * three comma-separated extras matched by index. Each row shows the file name, or its URL when
 * there are fewer names than URLs, plus a formatted size when that size entry parses as a long.
 * Tapping a row opens the URL at that index with ACTION_VIEW.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.util.SizeUtils;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条群文档里的文件：上传人、时间、总大小，逐个列出文件名（"filePath"、"fileName"、"size" 以逗号分隔且一一对应），
 * 点一个文件用系统应用打开
 */
public class UserWendangListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_wendang_list;
    }

    @Override
    protected void initView() {
        // The number of URLs sets the row count; names and sizes are read only where they have an
        // entry at the same index, so shorter lists cannot overrun.
        final String[] urls = split(getIntent().getStringExtra("filePath"));
        String[] names = split(getIntent().getStringExtra("fileName"));
        String[] sizes = split(getIntent().getStringExtra("size"));
        ((TextView) findViewById(R.id.tv_uw_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_uw_time)).setText(getIntent().getStringExtra("time"));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            // Example: filePath "a,b" with fileName "x" gives the rows "x" and "b".
            String name = i < names.length ? names[i] : urls[i];
            String size = "";
            if (i < sizes.length) {
                try {
                    // Two spaces separate the name from the size; a size that is not an integer is
                    // caught below, and the row then shows only the name.
                    size = "  " + SizeUtils.FormetFileSize(Long.parseLong(sizes[i]));
                } catch (NumberFormatException ignored) {
                    // 大小不是整数时不显示
                }
            }
            rows.add(name + size);
        }
        ListView listView = (ListView) findViewById(R.id.lv_uw_files);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // position matches the urls index because rows was built in order, one row per
                // URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position])));
            } catch (Exception e) {
                // startActivity throws when no installed app handles the Uri; the user gets a
                // toast instead of a crash.
                ToastUtils.showShort(getString(R.string.str_uw_no_app));
            }
        });
    }

    private static String[] split(String s) {
        // "".split(",") would give one empty element; checking first returns an empty array, so no
        // blank row appears.
        return TextUtils.isEmpty(s) ? new String[0] : s.split(",");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_uw_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
