/*
 * Search entry screen with a stored history list. On each resume, getHistoryData reloads the
 * history from AccountUtils. If any entries exist, the list and the clear button are shown, and
 * tapping an entry opens SearchResultActivity with that entry as "content". The keyboard's search
 * action stores the typed text and opens the same screen. The clear button empties the adapter and
 * passes an empty string to AccountUtils.putHistoryStr.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.SearchHistoryAdapter;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.KeyboardUtils;

import java.util.ArrayList;

/**
 * 完整的搜索界面
 */
public class MoreSearchActivity extends BaseActivity {

    @BindView(R.id.search_content)
    EditText mContentEt;
    @BindView(R.id.rv_more)
    ListView mListView;
    @BindView(R.id.tv_clear)
    TextView mClearTv;
    private SearchHistoryAdapter adapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after returning from a search that added an entry.
        getHistoryData();
    }

    private void getHistoryData() {
        // The adapter and the item listener are created only in this branch, and the clear view is
        // made visible only here. So on the first load it cannot be tapped before an adapter
        // exists.
        if (AccountUtils.getHistoryList().size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            mClearTv.setVisibility(View.VISIBLE);
            adapter = new SearchHistoryAdapter(this);
            mListView.setAdapter(adapter);
            adapter.setData(AccountUtils.getHistoryList());
            //点击item
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(this, SearchResultActivity.class);
                // Reads the stored list again at click time, so position indexes the current
                // history rather than the adapter's copy.
                String s = (String) AccountUtils.getHistoryList().get(position);
                intent.putExtra("content", s);
                startActivity(intent);
            });
        } else {
            mListView.setVisibility(View.GONE);
            mClearTv.setVisibility(View.GONE);
        }

        // This listener is attached again on every resume, and the newest one replaces the
        // previous one.
        mContentEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed. Returning false for any other action leaves its
            // handling to the editor.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                String content = mContentEt.getText().toString().trim();
                AccountUtils.putHistoryStr(content);
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtra("content", content);
                startActivity(intent);
                return true;
            }
            return false;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_search;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.search_cancel, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.tv_clear:
                adapter.setData(new ArrayList<>());
                AccountUtils.putHistoryStr("");
                break;
            default:
                break;
        }
    }
}
