/*
 * Lists the districts of a city passed in the intent and serves two flows chosen by the
 * "onlyChooseAddress" extra. In address-only mode, a tap returns the district name and id to the
 * caller with result code 102 and closes. Otherwise a tap opens ChooseSchoolActivity with a
 * combined place name and the district id. It stays open underneath, so back returns here.
 * getSearchData fills mlist once from getDistrict for the city id.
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
import com.video.yx.edu.user.tsg.adapter.ChooseQvAdapter;
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChooseQvActivity extends BaseActivity {

    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.addresslist)
    RecyclerView addresslist;
    private ChooseQvAdapter adapter;
    private List<Sheng.DataBodyBean> mlist = new ArrayList<>();
    private String cityid;
    @BindView(R.id.xuanze)
    TextView xuanze;
    private String cityname;
    private String shengname;
    /**
     * Read once in initView; it changes the title, is passed to the adapter, and selects the
     * branch in the item click.
     */
    private boolean onlyChooseAddress = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_school;
    }

    @Override
    protected void initView() {
        onlyChooseAddress = getIntent().getBooleanExtra("onlyChooseAddress", false);
        if (onlyChooseAddress) {
            // Only address-only mode gets its own title; the other flow keeps the layout's default
            // title.
            tvTitleName.setText("选择地址");
        }
        shengname = getIntent().getStringExtra("shengname");
        cityid = getIntent().getStringExtra("shiid");
        cityname = getIntent().getStringExtra("shiname");
        // A city name equal to its province name is shown once. For example, province "A" with
        // city "B" shows "(AB)", while province "A" with city "A" shows "(A)".
        if (!this.shengname.equals(cityname)) {
            xuanze.setText("(" + shengname + cityname + ")");
        } else {
            xuanze.setText("(" + shengname + ")");
        }
        xuanze.setVisibility(View.VISIBLE);
        // The adapter receives the same mode flag as the click handler.
        adapter = new ChooseQvAdapter(this, mlist, onlyChooseAddress);
        addresslist.setLayoutManager(new LinearLayoutManager(mContext));
        addresslist.setAdapter(adapter);
        getSearchData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onlyChooseAddress) {
                    Intent intent = new Intent();
                    intent.putExtra("quname", mlist.get(position).getDistrictName());
                    // Concatenating with "" sends the district id as a String, whatever type
                    // getDistrictId returns.
                    intent.putExtra("quid", mlist.get(position).getDistrictId() + "");
                    // The result code is 102 rather than RESULT_OK, so the caller has to check for
                    // 102 to read quname and quid.
                    setResult(102, intent);
                    finish();
                } else {
                    Intent intent = new Intent(ChooseQvActivity.this, ChooseSchoolActivity.class);
                    // Builds the full place name under the rule used for xuanze. For example, "A",
                    // "B" and district "C" give "ABC"; "A", "A" and "C" give "AC".
                    if (!shengname.equals(cityname)) {
                        intent.putExtra("shengname", shengname + cityname + mlist.get(position).getDistrictName());
                    } else {
                        intent.putExtra("shengname", shengname + mlist.get(position).getDistrictName());
                    }
                    // The district id goes to the next screen under the key "qvid".
                    intent.putExtra("qvid", mlist.get(position).getDistrictId() + "");
                    startActivity(intent);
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


    /**
     * Requests the districts of cityid with the standard headers and appends them to mlist;
     * initView calls this once, so the list is never cleared.
     */
    private void getSearchData() {
        final Observable getArea = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getDistrict(RequestUtil.getHeaders(), cityid);
        HttpManager.get().subscriber(getArea, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                Sheng sheng = new Gson().fromJson(jsonStr, Sheng.class);
                // Only the string status "200" adds rows; any other status leaves the list empty
                // and shows nothing.
                if (sheng.getStatus().equals("200")) {
                    mlist.addAll(sheng.getObj());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int resultCode, String e) {
                ToastUtils.showShort(e);
            }
        });

    }

}
