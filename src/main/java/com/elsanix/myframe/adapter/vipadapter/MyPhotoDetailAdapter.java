package com.elsanix.myframe.adapter.vipadapter;

import android.widget.ImageView;

import com.elsanix.myframe.adapter.mycircleadapter.MyPhotoPagerAdapter;

import java.util.List;

/**
 * 照片大图：每页一张（即帖子图片的翻页适配器）
 */
public class MyPhotoDetailAdapter extends MyPhotoPagerAdapter {

    public MyPhotoDetailAdapter(List<ImageView> views) {
        super(views);
    }
}
