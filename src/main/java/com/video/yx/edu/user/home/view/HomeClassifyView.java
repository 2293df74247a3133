/*
 * A LinearLayout that shows HomeClassifyObj items as a grid of icon-and-title cells. On
 * construction it inflates a container layout and keeps that layout's inner LinearLayout.
 * addAllView empties the container and refills it with one horizontal row per typeNumber items.
 * Each cell forwards its item to the supplied HomeClassifyInterface when clicked.
 */
package com.video.yx.edu.user.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.edu.user.home.bean.HomeClassifyObj;
import com.video.yx.edu.user.inner.HomeClassifyInterface;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class HomeClassifyView extends LinearLayout {

    /**
     * Container inside the inflated layout that receives the rows. It is set once, in initView.
     */
    private LinearLayout llParentLayout;
    private Context mContext;

    public HomeClassifyView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public HomeClassifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /***
     * 布局初始化
     */
    private void initView() {
        View view = View.inflate(mContext, R.layout.layout_edu_all, null);
        llParentLayout = view.findViewById(R.id.ll_lea_showAll);
        addView(view);
    }

    /**
     * A null list or a zero column count returns without touching the current rows. The zero check
     * also keeps the divisions below from dividing by zero. An empty list clears the old rows and
     * adds none.
     */
    public void addAllView(List<HomeClassifyObj> mlist, int typeNumber, final HomeClassifyInterface homeClassifyInterface) {
        if (mlist == null || typeNumber == 0) {
            return;
        }
        cleanAllView();
        //计算多少层
        int modNum = mlist.size() % typeNumber;
        int forNum = mlist.size() / typeNumber + (modNum == 0 ? 0 : 1);
        //计算每一项的宽度
        int itemWidth = (LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(32)) / typeNumber;
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < forNum; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            // Only rows after the first get padding, so the grid starts flush with the top of the
            // container.
            if (i > 0) {
                linearLayout.setPadding(0, LKScreenUtil.dp2px(20), 0, 0);
            }
            int innerIndex = 0;
            // j starts at this row's first item, and innerIndex ends the row after typeNumber
            // cells. The last row simply ends with the list, so 7 items in 4 columns give rows
            // with indexes 0 to 3 and 4 to 6.
            for (int j = i * typeNumber; j < mlist.size(); j++) {
                innerIndex++;
                if (innerIndex == typeNumber + 1) {
                    break;
                }
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_edu_home_classify,
                        null);
                view.setLayoutParams(itemParams);
                ImageView ivClassify = view.findViewById(R.id.iv_lehC_itemPic);
                TextView tvClassifyInfo = view.findViewById(R.id.tv_lehC_itemStr);


                ViewGroup.LayoutParams layoutParams=ivClassify.getLayoutParams();
                layoutParams.width=LKScreenUtil.dp2px(42);
                layoutParams.height=LKScreenUtil.dp2px(42);
                ivClassify.setLayoutParams(layoutParams);

                final HomeClassifyObj jobOptionObj = mlist.get(j);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (homeClassifyInterface != null) {
                            homeClassifyInterface.onClickItemType(jobOptionObj);
                        }
                    }
                });
                GlideUtil.setLocalImgUrl(mContext, jobOptionObj.getImgPic(), ivClassify);
                tvClassifyInfo.setText(jobOptionObj.getItemTitle());
                linearLayout.addView(view);
            }
            llParentLayout.addView(linearLayout);
        }
    }

    /***
     * 删除所有View
     */
    private void cleanAllView() {
        if (llParentLayout != null) {
            llParentLayout.removeAllViews();
        }
    }

}
