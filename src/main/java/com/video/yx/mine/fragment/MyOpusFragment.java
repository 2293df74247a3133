/*
 * Shows a paged grid of one user's videos, with a leading draft tile when the profile is the
 * logged-in user's own. initView registers on EventBus, chooses the column count from title, wires
 * the adapter to the shared list, loads drafts and asks UserVideoImpl for page 1. Replies arrive
 * in UserVideo or error, which fill the list and stop the RefreshLayout spinners. A MessageEvent
 * of type 1 restarts from page 1 and type 2 requests the next page, so page, isFirst, list and
 * draftList are state shared by all of these calls. Item clicks open the draft list, the owner's
 * video detail (whose result replaces the list), or another user's player.
 */
package com.video.yx.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.liteav.demo.videoediter.TCVideoEditerMgr;
import com.tencent.liteav.demo.videoediter.TCVideoFileInfo;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.UserVideoInfoActivity;
import com.video.yx.mine.adapter.MyOpusFragmentAdapter;
import com.video.yx.mine.model.bean.UserVideo;
import com.video.yx.mine.present.impl.UserVideoImpl;
import com.video.yx.mine.present.ipresenter.UserVideoView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.JumpUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.video.activity.DraftListActivity;
import com.video.yx.video.activity.OthterVidoeActivity;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.wxapi.MessageEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的作品列表
 */
public class MyOpusFragment extends BaseFragment implements UserVideoView, OnItemClickListener {

    /**
     * Extra key under which the result of the PRESONINFO request carries the updated video list,
     * read in onActivityResult.
     */
    public static final String LIST = "list";
    /**
     * Request code for the UserVideoInfoActivity launch, matched in onActivityResult.
     */
    private static final int PRESONINFO = 1000;
    private Intent intent;
    /**
     * Taken from the latest MessageEvent, so it stays null for the initial load and that reply
     * stops no spinner.
     */
    private RefreshLayout refreshLayout;
    /**
     * 1-based page of the last request: reset to 1 on refresh or user change, incremented on
     * load-more, and stepped back by error when above 1.
     */
    private int page = 1;
    /**
     * Request parameters, built only in initView, so updateMyOpusFragment can re-request only
     * after initView has run.
     */
    private Map<String, Object> objMap;
    private String title;
    private MyOpusFragmentAdapter adapter;
    /**
     * Backing list handed to the adapter; after initView it is only cleared and refilled, never
     * reassigned.
     */
    private List<VideoInfoBean> list;
    private String userId;
    private UserVideoImpl userVideo;
    /**
     * When non-empty, position 0 of list is the draft tile, which onItemClick relies on.
     */
    private ArrayList<TCVideoFileInfo> draftList = new ArrayList<>();
    private boolean isFirst = true; //草稿视频条目是否还需要添加到列表开头
    /**
     * Preferences file "draftvideo"; its "deviceid" entry gates draft display in loadDrafts.
     */
    private SharedPreferences sharedPreferences;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.img_empty)
    LinearLayout imgEmpty;


    /**
     * Must be set before initView; if title is null there, no layout manager is set on the grid.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Must be set before initView, because loadDrafts and onItemClick call userId.equals and a
     * null here throws.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_my_opus;
    }


    /**
     * Type 1 is a full refresh and type 2 loads the next page; for example, at page 3 a type 2
     * event requests page 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        switch (event.getType()) {
            case 1:
                refreshLayout = event.getRefreshLayout();
                // Re-arms the draft tile for the page-1 reply and clears the list at once so stale
                // items disappear before the reply.
                isFirst = true;
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                userVideo.userVideoList(RequestUtil.getRequestData(objMap, page));
                break;
            case 2:
                refreshLayout = event.getRefreshLayout();
                // Keeps the draft tile from being inserted again in the middle of the list on
                // later pages.
                isFirst = false;
                page++;
                userVideo.userVideoList(RequestUtil.getRequestData(objMap, page));
                refreshLayout = event.getRefreshLayout();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Preferences must exist before loadDrafts, which empties draftList when they are null.
        sharedPreferences = mContext.getSharedPreferences("draftvideo", Context.MODE_PRIVATE);
        if (title != null) {
            // Two columns when title matches the works label, either as the literal or as the
            // string resource; three otherwise.
            if (title.equals("作品") || APP.getContext().getString(R.string.str_mof_zuo_pin).equals(title)) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            }
        }

        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        adapter = new MyOpusFragmentAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        userVideo = new UserVideoImpl(this);
        page = 1;
        // Drafts are loaded before the first request so UserVideo can put their tile first.
        loadDrafts();
        objMap = new HashMap<>();
        objMap.put("userId", userId);
        // userId is the profile owner and opUserId the logged-in viewer.
        objMap.put("opUserId", AccountUtils.getUerId());
        Log.i("MyOpusFragment", objMap.toString());
        userVideo.userVideoList(RequestUtil.getRequestData(objMap, page));
    }

    /**
     * Drafts are offered only when the profile is the logged-in user's and the stored "deviceid"
     * equals that user id; otherwise the list is emptied. If loading fails, draftList keeps its
     * previous content.
     */
    private void loadDrafts() {
        if (sharedPreferences == null || !userId.equals(AccountUtils.getUerId())
                || !sharedPreferences.getString("deviceid", "").equals(userId)) {
            draftList = new ArrayList<>();
            return;
        }
        try {
            draftList = TCVideoEditerMgr.getInstance(getActivity()).getDraftVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before initView, sharedPreferences is null so loadDrafts empties the drafts, and the null
     * checks skip the list, adapter and request.
     */
    public void updateMyOpusFragment(String userId) {
        this.userId = userId;
        page = 1;
        // Drafts are reloaded because their gate compares the stored id with the new userId.
        loadDrafts();
        if (list != null) {
            list.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (userVideo != null) {
            if (objMap != null) {
                // Only the owner key changes; opUserId keeps the logged-in viewer.
                objMap.put("userId", userId);
                userVideo.userVideoList(RequestUtil.getRequestData(objMap, page));
            }
        }

    }


    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Worked case: page 1 with one draft and 10 videos clears the list, adds the draft tile and
     * appends the videos, giving 11 items with the draft at position 0. Any exception is printed
     * and leaves the list as it stands.
     */
    @Override
    public void UserVideo(UserVideo userVideo) {
        Log.i("userVideo", userVideo.toString());
        try {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            // Page 1 re-arms isFirst here as well, since updateMyOpusFragment does not reset it.
            if (page == 1) {
                list.clear();
                isFirst = true;
            }

            // Only the first draft's file path is shown, as a single tile flagged with
            // setDraft(true).
            if (draftList != null && draftList.size() > 0 && isFirst) {
                VideoInfoBean videoInfoBean = new VideoInfoBean();
                videoInfoBean.setIconVideoUrl(draftList.get(0).getFilePath());
                videoInfoBean.setDraft(true);
                list.add(videoInfoBean);
                isFirst = false;
            }

            switch (userVideo.getStatus()) {
                case "200":
                    if (userVideo.getList().size() == 0) {
                        adapter.notifyDataSetChanged();
                        // An empty page shows the empty view only when the list, draft tile
                        // included, has nothing in it.
                        imgEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        list.addAll(userVideo.getList());
                        adapter.notifyDataSetChanged();
                        imgEmpty.setVisibility(View.GONE);
                    }
                    break;
                // Status "204" means no more data; the empty view appears only for page 1 with a
                // null list and an empty draft list.
                case "204":
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    adapter.notifyDataSetChanged();
                    if (page == 1 && userVideo.getList() == null) {
                        if (draftList != null && draftList.size() == 0) {
                            imgEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoing the increment makes the next load-more ask for the same page again, e.g. a failed
     * page 4 leaves page 3 so the retry requests 4.
     */
    @Override
    public void error(String s) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void onItemClick(View v, int position) {
        // Position 0 opens the draft list only when drafts exist, matching the tile UserVideo put
        // first.
        if (userId.equals(AccountUtils.getUerId())) {
            if (draftList.size() > 0 && position == 0) {
                intent = new Intent(getActivity(), DraftListActivity.class);
                startActivity(intent);
            } else {
                intent = new Intent(getActivity(), UserVideoInfoActivity.class);
                // The cast holds because list is the ArrayList created in initView.
                intent.putExtra("video", (Serializable) list);
                intent.putExtra("position", position);
                intent.putExtra("userId", userId);
                startActivityForResult(intent, PRESONINFO);
            }
        } else {
            intent = new Intent(getActivity(), OthterVidoeActivity.class);
            intent.putExtra("video", (Serializable) list);
            intent.putExtra("position", position);
            intent.putExtra("from", "zuopin");
            intent.putExtra("page", page + "");
            // The owner id comes from the clicked item, not from this fragment's userId.
            intent.putExtra("userId", list.get(position).getUserId());
            JumpUtil.startAcy(getActivity(), intent);
        }
    }

    /**
     * The returned list replaces the whole grid, and the empty view follows its size.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case PRESONINFO:
                    List<VideoInfoBean> intentList = new ArrayList<>();
                    intentList = (List<VideoInfoBean>) data.getSerializableExtra(LIST);
                    list.clear();
                    list.addAll(intentList);
                    adapter.notifyDataSetChanged();
                    if (list.size() != 0) {
                        imgEmpty.setVisibility(View.GONE);
                    } else {
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops MessageEvents from reaching the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
