/*
 * Gathers the live-room network calls and some display helpers behind one shared instance that is
 * created on first use. Each request method puts its fields in a HashMap, passes it through
 * RequestUtil.getRequestData, and has FireGsonUtil.mapToJson turn the result into a UTF-8 JSON
 * RequestBody. It then picks a service interface, most of them after choosing a base URL with
 * localBaseUrl, and hands the RxJava Observable to HttpManager along with an anonymous observer.
 * Replies arrive asynchronously: the observer passes the typed result or the error message to the
 * caller's RequestResultInterface, and a few calls drop the outcome entirely. The singleton
 * reference is the only state kept, and the current user's id, name and avatar are read from
 * AccountUtils at call time. The remaining methods make no request: they build a message-body JSON
 * string, count Chinese characters, size a text background and map level numbers.
 */
package com.video.yx.newlive.server;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Livelist;
import com.video.yx.live.mode.RoomDetail;
import com.video.yx.live.mode.StartLive;
import com.video.yx.live.mode.Stop;
import com.video.yx.live.myliveroom.roomutil.commondef.LoginInfo;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.newlive.inner.RequestResultInterface;
import com.video.yx.newlive.module.AudienceObj;
import com.video.yx.newlive.module.LiveClassifyBean;
import com.video.yx.newlive.module.PkStartObj;
import com.video.yx.newlive.module.PkStopObj;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.EncryptUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LivingServer {
    /**
     * Shared instance held in a static field, filled on the first getInstance call; the class
     * keeps no other state.
     */
    private static LivingServer instance;
    /**
     * The constructor is public, so new LivingServer() also gives a working object; with no
     * per-instance fields it behaves the same as the shared one.
     */
    public LivingServer() {
    }
    /**
     * Returns the cached instance, creating it first only when the field is still null.
     */
    public static LivingServer getInstance(){
        if (instance == null){
            instance = new LivingServer();
        }
        return instance;
    }

    /**
     * 获取 直播间用户列表
     */
    public void httpFriendData(String roomNo, String liveRecId , String viewerId, RequestResultInterface resultInterface) {
        // Requests a page of the room's viewer list. It sends roomNo, liveRecId and viewerId, adds
        // the logged-in user's id as liveUserId, and sets a fixed pageSize written as the string
        // "10".
        Map<String, Object> data = new HashMap<>();
        data.put("roomNo", roomNo);
        data.put("liveRecId", liveRecId);
        data.put("liveUserId", AccountUtils.getUerId());
        data.put("viewerId", viewerId);
        data.put("pageSize", "10");
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(data)));
        // The base URL is switched to Constant.LiveUserListUrl before the service is built, the
        // same host the PK requests below use.
        Observable friendData = HttpManager.get()
                .localBaseUrl(Constant.LiveUserListUrl)
                .getApiService(LiveApiService.class)
                .liveUserList(body);
        // This request is submitted through subscriberOther, not subscriber as in the other
        // methods, and the Livelist reply is passed on unchanged.
        HttpManager.get().subscriberOther(friendData, new SimpleObserver<Livelist>() {
            @Override
            public void onSuccess(Livelist livelist) {
                // The callback may be null; every forwarding handler in this class checks for
                // that, so passing null sends the request and discards the reply.
                if (resultInterface != null ){
                    resultInterface.httpRequestSuccess(livelist);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The failure message is shown as a short toast before the callback is told, so a
                // caller that also toasts it shows the text twice.
                ToastUtils.showShort(msg);
                if (resultInterface != null ){
                    resultInterface.httpRequestFail(msg);
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void  getUserInfo(String id, RequestResultInterface resultInterface){
        // Fetches the profile for the given id; the UserInfoResult goes to the callback, and on
        // failure only the callback hears of it, with no toast.
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        // Built from MineServiceApi against Constant.baseUrl, the only request in this class that
        // does not use LiveApiService.
        Observable personalInfo = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getPersonalInfo(requestBody);
        HttpManager.get().subscriber(personalInfo, new SimpleObserver<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult userInfoResult) {
                if (resultInterface != null ){
                    resultInterface.httpRequestSuccess(userInfoResult);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null ){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });
    }

    /**
     * 获取 直播分类
     */
    public void getLiveType(RequestResultInterface resultInterface){
        // The only field is the fixed type key "app_live_classify", so every call asks for the
        // same category list, returned as a LiveClassifyBean.
        Map<String, Object> data = new HashMap<>();
        data.put("type", "app_live_classify");
        Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable liveClassify = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class).getLiveClassify(requestBody);
        HttpManager.get().subscriber(liveClassify, new SimpleObserver<LiveClassifyBean>() {
            @Override
            public void onSuccess(LiveClassifyBean data) {
                if (resultInterface != null ){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null ){
                    resultInterface.httpRequestFail(msg);
                }
            }
        });
    }

    /**
     * 获取 直播 数据
     */
    public void getData(String userId ,RequestResultInterface resultInterface){
        // Looks up room details for userId. No localBaseUrl is chosen before getApiService, and
        // the observer is a ProgressObserver built on APP.getContext() rather than a
        // SimpleObserver; the RoomDetail is forwarded.
        Map<String, Object> data = new HashMap<>();
        data.put("userId", userId);
        Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable roomInfos = HttpManager.get().getApiService(LiveApiService.class).findRoomInfo(requestBody);
        HttpManager.get().subscriber(roomInfos, new ProgressObserver<RoomDetail>(APP.getContext()) {
            @Override
            public void onSuccess(RoomDetail roomDetail) {
                if (resultInterface != null ){
                    resultInterface.httpRequestSuccess( roomDetail);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null ){
                    resultInterface.httpRequestFail(msg);
                }
            }
        });
    }

    /**
     * 获取登陆信息 */
    public LoginInfo getLoginInfo(){
        // Builds a new LoginInfo on every call from the values AccountUtils holds, so it reflects
        // whoever is logged in at that moment; id, signature, nickname and photo are copied
        // straight from AccountUtils.
        LoginInfo loginInfo = new LoginInfo();
        // 填写 IM SDK AppID
        loginInfo.sdkAppID = 0L;
        loginInfo.userID = AccountUtils.getUerId();
        loginInfo.userSig = AccountUtils.getUserImSig();
        loginInfo.userName = AccountUtils.getUserNickName();
        loginInfo.userAvatar = AccountUtils.getUserPhoto1();
        return loginInfo;
    }

    /**
     * 主播退出
     */
    public void zhuBoFinish(String roomNo, String liveId, int size) {
        // Reports that the host has ended the broadcast. size becomes likeNum through string
        // concatenation, so 37 is sent as "37".
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("roomNo", roomNo);
        data.put("liveId", liveId);
        data.put("likeNum", "" + size);
        Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        // Like getData, this request picks no base URL before getApiService.
        Observable observable = HttpManager.get().getApiService(LiveApiService.class).stopLive(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<Stop>() {
            // Success needs no handling. The method takes no callback, so its caller cannot learn
            // whether the stop was recorded.
            @Override
            public void onSuccess(Stop stop) {
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failure only shows a short toast, and any exception raised while showing it is
                // caught and printed, so it does not escape from the observer.
                try {
                    ToastUtils.showShort("异常退出");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public ArrayList<AudienceObj> getAudienceList() {

        // Returns a new list of seven AudienceObj, one per URL in array order with only the avatar
        // set, and makes no request. The last three URLs are identical, so those entries share an
        // avatar.
        ArrayList<AudienceObj> audienceObjs = new ArrayList<>();
        String[] urlList = new String[] {"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3860951397,996757000&fm=26&gp=0.jpg",
                "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4063527363,4179994959&fm=26&gp=0.jpg",
                "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2981792485,3160712805&fm=26&gp=0.jpg",
                "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=357082602,758591649&fm=26&gp=0.jpg",
                "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3230356763,1753620643&fm=26&gp=0.jpg",
                "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3230356763,1753620643&fm=26&gp=0.jpg",
                "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3230356763,1753620643&fm=26&gp=0.jpg"};

        for (int i = 0; i < urlList.length; i++){
            AudienceObj audienceObj = new AudienceObj();
            audienceObj.setAudienceAvatar(urlList[i]);

            audienceObjs.add(audienceObj);
        }

        return audienceObjs;
    }


    public void startLiving(String content , String type , String livePassword ,
                            int liveMoney ,String imgUrl , String rates ,
                            RequestResultInterface resultInterface){
        // Opens a broadcast for the logged-in user with the description, room type, price, cover
        // image and teach value given, then forwards the StartLive reply.
        Map<String, Object> data = new HashMap<>();
        data.put("userId", AccountUtils.getUerId());
        data.put("roomDescribe", content);
        data.put("roomType", type);
        // A null or empty password is put as a null livePassWord. Otherwise only the string
        // EncryptUtils.encryptMD5ToString derives from it is sent, never the typed text.
        if (TextUtils.isEmpty(livePassword)) {
            data.put("livePassWord", null);
        } else {
            data.put("livePassWord", EncryptUtils.encryptMD5ToString(livePassword));
        }
        // liveMoney goes in as an Integer, unlike httpFriendData's pageSize and zhuBoFinish's
        // likeNum, which are sent as strings.
        data.put("liveMoney", liveMoney);
        data.put("roomPicUrl", imgUrl);
        data.put("teach", rates);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        // Like getData and zhuBoFinish, no base URL is chosen here before getApiService.
        Observable startLive = HttpManager.get().getApiService(LiveApiService.class).startLive(requestBody);
        HttpManager.get().subscriber(startLive, new SimpleObserver<StartLive>() {

            @Override
            public void onSuccess(StartLive data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });
    }

    /**
     * 设置 房间 管理员
     */
    public void setRoomAdmin(String roomNo , String userId , RequestResultInterface resultInterface){
        // Makes userId an admin of roomNo, with the logged-in user's id added as liveUserId. The
        // String reply is forwarded unparsed, so the caller must read it.
        Map<String, Object> data = new HashMap<>();
        data.put("roomNo", roomNo);
        data.put("userId", userId);
        data.put("liveUserId", AccountUtils.getUerId());
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable createLiveManager = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class).createLiveManager(requestBody);
        HttpManager.get().subscriber(createLiveManager, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });
    }

    /**
     * 删除房间 管理员
     * */
    public void delLiveManager(String roomNo , String userId , RequestResultInterface resultInterface){
        // Sends the same three fields as setRoomAdmin, but to the delLiveManager endpoint, and
        // forwards the String reply in the same way.
        Map<String, Object> data = new HashMap<>();
        data.put("roomNo", roomNo);
        data.put("userId", userId);
        data.put("liveUserId", AccountUtils.getUerId());
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable delLiveManager = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).delLiveManager(requestBody);
        HttpManager.get().subscriber(delLiveManager, new SimpleObserver<String>() {


            @Override
            public void onSuccess(String data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }
        });
    }

    /**
     * 获取 消息体
     */
    public String getMessageBody(String userId,   String nickName, String type, String content,
                                 String roomNo, String upgradeLevel, boolean messageFlag, boolean isAnchor, String flv, String mai, int liveType,
                                 String micNickName,  String otherUserId, String otherAvatar, String otherNickName) {
        // Builds the JSON text of a room message. Types 2, 3, 6, 10, 18 and 19 name the sender
        // with the userId and nickName passed in, while any other type uses the logged-in account.
        // type must not be null, because type.equals is called on it first.
        Map<String, Object> data = new HashMap<>();
        if (type.equals("6") || type.equals("10")) {
            data.put("user_id", userId);
            data.put("nick_name", nickName);
        } else if (type.equals("2") || type.equals("3")) {
            data.put("user_id", userId);
            data.put("nick_name", nickName);
        } else if ("18".equals(type) || "19".equals(type)) {
            //上麦下麦
            data.put("user_id", userId);
            data.put("nick_name", nickName);
        } else {
            data.put("user_id", AccountUtils.getUerId());
            data.put("nick_name", AccountUtils.getUserNickName());
        }
        //申请上麦
        if ("13".equals(type) || "14".equals(type)) {
            data.put("nick_name", micNickName);
        }
        data.put("conentStr", content);
        data.put("type", type);
        data.put("RoomNo", roomNo);
        data.put("upgradeLevel", upgradeLevel);
        // A true messageFlag gives messageType "1", a false one gives "2".
        if (messageFlag) {
            data.put("messageType", "1");
        } else {
            data.put("messageType", "2");
        }
        // Types 15 and 16 overwrite user_id, avatar and nick_name with the other* arguments, so
        // all three then describe the other user. Every other type adds the logged-in user's
        // avatar and keeps the sender chosen above. For example, type "15" with otherUserId "u9"
        // sends user_id "u9" whatever userId was.
        if (!"15".equals(type) && !"16".equals(type)) {
            data.put("avatar", AccountUtils.getUserPhotoNexUri());
        } else {
            data.put("user_id", otherUserId);
            data.put("avatar", otherAvatar);
            data.put("nick_name", otherNickName);
        }
        // The fields from here on are the same for every type: the account's VIP flag, sex and
        // experience level, the flv and mai strings, liveType as a string, the isAnchor boolean
        // and an empty nobleLevel.
        data.put("isVip", AccountUtils.getIsVip());
        data.put("nobleLevel", "");
        data.put("flv", flv);
        data.put("mai", mai);
        data.put("livetype", liveType + "");
        data.put("isAnchor", isAnchor);
        data.put("sex", AccountUtils.getSex());
        data.put("audienceLevel", AccountUtils.getUserExpLevel());

        // A default Gson leaves out map entries whose value is null, so a null argument such as
        // flv drops its key from the JSON instead of writing null.
        Gson gson = new Gson();
        String s = gson.toJson(data);
        return s;


    }


    /**
     * 按最大长度截取后，统计中文字符及中文标点的数量
     */
    public int isChinese(int maxLength, String str) {
        // The text is cut to its first maxLength chars before counting. str must not be null, and
        // maxLength must not be negative, since every string is then longer and substring(0,
        // maxLength) throws.
        if(str.length() > maxLength) {
            str = str.substring(0, maxLength);
        }

        char[] ch = str.toCharArray();
        int chineseCharNum = 0;
        // Each char whose Unicode block is in the list below adds one. For example, maxLength 4
        // and "ab中文字" are cut to "ab中文" and give 2. A full-width letter such as "Ａ" also counts,
        // because it lies in the half/full-width forms block.
        for (char c : ch) {
            UnicodeBlock ub = UnicodeBlock.of(c);
            if (ub == UnicodeBlock.GENERAL_PUNCTUATION ||
                    ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                    ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                    ub == UnicodeBlock.CJK_COMPATIBILITY_FORMS ||
                    ub == UnicodeBlock.VERTICAL_FORMS ||
                    ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                    ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                    ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                    ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C ||
                    ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D ||
                    ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                    ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) {
                chineseCharNum++;
            }
        }
        return chineseCharNum;
    }

    /**
     * 根据字数计算背景宽度
     */
    public int textWidthDesc(String str){
        // Maps text length to the value handed to LKScreenUtil.dp2px. Null or empty text and
        // anything up to 10 chars give 200, lengths 11 to 40 go from 210 to 500 in steps of 10,
        // and anything longer gives 550.
        int width=0;
        if (TextUtils.isEmpty(str)){
            width= LKScreenUtil.dp2px(200);
        }else if (str.length() > 40) {

            width = LKScreenUtil.dp2px(550);
        }else if (str.length() > 10) {
            // Example: 25 chars give 500 - (40 - 25) * 10 = 350. 11 chars give 210, just above the
            // 200 used for 10, and 40 chars give 500 before the jump to 550 at 41.
            width = LKScreenUtil.dp2px(500 - (40 - str.length()) * 10);
        }else {
            width = LKScreenUtil.dp2px(200);
        }
        return width;
    }


    /**
     * pk 模块：查询是否pk中
     */
    public void selectPkStatus(String regUserId ,RequestResultInterface resultInterface ){
        // Asks whether user regUserId is in a PK now. The raw String reply goes to the callback,
        // which has to parse it.
        Map<String, Object> data = new HashMap<>();
        data.put("regUserId", regUserId);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        // Every PK request in this class sets Constant.LiveUserListUrl as the base URL before
        // building LiveApiService.
        Observable selectPkState = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl)
                .getApiService(LiveApiService.class).selectPkState(requestBody);
        HttpManager.get().subscriber(selectPkState, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });
    }

    /**
     *   获取直播间流
     */
    public void getLiveRoomStream(String userId ,RequestResultInterface resultInterface ){
        // Requests the stream details of the room belonging to userId and forwards the String
        // reply as it comes.
        Map<String, Object> data = new HashMap<>();
        data.put("userId", userId);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable liveRoomStreamForAnotherUserId =
                HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class)
                        .getLiveRoomStreamForAnotherUserId(requestBody);
        HttpManager.get().subscriber(liveRoomStreamForAnotherUserId, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (resultInterface != null ){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null ){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });

    }

    /**
     * 查询 pk是否开始和pk双方信息
     */
    public void getPKDetailIdPKId(String ownUserId ,RequestResultInterface resultInterface ){
        // Asks whether a PK has begun for ownUserId and who both sides are; the reply reaches the
        // callback as an unparsed String.
        Map<String, Object> data = new HashMap<>();
        data.put("ownUserId", ownUserId);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable selectPkState = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl)
                .getApiService(LiveApiService.class).getBothPKDetailsId(requestBody);

        HttpManager.get().subscriber(selectPkState, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });
    }

    /**
     *开始PK
      ownLiveRecId
      ownRoomNo
      ownUserId
      rivalUserId
      rivalRoomNo
      pkType
     * */
    public void startPK(String ownLiveRecId ,String ownRoomNo ,String ownUserId, String rivalUserId,
                        String rivalRoomNo, String pkType ,RequestResultInterface resultInterface ){
        // Starts a PK between the caller's room and the rival's room. All six values are sent
        // exactly as given, and the PkStartObj reply is forwarded.
        Map<String, Object> data = new HashMap<>();
        data.put("ownLiveRecId", ownLiveRecId);
        data.put("ownRoomNo", ownRoomNo);
        data.put("ownUserId", ownUserId);
        data.put("rivalUserId", rivalUserId);
        data.put("rivalRoomNo", rivalRoomNo);
        data.put("pkType", pkType);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).startPk(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<PkStartObj>() {

            @Override
            public void onSuccess(PkStartObj data) {
                if (resultInterface != null) {
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null) {
                    resultInterface.httpRequestFail(msg);
                }
            }

        });
    }

    /**
     * 停止pk
     * ownRoomNo
     * ownUserId
     * rivalRoomNo
     */
    public void stopPK(String ownRoomNo ,String ownUserId, String rivalRoomNo,
                       RequestResultInterface resultInterface, Handler handler){
        // Error-level logs under the pktrace tag mark each stage of the stop request.
        Log.e("pktrace","result:"+"开始亲求--------------------------");
        Map<String, Object> data = new HashMap<>();
        data.put("ownRoomNo", ownRoomNo);
        data.put("ownUserId", ownUserId);
        data.put("rivalRoomNo", rivalRoomNo);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable =
                HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).stopPk(requestBody);
        // The reply is handled in three places: onSuccess logs and forwards the PkStopObj,
        // onFailure forwards the message, and onComplete notifies the handler.
        HttpManager.get().subscriber(observable, new SimpleObserver<PkStopObj>() {

            @Override
            public void onSuccess(PkStopObj data) {
                Log.e("pktrace","result结束接口---停止pk--:"+data.toString());
                if (resultInterface != null) {
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }

            @Override
            public void onComplete() {
                // The parent's onComplete runs first. Then, if a handler was given, an empty
                // message whose what is 513 is posted to it and handled on that handler's thread,
                // so the receiving code must match that what value.
                super.onComplete();
                Log.e("pktrace","result请求了数据呀:77777777777777777777777_---------------513");
                if (handler!= null) {
                    handler.sendEmptyMessage(513);
                }
            }
        });
    }

    /**
     *获取双方的PK值
     * ownUserId
     * rivalUserId
     */
    public void getFireTotal(String ownUserId ,String rivalUserId,RequestResultInterface resultInterface){
        // Fetches the PK scores of both sides for the two user ids. The String reply is forwarded
        // for the caller to parse.
        Map<String, Object> data = new HashMap<>();
        data.put("ownUserId", ownUserId);
        data.put("rivalUserId", rivalUserId);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable fireTotal =
                HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).getFireTotal(requestBody);
        HttpManager.get().subscriber(fireTotal, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });

    }

    /**
     * 判断我要开始  pk  匹配
     * roomNo	房间号
     * liveRecId	直播流id
     * userId	用户id
     * */
    public void  getMySelfLivingStatus(String roomNo , String liveRecId, String userId
            ,RequestResultInterface resultInterface){
        // Checks, for this room, stream record and user, whether a PK or match may begin, and
        // passes the String reply on.
        Map<String, Object> data = new HashMap<>();
        data.put("roomNo", roomNo);
        data.put("liveRecId", liveRecId);
        data.put("userId", userId);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable pkOrMatch =
                HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).isPKOrMatch(requestBody);
        HttpManager.get().subscriber(pkOrMatch, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });
    }

    /**
     * 主动强制结束pk
     * ownRoomNo String  我的房间号
     * ownUserId string 我的userId
     */
    public void  initiativeForceStopPk(String ownRoomNo , String ownUserId ){
        // Ends the caller's PK from its own side. There is no callback and both outcomes are
        // dropped, so the caller never learns the result.
        Map<String, Object> data = new HashMap<>();
        data.put("ownRoomNo", ownRoomNo);
        data.put("ownUserId", ownUserId);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable =
                HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).initiativeForceStopPk(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }

        });
    }
    /**
     *被强制结束pk
     *ownRoomNo 我的房间号
     *ownUserId 我的userId
     */
    public void  passivityForceStopPk(String ownRoomNo , String ownUserId ){
        // Reports that the caller's PK was ended from the other side. Like the other two
        // force-stop calls, it sends only ownRoomNo and ownUserId and ignores the reply.
        Map<String, Object> data = new HashMap<>();
        data.put("ownRoomNo", ownRoomNo);
        data.put("ownUserId", ownUserId);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable =
                HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).passivityForceStopPk(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }

        });
    }
    /**
     *强制结束pk
     *ownRoomNo 我的房间号
     *ownUserId 我的userId
     */
    public void  forceStopPk(String ownRoomNo , String ownUserId ){
        // A third force-stop request with the same two fields, sent to the forceStopPk endpoint;
        // success and failure are both dropped.
        Map<String, Object> data = new HashMap<>();
        data.put("ownRoomNo", ownRoomNo);
        data.put("ownUserId", ownUserId);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable =
                HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).forceStopPk(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }

        });
    }



    public void getShowForceStopPKButton(RequestResultInterface resultInterface){
        // The map is empty, so the body holds only what RequestUtil.getRequestData adds. The
        // caller reads the String reply to decide on showing the force-stop PK button.
        Map<String, Object> data = new HashMap<>();
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable isShowForceStopPKButton  =
                HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).isShowForceStopPKButton(requestBody);
        HttpManager.get().subscriber(isShowForceStopPKButton, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });
    }
    /**
     * 开始录播
     */
    private void startRecord(String liveId, String roomId, RequestResultInterface resultInterface) {
        // Private helper that starts a recording for liveId and roomId under the logged-in user's
        // id, against Constant.baseUrl, and forwards the String reply.
        Map<String, Object> data = new HashMap<>();
        data.put("userId", AccountUtils.getUerId());
        data.put("liveId", liveId);
        data.put("roomId", roomId);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable localBaseUrl = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).liveStartRecord(requestBody);
        HttpManager.get().subscriber(localBaseUrl, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }

        });
    }

    /**
     * 停止录播
     */
    public void endRecord(String liveId, String roomId, String recordId ,String lessonName, String lessonType,
                          String isPrivate, String amount, String rtmpSrc, String save,
                          RequestResultInterface resultInterface) {
        // Ends a recording. The request carries only the account's userId, liveId, recordId under
        // the key id, lessonName, lessonType and save, and the String reply is forwarded.
        Map<String, Object> data = new HashMap<>();
        data.put("userId", AccountUtils.getUerId());
        data.put("liveId", liveId);
        data.put("id", recordId);
        data.put("lessonName", lessonName);
        data.put("lessonType", lessonType);
        data.put("save", save);
        final Map<String, Object> requestData = RequestUtil.getRequestData(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable localBaseUrl = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).liveEndRecord(requestBody);
        HttpManager.get().subscriber(localBaseUrl, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (resultInterface != null){
                    resultInterface.httpRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (resultInterface != null){
                    resultInterface.httpRequestFail(msg);
                }
            }
        });

    }

    /**
     * 段位 0-10 原样返回，其余返回 11
     */
    public int brushTheMainLevel(int duanweiInt) {
        // Each case sets brushTo and breaks, so none falls through. Any value the switch does not
        // list, for example -3 or 15, keeps the starting 11.
        int brushTo = 11;
        switch (duanweiInt) {
            case 0:
                brushTo = 0;
                break;
            case 1:
                brushTo = 1;
                break;
            case 2:
                brushTo = 2;
                break;
            case 3:
                brushTo = 3;
                break;
            case 4:
                brushTo = 4;
                break;
            case 5:
                brushTo = 5;
                break;
            case 6:
                brushTo = 6;
                break;
            case 7:
                brushTo = 7;
                break;
            case 8:
                brushTo = 8;
                break;
            case 9:
                brushTo = 9;
                break;
            case 10:
                brushTo = 10;
                break;

        }

        return brushTo;

    }

    /**
     * 根据段位 去刷 等级
     */
    public int getGradeLevelByDuanWei(int starLevel){
        // level starts at 0, so zero and negative input return 0. Bands are 10 wide from 10 to 39
        // (1 to 9 for the first), 20 wide from 40 to 119, 30 wide from 120 to 329 and 40 wide to
        // 449, with 450 to 490 giving 19. For example, 45 gives 5, 125 gives 9 and 335 gives 16.
        int level = 0;

        if (1 <= starLevel && starLevel <= 9 ){
            level = 1 ;
        }else if (10 <= starLevel && starLevel <= 19 ){
            level = 2 ;
        }else if (20 <= starLevel && starLevel <= 29 ){
            level = 3 ;
        }else if (30 <= starLevel && starLevel <= 39 ){
            level = 4 ;
        } else if (40 <= starLevel && starLevel <= 59 ){
            level = 5 ;
        }else if (60 <= starLevel && starLevel <= 79 ){
            level = 6 ;
        }else if (80 <= starLevel && starLevel <= 99 ){
            level = 7 ;
        }else if (100 <= starLevel && starLevel <= 119 ){
            level = 8 ;
        }else if (120 <= starLevel && starLevel <= 149 ){
            level = 9 ;
        }else if (150 <= starLevel && starLevel <= 179 ){
            level = 10 ;
        }else if (180 <= starLevel && starLevel <= 209 ){
            level = 11 ;
        }else if (210 <= starLevel && starLevel <= 239 ){
            level = 12 ;
        }else if (240 <= starLevel && starLevel <= 269 ){
            level = 13 ;
        }else if (270 <= starLevel && starLevel <= 299 ){
            level = 14 ;
        }else if (300 <= starLevel && starLevel <= 329 ){
            level = 15 ;
        }else if (330 <= starLevel && starLevel <= 369 ){
            level = 16 ;
        }else if (370 <= starLevel && starLevel <= 409 ){
            level = 17 ;
        }else if (410 <= starLevel && starLevel <= 449 ){
            level = 18 ;
        }else if (450 <= starLevel && starLevel <= 490 ){
            level = 19 ;
        }else if (491 <= starLevel && starLevel <= 500 || starLevel > 500){
            level = 20 ;
        }

        return level;

    }


    /**
     * 输入控制文字长度
     */
    public int maxLengthStr(int mainLabelElectricText, int textLengths,
                            int isShowMainLabel) {
        // For isShowMainLabel 0 to 8 the result is mainLabelElectricText minus isShowMainLabel,
        // and the textLengths argument is ignored. Any other value, negatives included, returns
        // textLengths unchanged. For example, (20, 15, 3) gives 17, while (20, 15, 9) gives 15.
        switch (isShowMainLabel) {
            case 0:
                textLengths = mainLabelElectricText;
                break;
            case 1:
                textLengths = mainLabelElectricText - 1;
                break;
            case 2:
                textLengths = mainLabelElectricText - 2;
                break;
            case 3:
                textLengths = mainLabelElectricText - 3;
                break;
            case 4:
                textLengths = mainLabelElectricText - 4;
                break;
            case 5:
                textLengths = mainLabelElectricText - 5;
                break;
            case 6:
                textLengths = mainLabelElectricText - 6;
                break;
            case 7:
                textLengths = mainLabelElectricText - 7;
                break;
            case 8:
                textLengths = mainLabelElectricText - 8;
                break;
            default://字数要大于 8
                break;
        }
        return textLengths;
    }
}
