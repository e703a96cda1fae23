/*
 * Screen that lists campers' positions for the current circle and opens a detail screen for the
 * tapped camper. prepareData builds the presenter and adapter, wires the item click and then asks
 * the presenter for the list. The presenter answers through getCamperPositionList, which stores
 * the list and attaches it to the ListView. The click handler reads from that same stored list, so
 * the adapter contents and campersBeanList must stay in step.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.mutils.utils.Log;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mytripadapter.MyTripCampersPositionAdapter;
import com.elsanix.myframe.beans.mytripbean.CampersBean;
import com.elsanix.myframe.ui.BaseUI;

import java.util.List;

@ContentView(R.layout.mytrip_campers_position)
public class CampersPositionUI extends BaseUI implements CampersPositionUIP.CampersPositionUIface {
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.mlv_mytrip_campers_position)
    private ListView mlv_mytrip_campers_position;
    /**
     * Once data arrives, the adapter and campersBeanList hold the same list, and tapped positions
     * index into campersBeanList.
     */
    private MyTripCampersPositionAdapter myTripCampersPositionAdapter;
    private List<CampersBean> campersBeanList;
    private CampersPositionUIP campersPositionUIP;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("营员位置");
    }

    @Override
    protected void prepareData() {
        // The presenter is created first because the request at the end of this method goes
        // through it.
        campersPositionUIP = new CampersPositionUIP(this, getActivity());
        myTripCampersPositionAdapter = new MyTripCampersPositionAdapter();
        myTripCampersPositionAdapter.setActivity(this);
        // The click listener is registered through the adapter rather than directly on the
        // ListView.
        myTripCampersPositionAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CampersPositionUI.this, CampersDetialsUI.class);
                // The position indexes campersBeanList, which is assigned only after a non-empty
                // list has arrived; the circle id comes from the application object, not from the
                // camper.
                intent.putExtra("name",campersBeanList.get(position).getName());
                intent.putExtra("userID",campersBeanList.get(position).getUserID());
                intent.putExtra("circleId", application.getCircleId());
                intent.putExtra("getLatitude",campersBeanList.get(position).getLatitude());
                intent.putExtra("getLongitude",campersBeanList.get(position).getLongitude());
                Log.e("MapUI", "CampersDetialsUI: getLatitude："
                        + campersBeanList.get(position).getLatitude()
                        + " getLongitude: "
                        + campersBeanList.get(position).getLongitude());
                startActivity(intent);
            }
        });

        // The load starts last, after the adapter and the click handling that depend on its result
        // exist.
        campersPositionUIP.getNewlyCampers();
    }


    @Override
    public void onLoadOver() {

    }

    @Override
    public void getCamperPositionList(List<CampersBean> list) {
            // A null or empty list leaves the stored list and adapter untouched, so on the first
            // load the ListView stays without an adapter.
            if(list!=null){
                if(list.size()==0){
                }else{
                    campersBeanList = list;
                    myTripCampersPositionAdapter.setList(list);
                    // The adapter is attached on each non-empty result rather than once in
                    // prepareData.
                    mlv_mytrip_campers_position.setAdapter(myTripCampersPositionAdapter);
                }
        }
    }
}
