/*
 * Shows a list of bitmaps as grid items, each with a delete icon except the last entry. A tap on a
 * delete icon goes to the Del callback set through setDel. With no callback set, it removes the
 * same index from PublishVoteUI's imgs and mSelectPath lists instead. The adapter then redraws.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.mycircle.PublishVoteUI;

import java.util.List;

public class AddImageAdapter extends BaseAdapter {
	private List<Bitmap> list;
	private Context context;
	private ImageView iv_post_grid_item_delete;// 删除
	/**
	 * Optional; while null, deletes act on PublishVoteUI's static lists directly.
	 */
	private Del del;

	public void setDel(Del del) {
		this.del = del;
	}

	public interface Del {
		public void delete(int position);
	}

	public AddImageAdapter(List<Bitmap> list, Context context) {
		super();
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = View.inflate(context, R.layout.add_image_item, null);
		ImageView img = (ImageView) view.findViewById(R.id.iv_post_grid_item);
		img.setImageBitmap(list.get(position));// 加载图片到界面
		iv_post_grid_item_delete = (ImageView) view
				.findViewById(R.id.iv_post_grid_item_delete);// 删除
		// For example, with three bitmaps only positions 0 and 1 keep a delete icon.
		if (position == list.size() - 1) {// 最后一个添加按钮隐藏
			iv_post_grid_item_delete.setVisibility(View.GONE);
		}
		iv_post_grid_item_delete.setOnClickListener(new View.OnClickListener() {// 点击删除
					@Override
					public void onClick(View v) {
						if (del == null) {
							PublishVoteUI.imgs.remove(position);
							PublishVoteUI.mSelectPath.remove(position);
						} else {
							del.delete(position);
						}
						// Runs after the removal or callback, so the grid is rebuilt from the
						// current list size.
						notifyDataSetChanged();
					}
				});

		return view;
	}
}
