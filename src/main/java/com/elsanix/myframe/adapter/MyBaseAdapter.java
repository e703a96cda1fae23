package com.elsanix.myframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elsanix.myframe.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：每行一个 ViewHolder，行内按钮交给 Callback
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    public interface Callback {
        void onClick(View view);
    }

    protected Context context;
    protected Callback callback;
    private List<T> list;

    public MyBaseAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public MyBaseAdapter(Context context) {
        this(new ArrayList<T>(), context);
    }

    /** 行布局 */
    public abstract int setInflate();

    public abstract ViewHolder<T> setHolder(Context context, int position, View convertView);

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setList(List<T> list) {
        this.list = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list != null)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    /** 第 pos 行所在的页（从 1 开始） */
    public int getPage(int pageSize, int pos) {
        return pos / pageSize + 1;
    }

    /** 移除第 page 页的行，以便重新加载该页 */
    public void getPageList(int page, int pageSize) {
        int from = Math.min((page - 1) * pageSize, list.size());
        list.subList(from, Math.min(from + pageSize, list.size())).clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder = convertView != null ? (ViewHolder<T>) convertView.getTag() : setHolder(context, position, null);
        holder.setData(list.get(position), position);
        return holder.getConvertView();
    }
}
