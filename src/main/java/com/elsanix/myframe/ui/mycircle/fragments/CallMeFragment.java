/*
 * Fragment listing posts in which the user was mentioned with @, paged through CallMeUIP inside a
 * RefreshLayout. Page "1" is requested when the view is created and on refresh, and later pages
 * come through onLoad. setCallMeInfo replaces the adapter's list and wires row clicks to
 * ContentDetailUI, while addCallMeInfo appends a further page.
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
import com.elsanix.myframe.adapter.mycircleadapter.CallMeListAdapter;
import com.elsanix.myframe.beans.mycirclebean.CallMeBean;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.mycircle.uip.CallMeUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

/**
 * 谁@我的fragment
 */

public class CallMeFragment extends Fragment implements CallMeUIP.CallMeUIface, RefreshLayout.OnLoadListener {

    private CallMeUIP callMeUIP;
    private CallMeListAdapter callMeListAdapter;
    private MyListView mListView;
    private RefreshLayout rl_mycircle_fresh;
    private List<CallMeBean.DataBean.AiteMeInfoBean.AiteMeListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.mycircle_callme_frag,null);
        rl_mycircle_fresh = (RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
        callMeListAdapter = new CallMeListAdapter();
        rl_mycircle_fresh.setOnLoadListener(this);
        callMeUIP = new CallMeUIP(this, getActivity());
        // The request goes out before mListView is looked up, and setCallMeInfo uses mListView, so
        // the reply must arrive after onCreateView returns.
        callMeUIP.getCallMe("1");
        mListView = (MyListView) layout.findViewById(R.id.lv_mycircle_callme);
        return layout;
    }

    @Override
    public void setCallMeInfo(List<CallMeBean.DataBean.AiteMeInfoBean.AiteMeListBean> data) {
        this.list = data;
        callMeListAdapter.setList(list);
        mListView.setAdapter(callMeListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ContentDetailUI.class);
                intent.putExtra("newsId", list.get(i).getNewsId());
                intent.putExtra("introduceIco",list.get(i).getUserIcon());
                startActivity(intent);
            }
        });
        // Clears the refresh state after a first page; getDatas makes the same reset call.
        rl_mycircle_fresh.reset();
    }

    @Override
    public void addCallMeInfo(List<CallMeBean.DataBean.AiteMeInfoBean.AiteMeListBean> aiteMeLists) {
        callMeListAdapter.addList(aiteMeLists);
    }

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
        // The page index from RefreshLayout is turned into a string, so 2 becomes "2".
        callMeUIP.getCallMe(pager+"");
    }

    @Override
    public void onfresh() {
        callMeUIP.getCallMe("1");
    }
}
