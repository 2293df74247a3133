/*
 * Shows goods from one fixed category in a ListView and opens a detail screen for the tapped item.
 * initView attaches the adapter to mlist, starts getgoods and installs the click listener.
 * getgoods posts a JSON request and, when the result code is zero, appends the returned items to
 * mlist and refreshes the adapter. The adapter and the click handler share mlist, so a list
 * position always indexes the same item the row shows.
 */
package com.video.yx.live.activity.shoping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.adapter.SpecialAdapter;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpecialActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.listview)
    ListView listview;
    private SpecialAdapter adapter;
    /**
     * Starts empty and is only filled by a successful getgoods, so the list stays blank until the
     * response arrives.
     */
    private List<Shopinggoods.DataBean> mlist = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    protected void initView() {
        // The adapter is built before the request starts, so onSuccess can always call
        // notifyDataSetChanged on it.
        adapter = new SpecialAdapter(mlist, this);
        listview.setAdapter(adapter);
        getgoods();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SpecialActivity.this,GoodsDetailActivity.class);
                // The extras carry the goods id, the current user id and a fixed "te" source
                // marker to the detail screen.
                intent.putExtra("id",mlist.get(position).getGoodsId());
                intent.putExtra("userid", AccountUtils.getUerId());
                intent.putExtra("from", "te");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {

    }
    /**
     * Asks for the first page only, with a fixed class id and the three sort flags set to "1".
     * RequestUtil.getRequestData wraps the map before it is turned into JSON.
     */
    private void getgoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", "7cf4cc28ebb247d7a480b3f1566815b5");
        map.put("dateSort","1");
        map.put("priceSort","1");
        map.put("salesSort","1");
        map.put("pageNo",1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));

        // Sends the request to Constant.baseUrlF instead of the client's default base URL.
        Observable<Shopinggoods> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).firstClassGoods(body);

        HttpManager.get().subscriber(observable, new ProgressObserver<Shopinggoods>(this) {
            @Override
            public void onSuccess(Shopinggoods shopinggoods) {
                // A nonzero code leaves the list unchanged and shows nothing here.
                if (shopinggoods.getCode() == 0) {
                    // Items are appended rather than replacing the list, so a second call would
                    // show the first page twice.
                    mlist.addAll(shopinggoods.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
