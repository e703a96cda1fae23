/*
 * Loads the extension data for a project id and reports it to the face. An empty id shows an error
 * toast and sends no request, so no callback fires. Otherwise a progress dialog is shown, and a
 * successful response is parsed with Gson into a LookXingChengExtensionBean and passed to
 * getXingChengExtension. A failure calls getXingChengExtensionError, and every end of the request
 * dismisses the dialog.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.LookXingChengExtensionBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 信息上报UIP
 */

public class XingChengSubmitUIP  extends PresenterBase{

    XingChengSubmitFace face;

    public XingChengSubmitUIP(XingChengSubmitFace face, FragmentActivity activity) {
        this.face = face;
        this.setActivity(activity);
    }



    public void queryExtension(String proId) {

        if(TextUtils.isEmpty(proId)){
            makeText("数据错误无法提交");
        }else{

            showProgressDialog();
            NetworkUtils.getNetworkUtils().queryXingChengExtension(proId, new HttpBack<String>() {
                @Override
                public void onSuccess(String list) {
                    super.onSuccess(list);
                    dismissProgressDialog();
                    Gson gson = new Gson();
                    // The response string is treated as JSON for the whole bean; Gson maps its
                    // fields by name.
                    LookXingChengExtensionBean extensionBean =   gson.fromJson(list,LookXingChengExtensionBean.class);
                    face.getXingChengExtension(extensionBean);
                }

                @Override
                public void onFailure(String tag, String msg) {
                    super.onFailure(tag, msg);
                    dismissProgressDialog();
                    // Failure also notifies the face, so the screen can still build its tabs
                    // without data.
                    face.getXingChengExtensionError();
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();
                }
            });

        }


    }

    public interface XingChengSubmitFace{

        void getXingChengExtension(LookXingChengExtensionBean extenstion);
        void getXingChengExtensionError();
    }

}
