/*
 * Started service that downloads a zip package from the "downUrl" extra and unpacks it into the H5
 * unzip folder. The download runs through DownloadUtil. On success, unzipping happens on an IO
 * thread and the result comes back on the main thread to showResult, which records the
 * "isDownloadSuccess" flag in SharedPHelper and shows a toast. State is static and shared by every
 * instance: a busy flag, the last progress value and one CallBack for the UI. A screen should call
 * setCallBack before starting the service, so that showDialog, updateProgress and disssDialog
 * reach it.
 */
package com.elsanix.myframe.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.DownloadUtil;
import com.elsanix.myframe.utils.FileUtils;
import com.elsanix.myframe.utils.SharedPHelper;
import com.elsanix.myframe.utils.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 下载服务
 * <p>
 * 1.根据传递过来的下载地址，下载压缩文件zip
 * <p>
 * 2.解压下载好的压缩文件到文件夹
 */

public class DownloadService extends Service {


    /**
     * Set to true when a download starts and back to false only in showResult, so start commands
     * arriving mid-download are ignored.
     */
    private static AtomicBoolean isDownloading = new AtomicBoolean(false);
    /**
     * Only one callback is held at a time, and each setCallBack replaces the previous one; when it
     * is null, progress still updates but nothing is shown.
     */
    private static CallBack callBack;
    /**
     * Last value from onDownloading, kept for getProgress; it is not reset when a download ends.
     */
    private static int progress = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent, which a sticky restart can deliver, is skipped along with any request
        // made while busy.
        if (!isDownloading.get() && intent != null) {
            String url = intent.getStringExtra("downUrl");
            download(url);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers use the static methods instead.
        return null;
    }

    public static void setCallBack(CallBack callBack) {
        DownloadService.callBack = callBack;
    }


    public static int getProgress() {
        return progress;
    }

    private void download(String url) {
        // An empty or null URL only shows a toast, and the busy flag stays false.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "下载地址不能为空", Toast.LENGTH_LONG).show();
        } else {
            isDownloading.set(true);
            // Clears the success flag before starting, so a run that ends without success leaves
            // it false.
            SharedPHelper.getInstance(this).put("isDownloadSuccess", false);
            DownloadUtil.getInstance().download(url, FileUtils.getH5FileDownloadPath(this), new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadStart() {
                    Toast.makeText(DownloadService.this, "开始下载...", Toast.LENGTH_LONG).show();
                    if (callBack != null) {
                        callBack.showDialog();
                    }
                }

                @Override
                public void onDownloadSuccess(String path) {
                    // Unzipping runs on the IO scheduler; the result is observed on the main
                    // thread, where showResult can show toasts and touch the callback.
                    Observable.just(path).subscribeOn(Schedulers.io()).map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {
                            String outPath = FileUtils.getH5UpZipPath(DownloadService.this);
                            try {
                                // Old output is deleted first, so files from an earlier package
                                // don't mix with the new one. On any failure the partial output is
                                // removed and an empty path is returned.
                                FileUtils.delete(outPath);
                                ZipUtils.unZipFolder(s, outPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FileUtils.delete(outPath);
                                outPath = "";
                            }
                            return outPath;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // An empty path from the unzip step means failure; any other path
                            // means success.
                            showResult(!TextUtils.isEmpty(s));
                        }
                    });
                }

                @Override
                public void onDownloading(int progress) {
                    log("onDownloading:" + progress);
                    // Stores the value for getProgress before notifying the callback.
                    DownloadService.progress = progress;
                    if (callBack != null) {
                        callBack.updateProgress(progress);
                    }
                }

                @Override
                public void onDownloadFailed(Throwable e) {
                    // showResult clears the busy flag and calls disssDialog, and then
                    // updateProgress(-1) tells the callback the download failed.
                    showResult(false);
                    if (callBack != null) {
                        callBack.updateProgress(-1);
                    }
                }

                @Override
                public void onDownloadStopped(int progress) {

                }
            });
        }
    }

    public void log(String message) {
        Log.d("myDebug", message);
    }

    /**
     * Common end point for every finished download: it records success, shows a toast, frees the
     * busy flag and closes the dialog.
     */
    private void showResult(boolean success) {
        if (success) {
            SharedPHelper.getInstance(this).put("isDownloadSuccess", true);
            Toast.makeText(this, "下载完成", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "下载失败", Toast.LENGTH_LONG).show();
        }
        // Clearing the flag lets the next start command begin a new download.
        isDownloading.set(false);
        if (callBack != null) {
            callBack.disssDialog();
        }
    }

    private void toast(String info) {
        BaseUI.toast(this, info);
    }

    /**
     * Returns the shared AtomicBoolean itself, so callers can read it and could also change it.
     */
    public static AtomicBoolean isDownloading() {
        return isDownloading;
    }

    /**
     * showDialog is called at start, updateProgress with each progress value (or -1 on failure),
     * and disssDialog when the download ends.
     */
    public interface CallBack {
        void showDialog();

        void updateProgress(int progress);

        void disssDialog();
    }
}
