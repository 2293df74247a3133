/*
 * Loads the noble levels from the server and shows one tab per level, each backed by a
 * NobleFragment. initView sets the title, hides the page header and sends the request. On status
 * "200" with a non-null obj it calls showLevels; any other reply toasts the server message.
 * showLevels builds parallel title and fragment collections, gives them to a TabPageAdapter on the
 * ViewPager, and then attaches the SlidingTabLayout to that pager.
 */
package com.video.yx.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.mine.fragment.NobleFragment;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.NobleList;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 贵族特权：每个贵族等级一个页签（NobleFragment），显示特权并可开通
 */
public class NobleActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_page_header)
    TextView tvPageHeader;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_tabs;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_noble_title));
        // This screen shows no header text above the tabs, so the view is removed from layout.
        tvPageHeader.setVisibility(View.GONE);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(-1)));
        Observable<NobleList> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getNobleList(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<NobleList>(this) {
            @Override
            public void onSuccess(NobleList result) {
                // Both checks are needed because showLevels reads getObj() without guarding
                // against null.
                if ("200".equals(result.getStatus()) && result.getObj() != null) {
                    showLevels(result);
                } else {
                    // A reply that is not "200", or one whose obj is null, produces no tabs, only
                    // the server message.
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On a network failure the pager stays without an adapter and shows no pages.
                ToastUtils.showShort(msg);
            }
        });
    }

    private void showLevels(NobleList noble) {
        List<Fragment> fragments = new ArrayList<>();
        // Index i is both the tab title position and the fragment position, so tab i shows level
        // i. Example: 3 levels give titles[0..2] and the second tab holds NobleFragment(noble, 1).
        // An empty obj list gives zero tabs.
        String[] titles = new String[noble.getObj().size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = noble.getObj().get(i).getNobleName();
            // Each fragment gets the whole response plus its own index rather than only its single
            // level.
            fragments.add(new NobleFragment(noble, i));
        }
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
