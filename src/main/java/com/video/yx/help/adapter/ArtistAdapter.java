/*
 * Lists the staffing lines of an activity, one row per personnel entry, showing artist type, unit
 * price, duration, head count and a computed subtotal. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder from the entry at that position. Every numeric field arrives as a
 * string and is parsed again on each bind. A null list shows no rows.
 */
package com.video.yx.help.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.help.bean.ActiveBean;

import java.text.DecimalFormat;
import java.util.List;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {
    private Context mContext;
    List<ActiveBean.ObjBean.ActivityPersonnelBean> activeList;

    public ArtistAdapter(Context mContext, List<ActiveBean.ObjBean.ActivityPersonnelBean> activeList) {
        this.mContext = mContext;
        this.activeList = activeList;
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.artist_item, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        // The pattern always prints two decimals, so 12.5 becomes "12.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        final ActiveBean.ObjBean.ActivityPersonnelBean bean = activeList.get(position);
        //小计
        double sum = Double.parseDouble(bean.getPrice()) * Double.parseDouble(bean.getTimelong());
        double number = Integer.parseInt(bean.getPeopleNumber());
        // The subtotal is price × duration × people. For example, price "150", timelong "2" and
        // peopleNumber "3" give 900, shown as "900.00" with the currency unit appended. Price and
        // duration may be decimals, but the people count must parse as an integer or parseInt
        // throws.
        Double modelMoney = sum * number;
        holder.modelSum.setText(decimalFormat.format(modelMoney) + mContext.getString(R.string.str_pea_money_dw));

        // Only the PEOPLE_DAY valuation uses the day unit; every other type is labelled per hour.
        // The duration is shown as received, while the price is reformatted to two decimals.
        if (bean.getValuationType().equals(Constant.PEOPLE_DAY)) {
            //人天
            holder.workLong.setText(bean.getTimelong() + mContext.getString(R.string.str_raa_day));
            holder.modelPrice.setText(decimalFormat.format(Double.parseDouble(bean.getPrice())) + "/" + mContext.getString(R.string.str_raa_day));
        } else {
            //人时
            holder.workLong.setText(bean.getTimelong() + mContext.getString(R.string.str_raa_hour_time));
            holder.modelPrice.setText(decimalFormat.format(Double.parseDouble(bean.getPrice())) + "/" + mContext.getString(R.string.str_raa_hour_time));
        }
        holder.peopleCount.setText(bean.getPeopleNumber());
        holder.type.setText(bean.getArtistType());

    }

    @Override
    public int getItemCount() {
        if (activeList != null) {
            return activeList.size();
        } else {
            return 0;
        }
    }

    class ArtistViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView type;
        @BindView(R.id.tv_price_model)
        TextView modelPrice;

        @BindView(R.id.tv_day)
        TextView workLong;
        @BindView(R.id.tv_people_count)
        TextView peopleCount;
        @BindView(R.id.tv_model_sum)
        TextView modelSum;


        public ArtistViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
