/*
 * Lists a circle's campers in a ListView inside a RefreshLayout, with NewTripDetailsMyCampersFragP
 * doing the loading. The circle id comes from the "categoryId" argument, and page 1 is requested
 * at creation. Pull-to-refresh asks for page 1 again, and load-more asks for the page number that
 * RefreshLayout passes in. The presenter calls back setPagerTotal, then setMyMember or
 * addMyMember, and calls getDatas on failure and on completion.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mytripadapter.NewTripDetailsMyCampersAdapter;
import com.elsanix.myframe.beans.mytripbean.MyCampersBean;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

public class NewTripDetailsMycampersFrag extends Fragment implements NewTripDetailsMyCampersFragP.NewTripDetailsMyCampersFragFace, RefreshLayout.OnLoadListener {

    private NewTripDetailsMyCampersAdapter<MyCampersBean.DataBean.CampersInfoBean.CampersListBean> adapter;
    private NewTripDetailsMyCampersFragP clubMemberUIP;
    private ListView mListView;
    private String circleId;
    private RefreshLayout rl_mycircle_fresh;
    private View layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = LayoutInflater.from(getActivity()).inflate(R.layout.mycircle_myclubcircle_clubmember, null);
        rl_mycircle_fresh = (RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        // The fragment must be created with arguments; without a bundle, getArguments returns null
        // and this line throws.
        circleId = getArguments().getString("categoryId");
        clubMemberUIP = new NewTripDetailsMyCampersFragP(this, getActivity());
        // The request starts before the adapter is built. The success callbacks use adapter, so
        // the reply has to be delivered after onCreateView returns.
        clubMemberUIP.getMyCamper(circleId, "1");
        mListView = (ListView) layout.findViewById(R.id.lv_mycircle_myclubciecle_clubmember);
        adapter = new NewTripDetailsMyCampersAdapter<>();
        mListView.setAdapter(adapter);
        return layout;
    }

    /**
     * A first page replaces everything the adapter holds and resets the refresh layout, so refresh
     * and initial load both start from a clean list.
     */
    public void setMyMember(List<MyCampersBean.DataBean.CampersInfoBean.CampersListBean> campersBean) {
        adapter.setList(campersBean);
        rl_mycircle_fresh.reset();
    }

    /**
     * A later page is appended without a reset here; the presenter's getDatas call at the end of
     * the request does the reset.
     */
    @Override
    public void addMyMember(List<MyCampersBean.DataBean.CampersInfoBean.CampersListBean> campersMemberBeanes) {
        adapter.addList(campersMemberBeanes);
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
        // The int page becomes the string the presenter compares. For example, 2 becomes "2" and
        // goes to addMyMember, while 1 would replace the list.
        clubMemberUIP.getMyCamper(circleId, pager + "");
    }

    @Override
    public void onfresh() {
        clubMemberUIP.getMyCamper(circleId, "1");
    }

}
