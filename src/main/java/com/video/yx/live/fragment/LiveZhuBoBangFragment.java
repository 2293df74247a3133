/*
 * Hosts a ViewPager of ranking lists, one ItemZhuBoBangFragment per title, with three radio
 * buttons acting as tabs. A button click moves the pager. Selecting a page checks the matching
 * button, records currentposion and pushes that page's ObjBean to the registered ZhuBoBangInfo
 * listener. Child pages also report their own ObjBean, which is forwarded only when it comes from
 * the selected page. setZhuBoBangInfo does nothing until initView has built the adapter.
 */
package com.video.yx.live.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.live.mode.BangDanZBList;
import com.video.yx.mine.adapter.TabPageAdapter;

import java.util.ArrayList;

//排行榜
public class LiveZhuBoBangFragment extends BaseFragment {
    @BindView(R.id.bang_pager)
    ViewPager viewPager;
    @BindView(R.id.yqrph_one)
    RadioButton yqrphOne;
    @BindView(R.id.yqrph_two)
    RadioButton yqrphTwo;
    @BindView(R.id.yqrph_three)
    RadioButton yqrphThree;
    private TabPageAdapter adapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private ZhuBoBangInfo zhuBoBangInfo;
    private static LiveZhuBoBangFragment intstance;
    /**
     * Index of the selected page, 0 to 2. It starts at 0, so reports from the first page are
     * forwarded before any swipe.
     */
    private int currentposion = 0;

    public void setZhuBoBangInfoListener(ZhuBoBangInfo zhuBoBangInfo) {
        this.zhuBoBangInfo = zhuBoBangInfo;
    }
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_live_bang;
    }

    @Override
    protected void initView() {
        mTitles = APP.getContext().getResources().getStringArray(R.array.str_array_bang_time);
        // Without this clear, a second run of initView would append a second set of pages to the
        // list.
        mFragments.clear();
        // Counting from 1 gives type strings "1", "2", "3" and so on, so a page's type minus 1
        // equals its pager index.
        for (int i = 1; i <= mTitles.length; i++) {
            ItemZhuBoBangFragment itemZhuBoBangFragment = new ItemZhuBoBangFragment();
            itemZhuBoBangFragment.setItemZhuBoBangInfo(new ItemZhuBoBangFragment.ItemZhuBoBangInfo() {
                @Override
                public void setItemZhuBoBangInfo(BangDanZBList.ObjBean objBean, String s) {
                    // For example, a child with type "2" maps to index 1, and its bean is
                    // forwarded only while currentposion is 1. An empty type is rejected before
                    // parseInt is reached.
                    if (zhuBoBangInfo!=null&&!s.equals("")&& currentposion==(Integer.parseInt(s) - 1)){
                        zhuBoBangInfo.setZhuBoBangInfo(objBean);
                    }
                }
            });
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");

            itemZhuBoBangFragment.setArguments(bundle);
            mFragments.add(itemZhuBoBangFragment);
        }
        yqrphOne.setText(mTitles[0]);
        yqrphTwo.setText(mTitles[1]);
        yqrphThree.setText(mTitles[2]);

        adapter = new TabPageAdapter(getChildFragmentManager());
        adapter.setTitles(mTitles);
        adapter.setFragments(mFragments);

        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one attached, so switching among the
        // three tabs doesn't rebuild their fragments or lose their beans.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the buttons in step with swipes; a position above 2 leaves their checked
                // state unchanged.
                switch (position) {
                    case 0:
                        yqrphOne.setChecked(true);
                        yqrphTwo.setChecked(false);
                        yqrphThree.setChecked(false);
                        break;
                    case 1:
                        yqrphOne.setChecked(false);
                        yqrphTwo.setChecked(true);
                        yqrphThree.setChecked(false);

                        break;
                    case 2:
                        yqrphOne.setChecked(false);
                        yqrphTwo.setChecked(false);
                        yqrphThree.setChecked(true);
                        break;
                }
                currentposion = position;
                // The cast holds because every entry in mFragments is an ItemZhuBoBangFragment.
                if (zhuBoBangInfo!=null){
                    zhuBoBangInfo.setZhuBoBangInfo(((ItemZhuBoBangFragment)adapter.getItem(position)).getobjBean());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * Sends the selected page's current bean first and then asks that page to refresh, so the
     * listener gets the data held before the reload. Both steps are skipped while the adapter or
     * the listener is null.
     */
    public void setZhuBoBangInfo() {
        if (zhuBoBangInfo!=null&&adapter!=null) {
            zhuBoBangInfo.setZhuBoBangInfo(((ItemZhuBoBangFragment)adapter.getItem(currentposion)).getobjBean());
            ((ItemZhuBoBangFragment)adapter.getItem(currentposion)).refreshList();
        }
    }
    @Override
    protected void initListener() {

    }

    /**
     * Maps each button to a page index. setCurrentItem then fires onPageSelected, which syncs the
     * buttons and notifies the listener; if that page is already showing, no callback fires.
     */
    @OnClick({R.id.yqrph_one, R.id.yqrph_two, R.id.yqrph_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yqrph_one:
                viewPager.setCurrentItem(0);
                break;
            case R.id.yqrph_two:
                viewPager.setCurrentItem(1);


                break;
            case R.id.yqrph_three:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Receives the ObjBean of the selected ranking page, from both page changes and the child
     * pages' own reports.
     */
    public interface ZhuBoBangInfo {
        void setZhuBoBangInfo(BangDanZBList.ObjBean objBean);
    }

}
