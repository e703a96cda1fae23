/*
 * Static fields act as one shared store: hashMapdata starts as an empty map, while dataBak, list,
 * listBak and proId stay null until assigned.
 */
package com.elsanix.myframe.beans;

import com.elsanix.myframe.beans.mycirclebean.NewCircleDetailBean;

import java.util.HashMap;
import java.util.List;

public class NewTripDetailsCircleBean {
    public static NewCircleDetailBean.DataBean dataBak;
    public static List list;
    public static List listBak;
    public static HashMap<String, NewTripDetailsCircleContentBean.DataBean> hashMapdata = new HashMap<>();
    public static String proId;
}
