// Stand-in for the WeChat OpenSDK's IWXAPI (made by WXAPIFactory): the members the app calls.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);

    boolean isWXAppInstalled();
}
