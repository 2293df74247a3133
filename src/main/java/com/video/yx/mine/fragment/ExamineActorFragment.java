/*
 * Shows one audition role: it reads a role record, an activity id and a page position from its
 * arguments. It writes a line with the needed and already-passed headcounts and the price, then
 * lists the role's actor entries vertically.
 */
package com.video.yx.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.adapter.ExamineActorAdapter;
import com.video.yx.mine.model.bean.ExamineActorBean;

/**
 * 试镜
 */
public class ExamineActorFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    /**
     * Argument keys that whoever creates this fragment must use when filling its Bundle.
     */
    public static final String ExamineActorList = "ExamineActorList";
    public static final String ExamineActiveID = "ExamineActiveID";
    public static final String FragmentPosition = "FragmentPosition";
    private ExamineActorBean.activityReleaseVoList activityReleaseVoList;
    private String activityID;
    private ExamineActorAdapter adapter;
    private int fragmentPosition;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_examineactor;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        activityReleaseVoList = (ExamineActorBean.activityReleaseVoList) bundle.getSerializable(ExamineActorList);
        activityID = bundle.getString(ExamineActiveID);
        // Falls back to 0 when no position was supplied.
        fragmentPosition = bundle.getInt(FragmentPosition,0);

        // Any exception while building the line is caught and printed, leaving the text unset
        // while the list is still built below.
        try {
            tv_describe.setText(APP.getContext().getString(R.string.str_adapter_need) + activityReleaseVoList.getNeedPeopleNum() + APP.getContext().getString(R.string.str_gda_person) + "，"
                    + APP.getContext().getString(R.string.str_adapter_already_pass) + activityReleaseVoList.getAdoptPeopleNum() + APP.getContext().getString(R.string.str_gda_person) +"  "
                    + APP.getContext().getString(R.string.price) + "(" + activityReleaseVoList.getPriceStr() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter and layout manager are set only while attached to an activity; otherwise the
        // list stays without an adapter.
        if (getActivity() != null) {
            adapter = new ExamineActorAdapter(getActivity(), activityReleaseVoList.getActorDisplayVos(), activityID,fragmentPosition);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }
    }



    @Override
    protected void initListener() {

    }
}
