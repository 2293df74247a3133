/*
 * Displays red envelope records in two tabs, received (type "0") and sent (type "1"). Each tab has
 * its own list, adapter, RecyclerView and page counter (page and page1). gettitle fetches the
 * header (total, nickname, avatar) for the current type, and getlist fetches one page of the
 * current tab. Both capture type when the request is made, so a response that arrives after a tab
 * switch still updates the matching header text and list. Pull-to-refresh resets the current tab's
 * counter to 1 and load-more advances it. Tab clicks restyle the labels, swap the visible list,
 * fetch a list only when that tab is empty and always reload the header.
 */
package com.video.yx.im.activity;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.RedenvelopesShouAdapter;
import com.video.yx.im.adapter.RedenvelopesfaAdapter;
import com.video.yx.im.mode.Fahongbao;
import com.video.yx.im.mode.Hongtitle;
import com.video.yx.im.mode.Shoubao;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.zongmoney)
    TextView zongmoney;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.rev)
    RecyclerView rev;
    @BindView(R.id.xian_pin)
    TextView xianPin;
    @BindView(R.id.pinshouqi)
    LinearLayout pinshouqi;
    @BindView(R.id.xian_pu)
    TextView xianPu;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.putong)
    LinearLayout putong;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rev1)
    RecyclerView rev1;
    /**
     * Rows for the received tab; they are cleared and appended to in place, and then the adapter
     * is told to redraw.
     */
    private List<Shoubao.ListBean> shoumlist = new ArrayList<Shoubao.ListBean>();
    private List<Fahongbao.ListBean> falist = new ArrayList<Fahongbao.ListBean>();
    private RedenvelopesShouAdapter adapter;
    private RedenvelopesfaAdapter faadapter;
    /**
     * The current tab, "0" for received and "1" for sent; every request and the paging callbacks
     * read it to pick a list and a counter.
     */
    private String type = "0";
    /**
     * A 1-based page number for the received tab; page1 plays the same role for the sent tab.
     */
    private int page = 1;
    private int page1 = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redenvelopes_record;
    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rev.setLayoutManager(layoutManager);
        adapter = new RedenvelopesShouAdapter(RecordActivity.this, shoumlist);
        rev.setAdapter(adapter);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rev1.setLayoutManager(layoutManager1);
        faadapter = new RedenvelopesfaAdapter(RecordActivity.this, falist);
        rev1.setAdapter(faadapter);
        // type starts as "0", so both first requests are for the received tab.
        gettitle();
        getlist();
    }


    /**
     * 各个数据标题
     */

    public void gettitle() {
        Map<String, Object> stringStringMap = new HashMap<>();
        //1 添加参数 访问json 返回对象
        stringStringMap.put("userId", AccountUtils.getUerId());
        stringStringMap.put("type", type);
        // Copied into a final local because the callback runs later, after type may have been
        // changed by a tab click.
        final String reqType = type;
        // No page is passed, unlike in getlist, because the header is a single record and not a
        // paged list.
        Map<String, Object> paramsMap = RequestUtil.getRequestData(stringStringMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(paramsMap));
        //3 拿到被观察者
        Observable<String> myTicketObservable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).redDetail(requestBody);
        HttpManager.get().subscriber(myTicketObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                Hongtitle hongtitle = new Gson().fromJson(json, Hongtitle.class);
                // Any status other than "200" leaves the header unchanged and shows no message;
                // transport failures go to onFailure instead.
                if (hongtitle.getStatus().equals("200")) {
                    zongmoney.setText(hongtitle.getOther().getPeasSum() + APP.getContext().getString(R.string.str_gda_huo_dou));
                    // The suffix after the nickname follows the tab the request was made for.
                    if ("0".equals(reqType)) {//收到的红包
                        nickname.setText(hongtitle.getOther().getNickName() + APP.getContext().getString(R.string.gsd_red));
                    } else {//发出的红包
                        nickname.setText(hongtitle.getOther().getNickName() + APP.getContext().getString(R.string.gfc_red));
                    }
                    GlideUtil.setImUserImg(RecordActivity.this, hongtitle.getOther().getPhoto(), img);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * 数据列表
     */

    public void getlist() {
        Map<String, Object> stringStringMap = new HashMap<>();
        //1 添加参数 访问json 返回对象
        stringStringMap.put("userId", AccountUtils.getUerId());
        stringStringMap.put("type", type);
        Map<String, Object> paramsMap = null;
        final String reqType = type;
        // The counter value is recorded so onFailure can tell whether a later refresh or load-more
        // has already moved it.
        final int reqPage = type.equals("0") ? page : page1;
        if (type.equals("0")) { //收到的红包
            paramsMap = RequestUtil.getRequestData(stringStringMap, page);
        } else {   //发出去的红包
            paramsMap = RequestUtil.getRequestData(stringStringMap, page1);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(paramsMap));
        Observable<String> loot = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).redDetailList(requestBody);
        HttpManager.get().subscriber(loot, new ProgressObserver<String>(RecordActivity.this) {
            @Override
            public void onSuccess(String json) {
                // The null check guards a response that arrives after the bound views are cleared;
                // both finish calls run whichever gesture started the request.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                if (reqType.equals("0")) {
                    Shoubao shoubao = new Gson().fromJson(json, Shoubao.class);
                    if (shoubao.getStatus().equals("200")) {
                        // This tests the live counter, not reqPage, so the list is cleared
                        // whenever the received counter reads 1 when the response lands. Example:
                        // three pages are shown, a refresh sets page to 1, and the response clears
                        // the list and refills it with page 1, while later pages append.
                        if (page == 1) {
                            shoumlist.clear();
                        }
                        shoumlist.addAll(shoubao.getList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Fahongbao fahongbao = new Gson().fromJson(json, Fahongbao.class);
                    if (fahongbao.getStatus().equals("200")) {
                        // The same replace-or-append rule applies to the sent tab, using page1.
                        if (page1 == 1) {
                            falist.clear();
                        }
                        falist.addAll(fahongbao.getList());
                        faadapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // A failed load-more moves its tab's counter back so that page is asked for again.
                if ("0".equals(reqType)) {
                    // The counter is rolled back only if nothing has moved it since the request
                    // and it is past page 1. Example: page is 2, load-more makes it 3, the request
                    // fails, and page goes back to 2; if a refresh had already set it to 1, it
                    // stays at 1.
                    if (page == reqPage && page > 1) {
                        page--;
                    }
                } else if (page1 == reqPage && page1 > 1) {
                    page1--;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        /** 拼手气*/
        pinshouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xianPin.setVisibility(View.VISIBLE);
                xianPu.setVisibility(View.GONE);
                tv_shou.setTextColor(getResources().getColor(R.color.color_ED5151));
                tv_send.setTextColor(getResources().getColor(R.color.color_ff999));
                tv_shou.setTextSize(17);
                tv_send.setTextSize(15);
                tv_shou.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_send.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // type changes before getlist and gettitle run, so both requests are for the
                // received tab.
                type = "0";
                rev.setVisibility(View.VISIBLE);
                rev1.setVisibility(View.GONE);
                // Once a tab has rows, switching back to it reuses them, and only the header is
                // fetched again.
                if (shoumlist.size() == 0) {
                    getlist();
                }
                gettitle();
            }
        });

        /** 普通*/

        putong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xianPu.setVisibility(View.VISIBLE);
                xianPin.setVisibility(View.GONE);
                tv_shou.setTextColor(getResources().getColor(R.color.color_ff999));
                tv_send.setTextColor(getResources().getColor(R.color.color_ED5151));
                tv_shou.setTextSize(15);
                tv_send.setTextSize(17);
                tv_shou.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_send.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // This mirrors the received-tab click, with sizes, colors and weights swapped and
                // type set to "1".
                type = "1";
                rev.setVisibility(View.GONE);
                rev1.setVisibility(View.VISIBLE);
                if (falist.size() == 0) {
                    getlist();
                }
                gettitle();
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Only the visible tab's counter advances; the other tab keeps its position for when the
        // user switches back.
        if (type.equals("0")) {
            page++;
        } else {
            page1++;
        }
        getlist();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh resets only the visible tab's counter; the list itself is cleared later, when
        // the response arrives with the counter at 1.
        if (type.equals("0")) {
            page = 1;
        } else {
            page1 = 1;
        }
        getlist();
    }
}
