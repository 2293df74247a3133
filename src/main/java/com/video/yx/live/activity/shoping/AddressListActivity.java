/*
 * Shows the signed-in user's saved addresses, reloading them from the server on every resume so
 * edits and additions made on other screens appear on return. When started without a "from" extra
 * it works as a picker: tapping a row returns that address with result code 100 and closes. The
 * add button opens the add screen. An event of type 10090 carries a row index and opens the edit
 * screen for that row of the same list the adapter shows.
 */
package com.video.yx.live.activity.shoping;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.live.adapter.AddressAdapter;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Address;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity {

    /**
     * Holds the same list object the adapter was built with, so changes here reach the screen only
     * after notifyDataSetChanged.
     */
    private List<Address.ObjBean> mlist=new ArrayList<>();
    private AddressAdapter adapter;
    /**
     * Stays empty unless the caller passed a "from" extra, and empty means picker mode.
     */
    private String from="";
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        if (getIntent().getStringExtra("from")!=null){
            from=getIntent().getStringExtra("from");
        }
        adapter = new AddressAdapter(mlist,this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With any non-empty "from" value, tapping a row does nothing.
                if (TextUtils.isEmpty(from)){
                    Intent intent =new Intent();
                    // The cast needs Address.ObjBean to implement Serializable, or it throws
                    // ClassCastException at tap time.
                    intent.putExtra("address",(Serializable) mlist.get(i));
                    setResult(100,intent);
                    finish();
                }

            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(AddressListActivity.this,AddressAddActivity.class);
                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj messageEventObj){
        switch (messageEventObj.getType()){
            case 10090:
                // The index comes from the event and is used directly, so it must be within the
                // current size of mlist.
                int index =messageEventObj.getIndex();
                Intent intent =new Intent(AddressListActivity.this,AddressEditActivity.class);
                intent.putExtra("list",mlist.get(index));
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not once in initView, is what refreshes the list after the add or
        // edit screen closes.
        GetAddress();
    }

    public void GetAddress(){
        // Clearing before the request means the list stays blank while loading and rows from an
        // earlier load are never doubled by addAll below.
        mlist.clear();
        adapter.notifyDataSetChanged();
        Map<String,Object> params = new HashMap<>();
        params.put("regUserId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        Observable<Address> obser = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class)
                .getAddress(body);
        HttpManager.get().subscriber(obser,new ProgressObserver<Address>(this){
            @Override
            public void onSuccess(Address  addrss) {
                // Only status "200" changes the screen. Any other status leaves the list cleared
                // with the visibility of the list and empty views as it was.
                if (addrss.getStatus().equals("200")){
                    // An empty result hides the list and shows both empty-state views. A later
                    // non-empty load reverses this in the else branch.
                    if (addrss.getObj().size()==0){
                        listview.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        iv_empty.setVisibility(View.VISIBLE);
                    }else {
                        listview.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                        iv_empty.setVisibility(View.GONE);
                        mlist.addAll(addrss.getObj());
                        adapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });


    }
}
