/*
 * Presenter that submits the four head counts for a trip and, if the request succeeds, tells the
 * form through setSuccess. A progress dialog covers the request and is dismissed in every
 * callback.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class XingchengPersonP extends PresenterBase {

    private XingchengPersonPFragface face;

    public XingchengPersonP(XingchengPersonPFragface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void subPersonNum(String proId, String studentNum, String teacherNum, String pnFamilySmall, String pnFamilyBig) {
        // This check uses the hosting activity's "proId" extra, not the proId argument, so the
        // argument itself is not checked here.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("proId"))) {
            makeText("数据错误无法提交");
            return;
        }
        showProgressDialog();
        NetworkUtils.getNetworkUtils().setXingChengPersonNum(proId, studentNum, teacherNum, pnFamilySmall, pnFamilyBig, new  HttpBack<String>() {
            @Override
            public void onSuccess(String list) {
                super.onSuccess(list);
                dismissProgressDialog();
                // setSuccess is called only on success, so after a failure the form stays editable
                // for another try.
                face.setSuccess();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }


    public interface XingchengPersonPFragface {
        void setSuccess();
    }
}
