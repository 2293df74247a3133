/*
 * Shows nearby videos in a two-column staggered grid and pages through them with pull-to-refresh
 * and load-more. The device position comes from the AMap location client, which starts after the
 * runtime permission check on API 23 and up. Each usable fix is written into the "account"
 * preferences, and every list request reads its coordinates back from there. Requests go to
 * VideoListPresentImpl and replies return to loadVideoList. There, page and lastid decide whether
 * a reply replaces the grid and the NearDao store or is appended. A bottom dialog lists district
 * names read from an asset file; picking one geocodes it, and its coordinates take the place of
 * the device location. EventBus events patch like counts or trigger a reload.
 */
package com.video.yx.video.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.db.dao.NearDao;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.mode.Addressjaon;
import com.video.yx.mine.view.dialog.LocServiceDialog;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.LocationUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.NearShouShiVideoActivity;
import com.video.yx.video.adapter.NearAdapter;
import com.video.yx.video.adapter.NearAddressAdapter;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.VideoListPresentImpl;
import com.video.yx.video.present.VideoListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for grid clicks, presenter replies, refresh and load-more,
 * location fixes and the location-service dialog, so all of these callbacks share the fields
 * below.
 */
public class NearFragment extends BaseFragment implements OnItemClickListener, VideoListView, OnRefreshListener,
        OnLoadMoreListener, AMapLocationListener, LocServiceDialog.OnClickListener {

    /**
     * Set by NearFragment_ViewBinding when the layout is bound, and set back to null by its unbind
     * in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout emptyView;
    /**
     * Holds the same list object as videos, so edits to videos appear in the grid once
     * notifyDataSetChanged is called.
     */
    private NearAdapter adapter;
    /**
     * Rebuilt on each showDialog over addlist1.
     */
    private NearAddressAdapter adapter1;
    /**
     * Replaced by a new list on each initView, and that list is handed to the new NearAdapter.
     */
    private List<HotVideo.DataBean> videos;
    /**
     * Set to 1 by every reload path and increased only by onLoadMore; loadVideoList uses page == 1
     * to replace rather than append.
     */
    private int page = 1;
    private VideoListPresentImpl videoListPresent;

    /**
     * Used as the request code for both the permission request and the location settings screen
     * opened by onSureClick.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//设置权限
    /**
     * Created anew by each getLocal, then stopped and destroyed by onLocationChanged after the
     * first fix whose stored latitude is usable.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;

    private Dialog dialog;
    /**
     * Position last tapped in the district list. It starts at 0 and keeps its value between
     * dialogs, so pressing OK without a tap uses the previous pick or the first entry.
     */
    private int index;
    private String fileName = "address.json";
    /**
     * Parsed from the asset by initAddress; only districtName is filled in each entry.
     */
    private List<Addressjaon.TbDistrictDictBean> mlist = new ArrayList<>();
    /**
     * Cleared at the start of each showDialog, so reopening the dialog does not list names twice.
     */
    private List<String> addlist1 = new ArrayList<>();
    /**
     * Starts as the stored adCode and is replaced by the adcode of a geocoded district; sent as
     * district_no.
     */
    private String adcode;

    /**
     * Sent as "city" in getHashMap; falls back to the l_city string when no city is stored.
     */
    private String cityname;
    private String lastid = "";//最后一个id
    /**
     * Coordinates of the district chosen in showDialog, sent instead of the device location until
     * initView runs again; null while none is chosen.
     */
    private String districtLat, districtLng;
    /**
     * Returns a fresh fragment for each host, so page, lastid and videos start anew with it.
     */
    public static synchronized NearFragment newInstance() {
        return new NearFragment();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_near;
    }

    @Override
    protected void initView() {
        // Guarded because the fragment may run initView again, and EventBus throws on a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter reports back to this fragment, through loadVideoList on success and error
        // on failure.
        videoListPresent = new VideoListPresentImpl(this);

        // Below API 23 permissions are granted at install time, so location can start without
        // asking.
        if (Build.VERSION.SDK_INT >= 23) {
            permissionInfo();
        } else {
            //获取位置信息
            getLocal();
        }

        cityname = AccountUtils.getcity();
        if (TextUtils.isEmpty(cityname)) {
            cityname = APP.getContext().getString(R.string.l_city);
        }
        // District coordinates are dropped here, so requests made after this point go back to the
        // stored device location.
        adcode = AccountUtils.getAdCode();
        districtLat = null;
        districtLng = null;
        Log.i("code",Constant.citySheng);
        videos = new ArrayList<>();
        adapter = new NearAdapter(getActivity(), videos);
        //这里需要我们自己设置一个委托，使得Staggered实时更新相关的布局
        final StaggeredGridLayoutManager mMLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the scroll listener below makes the manager recompute which
        // column each item takes whenever the scroll state changes.
        mMLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mMLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mMLayoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(adapter);
        // Parsed here, ahead of any dialog, so showDialog can read mlist.
        initAddress();
        // "0.0" and "4.9E-324" are the String.valueOf forms of 0.0 and Double.MIN_VALUE. Either
        // means there is no usable stored latitude, so no list is requested here (the first usable
        // fix in onLocationChanged requests it) and the location-service dialog is offered instead.
        if (!AccountUtils.getCityLat().equals("0.0") && !AccountUtils.getCityLat().equals("4.9E-324")) {
            getVideoList();
        } else {
            openLocDialog();
        }
    }

    /**
     * Reads the asset into one string and parses its tbDistrictDict array. mlist is cleared first,
     * so a repeated initView does not duplicate entries. On a JSON error, entries added before the
     * failure stay; an empty string from getJson makes the JSONObject constructor throw, so mlist
     * stays empty.
     */
    private void initAddress() {
        String json = getJson(getActivity(), fileName);
        mlist.clear();
        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(json);
            JSONArray datalist = jsonObject1.getJSONArray("tbDistrictDict");
            for (int i = 0; i < datalist.length(); i++) {
                Addressjaon.TbDistrictDictBean datalistBean = new Addressjaon.TbDistrictDictBean();
                datalistBean.setDistrictName(datalist.getJSONObject(i).getString("districtName"));
                mlist.add(datalistBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for high-accuracy fixes every 6000 ms, each delivered to onLocationChanged until that
     * method stops the client.
     */
    private void getLocal() {

        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听

        mlocationClient.setLocationListener(this);
//设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位参数
        mLocationOption.setInterval(6000);
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();
    }

    private void getVideoList() {
        // Cleared and back at the first page before reloading, so the next result starts a fresh
        // list. Location was started by initView, so only the list is requested here.
        videos.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        lastid = "";
        if (!AccountUtils.getCityLat().equals("0.0") && !AccountUtils.getCityLat().equals("4.9E-324")) {
            videoListPresent.loadVideoList(getHashMap(), getActivity());
        }
    }

    /**
     * Parameters for the nearby list. videoId carries lastid, which is empty on the first page;
     * lat and lon are the chosen district's, or else the values onLocationChanged stored.
     */
    private HashMap<String, Object> getHashMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AccountUtils.getUerId());
        hashMap.put("deviceId", DeviceUtils.getDeviceId());
        hashMap.put("city", cityname);
        hashMap.put("lat", districtLat != null ? districtLat : AccountUtils.getCityLat());
        hashMap.put("lon", districtLng != null ? districtLng : AccountUtils.getCityLng());
        hashMap.put("videoId", lastid);
        return hashMap;
    }

    @Override
    protected void initListener() {
        // Needs the adapter created in initView.
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //修改点赞和取消点赞返回数据state
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(UpdateThumbMessageEvent event) {
        for (int i = 0; i < videos.size(); i++) {
            if (!TextUtils.isEmpty(event.id)) {
                if (event.id.equals(videos.get(i).getId())) {
                    if (event.isLikeState == 0) {
                        videos.get(i).setLike(false);
                        videos.get(i).setLikeNum("" + (Integer.parseInt(videos.get(i).getLikeNum()) - 1));
                    } else if (event.isLikeState == 1) {
                        videos.get(i).setLike(true);
                        videos.get(i).setLikeNum("" + (Integer.parseInt(videos.get(i).getLikeNum()) + 1));
                    }
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Location starts only when all three permissions are held; the list is requested by
     * getVideoList. Otherwise all three are requested under BAIDU_READ_PHONE_STATE, and the answer
     * arrives in onRequestPermissionsResult.
     */
    private void permissionInfo() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            getLocal();
        } else {             //请求权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register in initView, so events no longer reach this fragment once its
        // bound views are cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(View view, int i) {

        // A position beyond the current list, for example after a clear, is ignored.
        if (videos.size() > i) {
            Intent intent = new Intent(getActivity(), NearShouShiVideoActivity.class);
            intent.putExtra("position", i);
            intent.putExtra("itemId", videos.get(i).getId());
            intent.putExtra("user_id", videos.get(i).getUserId());
            // Passes the page reached so far as a string, plus the same coordinates the list
            // requests use, so the player screen can continue from the same context.
            intent.putExtra("page", "" + page);
            intent.putExtra("lat", districtLat != null ? districtLat : AccountUtils.getCityLat());
            intent.putExtra("lng", districtLng != null ? districtLng : AccountUtils.getCityLng());
            intent.putExtra("district_no", adcode);
            intent.putExtra("from", "fujin");
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void loadVideoList(List<HotVideo.DataBean> data) {

        try {

            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (data == null) {
                return;
            }
            if (data.size() == 0 && adapter.getItemCount() <= 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                adapter.setData(videos);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);

                // On page 1 the NearDao store is emptied along with the list, so it holds only the
                // current run of pages. A DAO failure is printed and does not block the grid
                // update below.
                if (page == 1) {
                    videos.clear();
                    try {
                        NearDao.getInstance().removeAllData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    NearDao.getInstance().insertOrUpdateAll(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videos.addAll(data);
                adapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String msg) {

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadVideoList1(List<VideoInfoBean> data) {

    }

    //动态权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first result, coarse location, decides. A grant starts location; the list
                // reloads now only if a usable latitude is already stored, else with the first fix.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //当获取权限时
                    getLocal();
                    if (!AccountUtils.getCityLat().equals("0.0") && !AccountUtils.getCityLat().equals("4.9E-324")) {
                        // Unlike getVideoList, this call wraps the map with
                        // RequestUtil.getRequestData and the current page, and does not clear
                        // videos first.
                        videoListPresent.loadVideoList(RequestUtil.getRequestData(getHashMap(), page), getActivity());
                    }

                } else {
                    // On denial no location client is started, so no fix will request the list.
                    Toast.makeText(getActivity(), APP.getContext().getString(R.string.l_meiquanxian), Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        lastid = "";
        if (!AccountUtils.getCityLat().equals("0.0") && !AccountUtils.getCityLat().equals("4.9E-324")) {
            videoListPresent.loadVideoListNoLoadDialog(getHashMap());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (videos.size() > 0) {
            page++;
            lastid = videos.get(videos.size()-1).getId();
            if (!AccountUtils.getCityLat().equals("0.0") && !AccountUtils.getCityLat().equals("4.9E-324")) {
                videoListPresent.loadVideoListNoLoadDialog(getHashMap());
            }
        }

    }

    @OnClick({R.id.near_add_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.near_add_view:
                //选择地址
                showDialog();
                break;
        }
    }

    /**
     * Reads the asset as UTF-8 line by line and joins the lines without separators. After an
     * IOException it returns whatever was read before the error, possibly an empty string.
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
        }
        return stringBuilder.toString();
    }

    /**
     * Builds a new dialog on each call. It spans the full screen width and 70% of the screen
     * height, so a 1920 px tall screen gives (int) 1344.0 = 1344 px. It sits at the bottom and
     * closes on an outside touch.
     */
    public void showDialog() {
        addlist1.clear();
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_near_address, null);
        dialog.setContentView(contentView);

        final ListView listView1 = (ListView) contentView.findViewById(R.id.listview1);
        LinearLayout allone = (LinearLayout) contentView.findViewById(R.id.allone);
        final TextView onetext = (TextView) contentView.findViewById(R.id.onetext);

        final TextView oneline = (TextView) contentView.findViewById(R.id.oneline);
        TextView ok = (TextView) contentView.findViewById(R.id.ok);

        for (int i = 0; i < mlist.size(); i++) {
            addlist1.add(mlist.get(i).getDistrictName());
        }

        adapter1 = new NearAddressAdapter(addlist1, getActivity());
        listView1.setAdapter(adapter1);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.7);
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


        // A tap records the position, shows that name in onetext and hides oneline; tapping allone
        // shows oneline and the list again.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                index = position;
                onetext.setText(addlist1.get(position));
                oneline.setVisibility(View.GONE);
            }
        });

        allone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneline.setVisibility(View.VISIBLE);
                listView1.setVisibility(View.VISIBLE);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed straight away; the geocode reply arrives later through
                // the listener in getLatlon.
                String addressString = mlist.get(index).getDistrictName();
                getLatlon(addressString);
                dialog.dismiss();
            }
        });
    }

    /**
     * Geocodes the name asynchronously. Only rCode 1000 is handled: with at least one address, the
     * first one is used; with none, a toast is shown. Any other code does nothing.
     */
    private void getLatlon(String addressString) {
        //调用高德地图代码转换经纬度
        GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);

                        String latitude = String.valueOf(address.getLatLonPoint().getLatitude());
                        String longitude = String.valueOf(address.getLatLonPoint().getLongitude());
                        adcode = address.getAdcode();
                        Log.e("==地理编码", "" + address.getAdcode());
                        Log.e("==纬度latitude", "" + latitude);
                        Log.e("==经度longititude", "" + longitude);

                        // This first request uses its own keys (latitude, longitude, district_no
                        // and an empty classify_id) instead of the lat and lon from getHashMap.
                        HashMap<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("district_no", adcode);
                        paramsMap.put("classify_id", "");
                        paramsMap.put("userId", AccountUtils.getUerId());
                        paramsMap.put("latitude", latitude);
                        paramsMap.put("longitude", longitude);
                        // Reset before loading so loadVideoList treats the reply as page 1 and
                        // replaces the list instead of appending to it. Later pages and refreshes
                        // keep to the district.
                        districtLat = latitude;
                        districtLng = longitude;
                        videos.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        lastid = "";
                        videoListPresent.loadVideoList(RequestUtil.getRequestData(paramsMap, page), getActivity());

                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.l_cuoname));
                    }

                }


            }
        });
        // The name is trimmed before being sent as the query.
        GeocodeQuery query = new GeocodeQuery(addressString.trim(), "29");

        geocoderSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            // With no usable latitude stored before this fix, initView requested no list.
            boolean noList = AccountUtils.getCityLat().equals("0.0") || AccountUtils.getCityLat().equals("4.9E-324");
            String cityCode = aMapLocation.getCityCode(); //获取城市编码
            Log.i("cityCode", cityCode);
            SPUtils.getInstance("account").put("cityCode", cityCode);
            SPUtils.getInstance("account").put("lat", String.valueOf(aMapLocation.getLatitude()));
            SPUtils.getInstance("account").put("lng", String.valueOf(aMapLocation.getLongitude()));
            SPUtils.getInstance("account").put("adCode", aMapLocation.getAdCode());
            AccountUtils.putcity(aMapLocation.getCity());
            Constant.cityName = aMapLocation.getCity();
            Constant.citySheng = aMapLocation.getProvince();

            if (AccountUtils.getCityLat().equals("0.0") || AccountUtils.getCityLat().equals("4.9E-324"))
                return;
            if (noList) {
                getVideoList();
            }
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }
    @Override
    public void onSureClick() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, BAIDU_READ_PHONE_STATE);
    }
    private LocServiceDialog locDialog = null;

    /**
     * Acts only while LocationUtils reports the location service off. One dialog instance is
     * reused and never shown twice at once, and its listener is set on every call so its confirm
     * button reaches onSureClick.
     */
    private void openLocDialog() {
        if (!LocationUtils.isLocServiceEnable(getActivity())) {
            if (locDialog == null) {
                locDialog = new LocServiceDialog(getActivity(), 1, Gravity.CENTER);
            }
            if (!locDialog.isShowing()) {
                locDialog.show();
            }
            locDialog.mListener = this;
        }
    }
    //修改点赞和取消点赞返回数据
    public static class UpdateThumbMessageEvent {
        private String id;//点赞的id
        private int isLikeState;

        public UpdateThumbMessageEvent(String id, int isLikeState) {
            this.id = id;
            this.isLikeState = isLikeState;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventObj event) {
        switch (event.getType()) {
            case 11587:
                if (!AccountUtils.getCityLat().equals("0.0") && !AccountUtils.getCityLat().equals("4.9E-324")) {
                    getVideoList();
                }
                break;

        }
    }
}
