package com.elsanix.myframe.beans.mycirclebean;

/**
 * 营圈列表的一行：分组标题（我的营圈/关联营圈）与圈子
 */
public class CircleListBeanSort {

    private boolean showTitle;
    private String title;
    private MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean bean;

    public CircleListBeanSort(boolean showTitle, String title, MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean bean) {
        this.showTitle = showTitle;
        this.title = title;
        this.bean = bean;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public String getTitle() {
        return title;
    }

    public MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean getBean() {
        return bean;
    }
}
