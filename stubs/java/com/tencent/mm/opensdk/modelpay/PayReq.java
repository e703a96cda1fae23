// Stand-in for the WeChat OpenSDK's PayReq: the fields of a payment request.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
