/*
 * Loads the data for the home screen: banners, recommendation lists, hot posts, product tab tags,
 * unread message counts and an app version check, and it also uploads a location. Most methods
 * show a progress dialog, issue one NetworkUtils request and forward the parsed result to the
 * HomeUIface view. Most also call face.getDatas from both the failure and end-of-request
 * callbacks. Responses that arrive as strings are parsed with a fresh Gson per call.
 * getVersionName reads the installed app's versionName, which getAppVersion compares with the
 * server value.
 */
package com.elsanix.myframe.ui.home.homeuip;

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
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 首页数据加载
 * 
 */
public class HomeUIP extends PresenterBase {
    private HomeUIP presenter;

    /**
     * View callback that every request in this class reports to.
     */
    private HomeUIface face;

    public HomeUIP(HomeUIface face, FragmentActivity activity) {
        super();
        this.face = face;
        setActivity(activity);
    }

    /**
     * Callbacks the home screen implements; getDatas is invoked after many requests whether they
     * succeeded or failed.
     */
    public static interface HomeUIface {

        /**
         * 设置要显示的数据
         */
        void getDatas();

        /**
         * 显示首页顶部的轮播图
         */
        void setViewPagerImage(List<HomeBannerBean> homeBannerBeanList);

        /**
         * 设置首页今日推荐数据
         */
        void setHomeRecomments(
                List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> recommendLIsts);

        /**
         * 设置首页热门推荐数据
         */
        void setHomeHotRecomments(SquareBean.DataBean.NewsInfoBean recommendLIstBean,String str);

        /**
         * 检测App是否需要升级
         */
        void shouldUpload(AppBean appBean);

        /**
         * 设置页面总页数
         */
        void setPagerTotal(int pagerTotal);


        /**
         * 设置首页记录消息数
         * @param messageBean
         */
        void setMessages(MessageBean messageBean);

        void setProductTabTag(HomeProductTabTagBean.DataBean dataBean);
    }

    /**
     * 设置首页数据
     */
    public void getHomeBanners() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeBanners(new HttpBack<HomeBannerBean>() {
            @Override
            public void onSuccess(List<HomeBannerBean> list) {
                super.onSuccess(list);
                face.setViewPagerImage(list);
            }

            @Override
            public void onFailure(String tag, String msg) {
                makeText(msg);
                super.onFailure(tag, msg);
                // Both this failure path and onHttpOver call getDatas, so the view has to cope
                // with being called from either one.
                face.getDatas();
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
                face.getDatas();
            }
        });
    }

    public void getHomeRecommend() {
        showProgressDialog();
        // Passes the fixed arguments "1" and "1"; getHomeRecommends makes the same call with "3"
        // and a string from the caller.
        NetworkUtils.getNetworkUtils().getHomeRecommends("1", "1", new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                HomeRecommendBean homeRecommendBean = gson.fromJson(s, HomeRecommendBean.class);
                // When recommendInfo is null the view gets no list call, but getDatas still runs
                // from onHttpOver.
                if (homeRecommendBean.getData().getRecommendInfo() != null) {
                    face.setHomeRecomments(homeRecommendBean.getData().getRecommendInfo().getRecommendLIst());
                }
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
     * str is forwarded to the request and also decides below whether the parsed list reaches the
     * view.
     */
    public void getHomeRecommends(String str) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeRecommends("3", str, new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                HomeRecommendBean homeRecommendBean = gson.fromJson(s, HomeRecommendBean.class);
                if (homeRecommendBean.getData().getRecommendInfo() != null) {
                    List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> recommendLIsts = homeRecommendBean.getData().getRecommendInfo().getRecommendLIst();
                    // Only str equal to "1" delivers the list; for example, "2" is requested and
                    // parsed but nothing is passed on. The "1".equals order is null-safe.
                    if ("1".equals(str)) {
                        face.setHomeRecomments(recommendLIsts);
                    }
                }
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
     * categoryId, pageCount and pageSize are forwarded as given, and pageCount is also passed back
     * to setHomeHotRecomments along with the parsed news info.
     */
    public void getHomeHotRecommends(final String categoryId,final String pageCount,String pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeHotMarkPosts(categoryId,pageCount,pageSize,new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                SquareBean squareBean = gson.fromJson(s, SquareBean.class);
                // The total page count is set before the items are delivered, so the view knows
                // the page limit when it handles the new page.
                face.setPagerTotal(squareBean.getData().getNewsInfo().getPageTotal());
                face.setHomeHotRecomments(squareBean.getData().getNewsInfo(),pageCount);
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
     * 检测新版本app升级
     */
    public void getAppVersion() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getAppVersion(new HttpBack<AppBean>() {
            // On failure this callback only asks the view to refresh through getDatas.
            @Override
            public void onFailure(String tag, String msg) {
                face.getDatas();
            }

            @Override
            public void onSuccess(AppBean appBean) {
                super.onSuccess(appBean);
                // Plain string comparison of the server's appVS with the installed versionName:
                // any difference, such as "1.2.0" against "1.2", triggers shouldUpload, even if
                // the server value is older.
                if (!appBean.getAppVS().equals(getVersionName(getActivity()))) {
                    face.shouldUpload(appBean);
                }
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 上传位置信息
     *
     * @param c
     * @param address
     * @param latitude
     * @param longitude
     */
    public void getCampersPosition(String c, String address, final String latitude, final String longitude) {
        // Does nothing when c is null or empty: no request is made and getDatas is not called.
        // This method never opens a progress dialog.
        if (!TextUtils.isEmpty(c)) {
            NetworkUtils.getNetworkUtils().getPostUploads(c, address, latitude, longitude, new HttpBack<String>() {

                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    // The view refreshes after a successful upload as well as after failure and
                    // completion, so getDatas runs on every outcome path.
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
     * 获取首页信息数
     */
    public void getMessages() {
        // Unread counts are only requested when the application's c value is non-empty; otherwise
        // no dialog appears and setMessages is never called.
        if(!TextUtils.isEmpty(application.getC())){
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getNoReads(new HttpBack<MessageBean>() {
                @Override
                public void onSuccess(MessageBean messageBean) {
                    super.onSuccess(messageBean);
                    face.setMessages(messageBean);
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
     * Returns the versionName of this app's own package as read through getPackageInfo.
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Looks up this app's own package; GET_CONFIGURATIONS also asks for configuration info, while
     * versionName is filled in either way.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup threw; the exception is printed, not rethrown, and null is
        // returned.
        return pi;
    }

    /**
     * Requests the top bar data, parses it into HomeProductTabTagBean and passes its data part to
     * setProductTabTag.
     */
    public void getProductTabTag() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeTopBars(new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                HomeProductTabTagBean homeProrductTabTagBean = gson.fromJson(s,
                        HomeProductTabTagBean.class);
                face.setProductTabTag(homeProrductTabTagBean.getData());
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
                Log.e("---------->1");
            }
        });
    }

}
