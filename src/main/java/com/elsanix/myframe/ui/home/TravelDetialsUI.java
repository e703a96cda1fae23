/*
 * Shows one product's detail page in a WebView and runs favouriting, booking, sharing and an
 * online link from it. prepareData builds both presenters, asks TravelDetialsP for the product and
 * loads the detail URL built from the product ID in the Intent. The presenter later calls
 * getTravelDetials, which stores the ProductBean that the collect checkbox, booking and share
 * handlers all read. Links inside the page that carry a proID replace getProID and refetch the
 * product, so later actions use the new ID. An empty application.getC() is treated as signed out,
 * and such users are sent to LoginUI.
 */
package com.elsanix.myframe.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.homebean.ProductBean;
import com.elsanix.myframe.pop.ContentShareComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.homeuip.TravelDetialsP;
import com.elsanix.myframe.ui.login.LoginUI;
import com.elsanix.myframe.ui.mycircle.uip.CollectionUIP;
import com.elsanix.myframe.ui.web.MyWebChromeClient;
import com.elsanix.myframe.utils.ThreeLoginUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

@ContentView(R.layout.traveldetials)
public class TravelDetialsUI extends BaseUI implements CollectionUIP.CollectionUIface, UMShareListener,TravelDetialsP.TravelDetialsfaceP {

    @ViewInject(R.id.wv_travel)
    private WebView wv_travel;
    @ViewInject(R.id.rl_travel)
    private RelativeLayout rl_travel;
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;
    private CollectionUIP collectionUIP;
    /**
     * Current product ID; it starts from the Intent extra and is replaced when the WebView follows
     * a link with a proID parameter.
     */
    private String getProID;
    private String isCollect;
    private TravelDetialsP travelDetialsP;
    /**
     * Set only by getTravelDetials; it is null until the presenter answers, and the handlers check
     * it before use.
     */
    private ProductBean productBeans;
    private ContentShareComments contentShareComments;
    @ViewInject(R.id.tv_home_travel_Online)
    private TextView tv_home_travel_Online;// 在线
    @ViewInject(R.id.tv_home_travel_Booking)
    private TextView tv_home_travel_Booking;
    @ViewInject(R.id.iv_contentdetail_shoucang_img)
    private CheckBox iv_contentdetail_shoucang_img;
    private String url;

    @ViewInject(com.alivc.live.detect.R.id.back)
    private RelativeLayout back;

    @Override
    protected void back() {
        finish();
    }
    @Override
    protected void setControlBasis() {
        setTitle("产品详情");

    }
    @Override
    protected void prepareData() {

        collectionUIP = new CollectionUIP(this,getActivity());
        travelDetialsP = new TravelDetialsP(this,getActivity());
        rl_travel.setVisibility(View.GONE);
        final Intent intent = getIntent();
        getProID = intent.getStringExtra("getProID");
        isCollect = intent.getStringExtra("isCollect");

        // The product request is issued before the WebView is configured; its answer arrives later
        // through getTravelDetials.
        travelDetialsP.getViewProducts(getProID);
        wv_travel.getSettings().setJavaScriptEnabled(true);

        wv_travel.getSettings().setBuiltInZoomControls(true);
        wv_travel.getSettings().setUseWideViewPort(true);
        wv_travel.getSettings().setLoadWithOverviewMode(true);
        wv_travel.getSettings().setSupportMultipleWindows(true);
        wv_travel.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // Builds host + detail path + "?proID=<id>&isshare=" with an empty isshare value; for
        // example, ID 42 gives "...?proID=42&isshare=". The share link in share() uses another
        // host and isshare=1.
        url = getResources().getString(R.string.service_host_address).concat(getString(R.string.getProductDetials) +
        "?proID=" + getProID+"&isshare=");
        Log.i("url",url);
        wv_travel.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                com.lidroid.mutils.utils.Log.e("--------->" + url);
                // Example: "...?proID=57&isshare=" splits into two parts, and cutting the second
                // at the first '&' gives 57, which becomes getProID and is refetched. A URL with
                // no proID= (one part) or with it twice (three parts) leaves the ID unchanged.
                String[] proID = url.split("proID=");
                if (proID.length == 2) travelDetialsP.getViewProducts(getProID = proID[1].split("&")[0]);
                // Returning false lets the WebView load the URL itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                makeText("同步失败，请检查网络或请稍候再试");
            }
        });
        // The chooser client gets this activity and the field's current mUploadMessage value; file
        // picks come back through onActivityResult.
        wv_travel.setWebChromeClient(new MyWebChromeClient(this, mUploadMessage));

        com.lidroid.mutils.utils.Log.i("louurl",url + "--------");
        wv_travel.loadUrl(url);

        // Runs only if a ProductBean is already present and the user is signed in; it syncs the
        // checkbox with isCollect and then wires toggles to collect requests.
        if (productBeans != null&&
                !TextUtils.isEmpty(application.getC())){
            if ("1".equals(productBeans.getIsCollect())){
                iv_contentdetail_shoucang_img.setChecked(true);
            }else{
                iv_contentdetail_shoucang_img.setChecked(false);
            }
            // Attached after setChecked so that the initial sync does not itself send a collect
            // request.
            iv_contentdetail_shoucang_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        // Checked sends "1" and unchecked sends "0" for the current getProID,
                        // matching the isCollect values read from the bean.
                        collectionUIP.collect(getProID,"2","1");
                    }else{
                        collectionUIP.collect(getProID,"2","0");
                    }
                }
            });
        }
    }


    @Override
    public void onLoadOver() {

    }

    @OnClick({R.id.iv_contentdetail_shoucang_img})
    private void getCollection(View v){
        // Signed-out taps open LoginUI; signed-in taps attach the toggle listener, replacing any
        // earlier one.
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else{
            iv_contentdetail_shoucang_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        collectionUIP.collect(getProID,"2","1");
                    }else{
                        collectionUIP.collect(getProID,"2","0");
                    }
                }
            });
        }
    }
    @OnClick({R.id.tv_home_travel_Online})
    private void getOnline(View v){
        // Opens the online page in ZaiXianUI; no product data is passed.
        Intent intent = new Intent(this, ZaiXianUI.class);
        startActivity(intent);
    }

    @OnClick({R.id.tv_home_travel_Booking})
    private void getBoking(View v){
        // Does nothing until the product has loaded.
        if (productBeans != null) {
            // A subscribe value of "0" lets booking go ahead, "1" shows the closed-registration
            // message, and any other value does nothing.
            if ("0".equals(productBeans.getSubscribe())){
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(this, LoginUI.class);
                    startActivity(intent);
                }else{
                    // OrderDetailsUI receives the product's fields as extras; the ID comes from
                    // getProID, so it follows any switch made inside the WebView.
                    Intent intent = new Intent(getActivity(),OrderDetailsUI.class);
                    intent.putExtra("getProCity",productBeans.getProCity());
                    intent.putExtra("getProDate",productBeans.getProDate());
                    intent.putExtra("getProID",getProID);
                    intent.putExtra("getProImg",productBeans.getProImg());
                    intent.putExtra("getProTitle",productBeans.getProTitle());
                    intent.putExtra("getProTime",productBeans.getProTime());
                    intent.putExtra("getProRemark",productBeans.getProRemark());
                    intent.putExtra("getProPrice",productBeans.getProPrice());
                    intent.putExtra("getProType",productBeans.getProType());
                    startActivity(intent);
                }
            }else if ("1".equals(productBeans.getSubscribe())){
                makeText("报名时间已截止,已不能报名");
            }
        }
    }

    //WebChromeClient单独处理选择文件webViewClient无法处理
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Request code matched in onActivityResult for file chooser results.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            // A cancelled pick or a missing Intent delivers null so the pending callback still
            // gets an answer; it is cleared afterwards so it is answered only once.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }


    @Override
    public void setCollectSuccess(String isZan) {

    }

    /**
     * UMShareListener callbacks for the share() calls, which pass this activity as the listener;
     * they only show toasts.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        makeText("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        makeText("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        makeText("取消失败");
    }

    @OnClick({R.id.iv_right})
    private void share(View v){
        // Public share link: the product host, the same detail path and isshare=1.
        String urls = getResources().getString(R.string.service_host_address_product)
        .concat(getString(R.string.getProductDetials) + "?proID=" + getProID + "&isshare=1");

        // Popup anchored to iv_right, inflated from the share layout.
        contentShareComments = new ContentShareComments(iv_right,getActivity(), R.layout.mycircle_contentdetail_share);
        contentShareComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without product data there is no title or remark to share, so any tap only
                // closes the popup.
                if (productBeans == null) {
                    contentShareComments.dismiss();
                    return;
                }
                switch (v.getId()) {
                    case R.id.ll_mycircle_contentdetail_share:
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_weixin:
                        // Each platform case shares the product title, the remark as description
                        // and the share link, then closes the popup; the share and cancel rows
                        // only close it.
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.WEIXIN,productBeans.getProTitle(),
                                productBeans.getProRemark(),urls, TravelDetialsUI.this);
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_qq:
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.QQ,productBeans.getProTitle(),
                                productBeans.getProRemark(),urls, TravelDetialsUI.this);
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_pengyou:
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE,productBeans.getProTitle(),
                                productBeans.getProRemark(),urls, TravelDetialsUI.this);
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_weibo:
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.SINA,productBeans.getProTitle(),
                                productBeans.getProRemark(),urls, TravelDetialsUI.this);
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_cancle:
                        contentShareComments.dismiss();
                        break;
                }
            }
        });
        contentShareComments.showAtLocation();
    }

    @Override
    public void getTravelDetials(ProductBean productBeans) {
        // Stored even when null or signed out, so the booking and share handlers always see the
        // latest answer.
        this.productBeans = productBeans;
        // For signed-out users this method makes no checkbox or booking-button changes.
        if(!TextUtils.isEmpty(application.getC())) {
            if (this.productBeans != null) {
                // Two isCollect checks run in turn. For "1", the box is checked and the second
                // check then attaches the listener, so no request fires unless an earlier listener
                // is in place. For "0", the listener is attached first, so setChecked(false) sends
                // a "0" collect request if the box was checked. Any other value only attaches the
                // listener.
                if ("1".equals(this.productBeans.getIsCollect())) {
                    iv_contentdetail_shoucang_img.setChecked(true);
                } else {
                    iv_contentdetail_shoucang_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                collectionUIP.collect(getProID, "2", "1");
                            } else {
                                collectionUIP.collect(getProID, "2", "0");
                            }
                        }
                    });
                }
                if ("0".equals(this.productBeans.getIsCollect())) {
                    iv_contentdetail_shoucang_img.setChecked(false);
                } else {
                    iv_contentdetail_shoucang_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                collectionUIP.collect(getProID, "2", "1");
                            } else {
                                collectionUIP.collect(getProID, "2", "0");
                            }
                        }
                    });
                }

                // The booking button shows only when the price is non-empty; a null or "" price
                // hides it.
                if (productBeans.getProPrice() != null &&
                        !productBeans.getProPrice().equals("")) {
                    tv_home_travel_Booking.setVisibility(View.VISIBLE);
                } else {
                    tv_home_travel_Booking.setVisibility(View.GONE);
                }
            }
        }
    }
}
