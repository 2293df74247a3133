/*
 * Shows a bottom dialog, half the screen high, in which the user reads prompt messages, picks one
 * of the love group's chat rooms for this room, or creates a new group. showDialog inflates and
 * sizes the layout, then initData fills it and starts the prompt and chat-room requests, and
 * initListener wires the clicks. The field page records which of three views is showing, and
 * onClick and the network callbacks switch among them. Creating a group runs createGroup, then
 * setGroupLable, then getLoveGroup to refresh the grid. Tapping a grid item runs setUpdate, which
 * saves the chosen name under roomId in the "account" preferences.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.util.GsonUtil;
import com.tencent.qcloud.uikit.util.RequestUtil;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.CreatgroupInfo;
import com.video.yx.trtc.adapter.LoveGroupByChatRoomAdapter;
import com.video.yx.trtc.adapter.PromptAdapter;
import com.video.yx.trtc.bean.LoveGroupByChatRoomInfo;
import com.video.yx.trtc.bean.PromptInfo;
import com.video.yx.trtc.callback.GetLoveGroupImListCallback;
import com.video.yx.trtc.callback.GetLoveGroupPromptMessageCallback;
import com.video.yx.trtc.callback.LoveGroupUpdateCallback;
import com.video.yx.trtc.callback.setGroupLableCallback;
import com.video.yx.trtc.impl.GetLoveGroupImListImpl;
import com.video.yx.trtc.impl.GetLoveGroupPromptMessageImpl;
import com.video.yx.trtc.impl.LoveGroupUpdateImpl;
import com.video.yx.trtc.impl.setGroupLableImpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.SPUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the header and form views, and as the item listener for the
 * chat-room grid adapter.
 */
public class LoveGroupChatRoomDialog implements View.OnClickListener, LoveGroupByChatRoomAdapter.OnItemClickListener {

    /**
     * Log tag built from the runtime class name, used by the catch blocks that log parse errors.
     */
    private String TAG = this.getClass().getSimpleName();
    private final Activity activity;
    private ImageView imgBack;
    private TextView tvAdd;
    private TextView tvCreate, tvNotCreate, tvGroupNickName, tvCreateGroup, tvPrompt,tvTitle;
    private EditText edtGroupNickName;
    private TextView tvChatRoomName;
    private final Dialog dialog;
    private ScrollView scrollView;
    private RecyclerView recyPrompt, recyChatRoom;
    private LoveGroupByChatRoomAdapter chatRoomAdapter;
    private ArrayList<LoveGroupByChatRoomInfo.ObjBean> chatRoomList;
    private LinearLayout llPrompt, llCreateGroup;
    private ArrayList<String> promptList;
    private String groupname;
    private int type=0;
    /**
     * Which view is showing: 1 is the main view with the scroll view, 2 is the chat-room grid, and
     * 3 is the create-group form. The back button and getLoveGroup read this value to decide what
     * to show.
     */
    private int page = 1;
    /**
     * Id of the love group, sent with every chat-room update in setUpdate.
     */
    private final String lgGroupId;
    /**
     * Preference key under which the selected chat-room name is stored for this room.
     */
    private final String roomId;

    /**
     * Only the Dialog is built here. Every view field stays null until showDialog runs, so no
     * other method may be called before it.
     */
    public LoveGroupChatRoomDialog(Activity context, String lgGroupId, String roomId) {
        this.activity = context;
        this.lgGroupId = lgGroupId;
        this.roomId = roomId;
        dialog = new Dialog(context, R.style.BottomDialog);
    }

    /**
     * The views are looked up before initData and initListener run, because both of them use those
     * views.
     */
    public void showDialog() {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_live_lovegroup_chatroom, null);
        dialog.setContentView(layout);
        imgBack = (ImageView) layout.findViewById(R.id.imgBack);
        // This title id comes from a different resource class than the other views, so it must
        // match an id in the inflated layout for tvTitle to be non-null.
        tvTitle = (TextView) layout.findViewById(com.tencent.liteav.demo.common.R.id.tvTitle);
        tvCreate = (TextView) layout.findViewById(R.id.tvCreate);
        scrollView = (ScrollView) layout.findViewById(R.id.scrollView);
        tvNotCreate = (TextView) layout.findViewById(R.id.tvNotCreate);
        tvChatRoomName = (TextView) layout.findViewById(R.id.tvChatRoomName);
        tvAdd = (TextView) layout.findViewById(R.id.tvAdd);
        tvPrompt = (TextView) layout.findViewById(R.id.tvPrompt);
        recyPrompt = (RecyclerView) layout.findViewById(R.id.recyPrompt);
        // Nested scrolling is turned off so the prompt list scrolls with the surrounding scroll
        // view instead of on its own.
        recyPrompt.setNestedScrollingEnabled(false);
        recyChatRoom = (RecyclerView) layout.findViewById(R.id.recy_chatRoom);
        llPrompt = (LinearLayout) layout.findViewById(R.id.llPrompt);
        llCreateGroup = (LinearLayout) layout.findViewById(R.id.llCreateGroup);
        tvGroupNickName = (TextView) layout.findViewById(R.id.tvGroupNickName);
        edtGroupNickName = (EditText) layout.findViewById(R.id.edtGroupNickName);
        tvCreateGroup = (TextView) layout.findViewById(R.id.tvCreateGroup);
        //设置对话框布局
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // The dialog spans the full screen width and half its height. For example, a 1080 by 1920
        // display gives a 1080 by 960 layout, with the height truncated to an int.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.5);
        layout.setLayoutParams(layoutParams);
        //设置窗口弹出动画
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before initData, so data is filled in while it is already visible.
        dialog.show();
        initData();
        initListener();
    }

    private void initData() {
        // The adapter keeps this list instance, so later updates clear it and refill it in place
        // instead of replacing it.
        chatRoomList = new ArrayList<>();
        promptList = new ArrayList<>();
        tvTitle.setText(activity.getResources().getString(R.string.zat_tlts));
        tvCreate.setHint(activity.getResources().getString(R.string.chat_create));
        tvPrompt.setText(activity.getResources().getString(R.string.zat_xts));
        chatRoomAdapter = new LoveGroupByChatRoomAdapter(activity, chatRoomList);
        chatRoomAdapter.setOnItemClickListener(this);
        // The chat rooms are laid out three per row, and the grid stays hidden until the user asks
        // for it.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setAutoMeasureEnabled(true);
        recyChatRoom.setLayoutManager(manager);
        recyChatRoom.setVisibility(View.GONE);
        // The chat-room name saved by an earlier setUpdate for this room, if there is one. When it
        // is present, the current name and the add button are shown on the main view.
        groupname = SPUtils.getInstance("account").getString(roomId);
        if (!StringUtils.isEmpty(groupname)){
            tvChatRoomName.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.VISIBLE);
            tvChatRoomName.setText(groupname);
        }
        // Both requests are asynchronous. Their callbacks fill the prompt list and the chat-room
        // grid once the responses arrive.
        getPrompt("3");
        getLoveGroup();
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        edtGroupNickName.setOnClickListener(this);
        tvCreateGroup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back unwinds page 2 or page 3 to page 1, restoring the main view and its title. It
        // dismisses the dialog only when page 1 is already showing.
        switch (v.getId()) {
            case R.id.imgBack:
                if (page==1){
                    dialog.dismiss();
                }else if (page==2){
                    page=1;
                    recyChatRoom.setVisibility(View.GONE);
                    tvCreate.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    tvTitle.setText(activity.getResources().getString(R.string.zat_tlts));
                }else if (page==3){
                    page=1;
                    llCreateGroup.setVisibility(View.GONE);
                    tvCreateGroup.setVisibility(View.GONE);
                    tvCreate.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    tvTitle.setText(activity.getResources().getString(R.string.zat_tlts));
                }
                break;
            // Opens the chat-room grid. The grid's contents come from the last getLoveGroup
            // response.
            case R.id.tvAdd:
                page=2;
                scrollView.setVisibility(View.GONE);
                recyChatRoom.setVisibility(View.VISIBLE);
                break;
            // Switches to the create-group form and hides the main view and the grid.
            case R.id.tvCreate:
                page=3;
                tvTitle.setText(activity.getResources().getString(R.string.chat_createroom));
                tvCreate.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                recyChatRoom.setVisibility(View.GONE);
                llCreateGroup.setVisibility(View.VISIBLE);
                tvCreateGroup.setVisibility(View.VISIBLE);
                tvGroupNickName.setText(activity.getResources().getString(R.string.ayd_qnc));
                edtGroupNickName.setHint(activity.getResources().getString(R.string.str_gnd_input_group_nick));
                tvCreateGroup.setHint(activity.getResources().getString(R.string.chat_create));
                break;
            case R.id.tvCreateGroup:
                // The nickname goes to createGroup only when it is non-empty. Otherwise a toast
                // asks for input, and the form stays open.
                String trim = edtGroupNickName.getText().toString();
                if (!StringUtils.isEmpty(trim)) {
                    createGroup(trim);
                } else {
                    ToastUtils.showShort(activity.getResources().getString(R.string.str_view_input_empty));
                }
                break;
        }
    }

    /**
     * Sends the prompt request with the given type. On status 200 it replaces promptList and
     * attaches a new adapter and layout manager. Any other status shows the server message. Parse
     * errors are logged, and request failures are ignored.
     */
    private void getPrompt(String type) {
        new GetLoveGroupPromptMessageImpl(new GetLoveGroupPromptMessageCallback() {
            @Override
            public void getPromptMessageSuccess(String json) {
                try {
                    // Status is compared here as an int, whereas createGroup and the raw-JSON
                    // callbacks compare the string "200".
                    PromptInfo promptInfo = new Gson().fromJson(json, PromptInfo.class);
                    if (200==promptInfo.getStatus()){
                        promptList.clear();
                        promptList.addAll(promptInfo.getObj());
                        PromptAdapter promptAdapter = new PromptAdapter(activity, promptList);
                        LinearLayoutManager manager = new LinearLayoutManager(activity);
                        manager.setAutoMeasureEnabled(true);
                        recyPrompt.setLayoutManager(manager);
                        recyPrompt.setAdapter(promptAdapter);
                    }else {
                        ToastUtils.showShort(promptInfo.getMsg());
                    }
                }catch (Exception e){
                    Log.e(TAG, " getPrompt "+e );
                }
            }

            @Override
            public void getPromptMessageFail(String message) {

            }

            @Override
            public void complete() {

            }
        }).getPromptMessage(type);
    }

    /**
     * Loads the chat rooms of the love group into chatRoomList. It runs once from initData and
     * again after a group is created, so that a new group appears in the grid.
     */
    private void getLoveGroup() {
        new GetLoveGroupImListImpl(new GetLoveGroupImListCallback() {
            @Override
            public void getLoveGroupImListSuccess(String json) {
                try {
                    LoveGroupByChatRoomInfo lovegroupInfo = new Gson().fromJson(json, LoveGroupByChatRoomInfo.class);
                    if (200==lovegroupInfo.getStatus()){
                        chatRoomList.clear();
                        chatRoomList.addAll(lovegroupInfo.getObj());
                        // The adapter is reattached on every response, then refreshed with
                        // notifyDataSetChanged after the selection flags are set.
                        recyChatRoom.setAdapter(chatRoomAdapter);
                        if (chatRoomList.size()>0){
                            tvNotCreate.setVisibility(View.GONE);
                            // The grid is made visible only when the user is already on page 2, so
                            // a background refresh does not cover the main view or the form.
                            if (page==2){
                                recyChatRoom.setVisibility(View.VISIBLE);
                            }
                            tvAdd.setVisibility(View.VISIBLE);
                            if (chatRoomList!=null&&chatRoomList.size()>0){
                                // Marks which room shows as selected. With no saved name, the
                                // first room is marked. Otherwise each room whose name equals
                                // groupname is marked. For example, a saved name "A" and rooms [B,
                                // A] mark index 1.
                                for (int i = 0; i < chatRoomList.size(); i++) {
                                    if (StringUtils.isEmpty(groupname)){
                                        chatRoomList.get(0).setSelect(true);
                                    }else if (groupname.equals(chatRoomList.get(i).getName())){
                                        chatRoomList.get(i).setSelect(true);
                                    }
                                }
                            }
                            chatRoomAdapter.notifyDataSetChanged();
                        }else {
                            // With no rooms, the grid and the add button are hidden and the
                            // no-room notice is shown.
                            recyChatRoom.setVisibility(View.GONE);
                            tvAdd.setVisibility(View.GONE);
                            tvNotCreate.setVisibility(View.VISIBLE);
                            tvNotCreate.setText(activity.getResources().getString(R.string.zat_wcjlts));
                        }

                    }
                }catch (Exception e){
                    Log.e(TAG, " getLoveGroup "+e );
                }
            }

            @Override
            public void getLoveGroupImListFail(String message) {

            }

            @Override
            public void complete() {

            }
        }).getLiveGroupImList();
    }

    /**
     * Creates the group. Apart from the name and the current user id, the request body holds fixed
     * flags and empty fields. The map is wrapped by RequestUtil, serialized with GsonUtil and
     * posted as UTF-8 JSON to the createNewGroup endpoint at Constant.baseUrl.
     */
    private void createGroup(String nickName) {
        Map<String, Object> params = new HashMap<>();
        params.put("isClan", "0");
        params.put("name", nickName);
        params.put("type", "4");
        params.put("content", "");
        params.put("label", "");
        params.put("photo", "");
        params.put("userId", AccountUtils.getUerId());
        params.put("chargePeas", "");
        params.put("isCharge", "0");
        params.put("groupMod", "0");
        params.put("password", "");
        params.put("isPass", "0");
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, GsonUtil.mapToJson(new RequestUtil(activity).getRequestData(params, 1)));
        Observable<CreatgroupInfo> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ImServiceApi.class).createNewGroup(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<CreatgroupInfo>(activity) {

            @Override
            public void onSuccess(CreatgroupInfo noticeInfo) {
                // A status of "200" hands the new group id to setGroupLable. Any other status
                // shows the server message, and the form stays on page 3.
                switch (noticeInfo.getStatus()) {
                    case "200":
                        setGroupLable(noticeInfo, noticeInfo.getObj().getGroupId());
                        break;
                    default:
                        ToastUtils.showShort(noticeInfo.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                // Transport or HTTP failures show the message given by the observer.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Sets a label of "1" on the newly created group. Only when that succeeds does the dialog
     * leave the create form.
     */
    private void setGroupLable(CreatgroupInfo createGroupInfo, String groupId) {
        new setGroupLableImpl(new setGroupLableCallback() {
            @Override
            public void setGroupLableSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    if ("200".equals(status)) {
                        // On success, event 1215 is posted on the default EventBus, and 0 is
                        // stored under "mark" in the "isGroup" preferences. The dialog then moves
                        // to page 2 and reloads the chat rooms so the new group appears.
                        EventBus.getDefault().post(new MessageEventObj(1215));
                        SpUtils.put(activity, "isGroup", "mark", 0);
                        page=2;
                        tvTitle.setText(activity.getResources().getString(R.string.zat_tlts));
                        llCreateGroup.setVisibility(View.GONE);
                        tvCreateGroup.setVisibility(View.GONE);
                        tvCreate.setVisibility(View.VISIBLE);
                        recyChatRoom.setVisibility(View.VISIBLE);
                        llPrompt.setVisibility(View.VISIBLE);
                        getLoveGroup();
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {

                    Log.e(TAG, " setGroupLable "+e );
                }
            }

            @Override
            public void setGroupLableFail(String message) {
            }

            @Override
            public void complete() {

            }
        }).setGroupLable(groupId, "1");
    }

    /**
     * The adapter passes its own data list and the tapped position, and the room at that position
     * is sent to setUpdate.
     */
    @Override
    public void onChatRoomItemClick(View view, List<LoveGroupByChatRoomInfo.ObjBean> data, int position) {
        setUpdate(data.get(position));
    }

    /**
     * Sends the chosen room id for lgGroupId with two empty strings. On status "200" the dialog
     * returns to page 1 and shows the chosen name. Any other status shows the server message,
     * parse errors are logged, and request failures are ignored.
     */
    private void setUpdate(LoveGroupByChatRoomInfo.ObjBean objBean) {
        new LoveGroupUpdateImpl(new LoveGroupUpdateCallback() {
            @Override
            public void updateSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    if ("200".equals(status)) {
                        page=1;
                        // The name is saved under roomId so that initData shows it the next time
                        // the dialog opens. It is also kept in groupname, so the next getLoveGroup
                        // marks this room as selected.
                        SPUtils.getInstance("account").put(roomId,objBean.getName());
                        groupname = objBean.getName();
                        tvChatRoomName.setText(objBean.getName());
                        recyChatRoom.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        tvChatRoomName.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {

                    Log.e(TAG, " getSetting "+e );
                }
            }

            @Override
            public void updatetFail(String message) {

            }

            @Override
            public void complete() {

            }
        }).update(lgGroupId,objBean.getId(),"","");
    }
}
