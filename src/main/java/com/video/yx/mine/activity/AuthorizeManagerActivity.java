/*
 * Lists the user's web authorizations and lets the user remove one. initView sets up the list and
 * adapter, loads the list with getWebAuthList and creates the confirmation dialog. initListener
 * then makes a tap on a row open that dialog with a bind or unbind prompt. Confirming with type 1
 * on a row that has a typeId calls delWebAuth, and a successful delete reloads the list. Every
 * request sends a JSON body to Constant.otherShopUrl, and every server reply is judged by its
 * status being "200".
 */
package com.video.yx.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.AuthorizeManagerAdapter;
import com.video.yx.mine.dialog.AuthorizeManagerDialog;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.AuthorizeManagerDataObj;
import com.video.yx.shoping.http.ShopServiceApi;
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

import org.json.JSONObject;

public class AuthorizeManagerActivity extends BaseActivity {
    @BindView(R.id.rv_aum_recyclerView)
    RecyclerView rvFomRecyclerView;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    private AuthorizeManagerAdapter adapter;
    /**
     * Backing list of the adapter. getWebAuthList refills it in place, and the dialog and click
     * callbacks read rows from it by index.
     */
    private List<AuthorizeManagerDataObj.AuthorizeTypeObj> mList;
    private AuthorizeManagerDialog authorizeManagerDialog;

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView and @OnClick members of this class, wiring the back button to
        // onClickView.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorize_manager;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.str_ara_authorization_manager));
        mList = new ArrayList<>();
        adapter = new AuthorizeManagerAdapter(this, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvFomRecyclerView.setLayoutManager(manager);
        rvFomRecyclerView.setAdapter(adapter);

        getWebAuthList();

        if (authorizeManagerDialog == null) {
            // The callback gets a row index and an action type; only type 1 does anything here.
            authorizeManagerDialog = new AuthorizeManagerDialog(this, (index, type) -> {
                if (type == 1) {
                    AuthorizeManagerDataObj.AuthorizeTypeObj item = mList.get(index);
                    // Only an item with a non-empty typeId reaches delWebAuth.
                    if (!TextUtils.isEmpty(item.getTypeId())) { // 取消授权
                        delWebAuth(mList.get(index).getTypeId());
                    }
                }
            });
        }

    }

    @Override
    protected void initListener() {
        if (adapter != null) {
            // The tapped position is handed to the dialog first. The prompt is then chosen by
            // typeId: empty means the row is not bound yet and shows the bind text, otherwise the
            // unbind text is shown.
            adapter.setOnItemClickListener((view, position) -> {
                AuthorizeManagerDataObj.AuthorizeTypeObj item = mList.get(position);
                if (authorizeManagerDialog != null) {
                    authorizeManagerDialog.setPosition(position);
                    if (TextUtils.isEmpty(item.getTypeId())) {
                        authorizeManagerDialog.showDialog(APP.getContext().getString(R.string.str_ara_bind_tb),
                                APP.getContext().getString(R.string.str_ara_bind));
                    } else {
                        authorizeManagerDialog.showDialog(APP.getContext().getString(R.string.str_ara_relieve_relation),
                                APP.getContext().getString(R.string.str_ara_un_bind));
                    }
                }
            });

        }

    }

    /**
     * 获取授权管理列表
     */
    private void getWebAuthList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        // The parameters go through RequestUtil.getRequestData and are then serialised into a
        // UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.otherShopUrl).getApiService(MineServiceApi.class).getWebAuthList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<AuthorizeManagerDataObj>() {
            @Override
            public void onSuccess(AuthorizeManagerDataObj authorizeManagerObj) {
                // A null reply or a status other than "200" leaves the current list as it is, with
                // no message.
                if (authorizeManagerObj != null && "200".equals(authorizeManagerObj.getStatus())) {
                    // The list is replaced, not merged: a null or empty obj with status 200 leaves
                    // an empty list on screen.
                    mList.clear();
                    if (authorizeManagerObj.getObj() != null && 0 < authorizeManagerObj.getObj().size()) {
                        mList.addAll(authorizeManagerObj.getObj());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int failCode, String errorMsg) {
                // Transport or server failures only show the error text; the list is not touched.
                ToastUtils.showShort(errorMsg);
            }
        });

    }

    /**
     * 取消授权
     */
    private void delWebAuth(String typeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.otherShopUrl).getApiService(MineServiceApi.class).delWebAuth(body);
        // The reply is declared as a plain String and parsed by hand below, unlike getWebAuthList,
        // which receives a parsed AuthorizeManagerDataObj.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    // On status "200" the whole list is fetched again rather than the row being
                    // removed locally. Any other status is ignored without a message.
                    JSONObject jObject = new JSONObject(body);
                    String objCode = jObject.optString("status");
                    if ("200".equals(objCode)) {
                        getWebAuthList();
                    }
                } catch (Exception e) {
                    // Malformed JSON lands here and is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int failCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });

    }

    /**
     * @applyAuthorization  web页面面授权 app回调通知
     */

    private void applyAuthorization(String type, String userNick, String webUserId) {
        // Reports a finished web authorization for the current user with its type, nickname and
        // web user id. On status "200" it reloads the list and shows the bind-success text;
        // otherwise the server's msg goes to showErrorCode.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("type", type);
        params.put("userNick", userNick);
        params.put("webUserId", webUserId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.otherShopUrl).getApiService(ShopServiceApi.class).appAuthCallback(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObject = new JSONObject(response);
                    String objCode = jObject.optString("status");
                    String objMsg = jObject.optString("msg");
                    if ("200".equals(objCode)) {
                        getWebAuthList();
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_ara_bind_success));
                    } else {
                        ToastUtils.showErrorCode(objMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int failCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });

    }
}
