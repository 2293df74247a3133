/*
 * Lists the items returned by getCity for the shengid extra, as the second step after
 * ChooseShengActivity. When onlyChooseAddress is true, a tap returns shiname and shiid to the
 * caller with result code 101 and closes this screen. Otherwise it starts ChooseQvActivity,
 * passing the shengname it received along with the tapped item's shiname and shiid. initView reads
 * the extras and sends the single request; initListener needs the adapter that initView created.
 */
package com.video.yx.edu.user.tsg.mine;

import android.content.Intent;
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
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.adapter.ChooseShiAdapter;
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChooseShiActivity extends BaseActivity {
    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.addresslist)
    RecyclerView addresslist;
    private List<Sheng.DataBodyBean> mlist = new ArrayList<>();
    private ChooseShiAdapter adapter;
    @BindView(R.id.xuanze)
    TextView xuanze;
    /**
     * Read as a String extra and sent unchanged as the getCity parameter; it is null if the extra
     * is missing.
     */
    private String shengid;
    private String shengname;
    private boolean onlyChooseAddress=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_school;

    }

    @Override
    protected void initView() {
        onlyChooseAddress=getIntent().getBooleanExtra("onlyChooseAddress",false);
        if(onlyChooseAddress){
            tvTitleName.setText("选择地址");
        }
        shengid = getIntent().getStringExtra("shengid");
        shengname = getIntent().getStringExtra("shengname");
        // Shows the previous step's shengname in brackets; a missing extra shows as (null).
        xuanze.setText("(" + shengname + ")");
        xuanze.setVisibility(View.VISIBLE);
        adapter=new ChooseShiAdapter(this,mlist,onlyChooseAddress);
        addresslist.setLayoutManager(new LinearLayoutManager(mContext));
        addresslist.setAdapter(adapter);
        getSearchData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both branches index mlist by the adapter position, so the rows and mlist must
                // stay in the same order.
                if(onlyChooseAddress){
                    Intent t = new Intent();
                    t.putExtra("shiname", mlist.get(position).getCityName());
                    // Appending "" converts the id to a String, so the receiver can read it with
                    // getStringExtra.
                    t.putExtra("shiid",mlist.get(position).getCityId()+"");
                    setResult(101, t);
                    finish();
                }else {
                    Intent t = new Intent(ChooseShiActivity.this, ChooseQvActivity.class);
                    // Only shengname from the first step is forwarded; shengid is not put on this
                    // intent.
                    t.putExtra("shengname", shengname);
                    t.putExtra("shiname", mlist.get(position).getCityName());
                    t.putExtra("shiid",mlist.get(position).getCityId()+"");
                    startActivity(t);
                }
            }
        });
        ivApBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        }

        private void getSearchData ()
    {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getCity(RequestUtil.getHeaders(),shengid);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String response) {
                Sheng s = new Gson().fromJson(response, Sheng.class);
                // Only a "200" status appends to mlist and refreshes the adapter; other statuses
                // leave the list as it was, with no notice.
                if (s.getStatus().equals("200")) {
                    mlist.addAll(s.getObj());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

                // A failed request only shows the error text; it is not retried and the list stays
                // empty.
                ToastUtils.showShort(errorMessage);
            }
        });
    }
}
