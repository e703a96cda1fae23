package com.elsanix.myframe.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.views.SlidingPagerTab;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 公用方法：列表单行刷新、时间格式、权限
 */
public class PublicMethodsUtils {

    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    /**
     * 申请还没有的存储、相机、录音权限
     */
    public void setRequestPermissions(Activity activity) {
        List<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (!missing.isEmpty())
            activity.requestPermissions(missing.toArray(new String[missing.size()]), 1);
    }

    /**
     * 缺少权限：提示去设置里打开
     */
    public void showMissingPermissionDialog(final Activity activity, String permission) {
        new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("当前应用缺少" + permission + "，请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                }).show();
    }

    /**
     * 缺少勿扰权限（行程讲解需静音）：提示去设置里打开
     */
    public void showAudioDialog(final Activity activity, String permission) {
        new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("当前应用缺少" + permission + "，请点击\"设置\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
                    }
                }).show();
    }

    /**
     * 更新列表中可见的一行：把该行的 View 交给 observer
     */
    public static void updateSingle(int position, ListView listView, Observer observer) {
        View row = listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
        if (row != null)
            Observable.just(row).subscribe(observer);
    }

    /**
     * 日期 yyyy-MM-dd 显示为 M月d日
     */
    public String getMouthAndData(String date) {
        return TimeIntercept(date, "yyyy-MM-dd", "M月d日");
    }

    /**
     * 时间按 from 格式解析后按 to 格式输出；无法解析时原样返回
     */
    public static String TimeIntercept(String time, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.CHINA).format(new SimpleDateFormat(from, Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * 标签栏样式：游标高度与颜色、选中文字颜色、标签等分
     */
    public void setTabsValue(SlidingPagerTab tabs, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        tabs.setIndicatorColorResource(R.color.title_bg);
        tabs.setSelectedTextColorResource(R.color.title_bg);
        tabs.setShouldExpand(true);
    }
}
