/*
 * Loads a page of the user's published photos and passes it to a view through MyPublishUIface.
 * getMyPuLish requests ten items per page for the given type and page number. It parses the string
 * reply with Gson into MyPhotoBean and tells the view the page total before handing over the
 * items. Page "1" replaces the shown list, and any other page is appended to it.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyPhotoBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class MyPulishUIP extends PresenterBase {

    private MyPublishUIface face;

    public MyPulishUIP(MyPublishUIface face, FragmentActivity activity) {
        this.face=face;
        setActivity(activity);
    }

    public void getMyPuLish(String type, final String pager) {
        showProgressDialog();
        // The fixed "10" is the page size; pager and type come from the caller.
        NetworkUtils.getNetworkUtils().getMyPhotoLibrarys("Y","10",pager,type, new HttpBack<String>() {
            @Override
            public void onString(String result) {
                super.onString(result);
                Gson gson=new Gson();
                MyPhotoBean myPhotoBean = gson.fromJson(result, MyPhotoBean.class);
                List<MyPhotoBean.DataBean.ImgListBean> imgList = myPhotoBean.getData().getImgList();
                // The page total arrives as a string and is turned into an int before any items
                // are delivered; for example, "3" becomes 3.
                face.setPagerTotal(Integer.parseInt(myPhotoBean.getData().getPageTotal()));
                face.getDatas();
                // The comparison is with the literal string "1", so a value such as "01" is
                // treated as a later page and appended.
                if("1".equals(pager)){
                    face.setMyPublish(imgList);
                }else{
                    face.addMyPublish(imgList);
                }

                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                // getDatas is also called on failure, so the view's getDatas callback runs on both
                // outcomes, while the list setters run only on success.
                face.getDatas();
                dismissProgressDialog();
            }
        });

    }

    public  interface MyPublishUIface{
            void setMyPublish(List<MyPhotoBean.DataBean.ImgListBean> myPublish);
            void addMyPublish(List<MyPhotoBean.DataBean.ImgListBean> myPublish);
            void setPagerTotal(int pagerTotal);
            void getDatas();


    }
}
