/*
 * Lays out clickable label chips in wrapped rows. initStringDataBGNoChange inflates one item per
 * DetailLabelBean, measures it, and fills horizontal LinearLayouts stacked in a vertical root
 * until a row would exceed the screen width less 151 dp. The root comes from the layout inflated
 * once in the constructor, which every data call depends on. Tapping a chip's text passes its
 * DetailLabelBean to whichever TVOnClick is set at tap time.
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

public class BookRackTextView extends LinearLayout{
    private Context mContext;
    private View mView;

    /**
     * Holds the generated rows; cleared at the start of each non-empty data call.
     */
    private LinearLayout ll_linefeedRoot;
    private LayoutInflater layoutInflater;
    private BookRackTextView.TVOnClick tvOnClick;

    public BookRackTextView(Context context) {
        this(context,null);
    }

    public BookRackTextView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public BookRackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Null or empty input returns before clearing, so rows from an earlier call stay on
        // screen.
        if (tags == null || tags.size() <= 0) {
            return;
        }

        ll_linefeedRoot.removeAllViews();

        // Row width budget in pixels; the row-break test compares summed natural widths against
        // it.
        int screenWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(151);

        ll_linefeedRoot.setOrientation(LinearLayout.VERTICAL);

        // 初始化linearlayout
        LinearLayout line = new LinearLayout(mContext);
        line.setOrientation(LinearLayout.HORIZONTAL);
        List<View> rowViews = new ArrayList<View>();

        for (int i = 0; i < tags.size(); i++){

            //先判断已经写入该layout的内容宽度是否大于最大内容宽度了
            int existWidth = 0;
            // Re-measures every chip already in the current row on each pass to get the width that
            // row already uses.
            for (int f = 0; f < rowViews.size(); f++){
                View view = rowViews.get(f);
                view.measure(0, 0);
                existWidth += view.getMeasuredWidth();
            }
            final DetailLabelBean tag = tags.get(i);
            View child = null;
            try {
                child = layoutInflater.inflate(R.layout.layout_edu_text_item_two,null);
            }catch (Exception e){

            }
            // A failed inflate skips only that tag; the remaining tags still lay out.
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
                    // The listener is read on each tap, so setTvOnClick may be called after the
                    // chips are built.
                    if (getTvOnClick() != null){
                        getTvOnClick().onStringTVClick(tags.get(position));
                    }
                }
            });

            //手动测量View尺寸
            tv_madxinArray.measure(0, 0);
            // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth yields each view's
            // natural, unconstrained width.
            tv_madxinArraySpace.measure(0, 0);
            child.measure(0, 0);

            line.setGravity(Gravity.LEFT);
            //计算独上这个view后是否大于父容器宽度
            if (existWidth + child.getMeasuredWidth() > screenWidth) {
                // 添加该 LinearLayout
                ll_linefeedRoot.addView(line);
                // Overflow case: the filled row is attached and this chip opens a new row with a 5
                // dp top gap. Example with a 300 px budget and chip widths 120, 120, 100: 240
                // fits, 340 does not, so the third chip starts row two. A first chip wider than
                // the budget attaches an empty first row.
                rowViews.clear(); //那个新开的行 重新开始计算本行的宽度
                rowViews.add(child);

                line = new LinearLayout(mContext);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llp.setMargins(0, LKScreenUtil.dp2px(5), 0, 0);
                line.setLayoutParams(llp);
                line.setOrientation(LinearLayout.HORIZONTAL);
                line.addView(child);
            } else {
                rowViews.add(child);
                line.addView(child);
            }

            // Rows are attached only on overflow or here, so the row being filled is added once
            // the last tag is reached.
            if (i == tags.size() -1){

                ll_linefeedRoot.addView(line);
            }
        }

    }
    /**
     * Callback for taps on a chip's text view.
     */
    public interface TVOnClick{

        void onStringTVClick(DetailLabelBean detailLabelBean);
    }
}
