/*
 * Lists the children returned by getmyBabyInfo and reloads them from the server each time the
 * screen resumes. The "fromType" extra sets the mode. With "addBabyInfo" or "chooseBabyInfo", a
 * tap finishes with RESULT_OK and puts the chosen entry under "babyInfo". With any other value, a
 * tap opens BabyDetailActivity with that child's id. The adapter and the activity share mlist, so
 * the list must be changed in place, never replaced.
 */
package com.video.yx.edu.user.tsg.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.adapter.BabyAdapter;
import com.video.yx.edu.user.tsg.mode.BabyList;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BabyActivity extends BaseActivity {
    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.babylist)
    RecyclerView babylist1;
    @BindView(R.id.addbaobao)
    TextView addbaobao;
    @BindView(R.id.nohave)
    LinearLayout nohave;

    private BabyAdapter adapter;
    /**
     * The same instance is held by BabyAdapter. getSearchData clears and refills it, so assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<BabyList.ObjBean> mlist = new ArrayList<>();
    /**
     * Read once in initView. It is null when the extra is absent, and that case falls into the
     * open-details branch.
     */
    private String fromType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby;
    }

    @Override
    protected void initView() {
        fromType = getIntent().getStringExtra("fromType");
        // In addBabyInfo mode the detail screen opens straight away on top of this list. When the
        // user comes back, onResume reloads the list and a tap then returns the chosen entry.
        if ("addBabyInfo".equals(fromType)) {
            Intent intent = new Intent(BabyActivity.this, BabyDetailActivity.class);
            startActivity(intent);
        }

        // initListener sets a click listener on this adapter, so initView has to run before it, or
        // the adapter is still null.
        adapter = new BabyAdapter(BabyActivity.this, mlist);
        babylist1.setLayoutManager(new LinearLayoutManager(mContext));
        babylist1.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        //返回
        ivApBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        addbaobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BabyActivity.this, BabyDetailActivity.class);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                // Both choice modes return the entry instead of opening details. The cast requires
                // BabyList.ObjBean to be Serializable, otherwise it throws ClassCastException.
                if ("addBabyInfo".equals(fromType) || "chooseBabyInfo".equals(fromType)) {
                    Intent intent = new Intent();
                    intent.putExtra("babyInfo", (Serializable) mlist.get(positon));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(BabyActivity.this, BabyDetailActivity.class);
                    intent.putExtra("id", mlist.get(positon).getBabyId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getSearchData() {

        //url
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getmyBabyInfo(RequestUtil.getHeaders());


        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // The list is cleared before the status check, so a response whose status is not
                // 200 empties it and the placeholder is shown.
                mlist.clear();
                BabyList list = new Gson().fromJson(result, BabyList.class);
                if (list.getStatus() == 200) {
                    mlist.addAll(list.getObj());
                    adapter.notifyDataSetChanged();
                }
                // Switches between the list and the "nohave" placeholder by count. For example,
                // zero children hides the RecyclerView and shows the placeholder.
                if (mlist.size() > 0) {
                    nohave.setVisibility(View.GONE);
                    babylist1.setVisibility(View.VISIBLE);
                } else {
                    nohave.setVisibility(View.VISIBLE);
                    babylist1.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView covers the first display and also refreshes the
        // list after returning from BabyDetailActivity.
        getSearchData();
    }
}
