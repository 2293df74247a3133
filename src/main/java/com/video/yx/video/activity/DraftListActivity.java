/*
 * Shows two kinds of drafts in one list. Video drafts come from TCVideoEditerMgr. Dynamic drafts
 * are a DraftDataBean stored via LKPrefUtil under "DRAFT" plus the user id. Tapping a video draft
 * writes a first-frame cover and hands the path, saved title and cover to
 * ReleaseVideomainActivity. Tapping a dynamic draft opens ReleaseDynamicActivity by index and
 * reloads on return. Long press deletes after confirmation, then loadDrafts replaces both list
 * fields and refresh passes the new lists to the adapter through its setters.
 */
package com.video.yx.video.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.liteav.demo.videoediter.TCVideoEditerMgr;
import com.tencent.liteav.demo.videoediter.TCVideoFileInfo;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.video.adapter.DraftListAdapter;
import com.video.yx.video.bean.CaoGaoDataObj;
import com.video.yx.video.bean.DraftDataBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 草稿箱：未发布的视频（发布页存的草稿）与保存的动态草稿。点视频草稿继续发布，点动态草稿继续编辑，
 * 长按删除。关闭时以 isReFresh=true 通知上一页刷新草稿。
 */
public class DraftListActivity extends BaseActivity {

    /**
     * Request code for editing a dynamic draft; onActivityResult reloads only for this code.
     */
    private static final int EDIT_DYNAMIC = 1;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.rv_draft_list)
    RecyclerView rvDraftList;

    /**
     * Replaced, not refilled, on each load; adapter positions index into whichever list is
     * current.
     */
    private ArrayList<TCVideoFileInfo> videoDrafts = new ArrayList<>();
    private ArrayList<CaoGaoDataObj> saveDraftList = new ArrayList<>();
    private DraftListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft_list;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(getString(R.string.str_dla_title));
        // Lists are loaded before the adapter is built, because the constructor receives these
        // instances.
        loadDrafts();
        adapter = new DraftListAdapter(this, videoDrafts, saveDraftList);
        rvDraftList.setLayoutManager(new LinearLayoutManager(this));
        rvDraftList.setAdapter(adapter);
        Intent result = new Intent();
        result.putExtra("isReFresh", true);
        // The result is set up front, so leaving this page by any route, including back, reports
        // isReFresh=true.
        setResult(RESULT_OK, result);
    }

    private void loadDrafts() {
        videoDrafts = TCVideoEditerMgr.getInstance(this).getDraftVideo();
        DraftDataBean draftDataBean = LKPrefUtil.getObject("DRAFT" + AccountUtils.getUerId(), new DraftDataBean());
        // new ArrayList copies the stored list, so a removal only changes this copy until it is
        // written back. A null bean or a null list yields an empty list.
        saveDraftList = draftDataBean == null || draftDataBean.getDraftList() == null
                ? new ArrayList<CaoGaoDataObj>() : new ArrayList<>(draftDataBean.getDraftList());
    }

    private void refresh() {
        loadDrafts();
        adapter.setVideoDraftData(videoDrafts);
        adapter.setDraftData(saveDraftList);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new DraftListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // Type 2 is handled as a video draft; any other type is handled as a dynamic
                // draft. position is used as the index within that type's own list.
                if (type == 2) {
                    openVideoDraft(videoDrafts.get(position));
                } else {
                    Intent intent = new Intent(DraftListActivity.this, ReleaseDynamicActivity.class);
                    // Only the index into saveDraftList is passed, not the draft contents.
                    intent.putExtra("draftPosition", position);
                    startActivityForResult(intent, EDIT_DYNAMIC);
                }
            }

            @Override
            public void onLongItemClick(View view, int position, int type) {
                new AlertDialog.Builder(DraftListActivity.this)
                        .setMessage(getString(R.string.str_dla_delete))
                        .setPositiveButton(android.R.string.ok, (d, w) -> {
                            if (type == 2) {
                                // Deletes the title stored under the video's file path in the
                                // "draftvideo" preferences; the video file itself is not touched
                                // here.
                                getSharedPreferences("draftvideo", MODE_PRIVATE).edit()
                                        .remove(videoDrafts.get(position).getFilePath()).commit();
                            } else {
                                // remove(int) shifts later drafts down by one, then the whole list
                                // is written back under the same per-user key.
                                saveDraftList.remove(position);
                                DraftDataBean bean = new DraftDataBean();
                                bean.setDraftList(saveDraftList);
                                LKPrefUtil.putObject("DRAFT" + AccountUtils.getUerId(), bean);
                            }
                            // Reloads from storage, so the list shows what was actually saved.
                            refresh();
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }

    /** 继续发布视频草稿：带上存草稿时的描述和一帧封面 */
    private void openVideoDraft(TCVideoFileInfo info) {
        SharedPreferences sp = getSharedPreferences("draftvideo", MODE_PRIVATE);
        ArrayList<String> frames = new ArrayList<>();
        // The cover list holds exactly one path: the video's first frame written as a PNG.
        frames.add(coverOf(info.getFilePath()));
        Intent intent = new Intent(this, ReleaseVideomainActivity.class);
        intent.putExtra("crop_path", info.getFilePath());
        // The title was saved with the draft keyed by the video path; the empty string is used
        // when none exists.
        intent.putExtra("title", sp.getString(info.getFilePath(), ""));
        intent.putStringArrayListExtra("imagePath", frames);
        startActivity(intent);
        // Finishing here means back from the release page does not return to this list.
        finish();
    }

    private String coverOf(String videoPath) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Time 0 requests the frame at the very start of the video.
            frame = retriever.getFrameAtTime(0);
        } catch (Exception ignored) {
        } finally {
            try {
                // Released in finally, so the retriever is freed even when the path cannot be
                // opened.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // A dark gray 90×160 placeholder ensures the release page still receives an image when no
        // frame decodes.
        if (frame == null) {
            frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
        }
        // The file is named after the video file, so reopening the same draft overwrites the same
        // PNG. Videos with the same file name in different folders share one cover file.
        File out = new File(getCacheDir(), new File(videoPath).getName() + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is returned whether or not the write succeeded.
        return out.getAbsolutePath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including cancel.
        if (requestCode == EDIT_DYNAMIC) {
            refresh();
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        finish();
    }
}
