package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.mutils.adapter.BaseGridAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyPhotoBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;

/**
 * 照片库：每行 numColumns 张照片
 */
public class MyPhotoAdapter<T extends MyPhotoBean.DataBean.ImgListBean> extends BaseGridAdapter<T> {

    public MyPhotoAdapter(int numColumns) {
        super(numColumns);
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context) {
        return new ViewHolder(context, R.layout.vip_myphotos_item);
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_myphotos_item)
        private ImageView iv_myphotos_item;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            if (bean != null) {
                ImageLoaderUtils.loadImageServie(bean.getImgUrl(), iv_myphotos_item);
            }
        }
    }
}
