package com.elsanix.myframe.ui.mycircle;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.banner.BannerUtils;
import com.lidroid.mutils.banner.BaseBannerView;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.mutils.views.MyGridView;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyCircleContentAdapter;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.adapter.homeadapters.HomeAdapter;
import com.elsanix.myframe.adapter.homeadapters.HomeChanpinTagAdapter;
import com.elsanix.myframe.beans.AppBean;
import com.elsanix.myframe.beans.BannerBean;
import com.elsanix.myframe.beans.MessageBean;
import com.elsanix.myframe.beans.homebean.HomeBannerBean;
import com.elsanix.myframe.beans.homebean.HomeProductTabTagBean;
import com.elsanix.myframe.beans.homebean.HomeRecommendBean;
import com.elsanix.myframe.beans.mycirclebean.MyFocusCircleListBean;
import com.elsanix.myframe.beans.mycirclebean.SquareBean;
import com.elsanix.myframe.pop.StartComments;
import com.elsanix.myframe.pop.TongZhiComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.PagerUI;
import com.elsanix.myframe.ui.home.StudyTourGuoJiUI;
import com.elsanix.myframe.ui.home.StudyTourGuoNeiUI;
import com.elsanix.myframe.ui.home.StudyTourPeiXunUI;
import com.elsanix.myframe.ui.home.StudyTourZhouBianUI;
import com.elsanix.myframe.ui.home.TravelDetialsUI;
import com.elsanix.myframe.ui.mycircle.fragments.MyCircleNewFragment;
import com.elsanix.myframe.ui.mycircle.fragments.MyNewAllCircleFragment;
import com.elsanix.myframe.ui.mycircle.uip.MyCircleNewUIP;
import com.elsanix.myframe.ui.mycircle.uip.NewAllFocusUIP;
import com.elsanix.myframe.ui.mycircle.uip.OnSetState;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.PublicMethodsUtils;
import com.elsanix.myframe.utils.ThreeLoginUtils;
import com.elsanix.myframe.views.AppProgressDialog;
import com.elsanix.myframe.views.RefreshLayout;
import com.elsanix.myframe.views.SlideViewPager;
import com.elsanix.myframe.views.SlidingPagerTab;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.home_new_new)
public class MyCircleNewUI extends BaseUI implements MyCircleNewUIP.HomeUIface, RefreshLayout.OnLoadListener, NewAllFocusUIP.AllFocusUIface, OnSetState {

    @Override
    protected void back() {
        exit();
    }

    private MyCircleNewUIP homeUIP;

    /**
     * 首页轮播图
     */
    ViewPager vp_banner;
    LinearLayout ll_banner;
    private BannerUtils<HomeBannerBean> bannerUtils = new BannerUtils<>();
    /**
     * 推荐
     */
    MyListView lv_home;
    private HomeAdapter homeAdapter;
    private List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> recommendListBeanList;
    /**
     * tag 国内 国际 游学 周边
     */
    TextView tv_home_guonei, tv_home_guoji, tv_home_peixun, tv_home_zhoubian;
    /**
     * 分割线
     */
    TextView tv_home_guonei_line;
    TextView tv_home_guoji_line;
    TextView tv_home_peixun_line;
    TextView tv_home_zhoubian_line;
    private String topBarType = "0";

    private List<String> guoNeiTagList;
    private List<String> guoJiTagList;
    private List<String> peiXunTagList;
    private List<String> zhouBianTagList;
    MyGridView home_chanpin_grid;
    private List<String> tagList;
    private HomeChanpinTagAdapter adapterChanPin;
    LinearLayout ll_chanpin;
    LinearLayout ll_line_layout;
    int tagId = 0;
    @ViewInject(R.id.lv_home_two)
    private ListView lv_home_two;
    @ViewInject(R.id.pst_mycircle_square_tab)
    private SlidingPagerTab pst_mycircle_square_tab;
    @ViewInject(R.id.vp_mycircle_square_viewpager)
    private SlideViewPager vp_mycircle_square_viewpager;
    @ViewInject(R.id.rl_mycircle_fresh)
    private RefreshLayout rl_mycircle_fresh;
    private MyCircleContentAdapter<SquareBean.DataBean.NewsInfoBean.NewsListBean> adapter;
    private List<SquareBean.DataBean.NewsInfoBean.NewsListBean> list;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    private NewAllFocusUIP newAllFocusUIP;
    private String[] tabNames;

    public MyFragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> data = new ArrayList<Fragment>();
    private List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean>newAllFocusList = new ArrayList<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean>();
    private String updateUrl = "http://www.school.example/zt/special/";
    @Override
    protected void setControlBasis() {
        GUONEITYPE = application.getString(R.string.guoneitype);
        GUOJITYPE = application.getString(R.string.guojitype);
        PEIXUNTYPE = application.getString(R.string.peixuntype);
        ZHOUBIANTYPE = application.getString(R.string.zhoubiantype);
        newAllFocusUIP = new NewAllFocusUIP(this,getActivity());
        homeUIP = new MyCircleNewUIP(this, getActivity());
        shareAPI = ThreeLoginUtils.getInstance().createShareAPI(this);
        initHeaderView();
        adapter = new MyCircleContentAdapter<>();
        lv_home_two.setAdapter(adapter);
        lv_home_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    Intent intent = new Intent(getActivity(), ContentDetailUI.class);
                    intent.putExtra("newsId", adapter.getList().get(position - 1).getNewsID());
                    intent.putExtra("introduceIco", adapter.getList().get(position - 1).getIntroduceIco());
                    startActivity(intent);
                }
            }
        });
        rl_mycircle_fresh.setOnLoadListener(this);

        // 定位服务的客户端。宿主程序在客户端声明此类，并调用。目前只支持在主线程中启动。
        if (application.getC() != null) {//未登陆时不执行定位
            initMap();
        }
    }

    @Override
    protected void prepareData() {
        newAllFocusUIP.getAllCircle("2","1");
        rl_mycircle_fresh.onRefresh();
        new PublicMethodsUtils().setRequestPermissions(this);
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {

        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;
    }


    // 切换的标题
    private void initData() {
        tabNames = new String[newAllFocusList.size()];
        for (int i = 0; i < newAllFocusList.size(); i++) {
            tabNames[i] = newAllFocusList.get(i).getCircleName();
            Bundle args = new Bundle();
            if ("N".equals(newAllFocusList.get(i).getCircleId())) {//推荐
                args.putString("categoryId", "0");
                args.putString("isTop", "1");
            } else if ("S".equals(newAllFocusList.get(i).getCircleId())) {//安全播报
                args.putString("categoryId", "0");
                args.putString("isTop", "2");
            } else {
                args.putString("categoryId", newAllFocusList.get(i).getCircleId());
                args.putString("isTop", "");
            }
            if (i == 0) {//圈子
                MyNewAllCircleFragment myNewAllCircleFragment = new MyNewAllCircleFragment();
                myNewAllCircleFragment.setArguments(args);
                data.add(myNewAllCircleFragment);

            } else {
                MyCircleNewFragment myCircleNewFragment = new MyCircleNewFragment();
                myCircleNewFragment.setArguments(args);
                data.add(myCircleNewFragment);
            }
        }


        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentManager, data, tabNames);
        vp_mycircle_square_viewpager.setAdapter(fragmentPagerAdapter);
        pst_mycircle_square_tab.setViewPager(vp_mycircle_square_viewpager);
        new PublicMethodsUtils().setTabsValue(pst_mycircle_square_tab, this);
        pst_mycircle_square_tab.setShouldExpand(false);
        vp_mycircle_square_viewpager.setCurrentItem(1);//默认显示推荐


    }

    /**
     * 首页推荐相关
     */
    private void initHeaderView() {
        final View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_new_headview, null);
        vp_banner = (ViewPager) headView.findViewById(R.id.vp_banner);
        ll_banner = (LinearLayout) headView.findViewById(R.id.ll_banner);
        lv_home = (MyListView) headView.findViewById(R.id.lv_home);
        tv_home_guonei = (TextView) headView.findViewById(R.id.tv_home_guonei);
        tv_home_guoji = (TextView) headView.findViewById(R.id.tv_home_guoji);
        tv_home_peixun = (TextView) headView.findViewById(R.id.tv_home_peixun);
        tv_home_zhoubian = (TextView) headView.findViewById(R.id.tv_home_zhoubian);
        home_chanpin_grid = (MyGridView) headView.findViewById(R.id.home_chanpin_grid);
        ll_chanpin = (LinearLayout) headView.findViewById(R.id.ll_chanpin);
        tv_home_guonei_line = (TextView) headView.findViewById(R.id.tv_home_guonei_line);
        tv_home_guoji_line = (TextView) headView.findViewById(R.id.tv_home_guoji_line);
        tv_home_peixun_line = (TextView) headView.findViewById(R.id.tv_home_peixun_line);
        tv_home_zhoubian_line = (TextView) headView.findViewById(R.id.tv_home_zhoubian_line);
        ll_line_layout = (LinearLayout) headView.findViewById(R.id.ll_line_layout);
        /**
         * 触摸时不允许刷新
         */
        vp_banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        rl_mycircle_fresh.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        rl_mycircle_fresh.setEnabled(false);
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
        /**
         * 首页轮播图相关
         */
        bannerUtils.setActivity(getActivity());
        bannerUtils.setViewPager(vp_banner);
        bannerUtils.setDianGroup(ll_banner);
        bannerUtils.setDianSize(Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm015));
        bannerUtils.setColorTrue(0xffff0000);
        bannerUtils.setColorFalse(0xffffffff);
        bannerUtils.setDefaultImg(R.drawable.default_img1);
        bannerUtils.setBaseBannerView(new BannerView());
        bannerUtils.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        /**
         * 首页推荐相关
         */
        homeAdapter = new HomeAdapter();
        lv_home.setAdapter(homeAdapter);
        // 点击item时
        homeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("0".equals(recommendListBeanList.get(position).getType())) {
                    //推荐
                    Intent intent = new Intent(getActivity(), ContentDetailUI.class);
                    intent.putExtra("newsId", recommendListBeanList.get(position).getID());
                    intent.putExtra("introduceIco", recommendListBeanList.get(position).getUserIcon());
                    startActivity(intent);
                } else {
                    //研学旅行
                    Intent intent = new Intent(getActivity(), TravelDetialsUI.class);
                    intent.putExtra("getProID", recommendListBeanList.get(position).getID());
                    startActivity(intent);
                }

            }
        });
        lv_home.setFocusable(false);
        /**
         * 首页产品上部的tag
         */
        tagList = new ArrayList<>();
        adapterChanPin = new HomeChanpinTagAdapter(tagList, this);
        home_chanpin_grid.setAdapter(adapterChanPin);
        home_chanpin_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> listValue = adapterChanPin.getList();
                if (listValue.get(position) != null && "敬请期待".equals(listValue.get(position))) {
                    makeText("功能未开放,敬请期待");
                } else {
                    if (topBarType.equals(GUONEITYPE)) {//国内游学
                        Intent intent = new Intent(getActivity(), StudyTourGuoNeiUI.class);
                        intent.putExtra("tabTag", listValue.get(position));
                        startActivity(intent);
                    }
                    if (topBarType.equals(GUOJITYPE)) {
                        Intent intent = new Intent(getActivity(), StudyTourGuoJiUI.class);
                        intent.putExtra("tabTag", listValue.get(position));
                        startActivity(intent);
                    }
                    if (topBarType.equals(PEIXUNTYPE)) {
                        Intent intent = new Intent(getActivity(), StudyTourPeiXunUI.class);
                        intent.putExtra("tabTag", listValue.get(position));
                        startActivity(intent);
                    }
                    if (topBarType.equals(ZHOUBIANTYPE)) {
                        Intent intent = new Intent(getActivity(), StudyTourZhouBianUI.class);
                        intent.putExtra("tabTag", listValue.get(position));
                        startActivity(intent);
                    }
                }
            }
        });
        /**
         * 首页 国内 国际tag
         */
        tv_home_guonei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//国内游学
                topBarType = GUONEITYPE;
                backOrChanPinTab(v);
            }
        });
        tv_home_guoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//国际游学
                topBarType = GUOJITYPE;
                backOrChanPinTab(v);
            }
        });
        tv_home_peixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//培训交流
                topBarType = PEIXUNTYPE;
                backOrChanPinTab(v);
            }
        });
        tv_home_zhoubian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//周边旅游
                topBarType = ZHOUBIANTYPE;
                backOrChanPinTab(v);
            }
        });
        lv_home_two.addHeaderView(headView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        homeUIP.getMessages();
        if (mLocationClient != null) {
            mLocationClient.requestLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
        }
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setViewPagerImage(List<HomeBannerBean> list) {
        if (null != list) {
            this.homeBannerList = list;
            bannerUtils.setList(homeBannerList);
        }
        bannerUtils.info();
        bannerUtils.start();
    }


    private List<HomeBannerBean> homeBannerList;

    /**
     * 轮播图加载方法
     */
    private class BannerView extends BaseBannerView {
        @Override
        protected View getView(final int position) {
            View photoView = LayoutInflater.from(getActivity()).inflate(R.layout.imagev, null);
            // 找组件
            ImageView iv_imagev = (ImageView) photoView.findViewById(R.id.iv_imagev);
            // 设置值
            BannerBean bannerBean = bannerUtils.getItem(position);

            // 加载图片
            ImageLoader.getInstance().displayImage(getActivity().getResources().getString(R.string.service_host_image) + bannerBean.getBannerBeanImage(), iv_imagev, MyConfig.optionsAll);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(homeBannerList.get(position).getUrl())) {
                        if ("1".equals(homeBannerList.get(position).getBannerType())) {
                            //跳转网页
                            Intent intent = new Intent(MyCircleNewUI.this, PagerUI.class);
                            intent.putExtra("getLink", homeBannerList.get(position).getUrl());
                            startActivity(intent);
                        } else if ("2".equals(homeBannerList.get(position).getBannerType())) {
                            //跳转研学旅行
                            Intent intent = new Intent(getActivity(), TravelDetialsUI.class);
                            intent.putExtra("getProID", homeBannerList.get(position).getUrl());
                            getActivity().startActivity(intent);
                        }
                    }
                }
            });

            return photoView;
        }
    }

    @Override
    public void setHomeRecomments(List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> lists) {
        if (null != lists) {
            this.recommendListBeanList = lists;
            homeAdapter.setList(recommendListBeanList);
        }
    }


    @Override
    public void setMessages(MessageBean messageBean) {
    }

    @Override
    public void setAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean>list) {
        if (list!=null && list.size()>0){
            newAllFocusList = list;
            //添加首页的4个新的类型
            MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean quanzi = new MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean();
            quanzi.setCircleName("圈子");
            quanzi.setCircleId("Q");
            newAllFocusList.add(0, quanzi);

            MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean recommend = new MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean();
            recommend.setCircleName("推荐");
            recommend.setCircleId("N");
            newAllFocusList.add(1, recommend);

             MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean hot = new MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean();
            hot.setCircleName("最新");
            hot.setCircleId("0");
            newAllFocusList.add(2, hot);

            MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean safe = new MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean();
            safe.setCircleName("安全播报");
            safe.setCircleId("S");
            newAllFocusList.add(3, safe);



            initData();
        }
    }

    @Override
    public void addAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> list) {

    }

    @Override
    public void setPagerTotal(int pagerTotal) {

    }

    @Override
    public void getDatas() {

    }

    @Override
    public void shouldUpload(AppBean result) {
    }


    @Override
    public void setHomeHotRecomments(SquareBean.DataBean.NewsInfoBean bean, String pageCount) {
        if (pageCount.equals("1") ? true : false) {
            list = bean.getNewsList();
            adapter.setList(list);
        } else {
            adapter.addList(bean.getNewsList());
        }
        rl_mycircle_fresh.reset();
    }

    /**
     * 产品集tag
     *
     * @param data
     */
    @Override
    public void setProductTabTag(HomeProductTabTagBean.DataBean data) {
        List<String> topBarlist1 = data.getTopBarlist1();
        List<List<String>> topBarlist2 = data.getTopBarlist2();
        if (topBarlist1 == null || topBarlist1.size() == 0) {

        } else {

            for (int i = 0; i < topBarlist1.size(); i++) {
                switch (i) {
                    case 0:
                        guoNeiTagList = topBarlist2.get(i);
                        tv_home_guonei.setText(topBarlist1.get(i));
                        break;
                    case 1:
                        guoJiTagList = topBarlist2.get(i);
                        tv_home_guoji.setText(topBarlist1.get(i));
                        break;
                    case 2:
                        peiXunTagList = topBarlist2.get(i);
                        tv_home_peixun.setText(topBarlist1.get(i));
                        break;
                    case 3:
                        zhouBianTagList = topBarlist2.get(i);
                        tv_home_zhoubian.setText(topBarlist1.get(i));
                        break;
                }
            }
        }
    }


    @Override
    public void onLoad(int pager) {
        Log.e("下拉加载", "下拉加载");
        homeUIP.getHomeHotRecommends("H3", pager + "", "10");
    }

    private AppProgressDialog progressDialog;
    private UMShareAPI shareAPI;
    private String GUONEITYPE ;
    private String GUOJITYPE ;
    private String PEIXUNTYPE ;
    private String ZHOUBIANTYPE;
    private StartComments startComments;
    private TongZhiComments tongZhiComments;
    private TongZhiComments ziqiComments;
    private String nameThird;
    private String iconurlThird;
    private String genderThird;

    @Override
    public void onfresh() {
        homeUIP.getHomeBanners();//获取首页轮播图
        homeUIP.getHomeRecommends("1");
        homeUIP.getHomeHotRecommends("H3", "1", "10");
        homeUIP.getProductTabTag();
    }

    @Override
    public void getState(int postion) {
        //通过接口回调的方法来实现点击圈子跳转到我的圈子
        vp_mycircle_square_viewpager.setCurrentItem(postion+3);
    }

    public class MyLocationListener implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation location) {
            com.lidroid.mutils.utils.Log.e("ay/postUpload", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            // 仅网络定位成功且有地址时上传位置
            if (location != null && location.getLocType() == BDLocation.TypeNetWorkLocation && location.getLatitude() != Double.MIN_VALUE && !TextUtils.isEmpty(location.getAddrStr())) {
                sendLocation(location);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

    }

    private void sendLocation(BDLocation location) {
        homeUIP.getCampersPosition(application.getC(), location.getAddrStr(), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        MUtils.getMUtils().setShared("Latitude", String.valueOf(location.getLatitude()));
        MUtils.getMUtils().setShared("Longitude", String.valueOf(location.getLongitude()));
        MUtils.getMUtils().setShared("AddrStr", location.getAddrStr());
    }

    private void initMap() {
        mLocationClient = application.mLocationClient;
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setScanSpan(5 * 60 * 1000);
        //可选，设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息
        //开启地址信息：true,返回经纬度及地址信息；关闭地址信息：false，只返回经纬度
        option.setOpenGps(true);
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(false);
        //可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * 显示选中tag的分割线并刷新产品tag
     */
    private void showOrChanPinTab(View view) {
        switch (view.getId()) {
            case R.id.tv_home_guonei:
                tv_home_guonei_line.setVisibility(View.VISIBLE);
                tagId = R.id.tv_home_guonei;
                tagList.clear();
                if (null != guoNeiTagList) {
                    tagList.addAll(guoNeiTagList);
                }
                adapterChanPin.notifyDataSetChanged();
                break;
            case R.id.tv_home_guoji:
                tv_home_guoji_line.setVisibility(View.VISIBLE);
                tagId = R.id.tv_home_guoji;
                tagList.clear();
                if (null != guoJiTagList) {
                    tagList.addAll(guoJiTagList);
                }
                adapterChanPin.notifyDataSetChanged();
                break;
            case R.id.tv_home_peixun:
                tv_home_peixun_line.setVisibility(View.VISIBLE);
                tagId = R.id.tv_home_peixun;
                tagList.clear();
                if (null != peiXunTagList) {
                    tagList.addAll(peiXunTagList);
                }
                adapterChanPin.notifyDataSetChanged();
                break;
            case R.id.tv_home_zhoubian:
                tv_home_zhoubian_line.setVisibility(View.VISIBLE);
                tagId = R.id.tv_home_zhoubian;
                tagList.clear();
                if (null != zhouBianTagList) {
                    tagList.addAll(zhouBianTagList);
                }
                adapterChanPin.notifyDataSetChanged();
                break;
        }


    }

    /**
     * 背景与产品tag
     *
     * @param view
     */
    private void backOrChanPinTab(View view) {
        tv_home_guonei_line.setVisibility(View.INVISIBLE);
        tv_home_guoji_line.setVisibility(View.INVISIBLE);
        tv_home_peixun_line.setVisibility(View.INVISIBLE);
        tv_home_zhoubian_line.setVisibility(View.INVISIBLE);
        if (tagId == view.getId()) {
            int visibility = ll_chanpin.getVisibility();
            if (visibility == View.GONE) {
                showOrChanPinTab(view);
                ll_chanpin.setVisibility(View.VISIBLE);
                ll_line_layout.setVisibility(View.VISIBLE);
            } else {
                ll_chanpin.setVisibility(View.GONE);
                ll_line_layout.setVisibility(View.GONE);
            }
        } else {
            showOrChanPinTab(view);
            ll_chanpin.setVisibility(View.VISIBLE);
            ll_line_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 弹出加载显示
     */
    public synchronized void showProgressDialog() {
        if (progressDialog == null)
            progressDialog = new AppProgressDialog();
        progressDialog.show(this);
    }

    /**
     * 弹出加载消失
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismissDialog();
    }

    public synchronized AppProgressDialog getProgressDialog() {
        if (progressDialog == null)
            progressDialog = new AppProgressDialog();
        return progressDialog;
    }

    /**
     * 获取第三方返回值
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            String accessToken = data.get("access_token");
            dismissProgressDialog();
            if (platform == SHARE_MEDIA.SINA) {
                String uid = data.get("uid");
                nameThird = data.get("name");
                iconurlThird = data.get("iconurl");
                String gender = data.get("gender");
                if (TextUtils.isEmpty(gender)) {
                    genderThird = "";
                } else if (gender.equals("男")) {
                    genderThird = "1";
                } else {
                    genderThird = "0";
                }
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                String uid = data.get("uid");
                nameThird = data.get("name");
                iconurlThird = data.get("iconurl");
                String gender = data.get("gender");
                if (TextUtils.isEmpty(gender)) {
                    genderThird = "";
                } else if (gender.equals("0")) {
                    genderThird = "1";
                } else {
                    genderThird = "0";
                }
            } else if (platform == SHARE_MEDIA.QQ) {
                String uid = data.get("uid");
                nameThird = data.get("name");
                iconurlThird = data.get("iconurl");
                String gender = data.get("gender");
                if (TextUtils.isEmpty(gender)) {
                    genderThird = "";
                } else if (gender.equals("男")) {
                    genderThird = "1";
                } else {
                    genderThird = "0";
                }
            }
            Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            makeText("授权失败");
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            makeText("取消授权");
            dismissProgressDialog();
        }
    };

}
