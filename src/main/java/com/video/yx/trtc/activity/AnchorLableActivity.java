/*
 * Shows the labels for the id passed in the intent, and lets the user add them, delete them or
 * pick one to save, in a mode taken from the intent's "type" extra (0 edit, 1 view, 2 delete).
 * initView builds the adapter over mList and asks AnchorLableImpl for the list. Results come back
 * through the AnchorLableCallback methods, which refill mList or switch the mode. The adapter
 * reports taps through lableDelete and lableSelect, which fill mDeleteList and lableId for the
 * buttons to send, and what tv_add does depends on the current mode.
 */
package com.video.yx.trtc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.view.dialog.AddlableDialog;
import com.video.yx.trtc.adapter.AnchorLableAdapter;
import com.video.yx.trtc.bean.LableListBean;
import com.video.yx.trtc.callback.AnchorLableCallback;
import com.video.yx.trtc.impl.AnchorLableImpl;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播端 标签页面
 */
public class AnchorLableActivity extends BaseActivity implements View.OnClickListener, AnchorLableCallback, AnchorLableAdapter.OnLableLinstener {

    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.grid_lable)
    GridView mGridLable;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    private AnchorLableImpl mAnchorLable;
    private String mZhuboId;
    private int type;//标签管理状态 0表示编辑状态，1表示查看状态，2表示删除状态
    /**
     * Handed to the adapter in initView and afterwards only changed in place, never reassigned.
     */
    private ArrayList<LableListBean.ObjBean> mList;
    /**
     * Labels taken out of the grid while in delete mode; they are sent together when tv_add is
     * tapped.
     */
    private ArrayList<LableListBean.ObjBean> mDeleteList;
    private AnchorLableAdapter adapter;
    /**
     * Id of the last label the adapter reported as selected; while it is empty, tv_save sends
     * nothing.
     */
    private String lableId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mZhuboId = getIntent().getStringExtra("zhuboId");
        type = getIntent().getIntExtra("type", 0);
        mAnchorLable = new AnchorLableImpl(this);
        mAnchorLable.getLiveRoomList(mZhuboId, 1);
        if (type == 1) {
            mTvAdd.setText(APP.getContext().getString(R.string.ayd_bj));
        }
        // Save and detail only appear in edit mode (0); detail becomes INVISIBLE rather than GONE
        // in the other modes, so it keeps its space in the layout.
        mTvSave.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mTvDetail.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        mList = new ArrayList<>();
        mDeleteList = new ArrayList<>();
        adapter = new AnchorLableAdapter(mList, this, type);
        mGridLable.setAdapter(adapter);
        adapter.setOnLableListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    @OnClick({R.id.iv_close, R.id.tv_save, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                AnchorLableActivity.this.finish();
                break;
            case R.id.tv_save:
                // Nothing is sent until a label has been selected through lableSelect.
                if (mAnchorLable != null && !TextUtils.isEmpty(lableId)) {
                    mAnchorLable.likeLabel(mZhuboId, lableId);
                }
                break;
            case R.id.tv_add:
                // A tap that comes too soon after the previous one is dropped before any mode
                // logic runs.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (type == 0){
                    // Edit mode caps the list at 20 labels: with 20 or more, a toast is shown and
                    // no dialog opens.
                    if (mList.size()>=20){
                        ToastUtils.showShort(APP.getContext().getString(R.string.zdtjbq));
                        return;
                    }
                    AddlableDialog dialog = new AddlableDialog(AnchorLableActivity.this);
                    dialog.setSureListener(new AddlableDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(String lableName) {
                            if (mAnchorLable != null) {
                                mAnchorLable.addLabel(mZhuboId, lableName);
                                KeyboardUtils.hideSoftInput(AnchorLableActivity.this);
                            }
                        }
                    });
                    dialog.showDialog();
                }else if (type == 1) {
                    if (mList.size()>0){
                        type = 2;
                        mTvAdd.setText(APP.getContext().getString(R.string.str_ata_save));
                        adapter.setType(type);
                    }
                } else if (type == 2) {
                    // In delete mode with nothing marked, the tap does nothing, so the screen
                    // stays in delete mode until deleteLableResult resets it.
                    if (mDeleteList.size()<=0){
                        return;
                    }
                    if (mAnchorLable != null) {
                        StringBuffer deleteLableId = new StringBuffer();
                        // Joins the ids with commas and no trailing comma, e.g. ids 3, 7 and 9
                        // become "3,7,9".
                        for (int i = 0; i < mDeleteList.size(); i++) {
                            if (i == mDeleteList.size() - 1) {
                                deleteLableId.append(mDeleteList.get(i).getId());
                            } else {
                                deleteLableId.append(mDeleteList.get(i).getId() + ",");
                            }
                        }
                        mAnchorLable.deleteLabel(mZhuboId, deleteLableId.toString());
                    }
                }
                break;
        }
    }


    @Override
    public void getLableList(List<LableListBean.ObjBean> mList) {
        // The parameter shadows the field, so the field list is cleared and refilled; the list
        // object the adapter was given therefore stays the one on screen.
        this.mList.clear();
        this.mList.addAll(mList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addLableResult() {
        //添加成功
        if (mAnchorLable != null) {
            // Fetches the whole list again instead of inserting the new name locally.
            mAnchorLable.getLiveRoomList(mZhuboId, 1);
        }
    }

    @Override
    public void deleteLableResult() {
        //删除成功
        ToastUtils.showShort(APP.getContext().getString(R.string.bqsccg));
        // Returns to view mode; the deleted labels were already taken out of mList in lableDelete,
        // so no reload is requested.
        mDeleteList.clear();
        type = 1;
        mTvAdd.setText(APP.getContext().getString(R.string.ayd_bj));
        adapter.setType(type);
    }

    @Override
    public void selectLableResult() {
        //收藏标签成功
        ToastUtils.showShort(APP.getContext().getString(R.string.bqbccg));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_lable;
    }

    @Override
    public void lableDelete(LableListBean.ObjBean lableId) {
        // Moves the tapped label from the visible grid to the pending list; nothing is sent until
        // tv_add is tapped in delete mode.
        mDeleteList.add(lableId);
        mList.remove(lableId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void lableSelect(LableListBean.ObjBean lableId) {
        // Only the latest selection is kept, so save sends a single id.
        this.lableId = lableId.getId();
    }
}
