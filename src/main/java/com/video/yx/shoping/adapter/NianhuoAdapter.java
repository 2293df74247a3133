/*
 * RecyclerView adapter for product cards built from a shared NewProductInfo list. Each card shows
 * a cover image, name and price, plus an optional contribution label whose wording changes at
 * 10000. Tapping a card opens ProductDetailTwoActivity with the goods id, live user id and live
 * status. getLiveObjById separately fetches a live room by user id and either opens
 * ScrollSingleLiveActivity with the returned object or shows the server message as a toast.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.shoping.activity.ProductDetailTwoActivity;
import com.video.yx.shoping.mode.NewProductInfo;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class NianhuoAdapter extends RecyclerView.Adapter<NianhuoAdapter.MyViewHolder> {

    private Context mContext;
    private List<NewProductInfo> mDatas;
    private OnItemClickListener onItemClickListener;

    public NianhuoAdapter(Context context, List<NewProductInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nianhuo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The item, its goods image and its price are dereferenced without checks, so each must be
        // non-null.
        NewProductInfo productInfo = mDatas.get(position);

        String imgUrl = productInfo.getGoodsImg().getImgUrl();
        // The loading mipmap is passed along with the image URL to GlideUtil for this cover.
        GlideUtil.setImgUrl(mContext, imgUrl,R.mipmap.loading, holder.mIvCover);
        holder.mTvTitle.setText(productInfo.getGoodsName());

        String price = productInfo.getGoodsPrice();
        // Unlike the home list, no currency sign is added here, and decimal prices go through
        // pointToSmallerFont with 13 and 11.
        if(price.contains(".")){
            holder.mTvPrice.setText(StringUtils.pointToSmallerFont(price,13, 11));
        }else {
            holder.mTvPrice.setText(price);
        }

        try {
            // Values below 1 hide the label, and values from 10000 upward are divided by 10000;
            // any exception thrown while building the label hides it and prints the stack trace.
            double contributionPercent = productInfo.getContributionValue();
            if (contributionPercent < 1) {
                holder.tv_gxz.setVisibility(View.GONE);
            } else {
                holder.tv_gxz.setVisibility(View.VISIBLE);
                if (contributionPercent >= 10000) {
                    // ROUND_DOWN truncates to two decimals, so 12345 becomes 1.2345 and then 1.23,
                    // and 10000 becomes 1.0.
                    Double xianjin = BigDecimal.valueOf(productInfo.getContributionValue() / 10000.0).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    // The pattern keeps at least two fraction digits, so 1.0 prints as "1.00" and
                    // 1.23 as "1.23".
                    DecimalFormat df = new DecimalFormat("##0.00#");
                    String rmb = df.format(xianjin);
                    holder.tv_gxz.setText(mContext.getResources().getString(R.string.song) + rmb + mContext.getResources().getString(R.string.str_la_live_account_num) + mContext.getResources().getString(R.string.jgongxianzhi));
                } else {
                    // Below 10000 the raw value is concatenated between the two string resources
                    // with no scaling or formatting.
                    holder.tv_gxz.setText(mContext.getResources().getString(R.string.song) + productInfo.getContributionValue() + mContext.getResources().getString(R.string.jgongxianzhi));
                }
            }
        } catch (Exception e) {
            holder.tv_gxz.setVisibility(View.GONE);
            e.printStackTrace();
        }
        // The click reads productInfo captured at bind time and starts the detail screen directly,
        // without going through onItemClickListener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetailTwoActivity.class);
                intent.putExtra("goodsId", productInfo.getId());
                intent.putExtra("liveUserId",productInfo.getLiveUserId());
                intent.putExtra("liveStatus",productInfo.getLiveStatus());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_gxz)
        TextView tv_gxz;
        @BindView(R.id.cardview)
        CardView mCardview;

        View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a card tap with its view and position.
     */
    public interface OnItemClickListener {
        void onShopsClick(View view, int position);
    }


    /**
     * 获取直播间状态
     */
    public void getLiveObjById(String liveUserId) {
        // The request uses the newbaseUrl base address and the headers from RequestUtil, and
        // queries the room by the given live user id.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), liveUserId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw response string is parsed with Gson, and only status 200 counts as
                // success.
                RoomStutasBean bean = new Gson().fromJson(result, RoomStutasBean.class);
                if (bean.getStatus() == 200) {
                    Intent intent2 = new Intent();
                    intent2.setClass(APP.getContext(), ScrollSingleLiveActivity.class);
                    intent2.putExtra("infor", bean.getObj());
                    // FLAG_ACTIVITY_NEW_TASK allows the start when mContext is not an Activity,
                    // and EXCLUDE_FROM_RECENTS keeps the live screen's task out of the recent-apps
                    // list.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    mContext.startActivity(intent2);
                } else {
                    // On any non-200 status the server's message is shown as a short toast.
                    ToastUtils.showShort(bean.getMsg());
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                // A transport or HTTP failure shows its message in a toast, and no screen is
                // opened.
                ToastUtils.showShort(msg);
            }
        });
    }
}
