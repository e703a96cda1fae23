/*
 * Presenter for the itinerary list. It loads the trip's items using the hosting activity's "proId"
 * extra, and it sends a check-state change for one date, reporting back through
 * XingchengFragPFragface. A progress dialog is shown before each request and dismissed in every
 * callback.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.LookXingChengBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class XingchengFragP extends PresenterBase {

    private XingchengFragPFragface face;

    public XingchengFragP(XingchengFragPFragface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getQueryXingCheng() {
        // proId is read from the activity's intent, not passed as an argument. If the extra is
        // empty, nothing is requested and the list stays empty.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("proId"))) {
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getLookXingCheng(getActivity().getIntent().getStringExtra("proId"), new HttpBack<LookXingChengBean>() {
                @Override
                public void onSuccess(List<LookXingChengBean> list) {
                    super.onSuccess(list);
                    // The list is handed over before the redraw is requested, so getNotifyData
                    // sees the new rows.
                    face.getLookLinkMan(list);
                    face.getNotifyData();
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
    public void setXcState(String proId, String xcDate, String xcState, final int position) {
        // All three values must be non-empty; otherwise a message is shown and no request is made.
        if (TextUtils.isEmpty(proId) || TextUtils.isEmpty(xcDate) || TextUtils.isEmpty(xcState)) {
            makeText("数据错误无法提交");
            return;
        }
        showProgressDialog();
        NetworkUtils.getNetworkUtils().setXingChengHeDUI(proId,xcDate,xcState, new  HttpBack<String>() {
            @Override
            public void onSuccess(String list) {
                super.onSuccess(list);
                dismissProgressDialog();
                // The position is passed back unchanged so the fragment can update that row.
                face.setSuccess(position);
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

    public interface XingchengFragPFragface {
        void getLookLinkMan(List<LookXingChengBean> list);

        void getNotifyData();

        void setSuccess(int position);
    }
}
