/*
 * Shows a paged, pull-to-refresh list of nearby study-tour products and opens TravelDetialsUI for
 * the tapped one. prepareData reads the optional "tabTag" extra and asks StudyTourZhouBianP for
 * page 1. The presenter replies through getProductsAtgn, which replaces the list; addProductsAtgn,
 * which appends; and setPagerTotal, which sets the page count. RefreshLayout asks for more through
 * onLoad and onfresh. All requests pass through getProductList, which chooses between the
 * city-filtered and plain queries.
 */
package com.elsanix.myframe.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.homeadapters.StudyTourGuoNeiAdapter;
import com.elsanix.myframe.beans.homebean.HomeProductsBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.homeuip.StudyTourZhouBianP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

@ContentView(R.layout.home_study_zhoubian_layout)
public class StudyTourZhouBianUI extends BaseUI implements StudyTourZhouBianP.StudyTourGuoNeiFace,RefreshLayout.OnLoadListener {

    @ViewInject(R.id.mlv_chanpin)
    private MyListView mlv_chanpin;
    @ViewInject(R.id.rl_chanpin_refresh)
    private RefreshLayout rl_chanpin_refresh;
    private StudyTourGuoNeiAdapter adapter;
    private StudyTourZhouBianP studyTourZhouBianP;
    /**
     * List stored by getProductsAtgn; item clicks index into it by position to get the product ID
     * passed to the detail screen.
     */
    private List<HomeProductsBean.DataBean.ProInfoBean.ProListBean> homeProductsBeanList;
    private  String tabTag;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("研学周边");
        leftVisible(R.drawable.back);
        rightVisible(R.drawable.search_hot);
        // Registers for RefreshLayout's paging and refresh callbacks, onLoad and onfresh.
        rl_chanpin_refresh.setOnLoadListener(this);
        // The presenter receives this activity as the callback for the list results.
        studyTourZhouBianP = new StudyTourZhouBianP(this, getActivity());
        adapter = new StudyTourGuoNeiAdapter();
        mlv_chanpin.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TravelDetialsUI.class);
                intent.putExtra("getProID",homeProductsBeanList.get(position).getProID());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void prepareData() {
            // tabTag may be null here; getProductList then issues the unfiltered request.
            tabTag = getIntent().getStringExtra("tabTag");
            Log.e("StudyTourZhouBianUI",tabTag);
            getProductList("1");
    }


    @Override
    public void onLoadOver() {

    }

    @OnClick({R.id.ll_right})
    private void getSearch(View v){
        Intent intent = new Intent(this,SearchUI.class);
        startActivity(intent);
    }

    @Override
    public void getProductsAtgn(List<HomeProductsBean.DataBean.ProInfoBean.ProListBean> homeProductsBeanList) {
        // On a null result the old list stays, but reset still runs so the refresh indicator
        // finishes.
        if (homeProductsBeanList!=null){
            this.homeProductsBeanList = homeProductsBeanList;
            adapter.setList(homeProductsBeanList);
        }
        rl_chanpin_refresh.reset();
    }

    @Override
    public void addProductsAtgn(List<HomeProductsBean.DataBean.ProInfoBean.ProListBean> homeProductsBeanLists) {
        adapter.addList(homeProductsBeanLists);
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        rl_chanpin_refresh.setPageTotal(pagerTotal);
    }

    @Override
    public void getDatas() {
        rl_chanpin_refresh.reset();
    }

    @Override
    public void onLoad(int pager) {
        // The RefreshLayout's page number is converted to a string; for example, 2 becomes "2".
        getProductList(pager+"");
    }

    @Override
    public void onfresh() {
        // Pull-to-refresh reloads from page 1.
        getProductList("1");
    }

    private void getProductList(String pager) {
        // A non-null, non-empty tabTag sends the city-filtered request with tabTag as the city
        // argument; otherwise the unfiltered list is requested.
        if (tabTag != null && !tabTag.equals("")){
            studyTourZhouBianP.getProductListsByCity(pager,tabTag);
        }else{
            studyTourZhouBianP.getProductLists(pager);
        }
    }


}
