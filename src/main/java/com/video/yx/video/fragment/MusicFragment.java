/*
 * Lists one category of background music, fetched page by page from a server, and previews the
 * chosen track in a looping MediaPlayer. getMusicList posts the category and page and appends each
 * reply to musics, and setAdapterData rebuilds the adapter list from all of it, adding paths of
 * earlier downloads. Choosing an online row downloads it through musicLoader, and onMusicSelected
 * prepares the player, after which mMusciRunnable seeks to mStartTime and restarts every mLoopTime
 * ms. setVisibleStatus pauses and resumes that loop, and onFinish passes the selection and its
 * start offset to the static listener and closes the activity. initView creates the player, so it
 * must run before any playback call.
 */
package com.video.yx.video.fragment;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.MusicActivity;
import com.video.yx.video.bean.Classify;
import com.video.yx.video.bean.VideoMusicBgm;
import com.video.yx.video.downloader.DownloaderManager;
import com.video.yx.video.downloader.FileDownloaderCallback;
import com.video.yx.video.downloader.FileDownloaderModel;
import com.video.yx.video.music.OnEffectActionLister;
import com.video.yx.video.music.music.EffectBody;
import com.video.yx.video.music.music.MusicAdapter;
import com.video.yx.video.music.music.MusicFileBean;
import com.video.yx.video.music.music.MusicLoader;
import com.video.yx.video.music.music.MusicSelectListener;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MusicFragment extends BaseFragment implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_music_view)
    RelativeLayout layoutEmpty;
    /**
     * Page number sent with each list request, starting at 1.
     */
    private int page = 1;
    private static final String TAG = "MusicFragment";

    //音乐播放器
    private MediaPlayer mMediaPlayer;
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());
    /**
     * Recording length in ms; initView recomputes it from the upgrade level, and onMusicSelected
     * caps the loop by it.
     */
    private int mRecordTime = 15000;
    /**
     * Interval in ms between restarts of the preview: mRecordTime, or the track length when the
     * track is shorter.
     */
    private int mLoopTime = 15000;
    public int time;
    private String mMusicPath = "";
    /**
     * Only read here: when true, the download callbacks skip the row's start and progress updates.
     */
    private boolean isLocalMusic = false;   //在线音乐的播放
    private MediaMetadataRetriever mmr;
    private MusicAdapter mMusicAdapter;

    /**
     * Gates playback: onMusicSelected and the download finish callback do nothing while it is
     * false.
     */
    private boolean isVisible;
    private boolean isLoaded;
    /**
     * Milliseconds played since mStartTime at the moment the page was hidden; used to time the
     * next restart on resume.
     */
    private int playedTime;
    /**
     * Set when hiding paused a running player, so showing the page again resumes it.
     */
    private boolean isPlaying = false;

    /**
     * Rows handed to the adapter; setAdapterData rebuilds it from scratch each time.
     */
    private ArrayList<EffectBody<MusicFileBean>> mOnlineMusicList = new ArrayList<>();
    private MusicLoader musicLoader;
    // 单例音乐选择回调
    public static MusicSelectListener musicSelectListener;
    /**
     * True after initView or getData and false after resetMusic; setVisibleStatus touches the
     * player only while it is true.
     */
    private boolean isViewAttached;

    /**
     * Resource type used to look up earlier download records in setAdapterData.
     */
    public static final int EFFECT_MUSIC = 5;
    protected OnEffectActionLister mOnEffectActionLister;
    // 点击返回键
    @Override
    public boolean onBackPressed() {
        // Notifies the effect listener of a cancel; returns false in every case.
        if (mOnEffectActionLister != null) {
            mOnEffectActionLister.onCancel();
        }
        return false;
    }


    /**
     * Holds every page received since the last refresh; setAdapterData converts the whole list
     * each time.
     */
    List<VideoMusicBgm.ListBean> musics;
    // 音乐分类
    private String mPosition;

    /**
     * Fragments recreated by the system need a public no-argument constructor; the category then
     * comes back through initArgs.
     */
    public MusicFragment() {
    }

    /**
     * The dictionary value is kept as the "musicType" sent with every list request, and in the
     * arguments, so a fragment the system recreates asks for the same category.
     */
    public MusicFragment(Classify.SysDictBean sysDictBean) {
        mPosition = sysDictBean.getValue();
        Bundle bundle = new Bundle();
        bundle.putString("musicType", mPosition);
        setArguments(bundle);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Null when the arguments carry no category.
        mPosition = bundle.getString("musicType");
    }

    private void initMusic() {
        // The adapter and its listeners are created once; later calls do nothing.
        if (mMusicAdapter == null) {
            mMusicAdapter = new MusicAdapter(getActivity());
            mMusicAdapter.setRecordDuration(MusicActivity.mRecordTime);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(mMusicAdapter);
            mMusicAdapter.setOnMusicSeekListener(new MusicAdapter.OnMusicSeek() {
                @Override
                public void onSeekStop(long seekTo) {
                    // Dropping the pending restart and posting at once restarts playback from the
                    // new offset, and later loops keep using it.
                    mPlayHandler.removeCallbacks(mMusciRunnable);
                    mStartTime = (int) seekTo;
                    mPlayHandler.postDelayed(mMusciRunnable, 0);
                }

                @Override
                public void onSelectMusic(final int position, final EffectBody<MusicFileBean> item) {
                    final MusicFileBean selectMusic = item.getData();
                    // A local row plays at once; an online row is first downloaded.
                    if (item.isLocal()) {
                        onMusicSelected(selectMusic, position);
                    } else {
                        // An empty bean has no path, so onMusicSelected resets the player and
                        // returns, silencing the previous track during the download.
                        onMusicSelected(new MusicFileBean(), position);
                        musicLoader.downloadMusicNew(selectMusic, new FileDownloaderCallback() {
                            @Override
                            public void onStart(int soFarBytes, long sofar, long total, int i) {
                                super.onStart(soFarBytes, sofar, total, i);
                                if (!isLocalMusic) {
                                    mMusicAdapter.notifyDownloadingStart(item);
                                }
                            }

                            @Override
                            public void onProgress(int soFarBytes, long sofar, long total, long speed, int i) {
                                super.onProgress(soFarBytes, sofar, total, speed, i);
                                if (!isLocalMusic) {
                                    // findViewHolderForAdapterPosition returns null when the row
                                    // is not laid out, and that null is passed on.
                                    mMusicAdapter.updateProcess((MusicAdapter.MusicViewHolder) recyclerView.findViewHolderForAdapterPosition(position), i, position);
                                }
                            }

                            @Override
                            public void onFinish(int resourceId, final String path) {
                                super.onFinish(resourceId, path);
                                // The path is stored even while hidden, so a later selection of
                                // this row can play the file.
                                item.getData().setPath(path);
                                if (isVisible) {
                                    // Playback starts only if this row is still the selected one,
                                    // so a download that ends after the user picked another row
                                    // does not take over.
                                    if (position == mMusicAdapter.getSelectIndex() && !isLocalMusic) { // 判断position 和别的音乐状态
                                        onMusicSelected(item.getData(), position);
                                    }
                                    mMusicAdapter.notifyDownloadingComplete(item, position);
                                }

                            }

                            @Override
                            public void onError(BaseDownloadTask task, Throwable e) {
                                super.onError(task, e);
                                ToastUtils.showShort(APP.getContext().getString(R.string.l_xiashibai));
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Example: level 3 gives 30 s, so 30000 ms; level 9 gives 60, not over 60, so 60000; level
        // 10 gives 65, capped at 60000.
        time = Integer.parseInt(AccountUtils.getUpgradeLevel()) * 5 + 15;
        if (time > 60) {
            mRecordTime = 60000;
            mLoopTime = 60000;
        } else {
            mRecordTime = time * 1000;
            mLoopTime = time * 1000;
        }
        musics = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mMediaPlayer = new MediaPlayer();
        mmr = new MediaMetadataRetriever();
        isViewAttached = true;
        // isPlaying is still false here, so this only records visibility and starts nothing.
        setVisibleStatus(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initMusic();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 首次可见时加载音乐列表
        if (isVisibleToUser) {
            // isLoaded is set only by a reply with items, so until then every time the page
            // becomes visible it requests again.
            if(!isLoaded) {
                getMusicList();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the rows from musics already fetched, without a new request.
     */
    public void getData() {
        isViewAttached = true;
        setVisibleStatus(true);
        mOnlineMusicList.clear();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        setAdapterData();
    }

    /**
     * The selection and a zero start are stored before the visibility check, so onFinish reports
     * this track even when nothing plays.
     */
    private void onMusicSelected(MusicFileBean musicBean, int index) {
        mSelectMusic = musicBean;   // 选中的音乐
        String selectedPath = mSelectMusic.getPath();
        mStartTime = 0;
        try {
            if (!isVisible) return;
            mPlayHandler.removeCallbacks(mMusciRunnable);
            mMediaPlayer.reset();
            if (null == selectedPath || selectedPath.isEmpty()) {
                // 无音乐
                mMusicPath = null;
                return;
            }
            mMediaPlayer.setDataSource(selectedPath);
            // prepare() loads synchronously; an IOException or IllegalStateException is only
            // printed, and mMusicPath keeps its earlier value.
            mMediaPlayer.prepare();
            int duration = mMediaPlayer.getDuration();
            mSelectMusic.duration = duration;
            // 音乐长度不到录制时长时，按音乐长度循环
            if (duration < mRecordTime) {
                // Example: with mRecordTime 30000, an 8000 ms track loops every 8000 ms and a
                // 90000 ms track every 30000 ms.
                mLoopTime = duration;
            } else {
                mLoopTime = mRecordTime;
            }

            mMusicPath = selectedPath;
            mSelectMusic.setDuration(duration);
            // select item
            mMusicAdapter.notifyItemChanged(index);

            mMediaPlayer.setLooping(true);
            mPlayHandler.postDelayed(mMusciRunnable, 0);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: mLoopTime 30000, mStartTime 5000 and a position of 17000 when hidden give
     * playedTime 12000, so after showing again the next restart comes 18000 ms later.
     */
    public void setVisibleStatus(boolean isVisible) {
        this.isVisible = isVisible;
        if (!isViewAttached) {
            //没有视图，一般都是未初始化
        } else {
            if (isVisible) {
                //显示音乐界面
                if (isPlaying) {
                    // Resumes from the paused position; the runnable then seeks back to mStartTime
                    // once the rest of the loop has passed.
                    mMediaPlayer.start();
                    mPlayHandler.postDelayed(mMusciRunnable, mLoopTime - playedTime);
                }

            } else {
                //未显示音乐界面
                this.isVisible = false;
                if (mMediaPlayer.isPlaying()) {
                    isPlaying = true;
                    mPlayHandler.removeCallbacks(mMusciRunnable);
                    playedTime = mMediaPlayer.getCurrentPosition() - mStartTime;
                    mMediaPlayer.pause();
                }

            }
        }

    }


    /**
     * Offset in ms at which each loop starts; set by a seek, reset to 0 on each selection and
     * passed to the listener by onFinish.
     */
    private int mStartTime;
    /**
     * Each run reposts itself, so callers remove pending runs before posting to keep a single loop
     * chain.
     */
    private Runnable mMusciRunnable = new Runnable() {
        @Override
        public void run() {
            mMediaPlayer.seekTo(mStartTime);
            mMediaPlayer.start();
            mPlayHandler.postDelayed(this, mLoopTime);
        }
    };

    public void getMusicList() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("musicType", mPosition);
        // page is advanced by onLoadMore, reset to 1 by onRefresh and stepped back by a failure.
        Map<String, Object> requestResult = RequestUtil.getRequestData(data, page);
        // The map from RequestUtil is sent as a JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestResult));
        Observable videoMusic = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getMusic(body);
        HttpManager.get().subscriber(videoMusic, new ProgressObserver<VideoMusicBgm>(getActivity()) {
            @Override
            public void onSuccess(VideoMusicBgm data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // "204" appends any items and stops further load-more; "200" appends items and
                // leaves load-more on; any other status only ends the refresh indicators.
                switch (data.getStatus()) {
                    case "204":
                        if (data.getList().size() > 0) {
                            isLoaded = true;
                            musics.addAll(data.getList());
                            setAdapterData();

                        } else {
                            // A "204" reply with no items shows the server message.
                            ToastUtils.showErrorCode(data.getMsg());
                        }
                        if (musics.size() == 0) {
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case "200":
                        if (data.getList().size() > 0) {
                            isLoaded = true;
                            RecyclerView.LayoutManager mLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            // A fresh layout manager is set on each non-empty "200" page.
                            recyclerView.setLayoutManager(mLayoutManager);
                            layoutEmpty.setVisibility(View.GONE);
                            musics.addAll(data.getList());

                            setAdapterData();
                        }
                        if (musics.size() == 0) {
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                        break;

                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                Log.i("fail", message);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // The page that failed is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Converts the whole musics list into beans and puts them in mOnlineMusicList in place of the
     * earlier ones. A bean gets a local path only from a download record of type 5 whose file
     * still exists.
     */
    private void setAdapterData() {
        // The local musics below is the list of download records and hides the field of the same
        // name.
        mOnlineMusicList.clear();
        ArrayList<MusicFileBean> mVideoList = new ArrayList<>();
        for (int i = 0; i < musics.size(); i++) {
            MusicFileBean music = new MusicFileBean(musics.get(i).getMusicname(), musics.get(i).getAuthor(), musics.get(i).getId() + "");
            music.setIconUrl(musics.get(i).getIcon());
            music.setPlayurl(musics.get(i).getPlayurl());
            mVideoList.add(music);
        }
        // Only the first call creates the loader and gives it this list.
        loadMusicData(mVideoList);
        List<FileDownloaderModel> musics = DownloaderManager.getInstance().getDbController().getResourceByType(EFFECT_MUSIC);
        for (MusicFileBean music : mVideoList) {
            EffectBody<MusicFileBean> item = new EffectBody<>(music, false);
            for (FileDownloaderModel fileModel : musics) {
                // A row matches a record whose download value equals its id as a string.
                if (music.getMusicId().equals(fileModel.getDownload())) {
                    if (new File(fileModel.getPath()).exists()) {
                        music.setPath(fileModel.getPath());
                        item.setLocal(false);
                    }
                }
            }

            mOnlineMusicList.add(item);
        }
        mMusicAdapter.setData(mOnlineMusicList, 0);

    }

    @Override
    public void onPause() {
        super.onPause();
        // resetMusic also marks the view detached, so later visibility changes leave the player
        // alone.
        resetMusic();
    }

    /**
     * Hides the page first, which records playedTime and pauses a running player, then drops
     * pending restarts.
     */
    public void resetMusic() {
        setVisibleStatus(false);
        isViewAttached = false;
        mPlayHandler.removeCallbacks(mMusciRunnable);
        if (mMediaPlayer != null) {
            try {
                // Ensure a stop call never throws exception.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        try {
            mmr.release();
        } catch (java.io.IOException ignored) {
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载更多
        page = page + 1;
        getMusicList();//在这里执行上拉加载时的具体逻辑,请求下一页网络数据
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        musics.clear();
        mOnlineMusicList.clear();
        page = 1;
        getMusicList();//重新请求网络,初始第一页数据
    }

    private void loadMusicData(final ArrayList<MusicFileBean> musics) {
        // Its load callbacks do nothing here; the loader is kept for downloadMusicNew.
        if (musicLoader == null) {
            musicLoader = new MusicLoader(getContext());
            musicLoader.setCallback(new MusicLoader.LoadCallback() {
                @Override
                public void onLoadLocalMusicCompleted(List<EffectBody<MusicFileBean>> localMusicList) {

                }

                @Override
                public void onLoadNetMusicCompleted(List<EffectBody<MusicFileBean>> netMusicList) {

                }
            });
            musicLoader.loadAllMusic(musics);
        }
    }

    // 回传选中的音乐并关闭页面
    public void onFinish() {
        // Without a listener nothing is reported and the activity stays open.
        if (musicSelectListener != null) {
            if (mSelectMusic != null) {
                musicSelectListener.onMusicSelect(mSelectMusic, mStartTime);
            }
            getActivity().finish();
        }
    }

    public void setMusicSelectListener(MusicSelectListener musicSelectListener) {
        // Writes the static field, replacing the listener for every instance.
        MusicFragment.musicSelectListener = musicSelectListener;
    }

    // 选中的音乐
    private MusicFileBean mSelectMusic;
}
