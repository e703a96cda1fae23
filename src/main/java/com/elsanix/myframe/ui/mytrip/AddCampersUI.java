/*
 * Screen that searches users by the typed keyword and lets the teacher add one of them as a camper
 * to the current circle. Each edit that leaves the search box non-empty calls the presenter's
 * search. The presenter reads the trimmed text back through getKey and returns the results through
 * getSearchList into the list adapter. prepareData sets the static EditTheCampersUI.type to 3, and
 * each row fills in user fields only while that value is 3. Tapping a row's add label asks the
 * presenter to add that user, and tapping the row itself opens the user's profile.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.SearchUserBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.myfriends.UserInfoUI;
import com.elsanix.myframe.views.CircleTransform;

import java.util.List;

@ContentView(R.layout.mytrip_add_campers)
public class AddCampersUI extends BaseUI implements AddCampersUIP.AddCampersUIface, TextWatcher {
    /**
     * Created in prepareData with this screen as its callback interface, so every search and add
     * request goes through it.
     */
    private AddCampersUIP addCampersUIP;
    @ViewInject(R.id.back)
    private RelativeLayout back;
    /**
     * One adapter is kept for the life of the screen and is given the newest result list on each
     * search.
     */
    private MyTripCampersAdapter myTripCampersAdapter;
    @ViewInject(R.id.et_home_search)
    private TextView et_home_search;
    @ViewInject(R.id.mlv_mytrip_campers)
    private MyListView mlv_mytrip_campers;
    private String state;
    @ViewInject(R.id.tv_add_campers)
    private TextView tv_add_campers;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("添加营员");

    }

    @Override
    protected void prepareData() {
        // The presenter and adapter are created before the text watcher is registered below,
        // because afterTextChanged calls the presenter and getSearchList uses the adapter.
        addCampersUIP = new AddCampersUIP(this,getActivity());
        myTripCampersAdapter = new MyTripCampersAdapter();
        // Shared static flag read by each row's prepareData. With any other value, rows skip
        // filling in the user fields, so it is set here before any result can arrive.
        EditTheCampersUI.type = 3;
        et_home_search.addTextChangedListener(this);

    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public String getKey() {
        // Trimmed, so a keyword of only spaces reaches the search as an empty string.
        // afterTextChanged checks the untrimmed text, so such a keyword still triggers a request.
        return et_home_search.getText().toString().trim();
    }

    //搜索到的添加营员列表
    @Override
    public void getSearchList(List<SearchUserBean> list) {
        // Replaces the adapter's data and reattaches the adapter to the list on every result.
        // notifyDataSetChanged then redraws the rows.
        myTripCampersAdapter.setList(list);
        mlv_mytrip_campers.setAdapter(myTripCampersAdapter);
        myTripCampersAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box sends no request, so the previous results stay on screen. Each edit
        // that leaves text fires its own search; for example, typing "ab" one letter at a time
        // issues two requests.
        if (!TextUtils.isEmpty(s.toString())) {
            addCampersUIP.getSearchCampers();
        }

    }


    // 新增营员
    @OnClick(R.id.tv_add_campers)
    private void getAddCam(View view) {
        // Opens a separate screen for entering a new camper by hand. This screen is not finished,
        // so back returns here.
        Intent intent = new Intent(this, NewlyAddedUI.class);
        startActivity(intent);
    }

    //添加营员
    class MyTripCampersAdapter<T extends SearchUserBean> extends BaseListAdapter<T> {


        @Override
        protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
            // Every row uses the single layout returned by getViewId, whatever the bean or
            // position.
            return new ViewHolder(context, getViewId(bean, position));
        }

        @Override
        protected int getViewId(T bean, int position) {
            return R.layout.mytrip_campers_list_item;
        }

        private class ViewHolder extends BaseViewHolder<T> {
            @ViewInject(R.id.ll_mytrip_campers)
            private LinearLayout ll_mytrip_campers;
            @ViewInject(R.id.iv_mytrip_myclubcircle_followicon)
            private ImageView iv_mytrip_myclubcircle_followicon;
            @ViewInject(R.id.tv_mytrip_school)
            private TextView tv_mytrip_school;
            @ViewInject(R.id.tv_mycircle_myclubcircle_follownick)
            private TextView tv_mycircle_myclubcircle_follownick;
            @ViewInject(R.id.tv_mytrip_age)
            private TextView tv_mytrip_age;
            @ViewInject(R.id.tv_mytrip_sex)
            private TextView tv_mytrip_sex;
            @ViewInject(R.id.tv_add_campers_item)
            private TextView tv_add_campers_item;
            @ViewInject(R.id.tv_mytrip_grade)
            private TextView tv_mytrip_grade;

            public ViewHolder(Context context, int layoutID) {
                super(context, layoutID);
            }

            @Override
            protected void prepareData() {
                // Fields are only filled when type is 3. Otherwise the add label keeps its layout
                // defaults, but both click handlers below are still attached.
                if (EditTheCampersUI.type == 3) {
                    tv_add_campers_item.setText("添加");
                    tv_add_campers_item.setVisibility(View.VISIBLE);
                    // An empty nick or school leaves the view's existing text. An empty age, sex
                    // or grade instead hides that view with GONE.
                    if (!TextUtils.isEmpty(bean.getUserNick())) {
                        tv_mycircle_myclubcircle_follownick.setText(bean.getUserNick());
                    }
                    if (!TextUtils.isEmpty(bean.getUserSchool())) {
                        tv_mytrip_school.setText(bean.getUserSchool());
                    }
                    if (!TextUtils.isEmpty(bean.getUserAge())) {
                        tv_mytrip_age.setText(bean.getUserAge());
                    } else {
                        tv_mytrip_age.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bean.getUserSex())) {
                        tv_mytrip_sex.setText(bean.getUserSex());

                    } else {
                        tv_mytrip_sex.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bean.getUserEducation())) {
                        tv_mytrip_grade.setText(bean.getUserEducation());
                    } else {
                        tv_mytrip_grade.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bean.getUserIcon())) {
                        // The icon path is relative: the image host string resource is put in
                        // front of it before loading, and CircleTransform crops the image round.
                        Glide.with(convertView.getContext()).load(context.getResources().getString(R.string.service_host_image) + bean.getUserIcon()).transform(new CircleTransform(context)).into(iv_mytrip_myclubcircle_followicon).getRequest();
                    }
                }
                // The add request passes empty name, identification and phone, so only the user id
                // identifies the camper. On success the presenter finishes this screen.
                tv_add_campers_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加为营员
                        addCampersUIP.getAddCampers(bean.getUserID(), "", "", "");
                    }
                });

                // Tapping anywhere on the row opens the profile screen with the chat id and user
                // id as extras.
                ll_mytrip_campers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserInfoUI.class);
                        intent.putExtra("hxID", bean.getHxID());
                        intent.putExtra("userid", bean.getUserID());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }
}
