/*
 * Shows a bottom-anchored dialog listing rank entries for one record id. The constructor builds
 * the dialog and at once starts the HTTP request through MatchRankDataHttpImpl, with this object
 * as its callback. When the reply comes, matchRankSuccess parses the JSON with Gson and appends
 * the entries to dataList, the list the adapter also holds, then refreshes the view. showDialog
 * and dismissDialog show or hide the built dialog, and do nothing once the activity is destroyed.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.trtc.adapter.MatchRankAdapter;
import com.video.yx.trtc.bean.MatchRankInfo;
import com.video.yx.trtc.callback.MatchRankDataCallback;
import com.video.yx.trtc.impl.MatchRankDataHttpImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 对战排行榜
 * **/
public class MatchRankDialog implements MatchRankDataCallback,MatchRankAdapter.OnItemCancelClick{
    private Activity activity;
    private Dialog dialog;
    private String recordId;
    private MatchRankAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so entries must be added into it, not
     * assigned as a new list, or the adapter would keep showing the old one.
     */
    private List<MatchRankInfo.ObjBean> dataList;

    /**
     * Filled by ButterKnife.bind in initDialog, so it is null before that call.
     */
    @BindView(R.id.rv_dleM_recyclerView)
    RecyclerView rvDlJlRecyclerView;
    @BindView(R.id.rl_dleM_empty)
    RelativeLayout rlDlJlEmpty;

    /**
     * All setup runs here, including the network request, so each new instance sends exactly one
     * request for recordId.
     */
    public MatchRankDialog(Activity activity,String recordId){
        this.activity = activity;
        this.recordId = recordId;
        initDialog();
    }

    /**初始化**/
    private void initDialog(){
        if(dialog == null){
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_edu_match, null);
        // Binding must happen before rvDlJlRecyclerView is used below, or the field is still null.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        dataList=new ArrayList<>();
        // Row cancel taps come back to cancelClick through this method reference.
        adapter=new MatchRankAdapter(dataList,activity,this::cancelClick);
        rvDlJlRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager=new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDlJlRecyclerView.setLayoutManager(manager);
        adapter.notifyDataSetChanged();

        // The view was inflated with no parent, so it only has layout params after setContentView
        // above adds it to the dialog; reading them earlier would give null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Full screen width and a fixed 300dp height; for example, at density 3 the height is 900
        // px.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = LKScreenUtil.dp2px(300);
        view.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);

        initListenter();
        // The reply arrives later through matchRankSuccess, which fills the list built above.
        new MatchRankDataHttpImpl(this).matchRankDataHttpList(recordId);
    }

    private void initListenter(){

    }

    /**对战排行榜数据**/
    @Override
    public void matchRankSuccess(String error) {
        // The parameter holds the response JSON; only a syntax error is caught, and then the list
        // is left as it was.
        try {
            MatchRankInfo matchRankInfo=new Gson().fromJson(error, MatchRankInfo.class);
            // Entries are taken only when the status is 200 and obj is present; otherwise nothing
            // is added, but the list is still refreshed.
            if(matchRankInfo!=null && 200==matchRankInfo.getStatus() && matchRankInfo.getObj()!=null){
                // Appends rather than replaces, so entries from more than one reply would
                // accumulate.
                dataList.addAll(matchRankInfo.getObj());
            }
            adapter.notifyDataSetChanged();
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
    }

    /**对战排行榜失败**/
    @Override
    public void matchRankFail(String error) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void cancelClick(int position) {

    }

    /**显示Dialog**/
    public void showDialog(){
        // Showing a dialog on a destroyed activity fails with a window token error, so the call is
        // skipped.
        if (activity.isDestroyed()) {
            return;
        }
        if(dialog!=null) {
            dialog.show();
        }else{
            initDialog();
        }
    }

    /**关闭Dialog**/
    public void dismissDialog() {
        if (activity.isDestroyed()) {
            return;
        }
        // Dismissing only when showing avoids calling dismiss on a dialog that is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
