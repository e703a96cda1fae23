/*
 * Validates a user's edited profile fields and posts them to the server, and uploads a new avatar
 * image and then records its URL. getMyInformation runs three checks in order and shows a toast
 * for the first one that fails. Only when all three pass does it show the progress dialog and send
 * the bean. upload and changeHead form a chain: upload sends the local file, and its success
 * handler calls changeHead with the returned URL, which opens the dialog again for a second
 * request.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.beans.UrlBean;
import com.elsanix.myframe.beans.vip.MyInformationBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class MyInformationModifyUIP extends PresenterBase {
    public  MyInformationModifyUIP(FragmentActivity activity){
        setActivity(activity);
    }
    /**
     * The phone number is checked first and is checked every time, while the email and signature
     * are checked only when they are non-empty. A signature of exactly 100 characters fails the
     * length test, and one of 99 characters passes.
     */
    public void getMyInformation(String memonName, MyInformationBean.DataBean dataBean){
        boolean isMobileNO = MyApplication.isMobileNO(dataBean.getUserTel());
        if (!isMobileNO) {
            makeText("电话号码格式不正确");
        }else if(!TextUtils.isEmpty(dataBean.getEmail()) && !MyApplication.checkEmail(dataBean.getEmail())){
            makeText("邮箱格式不正确");
        }else if(!TextUtils.isEmpty(dataBean.getSignature()) && dataBean.getSignature().length() >= 100){
            makeText("个性签名不能超过100字");
        }else {
            showProgressDialog();
            NetworkUtils.getNetworkUtils().updateVipInfos(dataBean, new HttpBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    makeText("修改成功");
                    // The activity is finished right after the success toast, so the edit screen
                    // closes once the update is accepted.
                    getActivity().finish();
                }

                @Override
                public void onFailure(String tag, String msg) {
                    super.onFailure(tag, msg);
                }

                @Override
                public void onHttpOver() {
                    super.onHttpOver();
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Sends the uploaded image URL to the server as the new photo. The dialog is dismissed in
     * onSuccess and again in onHttpOver.
     */
    public void changeHead(String path) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().updatePhotos(path, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                dismissProgressDialog();
            }
        });
    }

    /**
     * 上传文件
     *
     * @param path
     */

    public void upload(String path) {
        // An empty or null path stops here with a prompt to pick an avatar, before any dialog is
        // shown, so there is nothing to dismiss.
        if (TextUtils.isEmpty(path)) {
            makeText("请选择头像");
            return;
        }

        showProgressDialog();
        NetworkUtils.getNetworkUtils().uploads(path, "1", new HttpBack<UrlBean>() {
            @Override
            public void onFailure(String tag, String msg) {
                makeText(msg);
                super.onFailure(tag, msg);
            }

            @Override
            public void onSuccess(UrlBean t) {
                super.onSuccess(t);
                // The URL from the upload response becomes the input of changeHead, so a failed
                // upload never reaches the photo update.
                changeHead(t.getUrl());
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }
}
