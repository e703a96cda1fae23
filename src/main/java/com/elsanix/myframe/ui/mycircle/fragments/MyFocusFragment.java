/*
 * Shows the user's followed circles in a paged list inside a refresh layout. onCreateView builds
 * the views and a MyFocusUIP that reports back to this fragment, and onViewCreated creates the
 * adapter and asks for page 1. Replies arrive in setMyFocus for a first page and in addMyFocus for
 * later pages. setPagerTotal hands the page count to the refresh layout, which asks for more data
 * through onLoad and onfresh.
 */
package com.elsanix.myframe.ui.mycircle.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.elsanix.myframe.ui.mycircle.uip.MyFocusUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

public class MyFocusFragment extends Fragment implements MyFocusUIP.MyFocusUIface, RefreshLayout.OnLoadListener {

    private MyListView mListView;
    private MyFocusUIP myFocusUIP;
    private MyFocusAdapter<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> myFocusAdapter;
    private String c;
    private RefreshLayout rl_mycircle_fresh;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.mycircle_myfocus, null);
        rl_mycircle_fresh = (RefreshLayout) inflate.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        myFocusUIP = new MyFocusUIP(this, getActivity());
        mListView = (MyListView) inflate.findViewById(R.id.lv_mycircle_myfocus);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here rather than in onCreateView, so it must exist before any
        // reply reaches setMyFocus or addMyFocus.
        myFocusAdapter = new MyFocusAdapter<>();
        mListView.setAdapter(myFocusAdapter);
        // Sent only after the adapter is set, because the reply lands in setMyFocus, which writes
        // into myFocusAdapter; the second argument is the page number, as onLoad shows.
        myFocusUIP.getMyFocus("1", "1");
    }

    /**
     * 设置数据
     *
     * @param circleLists
     */
    @Override
    public void setMyFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleLists) {
        myFocusAdapter.setList(circleLists);
        // The listener is replaced on every setMyFocus call and reads the adapter's current list,
        // so a tap at position 3 opens the detail screen for the fourth entry shown.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CircleDetailUI.class);
                intent.putExtra("circleId", myFocusAdapter.getList().get(position).getCircleId());
                startActivity(intent);
            }
        });
        // Ends the refresh state once a first page has been put in place.
        rl_mycircle_fresh.reset();
    }

    /**
     * 添加数据
     *
     * @param circleLists
     */
    @Override
    public void addMyFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleLists) {
        // Appends a further page to the entries already shown; the refresh layout is not reset
        // here.
        myFocusAdapter.addList(circleLists);
    }

    /**
     * 设置总页数
     *
     * @param pagerTotal
     */
    @Override
    public void setPagerTotal(int pagerTotal) {
        rl_mycircle_fresh.setPageTotal(pagerTotal);
    }

    @Override
    public void getDatas() {
        rl_mycircle_fresh.reset();
    }

    @Override
    public void onLoad(int pager) {
        // pager is supplied by the refresh layout and sent as text, while onfresh below always
        // asks for page 1.
        myFocusUIP.getMyFocus("1",String.valueOf(pager));
    }

    @Override
    public void onfresh() {
        myFocusUIP.getMyFocus("1", "1");
    }
}
