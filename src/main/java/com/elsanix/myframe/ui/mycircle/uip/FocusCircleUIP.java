/*
 * Follows or unfollows a circle through NetworkUtils and, on success, tells the view which list
 * position changed and which state to show. Unlike the other presenters, it takes a Context and
 * casts it to FragmentActivity.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class FocusCircleUIP extends PresenterBase {

    public FocusCircleUIface face;

    public FocusCircleUIP(FocusCircleUIface face, Context context) {
        this.face = face;
        // The context must be a FragmentActivity, or the cast throws ClassCastException; the field
        // is assigned directly rather than through setActivity.
        this.activity = (FragmentActivity) context;
    }

    //获取用户关注圈子
    public void getFocus(final String type, String circleId, final int position, ImageView iv, int image) {
        NetworkUtils.getNetworkUtils().getMyAttentionCircles(type, circleId, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissProgressDialog();
                // A type of "1" maps to "1"; any other type, including null, maps to "2".
                face.setSuccess(position, "1".equals(type) ? "1" : "2");
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }
        });
    }

    public interface FocusCircleUIface {
        void setSuccess(int position, String type);
    }
}
