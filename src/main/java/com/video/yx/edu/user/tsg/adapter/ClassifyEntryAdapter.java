/*
 * Shows a list of ClassifyListBean.ObjBean entries, one item_edu_classify_entry row each, with a
 * cover image, name, text name and introduction. The labelType string fixed at construction
 * decides what the tvIecEDesc and tvIetEReadNum pair shows, each option with its own caption and
 * text color. A value of "1" shows the read count, "2" the publication date, and "3" the remaining
 * count. Read counts above 10000 are shortened, and cover paths that are not absolute URLs get a
 * fixed prefix before loading through GlideUtil. Taps reach the optional OnItemClickListener
 * declared here with the tapped view and the bound position.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.ClassifyListBean;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ClassifyEntryAdapter extends RecyclerView.Adapter<ClassifyEntryAdapter.ClassifyEntryHolder> {
	private Context mContext;
	private List<ClassifyListBean.ObjBean> mList;
	private OnItemClickListener onItemClickListener;
	private String labelType;

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public ClassifyEntryAdapter(Context context, List<ClassifyListBean.ObjBean> list, String labelType) {
		mContext = context;
		mList = list;
		this.labelType = labelType;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public ClassifyEntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_edu_classify_entry, parent, false);
		return new ClassifyEntryHolder(view);
	}

	@Override
	public void onBindViewHolder(ClassifyEntryHolder holder, final int position) {
		holder.itemView.setTag(position);
		ClassifyListBean.ObjBean item = mList.get(position);

		// An empty or null cover URL leaves pic empty, so GlideUtil still gets a non-null string.
		// Absolute http or https URLs pass through unchanged; anything else, for example abc.jpg,
		// becomes the fixed base followed by cover/abc.jpg.
		String pic = "";
		if (!TextUtils.isEmpty(item.getCoverUrl())) {
			if (item.getCoverUrl().startsWith("http://") || item.getCoverUrl().startsWith("https://")){
				pic = item.getCoverUrl();
			}else {
				pic = "http://pic.bookcover.example/" + "cover/" +item.getCoverUrl();
			}
		}
		GlideUtil.setImgUrl(mContext, pic, holder.ivIetEPic);
		holder.tvIetETitle.setText(item.getName());
		holder.tvIetEAuthor.setText(item.getTextName());
		holder.tvIetEContent.setText(item.getIntroduction());
		// Read counts that LKAppUtil does not report as numeric are shown as given. A numeric
		// value above 10000 is divided by 10000 and formatted to one decimal with a w suffix:
		// 25000 gives 2.5w and 12345 gives 1.2w, while exactly 10000 stays 10000.
		String num = item.getReadNo();
		if (LKAppUtil.getInstance().isNumeric(item.getReadNo())){
			int n = Integer.parseInt(item.getReadNo());
			if (n > 10000)
				num = new DecimalFormat(".0").format(n/10000F) + "w";
			else
				num = n + "";
		}

		// labelType is first mapped to 0, 1 or 2. Any other value leaves type at -1, so neither
		// caption nor value is set, and the row keeps what its layout or an earlier bind left
		// there.
		int type = -1;
		switch (labelType){
			case "1":
				type = 0;
				break;
			case "2":
				type = 1;
				break;
			case "3":
				type = 2;
				break;
		}
		switch (type){
			case 0:
				holder.tvIecEDesc.setText("阅读量  ");
				holder.tvIetEReadNum.setTextColor(Color.parseColor("#ffb35e"));
				holder.tvIetEReadNum.setText(num);
				break;
			case 1:
				holder.tvIecEDesc.setText("出版时间  ");
				holder.tvIetEReadNum.setTextColor(Color.parseColor("#999999"));
				holder.tvIetEReadNum.setText(item.getPublicationDate());
				break;
			case 2:
				holder.tvIecEDesc.setText("剩余数量  ");
				holder.tvIetEReadNum.setTextColor(Color.parseColor("#68bddd"));
				holder.tvIetEReadNum.setText(item.getRemainingBooks());
				break;
		}


		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(view, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	class ClassifyEntryHolder extends RecyclerView.ViewHolder {
		View itemView;
		@BindView(R.id.iv_ietE_pic)
		ImageView ivIetEPic;
		@BindView(R.id.tv_ietE_title)
		TextView tvIetETitle;
		@BindView(R.id.tv_ietE_author)
		TextView tvIetEAuthor;
		@BindView(R.id.tv_ietE_content)
		TextView tvIetEContent;
		@BindView(R.id.tv_ietE_readNum)
		TextView tvIetEReadNum;
		@BindView(R.id.tv_iecE_desc)
		TextView tvIecEDesc;

		public ClassifyEntryHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}
