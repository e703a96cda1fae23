/*
 * Shows the campers of a trip as a searchable list, with an edit button that opens the camper
 * editing screen. The host hands the data in through getLookCampers, which builds the adapter and
 * a parallel list of names. As the user types in the search box, the names are checked against the
 * text and matching items go to the adapter; empty text restores the full list. Each row, filled
 * by the inner adapter's ViewHolder, opens a detail screen for its own camper when tapped.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.QueryCampersBean;
import com.elsanix.myframe.ui.mytrip.CampersDetialsUI;
import com.elsanix.myframe.ui.mytrip.EditTheCampersUI;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.views.SListView;
import com.elsanix.myframe.views.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 营员
 */
public class NewCampersFrag extends Fragment implements View.OnClickListener {
    private SListView mlv_mytrip_campers;
    private TextView mycircle_circledetail_write;
    /**
     * Created only by getLookCampers, so it stays null until data has been handed in.
     */
    private MyTripCampersAdapter myTripCampersAdapter;
    /**
     * Set to "1" just before a row opens the detail screen, then sent as that screen's "state"
     * extra.
     */
    public String state;
    /**
     * Full, unfiltered list from the last getLookCampers call; the search filter reads from it and
     * never changes it.
     */
    private List<QueryCampersBean.DataBean> lookCampersBeanLi;
    private EditText et_home_search;
    /**
     * Rebuilt on every text change, either as a new filtered list or as a reference to the full
     * list.
     */
    private List<QueryCampersBean.DataBean> fitterList;
    /**
     * Camper names in the same order as lookCampersBeanLi, so index i of one matches item i of the
     * other during filtering.
     */
    private ArrayList<String> allString;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mytrip_campers_frag, null);
        mlv_mytrip_campers = (SListView) view.findViewById(R.id.mlv_mytrip_campers);
        mycircle_circledetail_write = (TextView) view.findViewById(R.id.mycircle_circledetail_write);
        mycircle_circledetail_write.setText("编辑\n营员");
        // If getLookCampers has not run yet this passes null; getLookCampers sets the adapter
        // itself once the list view exists, so either call order ends with the list shown.
        mlv_mytrip_campers.setAdapter(myTripCampersAdapter);
        mycircle_circledetail_write.setOnClickListener(this);

        et_home_search = (EditText) view.findViewById(R.id.et_home_search);

        et_home_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fitterList = new ArrayList<QueryCampersBean.DataBean>();
                // Empty search text puts the whole unfiltered list back into the adapter.
                if (TextUtils.isEmpty(s.toString())) {
                    fitterList = lookCampersBeanLi;
                    if (myTripCampersAdapter != null) {
                        myTripCampersAdapter.setList(fitterList);
                    }
                } else {
                    if (lookCampersBeanLi != null && allString != null) {
                        for (int i = 0; i < lookCampersBeanLi.size(); i++) {
                            // Case-sensitive substring match on the name: the text "an" keeps a
                            // name "Dan" but not "Ann".
                            if (allString.get(i).indexOf(s.toString()) !=-1) {
                                fitterList.add(lookCampersBeanLi.get(i));
                            }
                        }
                        myTripCampersAdapter.setList(fitterList);
                    }
                }
            }
        });

        // Reads the "state" extra of the hosting activity's intent: "2" hides the edit button, any
        // other value or no value shows it.
        String proState = getActivity().getIntent().getStringExtra("state");
        if (!TextUtils.isEmpty(proState) && proState.equals("2")) {
            mycircle_circledetail_write.setVisibility(View.GONE);
        } else {
            mycircle_circledetail_write.setVisibility(View.VISIBLE);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only the edit button registers this fragment as its click listener.
        switch (v.getId()) {
            case R.id.mycircle_circledetail_write:
                Intent intent = new Intent(getActivity(), EditTheCampersUI.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * A null list is ignored and keeps the previous data. Otherwise a new adapter is built on
     * every call and the name list is rebuilt to match. Search text already in the box is not
     * applied again, so the full list shows until the text changes.
     */
    public void getLookCampers(List<QueryCampersBean.DataBean> lookCampersBeanList) {
        if (lookCampersBeanList != null) {
            lookCampersBeanLi = lookCampersBeanList;
            myTripCampersAdapter = new MyTripCampersAdapter();
            myTripCampersAdapter.setList(lookCampersBeanList);
            if (mlv_mytrip_campers != null) {
                mlv_mytrip_campers.setAdapter(myTripCampersAdapter);
            }

            allString = new ArrayList<>();
            for (int i = 0; i < lookCampersBeanList.size(); i++) {

                allString.add(lookCampersBeanList.get(i).getName());

            }
        }
    }

    /**
     * Every item uses the same row layout; ViewHolder fills each row from its bean.
     */
    class MyTripCampersAdapter<T extends QueryCampersBean.DataBean> extends BaseListAdapter<T> {

        /**
         * Shared by all rows of this adapter and overwritten each time a row with an identity is
         * filled.
         */
        private String[] mTags = new String[0];

        @Override
        protected BaseViewHolder<T> loadView(Context context, T bean, int position) {

            return new ViewHolder(context, getViewId(bean, position));
        }

        @Override
        protected int getViewId(T bean, int position) {
            return R.layout.mytrip_campers_list_item;

        }

        private class ViewHolder extends BaseViewHolder<T> {

            @ViewInject(R.id.iv_mytrip_myclubcircle_followicon)
            private ImageView iv_mytrip_myclubcircle_followicon;

            @ViewInject(R.id.tv_mycircle_myclubcircle_follownick)
            private TextView tv_mycircle_myclubcircle_follownick;

            @ViewInject(R.id.tv_mytrip_school)
            private TextView tv_mytrip_school;

            @ViewInject(R.id.tv_mytrip_age)
            private TextView tv_mytrip_age;

            @ViewInject(R.id.tv_mytrip_sex)
            private TextView tv_mytrip_sex;

            @ViewInject(R.id.tv_mytrip_grade)
            private TextView tv_mytrip_grade;

            @ViewInject(R.id.xcl_shenfen)
            private XCFlowLayout xcl_shenfen;

            @ViewInject(R.id.ll_mytrip_campers)
            private LinearLayout ll_mytrip_campers;

            public ViewHolder(Context context, int layoutID) {
                super(context, layoutID);
            }

            @Override
            protected void prepareData() {
                tv_mycircle_myclubcircle_follownick.setText(bean.getName());
                tv_mytrip_school.setText(bean.getSchool());
                // An empty age hides its view instead of showing blank text.
                if (!TextUtils.isEmpty(bean.getAge())) {
                    tv_mytrip_age.setText(bean.getAge());
                } else {
                    tv_mytrip_age.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bean.getSex())) {
                    // "0" shows 女 (female) and "1" shows 男 (male); any other non-empty code leaves
                    // the view's text unchanged.
                    if ("0".equals(bean.getSex())) {
                        tv_mytrip_sex.setText("女");
                    } else if ("1".equals(bean.getSex())) {
                        tv_mytrip_sex.setText("男");
                    }
                } else {
                    tv_mytrip_sex.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bean.getGrade())) {
                    tv_mytrip_grade.setText(bean.getGrade());
                }else {
                    tv_mytrip_grade.setVisibility(View.GONE);
                }


                ImageLoader.getInstance().displayImage(bean.getHeadImage(), iv_mytrip_myclubcircle_followicon, MyConfig.optionsRound);

                if (bean.getIdentity() != null) {
                    // String.split drops trailing empty strings, so "a,b," gives two tags, while
                    // an empty identity gives a single empty tag.
                    mTags = bean.getIdentity().split(",");
                    ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    //为每个TextView设置边距
                    lps.leftMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
                    lps.rightMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
                    // Clears the tags first so a row that is filled again does not pile up old tag
                    // views.
                    xcl_shenfen.removeAllViews();
                    for (int i = 0; i < mTags.length; i++) {
                        // An empty tag makes the flow layout INVISIBLE, which keeps its space; a
                        // later non-empty tag makes it VISIBLE again. ",x" ends visible with one
                        // tag, and "" ends invisible.
                        if("".equals(mTags[i])){
                            xcl_shenfen.setVisibility(View.INVISIBLE);
                        }else {
                            xcl_shenfen.setVisibility(View.VISIBLE);
                            TextView view = new TextView(context);
                            view.setText(mTags[i]);
                            view.setTextSize(10);
                            view.setTextColor(Color.WHITE);
                            // Each tag is a white 10sp label on the sp_tag background, laid out
                            // with the left and right margins set above.
                            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sp_tag));
                            xcl_shenfen.addView(view, lps);
                        }

                    }
                }


                ll_mytrip_campers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CampersDetialsUI.class);
                        // Writes the outer fragment's state field, which is then passed on as the
                        // "state" extra.
                        state = "1";
                        // the shown list may be filtered, so use this row's own item
                        QueryCampersBean.DataBean lookCampersBean = bean;
                        // Concatenating with "" makes the user ID a String extra whatever type
                        // getUserID returns.
                        intent.putExtra("userID", "" + lookCampersBean.getUserID()+"");
                        intent.putExtra("name", lookCampersBean.getName());
                        intent.putExtra("state", state);
                        intent.putExtra("getLatitude", lookCampersBean.getLatitude());
                        intent.putExtra("getLongitude", lookCampersBean.getLongitude());
                        intent.putExtra("geographic", lookCampersBean.getGeographic());
                        intent.putExtra("circleId",lookCampersBean.getCircleId());
                        context.startActivity(intent);

                    }
                });

            }
        }
    }
}
