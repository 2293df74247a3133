/*
 * Lets the user pick background music. initView reads record_time, installs a static selection
 * callback on MusicFragment and posts the "music" dictionary query. When categories arrive, each
 * one becomes a MusicFragment page in the ViewPager, with matching tabs. Done asks the current
 * page's fragment to finish, and its choice comes back through musicSelectListener, which sets the
 * result. mRecordTime and the listener are static and shared with MusicFragment, and onDestroy
 * clears the listener.
 */
package com.video.yx.video.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.http.ApiService;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.video.bean.Classify;
import com.video.yx.video.fragment.MusicFragment;
import com.video.yx.video.music.music.MusicFileBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 选背景音乐：按音乐分类分页（每页一个 MusicFragment），选好后点“完成”，
 * 以 music_path、music_name、music_start（毫秒）返回。拍摄时长由 intent 的 record_time（毫秒）给出。
 */
public class MusicActivity extends BaseActivity {

    /** 拍摄时长（毫秒），音乐列表按它截取试听 */
    public static int mRecordTime = 15000;
    /** 音乐分类的字典类型 */
    public static final String MUSIC_TYPE_QUERY = "music";

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tl_music)
    TabLayout tlMusic;
    @BindView(R.id.vp_music)
    ViewPager vpMusic;

    /**
     * Index-aligned with fragments; page titles are read from it by position.
     */
    private final List<Classify.SysDictBean> types = new ArrayList<>();
    /**
     * Kept in step with the shown pages by instantiateItem, so done reaches the live fragment.
     */
    private final List<MusicFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(getString(R.string.str_ma_title));
        // Falls back to the current static value, 15000 at first, when the intent lacks
        // record_time. Being static, it keeps the last caller's value for later opens.
        mRecordTime = getIntent().getIntExtra("record_time", mRecordTime);
        // The lambda captures this activity and only sets the result; it does not finish the page.
        MusicFragment.musicSelectListener = (MusicFileBean music, int startTime) -> {
            Intent data = new Intent();
            data.putExtra("music_path", music.getPath());
            data.putExtra("music_name", music.getTitle());
            // startTime is the offset chosen in the fragment, passed through unchanged in
            // milliseconds.
            data.putExtra("music_start", startTime);
            setResult(RESULT_OK, data);
        };
        getMusicType();
    }

    @Override
    protected void initListener() {
    }

    private void getMusicType() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", MUSIC_TYPE_QUERY);
        // The body is the request map wrapped by RequestUtil and serialized to JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<Classify> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).getVideoClassify(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<Classify>() {
            @Override
            public void onSuccess(Classify classify) {
                // A null response or null dictionary leaves the pager empty, as does a failure,
                // since onFailure does nothing.
                if (classify != null && classify.getSysDict() != null) {
                    types.clear();
                    types.addAll(classify.getSysDict());
                    showTypes();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private void showTypes() {
        // Cleared first, so a later response does not duplicate pages.
        fragments.clear();
        for (Classify.SysDictBean type : types) {
            fragments.add(new MusicFragment(type));
        }
        // FragmentStatePagerAdapter may destroy the fragments of off-screen pages and recreate
        // them later.
        vpMusic.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types.get(position).getLabel();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // 旋转等重建后，页面是系统恢复的 MusicFragment：“完成”要找的是它
                MusicFragment fragment = (MusicFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        // Tabs take their titles from getPageTitle, which is each category's label.
        tlMusic.setupWithViewPager(vpMusic);
    }

    @OnClick({R.id.ivBack, R.id.tv_music_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_music_done:
                // 当前页选中的音乐经 musicSelectListener 返回，MusicFragment 随后关闭本页
                if (fragments.size() > vpMusic.getCurrentItem()) {
                    fragments.get(vpMusic.getCurrentItem()).onFinish();
                } else {
                    // Reached when no categories have loaded: with size 0 and current item 0, the
                    // check fails and the page closes without a result.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared because the static field would otherwise keep this destroyed activity reachable
        // through the lambda.
        MusicFragment.musicSelectListener = null;
    }
}
