/*
 * Fetches one record for an id through getBeforeHodometer, parses the JSON reply into a
 * BeforeHodometerBean with Gson, and hands it to the view through NewTripDetailsLineFragFace. The
 * caller builds the presenter with its view and activity, then calls getContent. The bean arrives
 * later, in onSuccess.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.BeforeHodometerBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class NewTripDetailsLineFragP extends PresenterBase {

    private NewTripDetailsLineFragFace face;

    public NewTripDetailsLineFragP(NewTripDetailsLineFragFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getContent(String proId) {
        NetworkUtils.getNetworkUtils().getBeforeHodometer(proId, new HttpBack<String>() {
            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                final Gson gson = new Gson();
                // If the reply is not JSON that Gson can map to the bean, fromJson throws here and
                // face.getContent is never reached.
                final BeforeHodometerBean beforeHodometerBean = gson.fromJson(result, BeforeHodometerBean.class);

                face.getContent(beforeHodometerBean);
            }
        });
    }

    public interface NewTripDetailsLineFragFace {
        void getContent(BeforeHodometerBean beforeHodometerBean);
    }

}
