/*
 * Builds paths for storing and unpacking a downloaded H5 bundle under the app's external files
 * folder, and deletes files or folder trees. The download folder is created on demand, and any old
 * zip is removed before its path is returned. isDownload counts the bundle as ready only when the
 * unzip folder and a non-empty index page exist and a saved flag records success.
 */
package com.elsanix.myframe.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    public static String getAppSdPath(Context context) {
        String path = context.getExternalFilesDir("")
                .getAbsolutePath();
        return path;
    }

    /**
     * 取H5文件夹
     */
    public static String getH5DownloadPath(Context context) {
        File file = new File(getAppSdPath(context), "h5Download");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 取文件下载路径
     */
    public static String getH5FileDownloadPath(Context context) {
        // Removes any earlier test.zip so the caller gets a path with no stale file on it.
        File file = new File(getH5DownloadPath(context), "test.zip");
        if (file.exists()) {
            file.delete();
        }
        return file.getAbsolutePath();
    }

    /**
     * 取H5解压文件夹
     */
    public static String getH5UpZipPath(Context context) {
        File file = new File(new File(getAppSdPath(context), "h5UnZip"), "test");
        return file.getAbsolutePath();
    }

    /**
     * 取首文件地址
     */
    public static final String getH5Index(Context context) {
        return getH5UpZipPath(context) + "/pro/scenicSpots/index.htm";
    }

    /**
     * 查看是否已经下载
     */
    public static boolean isDownload(Context context) {
        File file = new File(getH5UpZipPath(context));
        File indexFile = new File(getH5Index(context));
        // The preference defaults to false, so a missing key reads as not downloaded.
        return file.exists() && indexFile.exists() && indexFile.length() > 0L && SharedPHelper
                .getInstance(context).get("isDownloadSuccess", false);//两次判断，判断文件以及文件内容
    }


    public static void delete(String mSavePath) {
        if (!TextUtils.isEmpty(mSavePath))
            delete(new File(mSavePath));
    }

    /**
     * 删除文件,如果传递的文件为文件夹,删除
     */
    public static void delete(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {// 如果是文件夹
            File[] files = file.listFiles();
            // listFiles returns null when the folder cannot be listed. In that case, or when the
            // folder is empty, the folder itself is removed and recursion stops.
            if (files == null || files.length == 0) {
                file.delete();// 要注意，删除文件夹的时候，这个的文件夹必须为空的
                return;
            }
            // Works depth-first because File.delete fails on a non-empty directory. A path that is
            // neither a file nor a directory is left untouched.
            for (int i = 0; i < files.length; i++) {// 遍历目录下所有的文件
                delete(files[i]);// 把每个文件用这个方法进行迭代
            }
            file.delete();// 如文件夹为空时，则删除文件夹
        }
    }
}
