/*
 * Lets the user pick the app language from two fixed entries, Chinese ("zh") and English ("en"),
 * and restarts the app in that language on save. initData builds the list and marks the current
 * language, initView hands the same list to the adapter, and initListener needs mAdapter to exist
 * already. A tap only updates the selection flags and the language field; saving writes the code
 * through AccountUtils and relaunches MainActivity in a fresh task.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.ChangeLanguageAdapter;
import com.video.yx.mine.model.ChangeLanguageBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.LanguageUtil;

import java.util.ArrayList;
import java.util.Locale;

public class SwitchLanguageActivity extends BaseActivity {
    @BindView(R.id.change_lan_recycler)
    RecyclerView changeLanRecycler;
    /**
     * Shared by reference with the adapter, so selection changes made here show after
     * notifyDataSetChanged.
     */
    private ArrayList<ChangeLanguageBean> languageList = new ArrayList<>();
    private ChangeLanguageAdapter mAdapter;
    /**
     * Language code currently chosen on screen; it starts as the saved or device language and is
     * what save persists.
     */
    private String language;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_language;
    }

    @Override
    protected void initData() {
        ChangeLanguageBean changeLanguageBean = new ChangeLanguageBean();
        changeLanguageBean.setLanguageName(APP.getContext().getString(R.string.ayd_change_lan_jtzw));
        changeLanguageBean.setSelect(false);
        changeLanguageBean.setLanguage("zh");
        ChangeLanguageBean changeLanguageBean2 = new ChangeLanguageBean();
        changeLanguageBean2.setLanguageName(APP.getContext().getString(R.string.ayd_change_lan_en));
        changeLanguageBean2.setSelect(false);
        changeLanguageBean2.setLanguage("en");
        languageList.add(changeLanguageBean);
        languageList.add(changeLanguageBean2);
        // Nothing saved falls back to the device language; for a device set to "fr" no entry
        // matches, so both stay unselected and language is "fr".
        String language = AccountUtils.getLanguage();
        if (TextUtils.isEmpty(language)) {
            this.language = Locale.getDefault().getLanguage();
        } else this.language = language;

        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getLanguage().equals(this.language)) {
                languageList.get(i).setSelect(true);
            } else {
                languageList.get(i).setSelect(false);
            }
        }
    }

    @Override
    protected void initView() {
        mAdapter = new ChangeLanguageAdapter(this, languageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        changeLanRecycler.setLayoutManager(layoutManager);
        changeLanRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnViewClickListener(new ChangeLanguageAdapter.OnViewClickListener() {
            @Override
            public void itemClick(View view, int position) {
                // Exactly one entry ends up selected, the tapped one, and the whole list is
                // redrawn.
                SwitchLanguageActivity.this.language = languageList.get(position).getLanguage();
                for (int i = 0; i < languageList.size(); i++) {
                    if (i == position) {
                        languageList.get(i).setSelect(true);
                    } else {
                        languageList.get(i).setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_adb_back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_adb_back:
                finish();
                break;
            case R.id.save:
                // Saving an unchanged choice just closes the screen; with "en" saved and English
                // tapped, no restart happens.
                if (AccountUtils.getLanguage().equals(language)) {
                    finish();
                } else changeLanguage(language);
                break;
        }
    }

    private void changeLanguage(String language) {
        // Below API 24 the locale is applied to the app context right away; from API 24 on, this
        // method only stores the code.
        if (Build.VERSION.SDK_INT < 24) {
            LanguageUtil.changeAppLanguage(APP.getContext(), language);
        }
        AccountUtils.putLanguage(language);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the old task, so no screen from
        // before the change stays open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }
}
