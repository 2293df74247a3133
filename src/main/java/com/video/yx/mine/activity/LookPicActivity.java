/*
 * Shows album photos full screen in a horizontal pager. onCreate reads a serializable list of
 * album entries and a start index from the Intent. It then sets up a horizontal RecyclerView with
 * a pager snap helper so scrolling settles on one photo, and jumps to the start index. Each row is
 * a zoomable PhotoView that Glide fills from the entry's photo URL. moveToPosition is a static
 * helper that brings a given adapter position into view.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;

import java.util.List;

public class LookPicActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    Intent intent;
    private List<QueryAlbumResult.ListBean> imgs;
    int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "picUrl" extra must be present, because getItemCount reads imgs.size() without a
        // null check.
        imgs = (List<QueryAlbumResult.ListBean>) getIntent().getSerializableExtra("picUrl");
        // Defaults to 0, the first photo, when no index is passed.
        position = getIntent().getIntExtra("position", 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LookPicActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        PicAdapter adapter = new PicAdapter();
        rv.setAdapter(adapter);

        // The snap listener does nothing, so the helper only makes each fling stop on a single
        // page.
        GravityPagerSnapHelper mPagerSnapHelper = new GravityPagerSnapHelper(Gravity.BOTTOM, false, new GravitySnapHelper.SnapListener() {
            @Override
            public void onSnap(int position) {
            }
        });
        mPagerSnapHelper.attachToRecyclerView(rv);
        // Jumps straight to the chosen photo without animation. This relies on the adapter and
        // layout manager having been set above.
        rv.scrollToPosition(position);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_pic;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Shared by all rows and overwritten on every bind, so it holds the last bound URL, which is
     * not necessarily the visible photo.
     */
    String picUrl;

    class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
        @Override
        public PicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View viewItem = LayoutInflater.from(LookPicActivity.this).inflate(R.layout.user_pic_item, parent, false);
            PicAdapter.ViewHolder holder = new PicAdapter.ViewHolder(viewItem);
            return holder;
        }

        @Override
        public void onBindViewHolder(final PicAdapter.ViewHolder holder, final int position) {
            // Stores the adapter position on the row view, where anything holding the view can
            // read it back.
            holder.itemView.setTag(position);
            QueryAlbumResult.ListBean listBean = imgs.get(position);
            // Each entry's photo URL is loaded with fitCenter, so the whole photo is scaled to fit
            // inside the view without cropping.
            picUrl = listBean.getPhotoUrl();
            //  加载网络图片
            Glide.with(LookPicActivity.this).load(picUrl).apply(new RequestOptions().fitCenter()).into(holder.img);
        }

        @Override
        public int getItemCount() {

            // One row per album entry, so an empty list shows an empty pager.
            return imgs.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.img)
            PhotoView img;

            ViewHolder(View itemView) {
                super(itemView);

                // Fills img through the matching ViewHolder binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * @param manager given LinearLayoutManager
     * @param n       position
     */
    public static void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // If n is at or before the first visible item, or after the last, scrollToPosition brings
        // it into view. If it lies between them, the method scrolls vertically by that child's top
        // offset. Example: first 3, last 6, n 5 uses child index 2, and a top of 120 gives
        // scrollBy(0, 120).
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();

        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }
}
