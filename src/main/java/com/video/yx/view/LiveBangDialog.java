/*
 * Shows a bottom sheet listing the gift contributors of a live session and reloads that list from
 * the server each time it opens. showDialog inflates the layout, binds an adapter to the shared
 * mList, sizes and shows the sheet, then calls getData, whose reply replaces mList's contents. The
 * send button closes this sheet and opens a GiftDialog, handing on the callback stored by
 * setsendCallBack.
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

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.http.ApiService;
import com.video.yx.newlive.adapter.LiveGiftRecordAdapter;
import com.video.yx.newlive.module.GiftRecordInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 教育直播间的本场贡献榜（点“豆”数打开）：按送出的豆排序的观众；“送礼物上榜”打开礼物面板，
 * 送出的礼物交给 setsendCallBack 给出的回调。
 */
public class LiveBangDialog {

    private final Activity activity;
    private final Dialog dialog;
    private final String anchorUserId;
    private final String roomNo;
    private final String liveId;
    private final List<GiftRecordInfo.ObjBean.GiftListBean> mList = new ArrayList<>();
    private LiveGiftRecordAdapter adapter;
    private GiftDialog.SendCallBack sendCallBack;
    private GiftDialog giftDialog;

    public LiveBangDialog(Activity activity, int type, String anchorUserId, String roomNo, String liveId) {
        this.activity = activity;
        this.anchorUserId = anchorUserId;
        this.roomNo = roomNo;
        this.liveId = liveId;
        // The Dialog is created once, while each showDialog inflates a fresh view and adapter for
        // it.
        this.dialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void setsendCallBack(GiftDialog.SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live_bang_edu, null);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_dlbe_title)).setText(R.string.str_lbd_title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_dlbe_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A new adapter wraps the same mList, so rows loaded by an earlier opening show at once
        // and getData only has to notify it.
        adapter = new LiveGiftRecordAdapter(activity, mList);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_dlbe_send).setOnClickListener(v -> {
            dialog.dismiss();
            // The callback field is read when the button is tapped, so setsendCallBack may also be
            // called after showDialog.
            giftDialog = new GiftDialog(activity, AccountUtils.getVipType(), 2, anchorUserId);
            giftDialog.setSendCallBack(sendCallBack);
            giftDialog.showDialog();
        });
        // Layout params exist only after setContentView has attached the view, so this sizing must
        // follow it; the sheet spans the screen width and half its height, e.g. 960px on a 1920px
        // screen.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.5);
        view.setLayoutParams(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Fetched after show, so the sheet first shows any earlier list and updates when the reply
        // arrives.
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomNo", roomNo);
        // The session id is sent as recordId, with page 1 passed to the request wrapper.
        map.put("recordId", liveId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).getGiftAndContribution(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                GiftRecordInfo info = GsonUtil.praseJsonToModel(result, GiftRecordInfo.class);
                // A missing body, a status other than the string 200 or a null obj leaves the list
                // untouched.
                if (info == null || !"200".equals(info.getStatus()) || info.getObj() == null) {
                    return;
                }
                // Clear then add, so the list mirrors the latest reply; a null contributor list
                // leaves it empty.
                mList.clear();
                if (info.getObj().getRewarList() != null) {
                    mList.addAll(info.getObj().getRewarList());
                }
                adapter.notifyDataSetChanged();
            }

            // Failures are ignored and the list keeps its previous rows.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
