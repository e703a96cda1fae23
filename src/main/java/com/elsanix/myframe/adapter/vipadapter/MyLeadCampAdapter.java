package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyLeadCampBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;

/**
 * 我带的营：封面、名称、时间与状态
 */
public class MyLeadCampAdapter<T extends MyLeadCampBean.DataBean> extends BaseListAdapter<T> {

    private static final String[] STATES = {"未开始", "进行中", "已完成"};

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.vip_myleadcamp_list_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_myleadcamp_img)
        private ImageView iv_myleadcamp_img;
        @ViewInject(R.id.tv_myleadcamp_title)
        private TextView tv_myleadcamp_title;
        @ViewInject(R.id.tv_myleadcamp_time)
        private TextView tv_myleadcamp_time;
        @ViewInject(R.id.tv_myleadcamp_state)
        private TextView tv_myleadcamp_state;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            ImageLoaderUtils.loadImageServie(bean.getProImg(), iv_myleadcamp_img);
            tv_myleadcamp_title.setText(bean.getProTitle());
            tv_myleadcamp_time.setText(bean.getTime());
            int state = "1".equals(bean.getProState()) ? 1 : "2".equals(bean.getProState()) ? 2 : 0;
            tv_myleadcamp_state.setText(STATES[state]);
        }
    }
}
