/*
 * Shows the user's orders split into three fragments, for unpaid, paid and cancelled orders, in a
 * pager under a tab strip. The fragments are added in the same order as tabNames, so page index
 * and tab title match. Dragging the pager is blocked, so pages change only through the tabs or the
 * initial selection. The starting page comes from the Intent's position extra.
 */
package com.elsanix.myframe.ui.vip;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.lidroid.xutils.view.annotation.ContentView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.fragments.VipOrderCancleFrag;
import com.elsanix.myframe.ui.vip.fragments.VipOrderPayFrag;
import com.elsanix.myframe.ui.vip.fragments.VipOrderUnpayFrag;
import com.elsanix.myframe.views.NoScrollViewPager;
import com.elsanix.myframe.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 *
 */
@ContentView(R.layout.vip_my_order)
public class MyOrderUI extends BaseUI implements PagerSlidingTabStrip.MPageChangeListener {

    private PagerSlidingTabStrip mPst;
    private NoScrollViewPager mViewPager;
    private MyFragmentPagerAdapter adapter;
    private List<Fragment> data = new ArrayList<>();
    /**
     * Index i here titles fragment i in data; adding, removing or reordering a tab must be done in
     * both places.
     */
    private final String[] tabNames = {"待支付", "已支付", "已取消"};

    @Override
    protected void back() {
        finish();

    }

    @Override
    protected void setControlBasis() {
        setTitle("我的订单");
    }

    @Override
    protected void prepareData() {
        initData();
    }

    private void initData() {
        mPst = (PagerSlidingTabStrip) findViewById(R.id.pst_vip_myorder_tab);
        mViewPager = (NoScrollViewPager) findViewById(R.id.vp_vip_order_viewpager);
        // 添加fragment
        VipOrderUnpayFrag vipOrderUnpayFrag = new VipOrderUnpayFrag();
        // The add order (unpaid, paid, cancelled) must stay in step with tabNames.
        data.add(vipOrderUnpayFrag);
        VipOrderPayFrag vipOrderPayFrag = new VipOrderPayFrag();
        data.add(vipOrderPayFrag);
        VipOrderCancleFrag vipOrderCancleFrag = new VipOrderCancleFrag();
        data.add(vipOrderCancleFrag);

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), data, tabNames);
        mViewPager.setAdapter(adapter);
        //禁止滑动
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the pager never scrolls by dragging.
                return true;
            }
        });
        // 绑定
        mPst.setViewPager(mViewPager);
        mPst.setmPageChangeListener(this);
        // The position extra defaults to 0, the unpaid tab; ViewPager clamps values outside 0 to 2
        // to the nearest page.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void onPageChange(int position) {
    }


}
