/*
 * Lists the trips for the counselor role. On every resume MyLeadCampUIP fetches the trips and
 * calls setMyLeadCamp, which swaps in the list and a fresh adapter. Tapping a row opens
 * MyNewTripDetialsUI with that item's fields and also records its project id and user type on
 * application. When application.getC() is empty during prepareData, LoginUI is started as well.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.MyLeadCampAdapter;
import com.elsanix.myframe.beans.mytripbean.MyTripBean;
import com.elsanix.myframe.beans.vip.MyLeadCampBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.login.LoginUI;
import com.elsanix.myframe.ui.mytrip.MyNewTripDetialsUI;
import com.elsanix.myframe.ui.vip.uip.MyLeadCampUIP;

import java.util.List;

/**
 * 我的行程 | 我是辅导员
 */
@ContentView(R.layout.activity_my_lead_camp_ui)
public class MyLeadCampUI extends BaseUI implements MyLeadCampUIP.MyLeadCampUIface{

    private MyListView mListView;
    private MyLeadCampUIP myLeadCampUIP;
    private String mTime;
    /**
     * Parts of the tapped item's time split on "-". Only entry[0] is sent, so "X-Y" passes "X",
     * and a time without "-" passes through whole.
     */
    private String[] entry;
    private MyLeadCampAdapter<MyLeadCampBean.DataBean> adapter;
    /**
     * The same list the adapter shows, so a click position indexes into both.
     */
    List<MyLeadCampBean.DataBean> list;
    private List<MyTripBean.DataBean.RouteInfoBean.RouteListBean> myTripList;

    @Override
    protected void back() {
        exit();
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的行程");
        backGone();
    }

    @Override
    protected void prepareData() {
        myLeadCampUIP = new MyLeadCampUIP(this,getActivity());
        mListView = (MyListView) findViewById(R.id.lv_vip_myleadcamp);

        // The listener is attached before any data exists. Rows, and therefore clicks, only appear
        // after setMyLeadCamp sets an adapter.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    mTime = list.get(position).getTime();

                    try {
                        // Cleared before splitting so the value from an earlier tap is never
                        // reused.
                        entry = null;
                        entry = mTime.split("-");
                    } catch (ArrayIndexOutOfBoundsException e) {

                    }

                Intent intent = new Intent(MyLeadCampUI.this, MyNewTripDetialsUI.class);
                intent.putExtra("title", list.get(position).getProTitle());
                intent.putExtra("time", entry[0]);
                intent.putExtra("routeId", list.get(position).getProID());
                intent.putExtra("travelName", "辅导员");
                intent.putExtra("img", list.get(position).getProImg());
                intent.putExtra("travelId", list.get(position).getCircleId());
                intent.putExtra("state", list.get(position).getProState());
                intent.putExtra("questionnaireUrl", "");
                intent.putExtra("proId", list.get(position).getProID());
                // Besides the extras, the project id and user type are also kept on application.
                application.setProID(list.get(position).getProID());
                intent.putExtra("userType", list.get(position).getUserType());
                application.setUserTypeInPro(list.get(position).getUserType());


                // circleId is only added when it is non-null, whereas travelId above always
                // receives the same getCircleId value.
                if (adapter.getList().get(position).getCircleId() != null) {
                    intent.putExtra("circleId", adapter.getList().get(position).getCircleId());
                }
                startActivity(intent);
            }
        });

        if(TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the list reflects changes made on other screens.
        myLeadCampUIP.getMyAettionUser();
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void setMyLeadCamp(List<MyLeadCampBean.DataBean> data) {
        // Null data leaves the previous list and adapter in place.
        if(data!=null){
            list=data;
        adapter = new MyLeadCampAdapter<>();
        adapter.setList(list);
        mListView.setAdapter(adapter);
        }


    }
}
