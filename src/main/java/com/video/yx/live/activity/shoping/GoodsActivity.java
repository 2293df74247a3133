/*
 * Lets the user choose which goods to carry, starting from a selection passed in the intent and
 * capped at a count also passed in. The server's top-level categories become tabs, with one
 * GoodsFragment per category. Adding to and removing from the selection arrive as EventBus events,
 * and each change is reflected in the horizontal list and its empty view. Confirming in a centred
 * dialog sends the chosen goods ids to the server, and the screen closes when the server answers
 * with status "200".
 */
package com.video.yx.live.activity.shoping;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.live.adapter.RecommendAdapter;
import com.video.yx.live.fragment.GoodsFragment;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Dai;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.live.mode.Shopingtype;
import com.video.yx.live.weight.HorizontalListView;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.live.Content;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsActivity extends BaseActivity {


    @BindView(R.id.news_main_tab)
    TabLayout newsMainTab;
    @BindView(R.id.news_main_pager)
    ViewPager newsMainPager;
    @BindView(R.id.gridview)
    HorizontalListView gridview;
    @BindView(R.id.noshopping)
    LinearLayout noshopping;
    @BindView(R.id.tv_income_details)
    TextView tvIncomeDetails;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.goods_max_num)
    TextView tvMaxNum;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;


    /**
     * Category names used as tab titles. This list is rebuilt on each call to data.
     */
    private List<String> titlelist = new ArrayList<>();
    private List<Fragment> fragments;
    /**
     * Categories from the server. It is appended to and never cleared, and getType runs once from
     * initView.
     */
    private List<Shopingtype.DataBean> mlist = new ArrayList<>();
    private Dialog dialog;

    /**
     * The current selection, shared with the adapter. The add and remove events edit it in place.
     */
    private List<Shopinggoods.DataBean> shopinglist = new ArrayList<>();
    private RecommendAdapter adapter;
    /**
     * The most goods the add event accepts, parsed from the "daili" extra.
     */
    private int daili;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void initView() {
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a whole
        // number.
        daili = Integer.parseInt(getIntent().getStringExtra("daili"));
        // A missing "list" extra makes addAll throw, so callers must always pass a list, which may
        // be empty.
        shopinglist.addAll((List<Shopinggoods.DataBean>) getIntent().getSerializableExtra("list"));
        if (shopinglist.size() > 0) {
            noshopping.setVisibility(View.GONE);
            gridview.setVisibility(View.VISIBLE);
        } else {
            noshopping.setVisibility(View.VISIBLE);
            gridview.setVisibility(View.GONE);
        }
        if (AccountUtils.getIsVip()) {
            // Only VIP users see this hint, and it shows getVipLive() plus one: a value of 2
            // displays 3.
            tvMaxNum.setText(APP.getContext().getString(R.string.str_ga_max_choose_goods)+(AccountUtils.getVipLive()+1 )+ APP.getContext().getString(R.string.str_ga_ji_zhong_shops));
        }
        adapter = new RecommendAdapter(shopinglist, this);
        gridview.setAdapter(adapter);
        // The tabs are built only after this request returns, so the pager is empty until then.
        getType();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvIncomeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    private void getType() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData()));
        Observable<Shopingtype> obser = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class)
                .selectFirstClass(body);
        HttpManager.get().subscriber(obser, new ProgressObserver<Shopingtype>(this) {
            @Override
            public void onSuccess(Shopingtype obj) {

                // Only code 0 builds the tabs. Any other code leaves the pager empty with no
                // message.
                if (obj.getCode() == 0) {
                    mlist.addAll(obj.getData());
                    data(mlist);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });


    }

    /**
     * Titles come from the parameter, but ids come from the field this.mlist. In the only call
     * shown both are the same list, so tab i gets the name and id of category i.
     */
    public void data(List<Shopingtype.DataBean> mlist) {
        titlelist.clear();
        fragments = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            titlelist.add(mlist.get(i).getName());
        }
        String[] mTitles = new String[titlelist.size()];
        for (int i = 0; i < mTitles.length; i++) {
            mTitles[i] = titlelist.get(i);
            GoodsFragment fragment = new GoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra", mTitles[i]);
            // Each fragment receives its category's name as "extra" and its id as "type" in its
            // arguments.
            bundle.putString("type", this.mlist.get(i).getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TabPageAdapter pagerAdapter = new TabPageAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(mTitles);
        pagerAdapter.setFragments(fragments);
        newsMainPager.setAdapter(pagerAdapter);
        newsMainTab.setupWithViewPager(newsMainPager);

        // Up to four tabs keep the layout's default mode. Five or more switch to scrolling so the
        // titles are not squeezed.
        if (mTitles.length > 4) {
            newsMainTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj messageEventObj) {
        switch (messageEventObj.getType()) {
            case 10088:
                Shopinggoods.DataBean item = (Shopinggoods.DataBean) messageEventObj.getItem();
                // Only the first item with a matching goodsId is removed. The break right after
                // keeps the loop from going on over the shifted indices.
                for (int i = 0; i < shopinglist.size(); i++) {
                    if (shopinglist.get(i).getGoodsId().equals(item.getGoodsId())) {
                        shopinglist.remove(i);
                        adapter.notifyDataSetChanged();
                        if (shopinglist.size() > 0) {
                            noshopping.setVisibility(View.GONE);
                            gridview.setVisibility(View.VISIBLE);
                        } else {
                            noshopping.setVisibility(View.VISIBLE);
                            gridview.setVisibility(View.GONE);
                        }
                        break;
                    }

                }
                break;
            case Content.SHOPING:
                Shopinggoods.DataBean item1 = (Shopinggoods.DataBean) messageEventObj.getItem();
                for (int i = 0; i < shopinglist.size(); i++) {
                    // A goods id already selected is rejected with a toast, and the early return
                    // skips the visibility update.
                    if (shopinglist.get(i).getGoodsId().equals(item1.getGoodsId())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_ga_dai_li_exist));
                        return;
                    }

                }
                // The cap is checked only for exact equality with the size. With daili 3 and three
                // items chosen, the fourth is refused with a toast.
                if (shopinglist.size() == daili) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_ga_max_dai_li)  + daili+APP.getContext().getString(R.string.str_ga_ji_zhong_shops));
                } else {
                    shopinglist.add((Shopinggoods.DataBean) messageEventObj.getItem());
                    adapter.notifyDataSetChanged();
                }
                if (shopinglist.size() > 0) {
                    noshopping.setVisibility(View.GONE);
                    gridview.setVisibility(View.VISIBLE);
                } else {
                    noshopping.setVisibility(View.VISIBLE);
                    gridview.setVisibility(View.GONE);
                }
                break;
        }
    }


    public void showDialog() {
        // Each click builds a new dialog and stores it in the field, and both buttons dismiss
        // whatever the field holds at click time.
        dialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_goods, null);
        dialog.setContentView(view);
        Button btnSure = view.findViewById(R.id.btn_sure);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is asynchronous, so the dialog closes at once while its progress
                // observer shows the wait.
                AddGoods();
                dialog.dismiss();

            }
        });
    }

    /**
     * Joins the selected ids with commas and no trailing comma: ids 5, 8 and 9 give "5,8,9". An
     * empty selection sends an empty string, so the request is still made.
     */
    private void AddGoods() {
        String goodsIds = null;
        StringBuffer sb = new StringBuffer();
        if (shopinglist.size() == 0) {
            goodsIds = "";
        } else {
            for (int i = 0; i < shopinglist.size(); i++) {
                if (i == shopinglist.size() - 1) {
                    sb.append(shopinglist.get(i).getGoodsId());
                } else {
                    sb.append(shopinglist.get(i).getGoodsId() + ",");
                }
            }
            goodsIds = sb.toString();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("goodsIds", goodsIds);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        Observable<Dai> obser = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class)
                .saveTbGoodsAgent(body);
        HttpManager.get().subscriber(obser, new ProgressObserver<Dai>(this) {
            @Override
            public void onSuccess(Dai obj) {
                // Status "200" shows the message and closes the screen. "202" shows the message
                // and stays open, and any other status does nothing visible.
                if (obj.getStatus().equals("200")) {
                    ToastUtils.showErrorCode(obj.getMsg());
                    GoodsActivity.this.finish();
                } else if (obj.getStatus().equals("202")) {
                    ToastUtils.showErrorCode(obj.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

}
