/*
 * Shows a paged list of posts for one circle, whose id arrives as the "circleId" fragment
 * argument, and opens ContentDetailUI for a tapped post. DynamicUIP is built with this fragment as
 * its callback: onfresh asks it for page "1" and onLoad for the page number the RefreshLayout
 * passes. setDynamic, addDynamic and setTotalPager take results back into the adapter and the
 * refresh layout. Each onResume asks the refresh layout to refresh, so the list is requested again
 * whenever the fragment returns to the foreground.
 */
package com.elsanix.myframe.ui.mycircle.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.CircleDetailAdapter;
import com.elsanix.myframe.beans.mycirclebean.CircleDetailBean;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.mycircle.uip.DynamicUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

public class DynamicFragment extends Fragment implements DynamicUIP.DynamicUIface, RefreshLayout.OnLoadListener {
    public View layout;
    private ListView mListView;
    private CircleDetailAdapter<CircleDetailBean.DataBean.CircleInfoBean.NewsListBean> adapter;
    private DynamicUIP dynamicUIP;
    private RefreshLayout rl_mycircle_fresh;
    private String circleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = LayoutInflater.from(getActivity()).inflate(R.layout.mycircle_myclubcircle_dynamic, null);
       rl_mycircle_fresh = (RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        // getArguments() must carry a Bundle with "circleId"; without arguments this line throws
        // before the list is set up.
        circleId = getArguments().getString("circleId");
        dynamicUIP = new DynamicUIP(this, getActivity());
        mListView = (ListView) layout.findViewById(R.id.lv_mycircle_myclubciecle_dynamic);
        adapter = new CircleDetailAdapter<>();
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ContentDetailUI.class);
                // The click position indexes the adapter's current list directly, so rows and list
                // entries must stay one to one, with no header rows in the ListView.
                intent.putExtra("newsId", adapter.getList().get(position).getNewsID());
                intent.putExtra("introduceIco", adapter.getList().get(position).getIntroduceIco());
                startActivity(intent);
            }
        });
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        rl_mycircle_fresh.onRefresh();
    }


    @Override
    public void setDynamic(List<CircleDetailBean.DataBean.CircleInfoBean.NewsListBean> newsList) {
        // Replaces rather than appends, so a refresh drops every page loaded before it.
        adapter.setList(newsList);
        rl_mycircle_fresh.reset();
    }


    @Override
    public void addDynamic(List<CircleDetailBean.DataBean.CircleInfoBean.NewsListBean> newsListBeanList) {
        // Later pages are appended after the rows already shown.
        adapter.addList(newsListBeanList);
    }

    @Override
    public void setTotalPager(int totalPager) {
        rl_mycircle_fresh.setPageTotal(totalPager);
    }

    @Override
    public void getDatas() {
        rl_mycircle_fresh.reset();
    }

    @Override
    public void onLoad(int pager) {
        // The int page number is sent to the presenter as a string, so page 3 becomes "3".
        dynamicUIP.getDynamic(circleId, pager+"");
    }

    @Override
    public void onfresh() {
        dynamicUIP.getDynamic(circleId, "1");
    }
}
