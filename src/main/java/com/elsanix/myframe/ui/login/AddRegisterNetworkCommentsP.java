/*
 * Presenter that fetches region data and a school list through NetworkUtils and passes each raw
 * JSON string to the AddRegisterNetworkCommentsInface it was built with. Each request shows a
 * progress dialog that onHttpOver dismisses. Failures go only to the HttpBack default handling, so
 * the interface hears only about successes.
 */
package com.elsanix.myframe.ui.login;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class AddRegisterNetworkCommentsP extends PresenterBase {
    private AddRegisterNetworkCommentsInface inface;

    public AddRegisterNetworkCommentsP(AddRegisterNetworkCommentsInface inface, FragmentActivity activity) {
        this.inface = inface;
        this.setActivity(activity);
    }

    /**
     * Implemented by the screen; it receives the response bodies unparsed.
     */
    public interface AddRegisterNetworkCommentsInface {
        void getRegion(String regonJson);

        void getSchool(String schoolJson);
    }

    /**
     * 获取省市区地址
     */
    public void getRegion() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getRegion(new HttpBack<String>() {
            @Override
            public void onFailure(String tag, String str) {
                super.onFailure(tag, str);
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                inface.getRegion(t);
            }
        });
    }

    /**
     * 获取学校
     *
     * @param id
     */
    public void getSchool(String id) {
        showProgressDialog();
        // id selects which schools are requested and is passed to NetworkUtils unchanged.
        NetworkUtils.getNetworkUtils().getSchool(id, new HttpBack<String>() {
            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String str) {
                super.onFailure(tag, str);
            }

            @Override
            public void onSuccess(String t) {
                inface.getSchool(t);
            }
        });
    }
}
