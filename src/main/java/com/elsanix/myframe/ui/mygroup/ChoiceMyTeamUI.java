/*
 * Shows a paged list of teams limited to the current user's own entries (the query sets myself to
 * "true"), loaded through a ChoiceTeamUIP presenter that reports back through ChoiceTeamInface.
 * One query bean is built in prepareData and reused for every request. The first load,
 * pull-to-refresh, paging, a cancel from the adapter and the group-up callback all fetch 15 items
 * per page. A page-1 result replaces the adapter list; later pages are appended.
 */
package com.elsanix.myframe.ui.mygroup;

import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mygroup.ChoiceMyTeamAdapter;
import com.elsanix.myframe.beans.ChoiceTeamBean;
import com.elsanix.myframe.beans.ShowCouresContentBean;
import com.elsanix.myframe.pop.ChoiceComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.views.RefreshLayout;

/**
 * 我的选团
 */
@ContentView(R.layout.activity_choice_my_team_layout)
public class ChoiceMyTeamUI extends BaseUI implements RefreshLayout.OnLoadListener, ChoiceTeamUIP.ChoiceTeamInface {
    @ViewInject(R.id.choice_refresh)
    public RefreshLayout choice_refresh;
    @ViewInject(R.id.choice_my_team)
    private ListView choice_my_team;
    private ChoiceMyTeamAdapter choiceMyTeamAdapter;
    private ChoiceComments choiceComments;
    private int localPostion;
    private boolean isLocal = false;
    private ChoiceTeamBean choiceTeamBean;
    private ShowCouresContentBean contentBean;
    private ChoiceTeamUIP choiceTeamUIP;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的选团");
    }

    @Override
    protected void prepareData() {
        choice_refresh.setOnLoadListener(this);
        // This same contentBean instance is passed to every later fetch, so anything set on it
        // here also applies to refreshes and paging.
        contentBean = new ShowCouresContentBean.Builder().builder();
        contentBean.setMyself("true");
        choiceTeamBean = new ChoiceTeamBean();
        // Passing the activity lets the presenter show and hide a progress dialog around each
        // request.
        choiceTeamUIP = new ChoiceTeamUIP(getActivity(),this);
        // The adapter is created after this call, but it must exist by the time the response
        // callback runs, because getChoiceTeam and addChoiceTeam both use it.
        choiceTeamUIP.getChoiceTeam(contentBean,15,1);
        choiceMyTeamAdapter = new ChoiceMyTeamAdapter(this);
        choice_my_team.setAdapter(choiceMyTeamAdapter);

    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void onLoad(int pager) {
        // RefreshLayout supplies the page number; the presenter sends every page other than 1 to
        // addChoiceTeam, which appends.
        choiceTeamUIP.getChoiceTeam(contentBean,15,pager);
    }

    @Override
    public void onfresh() {
        choice_refresh.reset();
        choiceTeamUIP.getChoiceTeam(contentBean,15,1);
    }

    @Override
    public void getChoiceTeam(ChoiceTeamBean bean) {
        // The cancel listener is registered again on each page-1 result; a cancel reloads the
        // whole list from page 1 instead of removing one row.
        choiceMyTeamAdapter.OnsetNotice(new ChoiceMyTeamAdapter.SetNotice() {
            @Override
            public void getCancle() {
                choiceTeamUIP.getChoiceTeam(contentBean,15,1);
            }
        });
        choiceMyTeamAdapter.setList(bean.getData().getGroupList());
    }

    @Override
    public void addChoiceTeam(ChoiceTeamBean bean) {
        choiceMyTeamAdapter.addList(bean.getData().getGroupList());
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        // The presenter calls this before delivering the items of each response, so RefreshLayout
        // knows the page count before rows arrive.
        choice_refresh.setPageTotal(pagerTotal);
    }

    @Override
    public void getTeamSignUp(int postion) {

    }

    @Override
    public void getTeamUpGroup(int postion) {
        // After a group-up succeeds, the list is rebuilt from page 1 so the changed row reflects
        // the server state.
        choiceTeamUIP.getChoiceTeam(contentBean,15,1);

    }
}
