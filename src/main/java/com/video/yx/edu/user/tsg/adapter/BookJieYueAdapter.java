/*
 * Shows borrowing records in a RecyclerView, one row per MyJieYueInfo.ObjBean. Each row has a
 * child name, cover, title, colored status, read count, count available to reserve and
 * comma-separated labels. onCreateViewHolder inflates a row and binds its views through
 * ClassifyEntryHolder. onBindViewHolder fills those views from the list item at that position and
 * routes a row tap to an optional OnItemClickListener. The adapter keeps the caller's list by
 * reference, so changes to it need an adapter notification.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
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
import com.video.yx.edu.user.tsg.mode.DetailLabelBean;
import com.video.yx.edu.user.tsg.mode.MyJieYueInfo;
import com.video.yx.edu.user.tsg.view.BookRackTextView;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BookJieYueAdapter extends RecyclerView.Adapter<BookJieYueAdapter.ClassifyEntryHolder> {
    private Context mContext;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<MyJieYueInfo.ObjBean> mList;
    /**
     * May stay null, in which case row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public BookJieYueAdapter(Context context, List<MyJieYueInfo.ObjBean> list) {
        this.mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ClassifyEntryHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_edu_book_jy, parent, false);
        ClassifyEntryHolder holder= new ClassifyEntryHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassifyEntryHolder holder, final int position) {
        holder.itemView.setTag(position);
        final MyJieYueInfo.ObjBean objBeanList = mList.get(position);
        holder.tvIebJBabyName.setText(objBeanList.getBabyName());
        String coverUrl = objBeanList.getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            if (!coverUrl.startsWith("http://") && !coverUrl.startsWith("https://")) {
                coverUrl = "http://img.example/cover/" + coverUrl;
            }
        } else {
            coverUrl = "";
        }
        GlideUtil.setImgUrl(mContext, coverUrl, holder.ivIebJPic);
        holder.tvIebJBookTitle.setText(objBeanList.getName());
        // Status "1" gets "#8bdded". Every other value, including null, empty or an unknown code,
        // gets "#ff8429".
        if ("1".equals(objBeanList.getBorrowStatus())) {
            holder.tvIebJState.setTextColor(Color.parseColor("#8bdded"));
        } else {
            holder.tvIebJState.setTextColor(Color.parseColor("#ff8429"));
        }
        holder.tvIebJState.setText(getJieYState(objBeanList.getBorrowStatus()));
        // Read count 12 gives "阅读12次"; the available count below is built the same way.
        holder.tvIebJReadNum.setText("阅读" + objBeanList.getReadNo() + "次");
        holder.tvIebJKjNum.setText("可预借数量：" + objBeanList.getRemainingBooks() + "本");
        // A new list is built on every bind. With commonLabel "a,b" it ends up holding two
        // DetailLabelBean entries, both carrying this book's id.
        ArrayList<DetailLabelBean> listKj = new ArrayList<>();
        String commonLabel = objBeanList.getCommonLabel();
        // With no labels the view is set to GONE so it takes no space. The other branch has to set
        // VISIBLE again because a recycled row may still be hidden.
        if (TextUtils.isEmpty(commonLabel)) {
            holder.ttvIebJAutoView.setVisibility(View.GONE);
        } else {
            holder.ttvIebJAutoView.setVisibility(View.VISIBLE);
            // String.split drops trailing empty parts, so "a,b," gives two labels, while "a,,b"
            // gives three with an empty one in the middle.
            String[] split = commonLabel.split(",");
            for (int i = 0; i < split.length; i++) {
                listKj.add(new DetailLabelBean(objBeanList.getBookId(), split[i]));
            }
            holder.ttvIebJAutoView.initStringDataBGNoChange(listKj);
        }
        // Set again on each bind so the reported position is the one this row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ClassifyEntryHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.tv_iebJ_babyName)
        TextView tvIebJBabyName;
        @BindView(R.id.tv_iebJ_state)
        TextView tvIebJState;
        @BindView(R.id.iv_iebJ_pic)
        ImageView ivIebJPic;
        @BindView(R.id.cv_iebJ_pic)
        CardView cvIebJPic;
        @BindView(R.id.tv_iebJ_bookTitle)
        TextView tvIebJBookTitle;
        @BindView(R.id.tv_iebJ_readNum)
        TextView tvIebJReadNum;
        @BindView(R.id.tv_iebJ_kjNum)
        TextView tvIebJKjNum;
        @BindView(R.id.ttv_iebJ_autoView)
        BookRackTextView ttvIebJAutoView;

        public ClassifyEntryHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps a status code to its display label, from "1" giving "借阅中" through "6" giving "己报失". A
     * null, empty or unknown code returns "".
     */
    private String getJieYState(String borrowStatus) {
        if (TextUtils.isEmpty(borrowStatus))
            return "";
        String jieYstate = "";
        switch (borrowStatus) {
            case "1":
                jieYstate = "借阅中";
                break;
            case "2":
                jieYstate = "已逾期";
                break;
            case "3":
                jieYstate = "已归还";
                break;
            case "4":
                jieYstate = "己抵扣";
                break;
            case "5":
                jieYstate = "己报损";
                break;
            case "6":
                jieYstate = "己报失";
                break;
        }
        return jieYstate;

    }

    /**
     * Receives the tapped row view and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
