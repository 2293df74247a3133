/*
 * Shows a menu of library-service entries and routes each tap to another screen, depending on the
 * child list fetched from the server. Each onResume calls getSearchData, which refills mlist from
 * the getBookCode response. onViewClicked reads mlist to decide what to open. Some entries need a
 * non-empty list, one needs entries whose state is "1", and the allqvshuma entry passes the whole
 * list on or opens NoQvShuActivity when it is empty.
 */
package com.video.yx.edu.user.tsg.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.BookRackActivity;
import com.video.yx.edu.user.tsg.mode.QvList;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookServiceActivity extends BaseActivity {
    @BindView(R.id.iv_ap_back)
    ImageView ivApBack;
    @BindView(R.id.allshujia)
    LinearLayout allshujia;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.alltime)
    LinearLayout alltime;
    @BindView(R.id.allqvshuma)
    LinearLayout allqvshuma;
    /**
     * Written only by getSearchData's success callback and read by onViewClicked. It stays empty
     * until the first response arrives, so a tap before then takes the "no children" branches.
     */
    private List<QvList.ObjBean> mlist = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        getSearchData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_book;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the six ids listed in its
        // @OnClick annotation.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Ranking and bookshelf open without any check; the other three entries depend on what is in
     * mlist at the moment of the tap.
     */
    @OnClick({R.id.iv_ap_back, R.id.allshujia, R.id.allqvshuma, R.id.ll_asb_jypH, R.id.ll_asb_bsYq, R.id.alltime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ap_back:
                finish();
                break;
            case R.id.ll_asb_jypH:
                startActivity(new Intent(this, JieYuePaiHangBangActivity.class));
                break;
            case R.id.ll_asb_bsYq:
                // An empty list stops here with a toast, before the state filter runs.
                if (mlist.size() < 1) {
                    ToastUtils.showShort("您还未添加宝宝,请先添加宝宝");
                    return;
                }
                // Only entries whose state equals "1" are forwarded. For example, states "1", "0",
                // "1" give a two-element list; states "0", "0" give an empty list and the second
                // toast.
                List<QvList.ObjBean> list = new ArrayList<>();
                for (QvList.ObjBean objBean : mlist) {
                    if ("1".equals(objBean.getState())) {
                        list.add(objBean);
                    }
                }
                if (list.size() == 0) {
                    ToastUtils.showShort("您的宝宝还未开通借阅服务,请先开通借阅服务");
                } else {
                    Intent it = new Intent(this, BaoSunYuQiErDuActivity.class);
                    // The cast relies on the list being an ArrayList, which is Serializable. The
                    // receiving screen must read the key "babyList".
                    it.putExtra("babyList", (Serializable) list);
                    startActivity(it);
                }
                break;
            case R.id.allshujia:
                startActivity(new Intent(this, BookRackActivity.class));
                break;
            case R.id.alltime:
                // Opening hours need at least one child but do not look at state.
                if (mlist.size() > 0) {
                    startActivity(new Intent(this, OpenTimeActivity.class));
                } else {
                    ToastUtils.showShort("您还没有添加宝宝！");
                }
                break;
            case R.id.allqvshuma:
                if (mlist.size() > 0) {
                    // Unlike the borrowing branch, this passes the unfiltered mlist under the key
                    // "list".
                    Intent it1 = new Intent(this, QvShuActivity.class);
                    it1.putExtra("list", (Serializable) mlist);
                    startActivity(it1);
                } else {
                    startActivity(new Intent(this, NoQvShuActivity.class));
                }
                break;
        }
    }

    /**
     * Fetches the child list with the standard request headers against Constant.newbaseUrl and
     * replaces mlist's contents on success.
     */
    private void getSearchData() {
        final Observable getBookCode = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getBookCode(RequestUtil.getHeaders());
        HttpManager.get().subscriber(getBookCode, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                // The clear runs before parsing, so repeated onResume calls do not duplicate
                // entries. A malformed body still leaves the list empty.
                mlist.clear();
                QvList list;
                try {
                    list = new Gson().fromJson(jsonStr, QvList.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                // Entries are taken only when the integer status is 200 and obj is present; any
                // other reply leaves mlist empty.
                if (list != null && list.getStatus() == 200 && list.getObj() != null) {
                    mlist.addAll(list.getObj());

                }
            }

            @Override
            public void onFailure(int resultCode, String e) {
                // On failure mlist is not touched, so it keeps whatever the previous successful
                // call loaded.
                ToastUtils.showShort(e);
            }
        });

    }

}
