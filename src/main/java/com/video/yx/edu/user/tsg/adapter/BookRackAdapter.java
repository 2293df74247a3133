/*
 * Shows collected books in a RecyclerView, one row per BookCollectListBean.ObjBean, with cover,
 * title, read count and labels. onCreateViewHolder inflates rows and onBindViewHolder fills them.
 * onBindViewHolder also wires two callbacks on an optional OnItemClickListener. A tap on the
 * status view reports the bound item through delCancel, and a tap elsewhere on the row reports the
 * position through onItemClick. The caller's list is read directly, so changes to it need an
 * adapter notification.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.BookCollectListBean;
import com.video.yx.edu.user.tsg.mode.DetailLabelBean;
import com.video.yx.edu.user.tsg.view.BookRackTextView;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BookRackAdapter extends RecyclerView.Adapter<BookRackAdapter.BookRackHolder> {

    private Context mContext;
    /**
     * Shared with the caller and never copied; must not be null.
     */
    private List<BookCollectListBean.ObjBean> mList;
    private OnItemClickListener onItemClickListener;

    public BookRackAdapter(Context context, List<BookCollectListBean.ObjBean> list) {
        this.mContext = context;
        this.mList = list;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookRackHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_edu_book_rack, parent, false);
        BookRackHolder holder = new BookRackHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(BookRackHolder holder, final int pos) {
        holder.itemView.setTag(pos);
        final BookCollectListBean.ObjBean itemObj = mList.get(pos);
        String coverUrl = itemObj.getCoverUrl();
        // Same cover rule as the borrowing list. Absolute http or https URLs are kept, other
        // non-empty values get the fixed cover base prepended, and null or empty becomes "".
        if (!TextUtils.isEmpty(coverUrl)) {
            if (!coverUrl.startsWith("http://") && !coverUrl.startsWith("https://")) {
                coverUrl = "http://img.example/cover/" + coverUrl;
            }
        } else {
            coverUrl = "";
        }
        GlideUtil.setImgUrl(mContext, coverUrl, holder.ivIebRPic);
        holder.tvIebRBookTitle.setText(itemObj.getName());
        holder.tvIebRReadNum.setText("阅读" + itemObj.getReadNo() + "次");
        // The available-count line is always hidden with INVISIBLE, so it still keeps its space in
        // the row.
        holder.tvIebRKjNum.setVisibility(View.INVISIBLE);
        String commonLabel = itemObj.getCommonLabel();
        // GONE for no labels and VISIBLE otherwise; both branches set visibility because rows are
        // recycled.
        if (TextUtils.isEmpty(commonLabel)) {
            holder.ttvIebRAutoView.setVisibility(View.GONE);
        } else {
            holder.ttvIebRAutoView.setVisibility(View.VISIBLE);
            // Built only when labels exist. "x,y" gives two DetailLabelBean entries carrying this
            // book's id.
            ArrayList<DetailLabelBean> listKj = new ArrayList<>();
            String[] split = commonLabel.split(",");
            for (int i = 0; i < split.length; i++) {
                listKj.add(new DetailLabelBean(itemObj.getBookId(), split[i]));
            }
            holder.ttvIebRAutoView.initStringDataBGNoChange(listKj);
        }
        // The status view has its own listener, so a tap on it is handled here instead of by the
        // row's listener below.
        holder.tvIebRState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the item object captured at bind time, not its position.
                    onItemClickListener.delCancel(itemObj);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Both callbacks are invoked only when a listener has been set.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void delCancel(BookCollectListBean.ObjBean itemObj);
    }

    class BookRackHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.iv_iebR_pic)
        ImageView ivIebRPic;
        @BindView(R.id.tv_iebR_bookTitle)
        TextView tvIebRBookTitle;
        @BindView(R.id.tv_iebR_readNum)
        TextView tvIebRReadNum;
        @BindView(R.id.tv_iebR_kjNum)
        TextView tvIebRKjNum;
        @BindView(R.id.ttv_iebR_autoView)
        BookRackTextView ttvIebRAutoView;
        @BindView(R.id.tv_iebR_state)
        TextView tvIebRState;

        public BookRackHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
