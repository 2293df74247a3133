/*
 * Bottom sheet showing love-group rankings in one RecyclerView that three tabs share. showDialog
 * builds the window at full width and 60% of the screen height, then loads the total board. Each
 * tab tap highlights that tab and sends a request. Its success handler parses the JSON with Gson,
 * refills the matching list and attaches a fresh adapter. The two ranking tabs call getBoard with
 * type "0" or "1", and the join tab calls getJoinList with the stored group id. Failures and
 * completion callbacks do nothing.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.video.yx.R;
import com.video.yx.trtc.adapter.LoveGroupByJoinAdapter;
import com.video.yx.trtc.adapter.LoveGroupByLeaderBoardAdapter;
import com.video.yx.trtc.bean.JoinLgListInfo;
import com.video.yx.trtc.bean.LoveGroupByLeaderBoardInfo;
import com.video.yx.trtc.callback.GetLoveGroupListCallback;
import com.video.yx.trtc.callback.JoinLgListCallback;
import com.video.yx.trtc.impl.GetLoveGroupListImpl;
import com.video.yx.trtc.impl.JoinLgListImpl;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 真爱团排行：总陪伴值榜（type "0"）、平均陪伴值榜（type "1"），以及“我加入的”真爱团。
 */
public class LoveGroupLeaderBoardDialog implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private String lgGroupId;
    private TextView tvSum;
    private TextView tvAvg;
    private TextView tvJoin;
    private RecyclerView recyclerView;
    /**
     * These backing lists are reused across requests: each successful reply clears and refills one
     * before a new adapter is attached.
     */
    private final List<LoveGroupByLeaderBoardInfo.ObjBean> boardList = new ArrayList<>();
    private final List<JoinLgListInfo.ObjBean> joinList = new ArrayList<>();

    public LoveGroupLeaderBoardDialog(Activity activity, String lgGroupId) {
        this.activity = activity;
        this.lgGroupId = lgGroupId;
    }

    public void showDialog() {
        dialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_lovegroup_leaderboard, null);
        dialog.setContentView(view);
        tvSum = view.findViewById(R.id.tv_dll_sum);
        tvAvg = view.findViewById(R.id.tv_dll_avg);
        tvJoin = view.findViewById(R.id.tv_dll_join);
        recyclerView = view.findViewById(R.id.rv_dll_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        tvSum.setOnClickListener(this);
        tvAvg.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // On a 2000-pixel-tall screen the sheet is 1200 pixels high; the cast drops any fraction.
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The total board loads first, so its tab is highlighted without a tap.
        getBoard("0");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dll_sum) {
            getBoard("0");
        } else if (v.getId() == R.id.tv_dll_avg) {
            getBoard("1");
        } else if (v.getId() == R.id.tv_dll_join) {
            getJoinList();
        }
    }

    private void select(TextView tab) {
        // Exactly one tab gets the accent colour; the other two are set to grey.
        for (TextView tv : new TextView[]{tvSum, tvAvg, tvJoin}) {
            tv.setTextColor(Color.parseColor(tv == tab ? "#FF6D91" : "#666666"));
        }
    }

    private void getBoard(final String type) {
        // Any type other than "0" highlights the average tab.
        select("0".equals(type) ? tvSum : tvAvg);
        new GetLoveGroupListImpl(new GetLoveGroupListCallback() {
            @Override
            public void getLoveGroupListSuccess(String success) {
                try {
                    LoveGroupByLeaderBoardInfo info = new Gson().fromJson(success, LoveGroupByLeaderBoardInfo.class);
                    if (info.getStatus() == 200) {
                        boardList.clear();
                        // A null obj leaves the board empty, but an adapter is still set, so the
                        // old rows disappear.
                        if (info.getObj() != null) boardList.addAll(info.getObj());
                        if ("1".equals(type)) {
                            // 平均陪伴值榜按平均值从高到低
                            Collections.sort(boardList, new Comparator<LoveGroupByLeaderBoardInfo.ObjBean>() {
                                @Override
                                public int compare(LoveGroupByLeaderBoardInfo.ObjBean a, LoveGroupByLeaderBoardInfo.ObjBean b) {
                                    // The arguments are swapped (b before a) so the highest
                                    // average comes first: averages "3.5" and "12" sort as 12,
                                    // then 3.5. A value that is not a number throws here; the
                                    // catch below logs it and the adapter is not replaced.
                                    return Double.compare(Double.parseDouble(b.getAvgAccompany()), Double.parseDouble(a.getAvgAccompany()));
                                }
                            });
                        }
                        recyclerView.setAdapter(new LoveGroupByLeaderBoardAdapter(activity, boardList, type));
                    } else {
                        // Any status other than 200 shows the server's message and leaves the
                        // current list and adapter as they were.
                        ToastUtils.showShort(info.getMsg());
                    }
                } catch (Exception e) {
                    // Malformed JSON, or empty input that Gson turns into a null info, ends up
                    // here and is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void getLoveGroupListFail(String error) {
            }

            @Override
            public void complete() {
            }
        }).getLiveGroupList();
    }

    private void getJoinList() {
        select(tvJoin);
        new JoinLgListImpl(new JoinLgListCallback() {
            @Override
            public void getJoinLgListSuccess(String success) {
                try {
                    JoinLgListInfo info = new Gson().fromJson(success, JoinLgListInfo.class);
                    if (info.getStatus() == 200) {
                        joinList.clear();
                        if (info.getObj() != null) joinList.addAll(info.getObj());
                        // Same refill pattern as the boards, without sorting.
                        recyclerView.setAdapter(new LoveGroupByJoinAdapter(activity, joinList));
                    } else {
                        ToastUtils.showShort(info.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getJoinLgListFail(String error) {
            }

            @Override
            public void complete() {
            }
        }).getLgList(lgGroupId);
    }
}
