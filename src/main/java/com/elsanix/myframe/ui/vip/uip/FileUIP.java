/*
 * Presenter for a list of time-ranged entries and for the member's own information. saveresume
 * posts a start time, an end time and a title, getresume fetches the FileBean list, and
 * getMyInformation parses the member-info JSON with Gson. Each request shows a progress dialog
 * first and dismisses it on both success and failure. A successful save calls sumitSuccess and
 * then getresume, so the view gets a reloaded list without asking for one.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.FileBean;
import com.elsanix.myframe.beans.vip.MyInformationBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

 public class FileUIP extends PresenterBase {
     private FileUIface face;
     public  FileUIP(FileUIface face, FragmentActivity activity){
         this.face=face;
         setActivity(activity);
     }

    /**
     * On success the order is toast, sumitSuccess and then getresume, which shows its own progress
     * dialog before this callback calls dismissProgressDialog.
     */
    public void saveresume(String startTime , String endTime, String proTitle){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().saveresume(startTime,endTime,proTitle, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onString(result);
                makeText("收录成功");
                face.sumitSuccess();
                getresume();
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
                dismissProgressDialog();
            }
        });

    }
     public interface FileUIface{
      void sumitSuccess();
         void getSuccess(List<FileBean> a);
         void setMyInformation(MyInformationBean.DataBean dataBean);
     }

     public void getresume(){
         showProgressDialog();
         // This callback is typed to FileBean and overrides the list form of onSuccess, so the
         // response is parsed by the network layer rather than by Gson here as in
         // getMyInformation.
         NetworkUtils.getNetworkUtils().getresume(new HttpBack<FileBean>(){
             @Override
             public void onSuccess(List<FileBean> list) {
                 super.onSuccess(list);
                 dismissProgressDialog();
                 face.getSuccess(list);
             }

             @Override
             public void onFailure(String error, String msg) {
                 super.onFailure(error, msg);
                 dismissProgressDialog();
             }
         });

     }

     public void getMyInformation(){
         showProgressDialog();
         NetworkUtils.getNetworkUtils().getVipInfo(new HttpBack<String>() {
             @Override
             public void onSuccess(String result) {
                 super.onSuccess(result);
                 Gson gson = new Gson();
                 // If the JSON has no data field, Gson leaves it null, and null is passed to
                 // setMyInformation.
                 MyInformationBean myPhotoBean = gson.fromJson(result, MyInformationBean.class);
                 MyInformationBean.DataBean data = myPhotoBean.getData();
                 face.setMyInformation(data);
                 dismissProgressDialog();
             }
             @Override
             public void onFailure(String error, String msg) {
                 super.onFailure(error, msg);
                 dismissProgressDialog();
             }
         });

     }


 }
