/*
 * A presenter that sends trip start and trip close requests for the application's current pro ID
 * and reports success to a MyTripUIface. Both requests go through getOnOffMyTrips, with "1" for
 * start and "2" for close. A progress dialog is shown before each request and dismissed in
 * onHttpOver, and the close request also dismisses it in onFailure. With no pro ID, start shows a
 * toast, while close does nothing.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 行程开启与关闭
 */
public class MyTripUIP extends PresenterBase {
    private MyTripUIface face;
    private MyTripUIP presenter;
    public MyTripUIP(MyTripUIface face, FragmentActivity activity) {
        this.face = face;
        this.setActivity(activity);
    }

    /**
     * 开启行程
     */
    public void getOnOffMyTrip() {
        if (TextUtils.isEmpty(application.getProID())) {
            makeText("当前没有营圈");
        } else {
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getOnOffMyTrips("1", application.getProID(), new HttpBack<String>() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // Only the single-string success path notifies the view. The list overload
                    // only calls super.
                    face.setRight();
                }

                @Override
                public void onSuccess(List<String> t) {
                    super.onSuccess(t);
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * 关闭行程
     */
    public void getOnMyTrip() {
        // Unlike the start request, a missing pro ID here gives no message and makes no request.
        if (!TextUtils.isEmpty(application.getProID())) {
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getOnOffMyTrips("2", application.getProID(), new HttpBack<String>() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    face.setClose();
                }

                @Override
                public void onFailure(String code, String msg) {
                    super.onFailure(code, msg);
                    dismissProgressDialog();
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Implemented by both trip screens. MyTrip2UI leaves both methods empty, and MyTripUI uses
     * them to update its buttons.
     */
    public interface MyTripUIface {
        void setRight();

        void setClose();
    }
}
