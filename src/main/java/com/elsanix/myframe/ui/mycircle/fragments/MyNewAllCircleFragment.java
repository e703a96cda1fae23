/*
 * Lists all circles behind a fixed first entry, inside a host activity that must implement
 * OnSetState. NewAllFocusUIP is asked for page 1 on every onResume and on refresh, and for later
 * pages from onLoad. setAllFocus rebuilds the fragment's list with the fixed entry at index 0
 * followed by the returned circles, while addAllFocus appends through the adapter. A tap on entry
 * 0 opens SelectMyCircleUI, and any other tap hands its position to the host.
 */
package com.elsanix.myframe.ui.mycircle.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.adapter.mycircleadapter.NewALLFocusListAdapter;
import com.elsanix.myframe.beans.mycirclebean.MyFocusCircleListBean;
import com.elsanix.myframe.ui.mycircle.SelectMyCircleUI;
import com.elsanix.myframe.ui.mycircle.uip.NewAllFocusUIP;
import com.elsanix.myframe.ui.mycircle.uip.OnSetState;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyNewAllCircleFragment extends Fragment implements NewAllFocusUIP.AllFocusUIface, RefreshLayout.OnLoadListener {
    private NewAllFocusUIP allFocusUIP;

    private ListView mListView;
    private RefreshLayout rl_mycircle_fresh;
    private OnSetState state;
    private NewALLFocusListAdapter adapter;
    private MyApplication application;
    private List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> list = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the activity does not implement OnSetState, so
        // only such activities can host this fragment.
        state = (OnSetState) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = MyApplication.getInstance();
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.mycircle_allcircle, null);
        allFocusUIP = new NewAllFocusUIP(MyNewAllCircleFragment.this, getActivity());
        mListView = (ListView) inflate.findViewById(R.id.lv_mycircle_allcircle);
        rl_mycircle_fresh = (RefreshLayout) inflate.findViewById(R.id.rl_mycircle_fresh);
        adapter = new NewALLFocusListAdapter<>();
        rl_mycircle_fresh.setOnLoadListener(this);
        // Seeds the fixed entry before the adapter receives the list, so index 0 exists from the
        // first draw.
        addFirstBean();
        adapter.setList(list);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), SelectMyCircleUI.class);
                    startActivity(intent);
                } else {
                    // position counts the fixed entry, so the first circle from the server arrives
                    // here as 1, not 0.
                    state.getState(position);
                }
            }
        });
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen reloads page 1 and replaces the list.
        allFocusUIP.getAllCircle("2", "1");
    }

    /**
     * 设置数据
     *
     * @param circleList
     */
    @Override
    public void setAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList) {
        // A null reply leaves the current list untouched, but the refresh layout is still reset
        // below.
        if (circleList != null) {
            list.clear();
            // Clearing also removes the fixed entry, so it is added back before the new circles;
            // with three circles returned the list holds four entries and the second circle sits
            // at position 2.
            addFirstBean();
            list.addAll(circleList);
            adapter.notifyDataSetChanged();
        }
        rl_mycircle_fresh.reset();
    }

    @Override
    public void addAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList) {
        // Later pages go through the adapter's addList rather than the fragment's list field.
        adapter.addList(circleList);
        adapter.notifyDataSetChanged();
        rl_mycircle_fresh.reset();
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        rl_mycircle_fresh.setPageTotal(pagerTotal);
    }

    @Override
    public void getDatas() {

    }


    @Override
    public void onLoad(int pager) {
        // The page number from the refresh layout is sent as text; page 1 is requested by onfresh
        // and onResume.
        allFocusUIP.getAllCircle("2", String.valueOf(pager));
    }

    @Override
    public void onfresh() {
        allFocusUIP.getAllCircle("2", "1");
    }

    // 列表首项固定为“我的营圈”入口
    private void addFirstBean() {
        MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean circleListBean = new MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean();
        circleListBean.setCircleName("我的营圈");
        circleListBean.setCircleSlogan("本次活动的营圈");
        list.add(0, circleListBean);
    }

}
