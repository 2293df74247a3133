/*
 * Presenter for the user's profile and identity check, reaching the server mostly through an
 * IPersonalInfoModel created in initData. Each constructor stores one of three views and leaves
 * the others null. getPersonalInfo picks whichever of the get and set views is present;
 * setPersonalInfo and modifyPresonInfo report to the set view, and Indentification reports to the
 * identification view. Identity photos are uploaded first, and the check is submitted only from
 * the upload's success callback. Rx results arrive on the main thread through NetCheckerObserver,
 * while modifyPresonInfo uses HttpManager with a ProgressObserver.
 */
package com.video.yx.mine.present.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.base.BasePresenter;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.http.NetCheckerObserver;
import com.video.yx.mine.model.bean.SysDictBean;
import com.video.yx.mine.model.bean.request.AuthenticationRequest;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.model.imodel.IPersonalInfoModel;
import com.video.yx.mine.model.impl.PersonalInfoModelImpl;
import com.video.yx.mine.present.ipresenter.IPersonalIfoPresenter;
import com.video.yx.mine.view.iview.IGetPersonalIfoVIew;
import com.video.yx.mine.view.iview.ISetPersonalInfoView;
import com.video.yx.mine.view.iview.IindentificationView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LogUtils;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalInfoPresenterImpl extends BasePresenter implements IPersonalIfoPresenter {

    private IindentificationView mIindentificationView;
    /**
     * A new PersonalInfoModelImpl is assigned each time initData runs, which is once per
     * constructor.
     */
    private IPersonalInfoModel mPersonalInfoModel;
    private ISetPersonalInfoView mSetPersonalInfoView;
    private IGetPersonalIfoVIew mGetPersonalIfoView;


    public PersonalInfoPresenterImpl(IindentificationView mIindentificationView) {
        this.mIindentificationView = mIindentificationView;
        initData();
    }

    public PersonalInfoPresenterImpl(IGetPersonalIfoVIew view) {
        this.mGetPersonalIfoView = view;
        initData();
    }

    public PersonalInfoPresenterImpl(ISetPersonalInfoView iSetPersonalInfoView) {
        mSetPersonalInfoView = iSetPersonalInfoView;
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        mPersonalInfoModel = new PersonalInfoModelImpl();
    }

    /**
     * Stores profile fields for the logged-in user, whose id comes from AccountUtils rather than a
     * parameter; the reply goes to mSetPersonalInfoView.
     */
    @Override
    public void setPersonalInfo(String height, String weight, String ideal, String personType, String ideaExtra, String photoExtra) {
        String userName = AccountUtils.getUerId();

        mPersonalInfoModel.storePersonalInfo( 
                userName, 
                height, 
                weight,
                ideal, 
                personType, 
                ideaExtra, 
                photoExtra)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckerObserver<StatusBean>() {
            @Override
            public void onNext(StatusBean statusBean) {

                mSetPersonalInfoView.storePersonalInfo(statusBean);
                // Logged under the inherited TAG after the view has been updated.
                LogUtils.dTag(TAG, statusBean.getStatus());
            }
        });
    }

    //获取个人信息
    @Override
    public void getPersonalInfo(String token, String userId) {
        // Two steps: the actor-type dictionary first, then the user's info. The second request is
        // made only when the first returns state "200"; otherwise Observable.empty() ends the
        // chain and no view is called.
        mPersonalInfoModel.queryActorTypes().flatMap(new Function<DataDictionaryResult, ObservableSource<UserInfoResult>>() {
            @Override
            public ObservableSource<UserInfoResult> apply(DataDictionaryResult typeResult) throws Exception {
                if (StringUtils.equals(typeResult.getState(), "200")) {
                    //服务器数据取类型
                    List<SysDictBean> sysDictBeans = typeResult.getSysDict();
                    // The get view wins when both are set, though each constructor sets only one
                    // of them. This runs upstream of observeOn, so it is not on the main thread.
                    if (mGetPersonalIfoView != null) {

                        mGetPersonalIfoView.queryActorTypes(typeResult);//返回若干艺人类型
                    } else if (mSetPersonalInfoView != null) {
                        mSetPersonalInfoView.queryActorTypes(typeResult);
                    }
                    return mPersonalInfoModel.getPersonalInfo(token, userId);//获取用户信息
                }

                return Observable.empty();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckerObserver<UserInfoResult>() {
                    @Override
                    public void onNext(UserInfoResult userInfoResult) {
                        // Same dispatch order as in the dictionary step, now on the main thread.
                        if (mGetPersonalIfoView != null) {

                            mGetPersonalIfoView.getPersonalInfo(userInfoResult);
                        } else if (mSetPersonalInfoView != null) {
                            mSetPersonalInfoView.getPersonalInfo(userInfoResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });


    }


    /**
     * Uploads both ID photos, then submits name, certNumber and the uploaded paths to the model;
     * nothing is sent to the server unless the upload success callback fires.
     */
    @Override
    public void Indentification(String name, String certNumber, String obverse, String reverse) {
        //身份证上传接口

        final List<AuthenticationRequest.ObjBean.JsonPhotosBean> jsonPhotosBeanList = new ArrayList<>();
        // obverse is added before reverse, so the upload list holds the front at index 0.
        List<String> obverseAndReverseList = new ArrayList<>();
        obverseAndReverseList.add(obverse);
        obverseAndReverseList.add(reverse);

        final PhotoUploadUtils photoUploadUtils = new PhotoUploadUtils();
        // Registered before uploadFiles starts the upload below.
        photoUploadUtils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                List<String> photoBeanArrayList = photoUploadUtils.getSuccessPath(); //身份证正反面照片，path
                LogUtils.dTag("Indentification", photoBeanArrayList);

                // At least two successful paths are needed; with fewer, the callback returns
                // without calling the server and the view gets no result.
                if (photoBeanArrayList.size() >= 2) {


                    AuthenticationRequest.ObjBean.JsonPhotosBean jsonPhotosBean;
                    // The third argument tags the side: "1" for the path at index 0 and "2" for
                    // the path at index 1.
                    jsonPhotosBean = new AuthenticationRequest.ObjBean.JsonPhotosBean(photoBeanArrayList.get(0), photoBeanArrayList.get(0), "1");
                    jsonPhotosBeanList.add(jsonPhotosBean);
                    jsonPhotosBean = new AuthenticationRequest.ObjBean.JsonPhotosBean(photoBeanArrayList.get(1), photoBeanArrayList.get(1), "2");//正反面参数
                    jsonPhotosBeanList.add(jsonPhotosBean);


                    mPersonalInfoModel.Indentification(name,certNumber,jsonPhotosBeanList)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new NetCheckerObserver<StatusBean>() {
                                @Override
                                public void onNext(StatusBean statusBean) {
                                    mIindentificationView.indenfitication(statusBean);
                                }
                            });

                }
            }
        });

        // Photos are stored in one folder per user; for example, user id 42 gives
        // "Indentification/42".
        String savePath = "Indentification/" + AccountUtils.getUerId();
        photoUploadUtils.uploadFiles(savePath, obverseAndReverseList);//上传身份证照片
    }

    //修改用户信息
    @Override
    public void modifyPresonInfo(Map map, Context context) {
        // Unlike setPersonalInfo, the caller's map is posted as it is to the storePersonalInfo
        // endpoint, with a progress observer on the given context.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable order = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .storePersonalInfo(body);
        HttpManager.get().subscriber(order,new ProgressObserver<StatusBean>(context) {
            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
                //成功的结果返回
                mSetPersonalInfoView.storePersonalInfo(resultBean);
            }

            // Failures are only logged; the set view is not told.
            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
            }
        });
    }

}
