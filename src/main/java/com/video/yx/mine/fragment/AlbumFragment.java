/*
 * Shows a user's album images in a three-column grid and opens a picture viewer at the tapped
 * image. initView builds the list, adapter and presenter. onResume and updateAlbumFragment ask the
 * presenter to query the album for userId. The presenter's queryAlbum callback then refills the
 * imgs list that the adapter displays. The update and delete callbacks do nothing here.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.LookPicActivity;
import com.video.yx.mine.adapter.AlbumAdapter;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.AlbumPresenterImpl;
import com.video.yx.mine.view.iview.IAlbumView;
import com.video.yx.util.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends BaseFragment implements IAlbumView, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<QueryAlbumResult.ListBean> imgs;
    Intent intent;
    AlbumAdapter adapter;
    @BindView(R.id.img_empty)
    LinearLayout imgEmpty;
    /**
     * Must be set before the fragment resumes, since onResume queries the album with whatever
     * value this holds, and it re-queries on every resume.
     */
    String  userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    private AlbumPresenterImpl mAlbumPresenter;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initView() {
        imgs = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AlbumAdapter(getActivity(),imgs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mAlbumPresenter = new AlbumPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAlbumPresenter.queryAlbum(userId);
    }

    /**
     * Switches to another user by clearing the old images and redrawing the grid empty before the
     * new query. The null checks let this run before initView has created the list, adapter and
     * presenter.
     */
    public void updateAlbumFragment(String userId){
        this.userId = userId;
        if (imgs!=null){
            imgs.clear();
        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        if (mAlbumPresenter!=null){
            mAlbumPresenter.queryAlbum(userId);
        }
    }

    @Override
    protected void initListener() {

    }




    @Override
    public void updateAlbum(StatusBean bean) {

    }

    @Override
    public void queryAlbum(QueryAlbumResult result) {
        // The list is cleared before the status is read, so a response with any other status
        // leaves it empty.
        imgs.clear();
        try {
            String status = result.getStatus();
            switch (status) {
                // Status "200" appends the returned images and hides the empty view, and "204"
                // shows the empty view. Exceptions, such as a null status in the switch, are
                // caught and printed.
                case "200":
                        imgs.addAll(result.getList());
                        adapter.notifyDataSetChanged();
                        imgEmpty.setVisibility(View.GONE);

                    break;
                case "204":
                    imgEmpty.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        intent = new Intent(getActivity(), LookPicActivity.class);
        // The whole image list and the tapped index go to the viewer, which is started from the
        // host activity.
        intent.putExtra("picUrl", (Serializable) imgs);
        intent.putExtra("position",position);
        getActivity().startActivity(intent);

    }

    @Override
    public void deleteAlbum(StatusBean bean) {

    }
}
