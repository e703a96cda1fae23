package com.elsanix.myframe.adapter.vipadapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elsanix.matilda.teacher.R;

/**
 * 护照的星级：几颗星显示几个
 */
public class PassportStarAdapter extends BaseAdapter {

    private int count;
    private FragmentActivity activity;

    public PassportStarAdapter(int count, FragmentActivity activity) {
        this.count = count;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.passport_star_item, parent, false);
        }
        return convertView;
    }
}
