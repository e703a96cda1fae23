/*
 * Sends post-publishing requests through the shared NetworkUtils instance, each one wrapped in the
 * progress dialog from PresenterBase. The three methods differ in the NetworkUtils call they make
 * and the fields they forward: a tag id with upload URLs, a custom tag with upload URLs, or a
 * custom tag with no URLs. Only the first reacts to success by closing the hosting activity; the
 * other two keep the default success behaviour.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class PublishPostUIP extends PresenterBase {

    public PublishPostUIP(FragmentActivity activity) {
        setActivity(activity);
    }

    /**
     * The activity passed to the constructor is finished only from the success callback, so the
     * screen stays open if the request fails.
     */
    public void getPublishPost(String id, String title, String context, String tagId, String categroyId, String uploadType, String uploadUrls, String type, String voteId, String isLove) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getPostMessages(id, title, context, tagId, categroyId, uploadType, uploadUrls, type, voteId, isLove, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                getActivity().finish();
            }
        });
        dismissProgressDialog();
    }

    /**
     * Same request shape as getPublishPost, but it forwards a custom tag instead of a tag id and
     * leaves the screen open after success.
     */
    public void getPublishPostSelf(String id, String title, String context, String customeTag, String categroyId, String uploadType, String uploadUrls, String type, String voteId, String isLove) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getPostMessagesSelf(id, title, context, customeTag, categroyId, uploadType, uploadUrls, type, voteId, isLove, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
            }
        });
        dismissProgressDialog();
    }

    /**
     * Carries no upload URL list; otherwise it forwards the same fields as getPublishPostSelf.
     */
    public void getTextPostMessages(String id, String title, String context, String customeTag, String categroyId, String uploadType, String type, String voteId, String isLove) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getTextPostMessages(id, title, context, customeTag, categroyId, uploadType, type, voteId, isLove, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
            }
        });
        dismissProgressDialog();
    }
}
