/*
 * Shows a list of goods in a bottom sheet that spans the screen width and half its height, built
 * from a list passed in by the caller. Tapping a row tries to open that item's link in whatever
 * app handles the view action, then closes the sheet. The close button or a tap outside also
 * dismisses it. isShow reports whether the sheet is visible.
 */
package com.video.yx.live.activity.shoping;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.adapter.MyGoodsAdapter;
import com.video.yx.mine.model.GoodsList;

import java.util.ArrayList;
import java.util.List;

public class FireShopingDialog {

    /**
     * Replaced by the caller's list in both constructors, and the adapter reads it directly, so
     * the caller's later changes show up in the sheet.
     */
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    private RecyclerView listview;
    private Activity activity;
    private Dialog dialog;
    private MyGoodsAdapter adapter;
    private int mType;


    public FireShopingDialog(Activity activity, List<GoodsList.ObjBean> list) {
        this.activity = activity;
        this.list = list;
        // The dialog exists from construction on, so isShow can be called before showDialog and
        // returns false then.
        dialog = new Dialog(activity, R.style.BottomDialog);
    }

    public FireShopingDialog(Activity activity, List<GoodsList.ObjBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.mType = type;
        dialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void showDialog() {

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each call inflates a fresh layout and builds a new adapter, replacing the dialog's
        // content.
        View view = inflater.inflate(R.layout.dialog_fire_shoping, null);
        dialog.setContentView(view);
        listview = view.findViewById(R.id.recyclerView);
        TextView finish = view.findViewById(R.id.finish);
        TextView tv_title = view.findViewById(R.id.title_shop);
        adapter = new MyGoodsAdapter(activity, list);
        listview.setLayoutManager(new LinearLayoutManager(activity));
        listview.setAdapter(adapter);

        // The inflated view has layout params here only because setContentView has already
        // attached it to the dialog, so this must stay after that call.
        ViewGroup.LayoutParams ps2 = view.getLayoutParams();
        tv_title.setText(APP.getContext().getString(R.string.str_fsd_all_shops));
        ps2.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Half the display height in pixels, truncated: a 1920-pixel-tall screen gives 960.
        ps2.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.5);
        view.setLayoutParams(ps2);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int positon) {

                // The position indexes the same list the adapter shows, and Uri.parse turns the
                // stored link text into the intent's data.
                String url = list.get(positon).getGoodsLink();
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction("android.intent.action.VIEW");
                // Whichever app handles VIEW for the link's URI opens it. The sheet is dismissed
                // only after the launch call returns or finds no app to handle the link.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });


    }

    public boolean isShow() {
        return dialog != null ? dialog.isShowing() : false;
    }
}
