/*
 * Lists the changdi entries of the shared serve data in a ListView through MyServeSiteAdapter.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mytripadapter.MyServeSiteAdapter;
import com.elsanix.myframe.beans.GongGongBean;
import com.elsanix.myframe.beans.mytripbean.MyServeBean;

import java.util.List;

/**
 * 场地服务
 */
public class MyServeSiteFrag extends Fragment {

    private ListView serve_list;
    private View layout;
    private List<MyServeBean.DataBean.ChangdiBean> list;
    private MyServeSiteAdapter adapter;

    /**
     * Reads GongGongBean.myServeData when the fragment is constructed, so that static field must
     * already be set by then. The list reference is taken once here and never fetched again.
     */
    public MyServeSiteFrag() {
        list = GongGongBean.myServeData.getChangdi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with attach set to false gives the layout its parameters while
        // leaving attachment to the fragment manager.
        layout = LayoutInflater.from(getActivity()).inflate(R.layout.my_serve_list, container, false);
        serve_list = (ListView) layout.findViewById(R.id.serve_list);
        adapter = new MyServeSiteAdapter(list, getActivity());
        serve_list.setAdapter(adapter);
        return layout;
    }



}
