/*
 * Lets the user pick up to three artist types from a dictionary list and hands the picks back to
 * the caller. initData splits the comma-separated "actor_types" extra into mSplit and builds the
 * presenter and the adapter. onCreate then asks the presenter for the dictionary, and
 * getActorTypes marks the entries whose value appears in mSplit and refreshes the list. Row taps
 * toggle a check box and keep mList and count in step with the checked rows, and the save action
 * returns mList as a string list extra.
 */
package com.video.yx.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.model.bean.SysDictBean;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.present.impl.ActorTypeImpl;
import com.video.yx.mine.present.ipresenter.IActorTypePresenter;
import com.video.yx.mine.view.iview.IActorTypesView;
import com.video.yx.mine.view.rv.BaseAdapter;
import com.video.yx.mine.view.rv.BaseViewHolder;
import com.video.yx.mine.view.rv.RecycleViewDivider;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActorTypesActivity extends BaseActivity implements IActorTypesView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_income_details)
    TextView mTvIncomeDetails;
    @BindView(R.id.rv_actor_types)
    RecyclerView mRvActorTypes;
    @BindView(R.id.bt_actor_types)
    Button mBtActorTypes;


    public static final int RESULT_CODE = 1000;
    private IActorTypePresenter mPresenter;
    private BaseAdapter<SysDictBean> mBaseAdapter;
    private List<SysDictBean> mSysDict;
    private ArrayList<String> mList;
    /**
     * Holds the values preselected by the caller; it is empty when the extra is missing or empty.
     */
    private String[] mSplit;
    /**
     * Number of currently selected types. It starts at the number of preselected values that match
     * a dictionary entry, counted in getActorTypes.
     */
    private int count = 0;
    /**
     * Upper bound on checked types; a tap that would push count above it is undone.
     */
    private int maxActorType=3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actor_types;
    }

    @Override
    protected void initData() {
        super.initData();
        String mActorTypes = getIntent().getStringExtra("actor_types");
        if (TextUtils.isEmpty(mActorTypes)) {
            mSplit = new String[]{};
            count = 0;
        } else {
            // For example "1,4" gives {"1", "4"}; nothing is trimmed, so " 4" would not equal a
            // dictionary value "4".
            mSplit = mActorTypes.split(",");
            count = 0;
        }
        mSysDict = new ArrayList<>();
        mList = new ArrayList<>();
        mPresenter = new ActorTypeImpl(this);
        mBaseAdapter = new BaseAdapter<SysDictBean>() {
            @Override
            protected void bind(BaseViewHolder holder, final SysDictBean data, int position) {
                TextView tvActorType = holder.getView(R.id.tv_actor_type);
                tvActorType.setText(data.getLabel());
                final CheckBox radioButton = holder.getView(R.id.rb_actor_type);
                radioButton.setChecked(data.isChecked());
                // Preselected entries enter mList only when their row is bound, and the contains
                // check stops a rebind from adding a value twice.
                if (data.isChecked() && !mList.contains(data.getValue())) {
                    mList.add(data.getValue());
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box is toggled first and its new state picks the branch: checked
                        // means add the value and count up, unchecked means remove it and count
                        // down.
                        radioButton.setChecked(!radioButton.isChecked());
                        String value = data.getValue();
                        if (radioButton.isChecked()) {
                            mList.add(value);
                            count++;
                        }
                        // Worked case with count at 3: checking a fourth row adds its value and
                        // raises count to 4, so this branch unchecks the box, removes the value
                        // and brings count back to 3 before the toast.
                        if (count>maxActorType) {
                            radioButton.setChecked(false);
                            if (mList.contains(value)) {
                                mList.remove(value);
                            }
                            count = count - 1;
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_ata_max_three_type));
                        }else{
                            if (!radioButton.isChecked()) {
                                mList.remove(value);
                                count=count-1;
                            }
                        }
                        // The new state is written to the bean so that a recycled row shows it
                        // when it is bound again.
                        data.setChecked(radioButton.isChecked());
                    }
                });

            }

            @Override
            protected int bindLayout(int position) {
                return R.layout.adapter_actor_type_layout;
            }
        };
        mBaseAdapter.setData(mSysDict);


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is only assigned in initData, so this request needs initData to have run
        // during super.onCreate.
        mPresenter.getActorTypes(Constant.ActorType);
    }

    @Override
    protected void initView() {
        mTvTitleName.setText(APP.getContext().getString(R.string.str_ata_artist_type));
        mRvActorTypes.setLayoutManager(new LinearLayoutManager(mContext));
        mRvActorTypes.addItemDecoration(new RecycleViewDivider(mContext, 0));
        mRvActorTypes.setAdapter(mBaseAdapter);
        mTvIncomeDetails.setVisibility(View.VISIBLE);
        mTvIncomeDetails.setClickable(true);
        mTvIncomeDetails.setFocusable(true);
        mTvIncomeDetails.setText(APP.getContext().getString(R.string.str_ata_save));
    }

    @OnClick({R.id.iv_back, R.id.tv_income_details})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_income_details: {
                // Only the values collected in mList are returned; the back arrow finishes without
                // setting a result.
                setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("actor_types", mList));
                finish();
                break;
            }

        }
    }

    @Override
    public void getActorTypes(DataDictionaryResult actorTypeResult) {
        mSysDict = actorTypeResult.getSysDict();
        // The !isChecked test counts a repeated value once; with dictionary values 1, 2 and 3 and
        // mSplit {"1", "3", "3"}, count ends at 2, and values missing from the dictionary are
        // ignored.
        for (int i = 0; i < mSplit.length; i++) {
            for (SysDictBean bean : mSysDict) {
                if (mSplit[i].equals(bean.getValue()) && !bean.isChecked()) {
                    bean.setChecked(true);
                    count++;
                }
            }
        }
        // mSysDict was replaced above rather than filled, so the adapter has to be handed the new
        // list.
        mBaseAdapter.setData(mSysDict);
        mBaseAdapter.notifyDataSetChanged();
    }
}
