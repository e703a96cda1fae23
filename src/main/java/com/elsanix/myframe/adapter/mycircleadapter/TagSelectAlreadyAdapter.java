/*
 * Shows the chosen tags as a RecyclerView, one row per tag name, and hands taps and long presses
 * to a caller-supplied ItemClickListener. The adapter keeps the caller's list itself rather than a
 * copy, so the caller changes that list and then notifies the adapter. Each row's position comes
 * from the holder at event time.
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

public class TagSelectAlreadyAdapter extends RecyclerView.Adapter<TagSelectAlreadyAdapter.ViewHolder> {
    /**
     * The caller's tag list, used directly for binding and item count.
     */
    private List<ChoseBean.DataBean.SystemTagBean> data;
    private LayoutInflater inflater;

    /**
     * Called from every row click and long press without a null check, so a listener must be
     * supplied.
     */
    private ItemClickListener itemClickListener;
    private boolean flag;

    public TagSelectAlreadyAdapter(List<ChoseBean.DataBean.SystemTagBean> datas, Context context,boolean flags,ItemClickListener itemClickListener) {
        this.itemClickListener=itemClickListener;
        inflater = LayoutInflater.from(context);
        data = datas;
        flag=flags;
    }

    @Override
    public TagSelectAlreadyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new TagSelectAlreadyAdapter.ViewHolder(inflater.inflate(R.layout.mytrip_chose_grid_check_item, null));
    }

    @Override
    public void onBindViewHolder(TagSelectAlreadyAdapter.ViewHolder holder, int position) {
        // Only the tag name is bound; the delete icon keeps whatever the layout defines.
        holder.tv_grid_show_title.setText(data.get(position).getTagName());


    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list; the list must be non-null.
        return data.size();
    }




    //定义一个ViewHolder，实现View.OnClickListener接口
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private  TextView tv_grid_show_title;

        private ImageView iv_chose_title_delete;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on each bind.
            tv_grid_show_title= (TextView) itemView.findViewById(R.id.tv_grid_show_title);

            iv_chose_title_delete = (ImageView) itemView.findViewById(R.id.iv_chose_title_delete);
//            RecyclerView的原生方法中没有setOnItemClickLitener()这个方法，需要自己定义接口对象，在供外部调用。

            itemView.setOnClickListener(this);
            // The listeners go on the whole row, so a tap anywhere on it, including the delete
            // icon area unless that icon handles clicks itself, reports the row.
            itemView.setOnLongClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current position in the laid-out list at the
            // moment of the tap.
            itemClickListener.onItemClick(getLayoutPosition(), v);
        }
        @Override
        public boolean onLongClick(View v) {
            itemClickListener.onItemLongClick(getLayoutPosition(), v);
            // Returning false leaves the long press unconsumed, so when the finger lifts, Android
            // also runs the row's onClick.
            return false;
        }
    }

    //自定义ItemClickListener接口
    public interface ItemClickListener {
        //暴露两个方法，onItemClick()为单击Item触发的函数，onItemLongClick()函数为长按Item触发的函数，
        // 上面自定义的ViewHolder中实现onClick()和onLongClick()方法，用以适配RecyclerView长按和单击的事件。
        void onItemClick(int position, View v);
        /**
         * Both callbacks receive the adapter position and the row view that was touched.
         */
        void onItemLongClick(int position, View v);
    }
}
