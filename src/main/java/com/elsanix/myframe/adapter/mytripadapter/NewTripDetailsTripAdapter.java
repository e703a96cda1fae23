/*
 * Shows one row per trip day, with "D" plus the day number, the day's itinerary name and a nested
 * list of that day's scenic spots built by NewTripDetailsTripListviewAdapter, with an extra 基础服务
 * entry added at the end. Tapping a nested entry either asks MyServeFragP for the day's services
 * or opens ItineraryDetailsUI for the spot. MyServeFragP returns its result through getMyServe,
 * which opens MyServeUI. Each row view is built once per position and kept in lmap, and size
 * decides which row counts as last for divider lines.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.GongGongBean;
import com.elsanix.myframe.beans.mytripbean.HodometerBean;
import com.elsanix.myframe.beans.mytripbean.MyServeBean;
import com.elsanix.myframe.ui.mytrip.ItineraryDetailsUI;
import com.elsanix.myframe.ui.mytrip.MyServeUI;
import com.elsanix.myframe.ui.mytrip.fragment.MyServeFragP;
import com.elsanix.myframe.utils.FileUtils;
import com.elsanix.myframe.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 行程适配器
 */

public class NewTripDetailsTripAdapter extends BaseAdapter implements MyServeFragP.MyServeFragface {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Day entries that getCount, getItem and getView read directly, so the list must not be null.
     */
    private List<HodometerBean.DataBean> mList;

    /**
     * Nested adapter for the row being inflated right now; it is reset to null before each row is
     * built.
     */
    private NewTripDetailsTripListviewAdapter adapter;

    /**
     * Replaced each time a row is inflated; click handlers read this field when the click happens,
     * so they use the most recently created presenter.
     */
    private MyServeFragP myServeFragP;

    private String travelId;

    /**
     * Row count used for the "last row" checks: the row at size - 1 gets no divider. It is passed
     * separately from the list, so it can differ from mList.size().
     */
    private int size;

    public NewTripDetailsTripAdapter(String travelId, int size, List<HodometerBean.DataBean> list, Context context) {
        this.travelId = travelId;
        this.size = size;
        this.mList = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position-to-view cache: once a position is stored, getView returns that view unchanged and
     * ignores convertView, so later edits to that item in mList are not redrawn.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new list for each call; the click listener below captures it, so each row looks up
        // entries in its own spot list.
        final List<HodometerBean.DataBean.ScenicListBean> ScenicList = new ArrayList<>();

        View view = null;
        if (lmap.get(position) == null) {
            view = inflater.inflate(R.layout.newtripdetails_trip_listview_item, parent, false);
            ViewHolder rlHolder = new ViewHolder();
            rlHolder.newtripdetails_trip_listview_item_tv1 = (TextView) view.findViewById(R.id.newtripdetails_trip_listview_item_tv1);
            rlHolder.newtripdetails_trip_listview_item_tv2 = (TextView) view.findViewById(R.id.newtripdetails_trip_listview_item_tv2);
            rlHolder.newtripdetails_trip_listview_item_listview = (MyListView) view.findViewById(R.id.newtripdetails_trip_listview_item_listview);
            rlHolder.line_2 = view.findViewById(R.id.line_2);


            // The day label is only set when the day is non-empty; otherwise the layout's default
            // text stays.
            if (!TextUtils.isEmpty(mList.get(position).getDay())) {
                rlHolder.newtripdetails_trip_listview_item_tv1.setText("D" + mList.get(position).getDay());
            }
            if (!TextUtils.isEmpty(mList.get(position).getHodometerName())) {
                rlHolder.newtripdetails_trip_listview_item_tv2.setText(mList.get(position).getHodometerName());
            }
            //本行没有景点时不沿用上一行的适配器
            adapter = null;
            if (mList.get(position).getScenicList() != null && mList.get(position).getScenicList().size() != 0) {

                // Rows that have spots hide their own divider and leave dividers to the nested
                // list.
                rlHolder.line_2.setVisibility(View.GONE);
                // Entry appended after the real spots, with empty content and id; onItemClick
                // matches its name to route to the service lookup.
                HodometerBean.DataBean.ScenicListBean scenicListBean = new HodometerBean.DataBean.ScenicListBean();

                scenicListBean.setScenicName("基础服务");
                scenicListBean.setContent("");
                scenicListBean.setScenicId("");
                ScenicList.addAll(mList.get(position).getScenicList());
                ScenicList.add(scenicListBean);

                // The last row passes false, so the nested adapter hides the divider under its
                // final entry; for example, with size 3 only row 2 passes false.
                if (position == size - 1) {
                    adapter = new NewTripDetailsTripListviewAdapter(false, ScenicList.size(), ScenicList, context);
                } else {
                    adapter = new NewTripDetailsTripListviewAdapter(true, ScenicList.size(), ScenicList, context);
                }
                rlHolder.newtripdetails_trip_listview_item_listview.setAdapter(adapter);
            } else {
                // Days with no spots show the divider, except on the last row.
                if (position != size - 1) {
                    rlHolder.line_2.setVisibility(View.VISIBLE);
                } else {
                    rlHolder.line_2.setVisibility(View.GONE);
                }
            }

            // Created with this adapter as its callback target, so service results arrive in
            // getMyServe.
            myServeFragP = new MyServeFragP(this, context);

            if (adapter != null) {
                adapter.setItemClickListener(new NewTripDetailsTripListviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int scenicPosition) {
                        try {
                            // Routing depends only on the entry's name, not on its id.
                            if ("基础服务".equals(ScenicList.get(scenicPosition).getScenicName())) {
                                myServeFragP.getServeList(travelId, mList.get(position).getDay());
                            } else {
                                Intent intent = new Intent(context, ItineraryDetailsUI.class);
                                intent.putExtra("scenicId", ScenicList.get(scenicPosition).getScenicId());
                                intent.putExtra("title", ScenicList.get(scenicPosition).getScenicName());
                                // For the entry with this name, when FileUtils.isDownload reports
                                // the offline package is present, the activity also gets a local
                                // file URL for the H5 index and isDealBack; otherwise it gets only
                                // the id and title.
                                if ("故宫博物院".equals(ScenicList.get(scenicPosition).getScenicName()) && FileUtils.isDownload(context)) {
                                    intent.putExtra("url", "file:///" + FileUtils.getH5Index(context));
                                    intent.putExtra("isDealBack", true);
                                }
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            lmap.put(position, view);
            view.setTag(rlHolder);
        } else {
            // Cached path: nothing is rebound, and the stored view is returned as it is.
            view = lmap.get(position);
            ViewHolder rlHolder = (ViewHolder) view.getTag();
        }


        return view;
    }

    @Override
    public void getMyServe(MyServeBean.DataBean dataBeanList) {
        GongGongBean.myServeData = dataBeanList;
        Intent intent = new Intent(context, MyServeUI.class);
        context.startActivity(intent);
    }

    /**
     * Stored as the tag of each inflated row view.
     */
    class ViewHolder {
        private TextView newtripdetails_trip_listview_item_tv1, newtripdetails_trip_listview_item_tv2;

        private MyListView newtripdetails_trip_listview_item_listview;
        private View line_2;
    }
}
