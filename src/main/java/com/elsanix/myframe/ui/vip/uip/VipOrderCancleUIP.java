/*
 * Loads pages of the member's orders and passes them to a view through VipOrderCancleUIface.
 * getVipOrderCancle sends memonName, a page size of ten and the page number. It parses the JSON
 * reply with Gson into MyOrderBean and sets the page total. It then replaces the list for page "1"
 * or appends to it for later pages. getDatas and dialog dismissal are placed in both onHttpOver
 * and onFailure, and dismissal is also in onSuccess, so the dialog is closed whichever of these
 * handlers run.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyOrderBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class VipOrderCancleUIP extends PresenterBase {
    public VipOrderCancleUIface face;

    public VipOrderCancleUIP(VipOrderCancleUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * pager is final because the callback compares it after the request returns.
     */
    public void getVipOrderCancle(String memonName, final String pager) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getStuMyOrders(memonName, "10", pager, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                MyOrderBean myMyOrderBean = gson.fromJson(result, MyOrderBean.class);
                List<MyOrderBean.DataBean.OrderInfoBean.OrderListBean> orderList = myMyOrderBean.getData().getOrderInfo().getOrderList();
                // The page total string is parsed to an int; for example, "4" becomes 4.
                face.setPagerTotal(Integer.parseInt(myMyOrderBean.getData().getOrderInfo().getPageTotal()));
                if("1".equals(pager)){
                    face.setVipOrderCancle(orderList);
                }else{
                    face.addVipOrderCancle(orderList);
                }

                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                // getDatas is called here and in onFailure, while the list setters are called only
                // from onSuccess.
                face.getDatas();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                face.getDatas();
                dismissProgressDialog();
            }




        });

    }

    /**
     * The view implements four callbacks: replace the list, append to the list, set the page
     * total, and getDatas.
     */
    public interface VipOrderCancleUIface {
        void setVipOrderCancle(List<MyOrderBean.DataBean.OrderInfoBean.OrderListBean> listBeans);
        void addVipOrderCancle(List<MyOrderBean.DataBean.OrderInfoBean.OrderListBean> listBeans);
        void setPagerTotal(int pagerTotal);
        void getDatas();
    }
}
