/*
 * Binds each joined group in a list to the my_group_item row, showing its name, member count and
 * icon. loadView builds a ViewHolder with the layout from getViewId, and prepareData fills the
 * injected views from the row's bean. Unlike the request-list adapter, it attaches no click
 * handling.
 */
package com.elsanix.myframe.chat.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.MyGroupBean;
import com.elsanix.myframe.utils.GlideCircleTransform;

/** 所加入群组的适配器  */
public class GroupAdapter<T extends MyGroupBean> extends BaseListAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.my_group_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.tv_group_name)
        private TextView tv_group_name;
        @ViewInject(R.id.tv_group_count)
        private TextView tv_group_count;
        @ViewInject(R.id.iv_my_group_head)
        private ImageView iv_my_group_head;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            tv_group_name.setText(bean.getGroupName());
            tv_group_count.setText(bean.getHxGroupNum() + "人");
            // The icon is cropped to a circle by GlideCircleTransform, and default_user is shown
            // while it loads and if loading fails.
            Glide.with(context).load(bean.getGroupIcon()).placeholder(R.drawable.default_user).error(R.drawable.default_user).transform(new GlideCircleTransform(context)).into(iv_my_group_head);
        }
    }

}
