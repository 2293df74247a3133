/*
 * Lists the items returned by getArovince and lets the user pick one, either to end here or to go
 * on to ChooseShiActivity. The onlyChooseAddress extra picks the mode. When it is true, the title
 * changes and a tap returns shengname and shengid to the caller with result code 100. Otherwise a
 * tap starts ChooseShiActivity with the same two extras, and this screen stays on the stack. The
 * list is requested once from initView and is appended to mlist when the response arrives.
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
import com.video.yx.edu.user.tsg.adapter.ChooseSchoolAdapter;
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChooseShengActivity extends BaseActivity {
    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.addresslist)
    RecyclerView addresslist;
    private List<Sheng.DataBodyBean> mlist = new ArrayList<>();
    private ChooseSchoolAdapter adapter;
    /**
     * Defaults to false when the extra is absent, which gives the mode that opens
     * ChooseShiActivity.
     */
    private boolean onlyChooseAddress=false;
    @Override
    protected int getLayoutId() {
        // Uses the same layout as the other choose screens, but this screen binds no xuanze view.
        return R.layout.activity_choose_school;

    }

    @Override
    protected void initView() {
        onlyChooseAddress=getIntent().getBooleanExtra("onlyChooseAddress",false);
        if(onlyChooseAddress){
            tvTitleName.setText("选择地址");
        }
        adapter=new ChooseSchoolAdapter(this,mlist,onlyChooseAddress);
        addresslist.setLayoutManager(new LinearLayoutManager(mContext));
        addresslist.setAdapter(adapter);
        getSearchData();
    }

    @Override
    protected void initListener() {
        // The position indexes mlist directly, so the adapter's rows must stay in the same order
        // as mlist.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(onlyChooseAddress){
                    Intent t = new Intent();
                    t.putExtra("shengname", mlist.get(position).getProvinceName());
                    // The id is turned into a String because ChooseShiActivity reads shengid with
                    // getStringExtra; an extra of another type would come back null there.
                    t.putExtra("shengid",""+mlist.get(position).getProvinceId());
                    setResult(100, t);
                    finish();
                } else {
                    Intent t = new Intent(ChooseShengActivity.this, ChooseShiActivity.class);
                    t.putExtra("shengname", mlist.get(position).getProvinceName());
                    t.putExtra("shengid",""+mlist.get(position).getProvinceId());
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

    private void getSearchData() {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getArovince(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String response) {
                Sheng s = new Gson().fromJson(response, Sheng.class);
                // Only a "200" status fills the list; other statuses change nothing and show no
                // message.
                if (s.getStatus().equals("200")) {
                    mlist.addAll(s.getObj());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

                // A failure only shows a toast; the list stays empty and the request is not
                // retried.
                ToastUtils.showShort(errorMessage);
            }
        });
    }
}
