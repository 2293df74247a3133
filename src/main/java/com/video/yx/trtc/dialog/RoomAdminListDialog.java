/*
 * Shows a bottom dialog listing a room's admins. showDialog displays it, stores the room id and
 * asks a new AudienceListHttpImpl for the list, and mangerList puts the reply into mList, the list
 * the adapter shares, and toggles the empty view. A row's cancel tap sends a removal request. The
 * reply lands in cancelManger, which drops the matching entry, refreshes the view and sends a
 * message with what 106 to the caller's handler.
 */
package com.video.yx.trtc.dialog;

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
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.newlive.module.PersonOperationObj;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.trtc.adapter.RoomAdminListAdapter;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.RoomAdminBean;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.impl.AudienceListHttpImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间管理列表
 **/
public class RoomAdminListDialog implements RoomAdminListAdapter .OnItemCancelClick,AudienceListHttpCallback{
    private Activity activity;
    private Dialog dialog;
    private String liveRoomId;
    private RoomAdminListAdapter adapter;
    private List<RoomAdminBean.ObjBean> mList;
    /**
     * Supplied by the caller and checked for null before each send, so it may be absent.
     */
    private Handler handler;
    private RoomAdminBean.ObjBean mRoomAdminObj;
    /**
     * Replaced on each showDialog; cancelClick uses the latest instance.
     */
    private AudienceListHttpImpl audienceListHttp;

    @BindView(R.id.rl_dlrA_empty)
    RelativeLayout rlDlrAEmpty;
    @BindView(R.id.rv_dlrA_recyclerView)
    RecyclerView rvDlrARecyclerView;
    @BindView(R.id.tv_dlrA_empty)
    TextView tvDlrAEmpty;

    public RoomAdminListDialog(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        initDialog();
    }

    /**
     * 初始化
     **/
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_room_admin_list, null);
        // Binding must come before the recycler view and empty layout are used.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        mList = new ArrayList<>();
        adapter=new RoomAdminListAdapter (mList,activity,this::cancelClick);
        rvDlrARecyclerView.setAdapter(adapter);
        LinearLayoutManager manager=new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDlrARecyclerView.setLayoutManager(manager);
        adapter.notifyDataSetChanged();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Full screen width and a fixed 320dp height.
        layoutParams.height = LKScreenUtil.dp2px(320);
        view.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * ButterKnife  点击事件
     **/
    @OnClick({R.id.iv_dlrA_back})
    public void onClickView(View v) {
        if (v.getId() == R.id.iv_dlrA_back) {
            dismissDialog();
        }
    }

    /**
     * 显示Dialog
     **/
    public void showDialog(String liveRoomId) {
        // The dialog appears first and the list fills in when the request replies.
        if(dialog!=null) {
            dialog.show();
        }else{
            initDialog();
        }
        this.liveRoomId=liveRoomId;

        // A fresh request object per show, with this dialog as its callback.
        audienceListHttp=new AudienceListHttpImpl(this);
        audienceListHttp.getList(liveRoomId);
    }

    /**
     * 关闭Dialog
     **/
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void cancelClick(int position) {
        // The tapped row is kept for the removal request; cancelManger finds the entry by the
        // returned id. A second tap before the reply replaces it.
        mRoomAdminObj=mList.get(position);
        // Null rows are skipped; a position outside the list would throw from get above.
        if(mRoomAdminObj==null){
            return;
        }

        // No request is sent if showDialog has not yet created the request object.
        if(audienceListHttp!=null){
            audienceListHttp.remove(mRoomAdminObj.getUserId(),liveRoomId,mRoomAdminObj.getNickname());
        }
    }

    @Override
    public void cancelManger(String id, String name) {
        try {
            RoomAdminBean.ObjBean removedObj=null;
            for(RoomAdminBean.ObjBean obj:mList){
                // The reply id is a string, compared with the user id turned into one, so user id
                // 42 matches "42"; a null id matches nothing.
                if(obj!=null && id!=null && id.equals(String.valueOf(obj.getUserId()))){
                    removedObj=obj;
                    // Only the first matching entry is removed.
                    break;
                }
            }
            if(removedObj!=null){
                mList.remove(removedObj);
                adapter.notifyDataSetChanged();

                if(handler!=null){
                    PersonOperationObj personOperationObj=new PersonOperationObj();
                    personOperationObj.userId=removedObj.getUserId();
                    personOperationObj.userName=removedObj.getNickname();
                    // The message carries the removed user's id and name; sendMessage delivers it
                    // on the handler's own thread.
                    Message message=new Message();
                    message.obj=personOperationObj;
                    message.what=106;
                    handler.sendMessage(message);
                }
            }

            // The empty view is updated even when no entry matched.
            if(mList.size()==0){
                rlDlrAEmpty.setVisibility(View.VISIBLE);
            }else{
                rlDlrAEmpty.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setManger(String id, String name) {

    }

    @Override
    public void mangerList(ArrayList<RoomAdminBean.ObjBean> objBeans) {
        // Replaces the whole list; a null reply counts as empty and shows the empty view.
        mList.clear();
        if(objBeans!=null){
            mList.addAll(objBeans);
        }
        adapter.notifyDataSetChanged();

        if(mList.size()==0){
            rlDlrAEmpty.setVisibility(View.VISIBLE);
        }else{
            rlDlrAEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void audienceList(AudienceListInfo.ObjBean data) {

    }

    @Override
    public void audienceNum(int num) {

    }

    @Override
    public void anchorDoucount(int timesDown) {

    }
}
