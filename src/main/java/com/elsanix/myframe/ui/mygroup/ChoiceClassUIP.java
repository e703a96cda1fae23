/*
 * Presenter for the course list. It sends the shared filter bean with a page size and page number
 * through NetworkUtils, and Gson parses the reply into ShowCourseSBean. It reports the page total
 * first, then either replaces the list for page 1 or appends for any other page. A progress dialog
 * is shown and hidden around each request when an activity is set, and failures get no view
 * callback.
 */
package com.elsanix.myframe.ui.mygroup;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.ShowCouresContentBean;
import com.elsanix.myframe.beans.ShowCourseSBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class ChoiceClassUIP extends PresenterBase {

    public ChoiceClassInface inface;

    public ChoiceClassUIP(FragmentActivity activity, ChoiceClassInface inface) {
        this.inface = inface;
        setActivity(activity);
    }
    /**
     * Does not call setActivity, unlike the other constructor.
     */
    public ChoiceClassUIP(ChoiceClassInface inface) {
        this.inface = inface;

    }
    /**
     * Despite its name, pageTotal is the page number being requested, and 1 means the first page.
     */
    public void getContent(final ShowCouresContentBean showCouresContentBean, final int pageSize, final int pageTotal){
        if (activity != null) {
            showProgressDialog();
        }
        NetworkUtils.getNetworkUtils().getClassContent( showCouresContentBean,pageSize,pageTotal, new HttpBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null or empty body is ignored, so the view is neither updated nor told.
                if (t!=null&&!TextUtils.isEmpty(t)){
                    Gson gson = new Gson();
                    ShowCourseSBean showCourseSBean= gson.fromJson(t,ShowCourseSBean.class);
                    inface.setPagerTotal(showCourseSBean.getData().getPageTotal());
                    // For example, onLoad(3) requests page 3 and ends in addContent, while a
                    // refresh requests page 1 and ends in getContent.
                    if (pageTotal==1){
                        inface.getContent(showCourseSBean);
                    }else {
                        inface.addContent(showCourseSBean);
                    }

                }

            }


            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                if (activity != null) {
                    dismissProgressDialog();
                }
            }
        });
    }



    /**
     * Implemented by the list screen: getContent replaces the list, addContent appends to it, and
     * setPagerTotal receives the server's page count.
     */
    public interface ChoiceClassInface {
        void getContent(ShowCourseSBean showCouresContentBean);
        void addContent(ShowCourseSBean showCouresContentBean);
        void setPagerTotal(int pagerTotal);
    }
}
