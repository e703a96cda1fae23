/*
 * Shows collected trip products in a list: each row gets the product title, city and date as text
 * and a product picture loaded from an image string, all taken from one trip list bean per row.
 */
package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyCollectTourBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;

public class MyCollectTourAdapter<T extends MyCollectTourBean.DataBean.TripInfoBean.TripListBean> extends BaseListAdapter<T> {


    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_home_show)
        private ImageView iv_home_show;
        @ViewInject(R.id.tv_products_detials)
        private TextView tv_products_detials;
        @ViewInject(R.id.tv_domestic_time)
        private TextView tv_domestic_time;
        @ViewInject(R.id.tv_domestic_city)
        private TextView tv_domestic_city;
        @ViewInject(R.id.tv_hot_research_detials)
        private TextView tv_hot_research_detials;


        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }


        @Override
        protected void prepareData() {
            // Each value is written only if non-empty, so a missing title, city, date or picture
            // leaves that view as it is.
            if (!TextUtils.isEmpty(bean.getProTitle())) {
                tv_products_detials.setText(bean.getProTitle());
            }
            if (!TextUtils.isEmpty(bean.getProCity())) {
                tv_domestic_city.setText(bean.getProCity());
            }
            if (!TextUtils.isEmpty(bean.getProDate())) {
                // The date string is shown exactly as the bean holds it, with no parsing or
                // formatting.
                tv_domestic_time.setText(bean.getProDate());
            }
            if (!TextUtils.isEmpty(bean.getProImg())) {
                // The picture goes through ImageLoaderUtils.loadImageServie, with the string from
                // getProImg as its source.
                ImageLoaderUtils.loadImageServie(bean.getProImg(), iv_home_show);
            }
        }
    }

    @Override
    protected int getViewId(T bean, int position) {
        // The layout is fixed for all rows.
        return R.layout.home_hot_list_research_item;
    }


}
