package com.elsanix.myframe.adapter.vipadapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.PassportBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 护照的带队历史：图片、行程名、时间、简介
 */
public class TripHistoryAdapter extends BaseAdapter {

    private List<PassportBean.DataBean.TripHistoryBean> list;
    private FragmentActivity activity;

    public TripHistoryAdapter(List<PassportBean.DataBean.TripHistoryBean> list, FragmentActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PassportBean.DataBean.TripHistoryBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.passport_history_item, parent, false);
        }
        PassportBean.DataBean.TripHistoryBean bean = getItem(position);
        ImageLoaderUtils.loadImageServie(bean.getProImg(), (ImageView) convertView.findViewById(R.id.iv_passport_history_img));
        ((TextView) convertView.findViewById(R.id.tv_passport_history_title)).setText(bean.getProTitle());
        ((TextView) convertView.findViewById(R.id.tv_passport_history_time)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.tv_passport_history_info)).setText(bean.getProInfo());
        return convertView;
    }
}
