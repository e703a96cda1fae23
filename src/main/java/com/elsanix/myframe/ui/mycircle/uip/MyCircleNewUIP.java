/*
 * Drives the circle home screen. Each loader shows the inherited progress dialog, calls one
 * NetworkUtils endpoint and turns the reply into beans: Gson parses string replies, and typed
 * HttpBack handlers deliver banners and messages. The results go to the HomeUIface view given to
 * the constructor. Several failure and onHttpOver handlers call getDatas on the view, so the view
 * must handle repeated calls for one request. The check-in and unread-message requests are skipped
 * when their input string is empty. A static helper reads the app's version name from
 * PackageManager.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Log;
import com.elsanix.myframe.beans.AppBean;
import com.elsanix.myframe.beans.MessageBean;
import com.elsanix.myframe.beans.homebean.HomeBannerBean;
import com.elsanix.myframe.beans.homebean.HomeProductTabTagBean;
import com.elsanix.myframe.beans.homebean.HomeRecommendBean;
import com.elsanix.myframe.beans.mycirclebean.SquareBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.ui.home.homeuip.HomeUIP;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 我的圈子
 */
public class MyCircleNewUIP extends PresenterBase {

    private HomeUIP presenter;
    /**
     * View contract that every callback reports to; it is assigned once in the constructor.
     */
    private HomeUIface face;

    public MyCircleNewUIP(HomeUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 首页轮播图
     */
    public void getHomeBanners() {
        showProgressDialog();
        // The banner list arrives already parsed through the typed HttpBack, so there is no Gson
        // step here.
        NetworkUtils.getNetworkUtils().getHomeBanners(new HttpBack<HomeBannerBean>() {
            @Override
            public void onSuccess(List<HomeBannerBean> list) {
                super.onSuccess(list);
                face.setViewPagerImage(list);
            }

            @Override
            public void onFailure(String tag, String msg) {
                // On failure the message is passed to makeText, and getDatas is called here as
                // well as in onHttpOver.
                makeText(msg);
                super.onFailure(tag, msg);
                face.getDatas();
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
                face.getDatas();
            }
        });
    }

    /**
     * 首页推荐
     */
    public void getHomeRecommend() {
        showProgressDialog();
        // Passes the fixed arguments "1" and "1". The list is read three levels deep, so a reply
        // without data or recommendInfo throws NullPointerException in onSuccess.
        NetworkUtils.getNetworkUtils().getHomeRecommends("1", "1", new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson=new Gson();
                HomeRecommendBean homeRecommendBean = gson.fromJson(result, HomeRecommendBean.class);
                face.setHomeRecomments(homeRecommendBean.getData().getRecommendInfo().getRecommendLIst());
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                face.getDatas();

            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
                face.getDatas();
            }
        });
    }

    /**
     * 首页推荐--下拉加载更多
     */
    public void getHomeRecommends(String pager) {
        showProgressDialog();
        // Same endpoint as getHomeRecommend, but with "3" as the first argument and the caller's
        // page string.
        NetworkUtils.getNetworkUtils().getHomeRecommends("3", pager, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson=new Gson();
                HomeRecommendBean homeRecommendBean = gson.fromJson(result, HomeRecommendBean.class);
                // When recommendInfo is absent, neither the page total nor the list reaches the
                // view.
                if(homeRecommendBean.getData().getRecommendInfo()!=null){
                    List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> list=homeRecommendBean.getData().getRecommendInfo().getRecommendLIst();
                    // pageTotal arrives as a string: "5" becomes 5, and a non-numeric value makes
                    // parseInt throw NumberFormatException.
                    face.setPagerTotal(Integer.parseInt(homeRecommendBean.getData().getRecommendInfo().getPageTotal()));
                    // Only page "1" replaces the view's list; for other pages only the page total
                    // is sent from this callback.
                    if ("1".equals(pager)) {
                        face.setHomeRecomments(list);
                    }
                }


            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                face.getDatas();

            }

            // Unlike the other loaders, completion here only hides the dialog and does not call
            // getDatas.
            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });

    }

    /**
     * 首页推荐-热门推荐
     */
    public void getHomeHotRecommends(String categoryId, final String pageCount, String pageSize) {
        showProgressDialog();
        // pageCount is final so the callback can hand it back to the view along with the parsed
        // NewsInfoBean.
        NetworkUtils.getNetworkUtils().getHomeHotMarkPosts(categoryId, pageCount, pageSize, new HttpBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson=new Gson();
                SquareBean squareBean = gson.fromJson(result, SquareBean.class);
                // SquareBean already holds the page total as an int, so no parsing is needed.
                face.setPagerTotal(squareBean.getData().getNewsInfo().getPageTotal());
                face.setHomeHotRecomments(squareBean.getData().getNewsInfo(), pageCount);
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                face.getDatas();
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
                face.getDatas();
            }
        });
    }

    /**
     * 首页签到
     */
    public void getCampersPosition(String c, String address, String latitude, String
            longitude) {
        // A null or empty c skips the request entirely: no upload is sent and the view is not
        // notified.
        if (!TextUtils.isEmpty(c)) {
            NetworkUtils.getNetworkUtils().getPostUploads(c, address, latitude, longitude,
                    new HttpBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            face.getDatas();
                        }

                        @Override
                        public void onFailure(String tag, String msg) {
                            super.onFailure(tag, msg);
                            face.getDatas();
                            dismissProgressDialog();
                        }

                        @Override
                        public void onHttpOver() {
                            face.getDatas();
                            dismissProgressDialog();
                        }
                    });
        }
    }

    /**
     * 未读消息
     */
    public void getMessages() {
        // Runs only when application.getC() is non-empty; otherwise no request is made and
        // setMessages is not called.
        if (!TextUtils.isEmpty(application.getC())) {
            showProgressDialog();
            // The reply arrives as a MessageBean, and each of the three handlers dismisses the
            // dialog.
            NetworkUtils.getNetworkUtils().getNoReads(new HttpBack<MessageBean>() {
                @Override
                public void onSuccess(MessageBean messageBean) {
                    super.onSuccess(messageBean);
                    face.setMessages(messageBean);
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String tag, String msg) {
                    super.onFailure(tag, msg);
                    dismissProgressDialog();
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * If the package lookup fails, getPackageInfo returns null and reading versionName throws
     * NullPointerException.
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 首页-顶部tab
     */
    public void getProductTabTag() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeTopBars(new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson=new Gson();
                HomeProductTabTagBean bean = gson.fromJson(result, HomeProductTabTagBean.class);
                // The bean's data object is passed to the view as is, so a reply without data
                // passes null.
                face.setProductTabTag(bean.getData());
            }

            @Override
            public void onFailure(String tag, String msg) {
                makeText(msg);
                super.onFailure(tag, msg);
                face.getDatas();
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
                face.getDatas();
                Log.e("---------->" + 1);
            }
        });
    }

    /**
     * Looks up this app's own package. Any exception is printed and null is returned, so callers
     * must handle null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Methods the presenter calls on the view with parsed results, page totals and data-refresh
     * requests.
     */
    public interface HomeUIface {
        void setViewPagerImage(List<HomeBannerBean> list);

        void setHomeRecomments(List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> recommendList);

        void setHomeHotRecomments(SquareBean.DataBean.NewsInfoBean newsInfoBean, String pageCount);

        void shouldUpload(AppBean appBean);

        void setProductTabTag(HomeProductTabTagBean.DataBean list);

        void setPagerTotal(int pageTotal);

        void setMessages(MessageBean messageBean);

        void getDatas();
    }
}
