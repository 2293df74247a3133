/*
 * Lets the user pick one child from a list handed in through the intent and returns that child to
 * the caller. initView reads the "babyList" extra, shows it in a RecyclerView, and installs
 * ChangeBabyAdapter. A tap on an item returns that element under "intentBabyObj" with RESULT_OK
 * and closes the screen. The back icon closes it without a result.
 */
package com.video.yx.edu.user.tsg.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.adapter.ChangeBabyAdapter;
import com.video.yx.edu.user.tsg.mode.QvList;
import com.video.yx.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangeBabyActivity extends BaseActivity {
    @BindView(R.id.rv_aecB_recycleView)
    RecyclerView rvAecBRecycleView;

    private ChangeBabyAdapter adapter;
    /**
     * This empty list is replaced in initView by the list from the intent.
     */
    private List<QvList.ObjBean> mlist=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_change_baby;
    }

    @Override
    protected void initView() {
        // The cast is unchecked; the extra must be a List of QvList.ObjBean, as
        // BookServiceActivity sends under this same key.
        mlist = (List<QvList.ObjBean>) getIntent().getSerializableExtra("babyList");
        adapter=new ChangeBabyAdapter(this,mlist);
        rvAecBRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        rvAecBRecycleView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initListener() {
        // The adapter is created in initView, so initView must run before this method.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position indexes mlist, the same list that the adapter was given.
                intent.putExtra("intentBabyObj",
                        (Serializable) mlist.get(position));

                // The caller gets RESULT_OK together with the selected element; closing by back
                // gives no result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_aecB_back)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aecB_back: {
                finish();
            }
            break;
        }
    }
}
