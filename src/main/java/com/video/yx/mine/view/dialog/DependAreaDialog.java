/*
 * Bottom-sheet picker that lets the user choose a province and then one of its cities, and sends
 * the result to the caller's Handler. showDialog resets the selection, fetches the province list
 * and shows the dialog. A province tap fetches that province's cities and switches to the city
 * list. A city tap stores its code in cityCode. OK sends message 100, holding "province
 * city#code", and closes the dialog. The two lists are the same objects the adapters hold; they
 * are cleared and refilled in place and then followed by notifyDataSetChanged, and the two header
 * tabs switch between the lists.
 */
package com.video.yx.mine.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.mine.adapter.DependingCityAdapter;
import com.video.yx.mine.adapter.DependingProvinceAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.DependCityObj;
import com.video.yx.mine.model.DependShengObj;
import com.video.yx.newlive.util.LKScreenUtil;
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

/**
 * 地区选择弹窗
 */
public class DependAreaDialog implements View.OnClickListener, DependingProvinceAdapter.OnItemProvinceClickListener, DependingCityAdapter.OnItemCityClickListener {
    private Activity activity;
    private Dialog dialog;
    private Handler mHandler;
    TextView tv_lda_oneName, tv_lda_oneLine, tv_lda_twoName, tv_lda_twoLine, tv_lda_OK;
    LinearLayout ll_lda_one, ll_lda_two;
    /**
     * Created once in the constructor and given to the adapters there, and never reassigned, so
     * the adapters always render these exact lists.
     */
    private List<DependShengObj.DependProvinceObj> provinceList;
    private List<DependCityObj.DependCityBean> cityList;
    private DependingProvinceAdapter provinceAdapter;
    private DependingCityAdapter cityAdapter;
    RecyclerView rv_lda_province, rv_lda_city;
    /**
     * District number of the chosen city; an empty value means no city is chosen yet, and OK then
     * only shows a toast.
     */
    private String cityCode;

    /**
     * The item listeners are set before initDialog; handler may be null, in which case OK just
     * closes the dialog.
     */
    public DependAreaDialog(Activity mActivity, Handler handler) {
        this.activity = mActivity;
        this.mHandler = handler;
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        provinceAdapter = new DependingProvinceAdapter(activity, provinceList);
        cityAdapter = new DependingCityAdapter(activity, cityList);
        provinceAdapter.setOnItemProvinceClickListener(this);
        cityAdapter.setOnItemCityClickListener(this);
        initDialog();
    }


    private void initDialog() {

        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_area, null);

        dialog.setContentView(dialogView);
        tv_lda_oneName = (TextView) dialogView.findViewById(R.id.tv_lda_oneName);
        tv_lda_oneLine = (TextView) dialogView.findViewById(R.id.tv_lda_oneLine);
        ll_lda_one = (LinearLayout) dialogView.findViewById(R.id.ll_lda_one);
        tv_lda_twoName = (TextView) dialogView.findViewById(R.id.tv_lda_twoName);
        tv_lda_twoLine = (TextView) dialogView.findViewById(R.id.tv_lda_twoLine);
        ll_lda_two = (LinearLayout) dialogView.findViewById(R.id.ll_lda_two);
        tv_lda_OK = (TextView) dialogView.findViewById(R.id.tv_lda_OK);
        rv_lda_province = (RecyclerView) dialogView.findViewById(R.id.rv_lda_province);
        rv_lda_city = (RecyclerView) dialogView.findViewById(R.id.rv_lda_city);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_lda_province.setLayoutManager(manager);
        rv_lda_province.setAdapter(provinceAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_lda_city.setLayoutManager(manager1);
        rv_lda_city.setAdapter(cityAdapter);

        tv_lda_OK.setOnClickListener(this);
        ll_lda_one.setOnClickListener(this);
        ll_lda_two.setOnClickListener(this);

        // Read after setContentView: adding the view to the dialog's window gives it layout
        // params, while a view inflated with a null parent has none before that, and this call
        // would then return null.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = screenWidth;
        // Full screen width and a fixed 445dp height, anchored to the bottom below.
        layoutParams.height = LKScreenUtil.dp2px(445);
        dialogView.setLayoutParams(layoutParams);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }


    public void showDialog() {
        if (dialog != null) {
            // The reset runs only when the dialog is hidden, so calling showDialog while it is
            // visible keeps the current choice and does not refetch.
            if (!dialog.isShowing()) {
                tv_lda_oneName.setText(APP.getContext().getString(R.string.str_aaa_please_choose));
                // Clearing the code forces a new city choice before OK is accepted again.
                cityCode = "";
                ll_lda_two.setVisibility(View.GONE);
                provinceList.clear();
                provinceAdapter.notifyDataSetChanged();
                cityList.clear();
                cityAdapter.notifyDataSetChanged();
                rv_lda_province.setVisibility(View.VISIBLE);
                rv_lda_city.setVisibility(View.GONE);
                // The request is asynchronous; the dialog opens with an empty province list that
                // fills when the response arrives.
                getArea();
                dialog.show();
            }
        }
    }


    public boolean isShowDialog() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lda_OK:
                if (!TextUtils.isEmpty(cityCode)) {
                    // Joins the two tab labels with two spaces and appends the code after "#"; for
                    // province "A", city "B" and code "12" the message text is "A  B#12".
                    String areaName = tv_lda_oneName.getText().toString() + "  " + tv_lda_twoName.getText().toString() + "#" + cityCode;
                    Message message = new Message();
                    message.what = 100;
                    message.obj = areaName;
                    if (mHandler != null) {
                        mHandler.sendMessage(message);
                    }
                    // Dismisses even when no Handler is set, so the choice is then simply dropped.
                    dismissDialog();
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_ova_choose_cs));
                }
                break;
            // Province tab: empties the city list and hides the city tab, returning to the
            // province list; cityCode and the city label are left as they were.
            case R.id.ll_lda_one:
                cityList.clear();
                cityAdapter.notifyDataSetChanged();
                ll_lda_two.setVisibility(View.GONE);
                rv_lda_province.setVisibility(View.VISIBLE);
                rv_lda_city.setVisibility(View.GONE);
                tv_lda_oneLine.setVisibility(View.VISIBLE);
                break;
            // City tab: only switches visibility, showing whatever cityList already holds without
            // a new request.
            case R.id.ll_lda_two:
                rv_lda_province.setVisibility(View.GONE);
                rv_lda_city.setVisibility(View.VISIBLE);
                tv_lda_oneLine.setVisibility(View.GONE);
                tv_lda_twoLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Wraps an empty parameter map with RequestUtil, posts it as JSON to queryByProvince at
     * Constant.baseUrlF and shows progress via ProgressObserver.
     */
    private void getArea() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        RequestBody toBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).queryByProvince(toBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<DependShengObj>(activity) {
            @Override
            public void onSuccess(DependShengObj result) {
                // The list is cleared before the state check, so any state other than "200" leaves
                // it empty.
                provinceList.clear();
                if (result != null && "200".equals(result.getState())) {
                    List<DependShengObj.DependProvinceObj> list = result.getList();
                    if (list != null) {
                        provinceList.addAll(list);
                        provinceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure only the message is toasted; the list keeps its earlier contents.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Requests the cities of the province whose district number is given, in the same way getArea
     * requests the provinces.
     */
    private void getCityArea(String number) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        params.put("number", number);
        RequestBody toBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).queryCityByProvince(toBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<DependCityObj>(activity) {
            @Override
            public void onSuccess(DependCityObj result) {
                // The switch to the city list happens on every success, even when the state is not
                // "200" and the list stays empty.
                rv_lda_province.setVisibility(View.GONE);
                rv_lda_city.setVisibility(View.VISIBLE);
                cityList.clear();
                if (result != null && "200".equals(result.getState())) {
                    List<DependCityObj.DependCityBean> list = result.getList();
                    if (list != null) {
                        cityList.addAll(list);
                        cityAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onItemCityClick(View itemView, int pos) {
        // pos comes from the city adapter and indexes cityList, which that adapter renders.
        DependCityObj.DependCityBean bean = cityList.get(pos);
        if (bean != null) {
            ll_lda_two.setVisibility(View.VISIBLE);
            tv_lda_twoName.setText(bean.getDistrictName());
            cityCode = bean.getDistrictNumber();
        }
    }

    @Override
    public void onItemProvinceClick(View itemView, int pos) {
        // Reset first so that a city picked under the previous province cannot be submitted with
        // the new province label.
        cityCode = "";
        DependShengObj.DependProvinceObj provinceObj = provinceList.get(pos);
        if (provinceObj != null) {
            tv_lda_oneLine.setVisibility(View.GONE);
            ll_lda_two.setVisibility(View.VISIBLE);
            tv_lda_twoLine.setVisibility(View.VISIBLE);
            // The city tab shows the "please choose" text until a city is tapped.
            tv_lda_twoName.setText(APP.getContext().getString(R.string.str_aaa_please_choose));
            tv_lda_oneName.setText(provinceObj.getDistrictName());
            getCityArea(provinceObj.getDistrictNumber());
        }

    }
}
