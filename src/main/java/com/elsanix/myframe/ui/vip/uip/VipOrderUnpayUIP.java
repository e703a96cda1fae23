/*
 * Fetches one page of unpaid VIP orders and delivers it to the view through the
 * VipOrderUnpayUIface callbacks. getVipOrderUnpay opens a progress dialog and requests ten orders
 * for the given page. On success it parses the JSON reply with Gson, reports the total page count,
 * and then sets or appends the rows. The finish and failure paths call getDatas on the view and
 * dismiss the dialog.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyOrderBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * VIP未支付订单列表P层处理类
 */
public class VipOrderUnpayUIP extends PresenterBase {
    /**
     * Receiver for every callback below. It is assigned in the constructor and must be non-null
     * before a request is started.
     */
    public VipOrderUnpayUIface face;

    public VipOrderUnpayUIP(VipOrderUnpayUIface face, FragmentActivity activity) {
        this.face = face;
        this.setActivity(activity);
    }

    public interface VipOrderUnpayUIface {
        void setVipOrderUnpay(List<MyOrderBean.DataBean.OrderInfoBean.OrderListBean> orderList);
        void addVipOrderUnpay(List<MyOrderBean.DataBean.OrderInfoBean.OrderListBean> orderList);
        void setPagerTotal(int totalpage);
        void getDatas();
    }

    public void getVipOrderUnpay(String orderType, final String pager) {
        this.showProgressDialog();
        //获取网络数据
        NetworkUtils.getNetworkUtils().getStuMyOrders(orderType, "10", pager, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                MyOrderBean bean = gson.fromJson(result, MyOrderBean.class);
                List<MyOrderBean.DataBean.OrderInfoBean.OrderListBean> dataBean = bean.getData().getOrderInfo().getOrderList();
                //设置总页数
                face.setPagerTotal(Integer.parseInt(bean.getData().getOrderInfo().getPageTotal()));
                // The page argument is compared as text. Page "1" resets the list and every other
                // value, "01" included, adds to it.
                if ("1".equals(pager)) {
                    //第一页
                    face.setVipOrderUnpay(dataBean);
                } else {
                    //后续页追加数据
                    face.addVipOrderUnpay(dataBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                face.getDatas();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(final String tag, String msg) {
                super.onFailure(tag, msg);
                face.getDatas();
                dismissProgressDialog();
            }
        });
    }
}
