/*
 * Shows a list of InviterListActiveModifyBean items in a vertical RecyclerView inside a dialog
 * with 25dp side margins. The list passed to the constructor goes straight to
 * InviterListActiveDetailDialogAdapter, and the only control is iv_cancle, which dismisses the
 * dialog.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.liteav.demo.common.utils.DensityUtil;
import com.video.yx.R;
import com.video.yx.mine.adapter.InviterListActiveDetailDialogAdapter;
import com.video.yx.mine.model.bean.InviterListActiveModifyBean;

import java.util.ArrayList;

public class InviterListActiveDetailDialog extends CustomDialog implements View.OnClickListener {
    private ImageView cancle;
    private RecyclerView recyclerView;
    /**
     * Stored before initView runs, because the adapter is created from it there; the dialog itself
     * never changes it.
     */
    private ArrayList<InviterListActiveModifyBean> objects;

    public InviterListActiveDetailDialog(Context context, float width, int height, ArrayList<InviterListActiveModifyBean> objects) {
        super(context, width, height);
        this.objects = objects;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.inviter_active_detail_dialog, null);

        recyclerView = (RecyclerView) inflate.findViewById(R.id.inviter_de_recy);
        cancle = (ImageView) inflate.findViewById(R.id.iv_cancle);
        setContentView(inflate);
        // Params exist only after setContentView; when they are null or lack margins, the 25dp
        // side margins are skipped.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(
                    DensityUtil.dip2px(mContext, 25), 0,
                    DensityUtil.dip2px(mContext, 25), 0);
            inflate.requestLayout();
        }

        InviterListActiveDetailDialogAdapter activeDetailDialogAdapter = new InviterListActiveDetailDialogAdapter(mContext, objects);

        // A vertical LinearLayoutManager makes the items stack top to bottom; the RecyclerView
        // shows nothing without a layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(activeDetailDialogAdapter);
        setListener();
    }

    private void setListener() {
        cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_cancle is registered with this listener, so this is the only click handled.
        if (v.getId() == R.id.iv_cancle) {
            dismiss();
        }
    }
}
