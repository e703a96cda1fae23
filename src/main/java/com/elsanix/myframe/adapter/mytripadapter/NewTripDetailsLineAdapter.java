/*
 * Fills a ListView with a trip's route stops. Each row shows the scenic name and its content text
 * with leading carriage returns, line feeds and tabs removed. Its button opens ItineraryDetailsUI,
 * passing the scenicId and title extras. Each position's view is built once and kept in lmap;
 * convertView is ignored.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.BeforeHodometerBean;
import com.elsanix.myframe.ui.mytrip.ItineraryDetailsUI;

import java.util.HashMap;
import java.util.List;

/**
 *
 *行程路线列表的 listview适配器
 */
public class NewTripDetailsLineAdapter extends BaseAdapter{
	/**
	 * Held by reference, so getCount and the click handler read the caller's list as it is at that
	 * moment.
	 */
	private List<BeforeHodometerBean.DataBean> mList;
	/**
	 * Maps a position to the view built for it; text is bound only when that view is first
	 * inflated, and a cached view is returned as it is.
	 */
	HashMap<Integer,View> lmap=new HashMap<>();
	private LayoutInflater inflater;
	private Context context;

	public NewTripDetailsLineAdapter(List<BeforeHodometerBean.DataBean> mList, Context context) {
		this.mList = mList;
		this.context=context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int  position, View convertView, ViewGroup parent) {
		View view;
		final ViewHolder viewHolder;
		// Reuse depends on this map rather than on convertView, so a view is never moved to a
		// different position.
		if (lmap.get(position) == null) {
			view = inflater.inflate(R.layout.newtripdetails_line_listview_item, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.newtripdetails_line_listview_item_title_tv = (TextView)view.findViewById(R.id.newtripdetails_line_listview_item_title_tv);
			viewHolder.newtripdetails_line_listview_item_content_tv = (TextView)view.findViewById(R.id.newtripdetails_line_listview_item_content_tv);
			viewHolder.newtripdetails_line_listview_item_button_tv = (TextView)view.findViewById(R.id.newtripdetails_line_listview_item_button_tv);
			if(!TextUtils.isEmpty(mList.get(position).getScenicName())){
				viewHolder.newtripdetails_line_listview_item_title_tv.setText(mList.get(position).getScenicName());
			}
			if(!TextUtils.isEmpty(mList.get(position).getContent())){
				String str = mList.get(position).getContent();
				// Finds the first character that is not \r, \n or \t and cuts the string there;
				// "\r\n\tPark" becomes "Park". If every character is one of those three, the loop
				// never breaks and str is shown unchanged. Spaces are kept.
				for (int i = 0; i < str.length(); i++){
					if(!"\r".equals(String.valueOf(str.charAt(i))) && !"\n".equals(String.valueOf(str.charAt(i)))&& !"\t".equals(String.valueOf(str.charAt(i)))){
						str = str.substring(i,str.length());
						break;
					}
				}
				viewHolder.newtripdetails_line_listview_item_content_tv.setText(str);
			}

			lmap.put(position, view);
			//将viewHolder对象放到缓存view中
			view.setTag(viewHolder);
		} else {
			view = lmap.get(position);
			//直接从缓存中取出ViewHolder对象
			viewHolder = (ViewHolder) view.getTag();
		}

		// The listener is set again on every call, and it reads mList at click time rather than
		// data from when the view was built.
		viewHolder.newtripdetails_line_listview_item_button_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ItineraryDetailsUI.class);
				intent.putExtra("scenicId",mList.get(position).getScenicId());
				intent.putExtra("title",mList.get(position).getScenicName());
				context.startActivity(intent);
			}
		});



		return view;
	}

	class ViewHolder {
		private TextView newtripdetails_line_listview_item_title_tv;
		private TextView newtripdetails_line_listview_item_content_tv;
		private TextView newtripdetails_line_listview_item_button_tv;

	}
}
