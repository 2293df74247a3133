/*
 * Shows a list of three visibility choices and returns the one the user taps to the calling
 * screen. initView reads the current choice from the chooseType extra (default 1), builds entries
 * of type 1, 2 and 3, and marks the matching entry selected. initListener attaches the tap handler
 * only when the adapter exists, which requires initView to have run first. A tap moves the
 * selection, redraws the list, and 100 ms later finishes with result code 100 and the tapped type
 * in chooseType.
 */
package com.video.yx.video.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.video.adapter.VisualRangeAdapter;
import com.video.yx.video.bean.VisualRangeObj;

import java.util.ArrayList;
import java.util.List;

public class VisualRangeActivity extends BaseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.rv_avr_recyclerView)
    RecyclerView rvAvrRecyclerView;
    private VisualRangeAdapter adapter;
    List<VisualRangeObj> mList;
    private int type;

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.ayd_szkj));
        // An unrecognised value such as 0 leaves all three entries unselected.
        type=getIntent().getIntExtra("chooseType",1);
        mList = new ArrayList<>();
        VisualRangeObj visualRangeObj = new VisualRangeObj();
        visualRangeObj.setMsgStr(APP.getContext().getString(R.string.l_allcan));
        visualRangeObj.setType(1);
        if(type==1){
            visualRangeObj.setRangeSelect(true);
        }else {
            visualRangeObj.setRangeSelect(false);
        }
        mList.add(visualRangeObj);
        VisualRangeObj visualRangeObj1 = new VisualRangeObj();
        visualRangeObj1.setMsgStr(APP.getContext().getString(R.string. l_jinhaoyou));
        visualRangeObj1.setType(2);
        if(type==2){
            visualRangeObj1.setRangeSelect(true);
        }else {
            visualRangeObj1.setRangeSelect(false);
        }
        mList.add(visualRangeObj1);
        VisualRangeObj visualRangeObj2 = new VisualRangeObj();
        visualRangeObj2.setMsgStr(APP.getContext().getString(R.string.l_jinzii));
        visualRangeObj2.setType(3);
        if(type==3){
            visualRangeObj2.setRangeSelect(true);
        }else {
            visualRangeObj2.setRangeSelect(false);
        }
        mList.add(visualRangeObj2);
        adapter = new VisualRangeAdapter(this,mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAvrRecyclerView.setLayoutManager(linearLayoutManager);
        rvAvrRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener((view, i) -> {
                // Exactly one entry ends up selected: the tapped index i is set to true and every
                // other index to false.
                for (int ii=0;ii<mList.size();ii++){
                    if(ii==i){
                        mList.get(i).setRangeSelect(true);
                    }else {
                        mList.get(ii).setRangeSelect(false);
                    }
                }
                // Redrawing before the delayed finish lets the user see the new selection for 100
                // ms before the screen closes.
                adapter.notifyDataSetChanged();
                // return the chosen range shortly after the selection is shown
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // Returns the entry's type, not its list position; here the two differ by
                        // one, so position 2 returns type 3.
                        intent.putExtra("chooseType",mList.get(i).getType());
                        // The caller must check for result code 100, not RESULT_OK.
                        setResult(100,intent);
                        finish();
                    }
                },100);
            });
        }
    }

    /**
     * Only the view with this id is handled; tapping it closes the screen without setting a
     * result, so the caller gets RESULT_CANCELED.
     */
    @OnClick(2131297826)
    public void onClickView(View view) {
        switch (view.getId()) {
            case 2131297826:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visible_range;
    }
}
