// Stand-in for the Alipay SDK's PayTask: billing - a payment answers "not paid" unless a test set payments paid; a paid one is reported to the order's notify_url, as Alipay's server would.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PayTask {

    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Only a test calls this: from now on payments are paid (true) or not (false, the default). */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** Pays the order described by orderInfo (a=1&b=2, values URL-encoded); call it off the main thread. */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (!paid) {
            return "resultStatus={6001};memo={支付未完成};result={}";
        }
        Map<String, String> order = new HashMap<String, String>();
        try {
            for (String part : orderInfo.split("&")) {
                int eq = part.indexOf('=');
                order.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
            FormBody notice = new FormBody.Builder().add("out_trade_no", order.get("out_trade_no"))
                    .add("total_amount", order.get("total_amount")).add("trade_status", "TRADE_SUCCESS").build();
            new OkHttpClient().newCall(new Request.Builder().url(order.get("notify_url")).post(notice).build()).execute().close();
        } catch (IOException | RuntimeException e) {
            return "resultStatus={6002};memo={网络连接出错};result={}";
        }
        return "resultStatus={9000};memo={};result={" + orderInfo + "}";
    }
}
