/*
 * Sends a cancel request for a key id and key type through NetworkUtils and calls delSuccess on
 * the CancleFocusUIface when it succeeds; no failure callback is defined here.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.content.Context;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * @描述 取消关注
 */

public class CancleFocusUIP extends PresenterBase{
    public CancleFocusUIface face;
    public Context context;

    public CancleFocusUIP(CancleFocusUIface face, Context context) {
        this.face = face;
        this.context = context;
    }

    public interface CancleFocusUIface {
        void delSuccess();
    }

    /**
     * keyId and keyType are passed through unchanged, and unlike the other presenters this one
     * shows no progress dialog.
     */
    public void getCancleFocus(String keyId,String keyType){
        NetworkUtils.getNetworkUtils().cancelMyAttentionPeops(keyId, keyType, new HttpBack<String>(){
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                face.delSuccess();
            }
        });

    }
}
