/*
 * Shows a dropdown popup listing Classify.ObjBean names, with a check mark on the last tapped row.
 * The constructor inflates the list layout, attaches PopAdapter, which reads itemList directly,
 * and sizes the PopupWindow from dp values through DensityUtil.dip2px. Callers fill the list with
 * setItems, addItems or addItem, register an OnItemClickListener, and then call showAsDropDown. A
 * tap records selectPosition and passes only the row index on to that listener.
 */
package com.video.yx.video.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.shoping.mode.Classify;
import com.video.yx.video.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTypeMenu implements AdapterView.OnItemClickListener {
	private Context context;	
	private PopupWindow popupWindow;
	private ArrayList<Classify.ObjBean> itemList;
	private ListView listView;
	private LayoutInflater inflater;
	private int layoutId;
    private int width;
    private int hight;
	private OnItemClickListener mListener;
	private PopupWindow.OnDismissListener onDismissListener;
	/**
	 * Index of the last tapped row, or -1 before any tap; getView uses it to place the check mark.
	 */
	private int selectPosition = -1;
	/**
	 * Note the argument order: height comes before width, and both are in dp.
	 */
	public ReleaseTypeMenu(final Context context, PopupWindow.OnDismissListener onDismissListener, int hight, int width) {
		this.context = context;
        this.hight=hight;
        this.width=width;
		this.onDismissListener=onDismissListener;
		itemList = new ArrayList<Classify.ObjBean>();
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.group_popmenu, null);
		listView = (ListView)view.findViewById(R.id.listView);
		listView.setAdapter(new PopAdapter());		
		listView.setFocusableInTouchMode(true);
		listView.setFocusable(true);
		listView.setOnItemClickListener(this);
		popupWindow = new PopupWindow(view, DensityUtil.dip2px(context,width), DensityUtil.dip2px(context,hight));
		 popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		selectPosition = position;
		// A listener must be registered with the position-based setOnItemClickListener before the
		// first tap, because mListener is called without a null check.
		mListener.onItemClick(position);
	}
	
	public void setOnItemClickListener(OnItemClickListener listener){
		mListener = listener;
	}

	/**
	 * Replaces this object as the ListView's click handler, so selectPosition stops updating and
	 * the position-based listener is no longer called.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		listView.setOnItemClickListener(listener);
	}
	/**
	 * None of the item mutators notify the adapter; the ListView picks up the contents the next
	 * time it queries PopAdapter, such as when the popup is shown.
	 */
	public void addItems(Classify.ObjBean[] items) {
		for (Classify.ObjBean item : items) {			
			itemList.add(item);
		}
	}

	public void setItems(List<Classify.ObjBean> items) {
		itemList.clear();
		itemList.addAll(items);
	}
	
	public Classify.ObjBean getItem(int index) {
	    // Returns null for out-of-range indexes; with three items, index 3 or -1 gives null.
	    if (index <0 || index > itemList.size() - 1)  return null;
	    return itemList.get(index);
	}

	public void addItem(Classify.ObjBean item) {
		itemList.add(item);
	}

	public void showAsDropDown(View clickView) {
        popupWindow.setAnimationStyle(R.style.anim_popup);
        // Places the popup below clickView, 1 px lower and with no horizontal shift.
        popupWindow.showAsDropDown(clickView, 0, 1);
		// Focus and outside touch are set after the popup is shown, so update() is needed to apply
		// them to the visible window.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
        popupWindow.setOnDismissListener(onDismissListener);
	}
	public void dismiss() {
		popupWindow.dismiss();
	}

	private final class PopAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return itemList.size();
		}
		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}
		@Override
		public long getItemId(int position) {			
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				// A layoutId of 0 selects the default row layout.
				if (layoutId==0)
					convertView = inflater.inflate(R.layout.flat_woek_popmenu_item, null);
				else
					convertView = inflater.inflate(layoutId, null);
				viewHolder = new ViewHolder();
				convertView.setTag(viewHolder);

				viewHolder.groupItem = (TextView) convertView.findViewById(R.id.textView);
				viewHolder.tv_line=(TextView)convertView.findViewById(R.id.tv_line);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The divider is hidden only on the last row, for example position 3 of 4 items;
			// otherwise it is set back to visible because rows are recycled.
			if (position==itemList.size()-1){
				viewHolder.tv_line.setVisibility(View.GONE);

			}else {
				viewHolder.tv_line.setVisibility(View.VISIBLE);
			}
			viewHolder.groupItem.setText(itemList.get(position).getName());
			if (selectPosition == position) {
				Drawable drawable = APP.getContext().getResources().getDrawable(R.mipmap.micro_selected);
				// setCompoundDrawables draws nothing without bounds, so the drawable is first
				// sized to its minimum dimensions.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				viewHolder.groupItem.setCompoundDrawables(null,null,drawable,null);

			} else {
				// The mark is cleared explicitly because a recycled row may still carry it.
				viewHolder.groupItem.setCompoundDrawables(null,null,null,null);
			}
			return convertView;
		}

		private final class ViewHolder {
			TextView groupItem;
			TextView tv_line;
		}
	}
	
	public interface OnItemClickListener {
		public void onItemClick(int position);
	}
}
