/*
 * Builds a bottom-anchored dialog in code on the first showDialog and reuses it after that. After
 * each show, and again after setSendSuccessData, the onShow hook runs so a subclass can set the
 * title and request entries. Results come back through setEntries, which refreshes the list. The
 * send button trims the text and shows a toast if it is empty; otherwise it passes the text to the
 * subclass's send.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.video.yx.util.DateUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom sheet shared by the comment dialogs: a title, a list of entries and a text box with a
 * send button. Subclasses load the entries and send the text.
 */
abstract class BaseCommendDialog {

    /** One row of the list. */
    static class Entry {
        /**
         * Only icon, name, content and date appear in a row; id, likeNum and isLike are carried
         * but not displayed.
         */
        String id;
        String icon;
        String name;
        String content;
        /**
         * Raw date string; the row shows it after passing it through DateUtil.getDifferTime.
         */
        String date;
        int likeNum;
        int isLike;
    }

    protected final Activity activity;
    /**
     * Null until the first showDialog. titleView and input are created in the same step, so
     * subclasses can use them in onShow but not before it.
     */
    protected Dialog dialog;
    protected TextView titleView;
    protected EditText input;
    /**
     * Backing list the adapter reads; setEntries replaces its contents, never the list object
     * itself.
     */
    protected final List<Entry> entries = new ArrayList<>();
    /**
     * Null until build, which is why setEntries checks it before notifying.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    BaseCommendDialog(Activity activity) {
        this.activity = activity;
    }

    /** Opens the sheet; withKeyboard opens the text box at once. */
    public void showDialog(boolean withKeyboard) {
        // Builds only once; later calls show the same dialog and keep its typed text and entries.
        if (dialog == null) build();
        dialog.show();
        // Runs after every show, so subclasses reload their data each time the sheet opens.
        onShow();
        if (withKeyboard) {
            input.requestFocus();
            // Delays the keyboard request by 200 ms so it runs after the newly shown dialog has
            // its window and focus; an immediate request may fail to open the keyboard.
            input.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        }
    }

    /** true while the sheet is shown. */
    public boolean isPlaying() {
        return dialog != null && dialog.isShowing();
    }

    /** The text was sent: empties the box and reloads the list. */
    public void setSendSuccessData() {
        // The null check is needed because this may be called before the sheet was ever built.
        if (input != null) input.setText("");
        // Re-runs onShow so the list is requested again and includes the new entry.
        onShow();
    }

    /**
     * Hook with no default work; subclasses override it to set the title and load entries.
     */
    protected void onShow() {
    }

    protected abstract void send(String text);

    protected void setEntries(List<Entry> list) {
        entries.clear();
        // A null list leaves the sheet empty.
        if (list != null) entries.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void build() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(12), 0, dp(12));
        root.addView(titleView);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row holds the icon at child 0 and the text at child 1. onBindViewHolder
                // reads them by these positions, so reordering them breaks binding.
                LinearLayout row = new LinearLayout(activity);
                row.setPadding(dp(12), dp(8), dp(12), dp(8));
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView icon = new ImageView(activity);
                row.addView(icon, new LinearLayout.LayoutParams(dp(36), dp(36)));
                TextView text = new TextView(activity);
                text.setPadding(dp(8), 0, 0, 0);
                row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Entry e = entries.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                // Each bind loads the icon again with a circular crop. The text shows the name,
                // the content and the formatted date on three lines.
                Glide.with(activity).load(e.icon).apply(RequestOptions.circleCropTransform()).into((ImageView) row.getChildAt(0));
                ((TextView) row.getChildAt(1)).setText(e.name + "\n" + e.content + "\n" + DateUtil.getDifferTime(e.date));
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        };
        list.setAdapter(adapter);
        // The list has a fixed height of 360 dp, however many entries it holds.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(360)));
        LinearLayout bar = new LinearLayout(activity);
        bar.setPadding(dp(8), dp(6), dp(8), dp(6));
        input = new EditText(activity);
        input.setHint("说点什么...");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendBtn = new Button(activity);
        sendBtn.setText("发送");
        bar.addView(sendBtn);
        root.addView(bar);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a box holding only spaces counts as empty.
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                // The box is not cleared here; setSendSuccessData clears it once sending has
                // succeeded.
                send(text);
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Pins the sheet to the bottom at full width; its height follows the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    protected int dp(int v) {
        // Converts dp to pixels, rounded to the nearest: at density 2.625, dp(36) is 94.5 + 0.5,
        // which gives 95.
        return (int) (v * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
