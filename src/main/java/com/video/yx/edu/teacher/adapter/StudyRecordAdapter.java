/*
 * Lists study records, one row per list entry. Each row shows a chapter image loaded through
 * GlideUtil, the lesson name, the chapter name and a watched/total time label. Durations arrive as
 * numeric strings, are multiplied by 1000 and passed to TimeFormater.formatMs. The list is kept by
 * reference. Row taps go to an optional OnItemHomeClick listener with the position captured at
 * bind time.
 */
package com.video.yx.edu.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.teacher.mode.StudyRecordInfo;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.weight.player.util.TimeFormater;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class StudyRecordAdapter extends RecyclerView.Adapter<StudyRecordAdapter.BookViewHolder> {
    private Context mContext;
    private List<StudyRecordInfo.ObjBean> mList;
    /**
     * Null until setOnItemClickListener is called; taps do nothing while it is null.
     */
    private OnItemHomeClick onItemClickListener ;

    public StudyRecordAdapter(Context mContext, List<StudyRecordInfo.ObjBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemHomeClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tea_study_record, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        StudyRecordInfo.ObjBean objBean = mList.get(position);
        GlideUtil.setImgUrl(mContext,objBean.getChapterPhoto(),holder.ivItsRContent);

        holder.tvItsRTitle.setText(objBean.getLessonName());
        holder.tvItsRClassName.setText(objBean.getChapterName());



        String duration = objBean.getDuration();
        String watchTime = objBean.getWatchTime();
        // Both parts start empty. A value that fails isNumeric leaves its part blank instead of
        // throwing.
        String allTime = "";
        String watchTimeStr = "";
        if (LKAppUtil.getInstance().isNumeric(duration)) {
            // The multiplication is done in int, so a duration above 2147483 overflows before it
            // reaches formatMs. For example, "90" becomes formatMs(90000).
            allTime = TimeFormater.formatMs(Integer.parseInt(duration) * 1000);
        }
        if (LKAppUtil.getInstance().isNumeric(watchTime)) {
            watchTimeStr = TimeFormater.formatMs(Integer.parseInt(watchTime) * 1000);
        }
        // The slash is always written, even when a part is empty. For example, watchTime "30" with
        // a non-numeric duration shows formatMs(30000) followed by "/" and nothing after it.
        holder.tvItsRTime.setText(watchTimeStr + "/" + allTime);


        // Captures this bind's position; the listener reports it until the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickView(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor received a null list.
        return mList.size();
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_itsR_content)
        ImageView ivItsRContent;
        @BindView(R.id.tv_itsR_title)
        TextView tvItsRTitle;
        @BindView(R.id.tv_itsR_className)
        TextView tvItsRClassName;
        @BindView(R.id.tv_itsR_time)
        TextView tvItsRTime;
        /**
         * Hides the inherited public itemView field and holds the same view.
         */
        View itemView ;
        public BookViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView ;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the position of the tapped record row.
     */
    public interface OnItemHomeClick {
        public void onItemClickView(int position);
    }
}
