/*
 * Fragment showing recommended square posts for one category, taken from the "categoryId"
 * argument. Requests go through SquareRecommendUIP with the category and a page string. A single
 * callback, setSquareRecommendNews, handles every reply and uses that page string to choose
 * between replacing and appending. The adapter and row clicks are set up in onViewCreated, and a
 * tap opens ContentDetailUI for the post.
 */
package com.elsanix.myframe.ui.mycircle.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.SquareRecommendAdapter;
import com.elsanix.myframe.beans.mycirclebean.SquareBean;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.mycircle.uip.SquareRecommendUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

/**
 * 广场推荐界面
 */

public class CommonFragment extends Fragment implements SquareRecommendUIP.SquareRecommendUIface,RefreshLayout.OnLoadListener {

    private SquareRecommendUIP squareRecommendUIP;
    private ListView mListView;
    private View layout;
    private SquareRecommendAdapter<SquareBean.DataBean.NewsInfoBean.NewsListBean> adapter;
    private RefreshLayout rl_mycircle_fresh;
    private List<SquareBean.DataBean.NewsInfoBean.NewsListBean> list;
    private String categoryId;
    private String categoryId1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = LayoutInflater.from(getActivity()).inflate(R.layout.mycircle_square_recommond_layout,null);
        rl_mycircle_fresh = (RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        Bundle bundle = getArguments();
        squareRecommendUIP = new SquareRecommendUIP(this, getActivity());
        categoryId = bundle.getString("categoryId");
        // Page "1" is requested here, but the adapter is created in onViewCreated, which runs
        // after this method returns, so the reply has to arrive after that.
        squareRecommendUIP.getMarkRecommend(categoryId, "1");
        mListView = (ListView) layout.findViewById(R.id.lv_mycircle_square_recommend);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SquareRecommendAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ContentDetailUI.class);
                // Reads the adapter's current list at click time and passes the post id and its
                // introduce icon.
                intent.putExtra("newsId", adapter.getList().get(i).getNewsID());
                intent.putExtra("introduceIco",adapter.getList().get(i).getIntroduceIco());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setSquareRecommendNews(SquareBean.DataBean.NewsInfoBean bean, String pager) {
        // The page total is refreshed from every reply, not just the first.
        rl_mycircle_fresh.setPageTotal(bean.getPageTotal());
        list = bean.getNewsList();
        // Page "1" replaces the rows and any other page appends. A refresh sends "1" and replaces
        // what is shown, while onLoad(3) sends "3" and adds to it.
        if ("1".equals(pager)){
            adapter.setList(list);
        }else{
            adapter.addList(list);
        }
        rl_mycircle_fresh.reset();

    }

    @Override
    public void onLoad(int pager) {
        // Uses the same category each time; only the page string changes.
        squareRecommendUIP.getMarkRecommend(categoryId, pager+"");
    }

    @Override
    public void onfresh() {
        squareRecommendUIP.getMarkRecommend(categoryId, "1");
    }

}
