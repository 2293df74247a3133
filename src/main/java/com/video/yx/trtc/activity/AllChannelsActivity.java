/*
 * Shows a single-tab channel page with a four-column grid of channel names. Tapping a cell opens
 * SecondaryChannelActivity with the cell's index in the "position" extra. The grid adapter is
 * built inline from the channels array, and the close icon finishes the page.
 */
package com.video.yx.trtc.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/**
 * 全部频道：微剧的频道宫格，点一个频道进入二级频道页（SecondaryChannelActivity）。
 */
public class AllChannelsActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgClose)
    ImageView imgClose;

    /** 与 SecondaryChannelActivity 的频道一致 */
    private String[] channels = {"影视", "生活", "资讯", "健康", "娱乐"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_channels;
    }

    @Override
    protected void initView() {
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.str_all_channels));
        // With four columns, the five channels fill one full row and one cell of the next.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Cells are plain TextViews made in code, so onBindViewHolder can cast itemView
                // straight to TextView.
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(getResources().getColor(R.color.color_999999));
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (44 * getResources().getDisplayMetrics().density)));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ((TextView) holder.itemView).setText(channels[position]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AllChannelsActivity.this, SecondaryChannelActivity.class);
                        // Only the index is passed, so the receiving page must use the same
                        // channel order for it to match.
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The count comes from the array, so adding a channel there adds a cell with no
                // other change here.
                return channels.length;
            }
        });
    }

    @Override
    protected void initListener() {
        imgClose.setOnClickListener(v -> finish());
    }
}
