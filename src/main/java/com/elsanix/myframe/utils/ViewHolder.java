package com.elsanix.myframe.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * MyBaseAdapter 的行：initView() 找控件，prepareData() 显示 bean
 */
public abstract class ViewHolder<T> {

    protected Context context;
    protected T bean;
    protected int position;
    private final View convertView;

    protected ViewHolder(Context context, int layoutID, View convertView) {
        this.context = context;
        this.convertView = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutID, null);
        this.convertView.setTag(this);
        initView();
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V F(int id) {
        return (V) convertView.findViewById(id);
    }

    public View getConvertView() {
        return convertView;
    }

    public void setData(T bean, int position) {
        this.bean = bean;
        this.position = position;
        prepareData();
    }

    protected abstract void initView();

    protected abstract void prepareData();
}
