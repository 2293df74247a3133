/*
 * Shows a picker whose content depends on the integer "flag" extra: flags 1 and 2 fetch group type
 * or group label entries from the server, while flags 3, 4 and 5 build fixed choices locally. All
 * options live in list, which SelectLabelAdapter renders; the confirm button reads the adapter's
 * selection and returns it through setResult with an extra key and result code chosen by flag.
 * Flag 2 is the only multi-select mode, capped at three labels. Any other flag leaves the list
 * empty and confirm does nothing.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.uikit.util.GsonUtil;
import com.tencent.qcloud.uikit.util.RequestUtil;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.SelectLabelAdapter;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.SysDict;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectLabelActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the intent in initView and checked again in doSelect; a missing extra gives 0,
     * which matches no case.
     */
    private int flag;

    /**
     * The adapter is built over this same list, so getTypeData refills it in place and only needs
     * to notify the adapter.
     */
    private List<SysDict.SysDictBean> list = new ArrayList<>();

    private SelectLabelAdapter adapter;
    public String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_lebel;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Page number passed to RequestUtil with each dictionary request; nothing here changes it from
     * 1.
     */
    private int page = 1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        flag = getIntent().getIntExtra("flag", 0);
        iv_left.setVisibility(View.VISIBLE);
        switch (flag) {
            case 1:
                tv_center.setText(APP.getContext().getString(R.string.str_sba_choose_classify));
                // The title is set at once, but the entries arrive asynchronously through
                // getTypeData; until then the list is empty.
                getTypeData("group_type");
                break;
            case 2:
                tv_center.setText(APP.getContext().getString(R.string.str_sba_choose_label));
                getTypeData("group_label");
                break;
            case 3:
                tv_center.setText(APP.getContext().getString(R.string.str_sba_choose_group_gui_mo));
                SysDict.SysDictBean sysDictBean = new SysDict.SysDictBean();
                sysDictBean.setLabel(APP.getContext().getString(R.string.str_cga_normal_group));
                sysDictBean.setValue("0");
                SysDict.SysDictBean sysDictBean1 = new SysDict.SysDictBean();
                sysDictBean1.setLabel(APP.getContext().getString(R.string.str_cga_thousands_of_people));
                sysDictBean1.setValue("1");
                list.add(sysDictBean);
                list.add(sysDictBean1);
                adapter = new SelectLabelAdapter(this, list, recyclerView);
                recyclerView.setAdapter(adapter);
                adapter.setMultiplePick(false);
                // Index 0 passed to setSelection is the normal group entry, value "0".
                adapter.setSelection(0);
                break;
            case 4:
                tv_center.setText(APP.getContext().getString(R.string.str_sba_set_enter_operation));
                SysDict.SysDictBean noAudit = new SysDict.SysDictBean();
                noAudit.setLabel(APP.getContext().getString(R.string.str_gda_no_audit));
                noAudit.setValue("1");
                SysDict.SysDictBean needAudit = new SysDict.SysDictBean();
                needAudit.setLabel(APP.getContext().getString(R.string.str_gda_need_audit));
                needAudit.setValue("2");
                SysDict.SysDictBean forbidAdd = new SysDict.SysDictBean();
                forbidAdd.setLabel(APP.getContext().getString(R.string.str_gda_forbid_add_group));
                forbidAdd.setValue("3");
                list.add(noAudit);
                list.add(needAudit);
                list.add(forbidAdd);
                adapter = new SelectLabelAdapter(this, list, recyclerView);
                recyclerView.setAdapter(adapter);
                adapter.setMultiplePick(false);
                // Index 1 passed to setSelection is the need-audit entry, value "2".
                adapter.setSelection(1);
                break;
            case 5:
                // type : 1：单选；2：多选
                tv_center.setText(APP.getContext().getString(R.string.str_vote_type));
                SysDict.SysDictBean t1 = new SysDict.SysDictBean();
                t1.setLabel(APP.getContext().getString(R.string.str_vote_single_choose));
                t1.setValue("1");
                SysDict.SysDictBean t2 = new SysDict.SysDictBean();
                t2.setLabel(APP.getContext().getString(R.string.str_vote_multi_choose));
                t2.setValue("2");
                list.add(t1);
                list.add(t2);
                adapter = new SelectLabelAdapter(this, list, recyclerView);
                recyclerView.setAdapter(adapter);
                adapter.setMultiplePick(false);
                // Index 1 passed to setSelection is the multiple-choice entry, value "2".
                adapter.setSelection(1);
                break;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Only flags 1, 2 and unmatched values reach here without an adapter; they get one over
        // the still-empty list.
        if (adapter == null) {
            adapter = new SelectLabelAdapter(this, list, recyclerView);
        }
        recyclerView.setAdapter(adapter);
        // Flag 1 is single-pick with index 0 passed to setSelection; flag 2 switches to multi-pick
        // and sets no selection.
        switch (flag) {
            case 1:
                adapter.setMultiplePick(false);
                adapter.setSelection(0);
                break;
            case 2:
                adapter.setMultiplePick(true);
                break;
        }
        // Selection changes trigger nothing here; results are read only when confirm is tapped.
        adapter.setOnSelectListener(new SelectLabelAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {

            }
        });
    }

    /**
     * Posts a JSON body built from {"type": type} plus RequestUtil's request data for page to
     * getDataList at Constant.baseUrl, and on a "200" state replaces list with the returned
     * entries.
     */
    private void getTypeData(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(new RequestUtil(mContext).getRequestData(map, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ImServiceApi.class).getDataList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<SysDict>() {
            @Override
            public void onSuccess(SysDict response) {
                String state = response.getState();
                // Any state other than "200" leaves the list and adapter as they were.
                switch (state) {
                    case "200":
                        list.clear();
                        for (SysDict.SysDictBean sysDictBean : response.getSysDict()) {
                            // Entries whose value is "4" are dropped; returned values 1, 2, 4 and
                            // 5 leave three rows.
                            if (!"4".equals(sysDictBean.getValue())) {
                                list.add(sysDictBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only shows the message; the list stays empty or keeps its earlier
                // entries.
                ToastUtils.showShort(msg);
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_sure) {//确定
            doSelect();
        }
    }

    /**
     * Each flag uses its own extra key and result code: flag 1 label/1, flag 2 selectList/1, flag
     * 3 scale/3, flag 4 option/1, flag 5 voteType/5. The screen finishes only when the selection
     * passes its check; otherwise a toast says what is missing.
     */
    private void doSelect() {
        SysDict.SysDictBean sysDictBean;
        switch (flag) {
            case 1:
                sysDictBean = adapter.getSingleSelected();
                if (sysDictBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("label", sysDictBean);
                    setResult(1, intent);
                    finish();
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sba_choose_group_classify));
                }
                break;
            case 2:
                // This local list shadows the field: it holds the adapter's chosen entries, not
                // all options.
                ArrayList<SysDict.SysDictBean> list;
                list = adapter.getMultiSelected();
                // An empty selection passes and returns an empty list; four or more labels keep
                // the screen open with a toast.
                if (list.size() <= 3) {
                    Intent intent = new Intent();
                    intent.putExtra("selectList", list);
                    setResult(1, intent);
                    finish();
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sba_choose_max_label));
                }
                break;
            case 3:
                sysDictBean = adapter.getSingleSelected();
                if (sysDictBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("scale", sysDictBean);
                    setResult(3, intent);
                    finish();
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_choose_group_chat_scale));
                }
                break;
            case 4:
                sysDictBean = adapter.getSingleSelected();
                if (sysDictBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("option", sysDictBean);
                    setResult(1, intent);
                    finish();
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sba_choose_enter_operation));
                }
                break;
            case 5://vote  标签返回数据
                sysDictBean = adapter.getSingleSelected();
                if (sysDictBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("voteType", sysDictBean);
                    setResult(5, intent);
                    finish();
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_vote_choose_type));
                }
                break;
        }
    }
}
