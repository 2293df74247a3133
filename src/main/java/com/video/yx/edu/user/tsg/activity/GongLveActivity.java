/*
 * Shows a book's walkthrough as swipeable pages and can read the current page aloud with
 * text-to-speech. initView takes bookId from the intent and calls getGLData. On status 200 with an
 * obj, getGLData passes obj's practiceId to getGLDetailData. That call refills mList and hands it
 * to data_, which builds one GongLveFragment per item. currentPos is shared between the pager
 * listener and the start button, so a tap always speaks the page on screen. onStop cuts off any
 * speech in progress.
 */
package com.video.yx.edu.user.tsg.activity;

import android.os.Bundle;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.fragment.GongLveFragment;
import com.video.yx.edu.user.tsg.mode.GongLvBean;
import com.video.yx.edu.user.tsg.mode.GongLveDetailBean;
import com.video.yx.edu.user.tsg.view.MyTTS;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 教育-攻略
 */
public class GongLveActivity extends BaseActivity {
    /**
     * Walkthrough items shown as pages. getGLDetailData clears and refills it. The start button
     * and the page counter read from it, so it must be created in initView before any request
     * returns.
     */
    private List<GongLveDetailBean.ObjBean> mList;

    private String bookId;
    private int page = 1;

    /**
     * Index of the page on screen, set by onPageSelected. The start button checks it against
     * mList.size(), so no tap can speak while the list is empty.
     */
    private int currentPos = 0;
    /**
     * Params map passed to every speak call. initListener adds the "utteranceId" entry, which is
     * the TextToSpeech engine key for an utterance id.
     */
    private HashMap ttsOptions = new HashMap();

    private MyTTS myTTS;

    private TabPageAdapter tabAdapter;
    private List<Fragment> fragments;

    @BindView(R.id.vp_aegL_viewPager)
    ViewPager newsMainPager;
    @BindView(R.id.ll_aegL_layoutEmpty)
    LinearLayout llAegLLayoutEmpty;
    @BindView(R.id.tv_aegL_page)
    TextView tvAegLPage;
    @BindView(R.id.iv_aegL_start)
    ImageView ivAegLStart;
    @BindView(R.id.tv_aegL_title)
    TextView tvAegLTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_gong_lve;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        // Can be null if the caller set no "bookId" extra; it is sent to the request unchanged.
        bookId = getIntent().getStringExtra("bookId");
        String bookTitle = getIntent().getStringExtra("bookTitle");
        // The title is only replaced when the extra is non-empty, so otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(bookTitle)) {
            tvAegLTitle.setText(bookTitle);
        }

        getGLData(bookId, page);

        // MyTTS gets this activity's handler, so messages sent on it arrive in onHandleMsg.
        myTTS = MyTTS.getInstance(APP.getContext(), getHandler());
    }

    @Override
    protected void initListener() {
        ttsOptions.put("utteranceId", "utterance");
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // Codes 101 and 102 both clear the play icon's selected state. Any other code gets only
        // the base class handling.
        switch (msg.what) {
            case 101:
            case 102:
                ivAegLStart.setSelected(false);
                break;
        }
    }

    @OnClick({R.id.iv_aegL_back, R.id.iv_aegL_start})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_aegL_back:
                finish();
                break;
            case R.id.iv_aegL_start:
                // Toggle: while the engine is speaking, a tap stops it and clears the icon.
                // Otherwise speech starts only if Chinese is supported, currentPos is inside mList
                // and that item's text is non-empty. QUEUE_ADD appends to anything already queued.
                if (myTTS.getTts().isSpeaking()) {
                    myTTS.getTts().stop();
                    ivAegLStart.setSelected(false);
                } else {
                    if (myTTS.isSupportCN() && currentPos < mList.size()
                            && !TextUtils.isEmpty(mList.get(currentPos).getText())) {
                        ivAegLStart.setSelected(true);
                        myTTS.getTts().speak(mList.get(currentPos).getText(), TextToSpeech.QUEUE_ADD, ttsOptions);
                    }
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //关闭正在播放的语音
        if (myTTS != null) {
            myTTS.getTts().stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(GongLveActivity.this);
        ImmersionBar.with(this).
                keyboardEnable(false).statusBarDarkFont(true).init();
    }

    /**
     * 获取攻略数据
     *
     * @param bookId
     * @param pageNo
     */
    private void getGLData(String bookId, int pageNo) {
        // Raw JSON string response, parsed with Gson. Status 200 with a non-null obj hides the
        // empty layout and chains to the detail request. A null obj shows the empty layout. Any
        // other status only toasts the server's msg. A JsonSyntaxException is printed and the UI
        // is left as it was.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getPractice(RequestUtil.getHeaders(), bookId, pageNo);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("chenqi", "攻略数据" + result);
                try {
                    GongLvBean bean = new Gson().fromJson(result, GongLvBean.class);
                    if (bean.getStatus() == 200) {
                        if (bean.getObj() != null) {
                            GongLvBean.ObjBean obj = bean.getObj();
                            if (obj != null) {
                                llAegLLayoutEmpty.setVisibility(View.GONE);
                                getGLDetailData(obj.getPracticeId());
                            } else {
                                llAegLLayoutEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llAegLLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String err) {
                // A network failure only shows a toast; the empty layout keeps its current
                // visibility.
                ToastUtils.showShort(err);
            }
        });
    }


    /**
     * Builds one GongLveFragment per item, passing the item as a Serializable under "gl_data". Tab
     * titles are just the indices "0", "1", and so on. A fresh adapter replaces any earlier one.
     * Offscreen limit 3 keeps up to three pages on each side alive.
     */
    public void data_(List<GongLveDetailBean.ObjBean> mList) {
        fragments = new ArrayList<>();
        String[] titles = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            titles[i] = String.valueOf(i);
            GongLveFragment fragment = new GongLveFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("gl_data", mList.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabAdapter = new TabPageAdapter(getSupportFragmentManager());
        tabAdapter.setTitles(titles);
        tabAdapter.setFragments(fragments);
        newsMainPager.setAdapter(tabAdapter);
        newsMainPager.setCurrentItem(0);
        newsMainPager.setOffscreenPageLimit(3);
        newsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                // Reads the activity's mList field, not the parameter. The counter is 1-based:
                // position 2 of 5 items shows "3/5".
                tvAegLPage.setText((currentPos + 1) + "/" + GongLveActivity.this.mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 获取攻略详情数据
     *
     * @param practiceId
     */
    private void getGLDetailData(String practiceId) {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getPracticeContent(RequestUtil.getHeaders(), practiceId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("chenqi", "攻略详情数据" + result);
                try {
                    GongLveDetailBean bean = new Gson().fromJson(result, GongLveDetailBean.class);
                    if (bean.getStatus() == 200) {
                        // Cleared only on status 200, so a later success replaces the pages
                        // instead of adding to them. On another status the old items stay.
                        mList.clear();
                        List<GongLveDetailBean.ObjBean> mArray = bean.getObj();
                        if (mArray != null) {
                            if (mArray != null && mArray.size() > 0) {
                                mList.addAll(mArray);

                                // Set before the pager is built, using currentPos; on first load
                                // that is 0, so with 4 items it shows "1/4".
                                tvAegLPage.setText((currentPos + 1) + "/" + mList.size());
                                data_(mList);
                            }
                        }
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }

                    // Runs for both status branches, so the empty layout always matches mList
                    // after parsing.
                    if (mList.size() > 0) {
                        llAegLLayoutEmpty.setVisibility(View.GONE);
                    } else {
                        llAegLLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String err) {
                ToastUtils.showShort(err);
            }
        });
    }
}
