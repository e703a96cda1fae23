package com.elsanix.myframe.ui.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.lidroid.mutils.banner.BannerUtils;
import com.lidroid.mutils.banner.BaseBannerView;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.mutils.views.MyGridView;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.homeadapters.HomeAdapter;
import com.elsanix.myframe.adapter.homeadapters.HomeChanpinTagAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.SquareRecommendAdapter;
import com.elsanix.myframe.beans.AppBean;
import com.elsanix.myframe.beans.BannerBean;
import com.elsanix.myframe.beans.MessageBean;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.beans.homebean.HomeBannerBean;
import com.elsanix.myframe.beans.homebean.HomeProductTabTagBean;
import com.elsanix.myframe.beans.homebean.HomeRecommendBean;
import com.elsanix.myframe.beans.mycirclebean.SquareBean;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.pop.StartComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.TabUI;
import com.elsanix.myframe.ui.home.homeuip.HomeUIP;
import com.elsanix.myframe.ui.home.myclass.LuKeNewUI;
import com.elsanix.myframe.ui.login.LoginP;
import com.elsanix.myframe.ui.login.LoginUI;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.vip.VipMessageUI;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.PublicMethodsUtils;
import com.elsanix.myframe.utils.ThreeLoginUtils;
import com.elsanix.myframe.views.AppProgressDialog;
import com.elsanix.myframe.views.CircleTransform;
import com.elsanix.myframe.views.RefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.home_new)
public class HomeUI extends BaseUI implements HomeUIP.HomeUIface, LoginP.LoginFragmentUIface, RefreshLayout.OnLoadListener {

    private HomeUIP homeUIP;
    private UMShareAPI shareAPI;
    private LoginP loginP;
    private HomeAdapter homeAdapter;
    private AppProgressDialog progressDialog;
    private BannerUtils<HomeBannerBean> bannerUtils = new BannerUtils<HomeBannerBean>();
    private List<HomeBannerBean> homeBannerList;
    private List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> recommendListBeanList;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    private StartComments startComments;
    private SquareRecommendAdapter<SquareBean.DataBean.NewsInfoBean.NewsListBean> adapter;
    private List<SquareBean.DataBean.NewsInfoBean.NewsListBean> list;
    private List<String> tagList;
    private List<String> guoNeiTagList;
    private List<String> guoJiTagList;
    private List<String> peiXunTagList;
    private List<String> zhouBianTagList;

    private HomeChanpinTagAdapter adapterChanPin;

    private String GUONEITYPE;
    private String GUOJITYPE;
    private String PEIXUNTYPE;
    private String ZHOUBIANTYPE;

    // 当前选中的产品顶部标签类型
    private String topBarType = "0";

    @Override
    protected void back() {
        exit();
    }

    @Override
    protected void setControlBasis() {
        GUONEITYPE = application.getString(R.string.guoneitype);
        GUOJITYPE = application.getString(R.string.guojitype);
        PEIXUNTYPE = application.getString(R.string.peixuntype);
        ZHOUBIANTYPE = application.getString(R.string.zhoubiantype);

        homeUIP = new HomeUIP(this, getActivity());
        shareAPI = ThreeLoginUtils.getInstance().createShareAPI(this);
        loginP = new LoginP(this, getActivity());
        startComments = new StartComments(rl_mycircle_fresh, getActivity(), R.layout.mytrip_start_pop);
        startComments.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_canel:
                        startComments.dismiss();
                        break;
                    case R.id.tv_ok:
                        startComments.dismiss();
                        Uri uri = Uri.parse(startComments.getResult().getApklink());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                        break;

                    default:
                        break;
                }
            }
        });
        initHeaderView();
        adapter = new SquareRecommendAdapter<>();
        lv_home_two.setAdapter(adapter);
        lv_home_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("HomeUI", "HomeUI:position:" + position);
                if (position > 0) {
                    Intent intent = new Intent(getActivity(), ContentDetailUI.class);
                    intent.putExtra("newsId", adapter.getList().get(position - 1).getNewsID());
                    intent.putExtra("introduceIco", adapter.getList().get(position - 1).getIntroduceIco());
                    startActivity(intent);
                }

            }
        });
        lv_home_two.setFocusable(false);
        initMap();
    }

    @Override
    protected void prepareData() {
        setRequestPermissions();
        homeUIP.getHomeBanners();
        homeUIP.getAppVersion();
        homeUIP.getHomeRecommends("1");
        rl_mycircle_fresh.setOnLoadListener(this);
        Glide.with(getActivity()).load(R.mipmap.ic_launcher).transform(new CircleTransform(getActivity())).into(iv_logo);
        et_home_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_home_search.setInputType(InputType.TYPE_NULL);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_home_search.getWindowToken(), 0);
                }
            }
        });
        homeUIP.getHomeHotRecommends("H3", "1", "10");
        homeUIP.getProductTabTag();
    }

    private void setRequestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                new PublicMethodsUtils().showMissingPermissionDialog(HomeUI.this, permission.name + "权限");
                            } else if (permission.granted && !permission.shouldShowRequestPermissionRationale) {
                                new PublicMethodsUtils().showMissingPermissionDialog(HomeUI.this, permission.name + "权限");
                            } else {
                                new PublicMethodsUtils().showMissingPermissionDialog(HomeUI.this, permission.name + "权限");
                            }
                        }
                    }
                });
    }

    ViewPager vp_banner;
    LinearLayout ll_banner;
    MyListView lv_home;
    @ViewInject(R.id.lv_home_two)
    private ListView lv_home_two;
    @ViewInject(R.id.iv_logo)
    private ImageView iv_logo;
    @ViewInject(R.id.rl_mycircle_fresh)
    private RefreshLayout rl_mycircle_fresh;
    MyGridView home_chanpin_grid;
    @ViewInject(R.id.et_home_search)
    private EditText et_home_search;
    @ViewInject(R.id.iv_red_dian)
    private ImageView iv_red_dian;
    @ViewInject(R.id.iv_message_home)
    private ImageView iv_message_home;
    TextView tv_home_guonei;
    TextView tv_home_guoji;
    TextView tv_home_peixun;
    TextView tv_home_zhoubian;
    LinearLayout ll_chanpin;
    TextView tv_home_guonei_line;
    TextView tv_home_guoji_line;
    TextView tv_home_peixun_line;
    TextView tv_home_zhoubian_line;
    LinearLayout ll_line_layout;


    /**
     * 初始化HeaderView
     */
    private void initHeaderView() {

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_new_headview, null);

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
         * 事件拦击
         */
        vp_banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        rl_mycircle_fresh.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        rl_mycircle_fresh.setEnabled(true);
                        break;
                }
                return false;
            }
        });
        bannerUtils.setActivity(getActivity());
        bannerUtils.setViewPager(vp_banner);
        bannerUtils.setDianGroup(ll_banner);
        bannerUtils.setDianSize(Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm015));
        bannerUtils.setColorTrue(Color.RED);
        bannerUtils.setColorFalse(Color.WHITE);
        bannerUtils.setDefaultImg(R.drawable.default_img1);
        bannerUtils.setBaseBannerView(new BannerView());
        bannerUtils.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        homeAdapter = new HomeAdapter();

        lv_home.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("0".equals(recommendListBeanList.get(position).getType())) {
                    Intent intent = new Intent(getActivity(), ContentDetailUI.class);
                    intent.putExtra("newsId", recommendListBeanList.get(position).getID());
                    intent.putExtra("introduceIco", recommendListBeanList.get(position).getUserIcon());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), TravelDetialsUI.class);
                    intent.putExtra("getProID", recommendListBeanList.get(position).getID());
                    startActivity(intent);
                }
            }
        });
        lv_home.setFocusable(false);

        //渲染产品tab标签
        // 国际 国内 培训 周边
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
                    if (topBarType.equals(GUONEITYPE)) {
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

        // 国内标签
        tv_home_guonei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBarType = GUONEITYPE;
                backOrChanPinTab(v);
            }
        });
        //国际标签点击事件
        tv_home_guoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBarType = GUOJITYPE;
                backOrChanPinTab(v);
            }
        });
        //培训标签
        tv_home_peixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LuKeNewUI.class);
                startActivity(intent);
            }
        });
        // 周边标签点击事件
        tv_home_zhoubian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabUI.getTabUI().setCurrentTabByTag(EnumTAB.TAB3);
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

    @OnClick(R.id.et_home_search)
    private void getSearch(View view) {
        Intent intent = new Intent(this, SearchUI.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_message_home)
    private void getMessage(View view) {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, VipMessageUI.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * banner_view
     *
     * @param list
     */
    @Override
    public void setViewPagerImage(List<HomeBannerBean> list) {
        if (list != null) {
            homeBannerList = list;
            bannerUtils.setList(homeBannerList);
        }
        bannerUtils.info();
        bannerUtils.start();
        rl_mycircle_fresh.setRefreshing(false);
    }

    /**
     * 渲染推荐列表
     *
     * @param lists
     */
    @Override
    public void setHomeRecomments(List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> lists) {
        if (lists != null) {
            recommendListBeanList = lists;
            homeAdapter.setList(recommendListBeanList);
        }
        rl_mycircle_fresh.setRefreshing(false);
    }

    @Override
    public void setMessages(MessageBean messageBean) {
        if (messageBean.getMsgCount() > 0) {
            iv_red_dian.setVisibility(View.VISIBLE);
        } else {
            iv_red_dian.setVisibility(View.GONE);
        }
        rl_mycircle_fresh.setRefreshing(false);
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        rl_mycircle_fresh.setPageTotal(pagerTotal);
    }

    @Override
    public void getDatas() {
        rl_mycircle_fresh.setRefreshing(false);
    }

    /**
     * 设置热门推荐内容
     *
     * @param bean
     * @param pageCount
     */
    @Override
    public void setHomeHotRecomments(SquareBean.DataBean.NewsInfoBean bean, String pageCount) {
        if (pageCount.equals("1")) {
            list = bean.getNewsList();
            adapter.setList(list);
        } else {
            adapter.addList(bean.getNewsList());
        }
        rl_mycircle_fresh.reset();
    }

    @Override
    public void setProductTabTag(HomeProductTabTagBean.DataBean data) {

        List<String> topBarlist1 = data.getTopBarlist1(); // 二级标签
        List<List<String>> topBarlist2 = data.getTopBarlist2(); // 三级标签二位数组

        if (topBarlist1 == null || topBarlist1.size() == 0) {
            return;
        }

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
            }
        }
    }

    /**
     * 验证登陆返回
     *
     * @param result
     */
    @Override
    public void loginIn(UserBean result) {
        if ("1".equals(result.getIsbind())) {
            application.setC(result.getUserID());
            application.setUserBean(result);
            finish();
        }

    }

    /**
     * 提示新版本更新
     *
     * @param result
     */
    @Override
    public void shouldUpload(AppBean result) {
        startComments.setContext("有最新版本" + result.getAppVS() + "\n " + "确定更新？");
        startComments.setResult(result);
        startComments.showAtLocation();
    }


    /**
     * 上下拉刷新，此为下拉加载
     *
     * @param pager
     */
    @Override
    public void onLoad(int pager) {
        Log.e("下拉加载", "下拉加载");
        homeUIP.getHomeHotRecommends("H3", pager + "", "10");
    }

    /**
     * 上下拉刷新，此为上拉刷新
     */
    @Override
    public void onfresh() {
        homeUIP.getHomeBanners();
        homeUIP.getHomeRecommends("1");
        homeUIP.getHomeHotRecommends("H3", "1", "10");
    }

    /**
     * 百度定位
     */
    private void initMap() {
        mLocationClient = application.mLocationClient;
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(5 * 60 * 1000);// 可选，默认0，即仅定位一次，
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation
        // .getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(false);// 可选，默认false，设置是否需要POI
        // 结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**  轮播  */
    private class BannerView extends BaseBannerView {

        @Override
        protected View getView(int position) {
            final View photoView = LayoutInflater.from(getActivity()).inflate(R.layout.imagev, null);
            // 初始化控件
            ImageView iv_imagev = (ImageView) photoView.findViewById(R.id.iv_imagev);

            BannerBean bannerBean = bannerUtils.getItem(position);
            ImageLoader.getInstance().displayImage(getActivity().getResources().getString(R.string.service_host_image) + bannerBean.getBannerBeanImage(), iv_imagev, MyConfig.optionsAll);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(homeBannerList.get(position).getUrl())) {
                    } else if ("1".equals(homeBannerList.get(position).getBannerType())) {
                        Intent intent = new Intent(HomeUI.this, PagerUI.class);
                        intent.putExtra("getLink", homeBannerList.get(position).getUrl());
                        Log.i("getLink", homeBannerList.get(position).getUrl() + "[[[[[[[[[[[[[[[[[[[[[[");
                        startActivity(intent);
                    } else if ("2".equals(homeBannerList.get(position).getBannerType())) {
                        Intent intent = new Intent(getActivity(), TravelDetialsUI.class);
                        intent.putExtra("getProID", homeBannerList.get(position).getUrl());
                        getActivity().startActivity(intent);
                    } else if ("3".equals(homeBannerList.get(position).getBannerType())) {
                        Intent intent = new Intent(getActivity(), ContentDetailUI.class);
                        intent.putExtra("newsId", homeBannerList.get(position).getUrl());
                        intent.putExtra("introduceIco", homeBannerList.get(position).getBannerUrl());
                        startActivity(intent);
                    }
                }
            });
            return photoView;
        }

    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            com.lidroid.mutils.utils.Log.e("ay/postUpload", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

            if (location != null && location.getLocType() == BDLocation.TypeNetWorkLocation && location.getLatitude() != Double.MIN_VALUE) {
                com.lidroid.mutils.utils.Log.e("MyLocationListenner", "MyLocationListenner：" + "HomeUI" + location.getLatitude());
                if (!TextUtils.isEmpty(location.getAddrStr())) { // 判断是否为空
                    sendLocation(location);
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

    /**
     * 创建ProgressDialog
     */
    public synchronized void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new AppProgressDialog();
        }
        progressDialog.show(this);
    }

    /**
     * 取消ProgressDialog
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismissDialog();
        }
    }

    /**
     * 获取ProgressDialog
     *
     * @return 获取ProgressDialog
     */
    public synchronized AppProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new AppProgressDialog();
        }
        return progressDialog;
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String accessToken = data.get("access_token");
            dismissProgressDialog();

            if (platform == SHARE_MEDIA.SINA) {

            } else if (platform == SHARE_MEDIA.WEIXIN) {

            } else if (platform == SHARE_MEDIA.QQ) {

            }
            Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            makeText("授权失败");
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            makeText("取消授权");
            dismissProgressDialog();
        }
    };

    int tagId = 0;

    private void showOrChanPinTab(View view) {
        switch (view.getId()) {
            case R.id.tv_home_guonei:
                tv_home_guonei_line.setVisibility(View.VISIBLE);
                tagId = R.id.tv_home_guonei;
                tagList.clear();
                if(guoNeiTagList != null) {
                    tagList.addAll(guoNeiTagList);
                }
                adapterChanPin.notifyDataSetChanged();
                break;
            case R.id.tv_home_guoji:
                tv_home_guoji_line.setVisibility(View.VISIBLE);
                tagId = R.id.tv_home_guoji;
                tagList.clear();
                if(guoJiTagList != null) {
                    tagList.addAll(guoJiTagList);
                }
                adapterChanPin.notifyDataSetChanged();
                break;
            case R.id.tv_home_peixun:
                tv_home_peixun_line.setVisibility(View.VISIBLE);
                tagId = R.id.tv_home_peixun;
                tagList.clear();
                if(peiXunTagList != null) {
                    tagList.addAll(peiXunTagList);
                }
                adapterChanPin.notifyDataSetChanged();
                break;
            case R.id.tv_home_zhoubian:
                tv_home_zhoubian_line.setVisibility(View.VISIBLE);
                tagId = R.id.tv_home_zhoubian;
                tagList.clear();
                if(zhouBianTagList != null) {
                    tagList.addAll(zhouBianTagList);
                }
                adapterChanPin.notifyDataSetChanged();
                break;
        }
    }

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

    private void sendLocation(BDLocation location) {
        homeUIP.getCampersPosition(application.getC(), location.getAddrStr(), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

}
