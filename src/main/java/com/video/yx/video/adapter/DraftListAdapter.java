/*
 * Backs the drafts RecyclerView with two kinds of rows. When the video draft list is non-empty,
 * position 0 is a single row holding a nested RecyclerView fed by VideoDraftAdapter, and each
 * later position shows one CaoGaoDataObj draft with its title and first image; without video
 * drafts, every position is a CaoGaoDataObj draft. getItemViewType, getItemCount and the position
 * shifts in onBindViewHolder all depend on the same non-empty test, so they must stay in step.
 * Clicks from both kinds of row reach one OnItemClickListener, with type 1 or 2 telling them
 * apart.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.liteav.demo.videoediter.TCVideoFileInfo;
import com.video.yx.R;
import com.video.yx.R;
import com.video.yx.util.GlideUtil;
import com.video.yx.video.bean.CaoGaoDataObj;

import java.util.ArrayList;
import java.util.List;

public class DraftListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<TCVideoFileInfo> list;
    private ArrayList<CaoGaoDataObj> saveDraftList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Index into saveDraftList for the row being bound; it only has meaning during a single
     * onBindViewHolder call.
     */
    private int newPosition;
    /**
     * View type of the single row at position 0 that hosts the nested video draft list.
     */
    private int VIDEODRAFT = 101;
    /**
     * View type of each CaoGaoDataObj draft row.
     */
    private int DYNAMICDRAFT = 102;

    public DraftListAdapter(Context context, List<TCVideoFileInfo> list,ArrayList<CaoGaoDataObj> saveDraftList){
        this.list = list;
        this.mContext = context;
        // Replaces the field initializer's empty list, so passing null here makes getItemCount
        // throw NullPointerException.
        this.saveDraftList = saveDraftList;
    }

    public void setDraftData(ArrayList<CaoGaoDataObj> saveDraftList){
        this.saveDraftList = saveDraftList;
        notifyDataSetChanged();
    }

    /**
     * Whether this list is empty decides if position 0 is the nested row, so going between empty
     * and non-empty shifts every draft row by one.
     */
    public void setVideoDraftData(List<TCVideoFileInfo> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // VIDEODRAFT gets the dynamic_draft_item layout with its nested RecyclerView, and
        // DYNAMICDRAFT gets draft_item; getItemViewType only returns these two types.
        if (viewType == VIDEODRAFT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_draft_item, parent, false);
            holder = new DyamicViewHolder(view);
        }
        if (viewType == DYNAMICDRAFT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.draft_item, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.itemView.setTag(position);
            // Draft rows are shifted back by one when the nested row occupies position 0. For
            // example, with 2 video drafts and 3 saved drafts, adapter position 3 reads
            // saveDraftList index 2.
            if(list == null || list.size() == 0){
                newPosition = position;
            }else{
                newPosition = position -1;
            }
            if(TextUtils.isEmpty(saveDraftList.get(newPosition).getTitle())){
                myViewHolder.tv_title.setText(mContext.getResources().getString(R.string.l_nullbiaoti));
            }else{
                myViewHolder.tv_title.setText(saveDraftList.get(newPosition).getTitle());
            }
            String imgPath = saveDraftList.get(newPosition).getPath();
            // The path may hold several comma-separated images and only the first is used, so
            // "a.jpg,b.jpg" loads a.jpg. A path without a comma, including null, is passed on as
            // it is.
            if(imgPath != null && imgPath.contains(",")){
                GlideUtil.setImgUrl(mContext,imgPath.split(",")[0],R.mipmap.draft_no, myViewHolder.imgThumb);
            }else{
                GlideUtil.setImgUrl(mContext,imgPath,R.mipmap.draft_no, myViewHolder.imgThumb);
            }

            // Listeners are attached only if one was registered before this bind; a listener
            // registered later takes effect once the rows bind again.
            if (onItemClickListener != null) {
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the same shift as newPosition, worked out from the position
                        // captured at bind time, so the listener receives a saveDraftList index.
                        if (list != null && list.size() > 0) {
                            onItemClickListener.onItemClick(v, position-1, 1);
                        } else {
                            onItemClickListener.onItemClick(v, position, 1);
                        }
                    }
                });
                myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (list != null && list.size() > 0) {
                            onItemClickListener.onLongItemClick(v, position-1, 1);
                        } else {
                            onItemClickListener.onLongItemClick(v, position, 1);
                        }
                        // Returning true consumes the long press.
                        return true;
                    }
                });
            }
        }
        if (holder instanceof DyamicViewHolder) {
            final DyamicViewHolder dyamicViewHolder = (DyamicViewHolder) holder;
            dyamicViewHolder.itemView.setTag(position);
            // Each bind of the nested row builds a new LinearLayoutManager and VideoDraftAdapter
            // over the same list reference.
            dyamicViewHolder.dyamicRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            VideoDraftAdapter videoDraftAdapter = new VideoDraftAdapter(mContext, list);
            dyamicViewHolder.dyamicRecycler.setAdapter(videoDraftAdapter);
            videoDraftAdapter.setOnItemClickListener(new VideoDraftAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    if (onItemClickListener != null) {
                        // The reported position is read from the clicked view's tag rather than
                        // from the callback's position argument, so the tag must hold an Integer
                        // or the cast throws.
                        onItemClickListener.onItemClick(view, (Integer) view.getTag(), 2);
                    }
                }

                @Override
                public void onLongItemClick(View view, int position) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onLongItemClick(view, (Integer) view.getTag(), 2);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the nested row only when video drafts exist.
        if(list != null && list.size() >0){
            if (position == 0) {
                return VIDEODRAFT;
            }else{
                return DYNAMICDRAFT;
            }
        }else{
            return DYNAMICDRAFT;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the nested list when video drafts exist, so 2 video drafts and 3 saved
        // drafts give 4 rows.
        if(list != null && list.size() >0){
            return saveDraftList.size() + 1;
        }else{
            return saveDraftList.size() ;
        }
    }

    /**
     * Row for one CaoGaoDataObj draft; ButterKnife.bind fills the annotated fields through
     * DraftListAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_thumb)
        ImageView imgThumb;
        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView tv_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DyamicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dyamic_recycler)
        RecyclerView dyamicRecycler;

        public DyamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * For type 1, position is a saveDraftList index; for type 2 it is the clicked nested view's
     * tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int type);

        void onLongItemClick(View view, int position, int type);
    }
}
