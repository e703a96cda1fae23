package com.elsanix.myframe.utils;

import android.view.View;
import android.widget.ListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 公用方法
 */
public class PublicMethodsUtils {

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
}
