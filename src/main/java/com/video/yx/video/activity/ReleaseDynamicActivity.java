/*
 * Composes a text-and-picture post, then saves it as a per-user draft or publishes it. Pictures
 * from the system picker are copied into the cache directory and kept in pics, and the grid shows
 * them plus an add cell while fewer than MAX_PIC are held. Publishing first uploads those files
 * and turns the returned keys into URLs. It then posts the text, visibility and any location as
 * JSON. Drafts are one list in preferences keyed by the user id, and draftPosition ties this
 * screen to one entry: saving replaces it and a successful publish removes it.
 */
package com.video.yx.video.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.LocationMessage;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.CaoGaoDataObj;
import com.video.yx.video.bean.DraftDataBean;
import com.video.yx.video.bean.FileUrlBean;
import com.video.yx.video.inner.SelectOrDeleteFileInterface;
import com.video.yx.video.view.SelectFileShowView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发图文动态：文字（最多 MAX_TEXT 字）、最多 MAX_PIC 张图、可见范围（VisualRangeActivity）、位置
 * （ChooseAddressActivity）。可存为草稿（intent 的 draftPosition 打开一条草稿继续编辑）。
 * 返回 isReFresh：1 草稿有变化，2 已发布。
 */
public class ReleaseDynamicActivity extends BaseActivity {

    private static final int MAX_TEXT = 500;
    private static final int MAX_PIC = 9;
    /**
     * Request codes for the three sub-screens; onActivityResult tells their results apart by these
     * values.
     */
    private static final int REQUEST_RANGE = 1;
    private static final int REQUEST_LOCATION = 2;
    private static final int REQUEST_PIC = 3;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.et_ard_inputStr)
    EditText etArdInputStr;
    @BindView(R.id.tv_ard_totalTextNum)
    TextView tvArdTotalTextNum;
    @BindView(R.id.tv_ard_wzInfo)
    TextView tvArdWzInfo;
    @BindView(R.id.tv_ard_showFanWei)
    TextView tvArdShowFanWei;
    @BindView(R.id.rl_ard_caoGao)
    RelativeLayout rlArdCaoGao;
    @BindView(R.id.ll_ard_selectFile)
    SelectFileShowView llArdSelectFile;

    /** 选图的占位格（总在最后） */
    private final FileUrlBean addPic = new FileUrlBean("");
    /**
     * Picked pictures in order, capped at MAX_PIC; addPic never enters this list, since showPics
     * adds it only to a display copy.
     */
    private final ArrayList<FileUrlBean> pics = new ArrayList<>();
    /**
     * Visibility choice, mapped to a label by showRange; starts at 1.
     */
    private int visualRange = 1;
    /**
     * Stays null until a location is picked; publish adds address and coordinates only when it is
     * set.
     */
    private LocationMessage location;
    /**
     * Index of the edited draft in the stored list, or -1 for a new post.
     */
    private int draftPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(getString(R.string.str_rda_title));
        draftPosition = getIntent().getIntExtra("draftPosition", -1);
        // A draft keeps its pictures as one comma-joined string; splitting restores one entry per
        // path.
        if (draftPosition >= 0) {
            List<CaoGaoDataObj> drafts = drafts();
            if (draftPosition < drafts.size()) {
                CaoGaoDataObj draft = drafts.get(draftPosition);
                etArdInputStr.setText(draft.getTitle());
                if (!TextUtils.isEmpty(draft.getPath())) {
                    for (String p : draft.getPath().split(",")) {
                        pics.add(new FileUrlBean(p));
                    }
                }
            } else {
                // An index past the stored list is treated as a new post, so saving prepends and
                // publishing removes no draft.
                draftPosition = -1;
            }
        }
        showPics();
        showRange();
        tvArdTotalTextNum.setText(etArdInputStr.length() + "/" + MAX_TEXT);
    }

    @Override
    protected void initListener() {
        etArdInputStr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged re-enters this callback once; by then the
                // length equals MAX_TEXT, so the counter reads 500/500.
                if (s.length() > MAX_TEXT) {
                    s.delete(MAX_TEXT, s.length());
                }
                tvArdTotalTextNum.setText(s.length() + "/" + MAX_TEXT);
            }
        });
        llArdSelectFile.setDeletedSelectedImageInter(new SelectOrDeleteFileInterface() {
            @Override
            public void lookLargerImage(int position, int which) {
                // The add cell sits right after the last picture, so a tap at index pics.size()
                // opens the picker; taps on real pictures do nothing here.
                if (position == pics.size()) {
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("image/*");
                    startActivityForResult(pick, REQUEST_PIC);
                }
            }

            @Override
            public void deleteFile(int position, int which) {
                // Skips the add cell, whose index is pics.size().
                if (position < pics.size()) {
                    pics.remove(position);
                    showPics();
                }
            }
        });
    }

    private void showPics() {
        // Works on a copy so the add cell stays out of pics; 4 pictures give 5 cells, 9 give 9
        // with no add cell.
        ArrayList<FileUrlBean> shown = new ArrayList<>(pics);
        if (pics.size() < MAX_PIC) {
            shown.add(addPic);
        }
        llArdSelectFile.addAllSelectedFileView(shown, 3);
    }

    private void showRange() {
        int[] names = {R.string.l_allcan, R.string.l_jinhaoyou, R.string.l_jinzii};
        // Clamps visualRange - 1 into 0..2: 1 picks the first label, 3 the third, and values
        // outside 1..3 are pinned to the nearer end.
        tvArdShowFanWei.setText(getString(names[Math.max(0, Math.min(2, visualRange - 1))]));
    }

    @OnClick({R.id.ivBack, R.id.ll_ard_setKj, R.id.ll_ard_myLocation, R.id.tv_ard_caoGao, R.id.tv_ard_sendDynamic})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_ard_setKj:
                Intent range = new Intent(this, VisualRangeActivity.class);
                range.putExtra("chooseType", visualRange);
                startActivityForResult(range, REQUEST_RANGE);
                break;
            case R.id.ll_ard_myLocation:
                startActivityForResult(new Intent(this, ChooseAddressActivity.class), REQUEST_LOCATION);
                break;
            case R.id.tv_ard_caoGao:
                saveDraft();
                break;
            case R.id.tv_ard_sendDynamic:
                send();
                break;
        }
    }

    /**
     * Returns a new list, empty when nothing is stored, so callers may change it freely and must
     * call putDrafts to keep the change.
     */
    private List<CaoGaoDataObj> drafts() {
        DraftDataBean bean = LKPrefUtil.getObject("DRAFT" + AccountUtils.getUerId(), new DraftDataBean());
        return bean == null || bean.getDraftList() == null ? new ArrayList<CaoGaoDataObj>() : new ArrayList<>(bean.getDraftList());
    }

    /**
     * Overwrites the current user's whole stored list.
     */
    private void putDrafts(List<CaoGaoDataObj> list) {
        DraftDataBean bean = new DraftDataBean();
        bean.setDraftList(list);
        LKPrefUtil.putObject("DRAFT" + AccountUtils.getUerId(), bean);
    }

    private String joinPics(List<String> paths) {
        return TextUtils.join(",", paths);
    }

    private void saveDraft() {
        String text = etArdInputStr.getText().toString();
        // A draft needs text or at least one picture; the text is stored untrimmed here, unlike in
        // send.
        if (TextUtils.isEmpty(text) && pics.isEmpty()) {
            ToastUtils.showShort(getString(R.string.str_rda_empty));
            return;
        }
        List<String> paths = new ArrayList<>();
        for (FileUrlBean p : pics) {
            paths.add(p.serverUrl);
        }
        CaoGaoDataObj draft = new CaoGaoDataObj();
        draft.setTitle(text);
        draft.setPath(joinPics(paths));
        List<CaoGaoDataObj> list = drafts();
        // An existing draft is replaced in place; a new one goes to the front, so the list runs
        // newest first.
        if (draftPosition >= 0 && draftPosition < list.size()) {
            list.set(draftPosition, draft);
        } else {
            list.add(0, draft);
        }
        putDrafts(list);
        // Result 1 tells the caller that the draft list changed.
        finishWith(1);
    }

    private void send() {
        final String text = etArdInputStr.getText().toString().trim();
        if (TextUtils.isEmpty(text) && pics.isEmpty()) {
            ToastUtils.showShort(getString(R.string.str_rda_empty));
            return;
        }
        // With no pictures the upload is skipped and pics is sent as an empty string.
        if (pics.isEmpty()) {
            publish(text, "");
            return;
        }
        List<String> local = new ArrayList<>();
        for (FileUrlBean p : pics) {
            local.add(p.serverUrl);
        }
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        // Runs after a successful upload; each returned key gets Constant.IMGURL in front, so keys
        // k1 and k2 become IMGURL+k1,IMGURL+k2.
        utils.setSuccessCallBack(() -> {
            List<String> urls = new ArrayList<>();
            for (String key : utils.getSuccessPath()) {
                urls.add(Constant.IMGURL + key);
            }
            publish(text, joinPics(urls));
        });
        // An upload failure only shows a toast; nothing is published.
        utils.setFailCallBack(() -> ToastUtils.showShort(APP.getContext().getString(R.string.str_raa_issue_fail)));
        // Files are uploaded under a folder named after the user id.
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), local);
    }

    private void publish(String text, String picUrls) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("content", text);
        map.put("pics", picUrls);
        map.put("visualRange", visualRange);
        if (location != null) {
            map.put("address", location.getAddress());
            map.put("latitude", location.getLatitude());
            map.put("longitude", location.getLongitude());
        }
        // The map is wrapped by RequestUtil.getRequestData and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).releaseFriendCircle(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean result) {
                // Status is compared as text, so a numeric 200 and the string "200" both count as
                // success.
                if ("200".equals(String.valueOf(result.getStatus()))) {
                    // The draft is removed only after the server accepts the post, so a failed
                    // publish keeps it.
                    if (draftPosition >= 0) {
                        List<CaoGaoDataObj> list = drafts();
                        if (draftPosition < list.size()) {
                            list.remove(draftPosition);
                            putDrafts(list);
                        }
                    }
                    ToastUtils.showShort(getString(R.string.str_rda_success));
                    // Result 2 tells the caller that a post was published.
                    finishWith(2);
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void finishWith(int isReFresh) {
        Intent data = new Intent();
        data.putExtra("isReFresh", isReFresh);
        setResult(RESULT_OK, data);
        finish();
    }

    /** 选中的图复制到本地缓存，上传时读取 */
    private String copyToCache(Uri uri) {
        // Time-based fallback name, kept when the provider gives no usable display name.
        String name = "pic_" + System.currentTimeMillis();
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                // Only the last path segment is used and "." or ".." is refused, so the copy lands
                // directly inside the cache directory.
                String display = new File(c.getString(0)).getName();
                if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) {
                    name = display;
                }
            }
        } catch (Exception ignored) {
        }
        File out = new File(getCacheDir(), name);
        // Copies in 8 KB chunks; any exception returns null, and the caller then adds no picture.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The visibility screen answers with result code 100 rather than RESULT_OK; a missing
        // extra falls back to 1.
        if (requestCode == REQUEST_RANGE && resultCode == 100 && data != null) {
            visualRange = data.getIntExtra("chooseType", 1);
            showRange();
        } else if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK && data != null) {
            // A null location clears the shown address.
            location = (LocationMessage) data.getSerializableExtra("LCOATION_MESSAGE");
            tvArdWzInfo.setText(location == null ? "" : location.getAddress());
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = copyToCache(data.getData());
            // The cap is checked again because each picker round adds one picture.
            if (path != null && pics.size() < MAX_PIC) {
                pics.add(new FileUrlBean(path));
                showPics();
            }
        }
    }
}
