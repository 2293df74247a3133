/*
 * Lists languages in a RecyclerView, one row per ChangeLanguageBean, showing each name and a check
 * mark on entries whose isSelect is true. Row clicks go to the OnViewClickListener along with the
 * row position. The adapter only reads the selection flag from the beans and never changes it.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.ChangeLanguageBean;

import java.util.ArrayList;

public class ChangeLanguageAdapter extends RecyclerView.Adapter<ChangeLanguageAdapter.Viewholder> {
    /**
     * The constructor replaces this initial empty list with its argument, so the adapter shows the
     * caller's list.
     */
    private ArrayList<ChangeLanguageBean> languageList = new ArrayList<>();
    private OnViewClickListener mListener;
    private Activity activity;

    public ChangeLanguageAdapter(Activity activity, ArrayList<ChangeLanguageBean> languageList) {
        this.activity = activity;
        this.languageList = languageList;
    }

    public void setOnViewClickListener(OnViewClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_change_language, parent, false);
        Viewholder holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        holder.itemView.setTag(position);
        holder.languageName.setText(languageList.get(position).getLanguageName());
        if (languageList.get(position).isSelect()) {
            holder.ivSelect.setImageDrawable(APP.getContext().getResources().getDrawable(R.mipmap.chang_lan_duihao));
        } else {
            // Clearing the image matters because rows are recycled; without it, a row could keep
            // the check mark of a selected entry bound to it earlier.
            holder.ivSelect.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so a listener set after binding
                // still receives clicks.
                if (mListener != null) {
                    mListener.itemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.language_name)
        TextView languageName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public Viewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnViewClickListener {
        void itemClick(View view, int position);
    }
}
