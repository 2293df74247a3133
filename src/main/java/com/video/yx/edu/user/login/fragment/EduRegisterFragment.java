/*
 * Shows the registration form and drives its two server steps. A get-code click checks the phone
 * number and hands it to BehaviorVerificationUtils. When that reports status 200, a sixty-second
 * CountDownTimer starts; each tick travels through the fragment handler as message 100 or 101, so
 * onHandleMsg can redraw the get-code label. A confirm click validates the phone, password,
 * repeated password, numeric code and, for teachers, a chosen school; registerNew then posts the
 * form and turns the reply status into toasts, cleared inputs, a layout switch and
 * RegisterSuccessInterface callbacks. isTeacher and schoolId are set from outside through
 * setTeacher and setChooseSchoolData and are read at confirm time.
 */
package com.video.yx.edu.user.login.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.user.inner.RegisterSuccessInterface;
import com.video.yx.edu.user.tsg.mine.ChooseShengActivity;
import com.video.yx.edu.user.util.LKStringUtil;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.util.BehaviorVerificationUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EduRegisterFragment extends BaseFragment {

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_register;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Optional listener; every call to it is null-checked, so leaving it unset only skips the
     * success callbacks.
     */
    private RegisterSuccessInterface registerSuccessInterface;
    public void setRegisterSuccessInterface(RegisterSuccessInterface registerSuccessInterface) {
        this.registerSuccessInterface = registerSuccessInterface;
    }

    @BindView(R.id.ll_fel_rzYey)
    LinearLayout llFelRzYey;//认证
    /**
     * Read on confirm: true makes a chosen school mandatory and sends teacher as "1" instead of
     * "0".
     */
    private boolean isTeacher = false;//是否是教师

    /**
     * Touches llFelRzYey directly, so it must run after ButterKnife has bound the view; before
     * that the field is null and this throws. true shows the verification row, false hides it.
     */
    public void setTeacher(boolean teacher) {
        Log.e("devtag","result看看呀------=="+teacher);
        isTeacher = teacher;
        if (isTeacher){
            llFelRzYey.setVisibility(View.VISIBLE);
        }else{
            llFelRzYey.setVisibility(View.GONE);
        }
    }

    /**
     * Creates bvUtils, which the get-code branch of onClickView calls, so that branch depends on
     * initView having run first.
     */
    @Override
    protected void initView() {
        initVer();

    }

    /**
     * One handler for the three clickable views, told apart by view id; the debouncing binding
     * drops rapid repeat taps.
     */
    @OnClick({R.id.tv_fel_chooseSchool,R.id.tv_fel_confirm,R.id.tv_fer_getCode})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.tv_fer_getCode:
                String tel_get_code = etFerInputTel.getText().toString();
                // A rejected number stops here with a toast, and no verification request is made.
                if (!LKStringUtil.isPhoneNumber(tel_get_code)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                // This only starts the verification flow; the countdown begins later, in the
                // listener set up by initVer, and only when the code request returns status 200.
                bvUtils.customVerity(tel_get_code, "1", "", "");
                break;

            case R.id.tv_fel_confirm:
                //注册：手机号、密码、经度、纬度、区号、推荐人、类型、验证码、学校
                String tel_register = etFerInputTel.getText().toString();
                // Both password entries are trimmed before the pattern check and the equality
                // test, so surrounding spaces are neither validated nor sent.
                String psd_register = etFelInputPsd.getText().toString().trim();
                if (!LKStringUtil.isPhoneNumber(tel_register)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (!RegexUtils.isPwd(psd_register)) {
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_spa_psd_need_zm));
                    return;
                }
                // A mismatch with the trimmed confirmation stops submission even when both entries
                // pass isPwd.
                if(!psd_register.equals(etFelConfirmPsd.getText().toString().trim())){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_two_psd_not));
                    return;
                }
                String ver_code = etFerInputCode.getText().toString();
                // Only the format is checked here; the server's status in registerNew reports
                // whether the code is correct.
                if (!LKAppUtil.getInstance().isNumeric(ver_code)) {
                    ToastUtils.showShort("请输入正确的验证码");
                    return;
                }
                // A school is required only for teachers. A non-teacher who picked one still sends
                // its id, and on success registerNew takes the chosen-school branch.
                if(isTeacher){
                    if(TextUtils.isEmpty(schoolId)){
                        ToastUtils.showShort("教师注册必须选择学校");
                        return;
                    }
                }
                // longitude, dimensional and referrer go out empty, while areaCode and type are
                // fixed at "029" and "1"; schoolId is null for a non-teacher who picked nothing.
                registerNew(tel_register, psd_register,"","","","029","1",ver_code,schoolId,isTeacher);
                break;

            case R.id.tv_fel_chooseSchool:
                // Only opens the picker; the school used on confirm comes from
                // setChooseSchoolData, not from this click.
                startActivity(new Intent(getActivity(), ChooseShengActivity.class));
                break;
        }
    }

    /**
     * Clears the four text inputs after a successful registration; schoolId and the shown school
     * name stay as they were.
     */
    private void setEmptyAll(){
        etFerInputTel.setText("");
        etFelInputPsd.setText("");
        etFelConfirmPsd.setText("");
        etFerInputCode.setText("");
    }

    /**
     * 注册接口
     */
    private void register_(String phone, String userPassword,String longitude,String dimensional,String areaCode,
                          String referrer,String type,String checkNum){
        // Unlike registerNew, this map is wrapped by RequestUtil.getRequestData with
        // Constant.defPage before it is serialised. It is sent to MineServiceApi.register on
        // Constant.baseUrl without extra headers and carries no school or teacher fields.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("phone",phone);
        dataMap.put("userPassword",userPassword);
        dataMap.put("longitude",longitude);//经度
        dataMap.put("dimensional",dimensional);//纬度
        dataMap.put("areaCode",areaCode);//区编码
        dataMap.put("referrer",referrer);//推荐人
        dataMap.put("type",type);//类型
        dataMap.put("checkNum",checkNum);//验证码

        String userInfo = GsonUtil.mapToJson(RequestUtil.getRequestData(dataMap, Constant.defPage));
        RequestBody body_register = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userInfo);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).register(body_register);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>(){
            @Override
            public void onSuccess(StatusBean result) {
                try {
                    // A switch on a null status throws NullPointerException, which the catch below
                    // only prints, with no toast; exceptions from the branches are handled the
                    // same way.
                    switch (result.getStatus()) {
                        case "200":
                            //注册成功
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_ac_register_success));
                            setEmptyAll();
                            // Here the success toast is shown for every 200. With no school
                            // chosen, the host is told through registerSuccess; with one chosen,
                            // the top part of the form is hidden and the bottom part shown.
                            if(TextUtils.isEmpty(schoolId)){
                                if(registerSuccessInterface!=null){
                                    registerSuccessInterface.registerSuccess();
                                }
                            }else{
                                //选择了学校
                                llFerAllTop.setVisibility(View.GONE);
                                llFerAllBottom.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "201":
                            //账号已经注册过了
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_vcf_account_jy));
                            break;
                        case "300":
                            //验证码错误
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_code_error));
                            break;
                        case "400":
                            //请获取验证码
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_vcf_not_get_code));
                            break;
                        case "500":
                            ToastUtils.showShort(R.string.server_error);
                            break;
                        default:
                            ToastUtils.showShort(result.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int reCode, String msg) {
                MyToast.show(getActivity(), msg);
            }
        });
    }

    private void registerNew(String phone, String userPassword,String longitude,String dimensional,String areaCode,
                           String referrer,String type,String checkNum,String kindergartenId, boolean teacher){
        // Serialises the flat map with FireGsonUtil, adding kindergartenId and a teacher flag, and
        // posts it with RequestUtil.getHeaders() to TeacherApiService.userRegister on
        // Constant.newbaseUrl. For example, teacher true with schoolId "12" sends kindergartenId
        // "12" and teacher "1".
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("phone",phone);
        dataMap.put("userPassword",userPassword);
        dataMap.put("longitude",longitude);//经度
        dataMap.put("dimensional",dimensional);//纬度
        dataMap.put("areaCode",areaCode);//区编码
        dataMap.put("referrer",referrer);//推荐人
        dataMap.put("type",type);//类型
        dataMap.put("checkNum",checkNum);//验证码
        dataMap.put("kindergartenId",kindergartenId);//学校Id
        if(teacher){
            dataMap.put("teacher","1");//是否选择老师
        }else{
            dataMap.put("teacher","0");//是否选择老师
        }

        String userInfo = FireGsonUtil.mapToJson(dataMap);
        RequestBody body_register = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userInfo);
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TeacherApiService.class).userRegister(RequestUtil.getHeaders(), body_register);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>(){
            @Override
            public void onSuccess(StatusBean result) {
                try {
                    // As in register_, a null status or any exception in a branch ends in the
                    // catch, which only prints the stack trace.
                    switch (result.getStatus()) {
                        case "200":
                            //注册成功
                            setEmptyAll();
                            if(TextUtils.isEmpty(schoolId)){
                                // The success toast appears only on this path; the chosen-school
                                // path switches the layout and calls registerRoleTeacherSuccess
                                // without one.
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_ac_register_success));
                                if(registerSuccessInterface!=null){
                                    registerSuccessInterface.registerSuccess();
                                }
                            }else{
                                //选择了学校
                                llFerAllTop.setVisibility(View.GONE);
                                llFerAllBottom.setVisibility(View.VISIBLE);
                                if(registerSuccessInterface!=null){
                                    registerSuccessInterface.registerRoleTeacherSuccess();
                                }
                            }
                            break;
                        case "201":
                            //账号已经注册过了
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_vcf_account_jy));
                            break;
                        case "300":
                            //验证码错误
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_code_error));
                            break;
                        case "400":
                            //请获取验证码
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_vcf_not_get_code));
                            break;
                        case "500":
                            ToastUtils.showShort(R.string.server_error);
                            break;
                        default:
                            ToastUtils.showShort(result.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int reCode, String msg) {
                // Failures reported through SimpleObserver show its message as given; the inputs
                // keep their contents so the user can retry.
                MyToast.show(getActivity(), msg);
            }
        });
    }

    @BindView(R.id.et_fer_inputTel)
    EditText etFerInputTel;
    @BindView(R.id.et_fer_inputCode)
    EditText etFerInputCode;
    @BindView(R.id.tv_fer_getCode)
    TextView tvFerGetCode;

    @BindView(R.id.et_fel_inputPsd)
    EditText etFelInputPsd;//密码
    @BindView(R.id.et_fel_confirmPsd)
    EditText etFelConfirmPsd;//确认密码
    @BindView(R.id.tv_fel_chooseSchool)
    TextView tvFelChooseSchool;//选择学校名称
    @BindView(R.id.ll_fer_allTop)
    LinearLayout llFerAllTop;
    @BindView(R.id.ll_fer_allBottom)
    LinearLayout llFerAllBottom;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding creates EduRegisterFragment_ViewBinding, which fills the @BindView fields and
        // wires onClickView; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, and a second unbind on the same binding throws.
        // The timer is then cancelled so it posts no further ticks.
        unbinder.unbind();
        stopPkCountTimer();
    }

    @Override
    protected void onHandleMsg(Message mes) {
        super.onHandleMsg(mes);
        // 100 carries the remaining whole seconds as a boxed Long, which the cast unboxes; 101 is
        // sent once, when the timer finishes.
        switch (mes.what){
            case 100:
                //获取验证码前的剩余时间
                long time_long = ((long)mes.obj);
                setSecondTime(time_long);
                break;
            case 101:
                //获取验证码前时间完毕
                setSecondTime(-1);//将倒计时重置
                break;
        }
    }

    //获取验证码前的倒计时
    private void setSecondTime(long time_long){
        // Zero or a negative value restores the idle grey label; a positive value is shown in
        // orange, so 42 becomes "42 S".
        if(time_long <= 0){
            tvFerGetCode.setTextColor(Color.parseColor("#999999"));
            tvFerGetCode.setText("获取验证码");
        }else{
            tvFerGetCode.setTextColor(Color.parseColor("#ffaf4a"));
            tvFerGetCode.setText(String.format("%s S", String.valueOf(time_long)));
        }
    }

    private CountDownTimer mCodeCountDownTimer;
    /**
     * Does nothing while a timer exists, so a repeat code request during the countdown keeps the
     * running count instead of restarting it.
     */
    private void startCountTime(long millisInFuture) {
        if (mCodeCountDownTimer != null) {
            return;
        }
        mCodeCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = new Message();
                message.what = 100;
                // Integer division drops the fraction: with 42,700 ms left, 42 is sent.
                message.obj = millisUntilFinished / 1000;
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                getHandler().sendEmptyMessage(101);
                // Nulling the timer here lets startCountTime create a new one on the next
                // successful code request.
                stopPkCountTimer();
            }
        };
        mCodeCountDownTimer.start();

    }

    /**
     * Does nothing when no timer is running; otherwise it cancels the timer and drops the
     * reference.
     */
    private void stopPkCountTimer() {
        if (mCodeCountDownTimer != null) {
            mCodeCountDownTimer.cancel();
            mCodeCountDownTimer = null;
        }
    }

    private BehaviorVerificationUtils bvUtils;
    private void initVer(){
        bvUtils = new BehaviorVerificationUtils(getActivity());
        // loginSuccess is left empty. Only onSuccess acts, and only status 200 starts the
        // countdown of 1000 * 60 ms, sixty seconds; every other status just shows a toast.
        bvUtils.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void loginSuccess(String phone) {

            }

            @Override
            public void onSuccess(StatusBean result) {
                if (StringUtils.equals(result.getStatus(), "200")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                    startCountTime(1000 * 60);
                } else if (StringUtils.equals(result.getStatus(), "201")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_tel_not_exist));
                } else if (StringUtils.equals(result.getStatus(), "202")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
                } else if (StringUtils.equals(result.getStatus(), "203")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_send_fail));
                } else if (StringUtils.equals(result.getStatus(), "300")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
                } else if (StringUtils.equals(result.getStatus(), "500")) {
                    //服务器内部错误
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_app_exception));
                } else {
                    // Any status not listed above falls back to the generic server-error toast.
                    ToastUtils.showShort(R.string.server_error);
                }
            }
        });
    }

    /**
     * Null until setChooseSchoolData runs; confirm treats null or empty as no school chosen.
     */
    private String schoolId;
    public void setChooseSchoolData(String schoolName,String schoolId){
        // Needs the bound tvFelChooseSchool, so it must be called while the fragment's view
        // exists.
        tvFelChooseSchool.setText(schoolName);
        this.schoolId = schoolId;
    }
}
