/*
 * Bottom dialog that lists the muted or blacklisted users of one live room and lets the host lift
 * either state for each user. The constructor builds the dialog once. showDialog resets it to the
 * type 2 tab and loads that list, and the two tab handlers switch the shared type field and
 * reload. Each load posts roomId and type to the server and refills the shared dataList shown by
 * the adapter. A tap on an entry's cancel button goes through cancelClick to delViewerStatus,
 * which removes the user from the list on success and reports lifted mutes to the
 * DeleteJyOrLhSuccess callback.
 */
package com.video.yx.newlive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.BaseData;
import com.video.yx.newlive.adapter.JinYanLaHeiOperationAdapter;
import com.video.yx.newlive.module.RoomAdminBean;
import com.video.yx.newlive.util.LKScreenUtil;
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

/**
 * 管理禁言和拉黑列表
 */

public class JinYanLaHeiOperationDialog implements JinYanLaHeiOperationAdapter.OnItemCancelClick {
    /**
     * Owner activity; showDialog and dismissDialog do nothing once it is destroyed.
     */
    private Activity activity;
    private Dialog dialog;
    @BindView(R.id.vw_dlJl_jy)
    View vwDlJlJy;
    @BindView(R.id.vw_dlJl_jzJr)
    View vwDlJlJzJr;
    @BindView(R.id.rv_dlJl_recyclerView)
    RecyclerView rvDlJlRecyclerView;
    @BindView(R.id.tv_dlJl_empty)
    TextView tvDlJlEmpty;
    @BindView(R.id.rl_dlJl_empty)
    RelativeLayout rlDlJlEmpty;
    @BindView(R.id.tv_dlJl_jy)
    TextView tvDlJlJy;
    @BindView(R.id.tv_dlJl_jzJr)
    TextView tvDlJlJzJr;

    /**
     * A single list owned here and handed to the adapter. Loads and removals change it in place
     * and then notify the adapter.
     */
    private List<RoomAdminBean.RoomAdminObj> dataList;
    private JinYanLaHeiOperationAdapter adapter;
    //解禁或者解除拉黑成功
    private DeleteJyOrLhSuccess deleteJyOrLhSuccess;
    //查询类型：2-禁言用户、3-黑名单用户
    private String type = "2";
    /**
     * Room and live record ids are fixed at construction and sent with every request.
     */
    private String roomId;
    private String liveRecId;
    public JinYanLaHeiOperationDialog(Activity activity,String roomId,String liveRecId) {
        this.activity = activity;
        this.roomId=roomId;
        this.liveRecId=liveRecId;
        initDialog();
    }

    public void setDeleteJyOrLhSuccess(DeleteJyOrLhSuccess deleteJyOrLhSuccess) {
        this.deleteJyOrLhSuccess = deleteJyOrLhSuccess;
    }

    /**
     * The dialog is created only when it is missing, but the content view, list and adapter are
     * rebuilt on every call.
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_living_jy_lh, null);
        // Binding must come before the RecyclerView setup below, since the annotated fields are
        // null until then.
        ButterKnife.bind(this, contentView);

        dialog.setContentView(contentView);
        dataList = new ArrayList<>();
        // The adapter receives this same dataList instance and uses cancelClick as its cancel
        // callback.
        adapter = new JinYanLaHeiOperationAdapter(dataList,activity,this::cancelClick);
        rvDlJlRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDlJlRecyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();

        // Runs after setContentView. The sheet is sized to the full screen width and 338 dp high
        // and anchored to the bottom of the window.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = LKScreenUtil.dp2px(338);
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);

        initListenter();
    }

    private void initListenter() {

    }

    /**
     * Tab handlers clear the list and refresh the adapter before sending the request, so the
     * previous tab's rows disappear at once. The bold, colour and underline swap marks the
     * selected tab.
     */
    @OnClick({R.id.iv_dlJl_back, R.id.ll_dlJl_jy, R.id.ll_dlJl_jzJr})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_dlJl_back:
                dismissDialog();
                break;
            case R.id.ll_dlJl_jy:
                // type is set before the request, so the reply passes the type check in
                // getJyOrLhUserData.
                type = "2";
                dataList.clear();
                adapter.setDataNotify(dataList);
                getJyOrLhUserData(roomId, type);
                tvDlJlJy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDlJlJzJr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDlJlJy.setTextColor(Color.parseColor("#333333"));
                tvDlJlJzJr.setTextColor(Color.parseColor("#666666"));
                vwDlJlJy.setVisibility(View.VISIBLE);
                vwDlJlJzJr.setVisibility(View.GONE);
                break;
            case R.id.ll_dlJl_jzJr:
                type = "3";
                dataList.clear();
                adapter.setDataNotify(dataList);
                getJyOrLhUserData(roomId,type);
                tvDlJlJy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDlJlJzJr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDlJlJy.setTextColor(Color.parseColor("#666666"));
                tvDlJlJzJr.setTextColor(Color.parseColor("#333333"));
                vwDlJlJy.setVisibility(View.GONE);
                vwDlJlJzJr.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Always reopens on the type 2 tab, whatever tab was selected before closing: it clears old
     * rows, restyles the tabs and reloads.
     */
    public void showDialog() {
        if (activity.isDestroyed()) {
            return;
        }
        // The constructor already set dialog, so the show branch is the usual path.
        if (dialog != null) {
            dialog.show();
        } else {
            initDialog();
        }
        dataList.clear();
        adapter.setDataNotify(dataList);
        tvDlJlJy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvDlJlJzJr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvDlJlJy.setTextColor(Color.parseColor("#333333"));
        tvDlJlJzJr.setTextColor(Color.parseColor("#666666"));
        vwDlJlJy.setVisibility(View.VISIBLE);
        vwDlJlJzJr.setVisibility(View.GONE);
        type="2";
        getJyOrLhUserData(roomId, type);
    }

    /**
     * Closes the dialog only if it is showing. The list keeps its rows until the next showDialog
     * clears them.
     */
    public void dismissDialog() {
        if (activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }



    /**
     * 获取禁言用户和拉黑用户列表数据 查询类型：2-禁言用户、3-黑名单用户
     */
    private void getJyOrLhUserData(String roomId,String type) {
        // The request body holds roomId and type, passed through RequestUtil.getRequestData and
        // sent as JSON.
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("roomId", roomId);
        requestData.put("type", type);
        Map<String, Object> millis = RequestUtil.getRequestData(requestData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(millis));
        Observable<RoomAdminBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .getStopSpeakOrOut(body);
        // The callbacks read the type parameter captured for this request, not the field.
        HttpManager.get().subscriber(observable, new SimpleObserver<RoomAdminBean>() {
            @Override
            public void onSuccess(RoomAdminBean data) {
                // Drops the reply if the user switched tabs after the request, for example a slow
                // type 2 reply arriving after a tap on the type 3 tab.
                if (!type.equals(JinYanLaHeiOperationDialog.this.type)) {
                    return;
                }
                // The list is replaced, not appended to. Rows are added only for status string 200
                // with a non-null obj, so any other status shows the empty state.
                dataList.clear();

                if (data != null) {
                    if ("200".equals(data.getStatus())) {
                        if (data.getObj() != null) {
                            dataList.addAll(data.getObj());
                        }
                    }
                }

                // The empty-state text depends on the tab. The null check skips the empty view
                // when it is not bound.
                if (dataList.size() == 0) {
                    if (rlDlJlEmpty != null) {
                        rlDlJlEmpty.setVisibility(View.VISIBLE);
                        switch (type){
                            case "2":
                                tvDlJlEmpty.setText(APP.getContext().getText(R.string.str_liv_jf_jy_no));
                                break;
                            case "3":
                                tvDlJlEmpty.setText(APP.getContext().getText(R.string.str_liv_jf_lh_no));
                                break;
                        }
                    }
                } else {
                    if (rlDlJlEmpty != null) {
                        rlDlJlEmpty.setVisibility(View.GONE);
                    }
                }
                adapter.setDataNotify(dataList);
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                if (!type.equals(JinYanLaHeiOperationDialog.this.type)) {
                    return;
                }
                dataList.clear();
                adapter.setDataNotify(dataList);
                if (rlDlJlEmpty != null) {
                    rlDlJlEmpty.setVisibility(View.VISIBLE);
                    switch (type){
                        case "2":
                            tvDlJlEmpty.setText(APP.getContext().getText(R.string.str_liv_jf_jy_no));
                            break;
                        case "3":
                            tvDlJlEmpty.setText(APP.getContext().getText(R.string.str_liv_jf_lh_no));
                            break;
                    }
                }
            }
        });
    }

    /**
     * 点击了解禁或者解除拉黑
     *
     * @param position
     */
    @Override
    public void cancelClick(int position) {
        // position indexes the shared dataList, so it must come from the adapter showing that
        // list. Null entries are skipped.
        RoomAdminBean.RoomAdminObj roomAdminObj = dataList.get(position);
        if (roomAdminObj == null) {
            return;
        }
        // Sends the current tab's type, so the server lifts a mute on the type 2 tab and a
        // blacklist entry on the type 3 tab.
        delViewerStatus(roomId, roomAdminObj.getId(), liveRecId, type, position,roomAdminObj.getNickname());
    }

    /**
     * 房间管理-禁言的用户取消或房间管理-黑名单的取消操作
     */
    public void delViewerStatus(String roomId, String jieChuUserId, String liveRecId,
                                   String type , final int pos, String jieChuUserName) {
        // Sends roomId, the user id as viewerId, liveRecId and type as JSON.
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("roomId", roomId);
        requestData.put("viewerId", jieChuUserId);
        requestData.put("liveRecId", liveRecId);
        requestData.put("type", type);
        Map<String, Object> millis = RequestUtil.getRequestData(requestData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(millis));
        Observable<BaseData> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .delViewerStatuByAnchor(body);
        // Only a non-null reply with int status 200 shows the success toast and updates local
        // state. Any other status leaves the list unchanged and shows no message.
        HttpManager.get().subscriber(observable, new SimpleObserver<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                try {
                    if (data != null) {
                        int status = data.getStatus();
                        if (status == 200) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_jc_success));
                            // Only lifted mutes reach the callback; lifting a blacklist entry
                            // reports nothing outside this dialog.
                            if(("2").equals(type)){
                                if(deleteJyOrLhSuccess!=null){
                                    deleteJyOrLhSuccess.jieChuSuccess(jieChuUserId,jieChuUserName);
                                }
                            }
                            // Removes the entry with the released user's id, if the list still
                            // shows the same type. Any exception in this handler is printed and dropped.
                            if (type.equals(JinYanLaHeiOperationDialog.this.type)) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    RoomAdminBean.RoomAdminObj item = dataList.get(i);
                                    if (item != null && jieChuUserId != null && jieChuUserId.equals(item.getId())) {
                                        dataList.remove(i);
                                        break;
                                    }
                                }
                            }
                            // Notifies even when no row was removed, for example after a tab
                            // switch.
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failure only shows the server message; the list stays as it was.
                ToastUtils.showShort(msg);
            }
        });
    }
    /**
     * Called after a mute is lifted, with the released user's id and nickname.
     */
    public interface DeleteJyOrLhSuccess{
        void jieChuSuccess(String userId,String userName);
    }
}
