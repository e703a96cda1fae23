/*
 * Shows one trip's detail screen. setControlBasis copies the trip fields from the launching
 * Intent, and prepareData uses them to fill the header and to map the state code to tripState and
 * the button colours. prepareData also asks MyLiveUIP for live-stream data and builds the tab
 * fragments. The live-stream reply arrives in getContent, which stores the stream URLs and may
 * grey out buttons again. The click handlers read tripState and those URLs to decide whether to
 * open a player or show a toast. onResume asks QueryCampersFragP for campers, whose list reaches
 * NewCampersFrag through getLookCampers.
 */
package com.elsanix.myframe.ui.mytrip;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.beans.LiveUIBean;
import com.elsanix.myframe.beans.mytripbean.QueryCampersBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mylive.DirectSeedingUI;
import com.elsanix.myframe.ui.mylive.MyLiveUI;
import com.elsanix.myframe.ui.mylive.MyLiveUIP;
import com.elsanix.myframe.ui.mylive.MyVideoPlayUI;
import com.elsanix.myframe.ui.mytrip.fragment.NewCampersFrag;
import com.elsanix.myframe.ui.mytrip.fragment.NewTripDetailsCircleFrag;
import com.elsanix.myframe.ui.mytrip.fragment.NewTripDetailsLineFrag;
import com.elsanix.myframe.ui.mytrip.fragment.NewTripDetailsTripFrag;
import com.elsanix.myframe.ui.mytrip.fragment.NewTripDetialsFrag;
import com.elsanix.myframe.ui.mytrip.fragment.QueryCampersFragP;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.JsonUtils;
import com.elsanix.myframe.utils.PublicMethodsUtils;
import com.elsanix.myframe.views.NewPagerSlidingTabStrip;
import com.elsanix.myframe.views.SlideViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Title:新 行程详情页
 * <p>
 * Description:上面一部分显示传入的行程信息，中间一部分是直播、录播等按钮，
 * 点击后跳转到对应的直播页面；下面的一部分是各个 fragment 页面。
 */
@ContentView(R.layout.activity_mynewtripdetials)
public class MyNewTripDetialsUI extends BaseUI implements QueryCampersFragP.CourseTaskFragface, MyLiveUIP.MyLiveUIPFace, LookPersonUIP.LookPersonUIface {

    /**
     * Tab titles handed to MyFragmentPagerAdapter with listData; titles pair with fragments by
     * list position, so reordering one means reordering the other.
     */
    private final String[] tabNames = {"行前", "行程", "闯关", "营圈", "营员", "记录", "联系人", "行程单"};

    /**
     * 滑动的viewPager
     */
    @ViewInject(R.id.vp_mycircle_square_viewpager)
    private SlideViewPager vp_mycircle_square_viewpager;
    /**
     * 滑动的PagerSlidingTabStrip
     */
    @ViewInject(R.id.pst_mycircle_square_tab)
    private NewPagerSlidingTabStrip pst_mycircle_square_tab;
    /**
     * 填充数据的适配器
     */
    private MyFragmentPagerAdapter viewPagerAdapter;
    /**
     * 装所有Frag的list
     */
    private List<Fragment> listData = new ArrayList<>();

    /**
     * Camper query presenter; it is created in prepareData and used in onResume, so prepareData
     * must have run before the first onResume.
     */
    private QueryCampersFragP courseTaskFragP;

    /**
     * Campers tab fragment; getLookCampers forwards results straight into it, so initFragments
     * must create it before any camper result or the null forward from onResume arrives.
     */
    private NewCampersFrag newCampersFrag;

    /**
     * Live-data presenter built with this activity as its callback; its reply lands in getContent.
     */
    private MyLiveUIP myLiveUIP;


    //接受值
    /**
     * 行程名称
     */
    private String title;
    private String time;
    private String travelName;
    /**
     * 封面图片
     */
    private String img;
    /**
     * 行程编号
     */
    private String travelId;
    /**
     * Used as the product id for the live request, the fragment arguments, both web-page URLs and
     * the recorded-video screen, while travelId is used by the viewers and statistics actions.
     */
    private String routeId;
    /**
     * Raw status code from the Intent; prepareData maps "0", "1" and "2" onto tripState.
     */
    private String state;
    /**
     * Chooses, in onResume, whether campers are queried by circleId, by proId or by both.
     */
    private String userType;
    /**
     * When non-empty, the title-bar image becomes a link to this evaluation page; otherwise the
     * image is hidden.
     */
    private String questionnaireUrl;

    /**
     * 这个是 行程按钮状态
     */
    @ViewInject(R.id.mynewtripdetials_rl_button_live)
    private TextView mynewtripdetials_rl_button_live;
    /**
     * Status label that prepareData fills with the text for the state code.
     */
    @ViewInject(R.id.mynewtripdetials_rl_button_tv)
    private TextView mynewtripdetials_rl_button_tv;
    /**
     * Recorded-video button; toVideo opens it in every state, so only its colour depends on
     * tripState.
     */
    @ViewInject(R.id.mynewtripdetials_rl_button_video)
    private TextView mynewtripdetials_rl_button_video;
    @ViewInject(R.id.mynewtripdetials_rl_button_start_live)
    private TextView mynewtripdetials_rl_button_start_live;

    /**
     * Viewers button; prepareData colours it orange whatever the state, and toLook does not check
     * tripState.
     */
    @ViewInject(R.id.mynewtripdetials_rl_button_look)
    private TextView button_look;
    @ViewInject(R.id.mynewtripdetials_rl_button_statistics)
    private TextView button_statistics;

    @ViewInject(R.id.mynewtripdetials_rl_name_tv)
    private TextView mynewtripdetials_rl_name_tv;
    @ViewInject(R.id.mynewtripdetials_rl_img)
    private ImageView mynewtripdetials_rl_img;
    @ViewInject(R.id.mynewtripdetials_rl_content_tv)
    private TextView mynewtripdetials_rl_content_tv;
    @ViewInject(R.id.mynewtripdetials_rl_time_tv)
    private TextView mynewtripdetials_rl_time_tv;
    /**
     * These five URLs start null and are set only in getContent; toLive passes all five on,
     * toStartLive uses only pullStream.
     */
    private String h5Url;
    private String imgUrl;
    private String videoUrl;
    private String pullStream;
    private String shareUrl;

    /**
     * 这个是实时存储 行程的 状态(tripIsNOStart未开始；tripIsStart进行中；tripIsStop已结束)
     */
    private int tripState = 0;
    /**
     * If state is null, empty or not "0"/"1"/"2", tripState stays 0, matches none of these
     * constants, and toLive, toStartLive and toStatistics then do nothing on a tap.
     */
    private int tripIsNOStart = 1;
    private int tripIsStart = 2;
    private int tripIsStop = 3;
    private List<String> urlList;

    /**
     * 整个ui界面的返回处理
     */
    @Override
    protected void back() {
        finish();
    }

    /**
     * 设置title
     */
    @Override
    protected void setControlBasis() {
        // Besides setting the title, this copies every Intent extra into fields; prepareData reads
        // those fields, so this must run before it. A missing extra leaves its field null, and the
        // later checks use TextUtils.isEmpty, which treats null as empty.
        setTitle("行程详情");

        //接受从上面传过来的值
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        travelName = intent.getStringExtra("travelName");
        img = intent.getStringExtra("img");
        routeId = intent.getStringExtra("routeId");
        travelId = intent.getStringExtra("travelId");
        state = intent.getStringExtra("state");
        questionnaireUrl = intent.getStringExtra("questionnaireUrl");
        userType = getIntent().getStringExtra("userType");
        if (null == urlList) {
            urlList = new ArrayList<>();
        }
        setTitleImg(R.drawable.research_trip);
        RelativeLayout imgRelativeLayout = getImgRelativeLayout();
        // With a null or empty questionnaireUrl the whole image container is hidden; otherwise a
        // tap opens ItineraryDetailsUI with the fixed title and this URL.
        if (null != questionnaireUrl && !TextUtils.isEmpty(questionnaireUrl)) {
            imgRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyNewTripDetialsUI.this.getActivity(), ItineraryDetailsUI.class);
                    intent.putExtra("title", "评价");
                    intent.putExtra("url", questionnaireUrl);
                    startActivity(intent);
                }
            });
        }else {
            imgRelativeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 准备数据
     */
    @Override
    protected void prepareData() {

        //------------------动态获得权限----------------------------------------------
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification-policy check exists only from API 24 (N); on older devices the dialog
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Check if the notification policy access has been granted for the app.
            if (!mNotificationManager.isNotificationPolicyAccessGranted()) {
                PublicMethodsUtils methodsUtils = new PublicMethodsUtils();
                methodsUtils.showAudioDialog(this, "勿扰权限");
            }
        }
        // The runtime-permission request runs on every API level, independent of the check above.
        PublicMethodsUtils methodsUtils = new PublicMethodsUtils();
        methodsUtils.setRequestPermissions(this);
        //--------------------------------------------------------------------------------

        myLiveUIP = new MyLiveUIP(this, this);
        // Both presenters must exist before the live request below and before onResume queries
        // campers.
        courseTaskFragP = new QueryCampersFragP(this, getActivity());


        //填入界面值
        if (!TextUtils.isEmpty(img)) {
            // Every text field is filled from the Intent values, and title and travel name are
            // cleared when empty. The time label and the image are left as the layout sets them
            // when their value is empty.
            ImageLoaderUtils.loadImageServie(img, mynewtripdetials_rl_img);
        }
        if (!TextUtils.isEmpty(title)) {
            mynewtripdetials_rl_content_tv.setText(title);
        } else {
            mynewtripdetials_rl_content_tv.setText("");
        }
        if (!TextUtils.isEmpty(time)) {
            mynewtripdetials_rl_time_tv.setText(time);
        }
        if (!TextUtils.isEmpty(travelName)) {
            mynewtripdetials_rl_name_tv.setText(travelName);
        } else {
            mynewtripdetials_rl_name_tv.setText("");
        }
        // Example: state "1" sets tripState to 2 (in progress) and turns start-live, live, video
        // and statistics orange. State "2" sets tripState to 3 and leaves only video orange. State
        // "0" greys all four. Any other code changes neither tripState nor any of those colours.
        if (null != state && !TextUtils.isEmpty(state)) {
            if ("0".equals(state)) {
                mynewtripdetials_rl_button_tv.setText("未开始");
                tripState = tripIsNOStart;
                mynewtripdetials_rl_button_start_live.setBackground(getResources().getDrawable(R.drawable.square_fillet_gray));
                mynewtripdetials_rl_button_start_live.setTextColor(getResources().getColor(R.color.btn_gray_normal));
                mynewtripdetials_rl_button_live.setBackground(getResources().getDrawable(R.drawable.square_fillet_gray));
                mynewtripdetials_rl_button_live.setTextColor(getResources().getColor(R.color.btn_gray_normal));
                mynewtripdetials_rl_button_video.setBackground(getResources().getDrawable(R.drawable.square_fillet_gray));
                mynewtripdetials_rl_button_video.setTextColor(getResources().getColor(R.color.btn_gray_normal));
                button_statistics.setBackground(getResources().getDrawable(R.drawable.square_fillet_gray));
                button_statistics.setTextColor(getResources().getColor(R.color.btn_gray_normal));
            } else if ("1".equals(state)) {
                mynewtripdetials_rl_button_tv.setText("进行中");
                tripState = tripIsStart;
                mynewtripdetials_rl_button_start_live.setBackground(getResources().getDrawable(R.drawable.square_fillet_orange));
                mynewtripdetials_rl_button_start_live.setTextColor(getResources().getColor(R.color.main_color));
                mynewtripdetials_rl_button_live.setBackground(getResources().getDrawable(R.drawable.square_fillet_orange));
                mynewtripdetials_rl_button_live.setTextColor(getResources().getColor(R.color.main_color));
                mynewtripdetials_rl_button_video.setBackground(getResources().getDrawable(R.drawable.square_fillet_orange));
                mynewtripdetials_rl_button_video.setTextColor(getResources().getColor(R.color.main_color));
                button_statistics.setBackground(getResources().getDrawable(R.drawable.square_fillet_orange));
                button_statistics.setTextColor(getResources().getColor(R.color.main_color));
            } else if ("2".equals(state)) {
                mynewtripdetials_rl_button_tv.setText("已完成");
                tripState = tripIsStop;
                mynewtripdetials_rl_button_start_live.setBackground(getResources().getDrawable(R.drawable.square_fillet_gray));
                mynewtripdetials_rl_button_start_live.setTextColor(getResources().getColor(R.color.btn_gray_normal));
                mynewtripdetials_rl_button_live.setBackground(getResources().getDrawable(R.drawable.square_fillet_gray));
                mynewtripdetials_rl_button_live.setTextColor(getResources().getColor(R.color.btn_gray_normal));
                mynewtripdetials_rl_button_video.setBackground(getResources().getDrawable(R.drawable.square_fillet_orange));
                mynewtripdetials_rl_button_video.setTextColor(getResources().getColor(R.color.main_color));
                button_statistics.setBackground(getResources().getDrawable(R.drawable.square_fillet_gray));
                button_statistics.setTextColor(getResources().getColor(R.color.btn_gray_normal));
            }
        }
        //查看按钮在任何状态下都可用
        button_look.setBackground(getResources().getDrawable(R.drawable.square_fillet_orange));
        button_look.setTextColor(getResources().getColor(R.color.main_color));


        //开始调用网络请求
        myLiveUIP.getContent(routeId);

        //配置fragment
        initFragments();
    }

    //加载营员数据
    @Override
    protected void onResume() {
        // Runs on every resume, so the camper list is fetched again after returning from another
        // screen. With userType "1", a circleId queries by circle and records it in the
        // application; without one, null is forwarded to the campers fragment. With another
        // non-empty userType, a proId queries by product and records circleId if present;
        // otherwise null is forwarded. With no userType, both extras are passed as they are,
        // either possibly null.
        super.onResume();

        if (!TextUtils.isEmpty(userType)) {
            if (userType.equals("1")) {
                if (TextUtils.isEmpty(getIntent().getStringExtra("circleId"))) {
                    //获取营员详情
                    getLookCampers(null);
                } else {
                    courseTaskFragP.getQuerycamper(getIntent().getStringExtra("circleId"), null);
                    //记录当前的circleId
                    application.setCircleId(getIntent().getStringExtra("circleId"));
                }
            } else {//判断是否有proId
                if (!TextUtils.isEmpty(getIntent().getStringExtra("proId"))) {
                    courseTaskFragP.getQuerycamper(null, getIntent().getStringExtra("proId"));

                    //同时记录当前的circleId
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("circleId"))) {
                        application.setCircleId(getIntent().getStringExtra("circleId"));
                    }
                } else {
                    //获取营员详情
                    getLookCampers(null);
                }

            }

        } else {
            courseTaskFragP.getQuerycamper(getIntent().getStringExtra("circleId"), getIntent().getStringExtra("proId"));
        }


    }

    @OnClick(R.id.mynewtripdetials_rl_button_live)
    public void toLive(View view) {

        // Only an in-progress trip with a non-empty videoUrl opens MyLiveUI, passing the title and
        // all five URLs. An empty videoUrl shows the no-live toast, and the other states show
        // their own toast.
        if (tripState == tripIsStart) {
            //这样说就是 可以直接跳转过去
            Intent intent = new Intent(this, MyLiveUI.class);
            if (null != videoUrl && !TextUtils.isEmpty(videoUrl)) {
                intent.putExtra("title", title);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("imgUrl", imgUrl);
                intent.putExtra("h5Url", h5Url);
                intent.putExtra("shareUrl", shareUrl);
                intent.putExtra("pullStream", pullStream);
                startActivity(intent);
            } else {
                makeText("暂无直播");
            }
        } else if (tripState == tripIsNOStart) {
            makeText("行程还未开始");
        } else if (tripState == tripIsStop) {
            makeText("行程已结束");
        }
    }

    @OnClick(R.id.mynewtripdetials_rl_button_start_live)
    public void toStartLive(View view) {

        // Mirrors toLive, but the gate is a non-empty pullStream and the target is
        // DirectSeedingUI, which receives only the title and pullStream.
        if (tripState == tripIsStart) {
            //这样说就是 可以直接跳转过去开启直播
            Intent intent = new Intent(this, DirectSeedingUI.class);
            if (null != pullStream && !TextUtils.isEmpty(pullStream)) {
                intent.putExtra("title", title);
                intent.putExtra("pullStream", pullStream);
                startActivity(intent);
            } else {
                makeText("无法开启直播");
            }
        } else if (tripState == tripIsNOStart) {
            makeText("行程还未开始");
        } else if (tripState == tripIsStop) {
            makeText("行程已结束");
        }
    }


    /**
     * 查看录播流
     *
     * @param view
     */
    @OnClick(R.id.mynewtripdetials_rl_button_video)
    public void toVideo(View view) {
        // Opens the recorded-video screen with routeId in any trip state.
        Intent intent = new Intent(this, MyVideoPlayUI.class);
        intent.putExtra("routeId", routeId);
        startActivity(intent);
    }


    @OnClick(R.id.mynewtripdetials_rl_button_look)
    public void toLook(View view) {
        //查看看过我的人
        Intent intent = new Intent(this, LookPersonUI.class);
        // The extra key is "routeId" but the value is travelId, the same pairing onSuccess uses.
        intent.putExtra("routeId", travelId);
        startActivity(intent);
    }

    @OnClick(R.id.mynewtripdetials_rl_button_statistics)
    public void toStatistics(View view) {
        // Only an in-progress trip sends the statistics request, with travelId and 1, and this
        // activity is handed over as the callback. The other known states show a toast.
        if (tripState == tripIsStart) {
            LookPersonUIP personUIP = new LookPersonUIP(this, getActivity());
            personUIP.look(travelId, 1);
        } else if (tripState == tripIsNOStart) {
            makeText("行程还未开始");
        } else if (tripState == tripIsStop) {
            makeText("行程已结束");
        }
    }


    /**
     * 绑定数据
     */
    private void initFragments() {

        //行前
        Bundle newTripDetailsLinebundle = new Bundle();
        // The pre-trip and itinerary fragments both get routeId under the key "travelId".
        NewTripDetailsLineFrag newTripDetailsLineFrag = new NewTripDetailsLineFrag();
        //给fragment传值
        newTripDetailsLinebundle.putString("travelId", routeId);
        newTripDetailsLineFrag.setArguments(newTripDetailsLinebundle);
        listData.add(newTripDetailsLineFrag);

        //行程
        Bundle NewTripDetailsTripBundle = new Bundle();
        NewTripDetailsTripFrag newTripDetailsTripFrag = new NewTripDetailsTripFrag();
        //给fragment传值
        NewTripDetailsTripBundle.putString("travelId", routeId);
        newTripDetailsTripFrag.setArguments(NewTripDetailsTripBundle);
        listData.add(newTripDetailsTripFrag);

        //闯关
        Bundle MyNewTripDetialsBundle = new Bundle();
        NewTripDetialsFrag newTripDetialsFrag = new NewTripDetialsFrag();
        String localUrl = application.getResources().getString(R.string.service_host_address);
        String preUrl = application.getString(R.string.myNewTripDetials_CG);
        // Example: with routeId "42", the result is host + challenge path + "?c=" +
        // application.getC() + "&productId=42"; routeId is concatenated as is, so a null routeId
        // becomes the text "null".
        String urlForNew = localUrl
                .concat(preUrl)
                .concat("?c=" + application.getC())
                .concat("&productId=" + routeId);
        s = urlForNew;
        MyNewTripDetialsBundle.putString("myNewDetails", urlForNew);
        newTripDetialsFrag.setArguments(MyNewTripDetialsBundle);
        listData.add(newTripDetialsFrag);

        //营圈
        Bundle mDay4Bundle = new Bundle();
        // The camp-circle fragment receives routeId under the key "categoryId".
        NewTripDetailsCircleFrag mDay4Frag = new NewTripDetailsCircleFrag();
        //给fragment传值
        mDay4Bundle.putString("categoryId", routeId);
        mDay4Frag.setArguments(mDay4Bundle);
        listData.add(mDay4Frag);

        //营员
        newCampersFrag = new NewCampersFrag();
        listData.add(newCampersFrag);


        //记录
        Bundle recordBundle = new Bundle();
        NewTripDetialsFrag recordFrag = new NewTripDetialsFrag();
        String localUrl2 = application.getResources().getString(R.string.service_host_address);
        String preUrl2 = application.getString(R.string.myNewTripDetials_jilu);
        // Same build as the challenge URL, but with the records path and the parameter name proId
        // instead of productId.
        String urlForNew2 = localUrl2
                .concat(preUrl2)
                .concat("?c=" + application.getC())
                .concat("&proId=" + routeId);
        s = urlForNew2;
        recordBundle.putString("myNewDetails", urlForNew2);
        recordFrag.setArguments(recordBundle);
        listData.add(recordFrag);


        //填数据的适配器
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, tabNames);
        //设置ViewPager的适配器
        vp_mycircle_square_viewpager.setAdapter(viewPagerAdapter);
        //将ViewPager绑定到SlidingPagerTab
        pst_mycircle_square_tab.setViewPager(vp_mycircle_square_viewpager);
        //比较重要的 设置 SlidingPagerTab的值
        setTabsValue(pst_mycircle_square_tab, this);
        //设置滑动的状态的页面
        vp_mycircle_square_viewpager.setCurrentItem(0);
    }


    /**
     * 设置 SlidingPagerTab的值
     */
    public void setTabsValue(NewPagerSlidingTabStrip pst_vip_myorder_tab, Context activity) {


        //设置游标高度
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // 2.5 dp is converted to pixels with the screen density; at density 2.0 the indicator is 5
        // px high, and the 1 dp underline below becomes 2 px.
        pst_vip_myorder_tab.setIndicatorHeight(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        //设置游标颜色
        pst_vip_myorder_tab.setIndicatorColorResource(R.color.main_color);
        //设置游标是否跟随文字
        pst_vip_myorder_tab.setIndicatorinFollowerTv(true);
        //设置吐司在tab之上
        pst_vip_myorder_tab.setMsgToastPager(true);
        //设置Tab标题颜色
        pst_vip_myorder_tab.setSelectedTextColorResource(R.color.main_color);
        //设置底部黑线高度
        pst_vip_myorder_tab.setUnderlineHeight(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, dm));
        //设置是否使用透明背景
        pst_vip_myorder_tab.setTabBackground(0);
        //设置是否使展开
        pst_vip_myorder_tab.setShouldExpand(true);

    }

    @Override
    public void onLoadOver() {

    }


    //-------------------接口回调部分------------------------------------------------------------------------
    @Override
    public void getLookCampers(List<QueryCampersBean.DataBean> lookCampersBeanList) {
        // Forwards the list, or null from onResume, to the campers fragment; newCampersFrag is
        // null until initFragments runs.
        newCampersFrag.getLookCampers(lookCampersBeanList);
    }

    @Override
    public void getContent(LiveUIBean liveUIBean) {
        // Copies the five URL fields from liveUIBean.getData() into the fields the click handlers
        // read.
        if (null != liveUIBean.getData().getH5Url() || !TextUtils.isEmpty(liveUIBean.getData().getH5Url())) {
            h5Url = liveUIBean.getData().getH5Url();
        }
        if (null != liveUIBean.getData().getImgUrl() || !TextUtils.isEmpty(liveUIBean.getData().getImgUrl())) {
            imgUrl = liveUIBean.getData().getImgUrl();
        }
        if (null != liveUIBean.getData().getVideoUrl() || !TextUtils.isEmpty(liveUIBean.getData().getVideoUrl())) {
            videoUrl = liveUIBean.getData().getVideoUrl();
        }
        if (null != liveUIBean.getData().getShareUrl() || !TextUtils.isEmpty(liveUIBean.getData().getShareUrl())) {
            shareUrl = liveUIBean.getData().getShareUrl();
        }
        if (null != liveUIBean.getData().getPullStreamUrl() || !TextUtils.isEmpty(liveUIBean.getData().getPullStreamUrl())) {
            pullStream = liveUIBean.getData().getPullStreamUrl();
        }

        //下面的内容直播回播部分的数据
        {
            // Only an in-progress trip is adjusted. A missing pull stream greys start-live, and a
            // missing video URL greys live. Colours change, but the click handlers still decide
            // from the stored fields, so a greyed button shows a toast rather than opening a
            // screen.
            if (tripState == tripIsStart) {
                if ((null == liveUIBean.getData().getPullStreamUrl() || TextUtils.isEmpty(liveUIBean.getData().getPullStreamUrl()))) {
                    mynewtripdetials_rl_button_start_live.setBackground(getResources().getDrawable(R.drawable.square_fillet_gray));
                    mynewtripdetials_rl_button_start_live.setTextColor(getResources().getColor(R.color.btn_gray_normal));
                }
            }
            if (tripState == tripIsStart) {
                if (null == liveUIBean.getData().getVideoUrl() || TextUtils.isEmpty(liveUIBean.getData().getVideoUrl())) {
                    mynewtripdetials_rl_button_live.setBackground(getResources().getDrawable(R.drawable.square_fillet_gray));
                    mynewtripdetials_rl_button_live.setTextColor(getResources().getColor(R.color.btn_gray_normal));
                }
            }
        }

    }

    /**
     * Holds the URL most recently built in initFragments, which ends as the records URL.
     */
    String s;

    @Override
    public void onSuccess(String date) {
        // Parses the statistics reply as a JSON object and expects "data" to be an object. A
        // non-null "peoplestatistics" opens LookPersonUI. Otherwise StatisticsPersonUI opens with
        // templateContent.content, which is null when templateContent is absent.
        Map map = (Map) JsonUtils.jsonParse(date);
        Map data = (Map) map.get("data");
        Object peoplestatistics = data.get("peoplestatistics");

        if (null != peoplestatistics) {
            Intent intent = new Intent(this, LookPersonUI.class);
            intent.putExtra("routeId", travelId);
            startActivity(intent);
        }else {
            Object templateContent = data.get("templateContent");
            String content = null;
            if (null != templateContent) {
                Map map1 = (Map) templateContent;
                content = (String) map1.get("content");
            }
            Intent intent = new Intent(this, StatisticsPersonUI.class);
            intent.putExtra("routeId", travelId);
            intent.putExtra("content", content);
            startActivity(intent);
        }
    }

}
