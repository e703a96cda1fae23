/*
 * Lists orders awaiting payment in a pull-to-refresh list, loaded through VipOrderPayUIP, and
 * opens MyOrderDetailUI for a tapped order. Page "1" is requested in onCreateView and again in
 * every onResume, so a first display issues two requests. onLoad and onfresh request further pages
 * or the first page again. The presenter replaces the list through setVipOrderPay and appends
 * through addVipOrderPay. It passes the page count through setPagerTotal and only resets the
 * layout through getDatas. All requests use "1" as the first argument.
 */
package com.elsanix.myframe.ui.vip.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.VipOrderPayAdapter;
import com.elsanix.myframe.beans.vip.MyOrderBean;
import com.elsanix.myframe.ui.vip.MyOrderDetailUI;
import com.elsanix.myframe.ui.vip.uip.VipOrderPayUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

/**
 * 会员  待支付
 *
 */
public class VipOrderPayFrag extends Fragment implements VipOrderPayUIP.VipOrderPayUIface,RefreshLayout.OnLoadListener {

    private RefreshLayout rl_mycircle_fresh;
    private VipOrderPayUIP vipOrderPayUIP;
    /**
     * Public, so the list view is reachable from outside the fragment.
     */
    public ListView mListView;
    public View layout;
    private VipOrderPayAdapter adapter;
    /**
     * Replaced by every setVipOrderPay, including with an empty or null list; the click handler
     * indexes into it.
     */
    private List<MyOrderBean.DataBean.OrderInfoBean.OrderListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         layout = LayoutInflater.from(getActivity()).inflate(R.layout.vip_order_pay, null);

        rl_mycircle_fresh = (RefreshLayout)layout.findViewById(R.id.rl_mycircle_fresh);
        rl_mycircle_fresh.setOnLoadListener(this);
        vipOrderPayUIP = new VipOrderPayUIP(this,getActivity());
        // onResume sends this same request again right after the view is created.
        vipOrderPayUIP.getVipOrderPay("1","1");
        mListView = (ListView)layout.findViewById(R.id.lv_vip_order_pay);
        // Bound to the list view only when setVipOrderPay runs.
        adapter = new VipOrderPayAdapter<MyOrderBean.DataBean.OrderInfoBean.OrderListBean>();
        return layout;
    }



    @Override
    public void setVipOrderPay(List<MyOrderBean.DataBean.OrderInfoBean.OrderListBean> orderList) {
        // There is no emptiness check, so any result replaces the shown list and the adapter is
        // rebound.
        list = orderList;
        adapter.setList(list);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到订单详情页面
                Intent intent = new Intent(getActivity(), MyOrderDetailUI.class);
                // The tapped position indexes the list from the most recent setVipOrderPay.
                MyOrderBean.DataBean.OrderInfoBean.OrderListBean orderListBean = list.get(position);
                // Order number, price, title, product id and collect flag are passed under the
                // keys MyOrderDetailUI expects.
                intent.putExtra("underorder",orderListBean.getOrderNo() );
                intent.putExtra("totalPrice",orderListBean.getOrderPrice());
                intent.putExtra("proTitle",orderListBean.getOrderTitle());
                intent.putExtra("proId",orderListBean.getProid());
                intent.putExtra("isCollect",orderListBean.getIsCollect());

                getActivity().startActivity(intent);

            }
        });
        rl_mycircle_fresh.reset();
    }

    @Override
    public void addVipOrderPay(List<MyOrderBean.DataBean.OrderInfoBean.OrderListBean> orderLists) {

        // Appends a later page to the adapter without resetting the refresh layout.
        adapter.addList(orderLists);
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        rl_mycircle_fresh.setPageTotal(pagerTotal);
    }

    @Override
    public void getDatas() {
        rl_mycircle_fresh.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches page "1" whenever the fragment resumes, such as on returning from the order
        // detail screen, so payment changes show up.
        vipOrderPayUIP.getVipOrderPay("1","1");
    }

    @Override
    public void onLoad(int pager) {
        // Passes the requested page on as a string.
        vipOrderPayUIP.getVipOrderPay("1",String.valueOf(pager));
    }

    @Override
    public void onfresh() {
        vipOrderPayUIP.getVipOrderPay("1","1");

    }
}
