/*
 * Lists the campers loaded by CampersFragP and lets the user filter them by name, delete one with
 * a button shown by swiping the row, open a camper's details, or go to the add, lost-card and
 * state screens. Each onResume asks CampersFragP for the list again. It answers through
 * getLookCampers, which stores the master list and a parallel list of names that the search box
 * filters by index. Deletion goes through EditTheCampersUIP and also trims both lists so their
 * indices stay aligned. Open swipe rows are tracked in swipeLayouts so that starting to open one
 * row closes the others.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mytrip.fragment.CampersFragP;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.views.SwipeLayout;
import com.elsanix.myframe.views.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑营员
 */
@ContentView(R.layout.mytrip_edit_the_campers_ui)
public class EditTheCampersUI extends BaseUI implements CampersFragP.CampersFragafce {
    public static int type;
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.tv_add_campers)

    private TextView tv_add_campers;
    @ViewInject(R.id.tv_campers_set_card)
    private TextView tv_campers_set_card;
    @ViewInject(R.id.tv_set_state_mytrip)
    private TextView tv_set_state_mytrip;
    //查询
    @ViewInject(R.id.et_home_search)
    private EditText et_home_search;
    @ViewInject(R.id.mlv_mytrip_campers)
    private MyListView mlv_mytrip_campers;
    /**
     * Master list from the last load; the search filter and the delete handler index it in step
     * with allString.
     */
    private List<LookCampersBean> lookCampersBeanLi;
    private CampersFragP campersFragP;
    private MyTripCampersAdapter myTripCampersAdapter;
    private EditTheCampersUIP editTheCampersUIP;
    /**
     * Swipe rows currently open, added in onOpen and dropped in onClose; shared by every row's
     * ViewHolder.
     */
    private ArrayList<SwipeLayout> swipeLayouts = new ArrayList<>();
    /**
     * Result of the latest search; on empty text it is the master list itself, not a copy.
     */
    private List<LookCampersBean> fitterList;
    /**
     * Sent to the details screen; the row click sets it to "0" just before putting it in the
     * intent.
     */
    public String state;
    /**
     * Names of lookCampersBeanLi in the same order, so allString.get(i) is the name of
     * lookCampersBeanLi.get(i); rebuilt on each load and trimmed on each delete.
     */
    private ArrayList<String> allString;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("编辑营员");
    }

    @Override
    protected void prepareData() {
        // Loads the camper list and calls back into getLookCampers and getNotifyData on this
        // activity.
        campersFragP = new CampersFragP(this, getActivity());
        // Sends the delete requests issued by the row delete buttons.
        editTheCampersUIP = new EditTheCampersUIP(this);
        myTripCampersAdapter = new MyTripCampersAdapter();
        mlv_mytrip_campers.setAdapter(myTripCampersAdapter);
        et_home_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the filter from the master list on every edit, so removing characters
                // widens the result again.
                fitterList = new ArrayList<LookCampersBean>();
                if (TextUtils.isEmpty(editable.toString())) {
                    fitterList = lookCampersBeanLi;
                    myTripCampersAdapter.setList(fitterList);
                } else {
                    // Before the first load both lists are null, and a non-empty query then leaves
                    // the shown list unchanged.
                    if (lookCampersBeanLi != null && allString != null) {
                        for (int i = 0; i < lookCampersBeanLi.size(); i++) {
                            // Case-sensitive substring match on the name at the same index; for
                            // names Ann, Hanna and Bob and the query "nn", Ann and Hanna are kept
                            // and Bob is dropped.
                            if (allString.get(i).indexOf(editable.toString()) != -1) {
                                fitterList.add(lookCampersBeanLi.get(i));
                            }
                        }
                        myTripCampersAdapter.setList(fitterList);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so campers added in AddCampersUI appear; the
        // search text is not reapplied to the new list.
        campersFragP.getQuerycamper();
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.activity_title_back)
    private void test(View vies) {
    }

    /**
     * Called with a fresh list: shows it in full and rebuilds allString with one name per camper
     * in the same order, which the filter and the delete handler rely on.
     */
    @Override
    public void getLookCampers(List<LookCampersBean> lookCampersBeanList) {
        allString = new ArrayList<String>();
        this.lookCampersBeanLi = lookCampersBeanList;
        myTripCampersAdapter.setList(lookCampersBeanLi);
        for (int i = 0; i < lookCampersBeanList.size(); i++) {
            allString.add(lookCampersBeanList.get(i).getName());
        }
    }

    @Override
    public void getNotifyData() {
        // Lets the presenter redraw the rows without passing a new list.
        myTripCampersAdapter.notifyDataSetChanged();
    }


    class MyTripCampersAdapter<T extends LookCampersBean> extends BaseListAdapter<T> {
        /**
         * Tag strings of the row bound most recently; reassigned on each bind when the camper has
         * an identity.
         */
        private String[] mTags = {};

        @Override
        protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
            return new ViewHolder(context, getViewId(bean, position));
        }

        @Override
        protected int getViewId(T bean, int position) {
            return R.layout.mytrip_campers_list_item;
        }

        private class ViewHolder extends BaseViewHolder<T> implements SwipeLayout.OnSwipeStateChangeListener {
            //图片
            @ViewInject(R.id.iv_mytrip_myclubcircle_followicon)
            private ImageView iv_mytrip_myclubcircle_followicon;
            //name
            @ViewInject(R.id.tv_mycircle_myclubcircle_follownick)
            private TextView tv_mycircle_myclubcircle_follownick;
            //学校
            @ViewInject(R.id.tv_mytrip_school)
            private TextView tv_mytrip_school;
            //年龄
            @ViewInject(R.id.tv_mytrip_age)
            private TextView tv_mytrip_age;
            //性别
            @ViewInject(R.id.tv_mytrip_sex)
            private TextView tv_mytrip_sex;
            //年级
            @ViewInject(R.id.tv_mytrip_grade)
            private TextView tv_mytrip_grade;
            @ViewInject(R.id.xcl_shenfen)
            private XCFlowLayout xcl_shenfen;
            //删除
            @ViewInject(R.id.txtDelete)
            private TextView txtDelete;
            @ViewInject(R.id.ll_delete)
            private LinearLayout ll_delete;

            @ViewInject(R.id.ll_mytrip_campers)
            private LinearLayout ll_mytrip_campers;
            @ViewInject(R.id.swipeLayout)
            private SwipeLayout swipeLayout;

            public ViewHolder(Context context, int layoutID) {
                super(context, layoutID);
            }

            @Override
            protected void prepareData() {
                ll_delete.setVisibility(View.VISIBLE);
                tv_mycircle_myclubcircle_follownick.setText(bean.getName());
                tv_mytrip_school.setText(bean.getSchool());
                // Age, sex and grade each hide their view when the value is null or empty and show
                // it otherwise.
                if (!TextUtils.isEmpty(bean.getAge())) {
                    tv_mytrip_age.setVisibility(View.VISIBLE);
                    tv_mytrip_age.setText(bean.getAge());
                } else {
                    tv_mytrip_age.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getSex())) {
                    tv_mytrip_sex.setVisibility(View.VISIBLE);
                    // Sex is a code: "0" shows 女 and "1" shows 男; any other non-empty code leaves
                    // the view visible with no new text set.
                    if ("0".equals(bean.getSex())) {
                        tv_mytrip_sex.setText("女");
                    } else if ("1".equals(bean.getSex())) {
                        tv_mytrip_sex.setText("男");
                    }
                } else {
                    tv_mytrip_sex.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getGrade())) {
                    tv_mytrip_grade.setVisibility(View.VISIBLE);
                    tv_mytrip_grade.setText(bean.getGrade());
                } else {
                    tv_mytrip_grade.setVisibility(View.GONE);
                }
                // Loads the head image asynchronously with the shared round display options.
                ImageLoader.getInstance().displayImage(bean.getHeadImage(), iv_mytrip_myclubcircle_followicon, MyConfig.optionsRound);
                if (bean.getIdentity()!=null) {
                    // Identity is a comma-separated tag list shown as one small white label per
                    // tag; String.split drops trailing empty entries, so "a,b," gives two tags
                    // while ",b" gives an empty first entry.
                    mTags = bean.getIdentity().split(",");
                    ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    lps.leftMargin = (int) Utils.getUtils().getDimen(R.dimen.dm010);
                    lps.rightMargin = (int) Utils.getUtils().getDimen(R.dimen.dm010);
                    // Old labels are cleared first so repeated binds do not stack them.
                    xcl_shenfen.removeAllViews();
                    for (int i = 0; i < mTags.length; i++) {
                        // Visibility follows the last entry: for ",b" the empty entry hides the
                        // layout, and b shows it again with one label.
                        if ("".equals(mTags[i])) {
                            xcl_shenfen.setVisibility(View.INVISIBLE);
                        } else {
                            xcl_shenfen.setVisibility(View.VISIBLE);
                            TextView view = new TextView(context);
                            view.setText(mTags[i]);
                            view.setTextSize(10);
                            view.setTextColor(0xffffffff);
                            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sp_tag));
                            xcl_shenfen.addView(view, lps);
                        }
                    }
                } else {
                    // No identity means no labels.
                    xcl_shenfen.removeAllViews();
                }

                txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position refers to the shown (possibly filtered) list
                        LookCampersBean camper = getList().get(position);
                        // Sends the server delete, then removes the camper locally at once without
                        // waiting for the reply.
                        editTheCampersUIP.deletePostUploads(camper.getUserID());
                        // Removes the entry at the same index from the master list and from
                        // allString, so later filters still pair each camper with its name; -1
                        // means the camper is not in the master list.
                        int index = lookCampersBeanLi.indexOf(camper);
                        if (index != -1) {
                            lookCampersBeanLi.remove(index);
                            allString.remove(index);
                        }
                        // Also removes it from the shown list, which after a search may be a
                        // separate filtered list.
                        getList().remove(camper);
                        myTripCampersAdapter.notifyDataSetChanged();
                    }
                });
                ll_mytrip_campers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the camper's details with its id, name, location and circle, read
                        // from the shown list at this row's position.
                        Intent intent = new Intent(context, CampersDetialsUI.class);
                        state="0";
                        intent.putExtra("userID", getList().get(position).getUserID());
                        intent.putExtra("name", getList().get(position).getName());
                        intent.putExtra("state",state);
                        intent.putExtra("getLatitude", getList().get(position).getLatitude());
                        intent.putExtra("getLongitude", getList().get(position).getLongitude());
                        intent.putExtra("geographic", getList().get(position).getGeographic());
                        intent.putExtra("circleId", getList().get(position).getCircleId());
                        context.startActivity(intent);
                    }
                });
                // This holder listens to its own row's swipe events so the open rows are tracked.
                swipeLayout.setOnSwipeStateChangeListener(this);
            }

            @Override
            public void onClose(SwipeLayout swipeLayout) {
                if (swipeLayouts.contains(swipeLayout)) {
                    swipeLayouts.remove(swipeLayout);
                }
            }

            @Override
            public void onStartClose(SwipeLayout swipeLayout) {

            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
                // Tracks the row once, however many open events it sends.
                if (!swipeLayouts.contains(swipeLayout)) {
                    swipeLayouts.add(swipeLayout);
                }
            }

            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                // Closes the rows tracked as open before this one opens, so the other rows shut as
                // this one opens.
                closeSwipeLayout();
            }
        }

        /**
         * Asks each row tracked as open to close.
         */
        private void closeSwipeLayout() {
            for (SwipeLayout swipeLayout : swipeLayouts) {
                swipeLayout.close();
            }
        }
    }


    @OnClick(R.id.tv_add_campers)//add营员
    private void getAddCamper(View view) {
        Intent intent = new Intent(this, AddCampersUI.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_campers_set_card)//设置走失卡
    private void getSetCardCmamp(View view) {
        Intent intent = new Intent(this, SetCampersCardUI.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_set_state_mytrip)//设置状态
    private void getState(View view) {
        //单独设置状态
        Intent intent = new Intent(this, SetStateUI.class);
        // SetStateUI receives the current program id from the application.
        intent.putExtra("proId",application.getProID());
        startActivity(intent);
    }

}
