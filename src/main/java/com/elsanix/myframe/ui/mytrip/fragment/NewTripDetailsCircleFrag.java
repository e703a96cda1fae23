/*
 * Shows a paged list of posts for one category, with buttons that open the editor for a plain
 * post, type 1 or type 2. CircleDetailUIP fetches each page and calls back
 * setNewTripCircleDetailContent. For page "1" that callback starts a new adapter and stores the
 * whole response in the static map NewTripDetailsCircleBean.hashMapdata under the circle name.
 * Later pages are added both to the local list and to that map entry. Item clicks read the post
 * from the map by position, so both must hold the same items in the same order. A load is sent
 * only when the application has a user bean and getC() returns non-empty text; otherwise the
 * refresh layout is reset.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.mutils.utils.Utils;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.adapter.mytripadapter.NewTirpDetailCircleAdapter;
import com.elsanix.myframe.beans.NewTripDetailsCircleBean;
import com.elsanix.myframe.beans.NewTripDetailsCircleContentBean;
import com.elsanix.myframe.beans.mycirclebean.CircleDetailBean;
import com.elsanix.myframe.beans.mycirclebean.MyNewCircleBean;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.mycircle.NewEditUI;
import com.elsanix.myframe.ui.mycircle.uip.CircleDetailUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewTripDetailsCircleFrag extends Fragment implements RefreshLayout.OnLoadListener, CircleDetailUIP.CircleDetailUIface {

    private RefreshLayout rl_mycircle_fresh;
    private LinearLayout mChild;
    private TextView mObject;
    private TextView mVote;
    private TextView mycircle_circledetail_write;
    /**
     * Sends the detail requests and reports results through this fragment's CircleDetailUIface
     * callbacks.
     */
    private CircleDetailUIP circleDetailUIP;
    private String categoryId;
    private String isTop;
    private ListView mListView;
    private MyApplication application;
    /**
     * Set in onCreateView and cleared after the first load in onResume, so page 1 is fetched once
     * for each view that is created.
     */
    private boolean isCreate;
    private View layout;
    /**
     * Taken from each content response; it decides whether the write button shows and is passed to
     * the editor screen.
     */
    private String circleId;
    private RelativeLayout mycircle_circledetail_write_rl;
    private RelativeLayout mycircle_circledetail_write_object_rl;
    private RelativeLayout mycircle_circledetail_write_vote_rl;
    /**
     * Created only when page "1" arrives; later pages reuse it.
     */
    private NewTirpDetailCircleAdapter adapter;
    private NewTripDetailsCircleContentBean.DataBean databean;
    private NewTripDetailsCircleContentBean.DataBean.CircleInfoBean circleInfo;
    private List<NewTripDetailsCircleContentBean.DataBean.CircleInfoBean.NewsListBean> cirleinfolist;
    /**
     * Key into the shared static map for this fragment's circle, taken from the page "1" response.
     */
    private String circleName;
    private String categoryId1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        application = MyApplication.getInstance();
        isCreate = true;
        layout = LayoutInflater.from(getActivity()).inflate(R.layout.activity_circle_detail_content, null);
        rl_mycircle_fresh = (RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        // The fragment must be created with arguments carrying "categoryId"; getString on a null
        // bundle would throw.
        Bundle bundle = getArguments();
        circleDetailUIP = new CircleDetailUIP(this, getActivity());
        categoryId = bundle.getString("categoryId");
        isTop = bundle.getString("isTop");
        mListView = (ListView) layout.findViewById(R.id.lv_mycircle_circledetail_list);
        mChild = (LinearLayout) layout.findViewById(R.id.mycircle_circledetail_write_child);
        // The cast requires both button groups to sit inside a FrameLayout; each gets a right
        // margin of dm030 and a bottom margin of dm080.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mChild.getLayoutParams();
        layoutParams.setMargins(0,0, Utils.getUtils().getDimen(getActivity(), com.elsanix.mylibrary.R.dimen.dm030), Utils.getUtils().getDimen(getActivity(), com.elsanix.mylibrary.R.dimen.dm080));
        mChild.setLayoutParams(layoutParams);
        mycircle_circledetail_write_vote_rl = (RelativeLayout) layout.findViewById(R.id.mycircle_circledetail_write_vote_rl);
        mycircle_circledetail_write_object_rl = (RelativeLayout) layout.findViewById(R.id.mycircle_circledetail_write_object_rl);
        mycircle_circledetail_write_rl = (RelativeLayout)layout.findViewById(R.id.mycircle_circledetail_write_rl);
        FrameLayout.LayoutParams write_layoutParams = (FrameLayout.LayoutParams) mycircle_circledetail_write_rl.getLayoutParams();
        write_layoutParams.setMargins(0,0, Utils.getUtils().getDimen(getActivity(), com.elsanix.mylibrary.R.dimen.dm030), Utils.getUtils().getDimen(getActivity(), com.elsanix.mylibrary.R.dimen.dm080));
        mycircle_circledetail_write_rl.setLayoutParams(write_layoutParams);
        mVote = (TextView) layout.findViewById(R.id.mycircle_circledetail_write_vote);
        mObject = (TextView) layout.findViewById(R.id.mycircle_circledetail_write_object);
        mycircle_circledetail_write = (TextView) layout.findViewById(R.id.mycircle_circledetail_write);
        // All three buttons open NewEditUI with the circle id: the plain write button passes no
        // type, the object button passes type 1 and the vote button type 2. The last two also hide
        // the mChild group.
        mycircle_circledetail_write_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getActivity(), NewEditUI.class);
                intent1.putExtra("circleId",circleId);
                startActivity(intent1);
            }
        });
        mycircle_circledetail_write_vote_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getActivity(), NewEditUI.class);
                intent1.putExtra("circleId",circleId);
                intent1.putExtra("type",2);
                startActivity(intent1);
                mChild.setVisibility(View.GONE);
            }
        });
        mycircle_circledetail_write_object_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getActivity(), NewEditUI.class);
                intent1.putExtra("circleId",circleId);
                intent1.putExtra("type",1);
                startActivity(intent1);
                mChild.setVisibility(View.GONE);
            }
        });
        // On a new instance circleId is still null here, so the write button starts hidden until a
        // response shows it.
        if(null != circleId && !TextUtils.isEmpty(circleId)){
            mycircle_circledetail_write_rl.setVisibility(View.VISIBLE);
        }else{
            mycircle_circledetail_write_rl.setVisibility(View.GONE);
        }
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(application.getUserBean() != null && !TextUtils.isEmpty(application.getC())){
            if(isCreate){
                // Clearing first keeps the page "1" result from being added after rows of an
                // earlier load.
                list.clear();
                // The fourth argument is the page number, as onLoad shows by passing its pager
                // there.
                circleDetailUIP.getCircleDetail(categoryId,"10",1,"1");
                isCreate = false;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击子条目的回调
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                databean = NewTripDetailsCircleBean.hashMapdata.get(circleName);//获取所点击条目那一栏对应数据
                getJumpClass(position);
            }
        });
    }

    private void getJumpClass(int position) {
        Intent intent = new Intent(getActivity(), ContentDetailUI.class);
        // The position indexes the map's news list for circleName, which holds the same items in
        // the same order as the list given to the adapter.
        cirleinfolist = NewTripDetailsCircleBean.hashMapdata.get(circleName).getCircleInfo().getNewsList();
        intent.putExtra("newsId",cirleinfolist.get(position).getNewsID());
        intent.putExtra("introduceIco",cirleinfolist.get(position).getIntroduceIco());
        startActivity(intent);
    }
    /**
     * Raw list that backs the adapter; it is cleared before each page "1" request and added to by
     * every content response.
     */
    private List list = new ArrayList();

    @Override
    public void onLoad(int pager) {
        if(application.getUserBean() != null && !TextUtils.isEmpty(application.getC())){
            circleDetailUIP.getCircleDetail(categoryId,"10",1,String.valueOf(pager));
        }else{
            rl_mycircle_fresh.reset();
        }
    }

    @Override
    public void onfresh() {
        if(application.getUserBean() != null && !TextUtils.isEmpty(application.getC())){
            list.clear();
            circleDetailUIP.getCircleDetail(categoryId,"10",1,"1");
        }else{
            rl_mycircle_fresh.reset();
        }
    }

    /**
     * These callbacks are part of the interface but do nothing in this fragment.
     */
    @Override
    public void setCircleDetailBean(CircleDetailBean.DataBean.CircleInfoBean circleBean) {

    }

    @Override
    public void setMyNewCircleBean(MyNewCircleBean.DataBean.CircleInfoBean circleBean) {

    }

    @Override
    public void setCircleDetailContent(CircleDetailBean.DataBean.CircleInfoBean data, String pageIndex) {

    }

    @Override
    public void setMyNewCircle(MyNewCircleBean.DataBean data, String pageIndex) {

    }

    @Override
    public void setNewTripCircleDetailBean(NewTripDetailsCircleContentBean.DataBean.CircleInfoBean circleBean) {
        this.circleInfo = circleBean;
    }
    @Override
    public void setNewTripCircleDetailContent(NewTripDetailsCircleContentBean.DataBean data, String pageIndex) {
        //本页订阅的话题总共的页码数
        rl_mycircle_fresh.setPageTotal(data.getCircleInfo().getPageTotal());
        // Page "1" replaces the map entry and starts a new adapter; any other page adds to the
        // existing entry and to the list.
        if ("1".equals(pageIndex)) {
            NewTripDetailsCircleBean.hashMapdata.put(data.getCircleInfo().getCircleName(),data);
            circleName = data.getCircleInfo().getCircleName();
            adapter = new NewTirpDetailCircleAdapter(circleName);
            mListView.setAdapter(adapter);
            list.addAll(data.getCircleInfo().getNewsList());
        } else {
            list.addAll(data.getCircleInfo().getNewsList());
            // Adds the new page to the stored response too, so clicks on appended rows find their
            // posts in the map.
            NewTripDetailsCircleBean.hashMapdata.get(data.getCircleInfo().getCircleName()).getCircleInfo().getNewsList().addAll(data.getCircleInfo().getNewsList());
        }
        circleId = data.getCircleId();
        if(null != circleId && !TextUtils.isEmpty(circleId)){
            mycircle_circledetail_write_rl.setVisibility(View.VISIBLE);
        }else{
            mycircle_circledetail_write_rl.setVisibility(View.GONE);
        }
        // The adapter always receives the same list object, which now includes this page.
        adapter.setList(list);

        // Resets the refresh layout after each result, just as a refused load does.
        rl_mycircle_fresh.reset();
    }
}
