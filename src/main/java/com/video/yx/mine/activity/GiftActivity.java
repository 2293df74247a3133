/*
 * Lists the current user's gift rewards and opens a product's detail page when one is tapped.
 * initView hands mlist to MyGiftAdapter and calls getlist. getlist posts the user id, appends the
 * returned items to mlist, refreshes the adapter, and shows either the list or the empty layout.
 * The back icon listener is also attached inside getlist, while initListener wires item taps,
 * which read goodsId from mlist at the tapped position.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.MyGiftAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.UserGift;
import com.video.yx.shoping.activity.ProductDetailTwoActivity;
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

public class GiftActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Layout shown instead of the list when there are no gifts or when the server answers with
     * another status.
     */
    @BindView(R.id.isnull)
    LinearLayout isnull;
    private MyGiftAdapter adapter;


    @BindView(R.id.listview)
    ListView listview;


    private int page = 1;
    /**
     * List passed to the adapter. The item click handler indexes into it by row position.
     */
    private List<UserGift.ObjBean> mlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    protected void initView() {
        adapter = new MyGiftAdapter(mlist, this);
        listview.setAdapter(adapter);
        getlist();
    }

    private void getlist() {
        Map map = new HashMap();
        map.put("userId", AccountUtils.getUerId());
        // The user id map goes through RequestUtil.getRequestData and is sent as a JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> user = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoodReward(body);
        HttpManager.get().subscriber(user, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                UserGift userGift = new Gson().fromJson(response, UserGift.class);
                // Only status "200" fills the list. Any other status shows the empty layout with
                // no message.
                if (userGift.getStatus().equals("200")) {
                    // Items are appended rather than replaced, and getlist runs once from
                    // initView. For example, a "200" reply with an empty obj leaves mlist.size()
                    // at 0 and shows the empty layout.
                    mlist.addAll(userGift.getObj());
                    adapter.notifyDataSetChanged();
                    if (mlist.size() == 0) {
                        isnull.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    } else {
                        isnull.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }
                } else {
                    isnull.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the message is toasted, and both views keep the visibility the layout
                // gave them.
                ToastUtils.showShort(msg);
            }
        });
        // Registered here rather than in initListener; it simply closes the screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GiftActivity.this, ProductDetailTwoActivity.class);
                // The tapped row's goodsId is passed on, and this screen then finishes, so back
                // from the detail page does not return here.
                intent.putExtra("goodsId", mlist.get(position).getGoodsId());
                startActivity(intent);
                finish();
            }
        });
    }


}
