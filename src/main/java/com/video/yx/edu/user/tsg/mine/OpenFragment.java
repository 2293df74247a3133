/*
 * Shows the weekly opening hours of a single entry. The entry is a KaiTime.ObjBean read from the
 * fragment arguments under the key "mode". initView puts the bean's school name into school, then
 * walks the bean's list of day entries. Each entry's date label picks one of seven TextViews, from
 * 星期一 (one) through 星期日 (sever). The entry's morning and afternoon start times then decide which
 * of three formatted strings is written to that view. Nothing is reloaded after initView, and
 * initListener registers nothing.
 */
package com.video.yx.edu.user.tsg.mine;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.user.tsg.mode.KaiTime;

import java.util.ArrayList;
import java.util.List;

public class OpenFragment extends BaseFragment {
    /**
     * Holds the day entries. initView replaces the starting empty list with the bean's own list.
     */
    private List<KaiTime.ObjBean.ListBean> mlist = new ArrayList<>();
    /**
     * The seven day rows run from one for 星期一 to sever for 星期日, in weekday order; school shows the
     * school name.
     */
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.four)
    TextView four;
    @BindView(R.id.five)
    TextView five;
    @BindView(R.id.six)
    TextView six;
    @BindView(R.id.sever)
    TextView sever;
    @BindView(R.id.school)
    TextView school;

    @Override
    protected int getFragmentLayoutId() {
        // The layout must contain all eight ids, because the binding class requires every one of
        // them.
        return R.layout.fragment_opentime;
    }

    @Override
    protected void initView() {
        // OpenTimeActivity stores each bean under this same "mode" key, so the two key strings
        // must stay identical.
        KaiTime.ObjBean serializable = (KaiTime.ObjBean) getArguments().getSerializable("mode");
        school.setText(serializable.getSchoolName());
        mlist = serializable.getList();
        // Entries are applied in list order. If two entries share a date label, the later one
        // overwrites the earlier row whenever it hits a branch. A label that matches no case is
        // skipped.
        for(int i = 0;i<mlist.size();i++){
            // A string switch compares labels by exact equality, so any extra character or
            // whitespace in the date makes the entry match nothing.
            switch (mlist.get(i).getDate()){
                case "星期一":
                    // Only the two start times choose the branch. End times and states are
                    // appended as they are. If both start times are empty, none of the three
                    // branches runs and the row keeps its layout text.
                    if (!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        // Both halves are joined by eight spaces. For example, name "L", am label
                        // "AM", 08:00-12:00, state "open", and pm label "PM", 14:00-18:00, state
                        // "shut" give "L,AM08:00-12:00(open)        PM14:00-18:00(shut)".
                        one.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")"+"        "+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if (TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        // With an empty morning start, only the afternoon half follows the name,
                        // e.g. "L,PM14:00-18:00(shut)".
                        one.setText(mlist.get(i).getName()+","+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if(!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        // With an empty afternoon start, only the morning half follows the name,
                        // e.g. "L,AM08:00-12:00(open)".
                        one.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")");
                    }
                    break;
                // 星期二 through 星期日 repeat the 星期一 branches exactly and differ only in the target
                // TextView. Any change to the format has to be made in all seven cases to keep the
                // rows consistent.
                case "星期二":
                    if (!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        two.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")"+"        "+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if (TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        two.setText(mlist.get(i).getName()+","+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if(!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        two.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")");
                    }
                    break;
                case "星期三":
                    if (!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        three.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")"+"        "+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if (TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        three.setText(mlist.get(i).getName()+","+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if(!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        three.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")");
                    }
                    break;
                case "星期四":
                    if (!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        four.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")"+"        "+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if (TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        four.setText(mlist.get(i).getName()+","+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if(!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        four.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")");
                    }
                    break;
                case "星期五":
                    if (!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        five.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")"+"        "+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if (TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        five.setText(mlist.get(i).getName()+","+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if(!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        five.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")");
                    }
                    break;
                case "星期六":
                    if (!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        six.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")"+"        "+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if (TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        six.setText(mlist.get(i).getName()+","+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if(!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        six.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")");
                    }
                    break;
                case "星期日":
                    if (!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        sever.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")"+"        "+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if (TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&!TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        sever.setText(mlist.get(i).getName()+","+mlist.get(i).getPm()+mlist.get(i).getPmstarttime()+"-"+mlist.get(i).getPmendtime()+"("+mlist.get(i).getPmState()+")");
                    }else if(!TextUtils.isEmpty(mlist.get(i).getAmstarttime())&&TextUtils.isEmpty(mlist.get(i).getPmstarttime())){
                        sever.setText(mlist.get(i).getName()+","+mlist.get(i).getAm()+mlist.get(i).getAmstarttime()+"-"+mlist.get(i).getAmendtime()+"("+mlist.get(i).getAmState()+")");
                    }
                    break;

            }
        }

    }

    /**
     * The rows are display-only, so no listeners are attached.
     */
    @Override
    protected void initListener() {

    }
}
