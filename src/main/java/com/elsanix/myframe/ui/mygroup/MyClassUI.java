/*
 * Lists the user's course applications in pages of 15 through MyClassUIP; tapping a row opens
 * ChoiceClassDetailsUI with that course id. The list reloads from page 1 in every onResume, so
 * changes made on the details screen show on return. A cancel from the adapter refetches only the
 * page holding that item and splices the result into the list at that page's offset, using
 * clickPage to track the page.
 */
package com.elsanix.myframe.ui.mygroup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mygroup.MyClassAdapter;
import com.elsanix.myframe.beans.MyClassBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.views.RefreshLayout;

/**
 * 我的选课
 */
@ContentView(R.layout.activity_my_class_layout)
public class MyClassUI extends BaseUI implements RefreshLayout.OnLoadListener, MyClassUIP.MyClassInface {

    @ViewInject(R.id.my_class_refresh)
    public RefreshLayout my_class_refresh;
    @ViewInject(R.id.my_class_listview)
    public ListView my_class_listview ;
    /**
     * 0 means the next addContent simply appends; a non-zero value is the 1-based page being
     * refetched after a cancel.
     */
    private int clickPage = 0;
    private MyClassUIP myClassUIP;
    private MyClassAdapter adapter;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的选课");
    }

    @Override
    protected void prepareData() {
        my_class_refresh.setOnLoadListener(this);
        myClassUIP = new MyClassUIP(getActivity(),this);
        adapter = new MyClassAdapter(this);
        my_class_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter's list directly, and the item is cast to
                // the course-apply bean.
                MyClassBean.DataBean.CourseApplyListBean bean = (MyClassBean.DataBean.CourseApplyListBean) adapter.getList().get(position);
                Intent intent = new Intent(MyClassUI.this,ChoiceClassDetailsUI.class);
                intent.putExtra("courseId",bean.getCourseId());
                startActivity(intent);
            }
        });

        my_class_listview.setAdapter(adapter);
        adapter.OnsetNotice(new MyClassAdapter.SetNotice() {
            @Override
            public void getCancle(int postion) {
                // The adapter maps the row position to its page; if that gives 0, page 1 is
                // requested instead.
                clickPage = adapter.getPage(15,postion);
                myClassUIP.getContent(15,clickPage != 0 ? clickPage:1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in prepareData means every return to this screen reloads page
        // 1.
        myClassUIP.getContent(15,1);
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void onLoad(int pager) {
        myClassUIP.getContent(15,pager);
    }

    @Override
    public void onfresh() {
        myClassUIP.getContent(15,1);
    }

    @Override
    public void getCancle(int postion) {

    }

    @Override
    public void getContent(MyClassBean bean) {
        adapter.setList(bean.getData().getCourseApplyList());
        // A page-1 result clears any pending cancel page, so the next addContent appends normally.
        clickPage = 0;
        my_class_refresh.reset();
    }

    @Override
    public void addContent(MyClassBean bean) {
        adapter.getPageList(clickPage,15);
        if(clickPage == 0) {
            adapter.addList(bean.getData().getCourseApplyList());
        }else{
            // Example: clickPage 3 inserts the returned items at index (3-1)*15 = 30, then
            // notifies the adapter and sets clickPage back to 0.
            adapter.getList().addAll((clickPage - 1) * 15, bean.getData().getCourseApplyList());
            adapter.notifyDataSetChanged();
            clickPage = 0;
        }
        my_class_refresh.reset();
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        my_class_refresh.setPageTotal(pagerTotal);
    }
}
