/*
 * Shows hot search keywords in a grid and highlights one chosen cell. setSeclection records an
 * index in clickTemp, and prepareData gives the item at that list index orange text and the
 * home_hot_research background. Every other item gets grey text and the unchecked background.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseGridAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.homebean.HotSearchBean;

public class SearchGridAdapter<T extends HotSearchBean> extends BaseGridAdapter<T> {
    /**
     * The starting value of -1 matches no list index, so nothing is highlighted until a selection
     * is set.
     */
    private int clickTemp = -1;


    public SearchGridAdapter(int numColumns) {
        super(numColumns);
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context) {
        return new ViewHolder(context, R.layout.home_serarch_grid_item);
    }

    /**
     * This only stores the index; the colours change the next time the items are bound.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.tv_Hot_ci)
        private TextView tv_Hot_ci;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {

            if (!TextUtils.isEmpty(bean.getHotKey())) {
                tv_Hot_ci.setText(bean.getHotKey());
            }

            // indexOf returns the first equal element, so with duplicate beans only the first one
            // can ever match clickTemp.
            if (clickTemp == list.indexOf(bean)) {
                tv_Hot_ci.setTextColor(Color.parseColor("#ff9100"));
                tv_Hot_ci.setBackgroundResource(R.drawable.home_hot_research);
            } else {
                tv_Hot_ci.setTextColor(Color.parseColor("#999999"));
                tv_Hot_ci.setBackgroundResource(R.drawable.search_gv_weichecked);
            }

        }
    }
}
