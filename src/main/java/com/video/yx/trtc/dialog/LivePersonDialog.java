/*
 * Lists a live room's audience in a bottom dialog with a paged list that can be refreshed or
 * extended. Mute, unmute and kick actions from the rows are passed to a CallBack set by the host,
 * and the local rows are updated to match. data_ fetches one page, replacing the list on page 1
 * and appending otherwise, and shows an empty-state text when nothing is listed. Tapping a row
 * closes this dialog and opens a LivePersonInfoDialog for that person, handing on the admin flags,
 * handler and callback. showDialog must run before data_, because it binds the empty-state view
 * and the refresh layout.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.LivePersonListAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LivePersonDialog implements OnItemClickListener, LivePersonListAdapter.ClickAble, OnRefreshListener, OnLoadMoreListener {


    private LivePersonListAdapter adapter;
    private List<AudienceListInfo.ObjBean.ListBean> mlist = new ArrayList<>();

    /**
     * Starts as "3"; the two tab labels set it to "1" or "2".
     */
    private String type = "3";
    private boolean isSuperAdmin;
    /**
     * Held only so it can be handed to LivePersonInfoDialog on a row tap.
     */
    private int isRoomAdmin;
    private int page = 1;
    private SmartRefreshLayout srlDldRLayout;

    private TextView zuo_guizu;
    private TextView zuo_zaixian;
    private TextView shuju;
    private String zhuBoId;
    private CallBack callBack;
    /**
     * Handed to the info dialog's setZhubo.
     */
    private boolean showLianMai = false;
    private Handler mHandler;

    public void setShowLianMai(boolean showLianMai) {
        this.showLianMai = showLianMai;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    private Activity activity;
    private Dialog dialog;
    private String liveRecId;
    /**
     * The int type from the constructor, given to the adapter and the info dialog; it is separate
     * from the string type switched by the tabs.
     */
    private int type_;
    private String roomid;
    private String liveUserId;


    /**
     * liveRecId and roomid go into every audience request and into the info dialog.
     */
    public LivePersonDialog(Activity activity,  int type,@NonNull String liveRecId, @NonNull String roomid, String liveUserId,String zhuBoId ,Handler mHandler ) {
        this.activity = activity;
        this.zhuBoId = zhuBoId;
        this.mHandler = mHandler;
        this.type_ = type;
        this.liveRecId = liveRecId;
        this.roomid = roomid;
        this.liveUserId = liveUserId;

        dialog = new Dialog(activity, R.style.BottomDialog);
        adapter =new LivePersonListAdapter(activity, mlist,type);
    }

    /**
     * The admin flags are stored for later row taps, not used for the list itself.
     */
    public void showDialog(boolean isSuperAdmin, int isRoomAdmin) {
        this.isSuperAdmin = isSuperAdmin;
        this.isRoomAdmin = isRoomAdmin;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live_person_list, null);
        zuo_guizu = view.findViewById(R.id.zuo_guizu);
        zuo_zaixian = view.findViewById(R.id.zuo_zaixian);
        dialog.setContentView(view);
        srlDldRLayout = view.findViewById(R.id.srl_dlp_layout);
        // This object is both the refresh and the load-more listener, so pulling down calls
        // onRefresh and reaching the end calls onLoadMore.
        srlDldRLayout.setOnRefreshListener(this);
        srlDldRLayout.setOnLoadMoreListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        shuju = view.findViewById(R.id.shuju);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setClickAble(this);
        // Done after setContentView, which gives the view its layout params. The height is half
        // the screen, for example 1920 pixels gives 960.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.5);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        zuo_guizu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zuo_guizu.setTextColor(activity.getResources().getColor(R.color.jinse));
                zuo_zaixian.setTextColor(activity.getResources().getColor(R.color.white));
                // Resetting page to 1 makes data_ clear the list before adding the new result.
                type="1";
                page=1;
                data_();
            }
        });
        zuo_zaixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zuo_zaixian.setTextColor(activity.getResources().getColor(R.color.jinse));
                zuo_guizu.setTextColor(activity.getResources().getColor(R.color.white));
                type="2";
                page=1;
                data_();
            }
        });
        // First load when the dialog opens, always from page 1.
        page = 1;
        data_();
    }

    public void cancel() {
        dialog.dismiss();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped person's id and nickname are read from mlist by position, so mlist must still
        // match the rows shown.
        cancel();
        LivePersonInfoDialog dialog=new LivePersonInfoDialog(activity,type_,mlist.get(position).getId(),roomid,liveRecId,mlist.get(position).getNickname(),isSuperAdmin,isRoomAdmin);
        dialog.setHandler(mHandler,zhuBoId);
        // CallBack extends the info dialog's three interfaces, so the same object fills the
        // callback, click and connect roles.
        dialog.setCallBack(callBack);
        dialog.setClick(callBack);
        dialog.setZhubo(showLianMai);
        dialog.setCallLianMai(callBack);
        dialog.showDialog();
    }

    @Override
    public void noSpeak(AudienceListInfo.ObjBean.ListBean list) {
        // The host is told first when a callback is set; with no callback, only the local row
        // changes.
        if (callBack != null) {
            callBack.jinYan(list);
        }
        // noSpeak sets the flag to 1 and canSpeak sets it to 0; notifyDataSetChanged redraws every
        // row.
        list.setTfSpeak(1);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void out(AudienceListInfo.ObjBean.ListBean list) {
        if (callBack != null) {
            callBack.tiChu(list);
        }
        //剔除直播
        mlist.remove(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void canSpeak(AudienceListInfo.ObjBean.ListBean list) {
        if (callBack != null) {
            callBack.cancleJinYan(list);
        }
        list.setTfSpeak(0);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The same limit as the page counter allows: the highest page requested is 11, and after
        // that load-more only reports no more data.
        if (page > 10) {
            if (srlDldRLayout != null) {
                srlDldRLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            page++;
            data_();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page 1 makes onSuccess clear the old rows before adding fresh ones.
        page = 1;
        data_();
    }

    public void data_() {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .getAudienceList(RequestUtil.getHeaders(), liveRecId, roomid, page);
        HttpManager.get().subscriberOther(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                // The animations stop before parsing, so they end even if the status is not 200.
                stopRefreshAndLoadMore();
                AudienceListInfo audienceListInfo = new Gson().fromJson(json, AudienceListInfo.class);
                // Any other status leaves the list and the empty-state view as they were.
                if (audienceListInfo.getStatus()==200) {
                    // Page 1 comes from the first open, a refresh or a tab switch; later pages are
                    // appended.
                    if (page == 1) {
                        mlist.clear();
                    }
                    if (audienceListInfo.getObj().getList() != null){
                        mlist.addAll(audienceListInfo.getObj().getList());
                    }
                    // A page with fewer than 10 entries is taken as the last one, for example 7
                    // entries. A full page of 10, or a null list, leaves load-more enabled.
                    if (audienceListInfo.getObj().getList()  != null && audienceListInfo.getObj().getList() .size() < 10) {
                        if (srlDldRLayout != null) {
                            srlDldRLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The empty-state text shows only when no rows remain after this page.
                    if (mlist.size() > 0) {
                        shuju.setVisibility(View.GONE);
                    } else {
                        shuju.setVisibility(View.VISIBLE);
                    }
                }
            }




            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. For example, if page 3 fails, page drops to 2 and the next try
                // requests 3. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                stopRefreshAndLoadMore();
            }
            @Override
            public void onComplete() {
                super.onComplete();
                stopRefreshAndLoadMore();
            }
        });
    }

    private void stopRefreshAndLoadMore() {
        if (srlDldRLayout != null) {
            srlDldRLayout.finishRefresh();
            srlDldRLayout.finishLoadMore();
        }
    }
    /**
     * Joins the info dialog's three interfaces with the list actions. Of the methods declared
     * here, this class itself calls only jinYan, tiChu and cancleJinYan.
     */
    public interface CallBack extends LivePersonInfoDialog.CallBack, LivePersonInfoDialog.Click, LivePersonInfoDialog.CallLianMai {

        void jinYan(AudienceListInfo.ObjBean.ListBean list);

        void tiChu(AudienceListInfo.ObjBean.ListBean list);

        void cancleKicOut(int uid);

        void cancleJinYan(AudienceListInfo.ObjBean.ListBean list);
        void lahei(UserInfo userInfo);
        void lianMai(int uid,String nickName,String header);
    }
}
