/*
 * Shows a travel's itinerary in a ListView. In loadViewLayout it asks NewTripDetailsTripFragP to
 * fetch data by the "travelId" argument, and getContent later builds a NewTripDetailsTripAdapter
 * from the reply. BaseFragment drives loadViewLayout, setControlBasis and prepareData; the last
 * two are empty here. The ListView is bound through the ViewInject annotation.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mytripadapter.NewTripDetailsTripAdapter;
import com.elsanix.myframe.beans.mytripbean.HodometerBean;
import com.elsanix.myframe.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewTripDetailsTripFrag extends BaseFragment implements NewTripDetailsTripFragP.NewTripDetailsTripFragFace {

    private NewTripDetailsTripAdapter adapter;

    @ViewInject(R.id.newtripdetails_public_listview)
    private ListView newtripdetails_public_listview;
    private List<HodometerBean.DataBean> list;
    private NewTripDetailsTripFragP fragP;
    private String travelId;


    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        this.inflater = inflater;
        view = LayoutInflater.from(getActivity()).inflate(R.layout.newtripdetails_public_frag, container, false);
        // Starting with an empty list gives getContent something to pass when the first reply
        // carries no data.
        if (list == null) {
            list = new ArrayList<>();
        }

        fragP = new NewTripDetailsTripFragP(this, getActivity());
        fragP.getContent(getArguments().getString("travelId"));
        // travelId is kept for the adapter built in getContent.
        travelId = getArguments().getString("travelId");
    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    protected void prepareData() {

    }


    @Override
    public void getContent(HodometerBean hodometerBean) {
        // When the reply has no data, the earlier list is kept (empty at first), so the adapter
        // gets zero rows instead of a null list.
        if (hodometerBean.getData() != null) {
            list = hodometerBean.getData();
        }

        // A new adapter replaces the old one on every reply, and it receives the row count
        // separately from the list.
        adapter = new NewTripDetailsTripAdapter(travelId, list.size(), list, getContext());
        newtripdetails_public_listview.setAdapter(adapter);

    }


}
