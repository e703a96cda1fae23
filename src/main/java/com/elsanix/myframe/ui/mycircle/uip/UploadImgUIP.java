/*
 * Uploads a list of local image files one after another, collects the returned URLs in the static
 * data list and hands the finished list to the UploadImgUIface view. It can also upload a single
 * video or cover image. The public position field indexes the file being sent. Each success
 * appends a URL and, while files remain, increments position and starts the next upload, so each
 * chain has only one request in flight. The three multi-image entry points clear data and reset
 * position first; they differ in the NetworkUtils method used and in whether the next step runs on
 * the main looper.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.UrlBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadImgUIP extends PresenterBase {

    /**
     * Static, so every instance shares one URL list; it is cleared at the start of each
     * multi-image upload and is itself passed to setUploadImg.
     */
    public static List data = new ArrayList<>();


    public UploadImgUIface face;

    /**
     * 上传图片接口
     */
    public interface UploadImgUIface {
        void setUploadImg(List<String> imgList);

        void setFram(String fram);

        void setVideoPath(String videoPath);
    }

    public UploadImgUIP(UploadImgUIface face, FragmentActivity activity) {
        setActivity(activity);
        this.face = face;
        position = 0;
    }

    public void mutiUpload(final List<String> strList, final String fileType) {
        data.clear();
        showProgressDialog();
        // Shows 0% because data was just cleared; an empty strList makes this integer division
        // throw ArithmeticException.
        setProgress("图片上传" + data.size() * 100 / strList.size() + "%");
        position = 0;
        uploadImage(strList, fileType);
    }

    public void mutiUploadPassport(final List<String> strList, final String fileType) {
        data.clear();
        showProgressDialog();
        setProgress("图片上传" + data.size() * 100 / strList.size() + "%");
        position = 0;
        uploadImagePassport(strList, fileType);
    }

    /**
     * Opens no dialog here, because uploadImageCompress shows it again at every step.
     */
    public void mutiUploadCompress(final List<String> imgList, final String fileType) {
        data.clear();
        position = 0;
        uploadImageCompress(imgList, fileType);

    }

    /**
     * Index into the current file list; it is advanced only from success callbacks.
     */
    public int position;

    /**
     * 压缩
     *
     * @param strList  路径
     * @param fileType 类型
     */
    private void uploadImageCompress(final List<String> strList, final String fileType) {
        // index records which file this request is for, so onHttpOver can tell whether its URL was
        // added. For example, a request at index 2 that ends with only two URLs collected gives
        // data.size() 2 <= 2 and shows the failure text.
        final int index = position;
        showProgressDialog();
        setProgress("图片上传" + data.size() * 100 / strList.size() + "%");
        NetworkUtils.getNetworkUtils().uploadPassport(100, strList.get(position), fileType, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
                data.add(result.getUrl());
                // Posting to the main looper makes the progress update, the view callback and the
                // next request start on the UI thread, whatever thread ran onSuccess.
                Handler mHandlerMain = new Handler(Looper.getMainLooper());
                mHandlerMain.post(new Runnable() {

                    @Override
                    public void run() {
                        setProgress("图片上传" + data.size() * 100 / strList.size() + "%");
                        // With 3 files, the first two successes take the else branch and start the
                        // next file; the third makes data.size() 3 and delivers the list.
                        if (strList.size() == data.size()) {

                            dismissProgressDialog();
                            face.setUploadImg(data);
                        } else {

                            if (position < strList.size() - 1) {
                                position++;
                                uploadImageCompress(strList, fileType);
                            }

                        }
                    }
                });
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                // In this chain onHttpOver always dismisses the dialog, even after a success; the
                // next uploadImageCompress call shows it again.
                dismissProgressDialog();
                if (data.size() <= index) {
                    makeText("发布失败,请重新发布");
                }
            }
        });
    }

    /**
     * Same chain as uploadImageCompress, but it uses the two-argument uploadPassport and opens no
     * dialog per step, since mutiUploadPassport opens it once.
     */
    private void uploadImagePassport(final List<String> strList, final String fileType) {
        final int index = position;
        NetworkUtils.getNetworkUtils().uploadPassport(strList.get(position), fileType, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
                data.add(result.getUrl());
                Handler mHandlerMain = new Handler(Looper.getMainLooper());
                mHandlerMain.post(new Runnable() {

                    @Override
                    public void run() {
                        setProgress("图片上传" + data.size() * 100 / strList.size() + "%");
                        if (strList.size() == data.size()) {

                            dismissProgressDialog();
                            face.setUploadImg(data);
                        } else {

                            if (position < strList.size() - 1) {
                                position++;
                                uploadImagePassport(strList, fileType);
                            }

                        }
                    }
                });
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                // The dialog is dismissed here only when this request added no URL; after a
                // success it stays open until the last file completes.
                if (data.size() <= index) {
                    dismissProgressDialog();
                    makeText("发布失败,请重新发布");
                }
            }
        });
    }

    /**
     * 真实上传
     *
     * @param strList  路径
     * @param fileType 类型
     */
    private void uploadImage(final List<String> strList, final String fileType) {
        // Unlike the other two chains, the success callback continues directly instead of posting
        // to the main looper.
        final int index = position;
        NetworkUtils.getNetworkUtils().upload(strList.get(position), fileType, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
                data.add(result.getUrl());
                setProgress("图片上传" + data.size() * 100 / strList.size() + "%");
                if (strList.size() == data.size()) {

                    dismissProgressDialog();
                    face.setUploadImg(data);
                } else {

                    if (position < strList.size() - 1) {
                        position++;
                        uploadImage(strList, fileType);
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
     * 上传视频
     *
     * @param strList  路径
     * @param fileType 类型
     */
    public void mutiUploadVideo(final String strList, final String fileType) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().uploadVideo(strList, fileType, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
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
     * 上传封面
     *
     * @param strList  路径
     * @param fileType 类型
     */
    public void uploadFram(final String strList, final String fileType) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().upload(strList, fileType, new HttpBack<UrlBean>() {
            @Override
            public void onSuccess(UrlBean result) {
                super.onSuccess(result);
                face.setFram(result.getUrl());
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


}
