/*
 * Hosts three child fragments in a ViewPager and keeps the page titles, the playback of the first
 * two pages and the host's bottom bar in step with the selected page. initView builds the pages
 * and the adapter, and the listener from initListener reacts to each page change. The host calls
 * doubleClick, setqiehuan and setjixu when its bottom tab is tapped again, left or entered again.
 * currentPage is the state all of these read; it changes only when a page is selected.
 */
package com.video.yx.video.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.LoginUtils;
import com.video.yx.video.activity.VideoSearchActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 首页的视频页（MainActivity 第 1 个标签）：推荐（全屏）、关注、附近三页，顶部可搜索、可拍摄/开播。
 * 每次换页通过 ChangeBackround 告诉 MainActivity 当前页（0 为全屏推荐页，底栏透明）。
 */
public class VideoFragment extends BaseFragment {

    /** 当前页变化时通知宿主（底栏样式） */
    public interface ChangeBackround {
        void onSelectListener(int position);
    }

    /**
     * Page indexes; they must match the order in which initView adds the fragments, because the
     * adapter returns fragments.get(position).
     */
    public static final int PAGE_FIRE = 0;
    public static final int PAGE_ATTENTION = 1;
    public static final int PAGE_NEAR = 2;

    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.tv_video_fire)
    TextView tvVideoFire;
    @BindView(R.id.tv_video_attention)
    TextView tvVideoAttention;
    @BindView(R.id.tv_video_near)
    TextView tvVideoNear;
    @BindView(R.id.iv_video_search)
    ImageView ivVideoSearch;
    @BindView(R.id.iv_video_add)
    ImageView ivVideoAdd;

    /**
     * May stay null; onPageSelected checks it before calling.
     */
    private ChangeBackround changeBackround;
    /**
     * Pages in position order; instantiateItem replaces each entry with the instance the
     * FragmentManager actually uses.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * These three fields point at the live page instances and are re-pointed in instantiateItem,
     * so calls such as setqiehuan reach the fragment actually on screen.
     */
    private FireVideoFragment fireVideoFragment;
    private AttentionFragment attentionFragment;
    private NearFragment nearFragment;
    /**
     * Starts at PAGE_FIRE; initView opens the pager on this page, so if the view is built again on
     * the same instance the last selected page comes back.
     */
    private int currentPage = PAGE_FIRE;

    public void setBackround(ChangeBackround changeBackround) {
        this.changeBackround = changeBackround;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        fireVideoFragment = FireVideoFragment.newInstance();
        attentionFragment = AttentionFragment.newInstance();
        nearFragment = NearFragment.newInstance();
        // Cleared first so that running initView again does not leave six entries for three pages.
        fragments.clear();
        fragments.add(fireVideoFragment);
        fragments.add(attentionFragment);
        fragments.add(nearFragment);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none of them
        // is destroyed while switching.
        vpVideo.setOffscreenPageLimit(2);
        // The child FragmentManager ties the pages' lifecycles to this fragment.
        vpVideo.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore the FragmentManager can return an existing fragment found by tag
                // instead of calling getItem, so the list and the typed fields are re-pointed at
                // what it returns; otherwise they would still hold the new instances that were
                // never attached.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                if (fragment instanceof FireVideoFragment) {
                    fireVideoFragment = (FireVideoFragment) fragment;
                } else if (fragment instanceof AttentionFragment) {
                    attentionFragment = (AttentionFragment) fragment;
                } else if (fragment instanceof NearFragment) {
                    nearFragment = (NearFragment) fragment;
                }
                return fragment;
            }
        });
        // showTab is called directly because the title colours would otherwise change only on a
        // later page change.
        vpVideo.setCurrentItem(currentPage);
        showTab(currentPage);
    }

    @Override
    protected void initListener() {
        vpVideo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Saved before anything else so that doubleClick and setjixu see the new page.
                currentPage = position;
                showTab(position);
                // 离开推荐页暂停播放，回到推荐页继续；离开关注页停止其播放
                if (position == PAGE_FIRE) {
                    fireVideoFragment.setjixu();
                } else {
                    fireVideoFragment.setqiehuan();
                }
                // Skipped while the attention page has no view yet, since there is nothing to
                // stop.
                if (position != PAGE_ATTENTION && attentionFragment.getView() != null) {
                    attentionFragment.setStopVideo();
                }
                if (changeBackround != null) {
                    changeBackround.onSelectListener(position);
                }
            }
        });
    }

    /**
     * Highlights one title: white and fake bold for the selected page, the color_BECBD5 colour and
     * normal weight for the others; for example position 1 makes only the attention title white
     * and bold. invalidate forces a redraw because changing the Paint directly does not cause one.
     */
    private void showTab(int position) {
        int light = getResources().getColor(R.color.white);
        int dim = getResources().getColor(R.color.color_BECBD5);
        tvVideoFire.setTextColor(position == PAGE_FIRE ? light : dim);
        tvVideoAttention.setTextColor(position == PAGE_ATTENTION ? light : dim);
        tvVideoNear.setTextColor(position == PAGE_NEAR ? light : dim);
        tvVideoFire.getPaint().setFakeBoldText(position == PAGE_FIRE);
        tvVideoAttention.getPaint().setFakeBoldText(position == PAGE_ATTENTION);
        tvVideoNear.getPaint().setFakeBoldText(position == PAGE_NEAR);
        tvVideoFire.invalidate();
        tvVideoAttention.invalidate();
        tvVideoNear.invalidate();
    }

    /**
     * Title taps only move the pager; the title highlight and the playback changes follow from
     * onPageSelected.
     */
    @OnClick({R.id.tv_video_fire, R.id.tv_video_attention, R.id.tv_video_near, R.id.iv_video_search, R.id.iv_video_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_video_fire:
                vpVideo.setCurrentItem(PAGE_FIRE);
                break;
            case R.id.tv_video_attention:
                vpVideo.setCurrentItem(PAGE_ATTENTION);
                break;
            case R.id.tv_video_near:
                vpVideo.setCurrentItem(PAGE_NEAR);
                break;
            case R.id.iv_video_search:
                startActivity(new Intent(getActivity(), VideoSearchActivity.class));
                break;
            case R.id.iv_video_add:
                // 拍摄、开播、录屏直播的选择框
                if (AccountUtils.getUerId().equals("")) {
                    LoginUtils.showLogin(getActivity());
                } else if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showDialog();
                }
                break;
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** 双击底栏“视频”：推荐页回到顶部并刷新，关注页重新加载 */
    public void doubleClick() {
        // vpVideo is null before binding and after unbind, so a double tap at those times is
        // ignored.
        if (vpVideo == null) {
            return;
        }
        if (currentPage == PAGE_FIRE) {
            // Only these two pages react; on the near page a double tap does nothing.
            fireVideoFragment.refreshFragment();
        } else if (currentPage == PAGE_ATTENTION) {
            attentionFragment.refreshData();
        }
    }

    /** 切到别的底栏标签：暂停推荐页，停止关注页的播放 */
    public void setqiehuan() {
        // Null checks let the host call this before initView has created the pages.
        if (fireVideoFragment != null) {
            fireVideoFragment.setqiehuan();
        }
        if (attentionFragment != null && attentionFragment.getView() != null) {
            attentionFragment.setStopVideo();
        }
    }

    /** 回到视频标签：当前是推荐页时继续播放 */
    public void setjixu() {
        // Resumes only when the recommend page is current, so coming back to the video tab on
        // another page leaves playback paused.
        if (fireVideoFragment != null && currentPage == PAGE_FIRE) {
            fireVideoFragment.setjixu();
        }
    }
}
