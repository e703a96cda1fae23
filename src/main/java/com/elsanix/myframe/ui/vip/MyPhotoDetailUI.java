/*
 * Full-screen photo browser opened with a serialized image list and a start index in its Intent.
 * prepareData builds one ImageView per image, which starts with a placeholder and is then loaded
 * from its URL by Glide. The views are handed to MyPhotoDetailAdapter and the pager jumps to the
 * requested photo. A scroll listener fades and shrinks the page coming in from the right while the
 * user swipes.
 */
package com.elsanix.myframe.ui.vip;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ContentView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.MyPhotoDetailAdapter;
import com.elsanix.myframe.beans.vip.MyPhotoBean;
import com.elsanix.myframe.ui.BaseUI;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_my_photo_detail)
public class MyPhotoDetailUI extends BaseUI {

    /**
     * One view per photo, in list order; the scroll listener indexes into it by page position.
     */
    private List<ImageView> datas = new ArrayList<ImageView>();
    private ViewPager mViewPager;
    private MyPhotoDetailAdapter adapter;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("照片库");
    }

    @Override
    protected void prepareData() {
        // The list extra must be present, since its size is read right away.
        List<MyPhotoBean.DataBean.ImgListBean> list = (List<MyPhotoBean.DataBean.ImgListBean>) getIntent().getSerializableExtra("list");
        mViewPager = (ViewPager) findViewById(R.id.vip_myphotos_detail);
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(this);
            // The placeholder stays visible until Glide finishes loading the URL into the same
            // view.
            imageView.setImageResource(R.drawable.default_img1);
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(list.get(i).getImgUrl()).centerCrop().into(imageView);

            datas.add(imageView);
        }
        adapter = new MyPhotoDetailAdapter(datas);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(getIntent().getIntExtra("position",0));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the next page is adjusted, and the guard stops the last page from indexing
                // past the end of datas.
                if (position < datas.size() - 1) {
                    // Padding shrinks as the next page slides in. At offset 0.25 the padding is
                    // 150 px and alpha 0.25, and at offset 0.9 the padding is 20 px and alpha 0.9.
                    int left = (int) (200 * (1 - positionOffset));
                    datas.get(position + 1).setPadding(left, left, left, left);
                    datas.get(position + 1).setAlpha(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onLoadOver() {

    }
}
