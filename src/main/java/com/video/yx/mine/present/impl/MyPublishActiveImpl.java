/*
 * Presenter for the user's published activities: the list with its state labels, one activity's
 * details, cancelling it, and its registration list. Each constructor stores one of three views
 * and leaves the others null, so each method expects its own view to have been supplied. The list
 * uses IMyPublishActiveView, details and cancel use IMyPublishActiveDetailsView, and registrations
 * use IRegistrationManagerView. Two request styles are mixed: Rx chains on the MineServiceApi from
 * initData with NetCheckerObserver, and HttpManager calls at Constant.baseUrl with a
 * ProgressObserver bound to the caller's Context.
 */
package com.video.yx.mine.present.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.base.BasePresenter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.http.NetCheckerObserver;
import com.video.yx.mine.model.bean.BaseRequestBean;
import com.video.yx.mine.model.bean.SysDictBean;
import com.video.yx.mine.model.bean.request.CancelPublishActiveRequest;
import com.video.yx.mine.model.bean.request.DataDictionaryRequest;
import com.video.yx.mine.model.bean.request.MyPublishActiveDetailsRequest;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveDetailsResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;
import com.video.yx.mine.model.bean.respond.RegistrationManagementBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.ipresenter.IMyPublishActivePresenter;
import com.video.yx.mine.view.iview.IMyPublishActiveDetailsView;
import com.video.yx.mine.view.iview.IMyPublishActiveView;
import com.video.yx.mine.view.iview.IRegistrationManagerView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LogUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyPublishActiveImpl extends BasePresenter implements IMyPublishActivePresenter {

    private IMyPublishActiveView mMyPublishActiveView;
    private IMyPublishActiveDetailsView mActiveDetailsView;
    private IRegistrationManagerView mRegistrationManagerView;

    /**
     * Created in initData from the inherited mRequest and used by the Rx-based methods; the
     * HttpManager-based methods build their own service instead.
     */
    private MineServiceApi mApiService;

    public MyPublishActiveImpl(IMyPublishActiveView mMyPublishActiveView) {
        this.mMyPublishActiveView = mMyPublishActiveView;
        initData();
    }

    public MyPublishActiveImpl(IMyPublishActiveDetailsView mActiveDetailsView) {
        this.mActiveDetailsView = mActiveDetailsView;
        initData();
    }

    public MyPublishActiveImpl(IRegistrationManagerView mRegistrationManagerView) {
        this.mRegistrationManagerView = mRegistrationManagerView;
        initData();
    }

    /**
     * Runs super.initData() before reading mRequest.
     */
    @Override
    protected void initData() {
        super.initData();
        mApiService = mRequest.getApiService(MineServiceApi.class);
    }

    @Override
    public void getMyPublishActiveList(String userId, int page) {

        // First step fetches the "app_activity_state" dictionary, which supplies the labels used
        // for activity states in the list.
        Observable<DataDictionaryResult> mDataDictionaryResultObservable = mApiService.queryDataDictionary(RequestBody.create(mJsonType,
                GsonUtil.toJson(new BaseRequestBean<>(new DataDictionaryRequest("app_activity_state")))));


        mDataDictionaryResultObservable.map(new Function<DataDictionaryResult, Map<String, String>>() {
            @Override
            public Map<String, String> apply(DataDictionaryResult dataDictionaryResult) throws Exception {

                if (StringUtils.equals(dataDictionaryResult.getState(), "200")) {
                    LogUtils.json(GsonUtil.toJson(dataDictionaryResult));

                    // Keys are dictionary values and entries are labels; if two entries share a
                    // value, the later label wins. For example, value "2" with label "X" gives
                    // map.get("2") == "X".
                    Map<String, String> map = new HashMap<>();
                    for (SysDictBean bean : dataDictionaryResult.getSysDict()) {//转换数据字典
                        map.put(bean.getValue(), bean.getLabel());//类型代号，类型值
                    }

                    return map;
                }
                // A non-200 reply yields an empty map, which the next step treats as a failure.
                return new HashMap<>();
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<MyPublishActiveResultBean>>() {
            @Override
            public ObservableSource<MyPublishActiveResultBean> apply(Map<String, String> map) throws Exception {
                // An empty map, from a failed dictionary call or a dictionary with no entries,
                // ends the chain with Observable.empty(). Then neither the labels nor the list
                // reach the view.
                if (map.size() > 0) {


                    // The view receives the label map before the list request is sent, so it can
                    // resolve states when the list arrives; this runs upstream of observeOn, so it
                    // is not on the main thread.
                    mMyPublishActiveView.queryDataDictionary(map);//返回数据字典集合


                    Map<String, Object> mapObjects = new HashMap<>();

                    mapObjects.put("userId", userId);

                    // Paging fields are added by RequestUtil.getRequestData from page; only userId
                    // is set here.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            GsonUtil.mapToJson(RequestUtil.getRequestData(mapObjects, page)));//请求当前列表

                    return mApiService.getMyPublishActive(body);
                }
                return Observable.empty();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckerObserver<MyPublishActiveResultBean>() {
                    @Override
                    public void onNext(MyPublishActiveResultBean myPublishActiveResultBean) {
                        mMyPublishActiveView.myPublishActiveList(myPublishActiveResultBean);//返回列表数据
                    }
                });
    }


    /**
     * Builds a paged body, posts it to queryRegistration and shows a progress observer on the
     * given Context. Success and failure are both reported to the registration view.
     */
    @Override
    public void queryRegistrationList(String activeId, Context context, int page) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", activeId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));

        Observable order = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .queryRegistration(body);
        HttpManager.get().subscriber(order, new ProgressObserver<RegistrationManagementBean>(context) {
            @Override
            public void onSuccess(RegistrationManagementBean resultBean) {
                Log.i("success", resultBean.toString());
                //成功的结果返回
                mRegistrationManagerView.registrationResult(resultBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                //失败的结果返回
                mRegistrationManagerView.fail(msg);
            }


        });
    }

    @Override
    public void queryMyPublishActiveDetails(String activeId, Context context) {


        // The current user id from AccountUtils is sent together with activeId, wrapped in
        // BaseRequestBean like the Rx requests.
        LogUtils.d(activeId, AccountUtils.getUerId());
        RequestBody body = RequestBody.create(mJsonType,
                GsonUtil.toJson(new BaseRequestBean<>(new MyPublishActiveDetailsRequest(AccountUtils.getUerId(), activeId))));

        Observable order = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .queryPublishActiveDetails(body);

        HttpManager.get().subscriber(order, new ProgressObserver<MyPublishActiveDetailsResult>(context) {
            @Override
            public void onSuccess(MyPublishActiveDetailsResult resultBean) {
                Log.i("resultBean", resultBean.toString());
                //成功的结果返回
                mActiveDetailsView.queryPublishDetails(resultBean);
            }

            // A failure is only logged, so the details view gets no callback when the request
            // fails.
            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
            }
        });

    }

    /**
     * Sends the cancel request for activeId and passes the returned StatusBean to the details
     * view. No status check is done here, so the view reads the outcome itself.
     */
    @Override
    public void cancelMyPublishActive(String activeId) {
        mApiService.cancelMyPublishActive(
                RequestBody.create(mJsonType,
                        GsonUtil.toJson(new BaseRequestBean<>(new CancelPublishActiveRequest(activeId)))))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckerObserver<StatusBean>() {
                    @Override
                    public void onNext(StatusBean statusBean) {

                        mActiveDetailsView.cancelActive(statusBean);

                    }
                });
    }
}
