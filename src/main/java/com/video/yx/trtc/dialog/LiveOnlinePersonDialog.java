/*
 * Shows a bottom-anchored dialog that spans the full screen width and 60% of its height, titled
 * from a string resource, for a live room's online audience. showDialog must run first, because it
 * binds the title, refresh layout and list views; stopRefreshAndLoadMore checks the refresh layout
 * for null until then. Each load-more raises the page counter and requests the audience list for
 * the stored record id and room id. Success, failure and completion of that request each end the
 * refresh layout's refresh and load-more animations.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.adapter.LivePersonListAdapter;
import com.video.yx.live.mode.Livelist;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.LiveOnlinePersonalAdapter;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LiveOnlinePersonDialog implements OnItemClickListener, LivePersonListAdapter.ClickAble, OnRefreshListener, OnLoadMoreListener {
    private final Activity activity;
    private final Dialog dialog;
    private TextView tvTitle;
    private SmartRefreshLayout llRefresh;
    private RecyclerView recyOnline;
    private LiveOnlinePersonalAdapter onlinePersonalAdapter;
    //房间号
    private String roomid;
    //直播记录ID
    private String liveRecId;
    /**
     * Starts at 1 and is raised before each request, so the first load-more asks for page 2.
     */
    private int page = 1;
    private String type;
    private List<Livelist.ObjBeans.ObjBean> mlist = new ArrayList<>();

    public LiveOnlinePersonDialog(Activity activity, String liveRecId, String roomid) {
        this.activity = activity;
        this.liveRecId = liveRecId;
        this.roomid = roomid;
        // Only the styled Dialog is built here; its content view is inflated and attached in
        // showDialog.
        dialog = new Dialog(activity, R.style.BottomDialog);
        onlinePersonalAdapter = new LiveOnlinePersonalAdapter(activity, mlist, 0);
    }


    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live_onlinepersonal, null);
        dialog.setContentView(view);
        // The id comes from the com.tencent.liteav.demo.common R class, so the inflated layout
        // must contain a view with that id, or tvTitle stays null and initData throws.
        tvTitle = view.findViewById(com.tencent.liteav.demo.common.R.id.tvTitle);
        llRefresh = view.findViewById(R.id.ll_refresh);
        recyOnline = view.findViewById(R.id.recy_online);
        // setContentView must come first: it gives the inflated view its layout params, and before
        // that getLayoutParams returns null for a view inflated with no parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Truncated to an int, for example a 1920-pixel-tall screen gives 1152.
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Runs after show, once tvTitle has been bound from the inflated view.
        initData();
        initListener();
    }

    private void initData() {
        tvTitle.setText(APP.getContext().getString(R.string.jzaixian));
    }

    private void initListener() {
    }

    private void stopRefreshAndLoadMore() {
        if (llRefresh != null) {
            llRefresh.finishRefresh();
            llRefresh.finishLoadMore();
        }
    }

    @Override
    public void noSpeak(Livelist.ObjBeans.ObjBean list) {

    }

    @Override
    public void out(Livelist.ObjBeans.ObjBean list) {

    }

    @Override
    public void canSpeak(Livelist.ObjBeans.ObjBean list) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised only while it is 10 or less, so the highest page ever requested is
        // 11. At 10 the next call requests 11, and the call after that reports no more data.
        if (page > 10) {
            if (llRefresh != null) {
                llRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            page++;
            getData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    private void getData() {
        // Uses the Constant.newbaseUrl base and the headers from RequestUtil, with the current
        // page value.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .getAudienceList(RequestUtil.getHeaders(), liveRecId, roomid, page);
        HttpManager.get().subscriberOther(observable, new SimpleObserver<String>() {


            @Override
            public void onSuccess(String json) {
                stopRefreshAndLoadMore();


            }


            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                stopRefreshAndLoadMore();
            }

            @Override
            public void onComplete() {
                // Ends the animations again when the stream completes, whatever the earlier
                // callback did.
                super.onComplete();
                stopRefreshAndLoadMore();
            }
        });
    }
}
