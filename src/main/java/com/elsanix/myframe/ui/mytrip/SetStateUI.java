/*
 * Lists a trip's campers so each one can be marked as joining or not joining, with a search box
 * that filters the list. On every resume campersFragP.getQuerycamper() is called, and
 * getLookCampers, the CampersFragafce callback, stores the campers, fills the adapter and builds
 * one name-plus-school search key per camper. Each row's ViewHolder owns its own SetStateUIP. A
 * join or decline click sends the choice through that presenter, and on success the row hides its
 * reason box and the camper list is queried again. Whether a row's reason box is open is kept on
 * the bean's state flag, so it survives row recycling.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.pop.StartComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mytrip.fragment.CampersFragP;
import com.elsanix.myframe.views.CircleTransform;
import com.elsanix.myframe.views.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的营队里，设置营员状态
 * 
 */
@ContentView(R.layout.mytrip_set_state)
public class SetStateUI extends BaseUI implements CampersFragP.CampersFragafce{
    @ViewInject(R.id.et_home_search)
    private EditText et_home_search;// 搜索框
    @ViewInject(R.id.mlv_mytrip_campers)
    private ListView mlv_mytrip_campers;// 营员列表

    @ViewInject(R.id.back)
    private RelativeLayout back;// 返回
    private MyTripCampersAdapter myTripCampersAdapter;
    private CampersFragP campersFragP;
    /**
     * Full list from the last query. It stays null until the first result arrives, and until then
     * a non-empty search changes nothing.
     */
    private List<LookCampersBean> stateBeanList;
    //保存所有营员的姓名和学校字符串的集合
    private ArrayList<String> allString;
    //过滤后的营员集合
    private List<LookCampersBean> fitterList;
    //传给营员详情界面的状态
    private String state;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("营员状态");
    }

    @Override
    protected void prepareData() {
        // Passes this activity as the CampersFragafce target, so query results arrive through
        // getLookCampers.
        campersFragP = new CampersFragP(this, getActivity());
        myTripCampersAdapter = new MyTripCampersAdapter<LookCampersBean>();
        mlv_mytrip_campers.setAdapter(myTripCampersAdapter);

        et_home_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fitterList = new ArrayList<LookCampersBean>();
                // An empty query restores the full list by handing the adapter stateBeanList
                // itself, not a filtered copy.
                if (TextUtils.isEmpty(s.toString())) {
                    fitterList = stateBeanList;
                    myTripCampersAdapter.setList(fitterList);
                } else {
                    //数据过滤
                    if (stateBeanList != null && allString != null) {
                        // Matching is a case-sensitive substring test on the name followed
                        // directly by the school. With name "Li" and school "No.1 High" the key is
                        // "LiNo.1 High", so both "High" and "iNo" match.
                        for (int i = 0; i < stateBeanList.size(); i++) {
                            if (allString.get(i).indexOf(s.toString()) != -1) {
                                fitterList.add(stateBeanList.get(i));
                            }

                        }
                        myTripCampersAdapter.setList(fitterList);
                    }
                }

            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume, not only at creation, reloads the list each time the screen
        // returns to the foreground, for example after the detail screen closes.
        campersFragP.getQuerycamper();
    }

    @Override
    public void getLookCampers(List<LookCampersBean> lookCampersBeanList) {
        // The keys are rebuilt from scratch for each result so that index i stays aligned with the
        // new list. The current search text is not re-applied, so the adapter shows the full list
        // until the query is edited again.
        allString = new ArrayList<String>();
        stateBeanList = lookCampersBeanList;
        myTripCampersAdapter.setList(stateBeanList);
        for (int i = 0; i < lookCampersBeanList.size(); i++) {
            allString.add(lookCampersBeanList.get(i).getName() + lookCampersBeanList.get(i).getSchool());
        }
    }

    @Override
    public void getNotifyData() {
        // Only repaints the existing rows and does not reload data.
        myTripCampersAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("hiding")
    class MyTripCampersAdapter<T extends LookCampersBean> extends BaseListAdapter<T> {
        /**
         * This array is shared by every row of the adapter and is overwritten by each row as it
         * binds. It only carries the split identity string into the tag loop.
         */
        private String[] mTags = new String[0];

        @Override
        protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
            // All rows use one layout, so any holder can be reused for any camper.
            return new ViewHolder(context, getViewId(bean, position));
        }

        @Override
        protected int getViewId(T bean, int position) {
            return R.layout.mytrip_campers_list_item;
        }

        /**
         * One holder per inflated row. It is also the callback of its own SetStateUIP, so a
         * finished request acts on this holder's views. The holder's context must be a
         * FragmentActivity for that presenter to be built.
         */
        private class ViewHolder extends BaseViewHolder<T> implements SetStateUIP.SetStateUIface {
            @ViewInject(R.id.iv_mytrip_myclubcircle_followicon)
            private ImageView iv_mytrip_myclubcircle_followicon;// 头像
            @ViewInject(R.id.tv_mycircle_myclubcircle_follownick)
            private TextView tv_mycircle_myclubcircle_follownick;// 营员名称
            @ViewInject(R.id.tv_mytrip_school)
            private TextView tv_mytrip_school;// 学校
            @ViewInject(R.id.tv_mytrip_age)
            private TextView tv_mytrip_age;// 年龄
            @ViewInject(R.id.tv_mytrip_sex)
            private TextView tv_mytrip_sex;// 性别
            @ViewInject(R.id.tv_mytrip_grade)
            private TextView tv_mytrip_grade;// 年级
            @ViewInject(R.id.ll_add_campers)
            private LinearLayout ll_add_campers;//参营
            @ViewInject(R.id.tv_add_campers_wiched)
            private TextView tv_add_campers_wiched;//不参营
            @ViewInject(R.id.tv_add_campers_ok)
            private TextView tv_add_campers_ok;//参营按钮
            @ViewInject(R.id.ll_mytrip_campers)
            private LinearLayout ll_mytrip_campers;//每个营员条目
            @ViewInject(R.id.et_reason)
            private EditText et_reason;//未参营原因
            @ViewInject(R.id.tv_remain)
            private TextView tv_remain;//留下
            @ViewInject(R.id.ll_resean)
            private LinearLayout ll_resean;//未参营理由布局
            @ViewInject(R.id.xcl_shenfen)
            private XCFlowLayout xcl_shenfen;
            @ViewInject(R.id.tv_title)
            private TextView tv_title;
            //p层初始化
            SetStateUIP setStateUIP = new SetStateUIP(this, (FragmentActivity) context);
            //设置是否参营的状态,1为参营,2为不参营
            private String setType;
            //点击参营弹出来的pop
            private StartComments startComments;


            public ViewHolder(Context context, int layoutID) {
                super(context, layoutID);
            }

            @Override
            protected void prepareData() {
                // Rows are recycled, so age, sex and grade are shown or hidden explicitly for each
                // bean.
                ll_add_campers.setVisibility(View.VISIBLE);
                tv_mycircle_myclubcircle_follownick.setText(bean.getName());
                tv_mytrip_school.setText(bean.getSchool());
                if (!TextUtils.isEmpty(bean.getAge())) {
                    tv_mytrip_age.setText(bean.getAge());
                    tv_mytrip_age.setVisibility(View.VISIBLE);
                } else {
                    tv_mytrip_age.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getSex())) {
                    tv_mytrip_sex.setVisibility(View.VISIBLE);
                    // Sex code "0" shows 女 and "1" shows 男. Any other non-empty code leaves the
                    // view visible with whatever text it already held.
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
                    tv_mytrip_grade.setVisibility(View.VISIBLE);
                } else {
                    tv_mytrip_grade.setVisibility(View.GONE);
                }

                // The avatar URL is the image-host string resource followed by the bean's
                // head-image path, and the image is drawn cropped to a circle.
                Glide.with(convertView.getContext())
                        .load(context.getResources().getString(R.string.service_host_image) + bean.getHeadImage())
                        .transform(new CircleTransform(context))
                        .into(iv_mytrip_myclubcircle_followicon);

                //身份的标签
                if (bean.getIdentity() != null) {
                    // Identity is a comma-separated tag list. split drops trailing empty entries,
                    // so "A,B," gives two tags while "" gives one empty entry.
                    mTags = bean.getIdentity().split(",");
                    ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A single LayoutParams object is reused for every tag, giving each tag the
                    // dm010 margin on its left and right.
                    lps.leftMargin = Utils.getUtils().getDimen(R.dimen.dm010);
                    lps.rightMargin = Utils.getUtils().getDimen(R.dimen.dm010);
                    // Cleared first because a recycled row still holds the previous camper's tags.
                    xcl_shenfen.removeAllViews();
                    for (int i = 0; i < mTags.length; i++) {
                        // Visibility is set per entry, so the last entry decides it. "A,,B" ends
                        // visible, while "" leaves the flow layout invisible but still taking
                        // space.
                        if ("".equals(mTags[i])) {
                            xcl_shenfen.setVisibility(View.INVISIBLE);
                        } else {
                            xcl_shenfen.setVisibility(View.VISIBLE);
                            TextView view = new TextView(context);
                            view.setText(mTags[i]);
                            view.setTextSize(10);
                            view.setTextColor(Color.WHITE);
                            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sp_tag));
                            xcl_shenfen.addView(view, lps);
                        }
                    }
                }


                // Type "0" enables join and shows the decline button. Type "1" disables join,
                // greys it and hides decline. An empty or other type leaves both buttons as the
                // recycled row had them.
                if (!TextUtils.isEmpty(bean.getType())) {
                    String types = bean.getType();
                    if (types.equals("0")) {
                        tv_add_campers_ok.setEnabled(true);
                        tv_add_campers_wiched.setBackgroundResource(R.drawable.search_gv_checked);
                        tv_add_campers_wiched.setTextColor(Color.parseColor("#d6000f"));
                        tv_add_campers_wiched.setVisibility(View.VISIBLE);
                        tv_add_campers_ok.setBackgroundResource(R.drawable.search_gv_weichecked);
                        tv_add_campers_ok.setTextColor(Color.parseColor("#d6000f"));
                    } else if (types.equals("1")) {
                        tv_add_campers_ok.setEnabled(false);
                        tv_add_campers_ok.setBackgroundResource(R.drawable.search_gv_weichecked);
                        tv_add_campers_ok.setTextColor(Color.parseColor("#d6d6d6"));
                        tv_add_campers_wiched.setBackgroundResource(R.drawable.search_gv_checked);
                        tv_add_campers_wiched.setTextColor(Color.parseColor("#d6000f"));
                        tv_add_campers_wiched.setVisibility(View.GONE);
                    }
                }

                //点击跳入营员详情界面
                ll_mytrip_campers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the camper detail screen keyed by userID and circleId. From here
                        // the state extra is always "0".
                        Intent intent = new Intent(context,CampersDetialsUI.class);
                        state  = "0";
                        intent.putExtra("userID",bean.getUserID());
                        intent.putExtra("circleId", bean.getCircleId());
                        intent.putExtra("name",bean.getName());
                        intent.putExtra("state",state);
                        context.startActivity(intent);
                    }
                });
                //判断未参营原因是否显示
                ll_resean.setVisibility(bean.isState() ? View.VISIBLE : View.GONE);

                //获取未参营原因的焦点
                et_reason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Makes the field focusable and focused before toggling the soft keyboard.
                        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is
                        // shown.
                        v.setFocusable(true);
                        v.setEnabled(true);
                        v.setFocusableInTouchMode(true);
                        v.requestFocus();
                        v.findFocus();
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });

                //决定不参营
                tv_add_campers_wiched.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_add_campers.setVisibility(View.VISIBLE);
                        ll_resean.setVisibility(View.VISIBLE);
                        // "2" is the decline code sent to the server. It stays in the holder until
                        // the join confirmation overwrites it with "1".
                        setType = "2";
                        tv_add_campers_wiched.setBackgroundResource(R.drawable.search_gv_checked);
                        tv_add_campers_wiched.setTextColor(Color.parseColor("#d6000f"));
                        tv_add_campers_ok.setBackgroundResource(R.drawable.search_gv_weichecked);
                        tv_add_campers_ok.setTextColor(Color.parseColor("#d6d6d6"));
                        //判断未参营原因是不是显示的
                        bean.setState(!bean.isState());
                        if (bean.isState()) {
                            ll_resean.setVisibility(View.VISIBLE);
                            // The submit listener is attached only when the box opens. Submitting
                            // needs a non-blank trimmed reason, otherwise a toast asks for one and
                            // no request is sent.
                            tv_remain.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                                        Toast.makeText(context, "请输入未参营原因...", Toast.LENGTH_LONG).show();
                                    } else {
                                        setStateUIP.getSettingLieying(bean.getUserID(), setType, et_reason.getText().toString().trim());
                                    }
                                }
                            });
                        } else {
                            ll_resean.setVisibility(View.GONE);
                        }

                    }
                });


                //决定要参营
                tv_add_campers_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //设置参营
                        ll_add_campers.setVisibility(View.VISIBLE);
                        // Joining goes through a confirmation popup anchored to the join button.
                        // Only its OK button sends a request; cancel and the background only
                        // dismiss it.
                        startComments = new StartComments(tv_add_campers_ok, context, R.layout.mytrip_addcampers_pop);
                        startComments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_canel:
                                        startComments.dismiss();
                                        break;
                                    case R.id.ll_home_comments://点击任意处消除pop
                                        startComments.dismiss();
                                        break;
                                    case R.id.tv_ok:
                                        // The join request is sent with type "1" and an empty
                                        // reason. The reason box is hidden at once rather than
                                        // after the server replies.
                                        setType = "1";
                                        ll_resean.setVisibility(View.GONE);
                                        setStateUIP.getSettingLieying(bean.getUserID(), setType, "");
                                        startComments.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        startComments.showAtLocation();
                    }
                });
            }


            @Override
            public void finsh() {
                // SetStateUIP calls this after a successful request, so the row's reason box
                // collapses.
                ll_resean.setVisibility(View.GONE);
            }

            @Override
            public void notifyDatas() {
                // Reloads the whole camper list through the activity's presenter, so every row is
                // rebound from the new result.
                campersFragP.getQuerycamper();
            }
        }
    }


}
