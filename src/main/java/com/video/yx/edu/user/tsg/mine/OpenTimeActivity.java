/*
 * Loads opening-hours data and pages through it, one page per returned entry. initView attaches a
 * page listener and then starts the request. On a response with status 200, onSuccess builds one
 * OpenFragment per KaiTime.ObjBean, hands the shared fragments list to a
 * FragmentStatePagerAdapter, and draws a row of dot indicators. Later page changes update
 * currentPos and redraw the dots. A request failure only shows its message as a toast.
 */
package com.video.yx.edu.user.tsg.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.mode.KaiTime;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OpenTimeActivity extends BaseActivity {
    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.news_main_pager)
    ViewPager newsMainPager;
    @BindView(R.id.dian)
    LinearLayout dian;
    /**
     * This is the same list the adapter reads, so its size also sets the page count and the number
     * of dots.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Updated on every page selection and used as the starting page after the data loads. On a
     * first load it is still 0.
     */
    private int currentPos = 0;
    private List<KaiTime.ObjBean> mlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activty_open_time;
    }

    @Override
    protected void initView() {
        // The listener is registered before the request starts, so selections made once the
        // adapter is set are always tracked.
        newsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                initdots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getSearchData();
    }

    @Override
    protected void initListener() {
        ivApBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initdots(int position) {
        List<Object> list = new ArrayList<>();
        list.clear();
        // The dots are rebuilt from scratch on each call, one per fragment. Before the data
        // arrives, fragments is empty and no dots are drawn.
        dian.removeAllViews();
        LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object carrying a 10 px left margin is given to every dot except the first,
        // so the row starts flush. With 3 pages and position 1, the result is unselected,
        // selected, unselected, with the second and third dots indented.
        mlp.setMargins(10, 0, 0, 0);
        for (int i = 0; i < fragments.size(); i++) {
            ImageView imageView = new ImageView(this);
            Drawable drawable;
            if (i == position) {
                drawable = getResources().getDrawable(R.mipmap.title_true);
            } else {
                drawable = getResources().getDrawable(R.mipmap.title_flase);
            }
            if (i != 0) {
                imageView.setLayoutParams(mlp);
            }
            imageView.setImageDrawable(drawable);
            list.add(imageView);
            dian.addView(imageView);
        }
    }

    private void getSearchData() {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getOpeningHours(RequestUtil.getHeaders());
        Log.e("cc", RequestUtil.getHeaders().toString());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                KaiTime openTime = new Gson().fromJson(s, KaiTime.class);
                // Any status other than 200 builds no pages and shows no message.
                if (openTime.getStatus() == 200) {
                    mlist.addAll(openTime.getObj());
                    for (int i = 0; i < mlist.size(); i++) {
                        OpenFragment of = new OpenFragment();
                        Bundle bundle = new Bundle();
                        // The bean must implement Serializable, or this cast throws. OpenFragment
                        // reads it back under "mode".
                        bundle.putSerializable("mode", (Serializable) mlist.get(i));
                        of.setArguments(bundle);
                        fragments.add(of);
                    }
                    // The adapter is set only after every fragment has been added, so getCount
                    // sees the full list.
                    newsMainPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
                    initdots(currentPos);
                    newsMainPager.setCurrentItem(currentPos);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Only the message is shown; the pager stays empty and no retry is made.
                ToastUtils.showShort(errorMsg);

            }
        });
    }


    /**
     * Serves the prebuilt fragments by index, and its count equals the list size.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance that was created in onSuccess for this position, rather
            // than a new one.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

}
