/*
 * Shows one business-school category: banners plus a paged article list for the category id given
 * to getInstance, loading more pages at the bottom. Each time the fragment becomes visible, both
 * lists are cleared and the banners are fetched. A successful banner response sets page to 1 and
 * fetches the first article page, and load-more fetches the next one. Both lists feed one adapter,
 * and the empty view shows only when both are empty.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseLazyFragment;
import com.video.yx.mine.activity.BussinessDetailActivity;
import com.video.yx.mine.adapter.BussinessAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.ArtcleListBean;
import com.video.yx.mine.model.bean.BannerBean;
import com.video.yx.mine.model.bean.BussinessCategoryBean;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BusinessSchoolFirstFragment extends BaseLazyFragment implements OnLoadMoreListener {

    @BindView(R.id.bussi_first_recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Starts at 0, is set to 1 once banners load, and is incremented by each load-more, so the
     * first load-more after a visit asks for page 2.
     */
    private int page;
    private List<ArtcleListBean.ObjBean> bussinessList = new ArrayList<>();
    private List<BannerBean.ObjBean> bannerList = new ArrayList<>();
    private BussinessAdapter adapter;
    /**
     * Category id sent as categoryId with every article request; it is assigned only in
     * getInstance.
     */
    private String ArticleId ;
    /**
     * Creates a category tab; the fragment has to be made through here, because ArticleId is not
     * set anywhere else.
     */
    public static BusinessSchoolFirstFragment getInstance(BussinessCategoryBean.ObjBean objBean){
        BusinessSchoolFirstFragment fragment = new BusinessSchoolFirstFragment();
        fragment.ArticleId = objBean.getId();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and its bindings are built only the first time, and later calls reuse the
        // cached rootView. initView still runs each time, installing a fresh adapter over the same
        // lists.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_business_school_first, container, false);
            ButterKnife.bind(this, rootView);
        }
        initView();
        return rootView;
    }

    public void initView() {
        // Pull-to-refresh is off; the layout serves only for loading more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        //创建适配器
        adapter = new BussinessAdapter(mActivity, bussinessList, bannerList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Each article click opens the detail screen with the tapped item's flag, url, title, id
        // and description.
        adapter.setOnItemClickListener(new BussinessAdapter.onClickListener() {
            @Override
            public void onItemClick(String flag, String url, String title, String id,String description) {
                Intent intent = new Intent(mContext, BussinessDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("from", flag);
                intent.putExtra("id", id);
                intent.putExtra("description", description);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Clearing and redrawing before the request keeps stale items from showing while banners
        // reload; the adapter check covers a change that arrives before initView.
        if (isVisible) {
            bussinessList.clear();
            bannerList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getBannerList();
        }

    }

    /**
     * 获取轮播图数据
     */
    private void getBannerList() {
        HashMap<String, Object> map = new HashMap<>();
        // The body is the JSON of an empty parameter map wrapped by RequestUtil.getRequestData,
        // sent to the service at Constant.baseUrlF.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).ArticleBannerList(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                // The loading indicators are stopped first, and the null check covers a response
                // arriving after the views are released.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                try {
                    String message = bannerBean.getStatus();
                    // Only status "200" continues: banners are appended and the article chain
                    // starts at page 1. Any other status stops here, leaving the empty view
                    // unchanged and no articles requested.
                    switch (message){
                        case "200":
                            List<BannerBean.ObjBean> obj = bannerBean.getObj();
                            bannerList.addAll(obj);
                            page = 1;
                            getArticleList(page);
                            break;
                            default:
                                break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // On failure the empty view appears only when nothing has been loaded, so earlier
                // results stay visible.
                if (bannerList.size() == 0 && bussinessList.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    /**
     * 获取商学院的文章列表
     *
     * @param page
     */
    private void getArticleList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", ArticleId);
        // Unlike the banner call, the request data here carries the page number as well as the
        // category id.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).findArtcleList(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<ArtcleListBean>() {
            @Override
            public void onSuccess(ArtcleListBean data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                try {
                    String message = data.getStatus();
                    switch (message){
                        case "200":
                            List<ArtcleListBean.ObjBean> obj = data.getObj();
                            // New pages are appended, so load-more grows the list; it is cleared
                            // only when the fragment becomes visible again.
                            bussinessList.addAll(obj);
                            // Banners alone count as content: with no articles but some banners,
                            // the list is still shown and redrawn.
                            if (bussinessList.size()!=0 || bannerList.size()!=0){
                                layoutEmpty.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            }else {
                                layoutEmpty.setVisibility(View.VISIBLE);
                            }
                            break;
                            default:
                                // Other statuses show the server message as a toast and reveal the
                                // empty view only if both lists are empty.
                                if (bannerList.size() == 0 && bussinessList.size() == 0) {
                                    layoutEmpty.setVisibility(View.VISIBLE);
                                }
                                ToastUtils.showErrorCode(data.getMsg());
                                break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (bannerList.size() == 0 && bussinessList.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances the counter before requesting; after the first page (1), this fetches page 2.
        page++;
        getArticleList(page);
    }
}
