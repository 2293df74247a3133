/*
 * Horizontally scrolling strip of image thumbnails. addShopImgView loads each URL into an inflated
 * item through GlideUtil and adds an 8dp spacer after it. Tapping an item opens LookPicActivity2
 * with the full URL list in imgs and the tapped index. imgs is refilled on each call, so it stays
 * in step with the rows shown.
 */
package com.video.yx.edu.teacher.weiget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.activity.LookPicActivity2;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.BaseHorizontalScrollView;
import com.video.yx.util.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZyPicView extends BaseHorizontalScrollView {

    private Context mContext;
    private List<String> imgs;

    public LinearLayout ll_llaV_root;

    public ZyPicView(Context context){
        this(context,null);
        this.mContext = context;
    }

    public ZyPicView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.mContext = context;
    }

    public ZyPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView(){
        // The inflated root is added as this scroll view's single child, and all items go into
        // ll_llaV_root inside it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_liv_audience_view,null);
        ll_llaV_root = (LinearLayout) view.findViewById(R.id.ll_llaV_root);
        imgs = new ArrayList<>();
        addView(view);
    }

    public void addShopImgView(final List<String> objBean){
        if(objBean == null){
            // A null list keeps the existing thumbnails; an empty list clears them.
            return;
        }
        imgs.clear();
        imgs.addAll(objBean);
        cleanAllViews();
        for (int i = 0; i < objBean.size(); i++) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.layout_tea_img_item,null);
            // The id is the image's index in the list, not its child position. Children alternate
            // image and spacer, so image 2 sits at child 4 while its id stays 2, and the click
            // handler sends this id as the position.
            item.setId(i);
            ImageView iv_ltiI_teaImg = (ImageView) item.findViewById(R.id.iv_ltiI_teaImg);
            GlideUtil.setImgUrl(mContext,objBean.get(i),iv_ltiI_teaImg);

            ll_llaV_root.addView(item);

            // spacer between images
            TextView textView = new TextView(mContext);
            // The spacer width is 8dp converted to pixels, and one spacer follows every image,
            // including the last.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LKScreenUtil.dp2px(8.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            ll_llaV_root.addView(textView);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LookPicActivity2.class);
                    // imgs is cast to Serializable, which works because initView creates it as an
                    // ArrayList.
                    intent.putExtra("picUrl", (Serializable) imgs);
                    intent.putExtra("position",v.getId());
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

    private OnItemClickListener onItemClickListener;

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
