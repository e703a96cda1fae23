/*
 * Sends a collect or uncollect request for an item through NetworkUtils. On success it echoes the
 * requested isCollect value back to the view through CollectionUIface. A failure produces no view
 * call, and no progress dialog is shown.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class CollectionUIP extends PresenterBase {

    public CollectionUIface face;

    public CollectionUIP(CollectionUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void collect(String id, String type, final String isCollect) {
        NetworkUtils.getNetworkUtils().getKeepPosts(id, type, isCollect, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The view gets back the value it asked for, not a value read from the response.
                face.setCollectSuccess(isCollect);
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);

            }
        });
    }

    public interface CollectionUIface {
        void setCollectSuccess(String isCollect);
    }
}
