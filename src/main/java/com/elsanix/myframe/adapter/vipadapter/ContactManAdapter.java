/*
 * Binds the link-man entries of an order detail to list rows, each row showing a contact's name,
 * telephone and relation in three injected text views of one shared layout.
 */
package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyOrderDetailBean;

public class ContactManAdapter<T extends MyOrderDetailBean.DataBean.PeopleBean.LinkManBean> extends BaseListAdapter<T> {


    /**
     * Holds the value last passed to setType, starting at 0.
     */
    private int type=0;

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.vip_myorder_contactman)
        private TextView vip_myorder_contactman;
        @ViewInject(R.id.vip_myorder_contactphone)
        private TextView vip_myorder_contactphone;
        @ViewInject(R.id.vip_myorder_relative)
        private TextView vip_myorder_relative;
        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
           // Values are set with no empty check, so each view shows whatever the bean returns for
           // that row.
           vip_myorder_contactman.setText(bean.getLinkName());
            vip_myorder_contactphone.setText(bean.getLinkTel());
            vip_myorder_relative.setText(bean.getRelation());
        }
    }
    public void setType(int type) {
        this.type=type;
    }

    @Override
    protected int getViewId(T bean, int position) {
        // The layout is the same for every contact row.
        return R.layout.vip_myorder_contactman;
    }


}
