/*
 * Loads a page of the user's messages and deletes single messages, reporting both to a view
 * through MyMessageUIface. Here HttpBack is typed to the message item, so onSuccess receives a
 * ready-made list rather than a JSON string. Each method shows the progress dialog before its
 * request and closes it only in onHttpOver, not in the success or failure handlers.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyMessageListBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class MyMessageUIP extends PresenterBase {
    public MyMessageUIface face;

    public MyMessageUIP(MyMessageUIface face, FragmentActivity activity) {
        setActivity(activity);
        this.face=face;
    }

    /**
     * pageSize and pageCoun are passed to the request in that order, page size first.
     */
    public void getMyMessage(String memonName, String pageSize, String pageCoun) {

        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMyMessages(pageSize,pageCoun, new HttpBack<MyMessageListBean.DataBean.MessageInfoBean.MessageListBean>() {
            @Override
            public void onSuccess(List<MyMessageListBean.DataBean.MessageInfoBean.MessageListBean> list) {
                super.onSuccess(list);
                // Only a null list is skipped; an empty list is still passed on, so the view
                // receives an empty page.
                if(list !=null){
                    face.setMyMessage(list);
                }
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
    public void getDelMessage(String memonName, String messageId){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().deleteMyMessages(messageId, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                    // deleteSuccess carries no data, so the view must remove the item or reload by
                    // itself.
                    face.deleteSuccess();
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

    /**
     * The view implements both callbacks: one for a loaded page of messages and one for a
     * completed delete.
     */
    public interface MyMessageUIface{
        void  setMyMessage(List<MyMessageListBean.DataBean.MessageInfoBean.MessageListBean> myMessageList);
        void  deleteSuccess();
    }

}
