/*
 * Builds the followed-circles tab: a grid of the circles the user follows, a list of recommended
 * posts and a list of recommended circles. Each onResume calls FocusUIP.getMyAttentionCircle, and
 * setMyCircleHeadMenu, setMyCircleRecommendNews and setMyCircleRecommendCircle are the FocusUIface
 * callbacks that fill the three views. Taps open SelectMyCircleUI, MoreCircleUI, CircleDetailUI
 * with a "circleId" extra, or ContentDetailUI with "newsId" and "introduceIco" extras. Each list
 * received is kept in a field so the click handlers can look up the tapped item by position.
 */
package com.elsanix.myframe.ui.mycircle.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.mutils.views.MyGridView;
import com.lidroid.mutils.views.MyListView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.MyCircleFocusHeadAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.RecommendCircleAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.RecommendContentAdapter;
import com.elsanix.myframe.beans.mycirclebean.FocusBean;
import com.elsanix.myframe.ui.mycircle.CircleDetailUI;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.mycircle.MoreCircleUI;
import com.elsanix.myframe.ui.mycircle.SelectMyCircleUI;
import com.elsanix.myframe.ui.mycircle.uip.FocusUIP;

import java.util.List;

/**
 * 我的圈子-关注
 */
public class FocusFragment extends Fragment implements FocusUIP.FocusUIface, AdapterView.OnItemClickListener {
    private FocusUIP mUip;
    private MyGridView mGridView;
    private MyCircleFocusHeadAdapter myCircleFocusHeadAdapter;
    private MyListView postListView;
    private MyListView circleListView;
    private RecommendContentAdapter recommendContentAdapter;
    private RecommendCircleAdapter recommendCircleAdapter;
    /**
     * Holds the grid's items including the two added placeholder entries, so grid positions in
     * onItemClick map straight onto it.
     */
    private List<FocusBean.DataBean.FollowCircleBean> followCircleList;
    private List<FocusBean.DataBean.RecommendNewsBean> recommendNewsList;
    private List<FocusBean.DataBean.RecommendCircleBean> recommendCircleList;
    /**
     * 加载关注的布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.mycircle_focus_frag, null);
        mUip = new FocusUIP(this,getActivity());
        mGridView = (MyGridView) layout.findViewById(R.id.gv_mycircle_headmenu);
        postListView = (MyListView) layout.findViewById(R.id.lv_mycircle_recommendcontent_list);
        circleListView = (MyListView) layout.findViewById(R.id.lv_mycircle_recommendcircle_list);
        // The recommended-circle adapter is created once per view and reused, with
        // setMyCircleRecommendCircle only swapping its list, while the recommended-news adapter is
        // rebuilt on every call.
        recommendCircleAdapter = new RecommendCircleAdapter<>();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, not only after creation, so the data is fetched again each
        // time the user comes back from an opened activity.
        mUip.getMyAttentionCircle();
    }

    /**
     * 首页头部GridView
     */
    @Override
    public void setMyCircleHeadMenu(List<FocusBean.DataBean.FollowCircleBean> list) {
        // The passed list itself is modified: the placeholders are inserted into it, not into a
        // copy.
        followCircleList = list;
        FocusBean.DataBean.FollowCircleBean followCircleBean1 = new FocusBean.DataBean.FollowCircleBean();
        followCircleBean1.setCircleName("我的营圈");
        // A placeholder with only a name goes first, so grid position 0 is always the entry that
        // opens SelectMyCircleUI.
        followCircleList.add(0,followCircleBean1);
        FocusBean.DataBean.FollowCircleBean followCircleBean2 = new FocusBean.DataBean.FollowCircleBean();
        followCircleBean2.setCircleName("更多");
        // The "更多" placeholder goes last when the list is short and at index 7 otherwise. With 3
        // followed circles the list is 4 long after the first insert, so it is appended at index
        // 4; with 10 circles it is 11 long, so it lands at index 7 and the circles after it shift
        // to 8 and beyond.
        if(followCircleList.size()<8){
            followCircleList.add(followCircleBean2);
        }else if (followCircleList.size()>=8){
            followCircleList.add(7,followCircleBean2);
        }
        myCircleFocusHeadAdapter = new MyCircleFocusHeadAdapter(followCircleList,getActivity());
        mGridView.setAdapter(myCircleFocusHeadAdapter);
        mGridView.setOnItemClickListener(this);
    }

    /**
     * 设置推荐内容
     */
    @Override
    public void setMyCircleRecommendNews(List<FocusBean.DataBean.RecommendNewsBean> list) {
        // A null list leaves the recommended-post view as it was, with no new adapter or click
        // listener.
        if (list!=null){
            recommendNewsList = list;
            recommendContentAdapter = new RecommendContentAdapter<>();
            recommendContentAdapter.setList(recommendNewsList);
            postListView.setAdapter(recommendContentAdapter);
            postListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), ContentDetailUI.class);
                    // Reads from the field stored at the last call, the same list handed to the
                    // adapter, so positions match rows.
                    intent.putExtra("newsId",recommendNewsList.get(position).getNewsID());
                    intent.putExtra("introduceIco",recommendNewsList.get(position).getIntroduceIco());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 设置推荐圈子
     */
    @Override
    public void setMyCircleRecommendCircle(List<FocusBean.DataBean.RecommendCircleBean> list) {
        recommendCircleList = list;
        recommendCircleAdapter.setList(recommendCircleList);
        circleListView.setAdapter(recommendCircleAdapter);
        circleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CircleDetailUI.class);
                intent.putExtra("circleId",recommendCircleList.get(position).getCircleId());
                startActivity(intent);
            }
        });
    }

    /**
     * GridView的Item点击监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the leading placeholder, and Math.min(size - 1, 7) is where
        // setMyCircleHeadMenu put the "更多" entry: 4 for a list of 5, 7 for a list of 12. Every
        // other position opens that circle's detail page.
        if (position==0){
            Intent intent = new Intent(getActivity(), SelectMyCircleUI.class);
            startActivity(intent);
        }else if (position==Math.min(followCircleList.size()-1, 7)){
            Intent intent = new Intent(getActivity(), MoreCircleUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getActivity(), CircleDetailUI.class);
            intent.putExtra("circleId",followCircleList.get(position).getCircleId());
            startActivity(intent);
        }

    }


}
