/*
 * Fragment listing the members of one club circle, whose id comes from the fragment arguments
 * under "circleId". Members are fetched a page at a time through ClubMemberUIP: page "1" on
 * creation and on refresh, and later pages from onLoad. setMyMember replaces the adapter's list
 * and addMyMember appends to it. Tapping a member opens UserInfoUI for that user.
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
import com.elsanix.myframe.adapter.mycircleadapter.ClubMemberAdapter;
import com.elsanix.myframe.beans.mycirclebean.MyCamperBean;
import com.elsanix.myframe.ui.mycircle.uip.ClubMemberUIP;
import com.elsanix.myframe.ui.myfriends.UserInfoUI;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

/**
 * 俱乐部圈子中俱乐部成员
 */

public class ClubMemberFragment extends Fragment implements ClubMemberUIP.ClubMemberUIface, RefreshLayout.OnLoadListener {

    private ClubMemberUIP clubMemberUIP;
    private ClubMemberAdapter<MyCamperBean.DataBean.CampersInfoBean.CampersListBean> adapter;
    private ListView mListView;
    private View layout;
    private RefreshLayout rl_mycircle_fresh;
    private String circleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = LayoutInflater.from(getActivity()).inflate(R.layout.mycircle_myclubcircle_clubmember, null);
        rl_mycircle_fresh = (RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        // getArguments returns null when no bundle was set, so the fragment must be created with
        // arguments holding "circleId". The same id is reused for every page request.
        circleId = getArguments().getString("circleId");
        clubMemberUIP = new ClubMemberUIP(this, getActivity());
        clubMemberUIP.getMyCamper(circleId, "1");
        mListView = (ListView) layout.findViewById(R.id.lv_mycircle_myclubciecle_clubmember);
        adapter = new ClubMemberAdapter();
        mListView.setAdapter(adapter);
        // The click listener is registered on the adapter, not on the ListView. It reads
        // adapter.getList at click time, so it uses whatever list the adapter holds then, and
        // passes that row's hxID and userid.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), UserInfoUI.class);
                intent.putExtra("hxID",adapter.getList().get(i).getHxId());
                intent.putExtra("userid",adapter.getList().get(i).getUserid());
                startActivity(intent);
            }
        });
        return layout;
    }


    @Override
    public void setMyMember(List<MyCamperBean.DataBean.CampersInfoBean.CampersListBean> campersList) {
        adapter.setList(campersList);
        // Ends the refresh state once page one is in place.
        rl_mycircle_fresh.reset();
    }

    @Override
    public void addMyMember(List<MyCamperBean.DataBean.CampersInfoBean.CampersListBean> campersListBeanList) {
        adapter.addList(campersListBeanList);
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
        // Reuses the same circleId and sends the page number as a string, so 2 becomes "2".
        clubMemberUIP.getMyCamper(circleId, pager + "");
    }

    @Override
    public void onfresh() {
        clubMemberUIP.getMyCamper(circleId, "1");
    }
}
