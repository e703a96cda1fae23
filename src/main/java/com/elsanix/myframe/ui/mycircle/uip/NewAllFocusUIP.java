/*
 * Loads every circle of a type page by page for AllFocusUIface, the same way MyFocusUIP does but
 * reading the reply in onSuccess. getAllCircle shows the dialog and asks NetworkUtils for ten
 * circles of the type on the given page. It parses them with Gson into MyFocusCircleListBean and
 * reports the page total. It then replaces or appends the view's list and hides the dialog.
 * Completion and failure both hide the dialog and call getDatas.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.MyFocusCircleListBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 所有圈子
 */
public class NewAllFocusUIP extends PresenterBase {
    /**
     * View that receives the circle list, the page total and data-refresh requests; it is assigned
     * once in the constructor.
     */
    public AllFocusUIface face;
    public NewAllFocusUIP(AllFocusUIface face, FragmentActivity activity) {
        this.face=face;
        setActivity(activity);
    }
    /**
     * 所有圈子
     */
    public void  getAllCircle(String type, final String pager){

        showProgressDialog();
        // The page size is fixed at "10", and pager is final so the callback can tell the first
        // page from later ones.
        NetworkUtils.getNetworkUtils().getCircleLists(type, "10", pager, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson=new Gson();
                MyFocusCircleListBean myFocusCircleListBean = gson.fromJson(result, MyFocusCircleListBean.class);
                List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList = myFocusCircleListBean.getData().getCircleInfo().getCircleList();
                // pageTotal comes as a string: "3" becomes 3, and a non-numeric value makes
                // parseInt throw NumberFormatException.
                face.setPagerTotal(Integer.parseInt(myFocusCircleListBean.getData().getCircleInfo().getPageTotal()));
                // Only the exact string "1" replaces the list; "2" or any other value appends to
                // the rows already shown.
                if ("1".equals(pager)) {
                    face.setAllFocus(circleList);
                } else {
                    face.addAllFocus(circleList);
                }
                dismissProgressDialog();
            }

            // Hides the dialog and calls getDatas; onFailure repeats both calls.
            @Override
            public void onHttpOver() {
                super.onHttpOver();
                dismissProgressDialog();
                face.getDatas();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
                face.getDatas();
            }
        });
    }
    public interface AllFocusUIface{
        void setAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList);
        void addAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList);
        void getDatas();
        void setPagerTotal(int pageTotal);
    }
}
