package com.elsanix.myframe.ui.vip;

import static com.elsanix.myframe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrderUITest {

    private static final String PEOPLE = "[{\"userName\": \"张小明\", \"userTel\": \"13800000001\", \"userCard\": \"110105200901010011\","
            + " \"linkMan\": [{\"linkName\": \"张建国\", \"linkTel\": \"13900000002\", \"relation\": \"父亲\"}]}]";

    /** Tab i clicked, then its list once it holds rows rows. */
    private static ListView tab(MyOrderUI screen, int i, int rows) {
        Host.tabs(screen.findViewById(R.id.pst_vip_myorder_tab)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView[] list = new ListView[1];
        Host.await(() -> {
            Fragment page = screen.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.vp_vip_order_viewpager + ":" + i);
            list[0] = page == null || page.getView() == null ? null
                    : (ListView) page.getView().findViewById(i == 0 ? R.id.lv_vip_order_unpay : R.id.lv_vip_order_pay);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == rows;
        });
        return list[0];
    }

    @Test
    public void listsOrdersByStateCancelsAnUnpaidOneAndCallsForAPaidOnesRefund() {
        StubServer server = Host.server();
        server.load("{\"orders\": ["
                + "{\"orderNo\": \"A1\", \"userID\": \"1\", \"proID\": \"101\", \"price\": \"3980\", \"state\": \"0\", \"payType\": \"\", \"time\": 1782864000000, \"people\": " + PEOPLE + "},"
                + "{\"orderNo\": \"B1\", \"userID\": \"1\", \"proID\": \"201\", \"price\": \"29800\", \"state\": \"1\", \"payType\": \"1\", \"time\": 1782777600000, \"people\": " + PEOPLE + "},"
                + "{\"orderNo\": \"C1\", \"userID\": \"1\", \"proID\": \"401\", \"price\": \"680\", \"state\": \"2\", \"payType\": \"\", \"time\": 1782691200000, \"people\": " + PEOPLE + "},"
                + "{\"orderNo\": \"X1\", \"userID\": \"2\", \"proID\": \"102\", \"price\": \"4280\", \"state\": \"0\", \"payType\": \"\", \"time\": 1782864000000, \"people\": []}]}");
        Host.logIn();
        ActivityController<MyOrderUI> controller = Robolectric.buildActivity(MyOrderUI.class).setup();
        MyOrderUI screen = controller.get();
        assertEquals("北京故宫文化研学营", text(tab(screen, 0, 1), 0, R.id.vip_order_item_ordername));
        assertEquals("英国剑桥夏令营", text(tab(screen, 1, 1), 0, R.id.vip_order_item_ordername));
        assertEquals("苏州园林周末研学", text(tab(screen, 2, 1), 0, R.id.vip_order_item_ordername));

        ListView unpaid = tab(screen, 0, 1);
        unpaid.getAdapter().getView(0, null, unpaid).performClick();
        MyOrderDetailUI detail = Host.next(screen, MyOrderDetailUI.class);
        TextView state = detail.findViewById(R.id.vip_my_order_detail_orderstate);
        Host.await(() -> "待支付".contentEquals(state.getText()));
        assertEquals("A1", ((TextView) detail.findViewById(R.id.vip_my_order_detail_orderno)).getText().toString());
        assertEquals("北京故宫文化研学营", ((TextView) detail.findViewById(R.id.vip_my_order_detail_title)).getText().toString());
        assertEquals(1, ((ListView) detail.findViewById(R.id.mlv_vip_order_detail)).getAdapter().getCount());

        detail.findViewById(R.id.vip_my_order_detail_cancle).performClick();
        Host.clickInPop(R.id.tv_vip_myorder_iscancle_yes);
        Host.await(detail::isFinishing);
        assertEquals("2", server.data("orders").getAsJsonArray().get(0).getAsJsonObject().get("state").getAsString());
        controller.pause().resume(); // back from the detail
        tab(screen, 0, 0);
        assertEquals("北京故宫文化研学营", text(tab(screen, 2, 2), 0, R.id.vip_order_item_ordername));

        Host.grant(Manifest.permission.CALL_PHONE);
        ListView paid = tab(screen, 1, 1);
        paid.getAdapter().getView(0, null, paid).performClick();
        MyOrderDetailUI refund = Host.next(screen, MyOrderDetailUI.class);
        Host.await(() -> "B1".contentEquals(((TextView) refund.findViewById(R.id.vip_my_order_detail_orderno)).getText()));
        refund.findViewById(R.id.vip_my_order_detail_cancle).performClick();
        Host.clickInPop(R.id.tv_vip_myorder_iscancle_yes);
        Intent call = shadowOf(refund).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:400-0000-000", call.getAction() + " " + call.getDataString());
    }
}
