/*
 * Shows and pages the handout list of one live session and lets the user pick a file to upload.
 * initView attaches HandouAreaAdapter to mHandouList and loads page 1. Showing the fragment again
 * and pull-to-refresh both reload page 1, and load-more fetches the next page. getHandoutsList
 * then replaces or extends the shared list before notifying the adapter. A file chosen in another
 * screen comes back through onActivityResult, which checks its extension and, for images, its
 * pixel size, then hands it to upLoadPic for upload with PhotoUploadUtils.
 */
package com.video.yx.newlive.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.common.utils.FileUtil;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MultiImageSelector;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.newlive.adapter.HandouAreaAdapter;
import com.video.yx.newlive.module.AddHandouBean;
import com.video.yx.newlive.module.HandouMsgBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HandoutAreaFragment extends BaseFragment implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyHandou;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String mLiveId;
    public String mTeachId;
    /**
     * Request code of the multi-image picker; onActivityResult matches it as the literal 107.
     */
    private final int REQUEST_DPDBLBT = 107;
    /**
     * Request code of the file picker; onActivityResult matches it as the literal 1011, so the two
     * must change together.
     */
    public static final int REQUEST_CODE_FILE = 1011;
    private final int mMaxTopPic = 9;
    private int mCurrentTopPic = 0;//当前已经选择的群图片总数
    private int page = 1;
    /**
     * Handed to the adapter by reference, so it must be cleared and refilled, never replaced, for
     * notifyDataSetChanged to show new rows.
     */
    private ArrayList<HandouMsgBean.ObjBean> mHandouList = new ArrayList<>();
    private HandouAreaAdapter handouAdapter;


    public void setDate(String liveId, String teachId) {
        mLiveId = liveId;
        mTeachId = teachId;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_handou;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHandou.setVisibility(View.VISIBLE);
        recyHandou.setLayoutManager(manager);
        handouAdapter = new HandouAreaAdapter(mContext, mHandouList);
        recyHandou.setAdapter(handouAdapter);
        // Runs when the view is built, so setDate has to be called before then or the request
        // carries a null mLiveId.
        getHandoutsList(page);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onItemClick(View view, int pos) {
    }

    public HandoutAreaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Resetting to 1 makes the response clear the list instead of appending to it, so
            // pages left from an earlier visit are dropped.
            page = 1;
            getHandoutsList(page);
        }
    }

    private void addHandouts() {
        // Posts one handout entry built from the current user's id and number plus fixed fields;
        // its callbacks only end the refresh and load-more animations.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("userId", AccountUtils.getUerId());
        map2.put("userNo", AccountUtils.getUserNo());
        map2.put("teachId", "");
        map2.put("content", "你好");
        map2.put("liveId", "19998015");
        map2.put("type", "0");
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map2, page)));

        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).addHandouts(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<AddHandouBean>() {
            @Override
            public void onFailure(int what, String msg) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onSuccess(AddHandouBean baseBean) {
                try {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取讲义列表
     */
    private void getHandoutsList(int page) {
        Map<String, Object> map2 = new HashMap<>();
        map2.put("liveId", mLiveId);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map2, page)));

        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).getHandoutsList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<HandouMsgBean>() {
            @Override
            public void onFailure(int what, String msg) {
                // Rolls back a failed load-more. With page at 3 after a load-more, a failed
                // request for 3 sets it to 2, so the next load-more asks for 3 again. The equality
                // check leaves the field alone if a refresh has already reset it in the meantime.
                if (page > 1 && HandoutAreaFragment.this.page == page) {
                    HandoutAreaFragment.this.page = page - 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onSuccess(HandouMsgBean baseBean) {
                try {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    if (baseBean.getStatus().equals("200")) {
                        // Here page is the requested page captured by the callback, not the field,
                        // so only a page-1 response clears the list before adding rows.
                        if (page == 1) {
                            mHandouList.clear();
                        }
                        // A null obj list throws here and is caught; on page 1 the list is then
                        // left cleared and the adapter is not notified.
                        mHandouList.addAll(baseBean.getObj());
                        handouAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 相册多选
     *
     * @param maxSize    最大允许选择的图片数
     * @param selected   已选中的图片数
     * @param requestCod 选择后请求码
     */
    private void selectMorePic(int maxSize, int selected, int requestCod) {
        // The picker allows maxSize minus selected more images (for example, 9 and 3 allow 6), and
        // its result returns to onActivityResult under requestCod.
        MultiImageSelector.create(mActivity)
                .showCamera(true)
                .count(maxSize - selected)
                .multi()
                .start(mActivity, requestCod);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1011:
                    // Converts the returned content URI to a file path; an empty result means
                    // there is no readable path, and nothing happens.
                    String uriPath = FileUtil.getPathFromUri(data.getData());
                    if (TextUtils.isEmpty(uriPath)) {
                        return;
                    }
                    String lowerCase = uriPath.toLowerCase();
                    // Accepts files by lowercased suffix, so "Slides.PPTX" passes; the check
                    // includes no dot, so any name ending in these letters passes too. Other types
                    // only get a toast.
                    if (lowerCase.endsWith("ppt") || lowerCase.endsWith("pptx") ||
                            lowerCase.endsWith("doc") || lowerCase.endsWith("docx") ||
                            lowerCase.endsWith("xls") || lowerCase.endsWith("xlsx") ||
                            lowerCase.endsWith("pdf") || lowerCase.endsWith("jpg") ||
                            lowerCase.endsWith("png") || lowerCase.endsWith("mp3") || lowerCase.endsWith("war")) {
                        File file = new File(uriPath);
                        // Folders and paths that no longer exist are skipped without notice.
                        if (file.exists() && file.isFile()) {
                            String imgSize = null;
                            // Only images get a size string, width*height such as 1080*1920; it
                            // stays null for other types or when the image can't be decoded.
                            if (lowerCase.endsWith("jpg") || lowerCase.endsWith("png")) {
                                Bitmap bitmap = BitmapFactory.decodeFile(uriPath);
                                if (bitmap != null) {
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    imgSize = width + "*" + height;
                                }
                            }
                            upLoadPic(uriPath, file.length(), file.getName(), imgSize);
                        }
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.bzcsc_im));
                    }
                    break;
                case 107:
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    for (String path : pathList) {
                    }

                default:
                    break;
            }
        }
    }

    /**
     * 图片上传
     *
     * @param imgSize 图片尺寸
     */
    private void upLoadPic(String path, long size, final String fileName, final String imgSize) {
        // An empty path does nothing; otherwise a one-element list is uploaded, and the success
        // callback reads the first uploaded path.
        if (!TextUtils.isEmpty(path)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            final PhotoUploadUtils utils = new PhotoUploadUtils();
            utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
                @Override
                public void onSuccessCallBack() {
                    String urlPath = utils.getSuccessPath().get(0);
                    if (urlPath.endsWith("jpg") || urlPath.endsWith("png")) {
                        String name = FileUtil.getFileNameNoEx(fileName);
                        String nameSuffix = FileUtil.getExtensionName(fileName);
                        String completeUrl = urlPath + "/" + name + "_" + imgSize + "." + nameSuffix;

                    } else {
                        String bccompleteUrl = urlPath + "/" + fileName;
                    }
                }
            });
            utils.setFailCallBack(new UpLoadFailCallBack() {
                @Override
                public void onFailCallBack() {
                }
            });
            utils.uploadFilesIm("im/groupFile/HQGF", list, false);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises the page before requesting it; getHandoutsList's failure callback lowers it back.
        page++;
        getHandoutsList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so the response replaces the list.
        page = 1;
        getHandoutsList(page);
    }
}
