/*
 * Lists prompt strings in a RecyclerView, one TextView row per string, with every wrapped line
 * after the first indented. onBindViewHolder wraps each string in a SpannableString that carries a
 * LeadingMarginSpan before setting it, so the indent travels with the text itself.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.util.SizeUtils;

import java.util.List;

public class PromptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept uncopied; it must be non-null, since getItemCount calls size on it
     * directly.
     */
    private final List<String> list;

    public PromptAdapter(Activity activity, List<String> list) {
        mContext = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_promp, parent, false);
        return new PromptAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PromptAdapter.ViewHolder viewHolder = (PromptAdapter.ViewHolder) holder;
        // First-line margin 0 and rest-line margin of 15dp converted to pixels by SizeUtils, which
        // gives a hanging indent once the text wraps.
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(0, SizeUtils.dp2px(15.0F));
        SpannableString spannableString = new SpannableString(list.get(position));
        // The span covers the whole string, and INCLUSIVE_INCLUSIVE also extends it to text
        // inserted at either end.
        spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        viewHolder.tvPrompt.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPrompt)
        TextView tvPrompt;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
