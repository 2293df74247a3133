/*
 * Lists the course videos of a digital-library book in a RecyclerView, one item_edu_detail_video
 * row for each ListBean, showing a cover image, the name as title and the book name beneath it.
 * BookViewHolder binds the three views through ButterKnife. A row click passes the whole ListBean,
 * not its position, to the OnItemVideoClick set with setOnItemClickListener.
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
import com.video.yx.edu.user.tsg.mode.BookVideoInfo;
import com.video.yx.util.GlideUtil;

import java.util.List;

//数字图书馆课程
public class TSGVideoDetailAdapter  extends  RecyclerView.Adapter<TSGVideoDetailAdapter.BookViewHolder> {

    private List<BookVideoInfo.ObjBean.ListBean> mList;
    private Context mContext;

    public TSGVideoDetailAdapter(Context mContext, List<BookVideoInfo.ObjBean.ListBean> List) {
        this.mContext = mContext;
        this.mList = List;
    }

    private OnItemVideoClick onItemClickListener;

    public void setOnItemClickListener(OnItemVideoClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_edu_detail_video, viewGroup, false);
        BookViewHolder holder =  new BookViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // final so that the click listener can hand over this row's bean.
        final BookVideoInfo.ObjBean.ListBean objBean = mList.get(position);
        String url="";
        if (!TextUtils.isEmpty(objBean.getPhoto()))
        {
            if (!objBean.getPhoto().startsWith("http://") && !objBean.getPhoto().startsWith("https://")) {
                url="http://pic.images.example/cover/"+objBean.getPhoto();
            }else {
                url = objBean.getPhoto();
            }
        }
        GlideUtil.setImgUrl(mContext,url, holder.ivIetVVImg);
        holder.tvIetVVideoTitle.setText(objBean.getName());
        holder.tvIetVVideoDesc.setText(objBean.getBookName());

        // Each bind replaces the listener, so a reused holder reports the bean it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onClickItem(objBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is read directly, so the list passed in must not be null.
        return mList.size();
    }

    /**
     * Receives the clicked row's bean instead of an index.
     */
    public interface OnItemVideoClick{
        void onClickItem(BookVideoInfo.ObjBean.ListBean listBean);
    }

    class BookViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.iv_ietV_img)
        ImageView ivIetVVImg;
        @BindView(R.id.tv_ietV_videoTitle)
        TextView tvIetVVideoTitle;
        @BindView(R.id.tv_ietV_videoDesc)
        TextView tvIetVVideoDesc;
        /**
         * Refers to the same view as the base class's itemView, since both are set from the
         * constructor argument.
         */
        View itemView;

        public BookViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
