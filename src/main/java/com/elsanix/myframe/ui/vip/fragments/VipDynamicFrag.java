/*
 * Shows the member's collected dynamics in a list, loaded page by page through
 * MyCollectDynamicUIP, and opens ContentDetailUI for a tapped entry. onCreateView sends the first
 * request, and onViewCreated then creates the adapter and the click handler. setMyCollectDynamic
 * sets the page total from the response. It replaces the list for page "1" and appends for any
 * other page, then gives the whole list to the adapter. Every request uses "10" as its first
 * argument.
 */
package com.elsanix.myframe.ui.vip.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.CollectDynamicAdapter;
import com.elsanix.myframe.beans.mycirclebean.CollectDynamicBean;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.vip.uip.MyCollectDynamicUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

/**
 * 会员 我的收藏 fragment
 */

public class VipDynamicFrag extends Fragment implements MyCollectDynamicUIP.MyCollectDynamicUIface, RefreshLayout.OnLoadListener {
    private RefreshLayout rl_mycircle_fresh;
    private ListView mListView;
    private CollectDynamicAdapter adapter;
    private MyCollectDynamicUIP myCollectDynamicUIP;
    /**
     * Merged result of all pages received so far; the click handler indexes into it by list
     * position.
     */
    private List<CollectDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.vip_mycollect_dynamic, null);
        rl_mycircle_fresh = (RefreshLayout)inflate.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        myCollectDynamicUIP = new MyCollectDynamicUIP(this, getActivity());
        // The first page is requested here, while the adapter is only created in onViewCreated,
        // which runs after this method returns.
        myCollectDynamicUIP.getMyCollectDynamics("10", "1");
        mListView = (ListView)inflate.findViewById(R.id.lv_vip_mycollect_dynamic);

        return inflate;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CollectDynamicAdapter<CollectDynamicBean.DataBean.DynamicInfoBean.DynamicListBean>();

        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), ContentDetailUI.class);

                // Sends the news ID as a String, whatever its type in the bean, together with the
                // entry's icon.
                intent.putExtra("newsId", list.get(position).getNewsID()+"");
                intent.putExtra("introduceIco", list.get(position).getIntroduceIco());

                startActivity(intent);

            }
        });
    }

    @Override
    public void setMyCollectDynamic(CollectDynamicBean.DataBean.DynamicInfoBean bean, String pager) {
        // Integer.parseInt throws NumberFormatException if the page total is not a decimal number.
        // The total is set from each response, apart from setTotalPager.
        rl_mycircle_fresh.setPageTotal(Integer.parseInt(bean.getPageTotal()));
        // Page "1" replaces the list with the response's. Any other page adds to the list held
        // from earlier calls, so a page "1" result must have arrived first. Example: page "1" with
        // 10 items, then page "2" with 10 more, gives a 20-item list.
        if("1".equals(pager)){
            list = bean.getDynamicList();
        }else{
            list.addAll(bean.getDynamicList());
        }
        // The adapter is handed the whole merged list, not just the new page.
        adapter.setList(list);
        rl_mycircle_fresh.reset();
    }

    @Override
    public void getDatas() {
        // Only resets the refresh layout; the list is unchanged.
        rl_mycircle_fresh.reset();
    }

    @Override
    public void setTotalPager(int pager) {
        rl_mycircle_fresh.setPageTotal(pager);
    }

    //refresh layout

    @Override
    public void onLoad(int pager) {
        // Loads the page the refresh layout asks for.
        myCollectDynamicUIP.getMyCollectDynamics("10", String.valueOf(pager));
    }

    @Override
    public void onfresh() {
        myCollectDynamicUIP.getMyCollectDynamics("10", "1");

    }
}
