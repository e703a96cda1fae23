/*
 * Adapter for a list of followed circles with two modes chosen by setType. In mode 1, the default,
 * it puts a fixed first row ahead of the beans, built from the first label and icon in its local
 * arrays, and shifts each bean down one row; any other mode maps rows one-to-one onto the list.
 * Bean rows show the circle name and load its icon with the rounded display options.
 */
package com.elsanix.myframe.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.UserInfoBean;
import com.elsanix.myframe.utils.MyConfig;

public class FocusCircleAdapter<T extends UserInfoBean.FollowCircleBean> extends BaseListAdapter<T> {

	private int[] image = new int[] { R.drawable.mycircle_mycircle, R.drawable.mycircle_winter_club,
			R.drawable.mycircle_music, R.drawable.mycircle_media, R.drawable.mycircle_xiyan_club,
			R.drawable.mycircle_hengdian_club, R.drawable.mycircle_hengdian_club,
			R.drawable.mycircle_more };
	private String[] ss = new String[] { "他的营圈", "冬令营", "音乐圈", "媒体圈", "横店冬令营", "沪杭冬令营", "西延冬令营", "更多" };
	private int type = 1;

	@Override
	public int getCount() {
		if (type == 1) {
			// Mode 1 always has the fixed row: a null or empty list gives 1 row, and 3 beans give
			// 4 rows, with row 0 fixed and rows 1 to 3 showing beans 0 to 2.
			return list == null || list.size() == 0 ? 1 : list.size() + 1;
		} else {
			return list == null ? 0 : list.size();
		}
	}

	/**
	 * Any value other than 1 selects the plain one-to-one mode.
	 */
	public void setType(int type) {
		this.type = type;
	}

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int p) {
		return new ViewHolder(context, getViewId(bean, p));
	}

	private class ViewHolder extends BaseViewHolder<T> {

		@ViewInject(R.id.iv_focus_circle_item)
		private ImageView iv_focus_circle_item;// 头像
		@ViewInject(R.id.tv_focus_circle_item)
		private TextView tv_focus_circle_item;// 名字

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			if (type == 1) {
				// Row 0 reads index 0 of ss and image.
				if (position == 0) {
					tv_focus_circle_item.setText(ss[position]);
					iv_focus_circle_item.setImageResource(image[position]);
				} else {
					// Subtract one to undo the fixed first row's offset.
					tv_focus_circle_item.setText(list.get(position - 1).getCircleName());

					ImageLoader.getInstance().displayImage(list.get(position - 1).getCircleIcon(),
							iv_focus_circle_item, MyConfig.optionsRound);
				}
			} else {
				tv_focus_circle_item.setText(list.get(position).getCircleName());
				ImageLoader.getInstance().displayImage(list.get(position).getCircleIcon(), iv_focus_circle_item,
						MyConfig.optionsRound);
			}
		}

	}

	@Override
	protected int getViewId(T bean, int p) {
		return R.layout.focus_circle_item;
	}

}
