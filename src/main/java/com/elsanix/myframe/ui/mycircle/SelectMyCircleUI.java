/*
 * Lists the circles the user follows, fetched page by page through MyFocusUIP and shown in a "my
 * circles" group and a "linked circles" group. setMyFocus replaces the accumulated list and
 * addMyFocus extends it, and each then calls sortList to rebuild listSort. Each listSort row holds
 * a circle, a flag that marks the first row of its group, and that group's header text. The
 * adapter and the click handler are attached in onLoadOver, and a click opens MyClubCircleUI for
 * the chosen circle.
 */
package com.elsanix.myframe.ui.mycircle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.SelectCircleAdapter;
import com.elsanix.myframe.beans.mycirclebean.CircleListBeanSort;
import com.elsanix.myframe.beans.mycirclebean.MyFocusCircleListBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.uip.MyFocusUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 选择我的营圈
* */
@ContentView(R.layout.activity_select_my_circle_ui) // 注入布局
public class SelectMyCircleUI extends BaseUI implements  MyFocusUIP.MyFocusUIface, RefreshLayout.OnLoadListener{
    @ViewInject(R.id.lv_select_circle)
    private ListView mListView;
    @ViewInject(R.id.rl_mycircle_fresh)
    private RefreshLayout rl_mycircle_fresh;
private MyFocusUIP myFocusUIP;
    private SelectCircleAdapter selectCircleAdapter;
    /**
     * Display rows rebuilt by sortList, which clears and refills this list in place, so the object
     * given to the adapter in onLoadOver stays the same.
     */
    List<CircleListBeanSort> listSort = new ArrayList<>();
    /**
     * Used only as a set of isLinkUser values that already have a header during one sortList pass.
     */
    Map<String,String> map = new HashMap<>();
    /**
     * Every circle received so far; sortList sorts it in place.
     */
    List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleListSum = new ArrayList<>();

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的营圈");
    }
    @Override
    protected void prepareData() {
        rl_mycircle_fresh.setOnLoadListener(this);
        myFocusUIP = new MyFocusUIP(this, getActivity());
        selectCircleAdapter = new SelectCircleAdapter();
        myFocusUIP.getMyFocus("3","1");
    }

    @Override
    public void onLoadOver() {

        // The adapter and the click handler are set up only here, not when data arrives.
        selectCircleAdapter.setList(listSort);

        mListView.setAdapter(selectCircleAdapter);
        selectCircleAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyClubCircleUI.class);
                // Positions index listSort, the list given to the adapter above.
                intent.putExtra("circleId", listSort.get(position).getBean().getCircleId());
                intent.putExtra("circleName", listSort.get(position).getBean().getCircleName());
                intent.putExtra("isLinkUser", listSort.get(position).getBean().getIsLinkUser());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setMyFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList) {
        circleListSum.clear();
        circleListSum.addAll(circleList);
        sortList(circleListSum);
        selectCircleAdapter.notifyDataSetChanged();
        rl_mycircle_fresh.reset();
    }

    @Override
    public void addMyFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleLists) {
        circleListSum.addAll(circleLists);
        sortList(circleListSum);
        selectCircleAdapter.notifyDataSetChanged();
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
        myFocusUIP.getMyFocus("3",String.valueOf(pager));
    }

    @Override
    public void onfresh() {
        myFocusUIP.getMyFocus("3","1");
    }

    private void sortList(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList) {
        listSort.clear();
        map.clear();
        // isLinkUser is compared as a string, so every bean needs a non-null value.
        // Collections.sort is stable, so circles in a group keep their arrival order; for example,
        // values "1","0","0" become "0","0","1".
        Collections.sort(circleList, (a, b) -> a.getIsLinkUser().compareTo(b.getIsLinkUser()));
        for (MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean bean : circleList) {
            String result = map.get(bean.getIsLinkUser());
            // The first bean of each value gets a header: "0" gives 我的营圈 (my circles) and any
            // other value gives 关联营圈 (linked circles). In the example, the rows become a "my
            // circles" header, a plain row, and a "linked circles" header.
            if (result == null) {
                map.put(bean.getIsLinkUser(), bean.getIsLinkUser());
                if (bean.getIsLinkUser().equals("0")) {
                    listSort.add(new CircleListBeanSort(true, "我的营圈", bean));
                } else {

                    listSort.add(new CircleListBeanSort(true, "关联营圈", bean));
                }
            } else {
                listSort.add(new CircleListBeanSort(false, "", bean));
            }

        }
    }
}
