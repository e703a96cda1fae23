/*
 * Shows the details of one order and the actions allowed for its state. prepareData reads the
 * order number, total price, product title, product id and collect flag from the launching Intent.
 * It then asks MyOrderDetailUIP to load the order, and the presenter answers through
 * setMyOtderDetailContent and setMyOrderDetailPeople. The loaded data is kept in the people field,
 * and its order state decides which bottom buttons appear. The state also decides what confirming
 * in the cancel popup does, so getCanccel relies on the detail callback having run first. The pay
 * button and the title views reuse the Intent extras rather than the loaded order.
 */
package com.elsanix.myframe.ui.vip;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.TripManAdapter;
import com.elsanix.myframe.beans.vip.MyOrderDetailBean;
import com.elsanix.myframe.pop.CancleOrderComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.PayUI;
import com.elsanix.myframe.ui.home.TravelDetialsUI;
import com.elsanix.myframe.ui.vip.uip.MyOrderDetailUIP;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的订单详情页
 */
@ContentView(R.layout.vip_my_order_detail)
public class MyOrderDetailUI extends BaseUI implements MyOrderDetailUIP.MyOrderDetailUIface {

    @ViewInject(R.id.ll_vip_my_order_detial_pay)
    private LinearLayout ll_vip_my_order_detial_pay;
    @ViewInject(R.id.vip_my_order_detail_title)
    private TextView vip_my_order_detail_title;
    @ViewInject(R.id.vip_my_order_detail_ordertime)
    private TextView vip_my_order_detail_ordertime;
    @ViewInject(R.id.vip_my_order_detail_orderstate)
    private TextView vip_my_order_detail_orderstate;
    @ViewInject(R.id.vip_my_order_detail_ordertype)
    private TextView vip_my_order_detail_ordertype;
    @ViewInject(R.id.tv_vip_my_order_detail_type)
    private TextView tv_vip_my_order_detail_type;
    @ViewInject(R.id.tv_vip_my_order_detail_count)
    private TextView tv_vip_my_order_detail_count;
    @ViewInject(R.id.vip_my_order_detail_orderno)
    private TextView vip_my_order_detail_orderno;
    @ViewInject(R.id.mlv_vip_order_detail)
    private ListView mListView;
    @ViewInject(R.id.vip_my_order_detail_orderprice)
    private TextView vip_my_order_detail_orderprice;
    @ViewInject(R.id.vip_my_order_detail_orderremark)
    private TextView vip_my_order_detail_orderremark;
    @ViewInject(R.id.vip_my_order_detail_tourtype)
    private TextView vip_my_order_detail_tourtype;
    @ViewInject(R.id.vip_my_order_detail_tourtime)
    private TextView vip_my_order_detail_tourtime;
    @ViewInject(R.id.vip_my_order_detail_gopay)
    private TextView vip_my_order_detail_gopay;
    @ViewInject(R.id.vip_my_order_detail_bottom)
    private LinearLayout vip_my_order_detail_bottom;
    @ViewInject(R.id.vip_my_order_detail_cancle)
    private TextView vip_my_order_detail_cancle;
    /**
     * Order identifier from the Intent; it is used to load the order, to delete it, and is passed
     * on to PayUI.
     */
    private String underorder;
    private TripManAdapter adapter;
    private CancleOrderComments cancleOrderComments;
    private MyOrderDetailUIP myOrderDetailUIP;
    /**
     * Last order detail received from the presenter; the cancel popup handler reads its state each
     * time it runs.
     */
    private MyOrderDetailBean.DataBean people;
    /**
     * Created in setControlBasis and used to render the order time as year-month-day only, without
     * a time of day.
     */
    private SimpleDateFormat sdf;
    /**
     * Kept from the Intent only to be forwarded to PayUI together with underorder and proTitle.
     */
    private String totalPrice;
    private String proTitle;
    /**
     * proId and isCollect are forwarded unchanged to TravelDetialsUI when a title-linked view is
     * clicked.
     */
    private String proId;
    private String isCollect;
    private List<MyOrderDetailBean.DataBean.PeopleBean> list;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        setTitle("订单详情");
    }

    @Override
    protected void prepareData() {
        Intent intent = getIntent();
        underorder = intent.getStringExtra("underorder");
        totalPrice = intent.getStringExtra("totalPrice");
        proTitle = intent.getStringExtra("proTitle");
        proId = intent.getStringExtra("proId");
        isCollect = intent.getStringExtra("isCollect");
        // The presenter gets this activity both as its callback interface and as its context, so
        // its results come back through the two set methods below.
        myOrderDetailUIP = new MyOrderDetailUIP(this, getActivity());
        myOrderDetailUIP.getMyOrderDetail(underorder);
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void setMyOtderDetailContent(MyOrderDetailBean.DataBean date) {
        people = date;
        // States as documented in the click handler: 0 unpaid, 1 paid, 2 cancelled, 3 refund
        // succeeded, 4 refunding. Unpaid shows pay and cancel, paid restyles the cancel button as
        // a refund request, and 2 to 4 hide the whole bottom bar. Any other code leaves the views
        // as the layout defines them.
        switch (people.getOrderState()) {
            case "0":
                vip_my_order_detail_orderstate.setText("待支付");
                ll_vip_my_order_detial_pay.setVisibility(View.GONE);
                vip_my_order_detail_bottom.setVisibility(View.VISIBLE);
                vip_my_order_detail_gopay.setVisibility(View.VISIBLE);
                vip_my_order_detail_cancle.setVisibility(View.VISIBLE);
                break;
            case "1":
                vip_my_order_detail_orderstate.setText("已支付");
                vip_my_order_detail_bottom.setVisibility(View.VISIBLE);
                vip_my_order_detail_cancle.setVisibility(View.VISIBLE);
                vip_my_order_detail_cancle.setBackgroundResource(R.drawable.order_cancle_yes);
                vip_my_order_detail_cancle.setTextColor(Color.parseColor("#ffffff"));
                vip_my_order_detail_cancle.setText("申请退款");
                break;
            case "2":
                vip_my_order_detail_orderstate.setText("已取消");
                vip_my_order_detail_bottom.setVisibility(View.GONE);
                break;
            case "3":
                vip_my_order_detail_orderstate.setText("退款成功");
                vip_my_order_detail_bottom.setVisibility(View.GONE);
                break;
            case "4":
                vip_my_order_detail_orderstate.setText("退款中");
                vip_my_order_detail_bottom.setVisibility(View.GONE);
                break;
        }

        // Pay type codes 0 to 3 map to Alipay, WeChat Pay, UnionPay and offline payment; an
        // unknown code leaves the label's existing text.
        switch (date.getPayType()) {
            case "0":
                vip_my_order_detail_ordertype.setText("支付宝");
                break;
            case "1":
                vip_my_order_detail_ordertype.setText("微信");
                break;
            case "2":
                vip_my_order_detail_ordertype.setText("银联");
                break;
            case "3":
                vip_my_order_detail_ordertype.setText("线下");
                break;
        }
        tv_vip_my_order_detail_type.setText(date.getInsurance());
        vip_my_order_detail_orderno.setText(people.getOrderNo());
        vip_my_order_detail_orderprice.setText(people.getPrice());
        // The value from getTime goes through Date before formatting, so only the date part set by
        // the pattern is shown.
        vip_my_order_detail_ordertime.setText(sdf.format(new Date(people.getTime())));
        vip_my_order_detail_title.setText(people.getTitle());
        tv_vip_my_order_detail_count.setText(people.getPeopleCount());
        vip_my_order_detail_orderremark.setText(people.getOrderRemark());
        // Product type 0 is shown as a domestic study tour and 1 as an international one; other
        // codes leave the text unchanged.
        switch (people.getProType()) {
            case "0":
                vip_my_order_detail_tourtype.setText("国内研学");
                break;
            case "1":
                vip_my_order_detail_tourtype.setText("国际游学");
                break;
        }
        vip_my_order_detail_tourtime.setText(people.getTravelTime());
    }

    @Override
    public void setMyOrderDetailPeople(List<MyOrderDetailBean.DataBean.PeopleBean> people) {
        // A null or empty traveller list returns early, so the list view keeps whatever adapter it
        // already had.
        if (people == null || people.size() == 0) {
            return;
        }
        list = people;
        // A fresh adapter is built on every call instead of updating an existing one.
        adapter = new TripManAdapter();
        adapter.setList(list);
        mListView.setAdapter(adapter);
    }
    /**
     * 取消订单/拨打电话
     * @param v
     */

    @OnClick(R.id.vip_my_order_detail_cancle)
    private void getCanccel(View v) {
        // A new popup is created on each click, anchored to the cancel button and inflated from
        // the confirm layout.
        cancleOrderComments = new CancleOrderComments(vip_my_order_detail_cancle, getActivity(), R.layout.vip_myorder_detail_iscancle);
        // For paid orders the tip tells the user that a refund request means calling customer
        // service; other states keep the layout's default tip.
        if (people.getOrderState().equals("1")) {
            cancleOrderComments.setTips("申请退款将拨打电话至客服?");
        }
        cancleOrderComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_vip_myorder_iscancle_yes:
                        // With no order number nothing is deleted or dialled, but the popup is
                        // still dismissed below.
                        if (!TextUtils.isEmpty(underorder)) {
                            //订单详状态(0未支付1已支付2已取消3退款成功4退款中)
                            if ("0".equals(people.getOrderState())) {
                                // Unpaid orders are deleted through the presenter with the same
                                // order number used to load them.
                                myOrderDetailUIP.delOrderDetail(underorder);
                            } else if ("1".equals(people.getOrderState())) {
                                Uri data = Uri.parse("tel:" + "400-0000-000");
                                // ACTION_CALL dials directly, so the CALL_PHONE runtime permission
                                // must be granted first.
                                Intent intent = new Intent(Intent.ACTION_CALL, data);
                                if (ActivityCompat.checkSelfPermission(MyOrderDetailUI.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    // Without the permission it is requested with request code 1,
                                    // and the popup closes without dialling. The user has to
                                    // confirm again after granting it.
                                    ActivityCompat.requestPermissions(MyOrderDetailUI.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    cancleOrderComments.dismiss();
                                    return;
                                }
                                startActivity(intent);
                            }
                        }
                        cancleOrderComments.dismiss();
                        break;
                    // Taps on either of these ids only close the popup.
                    case R.id.vip_my_order_detail_bottom:
                    case R.id.tv_vip_myorder_iscancle_no:
                        cancleOrderComments.dismiss();
                        break;
                }
            }
        });
        // The popup is shown only after its listener is attached, so the first tap is already
        // handled.
        cancleOrderComments.showAtLocation();
    }

    /**
     * 跳转游学详情
     * @param view
     */
    @OnClick({R.id.vip_my_order_detail_title, R.id.vip_my_order_detail_ordertype, R.id.vip_my_order_detail_tourtime})
    public void titleClick(View view) {
        // The detail screen is opened with the product id and collect flag from the launching
        // Intent, not with values from the loaded order.
        Intent intent = new Intent(getActivity(), TravelDetialsUI.class);
        intent.putExtra("getProID", proId);
        intent.putExtra("isCollect", isCollect);
        startActivity(intent);
    }

    /**
     * 去支付--//订单详状态(0未支付1已支付2已取消3退款成功4退款中)
     * @param view
     */
    @OnClick(R.id.vip_my_order_detail_gopay)
    private void goPay(View view) {
        // The click only acts when the button's current text equals the pay label. Order number,
        // total price and title must also all be non-empty, otherwise the tap does nothing.
        if ("去支付".equals(vip_my_order_detail_gopay.getText().toString())) {
            if (!TextUtils.isEmpty(underorder) && !TextUtils.isEmpty(totalPrice)
                    && !TextUtils.isEmpty(proTitle)) {
                Intent intent = new Intent(this, PayUI.class);
                intent.putExtra("underorder", underorder);
                intent.putExtra("totalPrice", totalPrice);
                intent.putExtra("proTitle", proTitle);
                startActivity(intent);
            }
        }
    }
}
