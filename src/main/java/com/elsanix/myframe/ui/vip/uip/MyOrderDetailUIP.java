/*
 * Loads one order's details and cancels an order, feeding a view through MyOrderDetailUIface.
 * getMyOrderDetail parses the JSON reply with Gson into MyOrderDetailBean. It passes the list of
 * people first when that list is non-empty, then always passes the whole data part. delOrderDetail
 * cancels the order and, on success, shows a toast and finishes the activity. Both methods show
 * the progress dialog before the request and close it in the success and failure handlers.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyOrderDetailBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class MyOrderDetailUIP extends PresenterBase {
    public MyOrderDetailUIface face;

    public MyOrderDetailUIP(MyOrderDetailUIface face, FragmentActivity activity) {
        this.face=face;
        setActivity(activity);
    }

    public void getMyOrderDetail(String orderID) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getStuMyOrderDetial(orderID, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson=new Gson();
                MyOrderDetailBean myOrderDetailBean = gson.fromJson(result, MyOrderDetailBean.class);
                MyOrderDetailBean.DataBean dataBean = myOrderDetailBean.getData();
                // The people list is read from the same data object that is held in dataBean.
                List<MyOrderDetailBean.DataBean.PeopleBean> people = myOrderDetailBean.getData().getPeople();
                // An order with no people skips setMyOrderDetailPeople, so the view may never
                // receive that call; the content call below runs regardless.
                if(people !=null && people.size() >0){
                    face.setMyOrderDetailPeople(people);
                }
                face.setMyOtderDetailContent(dataBean);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });


    }


    public void delOrderDetail(String orderId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().cancelStuMyOrders(orderId, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                makeText("取消成功");
                // The activity is finished on success, so the user leaves the detail screen of the
                // cancelled order; the dialog is dismissed afterwards.
                getActivity().finish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });

    }

    public interface MyOrderDetailUIface {
        void setMyOtderDetailContent(MyOrderDetailBean.DataBean dataBean);
        void setMyOrderDetailPeople(List<MyOrderDetailBean.DataBean.PeopleBean> people);
    }
}
