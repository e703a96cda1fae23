/*
 * Grid adapter that shows a list of bitmaps, each with a delete button that reports its position
 * to the getDelete callback given to the constructor. getView inflates a fresh item view on every
 * call instead of reusing convertView, and it hides the delete button of the final item.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elsanix.matilda.teacher.R;

import java.util.List;

public class MyTripGridAdapter extends BaseAdapter {
	
	private Context context;
	private List<Bitmap> list;
	/**
	 * Reassigned on every getView call, so it holds only the button of the most recently built
	 * item.
	 */
	private ImageView iv_post_grid_item_delete;
	public getDelete getDelete;
	
	public MyTripGridAdapter(List<Bitmap> data,Context mContext,getDelete getDelete) {
		this.getDelete = getDelete;
		this.list = data;
		this.context = mContext;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bitmap at that position.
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
		img.setImageBitmap(list.get(position));
		iv_post_grid_item_delete = (ImageView) view.findViewById(R.id.iv_post_grid_item_delete);
		// the last item has no delete button
		if(position == list.size() - 1){
			iv_post_grid_item_delete.setVisibility(View.GONE);
		}
		iv_post_grid_item_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is final and captured by the listener, so each button reports the index
				// its item had when the view was built.
				getDelete.onDeleteClick(position);
			}
		});
		return view;
	}
	
	public interface getDelete{
		void onDeleteClick(int i);
		
	}
}
