/*
 * Custom LinearLayout that shows a class address book. addTXLView inflates one row per ObjBean
 * into an inner container with the class name and the student and parent counts. Tapping a row
 * opens TxlDetailActivity with that class id under the "classId" extra. Each call replaces the
 * rows shown before.
 */
package com.video.yx.edu.teacher.weiget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.edu.teacher.activity.TxlDetailActivity;
import com.video.yx.edu.teacher.mode.SchoolAndClassInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassAddressBookView extends LinearLayout {

    private Context mContext;
    private List<SchoolAndClassInfo.ObjBean> imgs;

    public LinearLayout ll_llaV_root;

    public ClassAddressBookView(Context context){
        this(context,null);
        this.mContext = context;
    }

    public ClassAddressBookView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.mContext = context;
    }

    public ClassAddressBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_school_and_class,null);
        ll_llaV_root = (LinearLayout) view.findViewById(R.id.ll_lsaC_top);
        imgs = new ArrayList<>();
        addView(view);
    }

    /**
     * A null list returns early and keeps the existing rows; otherwise rows are cleared and
     * rebuilt in list order.
     */
    public void addTXLView(List<SchoolAndClassInfo.ObjBean> objBean) {
        if(objBean == null){
            return;
        }
        imgs.clear();
        imgs.addAll(objBean);
        cleanAllViews();
        for (int i = 0; i < objBean.size(); i++) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_tea_address,null);
            item.setId(i);
            final SchoolAndClassInfo.ObjBean bean = objBean.get(i);
            TextView tv_itA_className = (TextView) item.findViewById(R.id.tv_itA_className);
            tv_itA_className.setText(bean.getClassName());
            TextView tv_itA_studentName = (TextView) item.findViewById(R.id.tv_itA_studentName);
            // Counts are joined as stored; for example studentNum "30" and parentNum "28" give
            // 30名学生/28名家长.
            tv_itA_studentName.setText(bean.getStudentNum() + "名学生" + "/" + bean.getParentNum()+ "名家长");

            ll_llaV_root.addView(item);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The class id is the only extra passed, and the activity is started from the
                    // context this view was built with.
                    Intent intent = new Intent();
                    intent.putExtra("classId",bean.getClassId());
                    intent.setClass(mContext, TxlDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public void cleanAllViews() {
        ll_llaV_root.removeAllViews();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
