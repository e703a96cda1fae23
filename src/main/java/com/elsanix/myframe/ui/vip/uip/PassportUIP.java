/*
 * Fetches passport data and hands the parsed result to a view through PassportInfc. The reply is
 * parsed with a default Gson, built from GsonBuilder, into PassportBean and passed on whole. The
 * progress dialog is closed in onFailure and in the onHttpOver overload that takes a list;
 * onSuccess itself does not close it.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.PassportBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class PassportUIP extends PresenterBase {
    private PassportInfc infc;

    public PassportUIP(PassportInfc infc, FragmentActivity activity) {
        this.infc = infc;
        setActivity(activity);
    }

    public void getPassport() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getPassport(new HttpBack<String>() {


            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                PassportBean passportBean = gson.fromJson(result, PassportBean.class);
                // The whole bean is passed on without any check of its contents.
                infc.getPassport(passportBean);
            }

            @Override
            public void onHttpOver(List<String> list) {
                super.onHttpOver(list);
                dismissProgressDialog();
            }
        });
    }

    public interface PassportInfc {
        void getPassport(PassportBean passportBean);
    }
}
