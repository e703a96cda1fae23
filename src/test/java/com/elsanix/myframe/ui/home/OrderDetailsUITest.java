package com.elsanix.myframe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.vip.VipMyAettionUserUI;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.Consumer;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        server.load("{\"orders\": [], \"members\": [{\"userID\": \"1\", \"linkName\": \"王父\", \"linkTel\": \"13900000003\","
                + " \"relation\": \"父亲\", \"usercard\": \"11010519491231002X\", \"usercardtype\": \"1\"}]}");
        Host.logIn();
    }

    /** TravelDetialsUI of product 101, then 报名. */
    private OrderDetailsUI book() {
        TravelDetialsUI product = Robolectric.buildActivity(TravelDetialsUI.class,
                new Intent().putExtra("getProID", "101")).setup().get();
        View booking = product.findViewById(R.id.tv_home_travel_Booking);
        Host.await(() -> booking.getVisibility() == View.VISIBLE);
        booking.performClick();
        return Host.next(product, OrderDetailsUI.class);
    }

    /** The screen that caller started for a result, filled in by fill, then its result handed back to caller. */
    private static <T extends Activity> void forResult(Activity caller, Class<T> screen, Consumer<T> fill) {
        T started = Host.next(caller, screen);
        fill.accept(started);
        assertTrue(started.isFinishing());
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void addTraveller(OrderDetailsUI order, String name, String tel, String card) {
        order.findViewById(R.id.iv_home_order_add_baoming).performClick();
        forResult(order, AddRegistrationInfoUI.class, form -> {
            type(form, R.id.et_reg_name, name);
            type(form, R.id.et_reg_tel, tel);
            type(form, R.id.et_reg_card, card);
            form.findViewById(R.id.tv_reg_save).performClick();
        });
    }

    /** 添加联系人 on traveller row i, then the pop's choice. */
    private static void contactPop(ListView travellers, int i, int choice) {
        travellers.getAdapter().getView(i, null, travellers).findViewById(R.id.iv_home_order_list).performClick();
        Host.clickInPop(choice);
    }

    @Test
    public void booksTwoTravellersWithContactsAndGoesToPay() {
        OrderDetailsUI order = book();
        assertEquals("订单填写", ((TextView) order.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("北京故宫文化研学营", ((TextView) order.findViewById(R.id.fl_base_content).findViewById(R.id.tv_title)).getText().toString());
        addTraveller(order, "张小明", "13800000001", "110105200901010011");
        addTraveller(order, "张小红", "13800000002", "110105201002020026");
        ListView travellers = order.findViewById(R.id.mlv_order_details);
        assertEquals(2, travellers.getAdapter().getCount());
        assertEquals("购买份数   2", ((TextView) order.findViewById(R.id.tv_order_nums)).getText().toString());

        contactPop(travellers, 0, R.id.tv_canel);
        forResult(order, AddContactsUI.class, form -> {
            type(form, R.id.et_cdCard, "张建国");
            type(form, R.id.et_phone, "13900000002");
            type(form, R.id.et_email, "zhang@example.com");
            type(form, R.id.et_number, "11010519491231002X");
            form.findViewById(R.id.ll_home_spinner_guanxi).performClick();
            Host.pickInPop(R.id.mlv_home_nation, 4);
            form.findViewById(R.id.tv_home_travel_Online).performClick();
        });
        contactPop(travellers, 1, R.id.tv_ok);
        forResult(order, VipMyAettionUserUI.class, pick -> {
            ListView members = pick.findViewById(R.id.mlv_vip_myAettion);
            Host.await(() -> members.getAdapter() != null);
            members.getAdapter().getView(0, null, members).performClick();
        });

        order.findViewById(R.id.tv_home_order_check).performClick();
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WebView text = agreement.getContentView().findViewById(R.id.wv_xieyi);
        Host.await(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(text).getLastLoadDataWithBaseURL();
        assertEquals("text/html", loaded.mimeType);
        assertTrue(loaded.data, loaded.data.contains("国内研学报名协议"));
        agreement.getContentView().findViewById(R.id.tv_order_check).performClick();

        Host.await(order::isFinishing);
        JsonObject saved = server.data("orders").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("7960", saved.get("price").getAsString());
        JsonArray people = saved.getAsJsonArray("people");
        assertEquals("张小红", people.get(1).getAsJsonObject().get("userName").getAsString());
        assertEquals("张建国", people.get(0).getAsJsonObject().getAsJsonArray("linkMan").get(0).getAsJsonObject().get("linkName").getAsString());
        assertEquals("王父", people.get(1).getAsJsonObject().getAsJsonArray("linkMan").get(0).getAsJsonObject().get("linkName").getAsString());
        PayUI pay = Host.next(order, PayUI.class);
        assertEquals(saved.get("orderNo").getAsString(), pay.getIntent().getStringExtra("underorder"));
        assertEquals("7960", pay.getIntent().getStringExtra("totalPrice"));
    }

    @Test
    public void refusesAnOrderWithoutTraveller() {
        OrderDetailsUI order = book();
        order.findViewById(R.id.tv_home_order_check).performClick();
        assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(0, server.data("orders").getAsJsonArray().size());
    }
}
