/*
 * Sends a like or unlike request for a news item or comment and, on success, reports the list
 * position and the new state to the view. The constructor casts the given Context to
 * FragmentActivity, so passing any other kind of Context throws ClassCastException.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class ZanCommentUIP extends PresenterBase {
    public ZanCommentUIface face;

    public ZanCommentUIP(ZanCommentUIface face, Context context) {
        this.face = face;
        activity = (FragmentActivity) context;
    }

    /**
     * @param isThumbsUp 1是设置点赞，0取消点赞
     */
    public void getZanComment(String newsId, final String isThumbsUp, String type, String commentID, final int maskpos, ImageView imageView, int resId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getThumBsups(newsId, isThumbsUp, type, commentID, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Any isThumbsUp other than "1" is reported back as "0", so a value of "2" would
                // reach the view as "0".
                face.setSuccess(maskpos, "1".equals(isThumbsUp) ? "1" : "0");
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });
    }

    public interface ZanCommentUIface {
        void setSuccess(int maskpos, String isThumbsUp);
    }
}
