/*
 * Fills a list of borrowing-ranking rows, each with a rank number, a round avatar, a name and a
 * book count. getView inflates item_edu_jy_bang only when no row can be reused, keeps its four
 * views in a JieYueBangHolder stored as the row's tag, and then rebinds data from the
 * constructor's list. Row clicks go, with their position, to the optional OnItemClickListener set
 * through setOnItemClickListener.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.PHBInfo;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

//借阅排行榜列表
public class JieYuePaiHangAdapter extends BaseAdapter {
    private Context mContext;
    private List<PHBInfo.ObjBean> mList;

    public JieYuePaiHangAdapter(Context mContext, List<PHBInfo.ObjBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        JieYueBangHolder holder;
        // A null convertView means there is no row to reuse; otherwise the holder kept in the tag
        // supplies the views without another findViewById pass.
        if (convertView==null){
            holder =new JieYueBangHolder();
            convertView=LayoutInflater.from(mContext).inflate(R.layout.item_edu_jy_bang, null);

            holder.tv_iejB_num=convertView.findViewById(R.id.tv_iejB_num);

            holder.cv_iejB_useImg =convertView.findViewById(R.id.cv_iejB_useImg);

            holder.cv_iejB_useName=convertView.findViewById(R.id.cv_iejB_useName);

            holder.tv_iejB_totalNum=convertView.findViewById(R.id.tv_iejB_totalNum);

            convertView.setTag(holder);
        }else{
            holder= (JieYueBangHolder) convertView.getTag();
        }
        PHBInfo.ObjBean objBean = mList.get(position);
        String url="";
        if (!TextUtils.isEmpty(objBean.getHeadUrl()))
        {
            if (!objBean.getHeadUrl().startsWith("http://") && !objBean.getHeadUrl().startsWith("https://")) {
                url="http://pic.images.example/head/"+objBean.getHeadUrl();
            }else {
                url = objBean.getHeadUrl();
            }
        }
        GlideUtil.setImgUrl(mContext,url, holder.cv_iejB_useImg);
        // The shown rank is the position plus four, so position 0 reads 4 and position 9 reads 13.
        holder.tv_iejB_num.setText(String.valueOf(position+4));
        holder.cv_iejB_useName.setText(objBean.getBabyName());
        // The count gets the 本 suffix, so 12 shows as 12本.
        holder.tv_iejB_totalNum.setText(objBean.getNum()+"本");

        // A new listener is set on every call so that a recycled row reports the position it now
        // shows, not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class  JieYueBangHolder{
        private TextView tv_iejB_num;
        private CircleImageView cv_iejB_useImg;
        private TextView cv_iejB_useName;
        private TextView tv_iejB_totalNum;
    }
}
