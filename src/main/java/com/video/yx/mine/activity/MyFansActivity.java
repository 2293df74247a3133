/*
 * Shows the signed-in user's fans in a pull-to-refresh list and lets the user follow a fan back.
 * Every load goes through getListData, which posts the user id and a lastUserId cursor. onResume
 * and onRefresh clear the cursor and set page to 1, while onLoadMore sets the cursor to the last
 * row's getFirstRelatePerson value and increments page. The page number is never sent; it only
 * decides whether a result replaces or extends fansList. follow stores the tapped row in index so
 * that the later insertFollow callback can mark that same row as followed.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;
import com.video.yx.mine.adapter.FansAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.MyFansBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的粉丝
 */

public class MyFansActivity extends BaseBannerActivity implements OnRefreshListener, OnLoadMoreListener, FansAdapter.Click, FollowView {

    @BindView(R.id.fans_lv)
    ListView mListView;
    @BindView(R.id.id_column_title)
    TextView mTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private FansAdapter mAdapter;
    /**
     * Cursor sent as lastUserId. An empty string asks for the first page; otherwise it holds the
     * getFirstRelatePerson value of the last fan already shown.
     */
    private String id = "";
    /**
     * Passed to FansAdapter in onCreate and changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MyFansBean.ListBean> fansList = new ArrayList<>();
    /**
     * Counts loads since the last reset. It is not part of the request and is only compared with 1
     * in getListData.
     */
    private int page = 1;
    /**
     * Row position of the latest follow request, read back in insertFollow.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_my_fans);
        setColumnText(APP.getContext().getString(R.string.str_mfa_my_hqf));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The activity is passed twice: as the context and as the FansAdapter.Click whose follow
        // method receives the tapped row's position.
        mAdapter = new FansAdapter(this, fansList, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyFansActivity.this, PersonalHomePageActivity.class);

                // Opens the fan's profile, passing that row's getFirstRelatePerson value as
                // user_id.
                intent.putExtra("user_id", fansList.get(position).getFirstRelatePerson());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs after onCreate and again each time the screen returns to the foreground,
        // reloading from the first page.
        id = "";
        page = 1;
        getListData(page);
    }

    @OnClick(R.id.id_column_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_column_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With nothing shown there is no last row to take a cursor from, so no request is made.
        if (fansList.size() > 0) {
            // Example: if the last shown fan's getFirstRelatePerson is "u42", the next request
            // sends lastUserId "u42" and page moves from 1 to 2.
            id = fansList.get(fansList.size() - 1).getFirstRelatePerson();
            page++;
            getListData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // This is the same reset as onResume: an empty cursor and page 1, so the result replaces
        // the list.
        id = "";
        page = 1;
        getListData(page);
    }

    /**
     * 获取列表数据
     *
     * @param page
     */
    private void getListData(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("lastUserId", id);
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        // RequestUtil.getRequestData wraps the map, and the result is sent as a JSON body.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        // This local fansList is the request stream and hides the field of the same name, which is
        // why the callback writes MyFansActivity.this.fansList.
        Observable<MyFansBean> fansList = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .getFansList(requestBody);
        HttpManager.get().subscriber(fansList, new ProgressObserver<MyFansBean>(this) {
            @Override
            public void onSuccess(MyFansBean bean) {
                // Both indicators are stopped on every success, whichever of refresh or load-more
                // started the request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Only 200 and 204 are handled; any other status leaves the list and the views as
                // they are.
                switch (bean.getStatus()) {
                    case 200:
                        // The empty view is shown only when nothing came back and this is the
                        // first page or nothing is displayed. An empty later page keeps the rows already shown.
                        if ((bean.getList() == null || bean.getList().size() == 0) && (page == 1 || mAdapter.getCount() <= 0)) {
                            layoutEmpty.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            // A first page replaces the rows, and later pages are appended after
                            // them.
                            if (page == 1) {
                                MyFansActivity.this.fansList.clear();
                            }
                            layoutEmpty.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            if (bean.getList() != null) {
                                MyFansActivity.this.fansList.addAll(bean.getList());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 204:
                        // A 204 on a later page keeps the rows. On page 1 it swaps in the empty
                        // view, even though rows from an earlier load are still in fansList.
                        if (page == 1) {
                            refreshLayout.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                        if (refreshLayout != null) {
                            // Marks the load-more footer as having no more data.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the indicators are stopped; page, cursor and list keep their
                // current values.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * 关注
     *
     * @param position
     */
    @Override
    public void follow(int position) {
        // Stored before the request because the result arrives later in insertFollow, which
        // receives no position of its own.
        index = position;
        Map<String, Object> map = new HashMap<>();
        // The signed-in user is sent as firstRelatePerson and the tapped fan as relatedPerson,
        // with Constant.default_page passed to getRequestData alongside the map.
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", fansList.get(position).getFirstRelatePerson());
        new FollowPresentImpl(this).insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    @Override
    public void isFocus(String status) {

    }

    @Override
    public void insertFollow(StatusBean status) {
        // getStatus is a string here and is matched with contains, so any status text containing
        // "200" counts as success.
        if (status.getStatus().contains("200")) {
            if (!TextUtils.isEmpty(index + "")) {
                // Updates the stored row locally instead of reloading the list from the server.
                fansList.get(index).setIsFocusFan(1);
            }
            mAdapter.notifyDataSetChanged();
            MyToast.show(this, APP.getContext().getString(R.string.str_clf_gz_success));
        } else if (status.getStatus().contains("204")) {
            // A 204 shows the server's message; any other status shows nothing.
            MyToast.show(this, status.getMsg());
        }
    }

    @Override
    public void cancelFollow(StatusBean status) {

    }

    @Override
    public void error(String status) {

    }
}
