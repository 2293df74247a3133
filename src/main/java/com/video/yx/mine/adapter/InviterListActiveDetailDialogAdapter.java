/*
 * Shows title and content pairs in a dialog list, one row per InviterListActiveModifyBean. When
 * the content holds the literal escape text backslash, r, backslash, n instead of real line-break
 * characters, those sequences are turned into newlines before display.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.mine.model.bean.InviterListActiveModifyBean;

import java.util.ArrayList;

public class InviterListActiveDetailDialogAdapter extends RecyclerView.Adapter<InviterListActiveDetailDialogAdapter.ViewHolder> {
    private ViewHolder viewHolder;
    /**
     * The empty list is replaced by the constructor argument.
     */
    private ArrayList<InviterListActiveModifyBean> mDatas = new ArrayList<>();
    private Context mContext;

    public InviterListActiveDetailDialogAdapter(Context context, ArrayList<InviterListActiveModifyBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_inviterlist_dialog,parent,false);
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.title.setText(mDatas.get(position).getTitle());
        String con = mDatas.get(position).getContent();
        // Matches the four literal characters \r\n, not a carriage return and line feed.
        if (con.contains("\\r\\n")) {
            if (con.endsWith("\\r\\n")) {
                // Drops the trailing sequence before converting, so the text does not end with a
                // blank line; "a\r\nb\r\n" becomes "a", a newline, then "b".
                String string = con.substring(0, con.lastIndexOf("\\r\\n"));
                holder.content.setText(string.replace("\\r\\n", "\n"));
            } else {
                // Every sequence in the middle becomes a real line break.
                holder.content.setText(con.replace("\\r\\n", "\n"));
            }
        }else {
            holder.content.setText(mDatas.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
