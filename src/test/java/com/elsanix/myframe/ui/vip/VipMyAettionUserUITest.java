package com.elsanix.myframe.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VipMyAettionUserUITest {

    @Test
    public void listsTheUsersMembersAndReturnsThePickedOneAsContact() {
        StubServer server = Host.server();
        server.load("{\"members\": ["
                + "{\"userID\": \"1\", \"linkName\": \"王父\", \"linkTel\": \"13900000003\", \"relation\": \"父亲\","
                + " \"linkEmail\": \"wang@example.com\", \"usercard\": \"E12345678\", \"usercardtype\": \"4\", \"wordOrganization\": \"市一中\"},"
                + "{\"userID\": \"7\", \"linkName\": \"别人\", \"linkTel\": \"13900000009\", \"relation\": \"母亲\"}]}");
        MyApplication.getInstance().setC("1");
        VipMyAettionUserUI screen = Robolectric.buildActivity(VipMyAettionUserUI.class,
                new Intent().putExtra("positionA", 2)).setup().get();
        ListView list = screen.findViewById(R.id.mlv_vip_myAettion);
        Host.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent back = shadowOf(screen).getResultIntent();
        assertEquals("王父", back.getStringExtra("name"));
        assertEquals("13900000003", back.getStringExtra("phone"));
        assertEquals("E12345678", back.getStringExtra("usercard"));
        assertEquals("4", back.getStringExtra("usercardtype"));
        assertEquals(2, back.getIntExtra("positionA", -1));
    }
}
