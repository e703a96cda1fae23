/*
 * Lists teams queried with myself set to "false", with address and time filters, and lets the user
 * sign up for a team after a confirmation popup. Both filter popups write into the shared
 * contentBean and then reload page 1, so the chosen filters persist through refresh and paging.
 * Choosing an address clears any chosen time. A sign-up request goes through
 * ChoiceTeamUIP.getTeamSignUp. On success the presenter calls getTeamSignUp here, which marks the
 * item as enrolled in the adapter data and edits only that row's views.
 */
package com.elsanix.myframe.ui.mygroup;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyBaseAdapter;
import com.elsanix.myframe.adapter.mygroup.ChoiceTeamAdapter;
import com.elsanix.myframe.beans.ChoiceTeamBean;
import com.elsanix.myframe.beans.ShowCouresContentBean;
import com.elsanix.myframe.pop.ChoiceComments;
import com.elsanix.myframe.pop.ChoiceTeamComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.PublicMethodsUtils;
import com.elsanix.myframe.views.RefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 星火选团
 */
@ContentView(R.layout.activity_choice_team_layout)
public class ChoiceTeamUI extends BaseUI implements RefreshLayout.OnLoadListener, ChoiceTeamUIP.ChoiceTeamInface {

    @ViewInject(R.id.choice_time)
    private LinearLayout choice_time;
    @ViewInject(R.id.time_tv)
    private TextView time_tv;
    @ViewInject(R.id.time_img)
    private ImageView time_img;
    @ViewInject(R.id.choice_address)
    private LinearLayout choice_address;
    @ViewInject(R.id.address_tv)
    private TextView address_tv;
    @ViewInject(R.id.address_img)
    private ImageView address_img;
    @ViewInject(R.id.choice_refresh)
    public RefreshLayout choice_refresh;
    @ViewInject(R.id.choice_team_list)
    private ListView choice_team_list;
    /**
     * Records which filter popup was opened last: 1 for address, 2 for time.
     */
    private int clickType;
    private ChoiceTeamAdapter choiceTeamAdapter;
    private ChoiceTeamUIP choiceTeamUIP;
    private ShowCouresContentBean contentBean;
    private ChoiceComments choiceComments;
    /**
     * Set on a successful sign-up to the position of the row that was updated.
     */
    private int localPostion;
    private boolean isLocal = false;
    private ChoiceTeamBean choiceTeamBean;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("星火选团");
    }

    @Override
    protected void prepareData() {
        choice_refresh.setOnLoadListener(this);
        contentBean = new ShowCouresContentBean.Builder().builder();
        // The user's own team screen sets this to "true"; this screen queries with "false".
        contentBean.setMyself("false");
        choiceTeamBean = new ChoiceTeamBean();
        choiceTeamUIP = new ChoiceTeamUIP(getActivity(),this);
        choiceTeamUIP.getChoiceTeam(contentBean,15,1);
        choiceTeamAdapter = new ChoiceTeamAdapter(this);
        choice_team_list.setAdapter(choiceTeamAdapter);
        // A single confirmation popup is created here and reused for every sign-up. Its click
        // listener is replaced each time a row's button is pressed, so OK always acts on the most
        // recently tapped position.
        choiceComments = new ChoiceComments(choice_team_list,getActivity(),R.layout.choice_pop);
        choiceComments.setContext("是否确认报名");

    }

    @Override
    public void onLoadOver() {
    }

    @OnClick(R.id.choice_address)
    private void getAddress(View view) {
        clickType = 1;
        // A new popup is built on each tap, with mode 1 and the shared contentBean; its list
        // supplies the address options shown.
        final ChoiceTeamComments comments = new ChoiceTeamComments(choice_address, getActivity(), R.layout.addconcation_comments,1,contentBean);
        comments.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_pop_ico_back:
                        // The back control restores the normal label styling before closing the
                        // popup.
                        setDefalut(address_tv, address_img);
                        comments.dismiss();
                        break;
                }
            }
        });
        comments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The text at the clicked position in comments.list becomes the label, and
                    // after trimming it also becomes the province filter.
                    address_tv.setText(comments.list.get(position).getNation());
                setDefalut(address_tv, address_img);
                comments.dismiss();
                // Picking an address resets the time filter. Example: if the time label shows an
                // earlier date choice, it reverts to "选择时间" and startTime becomes "", so the
                // page-1 reload filters by province alone.
                if (!TextUtils.isEmpty(time_tv.getText()) && !time_tv.getText().equals("选择时间")){
                    time_tv.setText("选择时间");
                    contentBean.setStartTime("");
                }
                contentBean.setProvince(address_tv.getText().toString().trim());
                choiceTeamUIP.getChoiceTeam(contentBean,15,1);
            }
        });
        // The label and arrow are highlighted while the popup is open; the dismiss listener
        // restores them however the popup closes.
        setChoice(address_tv, address_img);
        comments.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDefalut(address_tv, address_img);
            }
        });
        comments.showAtLocation();
    }

    @OnClick(R.id.choice_time)
    private void getTime(View view) {
        clickType = 2;
        // Mode 2 makes the same popup class list time options instead of addresses.
        final ChoiceTeamComments comments = new ChoiceTeamComments(choice_time, getActivity(), R.layout.addconcation_comments,2,contentBean);
        comments.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_pop_ico_back:
                        setDefalut(time_tv, time_img);
                        comments.dismiss();
                        break;
                }
            }
        });
        comments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the time filter. Any other position uses its text as the start
                // time. Branch 0 does not call setDefalut, but dismiss() still triggers the
                // dismiss listener, which restores the styling.
                if(position == 0){
                    time_tv.setText("选择时间");
                    contentBean.setStartTime("");
                }else{
                    time_tv.setText(comments.list.get(position).getNation());
                    setDefalut(time_tv, time_img);
                    contentBean.setStartTime(time_tv.getText().toString().trim());
                }
                comments.dismiss();
                // Both branches reload from page 1 with the updated contentBean.
                choiceTeamUIP.getChoiceTeam(contentBean,15,1);
            }
        });
        setChoice(time_tv, time_img);
        comments.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDefalut(time_tv, time_img);
            }
        });
        comments.showAtLocation();
    }

    /**
     * Highlighted style for an open filter: main colour and the hover arrow.
     */
    public void setChoice(TextView tv, ImageView img) {
        tv.setTextColor(getResources().getColor(R.color.main_color));
        img.setImageDrawable(getResources().getDrawable(R.drawable.arrow_hover));
    }

    /**
     * Normal style for a closed filter: black text and the plain arrow.
     */
    public void setDefalut(TextView tv, ImageView img) {
        tv.setTextColor(getResources().getColor(com.alivc.videochat.R.color.black));
        img.setImageDrawable(getResources().getDrawable(R.drawable.arrow));
    }

    @Override
    public void onLoad(int pager) {
        choiceTeamUIP.getChoiceTeam(contentBean,15,pager);
    }

    @Override
    public void onfresh() {
        choice_refresh.reset();
        // Resets the refresh layout, then reloads page 1 with the current filters.
        choiceTeamUIP.getChoiceTeam(contentBean,15,1);
    }

    @Override
    public void getChoiceTeam(ChoiceTeamBean bean) {


        // The callback is registered again on each page-1 response. Each row's button must carry
        // its list position as an Integer tag, which the cast below unboxes.
        choiceTeamAdapter.setCallback(new MyBaseAdapter.Callback() {

            @Override
            public void onClick(View view) {
                final int postion = (int) view.getTag();
                switch (view.getId()){
                    case R.id.choice_btn:
                        choiceComments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()){
                                    case R.id.tv_canel:
                                        choiceComments.dismiss();
                                        break;
                                    case R.id.tv_ok:
                                        choiceComments.dismiss();
                                        // The list is read when OK is pressed, and the stored
                                        // position indexes that current list. The row's begin
                                        // time, end time and province are sent with the sign-up
                                        // request.
                                        List<ChoiceTeamBean.DataBean.GroupListBean> list = choiceTeamAdapter.getList();
                                        choiceTeamUIP.getTeamSignUp(list.get(postion).getBeginTime(),
                                                list.get(postion).getEndTime(),list.get(postion).getProvince(),postion);
                                        break;
                                }
                            }
                        });
                        choiceComments.showAtLocation();
                        break;
                }
            }

        });
        choiceTeamAdapter.setList(bean.getData().getGroupList());
        // Resets the refresh layout after the new list is set.
        choice_refresh.reset();
    }

    @Override
    public void addChoiceTeam(ChoiceTeamBean bean) {
        choiceTeamAdapter.addList(bean.getData().getGroupList());
        choice_refresh.reset();
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        choice_refresh.setPageTotal(pagerTotal);
    }

    @Override
    public void getTeamSignUp(int postion) {
        isLocal = true;
        localPostion = postion;
        ((ChoiceTeamBean.DataBean.GroupListBean) choiceTeamAdapter.getList().get(postion)).setEnrollStatus(1);
        // updateSingle gets the position and the list view and hands a View to onNext. The code
        // there casts it and edits that row's labels instead of rebinding the whole list.
        PublicMethodsUtils.updateSingle(localPostion, choice_team_list, new Observer() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                View view = (View) o;
                TextView textView = (TextView) view.findViewById(R.id.choice);
                TextView textView1 = (TextView) view.findViewById(R.id.choice_btn);
                // The row now shows "等待审核" and its sign-up button is removed, so that row cannot
                // be signed up again.
                textView.setText("等待审核");
                textView1.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void getTeamUpGroup(int postion) {

    }
}
