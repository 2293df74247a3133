/*
 * Loads the classes for a school id passed in the intent and lets the user pick exactly one before
 * submitting it. getSearchData fills mlist and marks each entry type "0". A row tap sets the
 * tapped entry to "1", the rest to "0", and records its position in index. Submit posts a
 * MessageEventObj of type 10010 with the class id and name through EventBus and closes; it does
 * nothing until a row has been chosen.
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
import com.video.yx.edu.user.tsg.adapter.ChooseClassAdapter;
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseClassActivity extends BaseActivity {

    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.addresslist)
    RecyclerView addresslist;
    private ChooseClassAdapter adapter;
    private List<Sheng.DataBodyBean> mlist = new ArrayList<>();
    @BindView(R.id.xuanze)
    TextView xuanze;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.botteom)
    TextView botteom;
    /**
     * School id from the "id" extra, used only as the query parameter of getClasses.
     */
    private String schoolid;
    /**
     * Position of the chosen row in mlist; -1 means nothing has been chosen yet.
     */
    private int index = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_school;
    }

    @Override
    protected void initView() {
        schoolid = getIntent().getStringExtra("id");
        // The layout is shared with ChooseQvActivity, which shows only xuanze; this screen also
        // shows the submit button and the bottom text.
        xuanze.setVisibility(View.VISIBLE);
        tijiao.setVisibility(View.VISIBLE);
        botteom.setVisibility(View.VISIBLE);
        adapter = new ChooseClassAdapter(this, mlist);
        addresslist.setLayoutManager(new LinearLayoutManager(mContext));
        addresslist.setAdapter(adapter);
        // The fetch starts only after the adapter is attached, so the success callback can notify
        // it.
        getSearchData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps a single selection. For example, tapping position 1 in a three-row list
                // sets types "0", "1", "0" and index 1.
                for (int j = 0; j < mlist.size(); j++) {
                    if (j == position) {
                        mlist.get(j).setType("1");
                        index = j;
                    } else {
                        mlist.get(j).setType("0");
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing selected yet
                if (index < 0 || index >= mlist.size()) {
                    return;
                }
                MessageEventObj obj = new MessageEventObj();
                // Subscribers tell this event apart by type 10010. The class id travels in the
                // userid field and the class name in the context field.
                obj.setType(10010);
                obj.setUserid(mlist.get(index).getClassesId());
                obj.setContext(mlist.get(index).getName());
                // The event is posted before finish, so a subscriber on the previous screen
                // receives the choice as this one closes.
                EventBus.getDefault().post(obj);
                finish();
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
     * Requests the classes for schoolid with the standard headers. Successful results are appended
     * to mlist without clearing it; initView calls this once.
     */
    private void getSearchData() {
        final Observable getArea = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getClasses(RequestUtil.getHeaders(), schoolid);
        HttpManager.get().subscriber(getArea, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                Sheng sheng = new Gson().fromJson(jsonStr, Sheng.class);
                // Status is compared as the string "200" here; any other value leaves the list
                // empty.
                if (sheng.getStatus().equals("200")) {
                    mlist.addAll(sheng.getObj());
                    // Every entry starts as type "0", so no row appears selected, which matches
                    // index being -1.
                    for (Sheng.DataBodyBean dataBodyBean : mlist) {
                        dataBodyBean.setType("0");
                    }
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
