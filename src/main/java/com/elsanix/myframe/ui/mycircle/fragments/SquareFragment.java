/*
 * Builds a tabbed pager of circle categories. onCreateView wires the tab strip and the view pager,
 * then asks FirstSquareUIP for the categories. The reply reaches setFirstSquare, which puts two
 * fixed categories at the front and calls initData. initData makes one CommonFragment per
 * category, passing its categoryId as an argument, and binds them to the pager and the tab strip.
 */
package com.elsanix.myframe.ui.mycircle.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.beans.mycirclebean.FirstSquareBean;
import com.elsanix.myframe.ui.mycircle.uip.FirstSquareUIP;
import com.elsanix.myframe.views.NoScrollViewPager;
import com.elsanix.myframe.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends Fragment implements FirstSquareUIP.FirstSquareUIface, PagerSlidingTabStrip.MPageChangeListener {

    private PagerSlidingTabStrip mPst;
    public ViewPager mViewPager;
    private List<FirstSquareBean.DataBean> firstSquareList;
    private String[] tabNames;
    private List<Fragment> data = new ArrayList<>();
    public MyFragmentPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.mycircle_square_layout, null);
        mPst = (PagerSlidingTabStrip) inflate.findViewById(R.id.pst_mycircle_square_tab);
        mPst.setmPageChangeListener(this);
        // The layout holds a NoScrollViewPager, while the field is typed as a plain ViewPager.
        mViewPager = (NoScrollViewPager) inflate.findViewById(R.id.vp_mycircle_square_viewpager);
        FirstSquareUIP firstSquareUIP = new FirstSquareUIP(this, getActivity());
        firstSquareUIP.getFirstSquare();
        return inflate;
    }

    /**
     * 初始化Fragment数据
     */
    private void initData() {
        // tabNames and data stay index-aligned, so tab i titles fragment i; data is cleared first
        // so fragments from an earlier call are not kept.
        tabNames = new String[firstSquareList.size()];
        data.clear();
        for (int i = 0; i < firstSquareList.size(); i++) {
            tabNames[i] = firstSquareList.get(i).getCategory();
            Bundle args = new Bundle();
            args.putString("categoryId", firstSquareList.get(i).getCategoryId());
            CommonFragment commonFragment = new CommonFragment();
            commonFragment.setArguments(args);
            data.add(commonFragment);
        }
        // The child fragment manager is used because the pages live inside this fragment.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), data, tabNames);
        mViewPager.setAdapter(adapter);
        mPst.setViewPager(mViewPager);
    }

    @Override
    public void setFirstSquare(List<FirstSquareBean.DataBean> data) {
        // A null or empty reply is ignored, so the pager gets no adapter and no tabs appear.
        if (data != null && data.size() > 0) {
            firstSquareList = data;
            FirstSquareBean.DataBean dataBean = new FirstSquareBean.DataBean();
            dataBean.setCategory("最新");
            dataBean.setCategoryId("N");
            // Inserts into the received list itself; if the server returns categories A and B, the
            // tabs read 最新 (N), 热门 (H), A, B.
            firstSquareList.add(0, dataBean);
            FirstSquareBean.DataBean dataBean1 = new FirstSquareBean.DataBean();
            dataBean1.setCategory("热门");
            dataBean1.setCategoryId("H");
            firstSquareList.add(1, dataBean1);
            initData();
        }
    }

    @Override
    public void onPageChange(int position) {
        // Only logs the selected tab; it does not change the pager.
        Log.e("当前选择item", "当前选择item：" + position);
    }
}
