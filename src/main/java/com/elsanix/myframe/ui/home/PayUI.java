/*
 * Lets the user pay an order by bank card, WeChat or Alipay, using the order number, title and
 * total price taken from the launching intent in prepareData. Bank card forwards those extras to
 * CmbPayUI. WeChat and Alipay ask the PayUIP presenter, which answers through getWXpay with signed
 * request data or through getZFBpay with an order string. Alipay runs on a worker thread and
 * reports back through mHandler, while a WeChat success arrives later as a new intent. Either
 * success opens PayCompleteUI and closes this screen.
 */
package com.elsanix.myframe.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.WXPayBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.homeuip.PayUIP;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付方式选择界面
 *
 */
@ContentView(R.layout.payui)
public class PayUI extends BaseUI implements PayUIP.PayUIface {


	@ViewInject(R.id.ll_pay_BankCard)
	private LinearLayout ll_pay_BankCard;
	@ViewInject(R.id.ll_pay_zhifubao)
	private LinearLayout ll_pay_zhifubao;
	@ViewInject(R.id.ll_pay_whcat)
	private LinearLayout ll_pay_whcat;

	@ViewInject(R.id.back)
	private RelativeLayout back;
	private String proTitle;
	private String underorder;
	private String totalPrice;
	/**
	 * The field shares its class's name, so PayUIP.getWXpays and PayUIP.getZFBpays below call this
	 * instance, which prepareData creates.
	 */
	private PayUIP PayUIP;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("支付");
	}

	@Override
	protected void prepareData() {
		PayUIP = new PayUIP(this, getActivity());
		//取得传过来值
		Intent intent = getIntent();
		proTitle = intent.getStringExtra("proTitle");
		underorder = intent.getStringExtra("underorder");
		totalPrice = intent.getStringExtra("totalPrice");

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String wxState = intent.getStringExtra("PAYSUCCESS");
		// Only a "PAYSUCCESS" extra with that exact value counts; any other intent is ignored. On
		// success PayCompleteUI starts without any order extras.
		if (wxState != null && wxState.equals("PAYSUCCESS")) {
			Intent intentNew = new Intent(getActivity(),PayCompleteUI.class);
			startActivity(intentNew);
			finish();
		}
	}

	@Override
	public void onLoadOver() {

	}


	@OnClick(R.id.ll_pay_BankCard)
	private void getBank(View view) {
		//银行卡支付
		Intent intent = new Intent(getActivity(), CmbPayUI.class);
		intent.putExtra("proTitle", proTitle);
		intent.putExtra("underorder", underorder);
		intent.putExtra("totalPrice", totalPrice);
		startActivity(intent);
	}

	@OnClick(R.id.ll_pay_whcat)
	private void getWhcat(View view) {
		//微信支付
		PayUIP.getWXpays("1", underorder, totalPrice, proTitle);
	}

	@OnClick(R.id.ll_pay_zhifubao)
	private void getZhifubao(View view) {
		//支付宝支付
		PayUIP.getZFBpays("0", underorder, totalPrice, proTitle);
	}

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;

	@Override
	public void getZFBpay(final String orderinfo) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(PayUI.this);
				// pay blocks until the Alipay flow ends. Its raw result string is posted to
				// mHandler so that the toast and the navigation run on the main thread.
				String result = alipay.pay(orderinfo, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@SuppressLint("SimpleDateFormat")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					PayResult payResult = new PayResult((String) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						Toast.makeText(getActivity(), "支付成功", 0).show();
						//跳转支付完成页面
						Intent intent = new Intent(PayUI.this,PayCompleteUI.class);
						// Only the order number is forwarded, so PayCompleteUI reads null for
						// totalPrice and proTitle.
						intent.putExtra("underorder",underorder);
						startActivity(intent);
						finish();
					} else {
						// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
						Toast.makeText(getActivity(), "支付失败", 0).show();
					}
					break;
				}
				default:
					break;
			}
		}
	};

	@Override
	public void getWXpay(WXPayBean WXPayBean) {
		IWXAPI msgApi = WXAPIFactory.createWXAPI(this, WXPayBean.getAppid());
		// 将该app注册到微信
		msgApi.registerApp(WXPayBean.getAppid());
		// Only the second registerApp result is checked. If it is false a message is shown, but
		// the request is still built and sent.
		boolean test = msgApi.registerApp(WXPayBean.getAppid());
		if (test == false) {
			makeText("微信注册结果错误");
		}

		PayReq request = new PayReq();
		// 微信ID
		request.appId = WXPayBean.getAppid();
		// 商户号
		request.partnerId = WXPayBean.getPartnerid();
		// 预支付码
		request.prepayId = WXPayBean.getPrepayid();
		// 包值
		request.packageValue = "Sign=WXPay";
		// 随机码
		request.nonceStr = WXPayBean.getNoncestr();
		// 时间戳
		request.timeStamp = WXPayBean.getTimestamp();
		// 签名
		request.sign = WXPayBean.getSign();
		// 发送请求到微信，等待微信返回onResp
		msgApi.sendReq(request);
		if (!msgApi.isWXAppInstalled()) {
			makeText("对不起您没有安装微信客户端");
		}
	}

}
