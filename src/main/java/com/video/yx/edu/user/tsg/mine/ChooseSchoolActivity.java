/*
 * Shows a list fetched from the getSchool endpoint for the qvid extra, and when an item is tapped
 * it posts that item on the default EventBus instead of returning an activity result. initView
 * reads the extras, creates the adapter over mlist and starts the request. initListener then wires
 * the adapter click and the back button, so it depends on initView having created the adapter
 * first. mlist is shared between the adapter and the network callback, which appends to it.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.adapter.ChooseYuanAdapter;
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseSchoolActivity extends BaseActivity {
    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.addresslist)
    RecyclerView addresslist;
    @BindView(R.id.xuanze)
    TextView xuanze;
    /**
     * Filled only by the success callback in getSearchData, and read by position in the click
     * handler.
     */
    private List<Sheng.DataBodyBean> mlist = new ArrayList<>();
    private ChooseYuanAdapter adapter;
    private String shengname;
    private String qvid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_school;

    }

    @Override
    protected void initView() {
        shengname = getIntent().getStringExtra("shengname");
        qvid = getIntent().getStringExtra("qvid");
        // Shows the shengname extra in brackets; a missing extra appears as (null).
        xuanze.setText("(" + shengname + ")");
        xuanze.setVisibility(View.VISIBLE);
        adapter = new ChooseYuanAdapter(this, mlist);
        addresslist.setLayoutManager(new LinearLayoutManager(mContext));
        addresslist.setAdapter(adapter);
        // Runs once per creation, so appending in the callback does not duplicate entries.
        getSearchData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MessageEventObj msg=new MessageEventObj();
                Sheng.DataBodyBean mo=new Sheng.DataBodyBean();
                // The posted name is shengname with the tapped item's kindergarten name appended
                // and no separator, e.g. "A" and "B" give "AB".
                mo.setProvinceName(shengname+mlist.get(position).getKindergartenName());
                mo.setKindergartenId(mlist.get(position).getKindergartenId());
                msg.setItem(mo);
                msg.setType(610521);
                EventBus.getDefault().post(msg);
                exit(4);
            }
        });
        ivApBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getSearchData() {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getSchool(RequestUtil.getHeaders(), qvid);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String response) {
                Sheng s = new Gson().fromJson(response, Sheng.class);
                // Only a "200" status appends the items. Any other status leaves the list
                // unchanged and shows no message, while transport errors reach onFailure and are
                // shown as a toast.
                if (s.getStatus().equals("200")) {
                    mlist.addAll(s.getObj());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

                ToastUtils.showShort(errorMessage);
            }
        });
    }
}
