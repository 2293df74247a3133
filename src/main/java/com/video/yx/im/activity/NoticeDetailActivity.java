/*
 * Shows a group introduction passed in through the intent. For callers whose role is 400 or 300,
 * it reveals a right-hand icon that opens EditNoticeActivity and closes this screen. initView
 * reads the extras 'content' and 'role' once, and the left icon just finishes. The class also
 * holds a join-group request through the IM SDK; on success it resets page to 1 and posts a group
 * search built from keyword and the user id.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.GroupList;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 详情界面,可以在这个界面修改群公告
 */
public class NoticeDetailActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private String content;
    private int role;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initView() {
        // Fields annotated with BindView stay null until this bind call, so nothing earlier in the
        // lifecycle may touch them.
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.str_nda_group_introduce));
        // A missing 'content' extra gives null, which setText shows as empty text.
        content = getIntent().getStringExtra("content");
        // The default 0 applies when no role extra is sent, and it is neither 400 nor 300, so the
        // branch below is skipped.
        role = getIntent().getIntExtra("role", 0);
        tv_content.setText(content);
        if (role == 400 || role == 300) {
            // 群主或者管理员
            iv_right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * 请求Sdk加入群聊
     */
    private void applyJoinGroup() {
        // The join message is the user's nickname followed by a localized suffix; groupId is read
        // from the public field at the moment of the call.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_gda_apply_add_group), new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                // Every SDK error code leads to the same toast string, whatever code and msg hold.
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_enter_group));
            }

            @Override
            public void onSuccess() {
                // Success restarts paging at 1 before searching again, so the search starts from
                // the first page.
                page = 1;
                getListData(page);
            }
        });
    }

    private int page = 1;
    private String keyword = "";//搜索的关键字

    public String groupId;


    /**
     * 搜索群
     *
     * @param page
     */
    private void getListData(int page) {
        //1 创建需要的keyString 对象 添加参数
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The search term goes under the key 'groupOther' next to the user id, and RequestUtil
        // adds the page number to the wrapped request.
        stringObjectMap.put("groupOther", keyword);//搜索关键字
        stringObjectMap.put("userId", AccountUtils.getUerId());
        //创建请求主体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(stringObjectMap, page)));
        //拿到被观察者
        Observable<GroupList> groupListObservable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).searchGroupnew(requestBody);
        HttpManager.get().subscriber(groupListObservable, new SimpleObserver<GroupList>() {
            @Override
            public void onSuccess(GroupList response) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }


    /**
     * 监听事件
     *
     * @param view
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //需要结束本页面
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Calling finish() after startActivity removes this screen from the back stack, so
                // leaving the editor returns to whatever was below it.
                Intent intent = new Intent(NoticeDetailActivity.this, EditNoticeActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
        }
    }
}
