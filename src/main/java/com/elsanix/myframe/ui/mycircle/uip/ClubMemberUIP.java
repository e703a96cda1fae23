package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.MyCamperBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * Loads a circle's member list, ten per page, into ClubMemberUIface.
 */
public class ClubMemberUIP extends PresenterBase {


    public ClubMemberUIface face;

    public ClubMemberUIP(ClubMemberUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }


    public void getMyCamper(String circleId, String pager) {
        showProgressDialog();
        // circleId selects the circle, and the page size is fixed at "10".
        NetworkUtils.getNetworkUtils().getMyCamper(circleId, "10", pager, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                MyCamperBean myCamperBean = gson.fromJson(result, MyCamperBean.class);
                List<MyCamperBean.DataBean.CampersInfoBean.CampersListBean> campersList = myCamperBean.getData().getCampersInfo().getCampersList();
                // The page total is parsed from a string before the list is delivered. A
                // non-numeric value throws, and no list is delivered.
                face.setPagerTotal(Integer.parseInt(myCamperBean.getData().getCampersInfo().getPageTotal()));
                // "1" replaces the member list. Any other pager, null included, appends.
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
                // getDatas is called here as well as from onHttpOver, so the view's end-of-request
                // handling runs on the failure path.
                face.getDatas();
                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                face.getDatas();
            }
        });
    }


    public interface ClubMemberUIface {
        void setMyMember(List<MyCamperBean.DataBean.CampersInfoBean.CampersListBean> campersList);

        void addMyMember(List<MyCamperBean.DataBean.CampersInfoBean.CampersListBean> campersList);

        void getDatas();

        void setPagerTotal(int pagerTotal);
    }
}
