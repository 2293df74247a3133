/*
 * Renders a list of score tasks as ListView rows and routes each row's button to a yaoqing
 * callback. getView reuses a ViewHolder kept in the row's tag and fills the title, description and
 * bottom text. It then picks the icon and button look from the task code, using the pending style
 * only when getIsUpgrade is "0". The click listener switches on the same five codes and calls the
 * matching callback only in that same "0" state, so display and click handling must be changed
 * together when a code is added. For any other code, a recycled row keeps its last icon and button
 * look, and a click does nothing.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.Qian;

import java.util.ArrayList;
import java.util.List;

public class TaskRAdapter extends BaseAdapter {
    /**
     * Replaced in the constructor by the caller's own list, so later changes to that list show up
     * once the adapter is told its data changed.
     */
    private List<Qian.ObjBean.TbScoreTaskListBean> mlist = new ArrayList<Qian.ObjBean.TbScoreTaskListBean>();
    /**
     * Used to inflate rows and load drawables; button strings come from APP.getContext() instead.
     */
    private Context constant;
    /**
     * Receives button clicks and is called without a null check, so the constructor must be given
     * a non-null callback.
     */
    private yaoqing yao;
    /**
     * Caches the five views found once per inflated row, so a recycled row skips findViewById.
     */
    class ViewHolder {
        private TextView title;
        private TextView touxiang;
        private TextView des;
        private TextView button;
        private TextView bottom;
    }


    public TaskRAdapter(List<Qian.ObjBean.TbScoreTaskListBean> list, Context context, yaoqing yao) {
        this.mlist = list;
        this.constant = context;
        this.yao = yao;

    }
    @Override
    public int getCount() {
        // The list passed in must not be null, because the count, getItem and getView all read it
        // directly.
        return this.mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mlist.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means ListView has no row to recycle; otherwise the holder stored by setTag
        // earlier is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(constant).inflate(R.layout.item_task_ren, null);
            holder.touxiang = (TextView) view.findViewById(R.id.touxiang);
            holder.title = view.findViewById(R.id.title);
            holder.des = view.findViewById(R.id.des);
            holder. button = view.findViewById(R.id.qvyaoqing);
            holder. bottom = view.findViewById(R.id.onebottom);
            view.setTag(holder);
        } else {
            holder =(ViewHolder)view.getTag();
        }
        holder.title.setText(mlist.get(i).getTaskCodeName());
        // TextUtils.isEmpty is true for both null and "", and in either case the description is
        // removed from the layout.
        if (TextUtils.isEmpty(mlist.get(i).getTaskCodeDesc())){
            holder.des.setVisibility(View.GONE);
        }else {
            holder.des.setVisibility(View.VISIBLE);
            holder.des.setText(mlist.get(i).getTaskCodeDesc());
        }
        holder.bottom.setText(mlist.get(i).getTaskCodeConten());
        // The bottom text is always set but shown only when getIszhan is non-zero, e.g. 0 hides it
        // and 1 shows it.
        if(mlist.get(i).getIszhan()==0){
            holder.bottom.setVisibility(View.GONE);
        }else {
            holder.bottom.setVisibility(View.VISIBLE);
        }
        // A switch on a String throws NullPointerException when getTaskCode returns null, so every
        // task needs a code.
        switch (mlist.get(i).getTaskCode()) {
            case "1004" :
                holder.touxiang.setBackground(constant.getResources().getDrawable(R.mipmap.task_touxiang));
                // "0" gives the action text on bg_jin_ban; any other value gives the
                // already-complete text on bg_hui_ban. getIsUpgrade must not be null here.
                if (mlist.get(i).getIsUpgrade().equals("0")){
                    holder.button.setText(APP.getContext().getString(R.string.str_adapter_go_invite));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_jin_ban));
                }else {
                    holder.button.setText(APP.getContext().getString(R.string.str_oda_already_complete));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_hui_ban));
                }
                break;
            case "1016" :
                holder.touxiang.setBackground(constant.getResources().getDrawable(R.mipmap.task_dashang));
                if (mlist.get(i).getIsUpgrade().equals("0")){
                    holder.button.setText(APP.getContext().getString(R.string.str_adapter_go_ds));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_jin_ban));
                }else {
                    holder.button.setText(APP.getContext().getString(R.string.str_oda_already_complete));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_hui_ban));
                }
                break;
            case "1021" :
                holder.touxiang.setBackground(constant.getResources().getDrawable(R.mipmap.task_shipin));
                if (mlist.get(i).getIsUpgrade().equals("0")){
                    holder.button.setText(APP.getContext().getString(R.string.str_adapter_go_fb));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_jin_ban));
                }else {
                    holder.button.setText(APP.getContext().getString(R.string.str_oda_already_complete));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_hui_ban));
                }
                break;
            case  "1015" :
                // Shares the icon and button text of code 1016; the two codes are told apart only
                // by the code passed to dashang.
                holder.touxiang.setBackground(constant.getResources().getDrawable(R.mipmap.task_dashang));
                if (mlist.get(i).getIsUpgrade().equals("0")){
                    holder.button.setText(APP.getContext().getString(R.string.str_adapter_go_ds));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_jin_ban));
                }else {
                    holder.button.setText(APP.getContext().getString(R.string.str_oda_already_complete));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_hui_ban));
                }
                break;
            case "1014" :
                holder.touxiang.setBackground(constant.getResources().getDrawable(R.mipmap.task_guanzhu));
                if (mlist.get(i).getIsUpgrade().equals("0")){
                    holder.button.setText(APP.getContext().getString(R.string.str_adapter_go_gz));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_jin_ban));
                }else {
                    holder.button.setText(APP.getContext().getString(R.string.str_oda_already_complete));
                    holder.button.setBackground(constant.getResources().getDrawable(R.drawable.bg_hui_ban));
                }
                break;
        }

        // A fresh listener is attached on every bind, replacing the one from the row's previous
        // position; it captures i and reads mlist at click time.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mlist.get(i).getTaskCode()) {
                    case "1004":
                        if (mlist.get(i).getIsUpgrade().equals("0")){
                            // In the completed state the click falls through and nothing is
                            // called.
                            yao.yaoqin();
                        }

                        break;
                    case "1016":
                        if ( mlist.get(i).getIsUpgrade().equals("0")){
                            yao.dashang(mlist.get(i).getTaskCode());
                        }

                        break;
                    case "1021":
                        if (mlist.get(i).getIsUpgrade().equals("0")){
                            yao.fabu();
                        }

                        break;
                    case "1015":
                        if (mlist.get(i).getIsUpgrade().equals("0")){
                            yao.dashang(mlist.get(i).getTaskCode());
                        }

                        break;
                    case "1014":
                        if (mlist.get(i).getIsUpgrade().equals("0")){
                            yao.guanzhu();
                        }

                        break;
                }

            }
        });

        return view;
    }
    /**
     * Implemented by the screen hosting the list; each method matches one task code's button, and
     * dashang gets the raw code, e.g. "1015" or "1016".
     */
    public interface yaoqing{
        void yaoqin();
        void dashang(String s);
        void fabu();
        void guanzhu();
    }

}
