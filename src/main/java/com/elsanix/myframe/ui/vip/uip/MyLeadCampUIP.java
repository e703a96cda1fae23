/*
 * Fetches the camps led by the current user and passes them to a view through MyLeadCampUIface.
 * The reply is handled in onString and parsed with Gson into MyLeadCampBean. Its data list is
 * forwarded only when it has at least one item. The progress dialog shown before the request is
 * closed on both the string path and the failure path.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyLeadCampBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class MyLeadCampUIP extends PresenterBase {
    private MyLeadCampUIface face;

    public MyLeadCampUIP(MyLeadCampUIface face, FragmentActivity activity) {
        this.face=face;
        setActivity(activity);
    }

    public void getMyAettionUser() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getTchMyCamps(new HttpBack<String>() {
            @Override
            public void onString(String result) {
                super.onString(result);
                Gson gson=new Gson();
                MyLeadCampBean myLeadCampBean = gson.fromJson(result, MyLeadCampBean.class);
                List<MyLeadCampBean.DataBean> dataBeans = myLeadCampBean.getData();
                // A null or empty list leaves the view untouched, so the view keeps whatever it
                // showed before.
                if(dataBeans !=null && dataBeans.size()>0){
                    face.setMyLeadCamp(dataBeans);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });
    }

    public  interface MyLeadCampUIface {
        void setMyLeadCamp(List<MyLeadCampBean.DataBean> myLeadCamp);
    }
}
