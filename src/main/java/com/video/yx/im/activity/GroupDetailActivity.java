/*
 * Shows one chat group's detail screen and carries out the actions a member can take on it.
 * `getDetail` posts the group id and the current user id, and `setInfoData` copies the reply into
 * fields and views. Clicks on the screen either open other activities or call the backend and the
 * Tencent IM SDK. Several of those steps end in `getDetail` again, through `onActivityResult`
 * result codes or EventBus events. Muting and host mode share the `groupmode` field. The REST
 * calls, the IM SDK calls and the UI updates all read and rewrite that field.
 */
package com.video.yx.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.greendao.SessionInfo;
import com.tencent.qcloud.uikit.greendao.SessionInfoDaoUtil;
import com.tencent.qcloud.uikit.util.GsonUtil;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.im.adapter.AddMemberAdapter;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.FrendUserinfo;
import com.video.yx.im.mode.GroupDetail;
import com.video.yx.im.mode.GroupMemberInfo;
import com.video.yx.im.mode.GroupMemberVosBean;
import com.video.yx.im.mode.SysDict;
import com.video.yx.im.view.AddFriendDialog;
import com.video.yx.im.view.CommonTipsDialog;
import com.video.yx.im.view.GroupMoneyDialog;
import com.video.yx.im.view.GroupNameDialog;
import com.video.yx.im.view.GroupPasswordDialog;
import com.video.yx.im.view.JoinGroupDialog;
import com.tencent.qcloud.uikit.dialog.SureDialog;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.view.dialog.AppSettingsDialog;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.mine.view.dialog.HeadDialog;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.PreviewActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialogs report back through the listener interfaces this activity implements. Each dialog is
 * shown first and then has `mListener` set to this activity, so every callback below runs on this
 * instance.
 */
public class GroupDetailActivity extends BaseActivity implements GroupNameDialog.OnClickListener, GroupMoneyDialog.OnClickListener, GroupPasswordDialog.OnClickListener, JoinGroupDialog.OnPayClickListener, CommonTipsDialog.OnClickListener {

    @BindView(R.id.ll_manage)
    LinearLayout ll_manage;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.text_no)
    TextView text_no;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_menber)
    TextView tv_menber;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_enter)
    LinearLayout ll_enter;
    @BindView(R.id.tv_manger)
    TextView tv_manger;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.rel_video)
    CardView rel_video;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.iv_huodou)
    ImageView iv_huodou;
    @BindView(R.id.iv_jinyan)
    ImageView iv_jinyan;
    @BindView(R.id.tv_jinyan)
    TextView tv_jinyan;
    @BindView(R.id.iv_zhuchiren)
    ImageView iv_zhuchiren;
    @BindView(R.id.tv_zhuchiren)
    TextView tv_zhuchiren;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.iv_dui)
    ImageView iv_dui;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_vcr)
    TextView tv_vcr;
    @BindView(R.id.lin_admin)
    LinearLayout lin_admin;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.lin_cy)
    LinearLayout lin_cy;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.rel_comment)
    RelativeLayout rel_comment;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_click_tips)
    TextView tv_click_tips;
    @BindView(R.id.iv_disturb)
    ImageView iv_disturb;
    @BindView(R.id.ll_host)
    LinearLayout ll_host;
    /**
     * The adapter is rebuilt on each successful `setInfoData`, so it always wraps the current
     * `memberList` and `role`.
     */
    private AddMemberAdapter adapter;
    /**
     * Read once from the launching intent in `initView`. Every request and every child activity in
     * this screen is keyed by this id.
     */
    private String groupId;
    private long memberNum;
    /**
     * `type` starts at 1 and is set to 2 when the nickname dialog opens. `onTextClick` uses it to
     * decide whether the entered text becomes the group name or the nickname.
     */
    private int updataType, type = 1;
    private String groupName, nickname;
    private String groupNo;
    private String imagePath;
    private int money;
    private int isClan;
    private int isPass;
    private String content;
    private String labelIds;
    private int isDisturb;
    /**
     * The member list is reused across refreshes. `setInfoData` clears it and refills it with at
     * most 8, 9 or 10 entries, depending on `role`.
     */
    private List<GroupMemberVosBean> memberList = new ArrayList<>();
    private int maxMember;
    private String typeId;
    /**
     * `groupmode` holds the server's group mode. In this screen, 1 shows the muted state, 2 shows
     * host mode, and 3 is the value written after muting or host mode is turned off.
     */
    private int groupmode;
    private int isCharge;
    private String mPath;
    /**
     * The value comes from `getGroupMemberType`. Only role 3 sees `ll_manage` and dissolves the
     * group on delete. Roles 1 to 3 get the edit actions. Role 0 gets the member-only views, and
     * -1 is rejected by `ll_enter`.
     */
    private int role;
    private int currentA;
    private int currentB;
    private int totalA;
    private int totalB;
    private int hasSupported;
    private int praisePoints;
    private int groupJoinOption;
    // 群规模：0(500人),1(1000人),2(10000人)
    private int groupMod;
    /**
     * Defaults to "2" and is replaced only when request 6 returns an option.
     */
    private String addOption = "2";
    private int groupNum;
    private int which = 0;
    @Override
    protected void initView() {
        // Views must be bound before anything touches them, and `getDetail` must come last because
        // its callback writes into the bound views.
        ButterKnife.bind(this);
        mPermissions = new RxPermissions(this);
        iv_left.setVisibility(View.VISIBLE);
        groupId = getIntent().getStringExtra("groupId");
        // Nested scrolling is turned off so the member grid scrolls with the outer page instead of
        // on its own. The grid lays members out five per row.
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);
        getDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取群信息
     */
    private void getDetail() {
        // Sends the group id and the current user id to `Constant.baseUrlF`. On status "200" the
        // whole screen is rebuilt from the returned object. Any other status only shows the server
        // message.
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).queryGroupNewMessage(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<GroupDetail>() {
            @Override
            public void onSuccess(GroupDetail groupDetailBean) {
                try {
                    switch (groupDetailBean.getStatus()) {
                        case "200":
                            setInfoData(groupDetailBean.getObj());
                            break;
                        default:
                            ToastUtils.showErrorCode(groupDetailBean.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 加入群申请
     *
     * @param userId
     * @param statue
     */
    private void joinGroup(String userId, String statue) {
        // Builds an application for `userId` with fixed values: no password, `isPass` "0" and
        // `isCharge` "0". `statue` is "0" when the current user pays to join through `onPayClick`,
        // and "1" when a friend picked under request 1 is added.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("groupId", groupId);
        param.put("isPass", "0");
        param.put("password", "");
        param.put("isCharge", "0");
        param.put("statue", statue);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).applyNewGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // `getString` throws when "status" or "msg" is missing. In that case nothing
                    // is shown and the detail is not reloaded.
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    switch (status) {
                        case "200":
                            ToastUtils.showErrorCode(msg);
                            // Reloading after success refreshes the member count and the member
                            // grid.
                            getDetail();
                            break;
                        default:
                            ToastUtils.showErrorCode(msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
            }
        });

    }

    /**
     * 修改群
     *
     * @param updateState
     */
    private void updateGroup(int updateState) {
        // Unlike the other calls, this one goes to `Constant.baseUrl` and is wrapped by the UI
        // kit's `RequestUtil`. It always sends the current `typeId` and `groupJoinOption`, so
        // those fields must already hold the values loaded by `getDetail`.
        Map<String, Object> param = new HashMap<>();
        param.put("id", groupId);
        param.put("type", typeId);
        param.put("userId", AccountUtils.getUerId());
        // Only state 1 adds the photo. `upLoadPic` uses it after `imagePath` has been set to the
        // uploaded URL.
        if (updateState == 1) {
            param.put("photo", imagePath);
        }
        param.put("groupJoinOption", groupJoinOption);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(new com.tencent.qcloud.uikit.util.RequestUtil(mContext).getRequestData(param)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ImServiceApi.class).updateNewGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showErrorCode(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 解散群
     */
    private void dissolutionGroup() {
        // On status "200" the local session row and the IM conversation for the group are removed,
        // event 1988 is posted and the screen closes. The server message is shown whether or not
        // the call succeeded.
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).dissolutionGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    if ("200".equals(status)) {
                        List<SessionInfo> list = SessionInfoDaoUtil.getInstance(GroupDetailActivity.this).querySessionInfo(groupId);
                        if (list != null && list.size() > 0) {
                            // Only the first matching session row is deleted, and an empty or null
                            // query result is skipped.
                            SessionInfoDaoUtil.getInstance(GroupDetailActivity.this).deleteSessionInfo(list.get(0));
                        }
                        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, groupId);
                        EventBus.getDefault().post(new MessageEventObj(1988));
                        finish();
                    }
                    ToastUtils.showErrorCode(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errCode, String msg) {

            }
        });
    }

    /**
     * 退群
     */
    private void outGroupMember() {
        // The current user is sent as both `userId` and `outUserId` with `type` "1`, so this call
        // removes only the caller from the group. On success it clears the same local state as
        // `dissolutionGroup`.
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        param.put("outUserId", AccountUtils.getUerId());
        param.put("type", "1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).outGroupMember(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.optString("status");
                    if ("200".equals(status)) {
                        List<SessionInfo> list = SessionInfoDaoUtil.getInstance(GroupDetailActivity.this).querySessionInfo(groupId);
                        if (list != null && list.size() > 0) {
                            SessionInfoDaoUtil.getInstance(GroupDetailActivity.this).deleteSessionInfo(list.get(0));
                        }
                        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, groupId);
                        EventBus.getDefault().post(new MessageEventObj(1988));
                        finish();
                    }
                    String string = jsonObject.optString("msg");
                    ToastUtils.showErrorCode(string);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {

            }
        });
    }

    /**
     * 修改群主
     */
    private void modifyGroupOwner(String userId) {
        // Reached from event 1613 or request 5, and both paths reject the current user's own id
        // first. On status "200" the screen closes and event 1615 is posted.
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("oldUserId", AccountUtils.getUerId());
        param.put("newUserId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(new com.tencent.qcloud.uikit.util.RequestUtil(mContext).getRequestData(param)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ImServiceApi.class).makeOverNewGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    switch (status) {
                        case "200":
                            ToastUtils.showErrorCode(jsonObject.getString("msg"));
                            finish();
                            EventBus.getDefault().post(new MessageEventObj(1615));
                            break;
                        default:
                            ToastUtils.showErrorCode(jsonObject.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * set info
     *
     * @param objBean
     */
    private void setInfoData(GroupDetail.ObjBean objBean) {
        // Copies the server object into fields and views. `setInfoData` runs on every `getDetail`
        // success, so every branch sets both states of a view to avoid keeping stale values from
        // an earlier load.
        mPath = objBean.getVideo();
        groupmode = objBean.getGroupMode();
        groupJoinOption = objBean.getGroupJoinOption();
        role = objBean.getGroupMemberType();
        if (role == 0) {
            tv_click_tips.setVisibility(View.GONE);
        } else {
            tv_click_tips.setVisibility(View.VISIBLE);
        }
        if (role == 3) {
            tv_delete.setText(APP.getContext().getString(R.string.qjsq_im));
        } else {
            tv_delete.setText(APP.getContext().getString(R.string.str_gda_remove_and_exit));
        }
        // Role 0 sees only `lin_cy`. Every other role sees only `lin_admin`. These two layouts
        // hold the parallel `_cy` and non-`_cy` click targets that `onViewClicked` handles
        // together.
        lin_admin.setVisibility(role == 0 ? View.GONE : View.VISIBLE);
        lin_cy.setVisibility(role == 0 ? View.VISIBLE : View.GONE);
        // Mode 1 shows the lift-mute icon and text. Any other mode shows the mute icon and text,
        // which `forbiddenWordsByGroup` also redraws after a change.
        if (groupmode == 1) {
            iv_jinyan.setImageResource(R.mipmap.cancel_jinyan);
            tv_jinyan.setTextColor(getResources().getColor(R.color.login_text_background));
            tv_jinyan.setText(APP.getContext().getString(R.string.qxjy_im));
        } else {
            tv_jinyan.setTextColor(getResources().getColor(R.color.text_dark_gray));
            iv_jinyan.setImageResource(R.mipmap.jinyan);
            tv_jinyan.setText(APP.getContext().getString(R.string.qtjy));
        }
        if (groupmode == 2) {
            iv_zhuchiren.setImageResource(R.mipmap.ic_cancel_zhuchi);
            tv_zhuchiren.setText(APP.getContext().getString(R.string.qxzc));
        } else {
            iv_zhuchiren.setImageResource(R.mipmap.zhuchiren);
            tv_zhuchiren.setText(APP.getContext().getString(R.string.zcms));
        }
        currentA = objBean.getCurrentAdministratorA();
        currentB = objBean.getCurrentAdministratorB();
        praisePoints = objBean.getPraisePoints();
        hasSupported = objBean.getHasSupported();
        totalA = objBean.getTotalAdministratorA();
        totalB = objBean.getTotalAdministratorB();
        ll_manage.setVisibility(role == 3 ? View.VISIBLE : View.GONE);
        memberList.clear();
        // 成员列表最多显示的人数随身份变化
        switch (role) {
            case 0:
                if (objBean.getGroupMemberVos().size() > 10) {
                    for (int i = 0; i < objBean.getGroupMemberVos().size(); i++) {
                        memberList.add(objBean.getGroupMemberVos().get(i));
                        if (memberList.size() >= 10) {
                            break;
                        }
                    }
                } else {
                    memberList.addAll(objBean.getGroupMemberVos());
                }
                break;
            case 1:
                if (objBean.getGroupMemberVos().size() > 9) {
                    for (int i = 0; i < objBean.getGroupMemberVos().size(); i++) {
                        memberList.add(objBean.getGroupMemberVos().get(i));
                        if (memberList.size() >= 9) {
                            break;
                        }
                    }
                } else {
                    memberList.addAll(objBean.getGroupMemberVos());
                }
                break;
            case 2:
            case 3:
                if (objBean.getGroupMemberVos().size() > 8) {
                    for (int i = 0; i < objBean.getGroupMemberVos().size(); i++) {
                        memberList.add(objBean.getGroupMemberVos().get(i));
                        if (memberList.size() >= 8) {
                            break;
                        }
                    }
                } else {
                    memberList.addAll(objBean.getGroupMemberVos());
                }
                break;
        }

        // The member list's delete cell opens `GroupMemberActivity` with `userType` 4 and its add
        // cell opens `MyFriendActivity` with flag 2. The results come back under request codes 9
        // and 1.
        adapter = new AddMemberAdapter(this, memberList, role);
        adapter.setOnItemClickListener(new AddMemberAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick() {
                Intent intent = new Intent(GroupDetailActivity.this, GroupMemberActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("role", role);
                intent.putExtra("groupMod", groupMod);
                intent.putExtra("userType", 4);
                intent.putExtra("jinyan", groupmode);
                intent.putExtra("groupNum", groupNum);
                startActivityForResult(intent, 9);

            }

            @Override
            public void onAddClick() {
                Intent intent = new Intent(GroupDetailActivity.this, MyFriendActivity.class);
                intent.putExtra("flag", 2);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onheadClick(GroupMemberVosBean userBean) {
                // Tapping your own avatar does nothing. Any other member's avatar triggers a
                // server lookup before the profile dialog appears.
                if (AccountUtils.getUerId().equals(userBean.getUserId())) {
                    return;
                }
                getGroupUserInfo(userBean);
            }
        });
        recyclerView.setAdapter(adapter);
        isClan = objBean.getIsClan();
        isCharge = objBean.getIsCharge();
        groupMod = objBean.getGroupMod();
        groupName = objBean.getName();
        groupNo = objBean.getGroupNo();
        imagePath = objBean.getPhoto();
        typeId = objBean.getType() + "";
        money = objBean.getChargePeas();
        isPass = objBean.getIsPass();
        content = objBean.getContent();
        // An empty notice leaves the text view unchanged rather than clearing it.
        if (!TextUtils.isEmpty(content)) {
            tv_notice.setText(content);
        }
        // A positive charge shows the amount followed by the currency string, for example 30 gives
        // "30" plus that string, and reveals the icon. Zero or less shows the free label.
        if (money > 0) {
            tv_money.setText(money + APP.getContext().getString(R.string.str_gda_huo_dou));
            iv_huodou.setVisibility(View.VISIBLE);
            tv_money.setTextColor(getResources().getColor(R.color.text_water_red));
        } else {
            tv_money.setText(APP.getContext().getString(R.string.str_gda_free));
            iv_huodou.setVisibility(View.GONE);
            tv_money.setTextColor(getResources().getColor(R.color.text_dark_gray));
        }
        GlideUtil.setImgUrl(this, imagePath, R.mipmap.head_icon_fang, iv_head);
        tv_name.setText(groupName);
        tv_group_name.setText(groupName);
        text_no.setText(APP.getContext().getString(R.string.str_gda_group_id) + groupNo);
        groupNum = objBean.getGroupMemberVosSize();
        // The member count is shown against the cap matching `groupMod`. For example, 120 members
        // with `groupMod` 1 read "(120/1000)". A value outside 0 to 2 leaves both texts unchanged.
        switch (groupMod) {
            case 0:
                tv_menber.setText(APP.getContext().getString(R.string.ayd_qcy) + "（" + objBean.getGroupMemberVosSize() + "/500）");
                tv_manger.setText(APP.getContext().getString(R.string.group_manage_content));
                break;
            case 1:
                tv_manger.setText(APP.getContext().getString(R.string.group_manage_content_qian));
                tv_menber.setText(APP.getContext().getString(R.string.ayd_qcy) + "（" + objBean.getGroupMemberVosSize() + "/1000）");
                break;
            case 2:
                tv_manger.setText(APP.getContext().getString(R.string.group_manage_content_qian));
                tv_menber.setText(APP.getContext().getString(R.string.ayd_qcy) + "（" + objBean.getGroupMemberVosSize() + "/10000）");
                break;
        }
        tv_type.setText(getString(R.string.ayd_qlx) + "：" + objBean.getTypeName());
        labelIds = objBean.getLabel();
        tv_nickname.setText(AccountUtils.getUserNickName());
        tv_vcr.setText(role == 0 ? APP.getContext().getString(R.string.ckvcr) : APP.getContext().getString(R.string.xgvcr));
        // The video frame is pulled from the network on a plain thread because `getNetVideoBitmap`
        // blocks. The frame goes back to the UI through message 2, and `onHandleMsg` shows the
        // card. If no frame is obtained, the card is left as it was.
        if (!TextUtils.isEmpty(mPath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = getNetVideoBitmap(mPath);
                    if (null != bitmap) {
                        Message message = new Message();
                        message.obj = bitmap;
                        message.what = 2;
                        getHandler().sendMessage(message);
                    }
                }
            }).start();
        } else {
            // Without a video, the card is shown to roles other than 0 so they can add one. Role 0
            // has nothing to view, so the card is hidden.
            rel_video.setVisibility(role == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_disturb, R.id.tv_clear, R.id.tv_delete, R.id.rel_jinyan, R.id.rel_tuwen,
            R.id.rel_hycd, R.id.rel_yycd, R.id.rel_zhuchiren, R.id.ll_manage, R.id.rel_vote, R.id.ll_notice,
            R.id.ll_cy, R.id.ll_nickname, R.id.ll_money, R.id.ll_password, R.id.rel_hydb, R.id.rel_yydb, R.id.ll_enter, R.id.iv_left, R.id.rel_hycd_cy, R.id.rel_yycd_cy, R.id.rel_tuwen_cy, R.id.rel_liwu_cy, R.id.rel_gift, R.id.iv_video, R.id.rel_comment_cy, R.id.rel_comment,R.id.iv_head})
    public void onViewClicked(View view) {
        // Several ids come in pairs, such as `rel_hycd` and `rel_hycd_cy`. One id of each pair
        // lives in `lin_admin` and the other in `lin_cy`, and the two share a case.
        switch (view.getId()) {
            case R.id.iv_disturb:
                // The switch only toggles the icon and the local flag between 0 and 1. The new
                // value is not sent anywhere from this screen.
                switch (isDisturb) {
                    case 0:
                        iv_disturb.setSelected(true);
                        isDisturb = 1;
                        break;
                    case 1:
                        iv_disturb.setSelected(false);
                        isDisturb = 0;
                        break;
                }
                break;
            case R.id.iv_head:
                which=2;
                // Roles 3, 1 and 2 fall through to the photo chooser. Any other role taps the
                // avatar with no effect.
                switch (role){
                    case 3:

                    case 1:

                    case 2:
                        initChoosePhotoDialogView();
                        break;
                }

                break;
            case R.id.iv_video:
                // Roles 1 to 3 open the video editor under request 7. Everyone else gets a
                // read-only preview, and only when a video URL exists.
                switch (role) {
                    case 3:
                    case 2:
                    case 1:
                        Intent intent = new Intent(this, UpdataVideoActivity.class);
                        intent.putExtra("path", mPath);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("groupJoinOption", groupJoinOption);
                        startActivityForResult(intent, 7);
                        break;
                    default:
                        if (!TextUtils.isEmpty(mPath)) {
                            Intent intent1 = new Intent(this, PreviewActivity.class);
                            intent1.putExtra("url", mPath);
                            intent1.putExtra("from", "shop");
                            startActivity(intent1);
                        }
                        break;
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.rel_vote:
                Intent intent2 = new Intent(this, VoteListActivity.class);
                intent2.putExtra("role", role);
                intent2.putExtra("groupId", groupId);
                startActivity(intent2);
                break;
            case R.id.rel_comment:
            case R.id.rel_comment_cy:
                Intent intent3 = new Intent(this, GroupCommentActivity.class);
                intent3.putExtra("groupid", groupId);
                intent3.putExtra("praisePoints", praisePoints);
                intent3.putExtra("hasSupported", hasSupported);
                startActivityForResult(intent3, 12);
                break;
            // The three document-list entries open the same activity and differ only by the `type`
            // extra: 4, 2 or 3.
            case R.id.rel_tuwen_cy:
            case R.id.rel_tuwen: {
                Intent intent4 = new Intent(this, WendangListActivity.class);
                intent4.putExtra("groupId", groupId);
                intent4.putExtra("role", role);
                intent4.putExtra("type", 4);
                startActivity(intent4);
            }
            break;
            case R.id.rel_yycd:
            case R.id.rel_yycd_cy: {
                Intent intent5 = new Intent(this, WendangListActivity.class);
                intent5.putExtra("groupId", groupId);
                intent5.putExtra("role", role);
                intent5.putExtra("type", 2);
                startActivity(intent5);
            }
            break;
            case R.id.rel_hycd:
            case R.id.rel_hycd_cy: {
                Intent intent4 = new Intent(this, WendangListActivity.class);
                intent4.putExtra("groupId", groupId);
                intent4.putExtra("role", role);
                intent4.putExtra("type", 3);
                startActivity(intent4);
            }
            break;
            case R.id.rel_liwu_cy:
            case R.id.rel_gift:
                ToastUtils.showShort(APP.getContext().getString(R.string.l_kaifang));
                break;
            case R.id.rel_hydb:
                switch (role) {
                    case 1:
                    case 2:
                    case 3:
                        // Roles 1 to 3 return result 101 here, and 100 for `rel_yydb`, before
                        // closing. The caller decides what each code does. Other roles get a toast
                        // and stay on this screen.
                        setResult(101, new Intent());
                        finish();
                        break;
                    default:
                        ToastUtils.showShort(APP.getContext().getString(R.string.ddxx));
                        break;
                }
                break;
            case R.id.rel_yydb:
                switch (role) {
                    case 1:
                    case 2:
                    case 3:
                        setResult(100, new Intent());
                        finish();
                        break;
                    default:
                        ToastUtils.showShort(APP.getContext().getString(R.string.ddxz));
                        break;
                }
                break;
            case R.id.ll_enter: {
                // Role -1 is the one value checked before opening the member list.
                if (role == -1) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_no_group_no_operation));
                    return;
                }
                Intent intent4 = new Intent(this, GroupMemberActivity.class);
                intent4.putExtra("groupId", groupId);
                intent4.putExtra("role", role);
                intent4.putExtra("groupMod", groupMod);
                intent4.putExtra("userType", 0);
                intent4.putExtra("jinyan", groupmode);
                intent4.putExtra("groupNum", groupNum);
                startActivityForResult(intent4, 9);
            }
            break;
            case R.id.ll_notice: {
                Intent intent4 = new Intent(this, EditNoticeActivity.class);
                intent4.putExtra("content", content);
                intent4.putExtra("groupId", groupId);
                intent4.putExtra("role", role);
                intent4.putExtra("groupJoinOption", groupJoinOption);
                startActivityForResult(intent4, 10);
            }
            break;
            case R.id.ll_nickname:
                // Setting `type` to 2 before showing the dialog is what routes its text to the
                // nickname in `onTextClick`.
                type = 2;
                GroupNameDialog dialogNickname = new GroupNameDialog(this, 1.0f, Gravity.CENTER, type);
                dialogNickname.show();
                dialogNickname.mListener = this;
                break;
            case R.id.ll_password:
                GroupPasswordDialog dialogPassword = new GroupPasswordDialog(this, 1.0f, Gravity.CENTER);
                dialogPassword.show();
                dialogPassword.mListener = this;
                break;
            case R.id.tv_clear: {
                // Deletes only the local message history of the group conversation. On success a
                // toast is shown and event 14251 is posted. Errors are ignored.
                TIMConversation c2CConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
                c2CConversation.deleteLocalMessage(new TIMCallBack() {
                    @Override
                    public void onError(int code, String s) {

                    }

                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_delete_record));
                        EventBus.getDefault().post(new MessageEventObj(14251));
                    }
                });
            }
            break;
            case R.id.tv_delete:
                // Roles 0 to 2 get the leave prompt and role 3 gets the dissolve prompt, each
                // confirmed through `onSureClick`. Any other role gets no dialog.
                if (role == 0 || role == 1 || role == 2) {
                    CommonTipsDialog dialog2 = new CommonTipsDialog(this, 1.0f, Gravity.CENTER, APP.getContext().getString(R.string.str_gda_group_exit_ok));
                    dialog2.show();
                    dialog2.mListener = this;
                } else if (role == 3) {
                    CommonTipsDialog dialog2 = new CommonTipsDialog(this, 1.0f, Gravity.CENTER, APP.getContext().getString(R.string.str_gda_group_dissolve));
                    dialog2.show();
                    dialog2.mListener = this;
                }
                break;
            case R.id.rel_jinyan:
                // Host mode, `groupmode` 2, blocks muting changes until it is turned off.
                if (role == 3 || role == 2 || role == 1) {
                    if (groupmode == 2) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_mzcro));
                        return;
                    }
                    // The message stays empty unless groupmode is 1 or 3.
                    String message = "";
                    if (groupmode == 1) {
                        message = APP.getContext().getString(R.string.jcjy_im);
                    } else if (groupmode == 3) {
                        message = APP.getContext().getString(R.string.qrjy_im);
                    }
                    SureDialog sureDialog = new SureDialog(this, 1.0f, Gravity.CENTER, message);
                    sureDialog.setClickListener(new SureDialog.OnClickListener() {
                        @Override
                        public void onSureClick() {
                            // Mode 1 lifts the mute and mode 3 applies it. In either case `isAll`
                            // is true, so the backend is told after the IM SDK call succeeds. Any
                            // other mode makes the confirm button do nothing.
                            if (groupmode == 1) {
                                setSilenceAll(false,true);

                            } else if (groupmode == 3) {
                                setSilenceAll(true,true);
                            }

                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    sureDialog.show();

                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.czqyjy_vote));
                }
                break;
            case R.id.rel_zhuchiren:
                // Host mode cannot be started while the group is muted, `groupmode` 1. When host
                // mode is already on, `groupmode` 2, confirming turns it off.
                if (groupmode == 1) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bzczcr));
                    return;
                }
                if (groupmode == 2) {
                    SureDialog sureDialog = new SureDialog(this, 1.0f, Gravity.CENTER, APP.getContext().getString(R.string.gbzcrms));
                    sureDialog.setClickListener(new SureDialog.OnClickListener() {
                        @Override
                        public void onSureClick() {
                            zhuchirenMode(false, "hostId");

                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    sureDialog.show();
                } else {
                    // Roles 1 to 3 pick the host from the member list with `userType` 3. The
                    // chosen member returns under request 11 and enables host mode in
                    // `onActivityResult`.
                    if (role == 3 || role == 2 || role == 1) {
                        Intent intent6 = new Intent(this, GroupMemberActivity.class);
                        intent6.putExtra("groupId", groupId);
                        intent6.putExtra("role", role);
                        intent6.putExtra("groupMod", groupMod);
                        intent6.putExtra("userType", 3);
                        intent6.putExtra("jinyan", groupmode);
                        intent6.putExtra("groupNum", groupNum);
                        startActivityForResult(intent6, 11);
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.zcrms_vote));
                    }
                    break;
                }

                break;
            case R.id.ll_manage:
                Intent intent7 = new Intent(this, GroupManageActivity.class);
                intent7.putExtra("groupId", groupId);
                startActivity(intent7);
                break;
        }
    }

    @Override
    public void onTextClick(String text) {
        // Changes made here only update fields and labels. This method sends no request to the
        // server.
        switch (type) {
            case 1:
                which=1;
                groupName = text;
                tv_name.setText(groupName);
                tv_group_name.setText(groupName);
                break;
            case 2:
                nickname = text;
                tv_nickname.setText(nickname);
                break;
        }
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onPwdClick(String pwd) {

    }

    @Override
    public void onMoneyClick(int money) {
        this.money = money;
        if (money < 1) {
            tv_money.setText(APP.getContext().getString(R.string.str_gda_free));
            iv_huodou.setVisibility(View.GONE);
            tv_money.setTextColor(getResources().getColor(R.color.text_dark_gray));
            isCharge = 0;
        } else {
            tv_money.setText(money + APP.getContext().getString(R.string.str_gda_huo_dou));
            iv_huodou.setVisibility(View.VISIBLE);
            tv_money.setTextColor(getResources().getColor(R.color.text_water_red));
            isCharge = 1;
        }
    }

    @Override
    public void onPasswordClick(String password) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventObj _event) {
        if (_event.getType() == 1217) {
            if (!TextUtils.isEmpty(content)) {
                tv_notice.setText(content);
            }

        }
        if (_event.getType() == 1218) {
            content = _event.getContext();
            if (!TextUtils.isEmpty(content)) {
                tv_notice.setText(content);
            }

        }
        // Events 1610, 1611, 1612 and 1614 each reload the whole screen. Event 1613 carries the
        // new owner's user id in its context string.
        switch (_event.getType()) {
            case 1610:
            case 1611:
            case 1612:
            case 1614:
                getDetail();
                break;
            case 1613://转让
                String obj = _event.getContext();
                if (AccountUtils.getUerId().equals(obj)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_group_manager_not_myself));
                    return;
                }
                modifyGroupOwner(obj);
                break;
        }

    }

    /**
     * 加群支付弹出框
     *
     * @param money
     */
    private void showPayDialog(int money) {
        // The dialog's pay button calls back into `onPayClick`, which submits a join request for
        // the current user.
        JoinGroupDialog joinGroupDialog = new JoinGroupDialog(this, money, 1);
        joinGroupDialog.show();
        joinGroupDialog.mListener = this;
    }

    @Override
    public void onPayClick() {
        joinGroup(AccountUtils.getUerId(), "0");
    }

    @Override
    public void onSureClick() {
        // Role 3 dissolves the group. Every other value, including -1, goes to `outGroupMember`.
        switch (role) {
            case 3:
                dissolutionGroup();
                break;
            case 0:
            case 1:
            case 2:
                outGroupMember();
                break;
            default:
                outGroupMember();
                break;
        }
    }

    /**
     * 获取网络视频的一帧图片
     *
     * @param url
     * @return
     */
    public static Bitmap getNetVideoBitmap(String url) {
        // Blocks while fetching from the URL, so it must not run on the main thread. Bad URLs or
        // unreadable streams are logged and give null. `getFrameAtTime` with no arguments lets the
        // platform choose the frame.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //设置网络视频地址
            retriever.setDataSource(url, new HashMap<String, String>());
            //获取视频帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // The retriever is always released, on success or failure. Any IOException from
            // `release` is only logged.
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * First changes the mute-all flag through the Tencent IM SDK. Only after that succeeds, and
     * only when `isAll` is true, is the backend told through `forbiddenWordsByGroup`. The
     * host-mode calls pass false, because their backend call has already been made.
     */
    private void setSilenceAll(boolean flag,final  boolean isAll) {
        TIMGroupManagerExt.ModifyGroupInfoParam param = new TIMGroupManagerExt.ModifyGroupInfoParam(groupId);
                param.setSilenceAll(flag);
        TIMGroupManagerExt.getInstance().modifyGroupInfo(param,new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess() {
                if(isAll){
                    forbiddenWordsByGroup(flag,"");
                }

            }
        });
    }

    /**
     * 设置禁言
     */
    private void forbiddenWordsByGroup(final boolean isAll,String userId) {
        // `shutUpTime` is 1 for mute and 0 for lift, and `hostId` is sent empty. On status "200",
        // `groupmode` becomes 1 or 3 and the mute label is redrawn to match. For example, `isAll`
        // true gives `shutUpTime` 1 and `groupmode` 1.
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        param.put("shutUpTime", isAll?1:0);
        param.put("hostId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(new com.tencent.qcloud.uikit.util.RequestUtil(mContext).getRequestData(param)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ImServiceApi.class).forbiddenWordsByGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    if ("200".equals(status)) {
                        groupmode=isAll?1:3;
                        if (groupmode == 3) {
                            tv_jinyan.setTextColor(getResources().getColor(R.color.text_dark_gray));
                            iv_jinyan.setImageResource(R.mipmap.jinyan);
                            tv_jinyan.setText(APP.getContext().getString(R.string.qtjy));
                        } else {
                            iv_jinyan.setImageResource(R.mipmap.cancel_jinyan);
                            tv_jinyan.setTextColor(getResources().getColor(R.color.login_text_background));
                            tv_jinyan.setText(APP.getContext().getString(R.string.qxjy_im));
                        }
                    }
                    ToastUtils.showErrorCode(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 主持人模式
     *
     * @param type false取消 true开启
     */
    private void zhuchirenMode(boolean type, String userId) {
        // Uses the same endpoint as `forbiddenWordsByGroup`, but with a host id. After a "200"
        // reply, `groupmode` becomes 2 or 3. The IM SDK mute flag is then set to match, without a
        // second backend call.
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        param.put("shutUpTime", type ? 1 : 0);
        param.put("hostId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(new com.tencent.qcloud.uikit.util.RequestUtil(mContext).getRequestData(param)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ImServiceApi.class).forbiddenWordsByGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    if ("200".equals(status)) {
                        if(type){
                            groupmode = 2;
                            iv_zhuchiren.setImageResource(R.mipmap.ic_cancel_zhuchi);
                            tv_zhuchiren.setText(APP.getContext().getString(R.string.qxzc));
                            setSilenceAll(true,false);

                        }else {
                            groupmode = 3;
                            iv_zhuchiren.setImageResource(R.mipmap.zhuchiren);
                            tv_zhuchiren.setText(APP.getContext().getString(R.string.zcms));
                            setSilenceAll(false,false);
                        }
                    }
                    ToastUtils.showErrorCode(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        if (msg.what == 2) {
            if (rel_video != null) {
                rel_video.setVisibility(View.VISIBLE);
                Bitmap bitmap = (Bitmap) msg.obj;
                if (iv_video != null) {
                    GlideUtil.loadRoundImage(mActivity, bitmap, iv_video, 5);
                }
            }
        }
    }

    /**
     * 获取群成员信息
     */
    private void getGroupUserInfo(GroupMemberVosBean userBean) {
        // Asks the server for the relation between the current user and the tapped member. The
        // dialog itself is built from the tapped grid entry, so only the `friend` value comes from
        // the reply. Failures and non-"200" replies show nothing.
        Map<String, Object> param = new HashMap<>();
        param.put("friendId", userBean.getUserId());
        param.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).getGroupUserInfo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<FrendUserinfo>() {

            @Override
            public void onSuccess(FrendUserinfo frendUserinfo) {
                if (frendUserinfo != null && "200".equals(frendUserinfo.getStatus())) {
                    GroupMemberInfo.ObjBean objBean = new GroupMemberInfo.ObjBean();
                    objBean.setNickName(userBean.getNickName());
                    objBean.setUserNo(userBean.getUserNo());
                    objBean.setUserPhoto(userBean.getUserPhoto());
                    objBean.setUserId(userBean.getUserId());
                    mDialog = new HeadDialog(GroupDetailActivity.this, objBean, frendUserinfo.getObj().getFriend());
                    mDialog.setClickSureListener(new HeadDialog.onClickSureListener() {
                        @Override
                        public void clickAdd() {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            AddFriendDialog dialog = new AddFriendDialog(GroupDetailActivity.this);
                            dialog.setOnSureClickListener(new AddFriendDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick(String wording) {
                                    addFriend(objBean, wording);
                                }

                            });
                            dialog.show();
                        }

                        @Override
                        public void clickmsg() {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (TextUtils.isEmpty(userBean.getUserId())) return;
                            // The "isGroup" preference is written before the one-to-one chat
                            // opens.
                            SpUtils.put(GroupDetailActivity.this, "isGroup", "mark", 1);
                            ChatActivity.startC2CChat(GroupDetailActivity.this, userBean.getUserId(), userBean.getNickName());
                        }
                    });
                    mDialog.show();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {

            }
        });
    }

    /**
     * 添加好友
     *
     * @param objBean
     */
    private void addFriend(GroupMemberInfo.ObjBean objBean, String wording) {
        // Adding yourself is rejected before any SDK call. An empty wording falls back to the
        // default string, and the member's nickname becomes the remark.
        if (AccountUtils.getUerId().equals(objBean.getUserId())) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_not_myself_friend));
            return;
        }
        TIMFriendRequest request = new TIMFriendRequest(objBean.getUserId());
        request.setAddWording(TextUtils.isEmpty(wording) ? APP.getContext().getString(R.string.str_gma_apply_add_friend) : wording);
        request.setRemark(objBean.getNickName());
        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                // Result 0 and the five listed codes each map to their own message. Any other
                // result code shows nothing.
                switch (result.getResultCode()) {
                    case 0:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_success));
                        break;
                    case 30539:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_dd_audit_friend));
                        break;
                    case 30001:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_friend));
                        break;
                    case 30525:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_set_hmd));
                        break;
                    case 30014:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_you_friend_sys_max));
                        break;
                    case 30010:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_friend_sys_max));
                        break;
                }
            }
        });
    }


    private RxPermissions mPermissions;
    private HeadDialog mDialog;

    /**
     * Gallery access asks only for storage permission. The camera asks for storage and camera
     * together through `requestEachCombined`, which reports one combined result. A plain denial
     * shows a toast, and a denial that will not be asked again opens the settings dialog.
     */
    private void initChoosePhotoDialogView() {
        ChooseImageDialog chooseImage = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);
        chooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                Disposable d = mPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    PhotoUtils.openLocalImage(mActivity, PHOTO_REQUEST_CODE);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                                } else {
                                    new AppSettingsDialog.Builder(mActivity)
                                            .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                            .setTitle(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj)).build().show();
                                }
                            }
                        });

                // Each subscription is added to `mCompositeDisposable`, so it is collected with
                // the activity's other subscriptions.
                mCompositeDisposable.add(d);
            }
        });
        chooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                Disposable d = mPermissions
                        .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST_CODE);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));
                                } else {
                                    new AppSettingsDialog.Builder(mActivity).setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj)).setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build().show();
                                }


                            }
                        });

                mCompositeDisposable.add(d);
            }
        });
        chooseImage.show();
    }

    /**
     * 拍照、选取图片 请求码
     */
    public static final int CAMERA_REQUEST_CODE = 5000;
    /**
     * These codes are in the 5000 range, well away from the small codes 1 to 12 handled in
     * `onActivityResult`. That keeps the image flow from matching any of those cases.
     */
    public static final int PHOTO_REQUEST_CODE = 5001;
    public static final int CROP_PIC_REQUEST_CODE = 5003;

    /**
     * 上传图片到服务器
     *
     * @param cropImagePath
     */
    private void upLoadPic(final String cropImagePath) {
        // Uploads the cropped file under "UserPhoto/" plus the user id. When the upload succeeds,
        // the first returned path is prefixed with `Constant.IMGURL` and saved to the group with
        // `updateGroup(1)`.
        final ArrayList<String> paths = new ArrayList<>();
        paths.add(cropImagePath);
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {

                imagePath = Constant.IMGURL + utils.getSuccessPath().get(0);
                updateGroup(1);
            }
        });
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), paths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results move the image flow forward. Gallery and camera results both
        // lead to cropping, and the crop result shows the image at once and then starts the
        // upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_CODE:
                    PhotoUtils.cropImage(this, data.getData(), GroupDetailActivity.CROP_PIC_REQUEST_CODE);
                    break;
                case CAMERA_REQUEST_CODE:
                    PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, GroupDetailActivity.CROP_PIC_REQUEST_CODE);
                    break;
                case CROP_PIC_REQUEST_CODE:
                    Glide.with(GroupDetailActivity.this).load(PhotoUtils.cropImageUri).into(iv_head);
                    upLoadPic(PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri));
                    break;
            }
        }
        // This switch runs whatever the result code, so each case that reads data first returns
        // when `data` is null. Request 12 reloads even without data.
        switch (requestCode) {
            case 1://加人
                if (data == null) return;
                final String userId1 = data.getExtras().getString("userId");
                joinGroup(userId1, "1");
                break;
            case 2://群标签
                if (data == null) return;
                List<String> ids = (List<String>) data.getSerializableExtra("selectList");
                // The selected ids are joined with commas, so ["3", "7"] becomes a comma-joined
                // string of 3 and 7.
                labelIds = StringUtils.listToString2(ids, ',');
                break;
            case 4://群类型
                if (data == null) return;
                SysDict.SysDictBean label = (SysDict.SysDictBean) data.getSerializableExtra("label");
                        typeId = label.getValue();
                        tv_type.setText(label.getLabel());
                break;
            case 5://转让
                if (data == null) return;
                final String userId2 = data.getExtras().getString("userId");
                if (AccountUtils.getUerId().equals(userId2)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_group_manager_not_myself));
                    return;
                }
                modifyGroupOwner(userId2);
                break;
            case 6://入群设置
                if (data == null) return;
                final SysDict.SysDictBean addS = (SysDict.SysDictBean) data.getSerializableExtra("option");
                addOption = addS.getValue();
                break;
            case 11://主持人
                if (data != null) {
                    GroupMemberInfo.ObjBean objBean = (GroupMemberInfo.ObjBean) data.getSerializableExtra("member");
                    if (objBean != null) {
                        zhuchirenMode(true, objBean.getUserId());
                    }
                }
                break;
            case 12:
                getDetail();
                break;

        }
        // Result codes 301 to 304, from any child activity, reload the detail.
        switch (resultCode) {
            case 301:
            case 302:
            case 303:
            case 304:
                getDetail();
                break;
            default:
                break;
        }

    }
}
