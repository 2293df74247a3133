/*
 * Shows one row per homework entry: a formatted creation date with a fixed suffix, the content
 * text, an optional strip of photos and a submit button. The button's label and behaviour both
 * depend on the entry's status. Only status "0" shows the submit label and forwards clicks, along
 * with the bound position, to an optional listener. Any other status shows the completed label,
 * and its clicks do nothing. The list is shared with the caller by reference and is read on every
 * bind.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.teacher.weiget.ZyPicView;
import com.video.yx.edu.user.tsg.mode.HomeWorkInfo;
import com.video.yx.shops.util.LKTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.BookViewHolder> {

    private List<HomeWorkInfo.ObjBean> mList;
    private Context mContext;
    private OnItemHomeClick onItemClickListener;

    public HomeWorkAdapter(Context context, List<HomeWorkInfo.ObjBean> mData) {
        this.mContext = context;
        this.mList = mData;
    }

    public void setOnItemClickListener(OnItemHomeClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edu_home_work, parent, false);
        BookViewHolder cType = new BookViewHolder(view);
        return cType;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, final int pos) {
        holder.itemView.setTag(pos);
        final HomeWorkInfo.ObjBean obj = mList.get(pos);
        // The creation date is turned into a year-month-day string by LKTimeUtil, using the
        // pattern given here.
        String dataTime = LKTimeUtil.getInstance().formatTime("yyyy年MM月dd日", obj.getCreateDate());
        holder.tvIehWDataTime.setText(dataTime + "作业");
        holder.tvIehWContent.setText(obj.getContent());

        // The photo field holds one or more image addresses separated by commas. For example,
        // "a.jpg,b.jpg" becomes a two-item list. String.split drops trailing empty pieces, so
        // "a.jpg," also yields one item, while "a.jpg,,b.jpg" keeps an empty middle item.
        String urlAll = obj.getPhoto();
        if (!TextUtils.isEmpty(urlAll)) {
            String arr[] = urlAll.split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                list.add(arr[i]);
            }
            holder.zvIehWPicAll.setVisibility(View.VISIBLE);
            holder.zvIehWPicAll.addShopImgView(list);
        } else {
            // The strip must be hidden here because holders are recycled; otherwise a row without
            // photos could show the previous row's strip.
            holder.zvIehWPicAll.setVisibility(View.GONE);
        }
        // Only the exact string "0" counts as not yet submitted. Null, or any other value, shows
        // the completed label.
        if ("0".equals(obj.getStatus())) {
            holder.tvIehWSubmit.setText("提交作业");
        } else {
            holder.tvIehWSubmit.setText("已完成");
        }
        holder.tvIehWSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read again when the click happens, so if the entry's status has
                // changed since binding, the click follows the current status rather than the
                // label shown.
                if ("0".equals(obj.getStatus())) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemSubmitClickView(pos);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_iehW_dataTime)
        TextView tvIehWDataTime;
        @BindView(R.id.tv_iehW_content)
        TextView tvIehWContent;
        @BindView(R.id.zv_iehW_picAll)
        ZyPicView zvIehWPicAll;
        @BindView(R.id.ll_iehW_detail)
        LinearLayout llIehWDetail;
        @BindView(R.id.tv_iehW_submit)
        TextView tvIehWSubmit;
        /**
         * This field hides the inherited itemView; the constructor sets it to the same view the
         * superclass receives.
         */
        View itemView;

        public BookViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound position when an entry with status "0" has its submit button clicked.
     */
    public interface OnItemHomeClick {
        void onItemSubmitClickView(int pos);
    }
}
