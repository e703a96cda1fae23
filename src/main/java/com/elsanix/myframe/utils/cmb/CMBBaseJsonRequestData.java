package com.elsanix.myframe.utils.cmb;

/**
 * 招行一网通请求：版本、字符集、签名与业务数据
 */
public class CMBBaseJsonRequestData<T> {

	private String version = "1.0";
	private String charset = "UTF-8";
	private String sign;
	private String signType = "SHA-256";
	private T reqData;

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setReqData(T reqData) {
		this.reqData = reqData;
	}
}
