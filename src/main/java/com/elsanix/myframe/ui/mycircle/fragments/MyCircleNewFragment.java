/*
 * Shows one category of a circle as a paged list of banners followed by posts, with buttons that
 * open NewEditUI to write a post. Arguments supply "categoryId" and "isTop", and CircleDetailUIP,
 * built with this fragment as its CircleDetailUIface, is asked for pages through
 * getCircleDetailTuiJian on the first resume, on refresh and on loading a later page.
 * setMyNewCircle stores the first page in the shared GongGongBean.hashMapdata map keyed by circle
 * name, and appends the posts of later pages both to that entry and to the local list the adapter
 * shows. Item clicks resolve positions against the cached entry: banners first, then posts offset
 * by the banner count.
 */
package com.elsanix.myframe.ui.mycircle.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.adapter.homeadapters.MyHomeCircleDetailAdapter;
import com.elsanix.myframe.beans.GongGongBean;
import com.elsanix.myframe.beans.NewTripDetailsCircleContentBean;
import com.elsanix.myframe.beans.mycirclebean.CircleDetailBean;
import com.elsanix.myframe.beans.mycirclebean.MyNewCircleBean;
import com.elsanix.myframe.ui.home.PagerUI;
import com.elsanix.myframe.ui.home.TravelDetialsUI;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.mycircle.NewEditUI;
import com.elsanix.myframe.ui.mycircle.uip.CircleDetailUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCircleNewFragment extends Fragment implements RefreshLayout.OnLoadListener, CircleDetailUIP.CircleDetailUIface {
    private ListView mListView;
    /**
     * circleName stays null until the first page arrives; it is the key into
     * GongGongBean.hashMapdata used by onResume, onfresh, the click handler and the adapter.
     */
    private String categoryId, circleName, isTop, categoryId1;
    private MyHomeCircleDetailAdapter adapter;
    private List<MyNewCircleBean.DataBean.CircleInfoBean.NewsListBean> cirleinfolist;
    private CircleDetailUIP circleDetailUIP;
    private RelativeLayout mycircle_circledetail_write_vote_rl;
    private RelativeLayout mycircle_circledetail_write_object_rl;
    private RelativeLayout mycircle_circledetail_write_rl;
    private LinearLayout mChild;
    private TextView mVote;
    private TextView mObject;
    private TextView mycircle_circledetail_write;
    private MyNewCircleBean.DataBean databean;
    private MyNewCircleBean.DataBean.CircleInfoBean circleInfo;
    private MyApplication application;
    private RefreshLayout rl_mycircle_fresh;
    /**
     * Set in onCreateView and cleared after the load in onResume, so only the first resume after
     * the view is built fetches page 1.
     */
    private boolean isCreate;
    /**
     * Raw list holding banner beans followed by post beans, in the order the ListView positions
     * follow; it is this fragment's own list, separate from the cached news list, so both must be
     * cleared before a reload.
     */
    private List list = new ArrayList();
    private View layout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = MyApplication.getInstance();
        isCreate = true;
        layout = LayoutInflater.from(getActivity()).inflate(R.layout.activity_circle_detail_content, null);
        rl_mycircle_fresh = (RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        Bundle bundle = getArguments();
        circleDetailUIP = new CircleDetailUIP(this, getActivity());
        categoryId = bundle.getString("categoryId");
        isTop = bundle.getString("isTop");
        mListView = (ListView) layout.findViewById(R.id.lv_mycircle_circledetail_list);
        mChild = (LinearLayout) layout.findViewById(R.id.mycircle_circledetail_write_child);
        mycircle_circledetail_write_vote_rl = (RelativeLayout) layout.findViewById(R.id.mycircle_circledetail_write_vote_rl);
        mycircle_circledetail_write_object_rl = (RelativeLayout) layout.findViewById(R.id.mycircle_circledetail_write_object_rl);
        mycircle_circledetail_write_rl = (RelativeLayout) layout.findViewById(R.id.mycircle_circledetail_write_rl);
        mVote = (TextView) layout.findViewById(R.id.mycircle_circledetail_write_vote);
        mObject = (TextView) layout.findViewById(R.id.mycircle_circledetail_write_object);
        mycircle_circledetail_write = (TextView) layout.findViewById(R.id.mycircle_circledetail_write);
        mycircle_circledetail_write_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到编辑页面
                Intent intent = new Intent(getActivity(), NewEditUI.class);
                // Sends no "type" extra, unlike the vote and object buttons, which pass 2 and 1.
                intent.putExtra("circleId", categoryId);
                startActivity(intent);
            }
        });
        mycircle_circledetail_write_vote_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到编辑页面
                Intent intent = new Intent(getActivity(), NewEditUI.class);
                intent.putExtra("circleId", categoryId);
                intent.putExtra("type", 2);
                startActivity(intent);
                mChild.setVisibility(View.GONE);
            }
        });
        mycircle_circledetail_write_object_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewEditUI.class);
                intent.putExtra("circleId", categoryId);
                intent.putExtra("type", 1);
                startActivity(intent);
                mChild.setVisibility(View.GONE);

            }
        });
        if ("0".equals(categoryId)) {
            //全部的时候隐藏写帖子的按钮
            mycircle_circledetail_write_rl.setVisibility(View.GONE);
        } else {
            //非全部的时候显示写帖子的按钮
            mycircle_circledetail_write_rl.setVisibility(View.VISIBLE);
        }
        return layout;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isCreate) {
            // Both lists are emptied before page 1 is requested, because setMyNewCircle appends
            // page 1 to list and would otherwise repeat rows; the cache is touched only once
            // circleName is known.
            list.clear();
            if (!TextUtils.isEmpty(circleName)) {
                GongGongBean.hashMapdata.get(circleName).getCircleInfo().getNewsList().clear();
            }
            // setMyNewCircle treats a pager of "1" as a fresh start, rebuilding the cache entry
            // and the adapter.
            circleDetailUIP.getCircleDetailTuiJian(categoryId, "10", isTop, "1");
            isCreate = false;
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The handler reads the cached entry, not the adapter, so it relies on a first
                // page having been loaded and circleName set.
                databean = GongGongBean.hashMapdata.get(circleName);
                if (databean.getBannerList() != null && databean.getBannerList().size() > 0) {//轮播图下面被点击的分别的跳转
                    // Positions 0 to bannerCount - 1 are banners, matching the order in which
                    // setMyNewCircle fills list.
                    if (position <= databean.getBannerList().size() - 1) {
                        if (!TextUtils.isEmpty(databean.getBannerList().get(position).getBannerType()))
                            switch (databean.getBannerList().get(position).getBannerType()) {
                                case "1":
                                    //跳转的网页去
                                    Intent intent = new Intent(getActivity(), PagerUI.class);
                                    intent.putExtra("getLink", databean.getBannerList().get(position).getUrl());
                                    startActivity(intent);
                                    break;
                                case "2":
                                    //跳转的行程详情的去
                                    Intent intent2 = new Intent(getActivity(), TravelDetialsUI.class);
                                    intent2.putExtra("getProID", databean.getBannerList().get(position).getUrl());
                                    getActivity().startActivity(intent2);
                                    break;
                                case "3":
                                    Intent intent4 = new Intent(getActivity(), ContentDetailUI.class);
                                    intent4.putExtra("newsId", databean.getBannerList().get(position).getUrl());
                                    intent4.putExtra("introduceIco", databean.getBannerList().get(position).getBannerUrl());//还是横图
                                    startActivity(intent4);
                                    break;
                            }
                    } else {//这个是轮播图以后的情况
                        if ((position - databean.getBannerList().size()) < databean.getCircleInfo().getNewsList().size()) {
                            //为了应付极端情况，比如轮播图时9个，但是每个栏目下面只有两条数据的情况，所以加了一个判断语句，判断语句是用position减去轮播图的个数与这个栏目下的帖子的个数比较
                            int position2 = position - databean.getBannerList().size();
                            getJumpClass(position2);
                        }
                    }
                } else {
                    // Without banners, list positions are post indexes directly.
                    getJumpClass(position);

                }
            }

        });
    }

    /**
     * Looks the post up in the cached news list, which holds every post loaded so far for this
     * circle in the same order as the posts in list.
     */
    private void getJumpClass(int position) {
        Intent intent3;
        intent3 = new Intent(getActivity(), ContentDetailUI.class);
        cirleinfolist = GongGongBean.hashMapdata.get(circleName).getCircleInfo().getNewsList();
        intent3.putExtra("newsId", cirleinfolist.get(position).getNewsID());
        intent3.putExtra("introduceIco", cirleinfolist.get(position).getIntroduceIco());
        startActivity(intent3);
    }

    @Override
    public void onLoad(int pager) {
        // Later pages use the same arguments as page 1, with the page number as a string.
        circleDetailUIP.getCircleDetailTuiJian(categoryId, "10", isTop, pager + "");
    }

    @Override
    public void onfresh() {
        // Same clearing as in onResume, so a refresh rebuilds list from page 1 without duplicate
        // rows.
        list.clear();
        if (!TextUtils.isEmpty(circleName)) {
            GongGongBean.hashMapdata.get(circleName).getCircleInfo().getNewsList().clear();
        }
        circleDetailUIP.getCircleDetailTuiJian(categoryId, "10", isTop, "1");
    }

    @Override
    public void setCircleDetailContent(CircleDetailBean.DataBean.CircleInfoBean circleBean, String pager) {

    }

    @Override
    public void setMyNewCircle(MyNewCircleBean.DataBean data, String pager) {
        rl_mycircle_fresh.setPageTotal(data.getCircleInfo().getPageTotal());
        if ("1".equals(pager)) {//第一页数据时存入GongGongBean并新建适配器，后续页只追加帖子
            // The first page's whole DataBean becomes the cache entry, so its news list object is
            // the one later pages extend and clicks read.
            GongGongBean.hashMapdata.put(data.getCircleInfo().getCircleName(), data);
            circleName = data.getCircleInfo().getCircleName();
            // A new adapter is made on every first page and given only the circle name; later
            // pages rely on it already existing.
            adapter = new MyHomeCircleDetailAdapter(circleName);
            mListView.setAdapter(adapter);
            list.addAll(data.getBannerList());
            list.addAll(data.getCircleInfo().getNewsList());
        } else {
            // Example: a first page of 2 banners and 10 posts gives list 12 rows and the cache 10
            // posts; a second page of 10 posts makes them 22 and 20, and a click at position 15
            // opens post 13.
            list.addAll(data.getCircleInfo().getNewsList());
            GongGongBean.hashMapdata.get(data.getCircleInfo().getCircleName()).getCircleInfo().getNewsList().addAll(data.getCircleInfo().getNewsList());
        }
        // The adapter receives the whole accumulated list on every page, not just the new page.
        adapter.setList(list);
        rl_mycircle_fresh.reset();


    }

    @Override
    public void setCircleDetailBean(CircleDetailBean.DataBean.CircleInfoBean circleListBean) {
    }

    @Override
    public void setMyNewCircleBean(MyNewCircleBean.DataBean.CircleInfoBean circleBean) {//主要是记录情况
        circleInfo = circleBean;
    }

    @Override
    public void setNewTripCircleDetailContent(NewTripDetailsCircleContentBean.DataBean data, String pager) {
    }

    @Override
    public void setNewTripCircleDetailBean(NewTripDetailsCircleContentBean.DataBean.CircleInfoBean circleInfo) {
    }

}
