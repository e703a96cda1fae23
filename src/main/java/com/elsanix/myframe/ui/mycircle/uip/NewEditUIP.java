/*
 * Uploads media for the edit screen and submits a vote, reporting URLs back through
 * UploadImgUIface. Image lists go up one file at a time. mutiUpload or mutiUploadPassport clears
 * the shared static data list, resets position to 0 and starts the chain. Each successful reply
 * appends its URL, updates the progress text and starts the next file, until every URL is
 * collected. Single images, videos and video covers are one-shot uploads whose URL goes straight
 * to the view. postVote finishes the activity on success.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.NewEditBean;
import com.elsanix.myframe.beans.UrlBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑页面
 */
public class NewEditUIP extends PresenterBase {


    /**
     * View that receives uploaded URLs; it is assigned in the constructor.
     */
    public UploadImgUIface face;

    /**
     * Static, so every instance shares it; it holds the URLs of the current list upload in upload
     * order. setUploadImg is given this list object, so the next list upload clears what that
     * reference sees.
     */
    public static List data = new ArrayList<>();
    /**
     * Index into the current path list of the file being uploaded; it is reset to 0 at the start
     * of each list upload.
     */
    public int position;
    public NewEditUIP(UploadImgUIface face, FragmentActivity activity) {
        setActivity(activity);
        this.face=face;
        position=0;
    }
    /**
     * 上传多图片
     */
    public void mutiUpload(List<String> list,String type){
        data.clear();
        showProgressDialog();
        // Integer percentage of URLs collected, which is 0% here because data was just cleared.
        // The list must be non-empty: a size of 0 makes this division throw ArithmeticException.
        setProgress("图片上传" + data.size() * 100 / list.size() + "%");
        position=0;
        uploadImageList(list,type);
    }

    /**
     * 单图上传
     */
    public void mutiUpload(final String imgPath, String type){
        // Single path: no dialog, no progress text, and data is untouched; the URL and the local
        // path both go to setUploadImgPath.
        uploadImage(imgPath, type);
    }

    /**
     * 护照上传图片
     */
    public void mutiUploadPassport(List<String> list,String type){
        data.clear();
        showProgressDialog();
        // Same rules as the image list: data starts empty, so this shows 0%, and an empty list
        // throws ArithmeticException.
        setProgress("图片上传" + data.size() * 100 / list.size() + "%");
        position=0;
        uploadImagePassport(list,type);
    }
    /**
     * 上传图片（圈子、资讯）
     */
    private void uploadImage(final String imgPath,String type) {
        NetworkUtils.getNetworkUtils().upload(imgPath, type, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
                face.setUploadImgPath(result.getUrl(),imgPath);
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);

            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
            }
        });

    }
    /**
     * 多图上传图片（圈子、资讯）（图片列表）
     */
    private void uploadImageList(final List<String> list,String type) {
        // Captures this call's position, because position moves on for the next file; onHttpOver
        // checks against index instead.
        final int index = position;
        NetworkUtils.getNetworkUtils().upload(list.get(position), type, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
                data.add(result.getUrl());
                // With three paths, the second success makes data size 2 and the text 66%, since
                // 200 / 3 truncates.
                setProgress("图片上传" +
                        data.size() * 100 / list.size() + "%");
                if (list.size() == data.size()) {
                    dismissProgressDialog();
                    face.setUploadImg(data);
                } else {
                    // The next file starts only after this one succeeds, so uploads never overlap,
                    // and the guard keeps position inside the list.
                    if (position < list.size() - 1) {
                        position++;
                        uploadImageList(list,type);
                    }
                }
            }
            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);

            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                // A successful reply leaves data with index + 1 entries. If the third file (index
                // 2) fails, data holds 2 URLs; 2 <= 2, so the dialog closes and the failure
                // message shows.
                if (data.size() <= index) {
                    dismissProgressDialog();
                    makeText("发布失败,请重新发布");
                }
            }
        });
    }
    /**
     * 护照图片上传（图片列表）
     */
    private void uploadImagePassport(final List<String> list,String type) {
        // Same chain as uploadImageList, but through uploadPassport. It shares data and position,
        // so it must not run while an image chain is running.
        final int index = position;
        NetworkUtils.getNetworkUtils().uploadPassport(list.get(position), type, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
                data.add(result.getUrl());
                setProgress("图片上传" +
                        data.size() * 100 / list.size() + "%");
                if (list.size() == data.size()) {
                    dismissProgressDialog();
                    face.setUploadImg(data);
                } else {
                    if (position < list.size() - 1) {
                        position++;
                        uploadImagePassport(list,type);
                    }
                }
            }
            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);

            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                if (data.size() <= index) {
                    dismissProgressDialog();
                    makeText("发布失败,请重新发布");
                }
            }
        });
    }
    /**
     * 视频上传
     */
    public void mutiUploadVideo(String path, String type) {
        showProgressDialog();
        // The video URL goes to setVideoPath, and the dialog is dismissed by each of the three
        // handlers.
        NetworkUtils.getNetworkUtils().uploadVideo(path, type, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
                dismissProgressDialog();
                face.setVideoPath(result.getUrl());

            }
            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
            @Override
            public void onHttpOver() {
                super.onHttpOver();
                dismissProgressDialog();
            }
        });
    }

    /**
     * 视频封面上传
     */
    public void uploadFram(String path, String type) {
        showProgressDialog();
        // The cover image goes through the same upload endpoint as pictures, and its URL is sent
        // to setFram.
        NetworkUtils.getNetworkUtils().upload(path, type, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
                face.setFram(result.getUrl());
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
            @Override
            public void onHttpOver() {
                super.onHttpOver();
                dismissProgressDialog();
            }
        });
    }



    /**
     * 编辑页面投票
     */
    public void postVote(NewEditBean newEditBean){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().newPostVote(newEditBean, new HttpBack<String>() {

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissProgressDialog();
                // On success the activity is finished first, and the confirmation text is shown
                // after it.
                getActivity().finish();
                makeText("提交成功");
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Receives the whole URL list, one URL with its local path, a video URL and a cover URL.
     */
    public interface UploadImgUIface {
        void setUploadImg(List<String> list);
        void setUploadImgPath(String url,String imgPath);
        void setVideoPath(String url);
        void setFram(String imgPath);
    }
}
