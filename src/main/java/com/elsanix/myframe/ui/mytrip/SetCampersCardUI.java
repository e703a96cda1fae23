/*
 * Lists campers and lets the user filter them by text and add identity tags to each one. On every
 * resume, CampersFragP queries the campers. The result comes back through getLookCampers, which
 * fills the adapter and builds the strings that the search box matches against. Each row's
 * ViewHolder owns a SetCampersCardUIP. Picking a tag from the popup sends the camper's whole new
 * identity list, and on success the presenter calls the holder's getNotifyData, which queries the
 * list again. Tapping a row opens CampersDetialsUI.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.pop.SetCardComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mytrip.fragment.CampersFragP;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.views.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.mytrip_set_camp_card)
public class SetCampersCardUI extends BaseUI implements CampersFragP.CampersFragafce {
    @ViewInject(R.id.mlv_mytrip_campers)
    private MyListView mlv_mytrip_campers;
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.et_home_search)
    private EditText et_home_search;
    private CampersFragP campersFragP;
    private MyTripCampersAdapter myTripCampersAdapter;
    private SetCardComments setCardComments;
    /**
     * The full list from the last query. Entry i pairs with allString entry i.
     */
    private List<LookCampersBean> lookCampersBeanLists;
    /**
     * Search text for each camper: name and school joined with no separator, kept index-aligned
     * with lookCampersBeanLists.
     */
    private ArrayList<String> allString;
    /**
     * The list currently shown, either the whole list or the search matches.
     */
    private List<LookCampersBean> fitterList;
    private String state;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("营员身份");
    }

    @Override
    protected void prepareData() {

        // onResume calls this presenter, so it must exist before the first resume.
        campersFragP = new CampersFragP(this, getActivity());
        myTripCampersAdapter = new MyTripCampersAdapter();
        myTripCampersAdapter.setActivity(getActivity());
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
                // A new list is built on every keystroke, so earlier matches never carry over.
                fitterList = new ArrayList<>();
                if (TextUtils.isEmpty(s.toString())) {
                    // Clearing the box shows the full list again, which is still null if no query
                    // has returned yet.
                    fitterList = lookCampersBeanLists;
                    myTripCampersAdapter.setList(fitterList);
                } else {
                    // Before any data arrives there is nothing to filter, so the adapter is left
                    // unchanged.
                    if (lookCampersBeanLists == null || allString == null) return;
                    for (int i = 0; i < lookCampersBeanLists.size(); i++) {
                        // Case-sensitive substring match on the joined string. Name "Ann" and
                        // school "North High" give "AnnNorth High", so the query "nNo" matches
                        // across the join.
                        if (allString.get(i).indexOf(s.toString()) != -1) {
                            fitterList.add(lookCampersBeanLists.get(i));
                        }
                    }
                    myTripCampersAdapter.setList(fitterList);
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
        // The list is queried again each time the screen resumes, so changes made elsewhere, such
        // as on the detail screen, show up on return.
        campersFragP.getQuerycamper();
    }

    @Override
    public void getLookCampers(List<LookCampersBean> lookCampersBeanList) {
        // Rebuilt from scratch on each load so that it stays the same length and order as the new
        // list.
        allString = new ArrayList<>();
        lookCampersBeanLists = lookCampersBeanList;
        myTripCampersAdapter.setList(lookCampersBeanLists);
        for (int i = 0; i < lookCampersBeanList.size(); i++) {
            allString.add(lookCampersBeanList.get(i).getName() + lookCampersBeanList.get(i).getSchool());
        }
    }

    @Override
    public void getNotifyData() {
        // Redraws the rows from the adapter's current list without querying again.
        myTripCampersAdapter.notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout, whatever the bean or position.
     */
    class MyTripCampersAdapter<T extends LookCampersBean> extends BaseListAdapter<T> {

        @Override
        protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
            return new ViewHolder(context, getViewId(bean, position));
        }

        @Override
        protected int getViewId(T bean, int position) {
            return R.layout.mytrip_campers_list_item;
        }

        /**
         * Implementing the presenter's callback lets a successful save on this row trigger a
         * reload of the whole list.
         */
        private class ViewHolder extends BaseViewHolder<T> implements SetCampersCardUIP.SetCampersCardUIface {
            /**
             * Text of the card picked most recently in the popup.
             */
            private String intenty;
            @ViewInject(R.id.iv_mytrip_myclubcircle_followicon)
            private ImageView iv_mytrip_myclubcircle_followicon;//营员头像
            @ViewInject(R.id.tv_mycircle_myclubcircle_follownick)
            private TextView tv_mycircle_myclubcircle_follownick;//营员姓名
            @ViewInject(R.id.tv_mytrip_school)
            private TextView tv_mytrip_school;//营员学校
            @ViewInject(R.id.tv_mytrip_age)
            private TextView tv_mytrip_age;//营员年龄
            @ViewInject(R.id.tv_mytrip_sex)
            private TextView tv_mytrip_sex;//营员性别
            @ViewInject(R.id.tv_mytrip_grade)
            private TextView tv_mytrip_grade;//营员年级
            @ViewInject(R.id.xcl_shenfen)
            private XCFlowLayout xcl_shenfen;//营员身份
            @ViewInject(R.id.tv_set_campers_item)
            private TextView tv_set_campers_item;
            @ViewInject(R.id.ll_mytrip_campers)
            private LinearLayout ll_mytrip_campers;
            /**
             * Created when the holder is built, so the context must be a FragmentActivity or the
             * cast throws.
             */
            SetCampersCardUIP setCampersCardUIP = new SetCampersCardUIP(this, (FragmentActivity) context);

            public ViewHolder(Context context, int layoutID) {
                super(context, layoutID);
            }

            @Override
            protected void prepareData() {
                // The tag button is shown on every row of this screen.
                tv_set_campers_item.setVisibility(View.VISIBLE);
                tv_mycircle_myclubcircle_follownick.setText(bean.getName());
                tv_mytrip_school.setText(bean.getSchool());
                // An empty age, sex or grade hides its view instead of showing blank text.
                if (!TextUtils.isEmpty(bean.getAge())) {
                    tv_mytrip_age.setText(bean.getAge());
                } else {
                    tv_mytrip_age.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getSex())) {
                    // Only "0" and "1" set a label. Any other non-empty value leaves the view's
                    // existing text.
                    if ("0".equals(bean.getSex())) {//女
                        tv_mytrip_sex.setText("女");
                    } else if ("1".equals(bean.getSex())) {//男
                        tv_mytrip_sex.setText("男");
                    }
                } else {
                    tv_mytrip_sex.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getGrade())) {
                    tv_mytrip_grade.setText(bean.getGrade());
                } else {
                    tv_mytrip_grade.setVisibility(View.GONE);
                }
                ImageLoader.getInstance().displayImage(bean.getHeadImage(), iv_mytrip_myclubcircle_followicon, MyConfig.optionsRound);

                if (bean.getIdentity() != null) {
                    // Identity is a comma-separated tag list, and each non-empty piece becomes one
                    // chip.
                    String[] mTags = bean.getIdentity().split(",");

                    // One shared layout-params object supplies the same left and right margins to
                    // every chip.
                    ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lps.leftMargin = Utils.getUtils().getDimen(R.dimen.dm010);
                    lps.rightMargin = Utils.getUtils().getDimen(R.dimen.dm010);
                    // Existing chips are removed first, so binding the row again does not
                    // duplicate them.
                    xcl_shenfen.removeAllViews();
                    for (int i = 0; i < mTags.length; i++) {
                        // The layout's visibility ends up as whatever the last piece sets.
                        // Identity "" splits to [""] and hides the layout. "a,,b" ends on "b" and
                        // stays visible. Trailing empty pieces are dropped by split.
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
                tv_set_campers_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new popup anchored to the tag button is built on each click, with this
                        // row's listeners.
                        setCardComments = new SetCardComments(tv_set_campers_item, MyTripCampersAdapter.this.getActivity(), R.layout.mytrip_set_card_pop);

                        setCardComments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.ll_home_comments:
                                        // Tapping the popup's comments area only closes it.
                                        setCardComments.dismiss();
                                        break;
                                }
                            }
                        });
                        setCardComments.setItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                intenty = setCardComments.cardList.get(position).getCardText();
                                // A missing identity counts as zero tags for the limit check
                                // below.
                                String[] mTags = bean.getIdentity() != null ? bean.getIdentity().split(",") : new String[0];
                                String identitys;
                                // A pick counts as already set whenever its text appears anywhere
                                // in the identity string. With identity "Team Leader", the pick
                                // "Leader" is reported as already set.
                                if (bean.getIdentity() == null || bean.getIdentity().indexOf(intenty) == -1) {
                                    // With three tags already present, a new one is refused, so
                                    // the row never goes past three.
                                    if (mTags.length >= 3) {
                                        Toast.makeText(context, "最多设置三个身份哦", Toast.LENGTH_LONG).show();
                                        setCardComments.dismiss();
                                    } else {
                                        // A blank identity starts a new list. Otherwise the tag is
                                        // appended, so "A,B" plus "C" gives "A,B,C".
                                        if (bean.getIdentity() != null && !TextUtils.isEmpty(bean.getIdentity().trim())) {
                                            identitys = bean.getIdentity() + "," + intenty;
                                        } else {
                                            identitys = intenty;
                                        }
                                        // The whole new list is sent, not only the added tag. The
                                        // chips are redrawn only after the reload that success
                                        // triggers.
                                        setCampersCardUIP.getNewlyCampers(bean.getUserID(), identitys);
                                        setCardComments.dismiss();
                                    }
                                } else {
                                    Toast.makeText(context, "该身份已被设定", Toast.LENGTH_LONG).show();
                                    setCardComments.dismiss();
                                }

                            }
                        });
                        // The popup is shown only after both listeners are attached.
                        setCardComments.showAtLocation();
                    }
                });
                // Opens the detail screen with the camper's ID, circle and name, plus state "0".
                ll_mytrip_campers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CampersDetialsUI.class);
                        state="0";
                        intent.putExtra("userID", bean.getUserID());
                        intent.putExtra("circleId", bean.getCircleId());
                        intent.putExtra("name", bean.getName());
                        intent.putExtra("state", state);
                        context.startActivity(intent);
                    }
                });


            }

            @Override
            public void getNotifyData() {
                // The server has accepted the new identity, so the list is queried again, and the
                // new data reaches the adapter through getLookCampers.
                campersFragP.getQuerycamper();
            }
        }

    }

}
