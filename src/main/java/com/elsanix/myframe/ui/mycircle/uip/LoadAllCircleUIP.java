/*
 * Presenter that requests a circle list for the type given at construction. It passes "10" and "1"
 * ahead of the type, and the reply string arrives in onSuccess.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 加载更多所有圈子
 */
public class LoadAllCircleUIP extends PresenterBase {
    String type;
      public LoadAllCircleUIP(String type) {
          this.type=type;
    }
    public void getLoadFocus(){
        NetworkUtils.getNetworkUtils().getCircleLists("10", "1",type, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

            }
        });
    }
}
