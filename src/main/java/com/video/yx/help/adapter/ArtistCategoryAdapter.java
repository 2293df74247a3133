/*
 * Shows a list of artist category codes as their readable labels. setData supplies the codes and a
 * dictionary of value-label pairs. The row count follows the code list, and each bind searches the
 * dictionary for the code at that position. Until setData is called the list is empty.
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

import com.video.yx.R;
import com.video.yx.mine.model.bean.SysDictBean;

import java.util.List;

public class ArtistCategoryAdapter extends RecyclerView.Adapter<ArtistCategoryAdapter.MyViewHolder> {
    private Context mContext;

    public ArtistCategoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    List<String> artist;
    List<SysDictBean> category;

    /**
     * Only stores the references; the adapter must be notified afterwards for the rows to refresh.
     */
    public void setData(List<String> artist, List<SysDictBean> category) {
        this.artist = artist;
        this.category = category;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.artist_category_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        if (artist != null) {
            return artist.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (artist != null && category != null) {
            // This is a linear scan over the whole dictionary. If several entries share a value,
            // the last match wins. If none matches, the label keeps whatever text the recycled row
            // already had.
            for (int j = 0; j < category.size(); j++) {
                if (artist.get(position).equals(category.get(j).getValue())) {
                    holder.type.setText(category.get(j).getLabel());
                }
            }

        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView type;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
