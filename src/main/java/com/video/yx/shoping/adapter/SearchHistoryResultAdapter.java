/*
 * Shows product search results as rows with a cover, a title, a price, a sales count, a
 * contribution value and shop details. The two-argument constructor sets type to -1. In that mode
 * each row shows the shop name, the location row and a live badge when the product is live. Any
 * other type hides those and shows a shop contribution label instead. The click handlers open the
 * product detail, the shop page or a map picker. The live badge calls getLiveObjById, which
 * fetches the room over the network and opens the live screen only when the reply status is 200.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.CenterImageSpan;
import com.video.yx.shoping.activity.ProductDetailTwoActivity;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.shoping.activity.ShopPickActivity;
import com.video.yx.shoping.mode.NewProductInfo;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class SearchHistoryResultAdapter extends RecyclerView.Adapter<SearchHistoryResultAdapter.MyViewHolder> {

    private Context mContext;
    private List<NewProductInfo> mDatas;
    /**
     * -1 comes from the two-argument constructor. Any value passed to the four-argument
     * constructor switches onBindViewHolder to the mode without the shop row.
     */
    private int type;
    private OnItemClickListener onItemClickListener;
    /**
     * Forwarded unchanged as the "type" extra when a row opens the product detail.
     */
    private int zhiboType=0;
    private int typeShop=0;
    public SearchHistoryResultAdapter(Context context, List<NewProductInfo> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.type=-1;
    }

    /**
     * The badge size is 26 × 12 dp, converted to pixels when the adapter is created. Field
     * initializers run before either constructor body, so both constructors get these values.
     */
    private int width = LKScreenUtil.dp2px(26);
    private int hight = LKScreenUtil.dp2px(12);
    public SearchHistoryResultAdapter(Context context, List<NewProductInfo> mDatas, int type, int zhiboType) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.type=type;
        this.zhiboType=zhiboType;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onShopsClick(View view, int pos);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history_result, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final NewProductInfo product = mDatas.get(position);
        String zhike_url = product.getGoodsImg().getImgUrl();
        GlideUtil.setImgUrl(mContext,zhike_url, R.mipmap.loading,holder.iv_cover);
        if ("1".equals(product.getMySelf())){
            // The two leading spaces give the badge a character to replace. The span covers index
            // 0 only, so "  Tea" shows as badge, space, "Tea".
            SpannableString spannableString = new SpannableString("  " +product.getGoodsName());
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_ziying);
            if (drawable != null) {
                // A drawable has no drawn size until setBounds is called, so the span would
                // otherwise show nothing.
                drawable.setBounds(0, 0, width, hight);

                CenterImageSpan span = new CenterImageSpan(drawable);
                spannableString.setSpan(span, 0, 1,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_title.setText(spannableString);
            }
        }else {
            holder.tv_title.setText(product.getGoodsName());
        }
        // In the default mode the shop contribution label is hidden, and the live badge appears
        // only when liveStatus is exactly "1".
        if(type==-1 ){
            holder.tvIshRShopsGxz.setVisibility(View.GONE);
            holder.rlShopName.setVisibility(View.VISIBLE);
            holder.rl_shop.setVisibility(View.VISIBLE);
            holder.zhibo_state.setVisibility("1".equals(product.getLiveStatus())?View.VISIBLE:View.GONE);
        }else {
            holder.rlShopName.setVisibility(View.GONE);
            holder.rl_shop.setVisibility(View.GONE);
            holder.zhibo_state.setVisibility(View.GONE);
            try {
                double contributionValue = product.getContributionValue();
                // Values below 1 hide the label. From 10,000 up, the value is divided by 10,000,
                // cut down (not rounded) to two decimals and followed by str_la_live_account_num.
                // For example, 123,456 gives "12.34" and 15,000 gives "1.50", because the pattern
                // forces two decimals. Smaller values are appended as a raw double, so 250 shows
                // as "250.0".
                if(contributionValue < 1.0){
                    holder.tvIshRShopsGxz.setVisibility(View.GONE);
                }else {
                    holder.tvIshRShopsGxz.setVisibility(View.VISIBLE);
                    if(contributionValue>= 10000){
                        Double tem = BigDecimal.valueOf(product.getContributionValue()/10000d)
                                .setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                        DecimalFormat df = new DecimalFormat("##0.00#");
                        String s = df.format(tem);
                        holder.tvIshRShopsGxz.setText(mContext.getResources().getString(R.string.gongxianzhi)+s+ mContext.getResources().getString(R.string.str_la_live_account_num));
                    }else {
                        holder.tvIshRShopsGxz.setText(mContext.getResources().getString(R.string.gongxianzhi)+product.getContributionValue());
                    }
                }
            }catch (Exception e){
                holder.tvIshRShopsGxz.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }
        // The listener is attached in both modes, but the badge can only be tapped when the type
        // is -1 and the product is live. A user who is not logged in gets the login screen instead
        // of the room lookup.
        holder.zhibo_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginUtils.isLogin()) {
                    LoginUtils.showLogin(mContext);
                } else {
                    //跳转到单个直播页面
                    getLiveObjById(product.getLiveUserId());
                }
            }
        });
        String real_price ="¥"+product.getGoodsPrice();
        if (real_price.contains(".")) {
            // Prices with a decimal point are split with sizes 16 and 12. Whole prices are set as
            // plain text.
            holder.tv_price.setText(StringUtils.pointToSmallerFont(real_price,16,12));
        } else {
            holder.tv_price.setText(real_price);
        }
        //购买量
        try {
            // purchaseNum is a string, so it is parsed before being scaled. For example, "25000"
            // becomes 2.5 and is shown as "2.50" with str_la_live_account_num after it. If the
            // text cannot be parsed, it is shown as it is.
            double aDouble = Double.parseDouble(product.getPurchaseNum());
            if(aDouble>= 10000){
                Double tem = BigDecimal.valueOf(aDouble/10000d)
                        .setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                DecimalFormat df = new DecimalFormat("##0.00#");
                String s = df.format(tem);
                holder.tv_sale.setText(mContext.getResources().getString(R.string.xiaoliang)+s+mContext.getResources().getString(R.string.str_la_live_account_num));
            }else {
                holder.tv_sale.setText(mContext.getResources().getString(R.string.xiaoliang)+product.getPurchaseNum());
            }
        } catch (NumberFormatException e) {
            holder.tv_sale.setText(mContext.getResources().getString(R.string.xiaoliang)+product.getPurchaseNum());
            e.printStackTrace();
        }
        try {
            // tvIshRNum uses the same thresholds and format as the shop contribution label, but it
            // shows in both modes.
            double contributionValue = product.getContributionValue();
            if(contributionValue < 1.0){
                holder.tvIshRNum.setVisibility(View.GONE);
            }else {
                holder.tvIshRNum.setVisibility(View.VISIBLE);
                if(contributionValue >= 10000){
                    Double tem = BigDecimal.valueOf(product.getContributionValue()/10000d)
                            .setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    DecimalFormat df = new DecimalFormat("##0.00#");
                    String s = df.format(tem);
                    holder.tvIshRNum.setText(mContext.getResources().getString(R.string.gongxianzhi)+s+ mContext.getResources().getString(R.string.str_la_live_account_num));
                }else {
                    holder.tvIshRNum.setText(mContext.getResources().getString(R.string.gongxianzhi)+product.getContributionValue());
                }
            }

        }catch (Exception e){
            holder.tvIshRNum.setVisibility(View.GONE);
            e.printStackTrace();
        }

        holder.shop_name.setText(product.getSellerName());
        // Distance and address are each hidden when empty, so a recycled row doesn't keep the last
        // product's values.
        if(TextUtils.isEmpty(product.getDistance())){
            holder.to_dpjl.setVisibility(View.GONE);
        }else {
            holder.to_dpjl.setVisibility(View.VISIBLE);
            holder.to_dpjl.setText(product.getDistance() + "km");

        }
        if (TextUtils.isEmpty(product.getAddress())){
            holder.to_dpadd.setVisibility(View.GONE);
        }else {
            holder.to_dpadd.setVisibility(View.VISIBLE);
            holder.to_dpadd.setText(product.getAddress());
        }


        // The listener reads the product captured at bind time, so a click always opens the
        // product this row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailTwoActivity.class);
                intent.putExtra("goodsId", product.getId());
                intent.putExtra("liveUserId", product.getLiveUserId());
                intent.putExtra("liveStatus", product.getLiveStatus());
                Log.e("type", "------------->" + zhiboType);
                intent.putExtra("type", zhiboType);
                mContext.startActivity(intent);
            }
        });
        holder.rlShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到商店页面
                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                // The shop page is keyed by the "sellerid" extra (all lower case). The live user
                // id and live status are passed along with it.
                intent.putExtra("sellerid", product.getSellerId());
                intent.putExtra("liveUserId", product.getLiveUserId());
                intent.putExtra("liveStatus", product.getLiveStatus());
                mContext.startActivity(intent);
            }
        });
        holder.rl_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //地图查询
                Intent intent = new Intent(mContext,ShopPickActivity.class);
                // Latitude and longitude arrive as strings and are turned into doubles before
                // being put on the intent.
                intent.putExtra("latitude",Double.valueOf(product.getLatitude()));
                intent.putExtra("longitude",Double.valueOf(product.getLongitude()));
                intent.putExtra("shopName",product.getSellerName());
                intent.putExtra("address",product.getSellerAddress());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the flash-sale list, every product in the list is shown.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field hides the superclass itemView but holds the same root view, and
         * onBindViewHolder reads it through the MyViewHolder type.
         */
        View itemView;
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_sale)
        TextView tv_sale;

        @BindView(R.id.rl_shop)
        RelativeLayout rl_shop;
        @BindView(R.id.shop_name)
        TextView shop_name;
        @BindView(R.id.to_dpjl)
        TextView to_dpjl;
        @BindView(R.id.to_dpadd)
        TextView to_dpadd;
        @BindView(R.id.rl_shop_name)
        RelativeLayout rlShopName;
        @BindView(R.id.zhibo_state)
        TextView zhibo_state;
        @BindView(R.id.ll_money)
        LinearLayout ll_money;
        @BindView(R.id.tv_ishR_num)
        TextView tvIshRNum;//贡献值
        @BindView(R.id.tv_ishR_shops_gxz)
        TextView tvIshRShopsGxz;//商城贡献值

        public MyViewHolder(View view) {
            super(view);
            itemView = view;
            // ButterKnife.bind fills the @BindView fields through
            // SearchHistoryResultAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Requests the live room for a user id from Constant.newbaseUrl, sending the headers from
     * RequestUtil. The reply string is parsed with Gson into a RoomStutasBean. On status 200 the
     * room object is passed as "infor" to ScrollSingleLiveActivity. Any other status, and any
     * failed request, shows the server's message as a toast.
     */
    public void getLiveObjById(String id) {
        Observable<String> liveRoomDTOByUserId = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLiveRoomDTOByUserId(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(liveRoomDTOByUserId, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                RoomStutasBean room = new Gson().fromJson(result, RoomStutasBean.class);
                if (room.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(APP.getContext(), ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", room.getObj());
                    // FLAG_ACTIVITY_NEW_TASK is what lets startActivity succeed when mContext is
                    // not an Activity. FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps that task out of
                    // the recent-apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    mContext.startActivity(intent);
                }else {
                    ToastUtils.showShort(room.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
