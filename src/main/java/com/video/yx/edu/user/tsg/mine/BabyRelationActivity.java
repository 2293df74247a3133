/*
 * Shows a vertical list of baby relationship options loaded from the server and returns the tapped
 * one to the caller. initView builds the list and adapter around one shared mList, then getData
 * fills it from the "app_baby_relationship" type query. The adapter's click callback, registered
 * in initListener, marks one item selected, puts it in the result Intent under "relationData" and
 * closes the screen. The adapter must exist before initListener runs, because that method
 * registers the listener on it.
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
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.adapter.BabyRelationAdapter;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.LiveType;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BabyRelationActivity extends BaseActivity implements BabyRelationAdapter.OnItemClickListener {
    @BindView(R.id.rcv_aebR_list)
    RecyclerView rcvAebRList;
    /**
     * Backing list shared by reference with the adapter; it is cleared and refilled in place,
     * never replaced, so the adapter always sees the same instance.
     */
    private List<LiveType.ObjBean> mList;
    private BabyRelationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_baby_relation;
    }

    @Override
    protected void initView() {
        initRecycleView();
        //获取宝贝关系
        getData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    /**
     * Must run before initListener, since that method dereferences adapter.
     */
    private void initRecycleView() {
        mList = new ArrayList<>();
        rcvAebRList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BabyRelationAdapter(this, mList);
        rcvAebRList.setAdapter(adapter);
    }


    @OnClick({R.id.iv_aebR_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_aebR_back) {

            finish();

        }
    }

    private void getData() {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).
                getLiveType(RequestUtil.getHeaders(), "app_baby_relationship");
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                // Items are kept only for status 200; any other status leaves the current list
                // unchanged and shows no message.
                LiveType obj = GsonUtil.fromJson(response, LiveType.class);
                int status = obj.getStatus();
                if (status == 200) {
                    mList.clear();
                    if (obj.getObj() != null) {
                        mList.addAll(obj.getObj());
                    }
                    // Every freshly loaded item starts unselected, so no option appears chosen
                    // until the user taps one.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //状态栏

        ImmersionBar.with(this) // 必须调用方法，沉浸式方案配置初始化
                .keyboardEnable(false)
                .statusBarDarkFont(true).init();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the tapped position ends up selected; e.g. with three items and position 1, items 0
        // and 2 are cleared and item 1 is set.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setSelect(true);
            } else {
                mList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // The chosen bean itself is returned to the caller under "relationData", with RESULT_OK.
        intent.putExtra("relationData", mList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

}
