/*
 * Builds a new delivery address from form fields and a province, city and district picked in a
 * bottom-sheet dialog, then posts it to the server. initView parses a bundled JSON asset into a
 * three-level tree in mlist and wires the click handlers, and initData can force the address to be
 * the default one. showDialog fills three list views from that tree and records the chosen
 * indexes, names and ids in shared fields. inputaddress reads those fields with the form text, so
 * a district must be picked before submitting works. A successful reply closes the screen.
 */
package com.video.yx.live.activity.shoping;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.adapter.ChhiceAddressAdapter;
import com.video.yx.live.http.LiveApiService;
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

public class AddressAddActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.alladdress)
    RelativeLayout alladdress;
    @BindView(R.id.adddetail)
    EditText adddetail;
    @BindView(R.id.youbian)
    EditText youbian;
    @BindView(R.id.ismoren)
    RelativeLayout ismoren;
    /**
     * Asset file read by getJson. Its root object must hold a "tbDistrictDict" array, or parsing
     * stops with nothing loaded.
     */
    private String fileName = "address.json";
    /**
     * Root of the region tree: provinces, each owning its cities, each city owning its districts.
     * Every index field below points into this tree.
     */
    private List<Addressjaon.TbDistrictDictBean> mlist = new ArrayList<>();//一级数据
    /**
     * Reassigned for each province while parsing, so each province bean keeps its own list. After
     * initView these fields hold only the last province's cities and the last city's districts.
     */
    private List<Addressjaon.TbDistrictDictBean.sendCity> twolist;//二级
    private List<Addressjaon.TbDistrictDictBean.sendCity.CityBean> threelist;//三级

    //所有地址
    private List<String> addlist1 = new ArrayList<>();//省级
    /**
     * Names shown by the second and third dialog lists. Only list picks refill them. Their sizes
     * also decide, at confirm, which level supplies the final id and name text.
     */
    private List<String> addlist2 = new ArrayList<>();//市级
    private List<String> addlist3 = new ArrayList<>();//县级
    private Dialog dialog;
    /**
     * Recreated on every showDialog call. Each wraps one of the name lists and must be notified
     * after that list changes.
     */
    private ChhiceAddressAdapter adapter1, adapter2, adapter3;
    /**
     * Positions picked in the province, city and district lists. The dialog handlers and the
     * confirm button resolve them against mlist, so they must match the lists currently on screen.
     */
    private int index1;
    private int index2;
    private int index3;
    /**
     * Set from the data only by a district pick and cleared by the level tabs and by a city pick
     * that has districts. Both the dialog's ok button and inputaddress refuse to proceed while it
     * is empty.
     */
    private String addressid;//地区的id号码
    /**
     * Province, city and district name and id fields filled by the dialog picks. inputaddress
     * sends them unchanged, so they may be null if that level was never picked.
     */
    private String addressname;//地区的名称
    private String provinceId;//省份ID
    private String provincename;//省份名称
    private String cityname;//市名称
    private String cityid;//市的id号码
    @BindView(R.id.xuan)
    TextView xuan;
    /**
     * Toggle flag for the default-address switch. It is kept in step with state and with the check
     * icon on xuan.
     */
    private boolean ismo = false;
    private String state = "0";//是否为默认地址 1为默认 0为不默认

    @Override
    protected void initView() {
        // If the asset cannot be read, getJson returns an empty string. The JSONObject constructor
        // then throws, the catch below logs it, and mlist stays empty.
        String json = getJson(AddressAddActivity.this, fileName);
        try {
            // Both nesting levels use the key "city" for their child array, and every entry must
            // have districtName and districtNumber. A missing key throws and stops the loop,
            // keeping only the provinces already added.
            JSONArray jsonArray = new JSONObject(json).getJSONArray("tbDistrictDict");
            for (int i = 0; i < jsonArray.length(); i++) {
                Addressjaon.TbDistrictDictBean bean = new Addressjaon.TbDistrictDictBean();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                bean.setDistrictName(jsonObject.getString("districtName")); //省
                bean.setDistrictNumber(jsonObject.getString("districtNumber"));//省id
                JSONArray jsonArray1 = jsonObject.getJSONArray("city");
                twolist = new ArrayList<>();
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                    Addressjaon.TbDistrictDictBean.sendCity sendCity = new Addressjaon.TbDistrictDictBean.sendCity();
                    sendCity.setDistrictName(jsonObject1.getString("districtName"));
                    sendCity.setDistrictNumber(jsonObject1.getString("districtNumber"));
                    JSONArray jsonArray2 = jsonObject1.getJSONArray("city");
                    threelist = new ArrayList<>();
                    for (int k = 0; k < jsonArray2.length(); k++) {
                        Addressjaon.TbDistrictDictBean.sendCity.CityBean cityBean = new Addressjaon.TbDistrictDictBean.sendCity.CityBean();
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(k);
                        cityBean.setDistrictName(jsonObject2.getString("districtName"));
                        cityBean.setDistrictNumber(jsonObject2.getString("districtNumber"));
                        threelist.add(cityBean);
                    }
                    sendCity.setCity(threelist);
                    twolist.add(sendCity);
                }
                bean.setCity(twolist);
                mlist.add(bean);
            }
        } catch (JSONException e) {
            // mlist keeps every province parsed before the failure. A later showDialog simply
            // lists those.
            e.printStackTrace();
        }

        // Both the address row and its text view open the same picker dialog.
        alladdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        ismoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between default (state "1", selected icon) and not default (state "0",
                // unselected icon). The state string goes straight into the request.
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
        // The finish view submits the form rather than closing the screen. The back view closes
        // it.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputaddress();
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
    protected void initData() {
        super.initData();
        // Extra "type" equal to "1" forces this address to be the default. State is set to "1" and
        // the toggle is disabled so it cannot be switched back.
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            ismoren.setEnabled(false);
            xuan.setBackgroundResource(R.mipmap.shoping_mo_xuan);
            state = "1";
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }


    public void showDialog() {
        // Only the province names are rebuilt on each open. The city and district lists keep
        // whatever the last picks left in them.
        addlist1.clear();
        // A new dialog and new views are created on every call. The handlers below capture these
        // local views, so each dialog works only with its own lists.
        dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_address, null);
        dialog.setContentView(contentView);
        ListView listview1 = contentView.findViewById(R.id.listview1);
        ListView listview2 = contentView.findViewById(R.id.listview2);
        ListView listview3 = contentView.findViewById(R.id.listview3);
        LinearLayout allone = contentView.findViewById(R.id.allone);
        LinearLayout alltwo = contentView.findViewById(R.id.alltwo);
        LinearLayout allthree = contentView.findViewById(R.id.allthree);
        TextView onetext = contentView.findViewById(R.id.onetext);
        TextView twotext = contentView.findViewById(R.id.twotext);
        TextView threetext = contentView.findViewById(R.id.threetext);
        TextView oneline = contentView.findViewById(R.id.oneline);
        TextView twoline = contentView.findViewById(R.id.twoline);
        TextView threeline = contentView.findViewById(R.id.threeline);
        TextView ok = contentView.findViewById(R.id.ok);

        //设置数据
        for (int i = 0; i < mlist.size(); i++) {
            addlist1.add(mlist.get(i).getDistrictName());
        }
        adapter1 = new ChhiceAddressAdapter(addlist1, this);
        listview1.setAdapter(adapter1);
        // Adapters hold the shared list objects, so clearing and refilling addlist2 and addlist3
        // in the handlers shows up after notifyDataSetChanged.
        adapter2 = new ChhiceAddressAdapter(addlist2, this);
        listview2.setAdapter(adapter2);
        adapter3 = new ChhiceAddressAdapter(addlist3, this);
        listview3.setAdapter(adapter3);

        // Sizes the sheet to full screen width and 70% of screen height, e.g. a 1920 px tall
        // screen gives (int)(1920 * 0.7) = 1344 px.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        double height = getResources().getDisplayMetrics().heightPixels;
        params.height = (int) (height * 0.7);
        contentView.setLayoutParams(params);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Tapping outside closes the dialog without touching the address text.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a province clears both lower lists so no stale districts remain. It then
                // shows the city list, and the city tab and underline only when the province has
                // cities.
                index1 = position;
                addlist2.clear();
                addlist3.clear();
                for (int k = 0; k < mlist.get(position).getCity().size(); k++) {
                    addlist2.add(mlist.get(position).getCity().get(k).getDistrictName());
                }
                Log.e("xx", addlist2.size() + "");
                adapter2.notifyDataSetChanged();
                listview1.setVisibility(View.GONE);
                if (addlist2.size() > 0) {
                    listview2.setVisibility(View.VISIBLE);
                    alltwo.setVisibility(View.VISIBLE);
                    twoline.setVisibility(View.VISIBLE);
                } else {
                    listview2.setVisibility(View.GONE);
                    alltwo.setVisibility(View.GONE);
                    twoline.setVisibility(View.GONE);
                }
                listview3.setVisibility(View.GONE);
                oneline.setVisibility(View.GONE);
                threeline.setVisibility(View.GONE);
                onetext.setText(addlist1.get(position));
                // index1 equals position here, so the id and name come from the row just tapped.
                provinceId = mlist.get(index1).getDistrictNumber();//省id赋值
                provincename = mlist.get(index1).getDistrictName();//省级名称
            }
        });
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a city fills the district list from the province chosen by index1.
                index2 = position;
                addlist3.clear();
                for (int k = 0; k < mlist.get(index1).getCity().get(position).getCity().size(); k++) {
                    addlist3.add(mlist.get(index1).getCity().get(position).getCity().get(k).getDistrictName());
                }
                adapter3.notifyDataSetChanged();
                listview1.setVisibility(View.GONE);
                listview2.setVisibility(View.GONE);
                if (addlist3.size() > 0) {
                    // The id is cleared only when the city has districts, so confirm stays blocked
                    // until one of them is tapped.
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
                // Cleared by neither tab handler, so the city id and name persist even after the
                // user returns to the province level.
                cityid = mlist.get(index1).getCity().get(index2).getDistrictNumber();
                cityname = mlist.get(index1).getCity().get(index2).getDistrictName();
            }
        });

        listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The only list pick that sets addressid, making the confirm button usable.
                index3 = position;
                threetext.setText(addlist3.get(position));
                addressid = mlist.get(index1).getCity().get(index2).getCity().get(index3).getDistrictNumber();
                addressname = mlist.get(index1).getCity().get(index2).getCity().get(index3).getDistrictName();
            }
        });

        // Returning to the province level resets the lower tab labels to the prompt text and
        // clears addressid, so a full new pick is needed before confirm.
        allone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //要同时赋值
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

        // Returning to the city level resets only the district label and clears addressid. The
        // province choice stays.
        alltwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //3级要赋值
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

        // Only switches the visible list. All ids are kept, since the district list needs no
        // reset.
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
            public void onClick(View v) {
                // Blocks confirm until addressid holds a value.
                if (TextUtils.isEmpty(addressid)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_aaa_choose_all_address));
                } else {
                    String onestr = "";
                    String twostr = "";
                    String threestr = "";

                    // Each non-empty level overwrites addressid in turn, so the id ends at the
                    // deepest level that has entries. A province with cities whose city has
                    // districts ends with the district id.
                    if (addlist1.size() > 0) {
                        onestr = mlist.get(index1).getDistrictName();
                        addressid = mlist.get(index1).getDistrictNumber();
                    }
                    if (addlist2.size() > 0) {
                        twostr = mlist.get(index1).getCity().get(index2).getDistrictName();
                        addressid = mlist.get(index1).getCity().get(index2).getDistrictNumber();
                    }
                    if (addlist3.size() > 0) {
                        threestr = mlist.get(index1).getCity().get(index2).getCity().get(index3).getDistrictName();
                        addressid = mlist.get(index1).getCity().get(index2).getCity().get(index3).getDistrictNumber();
                    }
                    // Names are joined with no separator, e.g. province "A", city "B" and district
                    // "C" display as "ABC".
                    address.setText(onestr + twostr + threestr);
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Reads an asset line by line as UTF-8 and joins the lines without newline characters. On an
     * IOException it logs and returns whatever was read so far, possibly an empty string.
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
            // The reader is closed in finally so the asset stream is released on both the normal
            // and the error path.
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
     * Generic Gson wrapper that turns a JSON string into an instance of the given class.
     */
    public static <T> T JsonToObject(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }


    /**
     * Checks run in order and stop at the first failure with a toast: name filled in, phone
     * accepted by RegexUtils.isMobileExact, a district picked (addressid), and street detail
     * filled in. The zip code is optional and sent as typed, possibly empty.
     */
    public void inputaddress() {
        String phone1 = phone.getText().toString();
        String name1 = name.getText().toString();
        String adddetail1 = adddetail.getText().toString();
        String youbian1 = youbian.getText().toString();
        if (TextUtils.isEmpty(name1)) {
            MyToast.show(AddressAddActivity.this, APP.getContext().getString(R.string.str_aaa_input_sh_name));
            return;
        }
        if (!RegexUtils.isMobileExact(phone1)) {
            MyToast.show(AddressAddActivity.this, APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
            return;
        }
        if (TextUtils.isEmpty(addressid)) {
            MyToast.show(AddressAddActivity.this, APP.getContext().getString(R.string.str_aaa_choose_sh_address));
            return;
        }
        if (TextUtils.isEmpty(adddetail1)) {
            MyToast.show(AddressAddActivity.this, APP.getContext().getString(R.string.str_aaa_input_detail_address));
            return;
        }
        // Region ids and names come from the dialog fields, not from the text shown in the address
        // view.
        Map<String, Object> map = new HashMap<>();
        map.put("regUserId", AccountUtils.getUerId());//用户id
        map.put("country", APP.getContext().getString(R.string.str_aaa_china_str));//国家
        // The country name comes from a string resource and the country id is a fixed literal.
        // Only the province, city and district come from the picker.
        map.put("countryId", "00001");//地址id ---国家
        map.put("province", provincename);//省
        map.put("provinceId", provinceId);//地址id----省
        map.put("city", cityname);//市
        map.put("cityId", cityid); //地址id ---市
        map.put("town", addressname); //区县
        map.put("townId", addressid);  //地址id
        map.put("phone", phone1); //电话
        map.put("consignee", name1);  //收货人
        map.put("zipCode", youbian1); //邮编  没有给 null空字符串
        map.put("street", adddetail1); //收货人详细地址
        map.put("state", state);   //0为不默认  1为默认
        // The map passes through RequestUtil.getRequestData before being serialized with Gson and
        // sent as a UTF-8 JSON body.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        // The address call goes to the base URL set in Constant.baseUrlF, through the addAddress
        // method of LiveApiService.
        Observable<Post> observable =
                HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).addAddress(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<Post>(this) {

            @Override
            public void onSuccess(Post data) {
                // Only status "200" shows the server message and closes the screen. Any other
                // status leaves the form open with no feedback.
                if (data.getStatus().equals("200")) {
                    ToastUtils.showErrorCode(data.getMsg());
                    AddressAddActivity.this.finish();
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Transport or server errors reported by the observer only show their message. The
                // form stays filled so the user can retry.
                ToastUtils.showShort(errorMessage);
            }
        });
    }
}
