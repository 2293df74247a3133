/*
 * Shows a centered list dialog of gift-pack orders (LiBaoOrderInfo.ObjBean) waiting to be
 * redeemed, lets the user select one, and opens HealthLbDhActivity with that item. initDialog
 * inflates the layout, binds the views through ButterKnife and wires the adapter. Item clicks go
 * to setChooseState, which flags one entry through setOrderSelect, and the confirm button scans
 * dataList for that flag. showDialog clears every flag before showing, so a previous choice does
 * not carry over. The adapter, the click handlers and both public methods all work on the same
 * dataList object.
 */
package com.video.yx.edu.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.common.activity.HealthLbDhActivity;
import com.video.yx.edu.common.adapter.DuiHuanChooseAdapter;
import com.video.yx.edu.common.bean.LiBaoOrderInfo;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DuiHuanChooseDialog {

    private Dialog dialog;
    private Activity activity;
    private Handler handler;
    @BindView(R.id.rv_deaC_list)
    RecyclerView rvDeaCList;
    @BindView(R.id.tv_deaC_dhNow)
    TextView tvDeaCDhNow;
    @BindView(R.id.tv_deaC_numDh)
    TextView tvDeaCNumDh;
    private DuiHuanChooseAdapter adapter;
    /**
     * Starting from an empty list keeps the count text and the adapter valid when the bean is
     * null.
     */
    private List<LiBaoOrderInfo.ObjBean> dataList = new ArrayList<>();
    private LiBaoOrderInfo classifyBean;

    public DuiHuanChooseDialog(Activity activity, Handler handler, LiBaoOrderInfo classifyBean) {
        super();
        this.activity = activity;
        this.handler = handler;
        this.classifyBean = classifyBean;
        // A null bean leaves the list empty, so the dialog reports 0 packs.
        if (classifyBean !=null){
            dataList.clear();
            // The elements are copied into this dialog's own list, but the selection flags are
            // still set on the same ObjBean objects the bean holds.
            dataList.addAll(classifyBean.getObj());
        }
        initDialog();
    }
    public DuiHuanChooseDialog(Activity activity, Handler handler, List<LiBaoOrderInfo.ObjBean> dataList) {
        super();
        this.activity = activity;
        this.handler = handler;
        // Here the caller's list object itself is kept, so selection flags written by this dialog
        // are visible to the caller.
        this.dataList = dataList;
        initDialog();
    }

    /**
     * 初始化
     */
    private void initDialog() {
        // The Dialog is created only once; later calls reuse it and only replace its content view
        // and adapter.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edu_adv_choose, null);
        // Binding must come before the uses of rvDeaCList, tvDeaCDhNow and tvDeaCNumDh below,
        // which are null until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // The count is written only here; for example, three entries give "您有3个礼包待兑换". It is not
        // refreshed when showDialog runs again.
        tvDeaCNumDh.setText("您有" + dataList.size() + "个礼包待兑换");
        adapter = new DuiHuanChooseAdapter(dataList, activity);
        rvDeaCList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeaCList.setLayoutManager(manager);
        adapter.notifyDataSetChanged();
        // 设置宽度
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // setContentView runs first because it gives the view the layout params edited here. The
        // width subtracts 32dp from the screen width; for example, a 1080px screen at density 3
        // gives 1080 - 96 = 984px. The height stays at 369dp whatever the list length.
        lp.width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(32);
        lp.height = LKScreenUtil.dp2px(369);

        view.setLayoutParams(lp);
        // 设置居中
        dialog.getWindow().setGravity(Gravity.CENTER);
        // 设置动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // 设置点击外围消失
        dialog.setCanceledOnTouchOutside(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setChooseState(position);
            }
        });
        tvDeaCDhNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChooese = false;
                LiBaoOrderInfo.ObjBean chooeseBean = null;
                // The first flagged entry is taken; setChooseState leaves at most one entry
                // flagged.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isOrderSelect()) {
                        chooeseBean = dataList.get(i);
                        isChooese = true;
                        break;
                    }
                }
                if (isChooese) {
                    // The dialog closes before the activity starts.
                    dismissDialog();
                    Intent intent = new Intent();
                    intent.setClass(activity, HealthLbDhActivity.class);
                    // The bean travels as an Intent extra, so it must be one of the types putExtra
                    // accepts.
                    intent.putExtra("orderInfo", chooeseBean);
                    activity.startActivity(intent);
                } else {
                    // With nothing selected, the dialog stays open and only a toast asks the user
                    // to choose.
                    ToastUtils.showShort("请选择要兑换的订单");
                }
            }
        });
    }


    /**
     * 弹窗展示dialog
     */
    public void showDialog() {
        // Flags are reset and every row is redrawn before showing, so each opening starts with no
        // selection.
        if (dialog != null && !dialog.isShowing()) {
            for (int i=0;i<dataList.size();i++){
                dataList.get(i).setOrderSelect(false);
            }
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            // When the dialog is already showing, this branch rebuilds the content view and
            // adapter over the same list without calling show.
            initDialog();
        }
    }

    /**
     * 弹窗消失dialog
     */
    public void dismissDialog() {
        // Does nothing when the dialog is not showing, so an early or repeated call has no effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 设置选中状态
     */
    private void setChooseState(int position) {
        // Every flag is rewritten, not just the old and new ones, so only the clicked position
        // ends up true; a position outside the list clears them all.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).setOrderSelect(true);
            } else {

                dataList.get(i).setOrderSelect(false);
            }
        }
        // A full refresh redraws every row so the previously selected row loses its mark.
        adapter.notifyDataSetChanged();
    }
}
