/*
 * Shows the stops of one trip in a list and opens the itinerary detail screen for a tapped stop.
 * loadViewLayout asks NewTripDetailsLineFragP for content using the "travelId" argument. The
 * presenter answers through getContent, which puts the stops into a new adapter. The click handler
 * reads the list field, so it always sees the list that getContent last set.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mytripadapter.NewTripDetailsLineAdapter;
import com.elsanix.myframe.beans.mytripbean.BeforeHodometerBean;
import com.elsanix.myframe.ui.BaseFragment;
import com.elsanix.myframe.ui.mytrip.ItineraryDetailsUI;

import java.util.ArrayList;
import java.util.List;

public class NewTripDetailsLineFrag extends BaseFragment implements NewTripDetailsLineFragP.NewTripDetailsLineFragFace {
    @ViewInject(R.id.newtripdetails_public_listview)
    private ListView newtripdetails_public_listview;

    private List<BeforeHodometerBean.DataBean> list;
    private NewTripDetailsLineFragP fragP;
    private NewTripDetailsLineAdapter adapter;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        this.inflater = inflater;
        view = LayoutInflater.from(getActivity()).inflate(R.layout.newtripdetails_public_frag, container, false);
        // Starts as an empty list, so getContent still has a non-null list for the adapter when
        // the response has no data.
        if (list == null) {
            list = new ArrayList<>();
        }
        fragP = new NewTripDetailsLineFragP(this, getActivity());
        fragP.getContent(getArguments().getString("travelId"));
    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    protected void prepareData() {
        newtripdetails_public_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ItineraryDetailsUI.class);
                intent.putExtra("scenicId",list.get(position).getScenicId());
                intent.putExtra("title",list.get(position).getScenicName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getContent(BeforeHodometerBean bean) {
        if (bean.getData() != null) {
            // Replaces the list with the response data only when that data is present; otherwise
            // the earlier list is kept.
            list = bean.getData();
        }
        // A new adapter is set on every response, built from the same list the click handler
        // reads.
        adapter = new NewTripDetailsLineAdapter(list, getContext());
        newtripdetails_public_listview.setAdapter(adapter);
    }
}
