/*
 * Lets the user edit or delete one saved shipping address that arrives in the intent extra "list".
 * initView fills the form from that address, builds a three-level region tree (province, city,
 * town) from the bundled asset address.json into mlist, and wires the buttons. showDialog opens a
 * bottom sheet for picking a new region from that tree. Its click handlers update shared fields
 * (index1 to index3, the province, city and town ids and names), and inputaddress later sends
 * those fields in an update request. DelAddress sends a delete request for the same address id,
 * and either request closes the screen when the server answers status "200".
 */
package com.video.yx.live.activity.shoping;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.adapter.ChhiceAddressAdapter;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Address;
import com.video.yx.live.mode.Addressjaon;
import com.video.yx.live.mode.Post;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑地址界面
 */

public class AddressEditActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.bacun)
    TextView bacun;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.alladdress)
    RelativeLayout alladdress;
    @BindView(R.id.adddetail)
    EditText adddetail;
    @BindView(R.id.youbian)
    EditText youbian;
    @BindView(R.id.xuan)
    TextView xuan;
    @BindView(R.id.ismoren)
    RelativeLayout ismoren;

    /**
     * Asset read by getJson in initView. Its root object must hold a "tbDistrictDict" array.
     */
    private String fileName = "address.json";
    /**
     * Region tree built once in initView. Every dialog list and every id lookup indexes into it
     * through index1, index2 and index3.
     */
    private List<Addressjaon.TbDistrictDictBean> mlist = new ArrayList<>();
    /**
     * Names shown in the three dialog lists, and the backing lists of adapter1 to adapter3. The
     * second and third lists are cleared and refilled in place, then notifyDataSetChanged is
     * called, so the adapters keep seeing the same list objects.
     */
    private List<String> addlist1 = new ArrayList<>();
    private List<String> addlist2 = new ArrayList<>();
    private List<String> addlist3 = new ArrayList<>();
    private Dialog dialog;
    private ChhiceAddressAdapter adapter1, adapter2, adapter3;
    /**
     * Positions picked at each dialog level. They persist across dialog openings, and a deeper
     * index only has meaning under the parent picked at the level above.
     */
    private int index1;
    private int index2;
    private int index3;
    /**
     * Sent as "townId". It starts as the loaded address's town id. The dialog empties it when a
     * level is reopened or when a city with towns is picked, and inputaddress refuses to save
     * while it is empty.
     */
    private String addressid;
    /**
     * Becomes true the first time a province is tapped and is never reset. While it is false, OK
     * just closes the dialog and leaves the shown address text alone.
     */
    private boolean chosen;
    private boolean ismo = false;
    /**
     * Text form of ismo ("1" or "0"), sent unchanged in the update request.
     */
    private String state = "0";

    /**
     * Scratch lists used during parsing. Each province and each city gets a fresh list, so these
     * fields end up holding only the last lists built.
     */
    private List<Addressjaon.TbDistrictDictBean.sendCity> twolist;
    private List<Addressjaon.TbDistrictDictBean.sendCity.CityBean> threelist;
    private Address.ObjBean addressbean;

    /**
     * Identifies the address for both the update and the delete request.
     */
    private String id;//地址id
    /**
     * Seeded from the loaded address in initView and replaced by dialog picks, so a level the user
     * never touches keeps its saved value.
     */
    private String provinceId;//省
    private String cityid;//市
    private String addressname;//街道
    private String provincename;//省
    private String cityname;//市

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // The extra "list" must hold an Address.ObjBean. Without it addressbean is null and the
        // next line throws.
        addressbean = (Address.ObjBean) getIntent().getSerializableExtra("list");
        id = addressbean.getId();
        addressid = addressbean.getTownId();
        name.setText(addressbean.getConsignee());
        phone.setText(addressbean.getPhone());
        // Joins province, city and town with no separator; for example, "A", "B" and "C" show as
        // "ABC". The dialog's OK builds the text the same way.
        address.setText(addressbean.getProvince() + addressbean.getCity() + addressbean.getTown());
        adddetail.setText(addressbean.getStreet());
        youbian.setText(addressbean.getZipCode());
        // The toggle starts as the loaded address has it, so a save that leaves it alone keeps
        // the address default or not.
        if (addressbean.getState() == 1) {
            ismo = true;
            xuan.setBackgroundResource(R.mipmap.shoping_mo_xuan);
            state = "1";
        }

        // getJson returns an empty string if the asset can't be read. new JSONObject("") then
        // throws a JSONException, which is caught below and leaves mlist empty, so the dialog's
        // first list shows nothing.
        String city = getJson(this, fileName);

        try {
            JSONObject jsonObject = new JSONObject(city);
            JSONArray one = jsonObject.getJSONArray("tbDistrictDict");
            // Each entry at every level has "districtName" and "districtNumber", and both
            // provinces and cities keep their children in an array under "city". A missing key
            // throws and stops parsing there, but provinces already added to mlist stay.
            for (int i = 0; i < one.length(); i++) {
                Addressjaon.TbDistrictDictBean beanone = new Addressjaon.TbDistrictDictBean();
                JSONObject objectone = one.getJSONObject(i);
                beanone.setDistrictName(objectone.getString("districtName"));
                beanone.setDistrictNumber(objectone.getString("districtNumber"));

                JSONArray two = objectone.getJSONArray("city");
                twolist = new ArrayList<>();
                for (int b = 0; b < two.length(); b++) {
                    JSONObject objecttwo = two.getJSONObject(b);
                    Addressjaon.TbDistrictDictBean.sendCity citytwo = new Addressjaon.TbDistrictDictBean.sendCity();
                    citytwo.setDistrictName(objecttwo.getString("districtName"));
                    citytwo.setDistrictNumber(objecttwo.getString("districtNumber"));
                    JSONArray three = objecttwo.getJSONArray("city");
                    threelist = new ArrayList<>();
                    for (int c = 0; c < three.length(); c++) {
                        Addressjaon.TbDistrictDictBean.sendCity.CityBean bean = new Addressjaon.TbDistrictDictBean.sendCity.CityBean();
                        JSONObject objectthree = three.getJSONObject(c);
                        bean.setDistrictName(objectthree.getString("districtName"));
                        bean.setDistrictNumber(objectthree.getString("districtNumber"));
                        threelist.add(bean);
                    }
                    citytwo.setCity(threelist);
                    twolist.add(citytwo);
                }
                beanone.setCity(twolist);
                mlist.add(beanone);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Seeding these from the saved address means a save made without opening the picker
        // resends the original region.
        provincename = addressbean.getProvince();
        provinceId = addressbean.getProvinceId();
        cityname = addressbean.getCity();
        cityid = addressbean.getCityId();
        addressname = addressbean.getTown();

        // The whole region row and the address text both open the picker.
        alladdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Each tap flips ismo, the icon and state together, so the three always agree.
        ismoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ismo) {
                    ismo = true;
                    xuan.setBackgroundResource(R.mipmap.shoping_mo_xuan);
                    state = "1";
                } else {
                    ismo = false;
                    xuan.setBackgroundResource(R.mipmap.shuping_mo_wei);
                    state = "0";
                }
            }
        });

        // The view bound as finish sends the delete request rather than just closing the screen.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelAddress();
            }
        });


        // The view bound as bacun validates the form and sends the update.
        bacun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                inputaddress();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a new Dialog on every call. addlist1 is cleared and refilled from mlist, but addlist2
     * and addlist3 keep the previous opening's contents until a province or city is tapped.
     */
    public void showDialog() {
        addlist1.clear();
        dialog = new Dialog(AddressEditActivity.this, R.style.BottomDialog);
        LayoutInflater lay = LayoutInflater.from(AddressEditActivity.this);
        View v = lay.inflate(R.layout.dialog_address, null);
        dialog.setContentView(v);
        final ListView listview1 = v.findViewById(R.id.listview1);
        final ListView listview2 = v.findViewById(R.id.listview2);
        final ListView listview3 = v.findViewById(R.id.listview3);

        final LinearLayout allone = v.findViewById(R.id.allone);
        final LinearLayout alltwo = v.findViewById(R.id.alltwo);
        final LinearLayout allthree = v.findViewById(R.id.allthree);

        final TextView onetext = v.findViewById(R.id.onetext);
        final TextView twotext = v.findViewById(R.id.twotext);
        final TextView threetext = v.findViewById(R.id.threetext);

        final TextView oneline = v.findViewById(R.id.oneline);
        final TextView twoline = v.findViewById(R.id.twoline);
        final TextView threeline = v.findViewById(R.id.threeline);

        final TextView ok = v.findViewById(R.id.ok);
        for (int i = 0; i < mlist.size(); i++) {
            addlist1.add(mlist.get(i).getDistrictName());
        }

        adapter1 = new ChhiceAddressAdapter(addlist1, AddressEditActivity.this);
        listview1.setAdapter(adapter1);

        adapter2 = new ChhiceAddressAdapter(addlist2, AddressEditActivity.this);
        listview2.setAdapter(adapter2);
        adapter3 = new ChhiceAddressAdapter(addlist3, AddressEditActivity.this);
        listview3.setAdapter(adapter3);

        // Makes the sheet full screen width and 70% of screen height. On a 1080x2340 screen, for
        // example, that is 1080x1638 (2340 * 0.7 = 1638).
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
        v.setLayoutParams(layoutParams);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // 设置dialog动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //监听第一个ListView的点击事件
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A province tap records the index, fills level two with that province's cities,
                // empties level three and switches to the city list. It also stores the province
                // id and name right away, so they reach the update request even if the dialog is
                // left without OK.
                index1 = position;
                chosen = true;
                addlist2.clear();
                addlist3.clear();
                for (int i = 0; i < mlist.get(position).getCity().size(); i++) {
                    addlist2.add(mlist.get(position).getCity().get(i).getDistrictName());
                }
                adapter2.notifyDataSetChanged();

                // A province with no cities keeps the level-two header and list hidden.
                if (addlist2.size() > 0) {
                    listview2.setVisibility(View.VISIBLE);
                    alltwo.setVisibility(View.VISIBLE);
                    twoline.setVisibility(View.VISIBLE);
                } else {
                    listview2.setVisibility(View.GONE);
                    alltwo.setVisibility(View.GONE);
                    alltwo.setVisibility(View.GONE);
                }
                listview1.setVisibility(View.GONE);
                listview3.setVisibility(View.GONE);
                oneline.setVisibility(View.GONE);
                threeline.setVisibility(View.GONE);
                onetext.setText(addlist1.get(position));


                provinceId = mlist.get(index1).getDistrictNumber();
                provincename = mlist.get(index1).getDistrictName();
            }
        });
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A city tap fills level three with the towns of mlist[index1].city[position] and
                // moves to the town list, storing the city id and name as the province tap does.
                index2 = position;
                addlist3.clear();
                for (int i = 0; i < mlist.get(index1).getCity().get(position).getCity().size(); i++) {
                    addlist3.add(mlist.get(index1).getCity().get(position).getCity().get(i).getDistrictName());
                }
                adapter3.notifyDataSetChanged();
                listview1.setVisibility(View.GONE);
                listview2.setVisibility(View.GONE);

                // When the city has towns, addressid is emptied so that OK and save need a town
                // tap. When it has none, addressid keeps its earlier value.
                if (addlist3.size() > 0) {
                    addressid = "";
                    listview3.setVisibility(View.VISIBLE);
                    allthree.setVisibility(View.VISIBLE);
                    threeline.setVisibility(View.VISIBLE);
                } else {
                    listview3.setVisibility(View.GONE);
                    allthree.setVisibility(View.GONE);
                    threeline.setVisibility(View.GONE);
                }
                oneline.setVisibility(View.GONE);
                twoline.setVisibility(View.GONE);

                twotext.setText(addlist2.get(position));

                // index2 was just set to position, so this reads the tapped city.
                cityid = mlist.get(index1).getCity().get(index2).getDistrictNumber();
                cityname = mlist.get(index1).getCity().get(index2).getDistrictName();

            }
        });
        listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A town tap sets the town id and name but leaves the dialog open until OK is
                // pressed.
                index3 = position;
                threetext.setText(addlist3.get(position));
                addressid = mlist.get(index1).getCity().get(index2).getCity().get(index3).getDistrictNumber();
                addressname = mlist.get(index1).getCity().get(index2).getCity().get(index3).getDistrictName();
            }
        });

        // Returning to level one resets the deeper labels and empties addressid, so OK refuses
        // until a town is tapped again.
        allone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                twotext.setText(APP.getContext().getString(R.string.str_aaa_please_choose));
                threetext.setText(APP.getContext().getString(R.string.str_aaa_please_choose));
                oneline.setVisibility(View.VISIBLE);
                twoline.setVisibility(View.GONE);
                threeline.setVisibility(View.GONE);

                listview1.setVisibility(View.VISIBLE);
                listview2.setVisibility(View.GONE);
                listview3.setVisibility(View.GONE);
                addressid = "";
            }
        });
        // Returning to level two resets only the town label and empties addressid for the same
        // reason.
        alltwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                threetext.setText(APP.getContext().getString(R.string.str_aaa_please_choose));
                oneline.setVisibility(View.GONE);
                twoline.setVisibility(View.VISIBLE);
                threeline.setVisibility(View.GONE);
                listview1.setVisibility(View.GONE);
                listview2.setVisibility(View.VISIBLE);
                listview3.setVisibility(View.GONE);
                addressid = "";
            }
        });
        // Returning to level three only switches the view and keeps any town already picked.
        allthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneline.setVisibility(View.GONE);
                twoline.setVisibility(View.GONE);
                threeline.setVisibility(View.VISIBLE);
                listview1.setVisibility(View.GONE);
                listview2.setVisibility(View.GONE);
                listview3.setVisibility(View.VISIBLE);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order. An empty addressid shows a prompt and keeps the dialog
                // open. If no province was ever tapped, the dialog closes with nothing changed.
                // Otherwise the text and id are rebuilt.
                if (TextUtils.isEmpty(addressid)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_aaa_choose_all_address));
                } else if (!chosen) {
                    dialog.dismiss();
                } else {
                    // Rebuilds the text and addressid from the indices, so addressid ends as the
                    // id of the deepest level whose list is non-empty. If the picked city has no
                    // towns, addlist3 is empty and the city id becomes addressid.
                    String one = "", two = "", three = "";
                    if (addlist1.size() > 0) {
                        one = mlist.get(index1).getDistrictName();
                        addressid = mlist.get(index1).getDistrictNumber();
                    }
                    if (addlist2.size() > 0) {
                        two = mlist.get(index1).getCity().get(index2).getDistrictName();
                        addressid = mlist.get(index1).getCity().get(index2).getDistrictNumber();
                    }
                    if (addlist3.size() > 0) {
                        three = mlist.get(index1).getCity().get(index2).getCity().get(index3).getDistrictName();
                        addressid = mlist.get(index1).getCity().get(index2).getCity().get(index3).getDistrictNumber();
                    }
                    address.setText(one + two + three);
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Reads the asset as UTF-8 line by line and joins the lines with no separator. On an
     * IOException it returns whatever was read so far, possibly an empty string. The reader is
     * closed in finally whether or not reading failed.
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Parses paramString into an instance of paramClass with a new Gson on each call.
     */
    public static <T> T JsonToObject(String paramString, Class<T> paramClass) {
        Gson gson = new Gson();
        return gson.fromJson(paramString, paramClass);
    }

    /**
     * Validation runs in order: name not empty, phone passes RegexUtils.isMobileExact, addressid
     * not empty, detail address not empty. The first failure shows a toast and returns without
     * sending anything. The zip code is trimmed and may be empty.
     */
    public void inputaddress() {
        String phones = phone.getText().toString();
        String names = name.getText().toString();
        // This local shadows the address TextView field for the rest of the method.
        String address = adddetail.getText().toString();
        String youbians = youbian.getText().toString().trim();
        if (TextUtils.isEmpty(names)) {
            MyToast.show(AddressEditActivity.this, APP.getContext().getString(R.string.str_aaa_input_sh_name));
            return;
        }
        if (!RegexUtils.isMobileExact(phones)) {
            MyToast.show(AddressEditActivity.this, APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
            return;
        }
        if (TextUtils.isEmpty(addressid)) {
            MyToast.show(AddressEditActivity.this, APP.getContext().getString(R.string.str_aaa_choose_sh_address));
            return;
        }
        if (TextUtils.isEmpty(address)) {
            MyToast.show(AddressEditActivity.this, APP.getContext().getString(R.string.str_aaa_input_detail_address));
            return;
        }

        // The country is fixed to a localized string with id "00001". Province, city and town come
        // from the fields seeded in initView and overwritten by dialog taps.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("regUserId", AccountUtils.getUerId());
        map.put("country", APP.getContext().getString(R.string.str_aaa_china_str));
        map.put("countryId", "00001");
        map.put("province", provincename);
        map.put("provinceId", provinceId);
        map.put("city", cityname);
        map.put("cityId", cityid);
        map.put("town", addressname);
        map.put("townId", addressid);
        map.put("phone", phones);
        map.put("consignee", names);
        map.put("zipCode", youbians);
        map.put("street", address);
        // "1" when the toggle is on, "0" otherwise. It starts as the loaded address had it.
        map.put("state", state);

        // The map is wrapped by RequestUtil.getRequestData, turned into JSON and posted as the
        // body of the update call on Constant.baseUrlF.
        final RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<Post> rxSubscribe = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).update(body);
        HttpManager.get().subscriber(rxSubscribe, new ProgressObserver<Post>(this) {
            @Override
            public void onSuccess(Post resultBean) {
                // Only status "200" shows the message and closes the screen. Any other status
                // leaves the form open with nothing shown here.
                if (resultBean.getStatus().equals("200")) {
                    ToastUtils.showErrorCode(resultBean.getMsg());
                    AddressEditActivity.this.finish();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // A failed call shows the message and keeps the screen open, so the user can press
                // save again.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Sends only the address id, with no confirmation step. Success and failure are handled the
     * same way as in inputaddress.
     */
    public void DelAddress() {


        Map<String, Object> map = new HashMap<>();
        map.put("addressId", id);

        final RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<Post> rxSubscribe = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).delete(body);
        HttpManager.get().subscriber(rxSubscribe, new ProgressObserver<Post>(this) {
            @Override
            public void onSuccess(Post resultBean) {
                if (resultBean.getStatus().equals("200")) {
                    ToastUtils.showErrorCode(resultBean.getMsg());
                    AddressEditActivity.this.finish();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
