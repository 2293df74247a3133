/*
 * Fetches the announcement list from the server and shows it as a vertical list, opening
 * InformationActivity for the tapped entry. initView sets the title, builds an inline adapter over
 * the shared list field, attaches it, and only then calls getList. getList posts a JSON request
 * body. On success it replaces the list contents, notifies the adapter and shows the empty-text
 * view when nothing came back. The adapter and the success callback read and write the same list
 * instance, so every change to it must be followed by notifyDataSetChanged.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.NewInformationBean;
import com.video.yx.util.DataUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 全部公告：点一条打开公告详情
 */
public class NewInformationActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_information_empty)
    TextView tvInformationEmpty;

    /**
     * Final so the adapter and the network callback always share one instance; its contents are
     * cleared and refilled, but the reference is never swapped.
     */
    private final List<NewInformationBean.ObjBean> list = new ArrayList<>();
    private RecyclerView.Adapter<InformationHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_information;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_information_list_title));
        // Created before getList is called below, so onSuccess always finds a non-null adapter to
        // notify.
        adapter = new RecyclerView.Adapter<InformationHolder>() {
            @Override
            public InformationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new InformationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false));
            }

            @Override
            public void onBindViewHolder(InformationHolder holder, int position) {
                // Captured as final so the click listener opens the item bound at this position; a
                // recycled holder gets a fresh listener on each bind.
                final NewInformationBean.ObjBean bean = list.get(position);
                holder.title.setText(bean.getTitle());
                holder.time.setText(DataUtils.getTime(bean.getCreateDate()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewInformationActivity.this, InformationActivity.class);
                        // The whole bean is passed under the key "information", which compiles
                        // only because ObjBean is Serializable or Parcelable.
                        intent.putExtra("information", bean);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // The body is the map from RequestUtil.getRequestData(-1), turned into JSON by
        // FireGsonUtil and sent as UTF-8 application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(-1)));
        Observable<NewInformationBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getInformationList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<NewInformationBean>() {
            @Override
            public void onSuccess(NewInformationBean result) {
                // Cleared before the status check, so a non-"200" status or a null list leaves the
                // screen empty rather than showing rows from an earlier load.
                list.clear();
                if ("200".equals(result.getStatus()) && result.getList() != null) {
                    list.addAll(result.getList());
                }
                adapter.notifyDataSetChanged();
                // Example: status "200" with 3 items gives a list of size 3 and hides the empty
                // text; status "500" leaves the list at size 0 and shows it.
                tvInformationEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                // On a transport failure the list and empty view keep their previous state; only
                // the message is toasted.
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Looks up the title and time views once, when the row is inflated, so onBindViewHolder only
     * has to set their text.
     */
    static class InformationHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        InformationHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_information_item_title);
            time = itemView.findViewById(R.id.tv_information_item_time);
        }
    }
}
