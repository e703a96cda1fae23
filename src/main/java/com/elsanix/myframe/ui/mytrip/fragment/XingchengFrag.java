/*
 * Shows a trip's itinerary items as a list grouped by day, and lets users of type "2" or "0"
 * request a check for each day. onCreateView reads the "proId" and "userType" extras, attaches an
 * empty adapter and asks the presenter to load. The presenter then calls getLookLinkMan, which
 * wraps the items through transverter, and then getNotifyData, which redraws the list. Each row
 * shows a day header when it is the first row with its date, followed by the time range, theme,
 * resource and comment. Tapping a row's check label goes through the presenter, and its success
 * callback setSuccess changes that item's state to "1" locally.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.LookXingChengBean;
import com.elsanix.myframe.ui.mytrip.XingChengSubmitUI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class XingchengFrag extends Fragment implements View.OnClickListener, XingchengFragP.XingchengFragPFragface {

    private ListView mlv_mytrip_campers;
    private XingchengFragP xingchengFragP;
    private MyTripLinkmanAdapter myTripLinkmanAdapter;
    private String proId;
    private String userType;
    /**
     * Rows last passed to the adapter. setSuccess indexes this list by the position a row reports,
     * which relies on the row order matching this list.
     */
    private List<LookXingChengBeanMap> listMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mytrip_linkman_frag, null);
        // The row holder calls equals on userType, so this extra must be present before any row is
        // drawn.
        proId = getActivity().getIntent().getStringExtra("proId");
        userType = getActivity().getIntent().getStringExtra("userType");
        mlv_mytrip_campers = (ListView) view.findViewById(R.id.mlv_mytrip_campers);
        // The presenter must exist before the load call below and before any row click, because
        // both go through it.
        xingchengFragP = new XingchengFragP(this, getActivity());
        myTripLinkmanAdapter = new MyTripLinkmanAdapter();
        myTripLinkmanAdapter.setUserType(userType);
        myTripLinkmanAdapter.setActivity(getActivity());
        // The adapter is attached empty and is filled when the presenter's callbacks run.
        mlv_mytrip_campers.setAdapter(myTripLinkmanAdapter);
        xingchengFragP.getQueryXingCheng();
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getLookLinkMan(List<LookXingChengBean> list) {
        listMap = transverter(list);
        myTripLinkmanAdapter.setList(listMap);
    }

    @Override
    public void getNotifyData() {
        myTripLinkmanAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSuccess(int position) {
        // Marks the item as pending ("1") without reloading, so on redraw the row shows the
        // in-progress label and is no longer clickable.
        listMap.get(position).getBean().setXcState("1");
        myTripLinkmanAdapter.notifyDataSetChanged();
    }

    //将原始List解析成自定义显示List
    private List<LookXingChengBeanMap> transverter(List<LookXingChengBean> lookCampersBeanList) {
        // Holds every date already seen. Its size right after an insert is the day number for the
        // new header.
        Map<String, String> mapKey = new HashMap<String, String>();
        List<LookXingChengBeanMap> mapList = new ArrayList<LookXingChengBeanMap>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // Rows keep input order and nothing sorts them, so grouping follows first appearance. For
        // dates A, A, B, A, only rows 0 ("day 1") and 2 ("day 2") get headers, and the last A row
        // joins day 1 without a header.
        for (LookXingChengBean bean : lookCampersBeanList) {
            LookXingChengBeanMap map = new LookXingChengBeanMap();
            // HashMap accepts a null key, so items with no date form one group, and the first of
            // them gets a header.
            if (mapKey.get(bean.getXcDate()) == null) {
                mapKey.put(bean.getXcDate(), bean.getXcDate());
                map.setShowState(true);
                if (bean.getXcDate() != null && !TextUtils.isEmpty(bean.getXcDate())) {
                    // Dates are epoch seconds, hence the multiply by 1000. A non-numeric string
                    // throws NumberFormatException here.
                    cal.setTimeInMillis(Long.valueOf(bean.getXcDate()) * 1000);
                    map.setShowTitle("第 " + mapKey.size() + " 天      " + dateFormat.format(cal.getTime()));
                } else {
                    // A missing or empty date still gets a numbered header, just without the
                    // formatted date.
                    map.setShowTitle("第 " + mapKey.size() + " 天 ");
                }
            } else {
                map.setShowState(false);
            }
            map.setBean(bean);
            mapList.add(map);
        }
        return mapList;
    }


    /**
     * Binds each wrapped row to the item layout. The fields below are shared by all of its rows.
     */
    class MyTripLinkmanAdapter<T extends LookXingChengBeanMap> extends BaseListAdapter<T> {
        /**
         * This is the current time in seconds, despite the name, taken once when the adapter is
         * built. The day-window checks compare against this fixed value, so they do not advance
         * while the fragment stays open.
         */
        long timeInMillis = Calendar.getInstance().getTimeInMillis() / 1000;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        /**
         * One Calendar is reused for all start and end time formatting in the holder.
         */
        Calendar cal = Calendar.getInstance();
        private String userType;

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        @Override
        protected BaseViewHolder<T> loadView(Context context, T bean,
                                             int position) {
            return new ViewHolder(context, getViewId(bean, position));
        }

        @Override
        protected int getViewId(T bean, int position) {
            return R.layout.mytrip_xingcheng_list_item;
        }

        private void refleshData() {
            notifyDataSetChanged();
        }

        private class ViewHolder extends BaseViewHolder<T> {
            @ViewInject(R.id.ll_show_set_person)
            private LinearLayout ll_show_set_person;
            @ViewInject(R.id.ll_show)
            private LinearLayout ll_show;
            @ViewInject(R.id.tv_controller_name)
            private TextView tv_controller_name;
            @ViewInject(R.id.tv_controller_source)
            private TextView tv_controller_source;
            @ViewInject(R.id.tv_controller_time)
            private TextView tv_controller_time;
            @ViewInject(R.id.tv_controller_comment)
            private TextView tv_controller_comment;
            @ViewInject(R.id.tv_show_title)
            private TextView tv_show_title;
            @ViewInject(R.id.tv_show_line)
            private TextView tv_show_line;
            @ViewInject(R.id.tv_show_state)
            private TextView tv_show_state;
            @ViewInject(R.id.tv_show_set_person_line)
            private TextView tv_show_set_person_line;

            public ViewHolder(Context context, int layoutID) {
                super(context, layoutID);
            }

            @Override
            protected void prepareData() {

                // Only user types "2" and "0" see the submit entry and the check label. Any other
                // type hides all three views.
                if (!userType.equals("2") && !userType.equals("0")) {
                    ll_show_set_person.setVisibility(View.GONE);
                    tv_show_set_person_line.setVisibility(View.GONE);
                    tv_show_state.setVisibility(View.GONE);
                } else {
                    // Only the first row carries the entry that opens XingChengSubmitUI with this
                    // trip's proId.
                    if (position == 0) {
                        ll_show_set_person.setVisibility(View.VISIBLE);
                        tv_show_set_person_line.setVisibility(View.VISIBLE);
                        ll_show_set_person.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyTripLinkmanAdapter.this.getActivity(), XingChengSubmitUI.class);
                                intent.putExtra("proId", proId);
                                XingchengFrag.this.startActivity(intent);
                            }
                        });
                    } else {
                        ll_show_set_person.setVisibility(View.GONE);
                        tv_show_set_person_line.setVisibility(View.GONE);
                    }
//                按行程日期显示核对状态按钮
                    if (bean.getBean().getXcDate() != null && !TextUtils.isEmpty(bean.getBean().getXcDate())) {
                        // Builds a window from one day before to one day after the item's date, in
                        // seconds. For a date of 1,000,000 the bounds are 913,600 and 1,086,400,
                        // so a current time of 950,000 falls inside and the label is shown and can
                        // be tapped.
                        Long xcDt = Long.valueOf(bean.getBean().getXcDate());
                        Long firstXcDt = xcDt - 1 * 24 * 3600L;
                        Long lastXcDt = xcDt + 1 * 24 * 3600l;
                        // Before the window opens, the label is hidden.
                        if (timeInMillis < firstXcDt) {
                            tv_show_state.setVisibility(View.GONE);
                        } else if (timeInMillis > firstXcDt && timeInMillis < lastXcDt) {
                            tv_show_state.setVisibility(View.VISIBLE);
                            // Inside the window, an empty or "0" state gives the tappable request
                            // label. State "1" and any other value give fixed labels that cannot
                            // be clicked.
                            if (TextUtils.isEmpty(bean.getBean().getXcState()) || bean.getBean().getXcState().equals("0")) {
                                tv_show_state.setText("申请核对");
                                tv_show_state.setClickable(true);
                                tv_show_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Sends state "1" for this item's date. On success the
                                        // presenter calls setSuccess with this row's position.
                                        xingchengFragP.setXcState(proId, bean.getBean().getXcDate(), "1", position);
                                    }
                                });
                            } else if (bean.getBean().getXcState().equals("1")) {
                                tv_show_state.setText("核对中");
                                tv_show_state.setClickable(false);
                            } else {
                                tv_show_state.setText("已核对");
                                tv_show_state.setClickable(false);
                            }
                        } else {
                            // After the window, the label stays visible but every state is shown
                            // as non-clickable text.
                            tv_show_state.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(bean.getBean().getXcState()) || bean.getBean().getXcState().equals("0")) {
                                tv_show_state.setText("未核对");
                                tv_show_state.setClickable(false);
                            } else if (bean.getBean().getXcState().equals("1")) {
                                tv_show_state.setText("等待核对");
                                tv_show_state.setClickable(false);
                            } else {
                                tv_show_state.setText("已核对");
                                tv_show_state.setClickable(false);
                            }
                        }
                    } else {
                        tv_show_state.setVisibility(View.GONE);
                    }

                }
                // Only the first row of each date, as marked by transverter, shows the day header.
                if (bean.isShowState()) {
                    ll_show.setVisibility(View.VISIBLE);
                    tv_show_line.setVisibility(View.VISIBLE);
                    tv_show_title.setText(bean.getShowTitle());
                } else {
                    ll_show.setVisibility(View.GONE);
                    tv_show_line.setVisibility(View.GONE);
                }
                // Start and end times are epoch seconds formatted as hours and minutes. A missing
                // value shows a placeholder text instead.
                String startTime = "未填写";
                if (bean.getBean().getStartTime() != null && !TextUtils.isEmpty(bean.getBean().getStartTime())) {
                    cal.setTimeInMillis(Long.valueOf(bean.getBean().getStartTime()) * 1000);
                    startTime = timeFormat.format(cal.getTime());
                }
                String endTime = "未填写";
                if (bean.getBean().getEndTime() != null && !TextUtils.isEmpty(bean.getBean().getEndTime())) {
                    cal.setTimeInMillis(Long.valueOf(bean.getBean().getEndTime()) * 1000);
                    endTime = timeFormat.format(cal.getTime());
                }
                tv_controller_name.setText(bean.getBean().getTheme());
                tv_controller_time.setText(startTime + " - " + endTime);
                tv_controller_source.setText(bean.getBean().getResourceName());
                tv_controller_comment.setText(bean.getBean().getComment());
            }
        }
    }

    /**
     * Pairs one item with whether its row shows a day header and that header's text. transverter
     * sets showTitle only when showState is true.
     */
    class LookXingChengBeanMap {
        private LookXingChengBean bean;
        private boolean showState;
        private String showTitle;

        public boolean isShowState() {
            return showState;
        }

        public void setShowState(boolean showState) {
            this.showState = showState;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public LookXingChengBean getBean() {
            return bean;
        }

        public void setBean(LookXingChengBean bean) {
            this.bean = bean;
        }
    }
}
