/*
 * Loads the user's followed circles page by page for MyFocusUIface, reading the reply in onString.
 * getMyFocus shows the dialog and requests ten circles of the given type for the given page. It
 * parses the reply with Gson into MyFocusCircleListBean and reports the page total. Page "1"
 * replaces the view's list, and any other page appends to it. The completion and failure handlers
 * both call getDatas and hide the dialog.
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
 * 我的关注--圈子
 */
public class MyFocusUIP extends PresenterBase {

   /**
    * View that receives the list, the page total and data-refresh requests; it is assigned in the
    * constructor.
    */
   public MyFocusUIface face;
    public MyFocusUIP(MyFocusUIface face, FragmentActivity activity) {
        this.face=face;
        setActivity(activity);
    }

    /**
     * 我关注的圈子
     */
    public void getMyFocus(String type, final String page) {
        showProgressDialog();
        // Arguments are the type, a fixed page size of "10" and the page; page is final so the
        // callback can compare it.
        NetworkUtils.getNetworkUtils().getCircleLists(type,"10",page, new HttpBack<String>() {
            @Override
            public void onString(String result) {
                super.onString(result);
                Gson gson=new Gson();
                MyFocusCircleListBean myFocusCircleListBean = gson.fromJson(result, MyFocusCircleListBean.class);
                List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList = myFocusCircleListBean.getData().getCircleInfo().getCircleList();
                // pageTotal is a string, and parseInt throws NumberFormatException on a
                // non-numeric value. A reply without data or circleInfo throws
                // NullPointerException before the view is updated.
                face.setPagerTotal(Integer.parseInt(myFocusCircleListBean.getData().getCircleInfo().getPageTotal()));
                // Plain string comparison: "1" resets the list, while "2", or even "01", appends
                // to it.
                if("1".equals(page)){
                    face.setMyFocus(circleList);
                }else{
                    face.addMyFocus(circleList);
                }
                dismissProgressDialog();
            }
            // getDatas and dismissProgressDialog run here and again in onFailure, so the view can
            // get getDatas once per handler that fires.
            @Override
            public void onHttpOver() {
                super.onHttpOver();
                face.getDatas();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                face.getDatas();
                dismissProgressDialog();
            }


        });
    }

    public interface MyFocusUIface{
        void setMyFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> attentionedCircle);
        void addMyFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> attentionCircle);
        void getDatas();
        void setPagerTotal(int pageTotal);
    }
}
