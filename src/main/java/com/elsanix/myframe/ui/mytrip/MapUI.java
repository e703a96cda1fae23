/*
 * Shows a map of camper locations alongside the device's own location fix. setControlBasis reads
 * the intent extras and registers a listener on the shared location client, and prepareData sets
 * up the map before choosing one of three cases: a single camper with passed coordinates, a camper
 * list loaded by the presenter, or a toast when neither applies. Location fixes arrive in
 * MyLocationListenner, which updates the device marker and uses isClickLoc and isFirstLoc to
 * decide whether to recenter the map. Each camper marker icon is rendered from an inflated layout
 * into a Bitmap.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.mutils.utils.Log;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.CampersBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.views.AppProgressDialog;

import java.util.List;

/**
 * UI:营员地址页
 */

@ContentView(R.layout.mytrip_map_ui)
public class MapUI extends BaseUI implements MapUIP.MapUIface {

    @ViewInject(com.alivc.live.detect.R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.mycircle_circledetail_write)
    private TextView mycircle_circledetail_write;
    @ViewInject(R.id.mtrip_map)
    private MapView mtrip_map;
    /**
     * Assigned in getLocation, and every later marker and camera call goes through it, so
     * getLocation must run before any overlay is added.
     */
    private BaiduMap mBaiduMap;
    private String userId;
    /**
     * Taken from the application object rather than created here, so the listener registered on it
     * must be removed in onDestroy.
     */
    private LocationClient mLocClient;
    private MapUIP mapUIP;
    /**
     * Raw coordinate strings from the intent; when both are non-empty, prepareData takes the
     * single-camper path.
     */
    private String getLatitude;
    private String getLongitude;
    private String name;
    /**
     * Last device fix, overwritten on every callback and used to center the map in camper-list
     * mode.
     */
    private double mLatitude;
    private double mLongitude;
    private BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    public MyLocationListenner myListener = new MyLocationListenner();
    String isFirstLoc="";//是否是首次定位，首次则很多营员
    AppProgressDialog progressDialogMap;
    /**
     * True means the next fix animates the camera to the device; e.g. with coordinates passed it
     * becomes false, so fixes only move the device marker and the view stays on the camper until
     * the button sets it back to true.
     */
    boolean isClickLoc=true;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Shown by getLocation and the locate button, and dismissed at the start of every fix
        // callback, including callbacks with a null location.
        progressDialogMap=new AppProgressDialog();
        progressDialogMap.setText("定位中...");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads every extra except isFirstLoc and requests a fresh fix, but draws no camper
        // marker and does not reset isClickLoc.
        userId = intent.getStringExtra("userId");
        getLatitude = intent.getStringExtra("getLatitude");
        getLongitude = intent.getStringExtra("getLongitude");
        name = intent.getStringExtra("name");
        getLocation();
    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("营员位置");
        // The presenter receives this view as MapUIface, so camper data it loads comes back
        // through getCamperPositionList.
        mapUIP = new MapUIP(this,getActivity());
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        getLatitude = intent.getStringExtra("getLatitude");
        getLongitude = intent.getStringExtra("getLongitude");
        name = intent.getStringExtra("name");
        isFirstLoc = intent.getStringExtra("isFirstLoc");
        mLocClient = application.mLocationClient;
        // The listener is registered before prepareData calls requestLocation, so the first fix is
        // not missed.
        mLocClient.registerLocationListener(myListener);

    }

    @Override
    protected void prepareData() {
        mycircle_circledetail_write.setText("定位");
        // Runs first so that mBaiduMap exists before setStudentLoc adds an overlay below.
        getLocation();
        if (!TextUtils.isEmpty(getLatitude) && !TextUtils.isEmpty(getLongitude)) {
            isClickLoc = false;
        }else {
            // A non-empty isFirstLoc selects camper-list mode; the presenter loads the campers,
            // and the device fix later recenters the map through setLatLng.
            if (!TextUtils.isEmpty(isFirstLoc)) {
                // 获取经纬度
                mapUIP.getNewlyCampers();
            } else {
                makeText("没有得到营员的经纬度");
            }
        }
        if (!isClickLoc) {
            setStudentLoc();
        }
    }

    private void getLocation() {
        // 初始化
        mBaiduMap = mtrip_map.getMap();
        mBaiduMap.showMapPoi(true);
        // 隐藏logo
        View child = mtrip_map.getChildAt(1);
        // Only an ImageView or ZoomControls at child index 1 is hidden; any other view there stays
        // visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 隐藏比例尺
        mtrip_map.showScaleControl(false);
        // 设置地图模式
        mBaiduMap.setMapType(1);
        // 隐藏缩放控件
        mtrip_map.showZoomControls(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 设置定位图层样式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.fudaoyuan_map);
        mBaiduMap
                .setMyLocationConfigeration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker));
        // Results arrive asynchronously in MyLocationListenner, which also dismisses the dialog
        // shown next.
        mLocClient.requestLocation();
        progressDialogMap.show(getActivity());

    }

    private void setStudentLoc() {
        // 如果传递过来了经纬度，则定点显示
        getMarkersYingYuan(Double.parseDouble(getLatitude), Double.parseDouble(getLongitude), name);
        getCampersPosi(Double.parseDouble(getLatitude), Double.parseDouble(getLongitude));
    }

    @Override
    public void getCamperPositionList(List<CampersBean> campersBeanList) {
        // Callback from the presenter; it hands the loaded campers straight to the marker routine.
        getMarkerList(campersBeanList);
    }


    /**
     * Receives fixes from the shared client. It always feeds the device marker, and only recenters
     * the map when isClickLoc is true or isFirstLoc is set.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            progressDialogMap.dismissDialog();
            // mtrip_map is null after onDestroy, so a fix arriving late returns here instead of
            // touching a released map.
            if (location == null || mtrip_map == null)
                return;
            Log.e("MyLocationListenner", "MyLocationListenner：MapUI" + location.getLatitude());
            // 设置定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 设置定位的旋转角度
                    .direction(360).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Animated recenter at zoom 18; skipped while a passed camper position should stay in
            // view.
            if (isClickLoc) {
                // 获取经纬度
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // 将定位到获取到的经纬度的点放大到18倍
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }

            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            // In camper-list mode this also sets the camera on the device without animation, right
            // after any animation started above.
            if (!TextUtils.isEmpty(isFirstLoc)) {
                // 如果是首次进入，则定位到当前位置
                setLatLng(mLatitude, mLongitude);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String message, int status) {
        }

    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps the shared client from calling back into this finished
        // screen.
        mLocClient.unRegisterLocationListener(myListener);
        mBaiduMap.setMyLocationEnabled(false);
        mtrip_map.onDestroy();
        // Cleared so the null check in onReceiveLocation stops later callbacks.
        mtrip_map = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mtrip_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mtrip_map.onPause();
    }

    @OnClick(R.id.mycircle_circledetail_write)
    private void getCircleDetials(View view) {
        // Forces the next fix to animate to the device, even in single-camper mode.
        isClickLoc = true;
        mLocClient.requestLocation();
        progressDialogMap.show(getActivity());
    }

    /**
     * 地图定位到指定经纬度
     *
     * @param Latitude
     * @param Longitude
     */
    private void setLatLng(double Latitude, double Longitude) {
        // mBaidumap为地图上的一个接口类
        BaiduMap mBaidumap = mtrip_map.getMap();
        // 当前位置的经纬度类
        LatLng cenpt = new LatLng(Latitude, Longitude);
        // 定义地图状态，设置地图中心点及zoom级别提高精度
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18)
                .build();
        // 将设置好的地图中心点等的信息封装到地图状态更新对象中来,指定定位的中心点信息
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        // 设置地图中心点
        mBaidumap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 标注
     *
     * @param campersBeanList
     */
    private void getMarkerList(List<CampersBean> campersBeanList) {
        // A null list adds nothing. Entries missing either coordinate are skipped, and each valid
        // entry recenters the camera, so the last valid camper stays centered; e.g. with three
        // campers where the second lacks a latitude, markers go on the first and third, and the
        // map ends centered on the third.
        if (campersBeanList != null) {
            for (int i = 0; i < campersBeanList.size(); i++) {
                if (!TextUtils.isEmpty(campersBeanList.get(i).getLatitude())&&!TextUtils.isEmpty(campersBeanList.get(i).getLongitude())) {
                    getMarkersYingYuan(
                            Double.valueOf(campersBeanList.get(i).getLatitude()),
                            Double.valueOf(campersBeanList.get(i).getLongitude()),
                            campersBeanList.get(i).getName());
                    getCampersPosi(
                            Double.valueOf(campersBeanList.get(i).getLatitude()),
                            Double.valueOf(campersBeanList.get(i).getLongitude()));
                }


            }

        }
    }

    /**
     * 在地图上标记营员
     *
     * @param latitude
     * @param longitude
     * @param userName
     */
    private void getMarkersYingYuan(double latitude, double
            longitude, String userName) {
        // 从布局中生成图片
        View viewMarket = View.inflate(getActivity(), R.layout.point, null);
        // The camper's name is written into the inflated layout, which then becomes the marker's
        // icon.
        TextView tv_num_price = (TextView) viewMarket
                .findViewById(R.id.tv_num_price);
        tv_num_price.setText(userName);

        // 经纬度
        LatLng pt = new LatLng(latitude, longitude);
        //从布局生成图片
        Bitmap bp = getViewBitmap(viewMarket);
        //准备坐标数据
        MarkerOptions options = new MarkerOptions().title(userName)
                .position(pt).icon(BitmapDescriptorFactory
                        .fromBitmap(bp));
        //添加覆盖物
        mBaiduMap.addOverlay(options);
    }

    /**
     * Same camera move as setLatLng, but through the mBaiduMap field; it jumps to zoom 18 without
     * animation.
     */
    private void getCampersPosi(double Latitude, double
            Longitude) {
        // 当前位置的经纬度类
        LatLng cenpt = new LatLng(Latitude, Longitude);
        // 定义地图状态，设置地图中心点及zoom级别提高精度
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18)
                .build();
        // 将设置好的地图中心点等的信息封装到地图状态更新对象中来,指定定位的中心点信息
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        // 设置地图中心点
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * view生成bitmap
     *
     * @param addViewContent
     * @return
     */
    private Bitmap getViewBitmap(View addViewContent) {
        //测量使用
        addViewContent.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the layout take its natural content size, and layout is then
        // required so the drawing cache has non-zero bounds to render.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());
        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        // The returned bitmap is built from the cache contents and then passed to
        // BitmapDescriptorFactory.fromBitmap.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        return bitmap;
    }
}
