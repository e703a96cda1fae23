/*
 * Shows the user's photo library as three fragments in a pager under a tab strip: published by the
 * user, camp photos and school photos. The strip and pager are injected from the layout, and the
 * fragments are added in the same order as tabNames. The strip is bound to the pager only after
 * the adapter is set.
 */
package com.elsanix.myframe.ui.vip;

import android.support.v4.app.Fragment;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.fragments.ClubFragment;
import com.elsanix.myframe.ui.vip.fragments.MyPublishFragment;
import com.elsanix.myframe.ui.vip.fragments.SchoolFragment;
import com.elsanix.myframe.views.NoScrollViewPager;
import com.elsanix.myframe.views.VipPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_my_photo_ui)
public class MyPhotoUI extends BaseUI {
    @ViewInject(R.id.pst_vip_myphotos_tab)
    private VipPagerSlidingTabStrip mPst;
    @ViewInject(R.id.vp_vip_myphotos_viewpager)
    private NoScrollViewPager mViewPager;
    private MyFragmentPagerAdapter adapter;
    /**
     * Titles line up by index with the fragments added in prepareData, so both must change
     * together.
     */
    private String[] tabNames = {"我发布", "营片库", "学校"};
    private List<Fragment> data = new ArrayList<>();


    @Override
    protected void back() {
        finish();

    }

    @Override
    protected void setControlBasis() {
        setTitle("我的照片库");
    }

    @Override
    protected void prepareData() {
        // 添加fragment
        MyPublishFragment myPublishFrag = new MyPublishFragment();
        data.add(myPublishFrag);
        ClubFragment clubFragment = new ClubFragment();
        data.add(clubFragment);
        SchoolFragment schoolFrag = new SchoolFragment();
        data.add(schoolFrag);
        // The adapter takes the fragment list and the titles together, which is where the tab
        // strip gets its labels.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), data, tabNames);
        mViewPager.setAdapter(adapter);

        mPst.setViewPager(mViewPager);

    }

    @Override
    public void onLoadOver() {

    }
}
