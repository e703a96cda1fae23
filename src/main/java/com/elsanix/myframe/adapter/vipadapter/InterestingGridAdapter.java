/*
 * Grid adapter for information data beans that lays out cells in the column count given to the
 * constructor and inflates each cell from one text-view layout.
 */
package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseGridAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyInformationBean;

public class InterestingGridAdapter<T extends MyInformationBean.DataBean> extends BaseGridAdapter<T> {
    /**
     * The column count is passed straight to BaseGridAdapter.
     */
    public InterestingGridAdapter(int column) {
        super(column);
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.tv_mytrip_detials)
        private TextView tv_mytrip_detials;


        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }


        @Override
        protected void prepareData() {

        }
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context) {
        return new ViewHolder(context, R.layout.mytrip_list_detials_item_grid);
    }
}
