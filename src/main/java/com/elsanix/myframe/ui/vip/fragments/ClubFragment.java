/*
 * Shows a grid of photos fetched page by page through MyClubUIP, and opens a tapped photo in
 * PhotoUI. onCreateView builds the presenter, the grid, the refresh layout and the adapter.
 * onResume and a pull refresh ask for page "1", while onLoad asks for later pages. The presenter
 * answers through setMyClub to replace the list, addMyClub to append a page, setPagerTotal to pass
 * the page count and getDatas to only reset the layout. Every request in this fragment uses "1" as
 * its first argument.
 */
package com.elsanix.myframe.ui.vip.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.mutils.adapter.OnItemGridClickListener;
import com.lidroid.mutils.views.MyListView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.MyPhotoAdapter;
import com.elsanix.myframe.beans.vip.MyPhotoBean;
import com.elsanix.myframe.ui.PhotoUI;
import com.elsanix.myframe.ui.vip.uip.MyClubUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员俱乐部
 *
 */
public class ClubFragment extends Fragment implements MyClubUIP.MyClubUIface,RefreshLayout.OnLoadListener {

    private MyClubUIP myClubUIP;
    private MyListView myGridView;
    private MyPhotoAdapter adapter;
    private RefreshLayout rl_mycircle_fresh;
    /**
     * Set only by setMyClub; the click handler builds its URL list from this field rather than
     * from the adapter.
     */
    private List<MyPhotoBean.DataBean.ImgListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in is not used to size the root
        // view.
        View layout= LayoutInflater.from(getActivity()).inflate(R.layout.vip_myphotos_club, null);

        myClubUIP = new MyClubUIP(this,getActivity());
        myGridView = (MyListView)layout.findViewById(R.id.gv_myphotos_club_gridview);
        rl_mycircle_fresh = (RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        // Created here but attached to the grid only in setMyClub, once a first page arrives.
        adapter = new MyPhotoAdapter<MyPhotoBean.DataBean.ImgListBean>(2);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from PhotoUI, so the first page is fetched
        // again and replaces what is shown.
        myClubUIP.getMyPuLish("1","1");
    }

    @Override
    public void setMyClub(List<MyPhotoBean.DataBean.ImgListBean> data) {
        list=data;
        adapter.setList(list);
        // The adapter is rebound on each call, so a refresh redraws the grid from the new list.
        myGridView.setAdapter(adapter);
        adapter.setOnItemGridClickListener(new OnItemGridClickListener() {
            @Override
            public void OnItemClick(Object obj, int position) {
                // Copies each item's URL in list order, so the grid position equals the index in
                // this ArrayList; PhotoUI gets the whole list as "path" and the tapped index as
                // "position".
                ArrayList<String> image= new ArrayList<String>();
                for (int i = 0;i<list.size();i++){
                    MyPhotoBean.DataBean.ImgListBean entity = list.get(i);
                    image.add(entity.getImgUrl());
                }

                Intent intent = new Intent(getActivity(),PhotoUI.class);
                intent.putExtra("path",image);
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });
        rl_mycircle_fresh.reset();
    }


    @Override
    public void addMyClub(List<MyPhotoBean.DataBean.ImgListBean> listimgs) {
        // Appends the next page to the adapter; the list field keeps the value from the last
        // setMyClub.
        adapter.addList(listimgs);
        rl_mycircle_fresh.reset();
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
        // The refresh layout supplies the page number as an int, and it is passed on as a string.
        myClubUIP.getMyPuLish("1",String.valueOf(pager));
    }

    @Override
    public void onfresh() {
        myClubUIP.getMyPuLish("1","1");
    }
}
