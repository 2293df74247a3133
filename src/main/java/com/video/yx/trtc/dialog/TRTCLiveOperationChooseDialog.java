/*
 * Bottom-sheet panel in the live room with a grid of interactive entries and, for anchors, a grid
 * of anchor operations; clicks reach LiveOperationAllInterface through the two adapters. The
 * Dialog, views and adapters are built once in the constructor. showDialog rebuilds both item
 * lists on every call from AnchorPushServer data plus locally created items, chosen by the viewer
 * flag, the live type and its arguments. The operation section is hidden whenever its list comes
 * out empty.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.trtc.adapter.LiveInteractiveChooseAdapter;
import com.video.yx.trtc.adapter.LiveOperationChooseAdapter;
import com.video.yx.trtc.bean.LiveGongNengInfo;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.trtc.server.AnchorPushServer;

import java.util.ArrayList;

/**
 * 直播间“更多”面板：上面是互动（红包 20、真爱团 21、热力 22、分享 23、抽奖 24），
 * 下面是主播的功能（翻转镜头 2、禁言拉黑 3、镜像 4、分享 5、横竖屏 6、开始 / 结束录制 7 / 8）。
 * 点击回调 LiveOperationAllInterface，参数是 operaType。
 */
public class TRTCLiveOperationChooseDialog {
    private Activity activity;
    private Dialog dialog;
    /** true: 观众端 */
    private boolean isUser;
    /** 0 视频 1 教育 2 语音 */
    private int liveType;
    private LiveOperationAllInterface operationAllInterface;
    private View llOperation;
    /**
     * Final, so the instances handed to the adapters in initDialog stay the same ones that
     * showDialog clears and refills before notifying.
     */
    private final ArrayList<LiveGongNengInfo> interactiveList = new ArrayList<>();
    private final ArrayList<LiveGongNengInfo> operationList = new ArrayList<>();
    private LiveInteractiveChooseAdapter interactiveAdapter;
    private LiveOperationChooseAdapter operationAdapter;

    public TRTCLiveOperationChooseDialog(Activity activity, boolean isUser, int liveType, LiveOperationAllInterface operationAllInterface) {
        this.activity = activity;
        this.isUser = isUser;
        this.liveType = liveType;
        this.operationAllInterface = operationAllInterface;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_trtc_live_operation, null);
        dialog.setContentView(view);
        RecyclerView rvInteractive = view.findViewById(R.id.rv_dtlo_interactive);
        RecyclerView rvOperation = view.findViewById(R.id.rv_dtlo_operation);
        llOperation = view.findViewById(R.id.ll_dtlo_operation);
        // Both grids lay out four items per row.
        rvInteractive.setLayoutManager(new GridLayoutManager(activity, 4));
        rvOperation.setLayoutManager(new GridLayoutManager(activity, 4));
        interactiveAdapter = new LiveInteractiveChooseAdapter(activity, interactiveList, liveType, isUser, operationAllInterface);
        operationAdapter = new LiveOperationChooseAdapter(activity, operationList, operationAllInterface);
        rvInteractive.setAdapter(interactiveAdapter);
        rvOperation.setAdapter(operationAdapter);
        // The width of the inflated root is forced to the full screen width so the bottom sheet
        // spans the display.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * title and pic are resource ids, and the title is turned into text here through the
     * application context. type becomes the operaType reported back on click.
     */
    private LiveGongNengInfo item(int title, int pic, int type) {
        LiveGongNengInfo info = new LiveGongNengInfo();
        info.setTitle(APP.getContext().getString(title));
        info.setPicImg(pic);
        info.setOperaType(type);
        return info;
    }

    /**
     * @param isRecording    主播正在录制回放（录制入口显示“结束录制”）
     * @param showOperation  显示主播功能区
     * @param isShuPing      当前竖屏录制
     */
    public void showDialog(boolean isRecording, boolean showOperation, boolean isShuPing) {
        if (activity.isDestroyed()) return;
        // Cleared and rebuilt on every show, so changes in recording state or orientation appear
        // without stale items.
        interactiveList.clear();
        operationList.clear();
        // Education rooms (liveType 1) use their interactive set as supplied. Other types add love
        // group (21) and hot power (22) after the server data.
        if (liveType == 1) {
            interactiveList.addAll(AnchorPushServer.getInstance().getEducationData());
        } else {
            interactiveList.addAll(AnchorPushServer.getInstance().getHuDongData());
            interactiveList.add(item(R.string.live_lovegroup, R.mipmap.zat_bg_love, 21));
            interactiveList.add(item(R.string.str_liv_hot_power, R.mipmap.icon_liv_hot_power, 22));
        }
        // Only viewers get the share entry (23) in the interactive grid.
        if (isUser) {
            interactiveList.add(item(R.string.ayd_fx, R.mipmap.trtc_share, 23));
        }
        // Viewers never get operations, whatever showOperation is, so for them the operation
        // section is always GONE.
        if (showOperation && !isUser) {
            if (liveType == 1) {
                operationList.addAll(AnchorPushServer.getInstance().getEducationInfo(isRecording, false));
                // The label is picked by isShuPing, so it changes with the current orientation,
                // while the operaType stays 6 either way.
                operationList.add(item(isShuPing ? R.string.str_liv_hp_lz : R.string.str_liv_sp_lz, R.mipmap.trtc_lensflip, 6));
            } else {
                operationList.addAll(AnchorPushServer.getInstance().getLiveGongNengInfo());
            }
        }
        // The section is hidden when empty, for example for every viewer or when showOperation is
        // false.
        llOperation.setVisibility(operationList.isEmpty() ? View.GONE : View.VISIBLE);
        interactiveAdapter.notifyDataSetChanged();
        operationAdapter.notifyDataSetChanged();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
