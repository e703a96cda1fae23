/*
 * List adapter that fills the shared serve item layout with a photo and a caption for each row.
 * The holder ignores the adapter's own list entries and reads the static
 * GongGongBean.myServeData.getYongcan() list by row position. That static data must therefore be
 * set before binding, and it must hold at least as many entries as the adapter reports rows.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyBaseAdapter;
import com.elsanix.myframe.beans.GongGongBean;
import com.elsanix.myframe.beans.mytripbean.MyServeBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;

import java.util.List;

public class MyServeFoodAdapter<T extends MyServeBean.DataBean> extends MyBaseAdapter<T> {
    public MyServeFoodAdapter(List mList, Context context) {
        super(mList, context);
    }

    public MyServeFoodAdapter(Context context) {
        super(context);
    }

    @Override
    public int setInflate() {
        return R.layout.activity_my_serve_item;
    }

    @Override
    public com.elsanix.myframe.utils.ViewHolder<T> setHolder(Context context, int position, View convertView) {
        // A new holder is built on each call with the layout id from setInflate, and convertView
        // is handed through to the base holder.
        return new ViewHolder(context, setInflate(), convertView);
    }

    class ViewHolder extends com.elsanix.myframe.utils.ViewHolder<T> {
        private ImageView serve_photo;
        private TextView serve_text;

        protected ViewHolder(Context context, int layoutID, View convertView) {
            super(context, layoutID, convertView);
        }

        @Override
        protected void initView() {
            serve_photo = F(R.id.serve_photo);
            serve_text = F(R.id.serve_text);
        }

        @Override
        protected void prepareData() {
            // The image URL is passed on without an empty check, unlike the caption below.
            ImageLoaderUtils.loadImageServie(GongGongBean.myServeData.getYongcan().get(position).getImgUrl(), serve_photo);
            // An empty file name leaves the caption untouched, so a reused row view may keep an
            // earlier row's text.
            if (!TextUtils.isEmpty(GongGongBean.myServeData.getYongcan().get(position).getFileName())) {
                serve_text.setText(GongGongBean.myServeData.getYongcan().get(position).getFileName());
            }
        }
    }
}
