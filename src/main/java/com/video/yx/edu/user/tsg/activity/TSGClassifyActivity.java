/*
 * Shows a two-level book category picker: a vertical strip of first-level titles inside a
 * ScrollView and a three-column grid of second-level labels. initView requests the first-level
 * list. On success the titles are inflated into llClassifyTitle, the first one is highlighted and
 * its second-level labels are requested. Tapping a title scrolls it toward the centre, highlights
 * it and requests its labels; a sequence counter drops replies that a newer tap has superseded.
 * Tapping a grid item opens ClassifyEntryActivity with that label's name and id.
 */
package com.video.yx.edu.user.tsg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.adapter.ClassifyAdapter;
import com.video.yx.edu.user.tsg.mode.TsgOneClassifyBean;
import com.video.yx.edu.user.tsg.mode.TsgTwoClassifyBean;
import com.video.yx.newlive.util.LKColorUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 途书馆书籍分类选择
 */

public class TSGClassifyActivity extends BaseActivity implements ClassifyAdapter.OnItemClickListener {
    @BindView(R.id.ll_classifyTitle)
    LinearLayout llClassifyTitle;
    @BindView(R.id.sv_classify_shop)
    ScrollView svClassifyShop;
    @BindView(R.id.rcv_aetC_list)
    RecyclerView rcvAetCList;
    @BindView(R.id.rl_aetC_noData)
    RelativeLayout rlAetCNoData;
    /**
     * Title TextViews, indexed like classifyOneDataList; each one's view id is set to its own
     * index.
     */
    private TextView[] toolsTextViews;

    /**
     * Cached half of the ScrollView's height. 0 means not yet known, so it is recomputed on every
     * call until layout gives a non-zero height.
     */
    private int scrollViewMiddle = 0;
    /**
     * Cached height of the ScrollView in pixels, with 0 meaning not yet measured.
     */
    private int scrollViewWidth = 0;
    /**
     * Inflated row for each title, at the same index as toolsTextViews; its position drives the
     * scroll target.
     */
    private View[] views;
    private List<TsgOneClassifyBean.ObjBean> classifyOneDataList;
    private ClassifyAdapter adapter;
    /**
     * Backing list handed to the adapter. It is only cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged shows the new contents.
     */
    private List<TsgTwoClassifyBean.ObjBean> twoClassifyList = new ArrayList<>();
    /**
     * Raised on every second-level request. A reply is applied only if its captured value still
     * matches, so only the latest request's result reaches the grid.
     */
    private int twoClassifyRequestSeq = 0;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        getClassifyOneData();
        initAdapter();
    }

    @OnClick({R.id.iv_aetC_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_aetC_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_tsg_classify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }

    //初始化书籍列表
    private void initAdapter() {
        // The grid gets a spacing of 10 between items and 3 columns.
        SpaceItemDecoration decoration = new SpaceItemDecoration(10);
        rcvAetCList.addItemDecoration(decoration);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcvAetCList.setLayoutManager(manager);
        adapter = new ClassifyAdapter(this, twoClassifyList);
        adapter.setOnItemClickListener(this::onItemClick);
        rcvAetCList.setAdapter(adapter);
    }

    /**
     * 根据对应标题的id 进行移动到对应的位置
     */
    private void changeTextLocation(int id) {
        // Scroll target that puts the row's centre at the ScrollView's centre. For example, a row
        // top of 300, a ScrollView height of 600 (middle 300) and a row height of 80 give 300 -
        // 300 + 40 = 40.
        int y = views[id].getTop() - getScrollViewMiddle() + getViewHeight(views[id]) / 2;
        svClassifyShop.smoothScrollTo(0, y);
    }

    private int getViewHeight(View view) {
        // Height taken from the layout bounds, so it is 0 until the view has been laid out.
        return view.getBottom() - view.getTop();
    }

    private int getScrollViewHeight() {
        if (scrollViewWidth == 0) {
            scrollViewWidth = svClassifyShop.getBottom() - svClassifyShop.getTop();
        }
        return scrollViewWidth;
    }

    private int getScrollViewMiddle() {
        if (scrollViewMiddle == 0) {
            scrollViewMiddle = getScrollViewHeight() / 2;
        }
        return scrollViewMiddle;
    }

    /**
     * 显示列表布局
     */
    private void showListClassView(List<TsgOneClassifyBean.ObjBean> classifyDataList) {
        toolsTextViews = new TextView[classifyDataList.size()];
        views = new View[classifyDataList.size()];
        for (int i = 0; i < classifyDataList.size(); i++) {
            // Inflated with a null parent and then added to llClassifyTitle; with a null parent,
            // layout params on the item XML root are not applied.
            View itemTitleView = LayoutInflater.from(mActivity).inflate(R.layout.item_edu_classify_text, null);
            View vwLine = itemTitleView.findViewById(R.id.vw_iedT_line);
            // The divider line is hidden on the first row only, so lines appear just between
            // titles.
            if (i == 0) {
                vwLine.setVisibility(View.GONE);
            } else {
                vwLine.setVisibility(View.VISIBLE);
            }
            views[i] = itemTitleView;
            TextView textView = itemTitleView.findViewById(R.id.tv_classificationTitle);
            toolsTextViews[i] = textView;
            // The id doubles as the index that TextOnClickListener and changeTextLocation use to
            // find views and data.
            textView.setId(i);
            textView.setOnClickListener(new TextOnClickListener());
            textView.setText(classifyDataList.get(i).getLabelTypeName());
            llClassifyTitle.addView(itemTitleView);
        }
        // The first title starts selected, matching getClassifyOneData's request for index 0's
        // labels.
        changeTextColor(0);
    }

    /**
     * 修改标题文字颜色
     **/
    public void changeTextColor(int position) {
        // Resets every other title to a grey background with lighter text, then marks position
        // white with darker text; position must be a valid index into toolsTextViews.
        for (int j = 0; j < toolsTextViews.length; j++) {
            if (j != position) {
                toolsTextViews[j].setBackgroundResource(R.color.color_F3F4F6);
                toolsTextViews[j].setTextColor(LKColorUtil.setBCColor(R.color.color_666666));
            }
        }
        toolsTextViews[position].setBackgroundResource(R.color.color_FFFFFF);
        toolsTextViews[position].setTextColor(LKColorUtil.setBCColor(R.color.color_333333));
    }

    /**
     * 标题点击监听事件
     */
    private class TextOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // 改变点击字体的颜色
            changeTextLocation(view.getId());
            changeTextColor(view.getId());
            // The id is checked against the list size before use, so nothing is requested when
            // classifyOneDataList is null or too short.
            if (null != classifyOneDataList && classifyOneDataList.size() > view.getId()) {
                String labelTypeId = classifyOneDataList.get(view.getId()).getLabelTypeId();
                TSGClassifyActivity.this.getClassifyTwoData(labelTypeId);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes twoClassifyList, the same list the adapter shows; the label text is
        // passed as title and its id as bookLabelId.
        Intent intent = new Intent();
        intent.setClass(this, ClassifyEntryActivity.class);
        intent.putExtra("title", twoClassifyList.get(position).getLabel());
        intent.putExtra("bookLabelId", twoClassifyList.get(position).getBookLabelId());
        startActivity(intent);
    }

    //获取一级分类
    private void getClassifyOneData() {
        Observable<String> labelType = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getLabelType(RequestUtil.getHeaders());
        HttpManager.get().subscriber(labelType, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("tsglog", "result一级分类数据==" + result);
                try {
                    // Parsing runs inside the try, so malformed JSON is printed and otherwise
                    // ignored, leaving the title strip empty.
                    TsgOneClassifyBean fromJson = new Gson().fromJson (result, TsgOneClassifyBean.class);
                    if (null == fromJson) {
                        return;
                    }
                    // Only status 200 with a non-null obj counts as success; otherwise the
                    // server's msg is toasted.
                    if (200 == fromJson.getStatus() && null != fromJson.getObj()) {
                        classifyOneDataList = fromJson.getObj();
                        showListClassView(classifyOneDataList);
                        if (classifyOneDataList.size() > 0) {
                            // Loads the labels for the first title, which showListClassView has
                            // just highlighted.
                            getClassifyTwoData(classifyOneDataList.get(0).getLabelTypeId());
                        }
                    } else {
                        ToastUtils.showShort(fromJson.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //获取二级分类
    private void getClassifyTwoData(String labelTypeId) {
        Observable<String> labelType = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getBookLabelByTypeId(RequestUtil.getHeaders(), labelTypeId);
        // Captured before subscribing; any later call raises the field and marks this request
        // stale. For example, tap A (seq 1) then B (seq 2): if A's reply arrives last, 1 != 2 and
        // it is dropped.
        final int requestSeq = ++twoClassifyRequestSeq;
        HttpManager.get().subscriber(labelType, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("tsglog", "result二级分类数据==" + result);
                if (requestSeq != twoClassifyRequestSeq) {
                    return;
                }
                TsgTwoClassifyBean fromJson = new Gson().fromJson(result, TsgTwoClassifyBean.class);
                // The list is cleared even for a non-200 status or a null body, so a failed reply
                // empties the grid instead of leaving the previous labels.
                twoClassifyList.clear();
                if (null != fromJson && 200 == fromJson.getStatus()) {
                    if (null != fromJson.getObj()) {
                        twoClassifyList.addAll(fromJson.getObj());
                    }
                } else {
                    if (null != fromJson) {
                        ToastUtils.showShort(fromJson.getMsg());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
