/*
 * Shows a pager with one fragment for each entry of the list passed in the launching intent, along
 * with a borrowing ranking fetched from the server. initView builds the pages, picking the
 * fragment class from each entry's state string, and draws one indicator dot per page. An event of
 * type 21000 sets the matching entry's state to "1", and upData rebuilds every page while keeping
 * the current position. initView also starts the ranking request through initHead. On success, up
 * to three entries fill the header podium and up to three of the rest fill the rows numbered 4 to
 * 6.
 */
package com.video.yx.edu.user.tsg.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.mode.PHBInfo;
import com.video.yx.edu.user.tsg.mode.QvList;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QvShuActivity extends BaseActivity {
    /**
     * Ranking entries after the first three. getPHBData fills and trims this list, then
     * setBottomData shows it.
     */
    private List<PHBInfo.ObjBean> mList;
    /**
     * The first entries of the ranking, at most three, shown by setHeadViewData.
     */
    private List<PHBInfo.ObjBean> topList;
    @BindView(R.id.ll_aqv_bottomOne)
    LinearLayout llAqvBottomOne;
    @BindView(R.id.tv_aqv_num)
    TextView tvAqvNum;
    @BindView(R.id.cv_aqv_useImg)
    CircleImageView cvAqvUseImg;
    @BindView(R.id.cv_aqv_useName)
    TextView cvAqvUseName;
    @BindView(R.id.tv_aqv_totalNum)
    TextView tvAqvTotalNum;
    @BindView(R.id.ll_aqv_bottomTwo)
    LinearLayout llAqvBottomTwo;
    @BindView(R.id.tv_aqv_numTwo)
    TextView tvAqvNumTwo;
    @BindView(R.id.cv_aqv_useImgTwo)
    CircleImageView cvAqvUseImgTwo;
    @BindView(R.id.cv_aqv_useNameTwo)
    TextView cvAqvUseNameTwo;
    @BindView(R.id.tv_aqv_totalNumTwo)
    TextView tvAqvTotalNumTwo;
    @BindView(R.id.ll_aqv_bottomThree)
    LinearLayout llAqvBottomThree;
    @BindView(R.id.tv_aqv_numThree)
    TextView tvAqvNumThree;
    @BindView(R.id.cv_aqv_useImgThree)
    CircleImageView cvAqvUseImgThree;
    @BindView(R.id.cv_aqv_useNameThree)
    TextView cvAqvUseNameThree;
    @BindView(R.id.tv_aqv_totalNumThree)
    TextView tvAqvTotalNumThree;
    @BindView(R.id.news_main_pager)
    ViewPager newsMainPager;
    @BindView(R.id.dian)
    LinearLayout dian;
    private String[] titles = {"", ""};
    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;


    /**
     * Pages currently in the pager, in the same order as the mlist entries that have a recognised
     * state. initdots also uses this list for its dot count. The adapter keeps this same list
     * object, so clearing it changes what that adapter reports.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;


    /**
     * Entries shown as pages, replaced in initView by the intent's "list" extra. It is separate
     * from mList, which holds ranking data.
     */
    private List<QvList.ObjBean> mlist = new ArrayList<>();
    /**
     * Index of the selected page. It is updated on every page change, and upData reuses it so a
     * rebuild keeps the user on the same page.
     */
    private int currentPos = 0;
    /**
     * Only events of type 21000 are handled. The first entry whose babyId equals the event's user
     * id gets state "1", and the pages are rebuilt, so that entry's page becomes a
     * QvshuKaiFragment. If no entry matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        if (event.getType() == 21000) {
            String userid = event.getUserid();
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getBabyId().equals(userid)) {
                    mlist.get(i).setState("1");
                    upData();
                    // Returning after the first match means a later entry with the same babyId
                    // keeps its old state.
                    return;
                }
            }
        }

    }

    /**
     * Rebuilds all pages from mlist as it now stands. For example, states "0", "2", "1" give
     * QvshuFragment, QvshuTimeFragment and QvshuKaiFragment at pages 0, 1 and 2. An entry with any
     * other state gets no page, so the page indices after it shift down by one.
     */
    private void upData() {
        newsMainPager.removeAllViews();
        fragments.clear();
        for (int i = 0; i < mlist.size(); i++) {
            // Each branch passes the whole entry to its fragment as a Serializable argument under
            // the key "mode".
            if (mlist.get(i).getState().equals("0")) {
                QvshuFragment phBfragment = new QvshuFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mode", mlist.get(i));
                phBfragment.setArguments(bundle);
                fragments.add(phBfragment);
            } else if ("1".equals(mlist.get(i).getState())) {
                QvshuKaiFragment qvshuKaiFragment = new QvshuKaiFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mode", mlist.get(i));
                qvshuKaiFragment.setArguments(bundle);
                fragments.add(qvshuKaiFragment);
            } else if ("2".equals(mlist.get(i).getState())) {
                QvshuTimeFragment qvshuTimeFragment = new QvshuTimeFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mode", mlist.get(i));
                qvshuTimeFragment.setArguments(bundle);
                fragments.add(qvshuTimeFragment);
            }
        }

        // A new adapter is set instead of notifying the old one, so every page is recreated from
        // the rebuilt list.
        newsMainPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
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
        // currentPos still holds the page selected before the rebuild, so both the dots and the
        // pager return to it.
        initdots(currentPos);
        newsMainPager.setCurrentItem(currentPos);
    }

    @Override
    protected void initView() {
        // Expects the "list" extra to be a serializable List of QvList.ObjBean.
        mlist = (List<QvList.ObjBean>) getIntent().getSerializableExtra("list");
        // Uses the same state-to-fragment mapping as upData, applied once to the list just
        // received.
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).getState().equals("0")) {
                QvshuFragment phBfragment = new QvshuFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mode", mlist.get(i));
                phBfragment.setArguments(bundle);
                fragments.add(phBfragment);
            } else if ("1".equals(mlist.get(i).getState())) {
                QvshuKaiFragment qvshuKaiFragment = new QvshuKaiFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mode", mlist.get(i));
                qvshuKaiFragment.setArguments(bundle);
                fragments.add(qvshuKaiFragment);
            } else if ("2".equals(mlist.get(i).getState())) {
                QvshuTimeFragment qvshuTimeFragment = new QvshuTimeFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mode", mlist.get(i));
                qvshuTimeFragment.setArguments(bundle);
                fragments.add(qvshuTimeFragment);
            }
        }

        // This adapter shares the fragments list that upData later clears and refills before
        // setting its own adapter.
        newsMainPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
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
        // A freshly set adapter starts on page 0, so the first dot is highlighted to match.
        initdots(0);
        // Starts the ranking request; its result arrives later through the observer in getPHBData.
        initHead();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qvshu;
    }

    @Override
    protected void initListener() {
        ivApBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "more" link opens the full ranking screen. setBottomData makes it visible only when
        // at least three entries remain after the top three, which means at least six ranking
        // entries in total.
        tvAqvLookBdMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QvShuActivity.this, JieYuePaiHangBangActivity.class));
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field of this activity to its view.
        ButterKnife.bind(this);

    }

    /**
     * Pager adapter over a fragment list owned by the caller. It keeps the list by reference, so
     * getCount always reports the list's current size.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {

            return list.get(i);
        }

        @Override
        public int getCount() {

            return list.size();
        }
    }

    /**
     * Redraws the indicator from scratch with one dot per entry in fragments. The dot at
     * selectPosition uses title_true and the rest use title_flase. For example, three pages with
     * selectPosition 1 give dots off, on, off.
     */
    public void initdots(int selectPosition) {
        List<ImageView> dotViewList = new ArrayList<>();
        dotViewList.clear();
        // Old dots are removed first, so repeated calls on page changes do not pile up dots.
        dian.removeAllViews();
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Left gap of 10; setMargins takes raw pixels, not dp.
        margin.setMargins(10, 0, 0, 0);
        for (int i = 0; i < fragments.size(); i++) {
            ImageView dot_image = new ImageView(this);
            Drawable myDrawable;
            if (i == selectPosition) {
                myDrawable = getResources().getDrawable(R.mipmap.title_true);
            } else {
                myDrawable = getResources().getDrawable(R.mipmap.title_flase);
            }
            // The first dot has no left margin so the row starts flush; each later dot gets the
            // gap.
            if (i != 0) {
                dot_image.setLayoutParams(margin);
            }
            dot_image.setImageDrawable(myDrawable);
            dotViewList.add(dot_image);
            dian.addView(dot_image);
        }
    }

    //头像
    @BindView(R.id.civ_aqv_one)
    CircleImageView civAqvOne;
    @BindView(R.id.tv_aqv_oneName)
    TextView tvAqvOneName;
    @BindView(R.id.tv_aqv_totalSeeOne)
    TextView tvAqvTotalSeeOne;

    @BindView(R.id.civ_aqv_two)
    CircleImageView civAqvTwo;
    @BindView(R.id.tv_aqv_twoName)
    TextView tvAqvTwoName;
    @BindView(R.id.tv_aqv_totalSeeTwo)
    TextView tvAqvTotalSeeTwo;
    @BindView(R.id.civ_aqv_three)
    CircleImageView civAqvThree;
    @BindView(R.id.tv_aqv_threeName)
    TextView tvAqvThreeName;
    @BindView(R.id.tv_aqv_totalSeethree)
    TextView tvAqvTotalSeethree;

    /**
     * Link to the full ranking, hidden unless three or more entries remain after the top three.
     */
    @BindView(R.id.tv_aqv_lookBdMore)
    TextView tvAqvLookBdMore;
    /**
     * Title row above the lower ranking rows, hidden when nothing remains after the top three.
     */
    @BindView(R.id.rl_aq_nameAndNum)
    RelativeLayout rlAqNameAndNum;


    /**
     * Both ranking lists are created before the request, so the success handler always has lists
     * to clear and fill.
     */
    private void initHead() {
        mList = new ArrayList<>();
        topList = new ArrayList<>();
        getPHBData();

    }

    //获取借阅排行榜数据
    private void getPHBData() {
        // Builds the ranking request against Constant.newbaseUrl, using the headers from
        // RequestUtil.
        Observable<String> borrowRankList = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getBorrowRankList(RequestUtil.getHeaders());
        HttpManager.get().subscriber(borrowRankList, new SimpleObserver<String>() {
            @Override
            public void onFailure(int code, String msg) {
                // A failure only shows the message; the header and rows keep whatever they showed
                // before.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(String message) {
                Log.e("QvShu", "借阅排行榜" + message);
                try {
                    // Any exception thrown inside this block is caught and only printed.
                    PHBInfo phbInfo = new Gson().fromJson(message, PHBInfo.class);
                    // Only status 200 refreshes the lists and views; any other status leaves them
                    // as they were.
                    if (phbInfo.getStatus() == 200) {
                        mList.clear();
                        topList.clear();
                        if (phbInfo.getObj() != null) {
                            mList.addAll(phbInfo.getObj());
                        }
                        // the first three entries go to the header, the rest to the list below
                        if (mList.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                topList.add(mList.get(i));
                            }
                            // Removing index 0 three times drops the original first three entries.
                            // For example, entries A to E give topList A, B, C and mList D, E, and
                            // setBottomData then shows two rows.
                            mList.remove(0);
                            mList.remove(0);
                            mList.remove(0);
                        } else {
                            // Three or fewer entries all go to the header and mList ends empty,
                            // which setBottomData turns into hidden rows.
                            topList.addAll(mList);
                            mList.clear();
                        }
                        setHeadViewData(topList);
                        setBottomData(mList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Fills podium slots one to three from topList in order. A size of 0 matches no case and
     * leaves every slot as it was. getPHBData never passes more than three entries.
     */
    private void setHeadViewData(List<PHBInfo.ObjBean> topList) {
        if (topList == null)
            return;
        int size = topList.size();
        switch (size) {
            case 1:
                PHBInfo.ObjBean objBean = topList.get(0);
                String headUrl = "";
                if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                    if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                        headUrl = objBean.getHeadUrl();
                    } else {
                        headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, headUrl, civAqvOne);
                tvAqvOneName.setText(objBean.getBabyName());
                // The count is shown as the number followed by a fixed unit suffix.
                tvAqvTotalSeeOne.setText(objBean.getNum() + "本");
                break;
            // With two entries, only slots one and two are filled, and slot three keeps its
            // earlier content.
            case 2:
                objBean = topList.get(0);
                headUrl = "";
                if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                    if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                        headUrl = objBean.getHeadUrl();
                    } else {
                        headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, headUrl, civAqvOne);
                tvAqvOneName.setText(objBean.getBabyName());
                tvAqvTotalSeeOne.setText(objBean.getNum() + "本");

                objBean = topList.get(1);
                headUrl = "";
                if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                    if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                        headUrl = objBean.getHeadUrl();
                    } else {
                        headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, headUrl, civAqvTwo);
                tvAqvTwoName.setText(objBean.getBabyName());
                tvAqvTotalSeeTwo.setText(objBean.getNum() + "本");
                break;
            // With three entries, all three slots are filled in rank order.
            case 3:
                objBean = topList.get(0);
                headUrl = "";
                if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                    if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                        headUrl = objBean.getHeadUrl();
                    } else {
                        headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, headUrl, civAqvOne);
                tvAqvOneName.setText(objBean.getBabyName());
                tvAqvTotalSeeOne.setText(objBean.getNum() + "本");

                objBean = topList.get(1);
                headUrl = "";
                if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                    if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                        headUrl = objBean.getHeadUrl();
                    } else {
                        headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, headUrl, civAqvTwo);
                tvAqvTwoName.setText(objBean.getBabyName());
                tvAqvTotalSeeTwo.setText(objBean.getNum() + "本");

                objBean = topList.get(2);
                headUrl = "";
                if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                    if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                        headUrl = objBean.getHeadUrl();
                    } else {
                        headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, headUrl, civAqvThree);
                tvAqvThreeName.setText(objBean.getBabyName());
                tvAqvTotalSeethree.setText(objBean.getNum() + "本");
                break;
        }

    }

    /**
     * Shows at most three rows for the entries after the top three. More than three entries still
     * show only three rows, with the "more" link leading to the rest.
     */
    private void setBottomData(List<PHBInfo.ObjBean> list) {
        if (list == null)
            return;
        int size = list.size();
        if (size == 0) {//显示无数据的布局
            // With nothing below the podium, the title row, all three rows and the link are hidden
            // together.
            rlAqNameAndNum.setVisibility(View.GONE);
            llAqvBottomOne.setVisibility(View.GONE);
            llAqvBottomTwo.setVisibility(View.GONE);
            llAqvBottomThree.setVisibility(View.GONE);
            tvAqvLookBdMore.setVisibility(View.GONE);
        } else {
            PHBInfo.ObjBean objBean;
            String headUrl;
            rlAqNameAndNum.setVisibility(View.VISIBLE);
            switch (size) {
                case 1:
                    tvAqvLookBdMore.setVisibility(View.GONE);
                    llAqvBottomOne.setVisibility(View.VISIBLE);
                    llAqvBottomTwo.setVisibility(View.GONE);
                    llAqvBottomThree.setVisibility(View.GONE);
                    // Rank labels are fixed text, because after getPHBData trims the top three,
                    // index 0 here is always the fourth entry overall.
                    tvAqvNum.setText("4");
                    objBean = list.get(0);
                    headUrl = "";
                    if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                        if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                            headUrl = objBean.getHeadUrl();
                        } else {
                            headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                        }
                    }
                    GlideUtil.setImgUrl(this, headUrl, cvAqvUseImg);
                    cvAqvUseName.setText(objBean.getBabyName());
                    tvAqvTotalNum.setText(objBean.getNum() + "本");
                    break;
                case 2:
                    // With two rows to show, the third row and the link are hidden.
                    tvAqvLookBdMore.setVisibility(View.GONE);
                    llAqvBottomOne.setVisibility(View.VISIBLE);
                    llAqvBottomTwo.setVisibility(View.VISIBLE);
                    llAqvBottomThree.setVisibility(View.GONE);
                    tvAqvNum.setText("4");
                    tvAqvNumTwo.setText("5");
                    objBean = list.get(0);
                    headUrl = "";
                    if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                        if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                            headUrl = objBean.getHeadUrl();
                        } else {
                            headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                        }
                    }
                    GlideUtil.setImgUrl(this, headUrl, cvAqvUseImg);
                    cvAqvUseName.setText(objBean.getBabyName());
                    tvAqvTotalNum.setText(objBean.getNum() + "本");

                    objBean = list.get(1);
                    headUrl = "";
                    if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                        if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                            headUrl = objBean.getHeadUrl();
                        } else {
                            headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                        }
                    }
                    GlideUtil.setImgUrl(this, headUrl, cvAqvUseImgTwo);
                    cvAqvUseNameTwo.setText(objBean.getBabyName());
                    tvAqvTotalNumTwo.setText(objBean.getNum() + "本");
                    break;
                // The default case covers three or more entries. Entries past index 2 are not
                // shown here and are reached only through the link.
                default:
                    tvAqvLookBdMore.setVisibility(View.VISIBLE);
                    llAqvBottomOne.setVisibility(View.VISIBLE);
                    llAqvBottomTwo.setVisibility(View.VISIBLE);
                    llAqvBottomThree.setVisibility(View.VISIBLE);
                    tvAqvNum.setText("4");
                    tvAqvNumTwo.setText("5");
                    tvAqvNumThree.setText("6");
                    objBean = list.get(0);
                    headUrl = "";
                    if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                        if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                            headUrl = objBean.getHeadUrl();
                        } else {
                            headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                        }
                    }
                    GlideUtil.setImgUrl(this, headUrl, cvAqvUseImg);
                    cvAqvUseName.setText(objBean.getBabyName());
                    tvAqvTotalNum.setText(objBean.getNum() + "本");

                    objBean = list.get(1);
                    headUrl = "";
                    if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                        if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                            headUrl = objBean.getHeadUrl();
                        } else {
                            headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                        }
                    }
                    GlideUtil.setImgUrl(this, headUrl, cvAqvUseImgTwo);
                    cvAqvUseNameTwo.setText(objBean.getBabyName());
                    tvAqvTotalNumTwo.setText(objBean.getNum() + "本");

                    objBean = list.get(2);
                    headUrl = "";
                    if (!TextUtils.isEmpty(objBean.getHeadUrl())) {
                        if (objBean.getHeadUrl().startsWith("http://") || objBean.getHeadUrl().startsWith("https://")) {
                            headUrl = objBean.getHeadUrl();
                        } else {
                            headUrl = "http://img.example/head/" + objBean.getHeadUrl();
                        }
                    }
                    GlideUtil.setImgUrl(this, headUrl, cvAqvUseImgThree);
                    cvAqvUseNameThree.setText(objBean.getBabyName());
                    tvAqvTotalNumThree.setText(objBean.getNum() + "本");
                    break;
            }

        }
    }
}
