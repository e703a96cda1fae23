/*
 * Feeds a header strip of at most eight cells built from the followed-circle list. Position 0
 * always shows the fixed "我的营圈" entry. The cell at the list's last index, or at index 7, shows
 * "更多". Every other cell loads its circle icon with Glide, prefixed by the image-host string
 * resource, and draws it as a circle, then sets the circle name. Rows reuse convertView, and the
 * ViewHolder is cached in its tag.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.FocusBean;

import java.util.List;

/**
 *   我的营圈   ----  关注   ---  顶部 图片 名称列表
 * 
 */

public class MyCircleFocusHeadAdapter extends BaseAdapter {
	/**
	 * Held by reference and must be non-null; getCount and getView read it on each call, so later
	 * changes by the caller show up on the next layout.
	 */
	private List<FocusBean.DataBean.FollowCircleBean> list;
	private Context context;

	public MyCircleFocusHeadAdapter(List<FocusBean.DataBean.FollowCircleBean> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Caps the cell count at eight: 5 items give 5 cells, 12 items give 8.
		return list.size()<8?list.size():8;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.mycircle_focus_head_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Position 0 is always the fixed entry, whatever list.get(0) holds. With a 12-item list,
        // positions 1–6 show circles and 7 shows "更多". With 5 items, position 4 shows "更多". With 1
        // item, position 0 wins because it is checked first.
        if (position == 0){
            holder.img.setImageResource(R.drawable.mycircle_mycircle);//设置  我的营圈
            holder.name.setText("我的营圈");
        }else if (position == list.size()-1){
            holder.img.setImageResource(R.drawable.mycircle_more);//设置 更多
            holder.name.setText("更多");
        }else if (position == 7){
            holder.img.setImageResource(R.drawable.mycircle_more);//设置 更多
            holder.name.setText("更多");
        }else{
            // Captured as final so the anonymous Glide target can reach the holder.
            final ViewHolder  finalHolder = holder;
            // An empty icon or name leaves whatever the reused convertView last showed in that
            // view.
            if (!TextUtils.isEmpty(list.get(position).getCircleIcon())){
                Glide.with(convertView.getContext())
                        .load(context.getResources().getString(R.string.service_host_image)+list.get(position).getCircleIcon())
                        .asBitmap()
                        .centerCrop()
                        .dontAnimate()
                        .into(new BitmapImageViewTarget(holder.img){
                            @Override
                            protected void setResource(Bitmap resource) {
                                // Overrides the default bitmap target so the loaded bitmap is
                                // shown as a circular drawable.
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                finalHolder.img.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
            if (!TextUtils.isEmpty(list.get(position).getCircleName())){
                holder.name.setText(list.get(position).getCircleName());
            }
        }
        return convertView;
	}
    /**
     * Both views are looked up once per inflated row and then reused through the tag.
     */
    class ViewHolder{
        ImageView img;
        TextView name;
        public ViewHolder(View convertView) {
            img = (ImageView) convertView.findViewById(R.id.iv_myciecle_focus_headmenu_img);
            name = (TextView) convertView.findViewById(R.id.tv_myciecle_focus_headmenu_name);
        }
    }
}
