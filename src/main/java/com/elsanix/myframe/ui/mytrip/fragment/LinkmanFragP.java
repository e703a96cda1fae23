/*
 * Loads a trip's contacts for LinkmanFrag. getQueryLinkMan reads the proId extra from the hosting
 * activity's intent, shows a progress dialog, fetches the contact beans and hands them back
 * through LinkmanFragPFragafce.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.LookLinkManBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 我的行程联系人fragment
 */

public class LinkmanFragP extends PresenterBase {
    private LinkmanFragPFragafce face;

    /**
     * setActivity passes the activity to PresenterBase. Its getActivity supplies the intent read
     * below, and its dialog helpers are used while loading.
     */
    public LinkmanFragP(LinkmanFragPFragafce face, FragmentActivity fragment) {
        this.face = face;
        this.setActivity(fragment);
    }
    /**
     * 查看行程联系人
     */
    public void getQueryLinkMan(){
        // With no proId, the method returns without showing a dialog or sending a request, so the
        // view receives no callback.
        if(!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("proId"))) {
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getLookLinkMan(getActivity().getIntent().getStringExtra("proId"), new HttpBack<LookLinkManBean>() {
                @Override
                public void onSuccess(List<LookLinkManBean> list) {
                    super.onSuccess(list);
                    // The list is delivered before the refresh call, so the adapter already holds
                    // the new rows when it is redrawn.
                    face.getLookLinkMan(list);
                    face. getNotifyData();
                    dismissProgressDialog();

                }

                @Override
                public void onFailure(String tag, String msg) {

                    dismissProgressDialog();
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();

                }
            });
        }


    }

    public interface LinkmanFragPFragafce {

        /**
         * 指挥队员数据
         * @param list
         */
        void getLookLinkMan(List<LookLinkManBean> list);

        void getNotifyData();
    }
}
