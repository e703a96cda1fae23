/*
 * Binds system tag names from the list given at construction into grid item views, one tag per
 * item. Each item tap is reported to the ItemClickListener with the item's position and view. The
 * adapter keeps the caller's list by reference, so edits to that list show up once the adapter is
 * notified.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.ChoseBean;

import java.util.List;

public class AllTagAdapter extends RecyclerView.Adapter<AllTagAdapter.ViewHolder> {
    private List<ChoseBean.DataBean.SystemTagBean> data;
    private LayoutInflater inflater;
    /**
     * Required, because item taps call it with no null check.
     */
    private ItemClickListener itemClickListener;

    public AllTagAdapter(Context context, List<ChoseBean.DataBean.SystemTagBean> datas, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(context);
        this.data = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.mytrip_chose_grid_check_item, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_grid_show_title.setText(data.get(position).getTagName());
    }

    @Override
    public int getItemCount() {
        return data.size();//标签总数量
    }

    /**
     * Listens on the whole item view, so a tap anywhere in the tag cell counts as a tap on that
     * tag.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_grid_show_title;// 标签标题
        private ImageView iv_chose_title_delete;// 删除

        public ViewHolder(View itemView) {
            super(itemView);
            tv_grid_show_title = (TextView) itemView.findViewById(R.id.tv_grid_show_title);
            iv_chose_title_delete = (ImageView) itemView.findViewById(R.id.iv_chose_title_delete);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position as of the last layout pass. It can lag behind
            // the data if the list changed and the grid has not been laid out again.
            itemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    /**
     * Callback that receives the tapped item's position and its view.
     */
    public interface ItemClickListener {
        public void onItemClick(int position, View v);
    }
}
