package com.elsanix.myframe.adapter.homeadapters;

import android.content.Context;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.NationsBean;

/**
 * 弹窗选项列表
 */
public class AddContactCommentsAdapter<T extends NationsBean> extends BaseListAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T t, int i) {
        return R.layout.addcontact_list_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.tv_contact)
        private TextView tv_contact;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            tv_contact.setText(bean.getNation());
        }
    }
}
