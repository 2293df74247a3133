/*
 * Shows a bottom-sheet dialog that lists a live room's admins and lets the viewer remove one. The
 * constructor builds the dialog and list once. showDialog then saves roomNo and requests the admin
 * list through findManagers. The response fills mList, the same list the adapter draws from, and
 * switches the empty view on or off. When a row's cancel is clicked, the adapter calls
 * cancelClick, which sends delLiveManager for the saved roomNo. On success it drops that row and
 * posts a message to the caller's Handler.
 */
package com.video.yx.newlive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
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
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.newlive.adapter.RoomAdminListAdapter;
import com.video.yx.newlive.inner.RequestResultInterface;
import com.video.yx.newlive.module.PersonOperationObj;
import com.video.yx.newlive.module.RoomAdminBean;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.AccountUtils;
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

import org.json.JSONObject;

/**
 * 直播间管理员列表对话框
 */
public class RoomAdminListDialog implements RoomAdminListAdapter.OnItemCancelClick {

    /**
     * Created once in initDialog and reused by every showDialog call, so the list and adapter
     * persist between openings.
     */
    private Dialog dialog;
    @BindView(R.id.rv_dlrA_recyclerView)
    RecyclerView rvDlrARecyclerView;
    @BindView(R.id.tv_dlrA_empty)
    TextView tvDlrAEmpty;
    @BindView(R.id.rl_dlrA_empty)
    RelativeLayout rlDlrAEmpty;

    /**
     * roomNo is saved by showDialog so that later cancelClick calls remove admins from the same
     * room. mList is handed to the adapter by reference.
     */
    private Activity activity;
    private Handler handler;
    private String roomNo;
    private List<RoomAdminBean.RoomAdminObj> mList;
    private RoomAdminListAdapter adapter;

    public RoomAdminListDialog(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_living_room_admin_list, null);
        // Must run before the bound fields are used below; it fills them from contentView and
        // wires the back button to onClickView.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

        mList = new ArrayList<>();
        // The adapter reads mList directly, so every later change to mList needs a
        // notifyDataSetChanged to show up. this::cancelClick sends row cancel clicks back to this
        // class.
        adapter = new RoomAdminListAdapter(mList, activity, this::cancelClick);
        rvDlrARecyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDlrARecyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();

        // The params are non-null here because setContentView has already attached the view. Width
        // is the full screen width and height is 320dp converted to pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = LKScreenUtil.dp2px(320f);
        contentView.setLayoutParams(layoutParams);

        // Anchors the window to the bottom with a slide animation; touching outside dismisses it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 显示直播间管理员列表弹框
     *
     * @param roomNo 房间号
     */
    public void showDialog(String roomNo) {
        if (dialog != null) {
            dialog.show();
        } else initDialog();
        // Saved before the request so that deletes made from this listing target this room.
        this.roomNo = roomNo;
        getManagerList(roomNo);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.iv_dlrA_back})
    public void onClickView(View v) {

        switch (v.getId()) {
            case R.id.iv_dlrA_back:
                dismissDialog();
                break;
        }
    }

    private void getManagerList(String roomNo) {
        // The map carries roomNo and the current userId. RequestUtil.getRequestData returns the
        // map that is actually serialized to JSON and posted to findManagers on Constant.baseUrl.
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("roomNo", roomNo);
        requestParam.put("userId", AccountUtils.getUerId());
        requestParam = RequestUtil.getRequestData(requestParam);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , FireGsonUtil.mapToJson(requestParam));
        Observable<RoomAdminBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .findManagers((requestBody));
        HttpManager.get().subscriber(observable, new SimpleObserver<RoomAdminBean>() {
            @Override
            public void onSuccess(RoomAdminBean roomAdminBean) {
                // Only the string status "200" replaces the list. Any other status leaves the old
                // rows as they were and shows no message. A null obj yields an empty list and the
                // empty view.
                if (roomAdminBean != null && "200".equals(roomAdminBean.getStatus())) {
                    mList.clear();
                    if (roomAdminBean.getObj() != null) {
                        mList.addAll(roomAdminBean.getObj());
                    }
                    adapter.notifyDataSetChanged();
                    if (mList.size() == 0) {
                        rlDlrAEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlDlrAEmpty.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the message is toasted and the current rows stay.
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void cancelClick(int pos) {
        // The admin is captured before the request. The later removal then matches this object
        // rather than pos, which could point elsewhere once the list changes.
        final RoomAdminBean.RoomAdminObj roomAdminObj = mList.get(pos);
        if (roomAdminObj == null) return;

        LivingServer.getInstance().delLiveManager(roomNo, roomAdminObj.getId(), new RequestResultInterface<String>() {
            @Override
            public void httpRequestSuccess(String result) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // Status is read as a string with an empty default, so a missing field goes to
                    // the error branch.
                    if ("200".equals(jsonObj.optString("status",""))){
                        ToastUtils.showShort(jsonObj.optString("msg",""));
                        mList.remove(roomAdminObj);
                        adapter.notifyDataSetChanged();
                        if (mList.size() == 0) {
                            rlDlrAEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlDlrAEmpty.setVisibility(View.GONE);
                        }
                        // The handler receives what 106 with a PersonOperationObj holding the
                        // removed admin's id and nickname. The receiving handler must check for
                        // this same number.
                        if (handler != null) {
                            PersonOperationObj userShutUpOrBaQiyObj = new PersonOperationObj();
                            userShutUpOrBaQiyObj.userId = roomAdminObj.getId();
                            userShutUpOrBaQiyObj.userName = roomAdminObj.getNickname();
                            Message message = new Message();
                            message.obj = userShutUpOrBaQiyObj;
                            message.what = 106;
                            handler.sendMessage(message);
                        }
                    }else {
                        ToastUtils.showErrorCode(jsonObj.optString("msg",""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void httpRequestFail(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }
}
