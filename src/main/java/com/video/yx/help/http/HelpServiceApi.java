package com.video.yx.help.http;

import com.video.yx.help.bean.CategoryBean;
import com.video.yx.help.bean.ExamineBean;
import com.video.yx.mine.model.bean.CertificationInfoBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 发布者认证、实名认证、艺人类别的接口（路径相对于 Constant.baseUrl）
 */
public interface HelpServiceApi {

    // 我的发布者认证：个人认证和各家企业认证及其审核状态
    @POST("help/getPublisherExamine")
    Observable<ExamineBean> getPublisherExamine(@Body RequestBody body);

    // 提交个人认证：name，idNumber，idNumberPhotoFaceUrl，idNumberPhotoBackUrl
    @POST("help/personalExamine")
    Observable<String> personalExamine(@Body RequestBody body);

    // 提交或修改企业认证：id（修改时），enterpriseName，legalPersonName，三张照片
    @POST("help/enterpriseExamine")
    Observable<String> enterpriseExamine(@Body RequestBody body);

    // 实名认证（姓名、身份证号）
    @POST("help/realNameExamine")
    Observable<CertificationInfoBean> realNameExamine(@Body RequestBody body);

    // 数据字典里的艺人类别
    @POST("help/getCategory")
    Observable<CategoryBean> getCategory(@Body RequestBody body);
}
