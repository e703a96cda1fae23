/*
 * Loads a page of photos for a school view, using the same photo-library request and ten-item page
 * size as MyPulishUIP, and drives the view through SchoolUIface. The reply is handled in onSuccess
 * and parsed with Gson into MyPhotoBean. Then the page total is set and getDatas is called. The
 * items replace the list for page "1" or are appended for any other page. The progress dialog is
 * closed on both success and failure.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyPhotoBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class SchoolUIP extends PresenterBase {
    private SchoolUIface face;

    public SchoolUIP(SchoolUIface face, FragmentActivity activity) {
        this.face=face;
        setActivity(activity);
    }

    public void getMyPuLish(String type, final String pager) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMyPhotoLibrarys("Y","10",pager,type, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onString(result);
                Gson gson=new Gson();
                MyPhotoBean myPhotoBean = gson.fromJson(result, MyPhotoBean.class);
                List<MyPhotoBean.DataBean.ImgListBean> imgList = myPhotoBean.getData().getImgList();
                // A page total of "5" becomes 5, and the setter is called before the list so the
                // view has the total first.
                face.setPagerTotal(Integer.parseInt(myPhotoBean.getData().getPageTotal()));
                face.getDatas();
                // Only the exact string "1" counts as the first page.
                if("1".equals(pager)){
                    face.setSchool(imgList);
                }else{
                    face.addSchool(imgList);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                // getDatas runs here as well, so it is invoked for both outcomes, while the list
                // setters are reached only on success.
                face.getDatas();
                dismissProgressDialog();
            }
        });

    }

    public  interface SchoolUIface{
        void setSchool(List<MyPhotoBean.DataBean.ImgListBean> school);
        void addSchool(List<MyPhotoBean.DataBean.ImgListBean> school);
        void setPagerTotal(int pagerTotal);
        void getDatas();
    }
}
