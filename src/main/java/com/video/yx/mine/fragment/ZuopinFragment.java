/*
 * Shows a user's videos in a three-column grid, either the videos that user posted or the videos
 * they liked, and loads further pages when the list is scrolled to its end. Both loaders post a
 * JSON body to the server. They fill the list that the adapter also holds and write the received
 * videos to the local video store under tag 0 for posted videos or 1 for liked ones. When the
 * viewer is looking at their own posted videos, local drafts are read first, so the first page can
 * start with one placeholder tile that carries the draft count. Opening a video or the draft list
 * starts another screen for a result, and a refresh reported back from the draft list resets
 * paging and reloads, starting with the draft lookup.
 */
package com.video.yx.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.liteav.demo.videoediter.TCVideoEditerMgr;
import com.tencent.liteav.demo.videoediter.TCVideoFileInfo;
import com.tencent.qcloud.uikit.greendao.PresonalVideoDaoUtil;
import com.tencent.qcloud.uikit.greendao.PresonalVideoIndfo;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.adapter.PersonalVideoAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.PersonallVideoListInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.DraftListActivity;
import com.video.yx.video.activity.NearShouShiVideoActivity;
import com.video.yx.video.bean.DraftDataBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ZuopinFragment extends BaseFragment implements OnLoadMoreListener, PersonalVideoAdapter.OnViewClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rel_empty)
    RelativeLayout rel_empty;

    /**
     * Set in onCreateView and released in onDestroyView, which clears the three bound view fields.
     */
    Unbinder unbinder;
    private PersonalVideoAdapter adapter;

    /**
     * Whose videos are shown; when it equals the signed-in user's id, loading posted videos starts
     * with a draft lookup.
     */
    public String userId = "";
    /**
     * Paging cursor for posted videos: empty means first page, otherwise it holds the id of the
     * last loaded item, sent with the request.
     */
    public String videoId = "";
    /**
     * initView loads posted videos for 0; onLoadMore loads liked videos for 1.
     */
    public int type;
    /**
     * Request code for the draft list screen, matched again in onActivityResult.
     */
    public static final int REFRESH = 100;
    private DraftDataBean draftDataBean;

    private SharedPreferences sharedPreferences;

    /**
     * Drafts read from the video editor; only their count and the first file path are used, to
     * build the placeholder tile.
     */
    private ArrayList<TCVideoFileInfo> draftList=new ArrayList<>();

    /**
     * Same list instance given to the adapter, so every loader changes it in place before calling
     * setWorktList.
     */
    private ArrayList<PresonalVideoIndfo> list = new ArrayList<>();

    /**
     * Page number starting at 1, increased before each load-more request and sent with every
     * request.
     */
    public int page = 1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_zuopin;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off, so only load-more at the bottom triggers further requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new PersonalVideoAdapter(getActivity(), list);
        adapter.setOnViewClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // On first display, own posted videos go through the draft lookup, which then fetches the
        // first page itself.
        if (type == 0) {
            if (userId != null && (userId.equals(AccountUtils.getUerId()))) {
                //获取草稿视频
                getDraftData();
            } else {
                getUserVideo();
            }
        } else {
            getLikeVideo();
        }

    }

    @Override
    protected void initListener() {

    }

    private void getUserVideo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("videoId", videoId);
        map.put("lat", AccountUtils.getCityLat());
        map.put("lon", AccountUtils.getCityLng());
        map.put("selfUserId", AccountUtils.getUerId());
        // RequestUtil wraps the filter map together with the page number before it is serialised
        // to JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map,page)));
        Observable<PersonallVideoListInfo> userVideo = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserVideo(body);

        HttpManager.get().subscriber(userVideo, new ProgressObserver<PersonallVideoListInfo>(mActivity) {
            @Override
            public void onSuccess(PersonallVideoListInfo beans) {
                // The view may already be unbound when the response arrives, and unbinding sets
                // this field to null, hence the check.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                try {

                    switch (beans.getStatus()) {
                        case "200":

                            // An empty cursor marks the first page: the cached posted videos and
                            // the in-memory list are replaced instead of extended.
                            if (TextUtils.isEmpty(videoId)) {
                                // 第一页的时候要清除
                                PresonalVideoDaoUtil.getInstance(getActivity()).deleteByType(0);
                                list.clear();
                                list.addAll(beans.getObj());
                            } else {

                                // An empty later page means the end was reached, so load-more is
                                // switched off.
                                if (beans.getObj().size() == 0) {
                                    if (refreshLayout != null) {
                                        refreshLayout.setNoMoreData(true);
                                    }
                                }
                                list.addAll(beans.getObj());
                            }

                            // Only the newly received items are written to the store under tag 0.
                            PresonalVideoDaoUtil.getInstance(getActivity()).insertMultUserInfo(beans.getObj(), 0);

                            // Drafts appear as one extra tile at index 0, only on the first page.
                            // Example: three drafts give a tile with type -1, the first draft's
                            // file path as its video url and play count "3".
                            if (TextUtils.isEmpty(videoId) && draftList != null && draftList.size() > 0){
                                PresonalVideoIndfo presonalVideoIndfo=new PresonalVideoIndfo();
                                presonalVideoIndfo.setType(-1);
                                presonalVideoIndfo.setVideoUrl(draftList.get(0).getFilePath());
                                presonalVideoIndfo.setPlayNum(""+draftList.size());
                                list.add(0,presonalVideoIndfo);
                            }

                            // The empty-state view replaces the grid when nothing, not even the
                            // draft tile, is in the list.
                            if (list.size() == 0) {
                                rel_empty.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                rel_empty.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            Log.e("list", new Gson().toJson(list));
                            adapter.setWorktList(list);
                            break;
                        default:
                            ToastUtils.showErrorCode(beans.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    private void getLikeVideo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("selfUserId", AccountUtils.getUerId());
        map.put("lat", AccountUtils.getCityLat());
        map.put("lon", AccountUtils.getCityLng());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map,page)));
        Observable<PersonallVideoListInfo> likeVideo = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getLikeVideo(body);
        HttpManager.get().subscriber(likeVideo, new ProgressObserver<PersonallVideoListInfo>(mActivity) {
            @Override
            public void onSuccess(PersonallVideoListInfo beans) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                try {
                    switch (beans.getStatus()) {
                        case "200":
                            // Liked videos page by number rather than by cursor, so page 1 marks
                            // the first page here.
                            if (page == 1) {
                                // 第一页的时候要清除
                                PresonalVideoDaoUtil.getInstance(getActivity()).deleteByType(1);
                                list.clear();
                                list.addAll(beans.getObj());

                                // The empty state is only set on the first page; later pages leave
                                // visibility as it is.
                                if (list.size() == 0) {
                                    rel_empty.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                } else {
                                    rel_empty.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }

                            } else {

                                if (beans.getObj().size() == 0) {
                                    if (refreshLayout != null) {
                                        refreshLayout.setNoMoreData(true);
                                    }

                                }
                                list.addAll(beans.getObj());
                            }

                            // Unlike posted videos, the whole accumulated list is written to the
                            // store under tag 1 after each page.
                            PresonalVideoDaoUtil.getInstance(getActivity()).insertMultUserInfo(list, 1);

                            adapter.setWorktList(list);

                            break;
                        default:
                            ToastUtils.showErrorCode(beans.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the null checks in the network callbacks rely on.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the inflated view and keeps the binding so onDestroyView
        // can release it.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before each request; for posted videos the cursor also moves to the
        // last item's id.
        if (type == 1) {
            page++;
            getLikeVideo();
        }else {
            page++;
            if (list.size() > 0){
                videoId = list.get(list.size() - 1).getId();
            }else {
                // With an empty list the cursor falls back to empty, so the next response is
                // handled as a first page.
                videoId = "";
            }
            getUserVideo();
        }

    }

    @Override
    public void itemClick(int position, int videoType, String videoId) {
        // Only opens the player for a position inside the current list, passing the tapped item,
        // the current page and the location.
        if (list.size() > position){
            Intent intent = new Intent(getActivity(), NearShouShiVideoActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("itemId", videoId);
            intent.putExtra("user_id", userId);
            intent.putExtra("page", ""+page);
            intent.putExtra("lat", AccountUtils.getCityLat());
            intent.putExtra("lng", AccountUtils.getCityLng());
            intent.putExtra("district_no", AccountUtils.getAdCode());
            intent.putExtra("from", "presonalInfo");
            intent.putExtra("videoType", videoType);
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void drafClick() {
        startActivityForResult(new Intent(mActivity, DraftListActivity.class), REFRESH);
    }

    /**
     * 获取草稿箱视频
     */
    private void getDraftData() {
        // Drafts are only loaded when the id stored under "deviceid" in the draftvideo preferences
        // matches the signed-in user; otherwise draftList keeps its previous contents.
        sharedPreferences = mContext.getSharedPreferences("draftvideo", Context.MODE_PRIVATE);
        String deviceid=sharedPreferences.getString("deviceid","");
        if (!StringUtils.isEmpty(deviceid) && deviceid.equals(AccountUtils.getUerId())){
         try {
             draftList=TCVideoEditerMgr.getInstance(mActivity).getDraftVideo();
             // A null result becomes an empty list, so the size checks below and in getUserVideo
             // work.
             if (draftList == null){
                 draftList = new ArrayList<TCVideoFileInfo>();
             }
             // The adapter is told the draft count only when there is at least one draft.
             if (draftList.size() > 0){
                 adapter.setDraf(draftList.size());
             }
             Log.e("draftList",new Gson().toJson(draftList));
         }catch (Exception e){
             e.printStackTrace();
             getUserVideo();
         }
        }
        // Posted videos are fetched after the lookup, so the first page can prepend the draft
        // tile.
        getUserVideo();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only for REFRESH; a true isReFresh extra
        // triggers a full reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REFRESH:
                    boolean isReFresh = data.getBooleanExtra("isReFresh", false);
                    if (isReFresh) {
                        // Both paging values are reset, so the next response is handled as the
                        // first page.
                        videoId = "";
                        page = 1;
                        //获取草稿视频
                        getDraftData();
                    }
                    break;
            }
        }
    }
}
