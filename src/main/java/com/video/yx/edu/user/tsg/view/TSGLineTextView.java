/*
 * Builds a wrapping list of tappable labels: initStringDataBGNoChange inflates an item per
 * DetailLabelBean, measures its natural width, and places it in the current horizontal row or
 * starts a new row once the screen width less 36 dp would be exceeded. Rows stack in a vertical
 * container taken from the layout inflated in the constructor. A tap on a label's text hands that
 * DetailLabelBean to the TVOnClick listener current at the moment of the tap.
 */
package com.video.yx.edu.user.tsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.DetailLabelBean;
import com.video.yx.newlive.util.LKScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TSGLineTextView extends LinearLayout{
    private Context mContext;
    private View mView;

    /**
     * Vertical container for the built rows; emptied whenever non-empty data arrives.
     */
    private LinearLayout ll_linefeedRoot;
    private LayoutInflater layoutInflater;
    private TVOnClick tvOnClick;

    public TSGLineTextView(Context context) {
        this(context,null);
    }

    public TSGLineTextView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public TSGLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        initView();
    }
    private void initView(){
        layoutInflater = LayoutInflater.from(mContext);
        mView = layoutInflater.inflate(R.layout.layout_edu_auto_huanhang, null);

        ll_linefeedRoot = mView.findViewById(R.id.ll_lineTextRoot);

        addView(mView);
    }

    public TVOnClick getTvOnClick() {
        return tvOnClick;
    }

    public void setTvOnClick(TVOnClick tvOnClick) {
        this.tvOnClick = tvOnClick;
    }

    public void initStringDataBGNoChange(final ArrayList<DetailLabelBean> tags){
        // With null or no tags the method leaves earlier rows untouched, since it returns before
        // removeAllViews.
        if (tags == null || tags.size() <= 0) {
            return;
        }

        ll_linefeedRoot.removeAllViews();

        // Usable row width in pixels, compared against each row's summed natural widths.
        int screenWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(36);

        ll_linefeedRoot.setOrientation(LinearLayout.VERTICAL);

        // 初始化linearlayout
        LinearLayout line = new LinearLayout(mContext);
        line.setOrientation(LinearLayout.HORIZONTAL);
        List<View> rowViews = new ArrayList<View>();

        for (int i = 0; i < tags.size(); i++){

            //先判断已经写入该layout的内容宽度是否大于最大内容宽度了
            int existWidth = 0;
            // Sums the current row's widths afresh for every tag by re-measuring each chip already
            // placed.
            for (int f = 0; f < rowViews.size(); f++){
                View view = rowViews.get(f);
                view.measure(0, 0);
                existWidth += view.getMeasuredWidth();
            }
            final DetailLabelBean tag = tags.get(i);
            View child = null;
            try {
                child = layoutInflater.inflate(R.layout.layout_edu_text_item,null);
            }catch (Exception e){

            }
            // A tag whose item cannot be inflated is skipped and the loop goes on.
            if (child == null){
                continue;
            }

            TextView tv_madxinArray,tv_madxinArraySpace;

            try{
                tv_madxinArray = (TextView)child.findViewById(R.id.tv_vssti_content);
                tv_madxinArraySpace = (TextView)child.findViewById(R.id.tv_vssti_content_space);
            }catch (Exception e){
                tv_madxinArray = new TextView(mContext);
                tv_madxinArraySpace = new TextView(mContext);
            }

            tv_madxinArray.setText(tag.getLabelName());

            final int position = i;
            tv_madxinArray.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up per tap, so a listener set after building still receives clicks.
                    if (getTvOnClick() != null){
                        getTvOnClick().onStringTVClick(tags.get(position));
                    }
                }
            });

            //手动测量View尺寸
            tv_madxinArray.measure(0, 0);
            // Zero specs mean UNSPECIFIED, giving the width each view wants with no limit.
            tv_madxinArraySpace.measure(0, 0);
            child.measure(0, 0);

            line.setGravity(Gravity.LEFT);
            //计算独上这个view后是否大于父容器宽度
            if (existWidth + child.getMeasuredWidth() > screenWidth) {
                // 添加该 LinearLayout
                ll_linefeedRoot.addView(line);
                // Row is full: it is attached, and the chip begins a fresh row 10 dp below.
                // Example with a 500 px budget and widths 200, 250, 100: 450 fits, 550 does not,
                // so the third label wraps. If the very first label is wider than the budget, an
                // empty row is attached first.
                rowViews.clear(); //那个新开的行 重新开始计算本行的宽度
                rowViews.add(child);

                line = new LinearLayout(mContext);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llp.setMargins(0, LKScreenUtil.dp2px(10), 0, 0);
                line.setLayoutParams(llp);
                line.setOrientation(LinearLayout.HORIZONTAL);
                line.addView(child);
            } else {
                rowViews.add(child);
                line.addView(child);
            }

            // The row still being filled is only attached here, after the final tag.
            if (i == tags.size() -1){

                ll_linefeedRoot.addView(line);
            }
        }

    }
    /**
     * Receives the DetailLabelBean of a tapped label.
     */
    public interface TVOnClick{

        void onStringTVClick(DetailLabelBean detailLabelBean);
    }
}
