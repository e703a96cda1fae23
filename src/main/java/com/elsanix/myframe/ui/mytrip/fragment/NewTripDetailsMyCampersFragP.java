/*
 * Loads one page of a circle's campers, ten per page, and pushes it into the view through
 * NewTripDetailsMyCampersFragFace. A progress dialog is shown before the request and dismissed in
 * each callback. On success the page total is reported first. Then page "1" replaces the view's
 * list, while any other page is appended. On failure and when the request ends, the view's
 * getDatas is called so it can reset its refresh state.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.MyCampersBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class NewTripDetailsMyCampersFragP extends PresenterBase {

    public NewTripDetailsMyCampersFragFace face;


    public NewTripDetailsMyCampersFragP(NewTripDetailsMyCampersFragFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }


    /**
     * @param circleId 圈子id
     * @param pager    页码
     */
    public void getMyCamper(String circleId, final String pager) {
        showProgressDialog();
        // The page size is fixed at "10" and is sent as a string, like the page number.
        NetworkUtils.getNetworkUtils().getMyCampers(circleId, "10", pager, new HttpBack<String>() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                final Gson gson = new Gson();
                final MyCampersBean myCamperBean = gson.fromJson(result, MyCampersBean.class);
                // The chained getters expect data and campersInfo in every reply; a null at either
                // step throws before the view is updated or the dialog dismissed.
                final List<MyCampersBean.DataBean.CampersInfoBean.CampersListBean> campersList = myCamperBean.getData().getCampersInfo().getCampersList();
                face.setPagerTotal(myCamperBean.getData().getCampersInfo().getPageTotal());
                // Putting the literal first sends a null pager to the append branch instead of
                // throwing. For example, pager "1" calls setMyMember and "3" calls addMyMember.
                if ("1".equals(pager)) {
                    face.setMyMember(campersList);
                } else {
                    face.addMyMember(campersList);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                // Resets the view even when no data arrived, so its refresh indicator does not
                // stay active after an error.
                face.getDatas();
                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                face.getDatas();
                dismissProgressDialog();
            }
        });
    }

    public interface NewTripDetailsMyCampersFragFace {
        void setMyMember(List<MyCampersBean.DataBean.CampersInfoBean.CampersListBean> campersMemberBeanes);

        void getDatas();

        void addMyMember(List<MyCampersBean.DataBean.CampersInfoBean.CampersListBean> data);

        void setPagerTotal(int pagerTotal);
    }
}
