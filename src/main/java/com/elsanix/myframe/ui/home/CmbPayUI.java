/*
 * Runs a card payment inside a CMBWebView. setControlBasis reads the title, order number and total
 * price from the intent, creates CmbPayP and installs a client that watches page loads.
 * prepareData asks CmbPayP for payment configuration, which comes back through getCMBpay. On
 * success, LoadUrl builds a signed JSON request from that configuration and the order, wraps it in
 * an auto-submitting HTML form posted to the configured payment URL, and loads it. When the web
 * view starts loading the success return URL, the screen closes and opens PayUI with a PAYSUCCESS
 * extra.
 */
package com.elsanix.myframe.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.CmbPayBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.homeuip.CmbPayP;
import com.elsanix.myframe.utils.cmb.CMBBaseJsonRequestData;
import com.elsanix.myframe.utils.cmb.CMBPayReqData;
import com.elsanix.myframe.utils.cmb.CMBUtil;
import com.elsanix.myframe.utils.cmb.CMBWebView;

/**
 * 招行支付
 */
@ContentView(R.layout.activity_pay_cmb)
public class CmbPayUI extends BaseUI implements CmbPayP.CmbPayUIface{
	private CmbPayP cmbPayP;

	@ViewInject(R.id.webview)
	private CMBWebView cmbWebView;
	
	private String proTitle;
	private String totalPrice;//订单金额
	private String underorder;//订单号
	private String orderTime;
	private String orderNo;
	private String amount;
	/**
	 * Read from R.string.cmbsuccess. It is sent as the return URL in the request and is also the
	 * URL the web view client compares page loads against.
	 */
	private String backUrl;//成功回调地址
	private String agrNo;//协议号
	private String merchantSerialNo;//商户流水号

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("招行一卡通");
		Intent intent = getIntent();
		proTitle = intent.getStringExtra("proTitle");
		underorder = intent.getStringExtra("underorder");
		totalPrice = intent.getStringExtra("totalPrice");
		cmbPayP = new CmbPayP(this, getActivity());

		backUrl = application.getString(R.string.cmbsuccess);
		cmbWebView.setWebViewClient(new CMBWebViewClient());
		
	}

	/**
	 * The comparison with backUrl is an exact string match, so only that precise URL triggers the
	 * switch to PayUI.
	 */
	public class CMBWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if(CmbPayUI.this.backUrl.equals(url)){
				finish();
				Intent intent2 = new Intent(CmbPayUI.this.getActivity(),PayUI.class);
				intent2.putExtra("PAYSUCCESS", "PAYSUCCESS");
				startActivity(intent2);
			}
		}
	}
	@Override
	protected void prepareData() {
		// Sends the order number read from the intent; the configuration arrives asynchronously in
		// getCMBpay.
		cmbPayP.getPayConfig( application.getUserBean().getC(),underorder);
		
	}

	@Override
	public void onLoadOver() {

	}
	
	/**
	 * Both notice URLs are service_host_address with cmbserversuccess or cmbserversign appended.
	 * The configuration supplies the order id, user id, agreement number, serial number, branch
	 * number, merchant number and signing key, while underorder and totalPrice come from the
	 * intent.
	 */
	private void LoadUrl(CmbPayBean.DataBean dataBean) {
		// 获取json串
		String jsondata = getJsonRequestData(dataBean.getOrderID(), dataBean.getUserID(), underorder, totalPrice,
				application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.cmbserversuccess)), backUrl, application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.cmbserversign)),
				dataBean.getAgrNo(), dataBean.getMerchantSerialNo(), dataBean.getBranchNo(), dataBean.getMerchantNo(), dataBean.getSecretKey());
		Log.e("CmbPayUI", "jsondata:"+jsondata);
		cmbWebView.loadData(getHtml(jsondata), "text/html" ,"utf-8");
	}

	/**
	 * 获取json格式的云网通支付请求串
	 * 
	 * @param orderId 		商户订单号
	 * @param userId 		用户Id
	 * @param orderNo 		订单号
	 * @param amount 		实际支付金额
	 * @param payNoticeUrl 	支付成功通知URL
	 * @param returnUrl 	同步返回URL
	 * @param signNoticeUrl 签约成功通知URL
	 * @param agrNo 		协议号
	 * @param merchantSerialNo 商户流水号
	 * @param branchNo 		分行号
	 * @param merchentNo 	商户号
	 * @param privateKey 	私钥
	 * @return              json格式串
	 */
	private String getJsonRequestData(String orderId, String userId, String orderNo, String amount, String payNoticeUrl,
									  String returnUrl, String signNoticeUrl, String agrNo, String merchantSerialNo, String branchNo,
									  String merchentNo, String privateKey) {
		CMBBaseJsonRequestData<CMBPayReqData> requestData = new CMBBaseJsonRequestData<CMBPayReqData>();
		CMBPayReqData ywtPayReqData = new CMBPayReqData(userId, CMBUtil.getCurrentTime(),branchNo, merchentNo,
				CMBUtil.getYWTOrderTime(), orderId, amount,  payNoticeUrl, returnUrl, agrNo,
				merchantSerialNo, signNoticeUrl, orderNo);

		String sresult =  CMBUtil.getSign(ywtPayReqData, privateKey);
		requestData.setSign(sresult);
		Log.e("CmbPayUI", "sign:"+sresult);
		requestData.setReqData(ywtPayReqData);
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		String json = gson.toJson(requestData);
		System.out.println(json);
		return json;
	}
	
	
	/**
	 * Posts one hidden field, jsonRequestData, to cmb_pay_url, and the inline script submits the
	 * form at once, so the page navigates without user action. & must be escaped before ': in the
	 * other order, the & of &#39; would be escaped again. Example: a'b&c becomes a&#39;b&amp;c.
	 */
	private String getHtml(String data) {
		String payUrl = application.getResources().getString(R.string.cmb_pay_url);
		// 转义后再放入单引号属性值，浏览器提交时会还原
		String safeData = data.replace("&", "&amp;").replace("'", "&#39;");
		String html = "<form id=\"paysubmit\" name=\"paysubmit\" action=\""+payUrl+"\"\n " +
				" method=\"post\">\n"+
				"    <input type=\"hidden\" name=\"jsonRequestData\" value='" +safeData + "'/>\n" +
				"    <input style=\"display: none\" type=\"submit\" value=\"提交\" />\n" +
				"</form>\n" +
				"<script>document.forms['paysubmit'].submit();</script>";
				 
		return html;
	}

	@Override
	public void getCMBpay(CmbPayBean cmbPayBean) {
		// Only the success code "1" loads the payment page; any other value shows a generic
		// network-error toast.
		if(cmbPayBean.getSuccess().equals("1")){
			LoadUrl(cmbPayBean.getData());
		}else{
			makeText("网络错误");
		}
	}

}
