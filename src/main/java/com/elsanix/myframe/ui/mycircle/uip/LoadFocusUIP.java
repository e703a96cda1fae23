/*
 * Presenter that requests the followed-circle data through the same network call FocusUIP uses. It
 * sets no activity and has no view interface.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 加载更多关注
 */
public class LoadFocusUIP extends PresenterBase {

    public void getLoadFocus(){
        NetworkUtils.getNetworkUtils().getMyAttentionCircle(new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

            }
        });
    }
}
