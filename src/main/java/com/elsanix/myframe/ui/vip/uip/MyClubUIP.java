/*
 * Loads photo library entries 10 per page through getMyPhotoLibrarys. On success the page total
 * goes to the view and getDatas is called before the page itself is handed over. Page "1" goes to
 * setMyClub and any other page goes to addMyClub. On failure only getDatas is called. The progress
 * dialog is dismissed on success, on failure and in onHttpOver.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyPhotoBean;
import com.elsanix.myframe.beans.vip.MyPhotoBean.DataBean.ImgListBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class MyClubUIP extends PresenterBase{

    private MyClubUIface face;

    public MyClubUIP(MyClubUIface face, FragmentActivity activity){
        this.face=face;
        setActivity(activity);
    }

    public interface MyClubUIface{
        public void setMyClub(List<ImgListBean> a);

        void addMyClub(List<ImgListBean> imgList);

        void setPagerTotal(int pagerTotal);
        void getDatas();
    }

    /**
     * isCreator is passed through unchanged. pager is compared as text, so "1" replaces the list
     * while "2", or even "01", is treated as a later page and appended.
     */
    public void getMyPuLish(String isCreator, final String pager){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMyPhotoLibrarys("Y", "10", pager, isCreator, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                MyPhotoBean myPhotoBean = gson.fromJson(result, MyPhotoBean.class);
                List<ImgListBean> listimg = myPhotoBean.getData().getImgList();
                // parseInt throws NumberFormatException if pageTotal is missing or not all digits;
                // "5" gives 5.
                face.setPagerTotal(Integer.parseInt(myPhotoBean.getData().getPageTotal()));
                face.getDatas();
                if("1".equals(pager)){
                    face.setMyClub(listimg);
                }else{
                    face.addMyClub(listimg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
                face.getDatas();
                dismissProgressDialog();
            }
            @Override
            public void onHttpOver() {
                super.onHttpOver();
                dismissProgressDialog();
            }
        });

    }
}
