package com.elsanix.myframe.ui.mygroup;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.MyClassBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 我的选课：报名列表与取消报名
 */
public class MyClassUIP extends PresenterBase {

    public MyClassInface inface;

    public MyClassUIP(FragmentActivity activity, MyClassInface inface) {
        this.inface = inface;
        setActivity(activity);
    }

    public MyClassUIP(MyClassInface inface) {
        this.inface = inface;
    }

    public void getContent(int pageSize, final int page) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMyClassContent(pageSize, page, new HttpBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (t != null && !TextUtils.isEmpty(t)) {
                    MyClassBean myClassBean = new Gson().fromJson(t, MyClassBean.class);
                    inface.setPagerTotal(myClassBean.getData().getPageTotal());
                    if (page == 1) {
                        inface.getContent(myClassBean);
                    } else {
                        inface.addContent(myClassBean);
                    }
                }
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                dismissProgressDialog();
            }
        });
    }

    public void getUpGroup(String id, final int postion) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getCancelClass(id, new HttpBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                inface.getCancle(postion);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                dismissProgressDialog();
            }
        });
    }

    public interface MyClassInface {
        void getCancle(int postion);

        void getContent(MyClassBean myClassBean);

        void addContent(MyClassBean myClassBean);

        void setPagerTotal(int pagerTotal);
    }
}
