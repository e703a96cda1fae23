package com.elsanix.myframe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayUITest {

    private StubServer server;
    private PayUI pay;

    /** An unpaid order of the seed teacher, and PayUI opened for it as OrderDetailsUI opens it. */
    @Before
    public void setUp() {
        server = Host.server();
        server.load("{\"orders\": [{\"orderNo\": \"202707010001\", \"userID\": \"1\", \"proID\": \"101\", \"price\": \"3980\","
                + " \"state\": \"0\", \"payType\": \"\", \"time\": 1782864000000, \"people\": []}]}");
        Host.logIn();
        pay = Robolectric.buildActivity(PayUI.class, new Intent().putExtra("proTitle", "北京故宫文化研学营")
                .putExtra("underorder", "202707010001").putExtra("totalPrice", "3980")).setup().get();
    }

    @After
    public void tearDown() {
        PayTask.setPaid(false);
    }

    private JsonObject order() {
        return server.data("orders").getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndStay() {
        pay.findViewById(R.id.ll_pay_zhifubao).performClick();
        Host.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.ll_pay_whcat).performClick();
        Host.await(() -> "对不起您没有安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(order().get("prepayId").getAsString(), WXAPIFactory.lastReq.prepayId);
        assertFalse(pay.isFinishing());
        assertEquals("0", order().get("state").getAsString());
    }

    @Test
    public void paidWithAlipayShowsPayComplete() {
        PayTask.setPaid(true);
        pay.findViewById(R.id.ll_pay_zhifubao).performClick();
        Host.await(pay::isFinishing);
        assertEquals("1", order().get("state").getAsString());
        assertEquals("0", order().get("payType").getAsString());
        PayCompleteUI done = Host.next(pay, PayCompleteUI.class);
        assertEquals("支付完成", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        ListView recommends = done.findViewById(R.id.lv_home);
        Host.await(() -> recommends.getAdapter().getCount() > 0);
    }

    @Test
    public void bankCardOpensTheBanksPage() throws Exception {
        pay.findViewById(R.id.ll_pay_BankCard).performClick();
        CmbPayUI bank = Host.next(pay, CmbPayUI.class);
        WebView page = bank.findViewById(R.id.webview);
        Host.await(() -> shadowOf(page).getLastLoadData() != null);
        String form = shadowOf(page).getLastLoadData().data;
        assertTrue(form, form.contains("action=\"" + bank.getString(R.string.cmb_pay_url) + "\""));

        // what the page's script submits: the bank checks the signed request and answers unpaid
        String request = Html.fromHtml(form.replaceAll("(?s).*value='([^']*)'.*", "$1"), 0).toString();
        HttpURLConnection post = (HttpURLConnection) new URL(bank.getString(R.string.cmb_pay_url)).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("jsonRequestData=" + URLEncoder.encode(request, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.contains("￥3980") && answer.contains("支付未完成"));
        }
    }
}
