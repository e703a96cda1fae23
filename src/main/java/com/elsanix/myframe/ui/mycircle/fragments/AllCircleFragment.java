/*
 * Fragment listing the circles the user follows, paged through AllFocusUIP inside a RefreshLayout.
 * The first page is requested when the view is created and on pull-to-refresh, and further pages
 * come from onLoad with the page number as a string. Results arrive through the AllFocusUIface
 * callbacks: setAllFocus replaces the adapter's list and addAllFocus appends to it. Tapping a row
 * opens CircleDetailUI for that circle.
 */
package com.elsanix.myframe.ui.mycircle.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.mutils.views.MyListView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.MyFocusAdapter;
import com.elsanix.myframe.beans.mycirclebean.MyFocusCircleListBean;
import com.elsanix.myframe.ui.mycircle.CircleDetailUI;
import com.elsanix.myframe.ui.mycircle.uip.AllFocusUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

/**
 * 已关注圈子
 */

public class AllCircleFragment extends Fragment implements AllFocusUIP.AllFocusUIface, RefreshLayout.OnLoadListener {

    private AllFocusUIP allFocusUIP;
    private List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> list;
    private MyFocusAdapter myFocusAdapter;
    private MyListView mListView;
    private RefreshLayout rl_mycircle_fresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.mycircle_allcircle, null);
        allFocusUIP = new AllFocusUIP(this, getActivity());
        myFocusAdapter = new MyFocusAdapter();
        // Asks for page "1"; the first argument "2" is passed on every request in this class.
        allFocusUIP.getAllCircle("2", "1");
        mListView = (MyListView) layout.findViewById(R.id.lv_mycircle_allcircle);
        rl_mycircle_fresh = (RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        return layout;
    }

    @Override
    public void setAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList) {
        this.list = circleList;
        myFocusAdapter.setList(list);
        mListView.setAdapter(myFocusAdapter);
        // The listener reads the list field, which holds the list passed to the most recent
        // setAllFocus, and sends that row's circleId.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), CircleDetailUI.class);
                intent.putExtra("circleId",list.get(i).getCircleId());
                startActivity(intent);

            }
        });
        myFocusAdapter.notifyDataSetChanged();
        mListView.setAdapter(myFocusAdapter);
        // Ends the refresh state once the first page is shown; getDatas makes the same reset call
        // without new data.
        rl_mycircle_fresh.reset();
    }

    @Override
    public void addAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleLists) {
        myFocusAdapter.addList(circleLists);
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        // Hands the page count reported by the presenter to RefreshLayout for its paging.
        rl_mycircle_fresh.setPageTotal(pagerTotal);
    }

    @Override
    public void getDatas() {
        rl_mycircle_fresh.reset();
    }

    @Override
    public void onLoad(int pager) {
        // Page numbers are sent as strings, so page 3 becomes "3".
        allFocusUIP.getAllCircle("2", pager + "");
    }

    @Override
    public void onfresh() {
        allFocusUIP.getAllCircle("2", "1");
    }
}
