package com.elsanix.myframe.utils.cmb;

/**
 * 招行一网通支付的业务数据（字段名为银行接口所定）
 */
public class CMBPayReqData {

	private String userID;
	private String dateTime;
	private String branchNo;
	private String merchantNo;
	private String date;
	private String orderNo;
	private String amount;
	private String payNoticeUrl;
	private String returnUrl;
	private String agrNo;
	private String merchantSerialNo;
	private String signNoticeUrl;
	/** 支付通知时原样带回：本应用的订单号 */
	private String payNoticePara;

	public CMBPayReqData(String userID, String dateTime, String branchNo, String merchantNo, String date, String orderNo,
			String amount, String payNoticeUrl, String returnUrl, String agrNo, String merchantSerialNo,
			String signNoticeUrl, String payNoticePara) {
		this.userID = userID;
		this.dateTime = dateTime;
		this.branchNo = branchNo;
		this.merchantNo = merchantNo;
		this.date = date;
		this.orderNo = orderNo;
		this.amount = amount;
		this.payNoticeUrl = payNoticeUrl;
		this.returnUrl = returnUrl;
		this.agrNo = agrNo;
		this.merchantSerialNo = merchantSerialNo;
		this.signNoticeUrl = signNoticeUrl;
		this.payNoticePara = payNoticePara;
	}
}
