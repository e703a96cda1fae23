/*
 * Fetches the system interest tags and hands them to a tag-selection view through
 * SelectTagInterestingface. HttpBack is typed to ChoseBean.DataBean, so onSuccess receives a
 * parsed object, and only its system-tag list is forwarded. The progress dialog shown before the
 * request is closed in onHttpOver, while the success and failure handlers leave it open.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.ChoseBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class SelectTagInterestingUIP extends PresenterBase {
    private  SelectTagInterestingface face;

    public SelectTagInterestingUIP(SelectTagInterestingface face, FragmentActivity activity) {
        this.face=face;
        setActivity(activity);
    }

    public void  getObtainlabels(){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getObtainlabels(new HttpBack<ChoseBean.DataBean>() {


            @Override
            public void onSuccess(ChoseBean.DataBean result) {
                super.onSuccess(result);

                // Only getSystemTag is passed on; the other parts of the data object are dropped
                // here.
                face.getSelectTagInteresting(result.getSystemTag());
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);

            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });

    }

    public interface SelectTagInterestingface {
        void getSelectTagInteresting(List<ChoseBean.DataBean.SystemTagBean> listTag);
    }
}
