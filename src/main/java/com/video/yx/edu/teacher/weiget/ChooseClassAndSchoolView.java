/*
 * Custom LinearLayout that lists classes as rows for picking. addShopImgView inflates one item per
 * ObjBean into an inner container, showing the class name, a check icon and a label summarizing
 * the chosen students. Tapping the icon reports a select or deselect for the class id, and tapping
 * the row hands the whole bean to the listener. Rows are rebuilt from scratch on each call, so
 * callers redraw by passing the updated list again.
 */
package com.video.yx.edu.teacher.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.edu.teacher.mode.SchoolAndClassInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassAndSchoolView extends LinearLayout {

    private Context mContext;
    private List<SchoolAndClassInfo.ObjBean> imgs;

    public LinearLayout ll_llaV_root;

    /**
     * Chains to the three-argument constructor, which already sets mContext and inflates the
     * layout.
     */
    public ChooseClassAndSchoolView(Context context){
        this(context,null);
        this.mContext = context;
    }

    public ChooseClassAndSchoolView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.mContext = context;
    }

    public ChooseClassAndSchoolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView(){
        // Inflated with a null parent, so the root element's XML layout params are not applied
        // before it is added here as the only child.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_school_and_class,null);
        ll_llaV_root = (LinearLayout) view.findViewById(R.id.ll_lsaC_top);
        imgs = new ArrayList<>();
        addView(view);
    }

    /**
     * A null list leaves the current rows untouched; an empty list clears them and adds nothing.
     */
    public void addShopImgView(List<SchoolAndClassInfo.ObjBean> objBean, final OnItemClickListener onItemClickListener){
        if(objBean == null){
            return;
        }
        imgs.clear();
        imgs.addAll(objBean);
        cleanAllViews();
        for (int i = 0; i < objBean.size(); i++) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_tea_class,null);
            // Each row's id is its index, so ids run from 0 to size minus 1.
            item.setId(i);
            final SchoolAndClassInfo.ObjBean bean = objBean.get(i);
            final ImageView iv_itc_chooseStatus = (ImageView) item.findViewById(R.id.iv_itc_chooseStatus);
            iv_itc_chooseStatus.setSelected(bean.isCheck());
            TextView tv_itc_className = (TextView) item.findViewById(R.id.tv_itc_className);
            tv_itc_className.setText(bean.getClassName());
            TextView tv_itc_studentName = (TextView) item.findViewById(R.id.tv_itc_studentName);
            // A fully checked class takes priority over any individual ids stored in studentAllId.
            if(bean.isCheck()){
                tv_itc_studentName.setText("已选择该班全部学生");
            }else {
                if(!TextUtils.isEmpty(bean.getStudentAllId())){
                    int length = bean.getStudentAllId().split(",").length;
                    tv_itc_studentName.setText("选择了" + length + "个学生");
                }else{
                    tv_itc_studentName.setText("未选择");
                }
            }

            iv_itc_chooseStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value sent is the opposite of bean.isCheck() at tap time; the bean
                    // itself is not changed here, so the listener is responsible for updating it
                    // and redrawing.
                    if(bean.isCheck()){
                        iv_itc_chooseStatus.setSelected(false);
                        if(onItemClickListener != null){
                            onItemClickListener.onCheckSelect(false,bean.getClassId());
                        }
                    }else {
                        iv_itc_chooseStatus.setSelected(true);
                        if(onItemClickListener != null){
                            onItemClickListener.onCheckSelect(true,bean.getClassId());
                        }
                    }

                }
            });

            ll_llaV_root.addView(item);

            // Row taps pass the whole bean; taps on the icon are handled by the icon's own
            // listener instead.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public void cleanAllViews() {
        ll_llaV_root.removeAllViews();
    }

    /**
     * Both callbacks are optional; with a null listener a tap on the icon only flips its selected
     * look.
     */
    public interface OnItemClickListener {
        void onItemClick(SchoolAndClassInfo.ObjBean item);
        void onCheckSelect(boolean isSelect,String classId);
    }

}
