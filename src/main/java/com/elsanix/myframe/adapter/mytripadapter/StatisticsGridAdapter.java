/*
 * Backs a grid of image cells; each string is an image source loaded with Glide, except the value
 * "img", which shows the add-image tile. Each cell's delete button reports its position through
 * getDelete. The last cell's delete button is hidden, which fits the add tile being the final
 * item. setList swaps the list and refreshes the grid.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.matilda.teacher.R;

import java.util.List;

/**
 * 图片上传适配器
 */

public class StatisticsGridAdapter extends BaseAdapter {
    /**
     * Called without a null check when a delete button is tapped, so it must be non-null.
     */
    public getDelete getDelete;
    /**
     * Overwritten on each getView call; it holds only the last cell's button.
     */
    private ImageView iv_post_grid_item_delete;
    private Context context;
    private List<String> list;

    public StatisticsGridAdapter(List<String> list, Context context, StatisticsGridAdapter.getDelete getDelete) {
        this.getDelete = getDelete;
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the reference without copying, then redraws the grid.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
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
        // A new view is inflated on every call, and convertView is not reused.
        View v = View.inflate(context, R.layout.add_image_item, null);
        ImageView img = (ImageView) v.findViewById(R.id.iv_post_grid_item);
        // "img" marks the add tile, which uses a bundled bitmap instead of Glide.
        if ("img".equals(list.get(position))) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.statistics_add_img);
            img.setImageBitmap(bitmap);
        } else {
            // Both branches pass the same string to Glide, with the same placeholder and error
            // image.
            if (list.get(position).contains("upload")) {
                Glide.with(context).load("" + list.get(position)).error(R.drawable.default_img1).placeholder(R.drawable.default_img1).into(img);
            } else {
                Glide.with(context).load(list.get(position)).error(R.drawable.default_img1).placeholder(R.drawable.default_img1).into(img);
            }
        }

        //删除的按钮
        iv_post_grid_item_delete = (ImageView) v.findViewById(R.id.iv_post_grid_item_delete);

        // 最后一个隐藏
        if (position == list.size() - 1)
            iv_post_grid_item_delete.setVisibility(View.GONE);
        iv_post_grid_item_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The captured position is the cell's index in the list at the time it was bound.
                getDelete.onDeleteClick(position);
            }
        });


        return v;
    }

    public static interface getDelete {
        public void onDeleteClick(int position);
    }
}
