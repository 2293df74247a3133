/*
 * Keeps a most-recent-first list of up to ten search words in shared preferences and runs goods
 * searches for the city passed in the "city" extra. Typing a word and tapping a saved one both go
 * through search(), which first moves the word to the top of the history and saves it, then asks
 * GoodsListLoader for page 1. When results arrive, the history list and its clear button are
 * hidden and the result list is shown, with an empty-state view if nothing matched.
 */
package com.video.yx.shoping.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.shoping.adapter.SearchHistoryResultAdapter;
import com.video.yx.shoping.fragment.GoodsListLoader;
import com.video.yx.shoping.mode.NewProductInfo;
import com.video.yx.util.SPUtils;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索商品：最近搜过的词（最多 10 个，点一个再搜），搜索结果按城市（"city"）
 */
public class SearchHistoryActivity extends BaseActivity {

    private static final String SP = "shop_search";
    private static final String KEY = "history";
    /**
     * Cap on stored words; once a new word pushes the list past it, the oldest words fall off the
     * end.
     */
    private static final int MAX = 10;

    private final List<String> history = new ArrayList<>();
    private final List<NewProductInfo> goods = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    private SearchHistoryResultAdapter resultAdapter;
    private EditText etSearch;
    private ListView lvHistory;
    private RecyclerView rvResult;
    private String city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_history;
    }

    @Override
    protected void initView() {
        city = getIntent().getStringExtra("city");
        etSearch = (EditText) findViewById(R.id.et_shop_search);
        lvHistory = (ListView) findViewById(R.id.lv_shop_history);
        rvResult = (RecyclerView) findViewById(R.id.rv_shop_result);
        // History is stored as one string with the words joined by newlines; an empty or missing
        // value leaves the list empty rather than adding one blank word.
        String saved = SPUtils.getInstance(SP).getString(KEY);
        if (!TextUtils.isEmpty(saved)) history.addAll(Arrays.asList(saved.split("\n")));
        // The adapter wraps the same list object, so edits to history appear after
        // notifyDataSetChanged.
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, history);
        lvHistory.setAdapter(historyAdapter);
        lvHistory.setOnItemClickListener((parent, view, position, id) -> {
            etSearch.setText(history.get(position));
            search(history.get(position));
        });
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchHistoryResultAdapter(this, goods);
        rvResult.setAdapter(resultAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_shop_search_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_shop_search).setOnClickListener(v -> {
            String keyword = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_search_content));
                return;
            }
            search(keyword);
        });
        findViewById(R.id.tv_shop_history_clear).setOnClickListener(v -> {
            history.clear();
            // Clearing writes an empty string, which the loading step in initView treats as no
            // history.
            SPUtils.getInstance(SP).put(KEY, "");
            historyAdapter.notifyDataSetChanged();
        });
    }

    private void search(String keyword) {
        // Removing and then inserting at 0 keeps each word once: searching "tea" with history
        // [milk, tea] gives [tea, milk].
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX) history.remove(history.size() - 1);
        SPUtils.getInstance(SP).put(KEY, TextUtils.join("\n", history));
        historyAdapter.notifyDataSetChanged();
        GoodsListLoader.search(keyword, city, 1, list -> {
            goods.clear();
            goods.addAll(list);
            resultAdapter.notifyDataSetChanged();
            lvHistory.setVisibility(View.GONE);
            findViewById(R.id.tv_shop_history_clear).setVisibility(View.GONE);
            rvResult.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_shop_search_empty).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
