/*
 * Shows a paged bottom-sheet list of the viewers in a live room and routes moderation actions on
 * them. showDialog stores the two admin flags, binds the list, shows the sheet and loads page 1;
 * pull-to-refresh reloads page 1 and load-more asks for the next page, with page rolled back on
 * failure. Tapping a row closes this sheet and opens that viewer's info dialog with the flags and
 * the same callback; mute, unmute and kick from a row go to CallBack and are then applied to the
 * local row.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.adapter.LivePersonListAdapter;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Livelist;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 教育直播间（EducationLookActivity，旧一代直播间）的在线观众列表（底部弹出，分页，数据为 Livelist）。
 * 点一行打开该观众的资料卡；房管、超管可以对观众禁言、解除禁言、踢出，交给 CallBack。
 * trtc.dialog.LivePersonDialog 是新一代直播间的同名弹窗，观众数据的类型不同（AudienceListInfo）。
 */
public class LivePersonDialog implements OnItemClickListener, LivePersonListAdapter.ClickAble, OnRefreshListener, OnLoadMoreListener {

    private final Activity activity;
    private final Dialog dialog;
    private final int type;
    private final String liveRecId;
    private final String roomNo;
    private final String anchorUserId;
    /**
     * Backing list shared with the adapter; getData and the row actions change it in place, then
     * notify the adapter.
     */
    private final List<Livelist.ObjBeans.ObjBean> mList = new ArrayList<>();
    private final LivePersonListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView tvCount;
    private CallBack callBack;
    private boolean isSuperAdmin;
    private boolean isRoomAdmin;
    /**
     * One-based page of the last request; reset to 1 on open and on refresh, raised before a
     * load-more request.
     */
    private int page = 1;

    /**
     * Extends the info dialog's three listener types so one object can be passed to all of that
     * dialog's setters.
     */
    public interface CallBack extends LivePersonInfoDialog.CallBack, LivePersonInfoDialog.Click, LivePersonInfoDialog.CallLianMai {
        void jinYan(Livelist.ObjBeans.ObjBean obj);

        void tiChu(Livelist.ObjBeans.ObjBean obj);

        void cancleKicOut(int uid);

        void cancleJinYan(Livelist.ObjBeans.ObjBean obj);
    }

    public LivePersonDialog(Activity activity, int type, String liveRecId, String roomNo, String anchorUserId) {
        this.activity = activity;
        this.type = type;
        this.liveRecId = liveRecId;
        this.roomNo = roomNo;
        this.anchorUserId = anchorUserId;
        this.dialog = new Dialog(activity, R.style.BottomDialog);
        // The adapter is built once with the list and type, so every showDialog reuses it and its
        // rows.
        this.adapter = new LivePersonListAdapter(activity, mList, type);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 这两个标记交给点开的资料卡。
     */
    public void showDialog(boolean isSuperAdmin, boolean isRoomAdmin) {
        this.isSuperAdmin = isSuperAdmin;
        this.isRoomAdmin = isRoomAdmin;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live_person_edu, null);
        dialog.setContentView(view);
        tvCount = (TextView) view.findViewById(R.id.tv_dlpe_count);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_dlpe_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_dlpe_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setClickAble(this);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.5);
        view.setLayoutParams(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Every opening restarts from page 1, so the rows kept from a previous opening are
        // replaced when the reply arrives.
        page = 1;
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomNo", roomNo);
        map.put("liveRecId", liveRecId);
        map.put("liveUserId", anchorUserId);
        // The request names the room, the session, the host and the current user as viewer, with
        // page handed to the request wrapper.
        map.put("viewerId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable<Livelist> observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl)
                .getApiService(LiveApiService.class).liveUserList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<Livelist>() {
            @Override
            public void onSuccess(Livelist livelist) {
                // Both refresh and load-more indicators are stopped first, so they end whatever
                // the reply holds.
                stopRefresh();
                if (livelist == null || !"200".equals(livelist.getStatus()) || livelist.getObj() == null) {
                    // A rejected reply undoes a load-more increment, e.g. page 3 falls back to 2
                    // and the next load-more asks for 3 again.
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                if (livelist.getObj().getList() != null) {
                    mList.addAll(livelist.getObj().getList());
                }
                adapter.notifyDataSetChanged();
                if (tvCount != null) {
                    // The online count from the reply fills the header text.
                    tvCount.setText(activity.getString(R.string.str_lpd_online_count, livelist.getObj().getCount()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Same rollback as for a rejected reply; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Both are finished because one request method serves both refresh and load-more.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; getData lowers it again if the page fails.
        page++;
        getData();
    }

    /**
     * 点一行：打开该观众的资料卡。
     */
    @Override
    public void onItemClick(View view, int position) {
        // Positions outside the loaded rows are ignored.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        Livelist.ObjBeans.ObjBean obj = mList.get(position);
        dialog.dismiss();
        // The info dialog receives the viewer's id and nickname together with the admin flags
        // stored by showDialog.
        LivePersonInfoDialog infoDialog = new LivePersonInfoDialog(activity, type, obj.getId(), roomNo, liveRecId, obj.getNickname(), isSuperAdmin, isRoomAdmin);
        if (callBack != null) {
            // One object fills all three listener roles because CallBack extends each; with no
            // callback, the info dialog gets none.
            infoDialog.setCallBack(callBack);
            infoDialog.setClick(callBack);
            infoDialog.setCallLianMai(callBack);
        }
        infoDialog.showDialog();
    }

    @Override
    public void noSpeak(Livelist.ObjBeans.ObjBean objBean) {
        if (callBack != null) {
            callBack.jinYan(objBean);
        }
        // The row is marked muted locally whether or not a callback is set, so the list shows it
        // at once.
        objBean.setNotSpeak(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void canSpeak(Livelist.ObjBeans.ObjBean objBean) {
        if (callBack != null) {
            callBack.cancleJinYan(objBean);
        }
        // Mirror of noSpeak: clears the muted mark after notifying.
        objBean.setNotSpeak(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void out(Livelist.ObjBeans.ObjBean objBean) {
        if (callBack != null) {
            callBack.tiChu(objBean);
        }
        // Removes the kicked viewer from the list by object, so the row disappears without a
        // reload.
        mList.remove(objBean);
        adapter.notifyDataSetChanged();
    }
}
