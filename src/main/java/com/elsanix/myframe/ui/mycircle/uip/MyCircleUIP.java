/*
 * Presenter that only binds the host activity through the base class; it keeps no view reference
 * or other state.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.elsanix.myframe.ui.PresenterBase;

public class MyCircleUIP extends PresenterBase {
    public MyCircleUIP(FragmentActivity activity) {
        setActivity(activity);
    }

    /**
     * 首页签到
     */
    public void getCampersPosition(String address, String latitude, String longitude) {

    }
}
