/*
 * Submits a vote held in a PostVoteBean and keeps the progress dialog up until the server answers.
 * Failure only dismisses the dialog, so the screen stays open for another try. Success dismisses
 * it, finishes the activity and shows a short confirmation text.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.PostVoteBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishVoteUIP extends PresenterBase {
    public static List data = new ArrayList<>();

    public PublishVoteUIP(FragmentActivity activity) {
        setActivity(activity);
    }

    public void postVote(PostVoteBean postVoteBean) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().postVote(postVoteBean, new HttpBack<String>() {
            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                // There is no onHttpOver override here, so each outcome callback has to dismiss
                // the dialog itself.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissProgressDialog();
                getActivity().finish();
                makeText("提交成功");
            }
        });

    }


}
