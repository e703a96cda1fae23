/*
 * Binds domestic study-tour product beans into the home_hot_list_research_item layout, showing
 * title, city, date and a cover image. BaseListAdapter gets a ViewHolder from loadView, and
 * prepareData copies each bean field into its view. An empty field leaves that view's current
 * content unchanged.
 */
package com.elsanix.myframe.adapter.homeadapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.homebean.HomeProductsBean;
import com.elsanix.myframe.utils.MyConfig;

public class StudyTourGuoNeiAdapter<T extends HomeProductsBean.DataBean.ProInfoBean.ProListBean> extends BaseListAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.home_hot_list_research_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.tv_hot_research_detials)
        private TextView tv_hot_research_detials;
        @ViewInject(R.id.tv_products_detials)
        private TextView tv_products_detials;
        /**
         * 出行城市
         */
        @ViewInject(R.id.tv_domestic_city)
        private TextView tv_domestic_city;
        /**
         * 出行时间
         */
        @ViewInject(R.id.tv_domestic_time)
        private TextView tv_domestic_time;

        @ViewInject(R.id.iv_home_show)
        private ImageView iv_home_show; //显示图片


        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {

            // Each field is written only when non-empty; tv_hot_research_detials is injected but
            // never set here.
            if (!TextUtils.isEmpty(bean.getProTitle())) {
                tv_products_detials.setText(bean.getProTitle());
            }
            if (!TextUtils.isEmpty(bean.getProCity())) {
                tv_domestic_city.setText(bean.getProCity());
            }
            if (!TextUtils.isEmpty(bean.getProDate())) {
                tv_domestic_time.setText(bean.getProDate());
            }
            if (!TextUtils.isEmpty(bean.getProImg())) {
                // proImg is appended to the service_host_image string resource before loading with
                // MyConfig.options, whereas the search adapter loads proImg as given.
                ImageLoader.getInstance().displayImage(context.getResources().getString(R.string.service_host_image)+bean.getProImg(),iv_home_show, MyConfig.options);
            }

        }
    }
}
