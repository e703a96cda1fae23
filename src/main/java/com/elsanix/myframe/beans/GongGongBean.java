/*
 * Static fields form one store shared by all callers: hashMapdata starts as an empty map, while
 * list and myServeData stay null until assigned.
 */
package com.elsanix.myframe.beans;

import com.elsanix.myframe.beans.mycirclebean.MyNewCircleBean;
import com.elsanix.myframe.beans.mytripbean.MyServeBean;

import java.util.HashMap;
import java.util.List;

public class GongGongBean {
    public static HashMap<String, MyNewCircleBean.DataBean> hashMapdata = new HashMap<>();
    public static List<ShowCourseSBean.DataBean.ProvinceListBean> list;
    public static MyServeBean.DataBean myServeData;
}
