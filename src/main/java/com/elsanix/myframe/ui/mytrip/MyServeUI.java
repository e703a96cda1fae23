/*
 * Shows the basic-services screen as four swipeable tabs: housing, meals, transport and venue.
 * prepareData creates each fragment with an empty Bundle and adds it in the same order as
 * tabNames. It then binds the pager to the tab strip, styles the strip through PublicMethodsUtils,
 * and opens the tab given by the Intent extra "position".
 */
package com.elsanix.myframe.ui.mytrip;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyFragmentServePagerAdapter;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mytrip.fragment.MyServeFoodFrag;
import com.elsanix.myframe.ui.mytrip.fragment.MyServeHouseFrag;
import com.elsanix.myframe.ui.mytrip.fragment.MyServeSiteFrag;
import com.elsanix.myframe.ui.mytrip.fragment.MyServeTrafficFrag;
import com.elsanix.myframe.utils.PublicMethodsUtils;
import com.elsanix.myframe.views.SlideViewPager;
import com.elsanix.myframe.views.SlidingPagerTab;

import java.util.ArrayList;
import java.util.List;

/**
*
* Title:我的服务
*/
@ContentView(R.layout.activity_basics_serve_layout)
public class MyServeUI extends BaseUI {
    /**
     * 滑动的PagerSlidingTabStrip
     */
    @ViewInject(R.id.pst_vip_myorder_tab)
    private SlidingPagerTab pst_vip_myorder_tab;
    /**
     * 滑动的viewPager
     */
    @ViewInject(R.id.vp_mycircle_square_viewpager)
    private SlideViewPager vp_mycircle_square_viewpager;

    /**
     * 填充数据的适配器
     */
    private MyFragmentServePagerAdapter adapter;

    /**
     * 装所有Frag的list
     */
    private List<Fragment> data = new ArrayList<>();

    /**
     * 功能fragment标题的string数组
     */
    private final String[] tabNames = {"住房", "用餐", "交通", "场地"};

    @Override
    protected void back() {

        finish();

    }

    @Override
    protected void setControlBasis() {
        setTitle("基础服务");

    }

    @Override
    protected void prepareData() {

        // Each Bundle is empty, so the fragments get no arguments; the order of the adds must
        // match tabNames.
        Bundle bundle = new Bundle();
        MyServeHouseFrag myServeFrag = new MyServeHouseFrag();

        myServeFrag.setArguments(bundle);

        //add 到集合当中
        data.add(myServeFrag);

        Bundle bundle1 = new Bundle();
        MyServeFoodFrag frag = new MyServeFoodFrag();

        //传数据
        frag.setArguments(bundle1);

        //add 到集合当中
        data.add(frag);

        Bundle bundle2 = new Bundle();
        MyServeTrafficFrag frag1 = new MyServeTrafficFrag();

        //传数据
        frag1.setArguments(bundle2);

        //add 到集合当中
        data.add(frag1);

        Bundle bundle3 = new Bundle();
        MyServeSiteFrag frag2 = new MyServeSiteFrag();

        //传数据
        frag2.setArguments(bundle3);

        //add 到集合当中
        data.add(frag2);


        //填充数据的适配器
        adapter = new MyFragmentServePagerAdapter(getSupportFragmentManager(),data,tabNames);
        //设置ViewPager的适配器
        vp_mycircle_square_viewpager.setAdapter(adapter);
        //将ViewPager绑定到SlidingPagerTab
        pst_vip_myorder_tab.setViewPager(vp_mycircle_square_viewpager);
        new PublicMethodsUtils().setTabsValue(pst_vip_myorder_tab,this);
        // The "position" extra picks the starting tab, and it defaults to 0 (housing) when absent;
        // for example, 2 opens the transport tab.
        vp_mycircle_square_viewpager.setCurrentItem(getIntent().getIntExtra("position",0));

    }

    @Override
    public void onLoadOver() {

    }

}
