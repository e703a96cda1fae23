/*
 * Fetches related members through getStuAssMembers and parses the response with Gson into
 * RelateBean. The data list goes to the view only when it is non-empty. A progress dialog is shown
 * before the request and dismissed on success or failure.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.RelateBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class MyAettionUserUIP extends PresenterBase{

    private MyAettionUserUIface face;

    public MyAettionUserUIP(MyAettionUserUIface face, FragmentActivity activity){
        this.face=face;
        setActivity(activity);
    }

    public interface MyAettionUserUIface{
        public void setMyAettionUser(List<RelateBean.DataBean> a);
    }

    public void getMyAettionUser(){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getStuAssMembers(new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onString(result);
                Gson gson = new Gson();
                RelateBean stuAssBean = gson.fromJson(result, RelateBean.class);
                List<RelateBean.DataBean> data = stuAssBean.getData();
                // A null or empty data list skips setMyAettionUser entirely, so the view keeps
                // what it showed before and gets no signal that the result was empty.
                if (data!=null&&data.size()>0) {
                    face.setMyAettionUser(data);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
                dismissProgressDialog();
            }
        });

    }

}
