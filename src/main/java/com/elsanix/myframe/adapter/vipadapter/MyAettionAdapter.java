/*
 * Fills the rows of a related-contacts list from RelateBean data, one shared layout per row, with
 * each contact's name, telephone and relation.
 */
package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.RelateBean;

public class MyAettionAdapter<T extends RelateBean.DataBean> extends BaseListAdapter<T> {


    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    /**
     * The three text views are bound by their ViewInject ids; prepareData maps link name,
     * telephone and relation onto them.
     */
    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.tv_myaettion_name)
        private TextView tv_myaettion_name;
        @ViewInject(R.id.tv_myaettion_relatation)
        private TextView tv_myaettion_relatation;
        @ViewInject(R.id.tv_myaettion_phonenum)
        private TextView tv_myaettion_phonenum;


        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }


        @Override
        protected void prepareData() {
            // Each field is written only when its value is non-empty; a null or empty value leaves
            // that view's text unchanged.
            if (!TextUtils.isEmpty(bean.getLinkName())) {
                tv_myaettion_name.setText(bean.getLinkName());
            }
            if (!TextUtils.isEmpty(bean.getLinkTel())) {
                tv_myaettion_phonenum.setText(bean.getLinkTel());
            }
            if (!TextUtils.isEmpty(bean.getRelation())) {
                tv_myaettion_relatation.setText(bean.getRelation());
            }

        }
    }

    @Override
    protected int getViewId(T bean, int position) {
        // All rows share this layout regardless of bean or position.
        return R.layout.vip_myaettion_list_item;
    }


}
