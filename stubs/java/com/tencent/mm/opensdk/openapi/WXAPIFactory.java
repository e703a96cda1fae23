// Stand-in for the WeChat OpenSDK's WXAPIFactory: no WeChat app is here, so its API registers and sends nothing (billing: nothing gets paid); the last request is kept.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    /** The last request the app sent (for checks). */
    public static PayReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                lastReq = req;
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }
        };
    }
}
