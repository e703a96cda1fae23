package com.elsanix.myframe.ui.vip;

import static com.elsanix.myframe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.TabUI;
import com.elsanix.myframe.ui.home.HomeUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VipMessageUITest {

    @Test
    public void bellShowsUnreadMessagesWhichAreReadThenDeleted() {
        StubServer server = Host.server();
        Host.logIn();
        ActivityController<TabUI> tabs = Robolectric.buildActivity(TabUI.class).setup();
        HomeUI home = (HomeUI) tabs.get().getCurrentActivity();
        View dot = home.findViewById(R.id.iv_red_dian);
        Host.await(() -> dot.getVisibility() == View.VISIBLE);

        home.findViewById(R.id.iv_message_home).performClick();
        VipMessageUI messages = Host.next(home, VipMessageUI.class);
        ListView list = messages.findViewById(R.id.lv_vip_message);
        Host.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("课程3月13日9:00开始，请准时到场。", text(list, 0, R.id.tv_message_content));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        VipMessageDetailUI detail = Host.next(messages, VipMessageDetailUI.class);
        ListView lines = detail.findViewById(R.id.lv_vip_message_detail);
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("您报名的「户外安全与急救」已通过审核。", text(lines, 0, R.id.tv_message_detail_content));

        tabs.pause().resume();
        Host.await(() -> dot.getVisibility() == View.GONE);

        View delete = messages.findViewById(R.id.iv_right);
        assertTrue(delete.isShown() && delete.getWidth() > 0);
        assertEquals("删除", delete.getContentDescription());
        messages.findViewById(R.id.ll_right).performClick();
        assertTrue(messages.findViewById(R.id.ll_vip_button).isShown());
        messages.findViewById(R.id.tv_vip_message_selectall).performClick();
        messages.findViewById(R.id.tv_vip_message_delete).performClick();
        Host.await(() -> list.getAdapter().getCount() == 0);
        assertEquals(1, server.data("myMessages").getAsJsonArray().size());
        assertEquals("2", server.data("myMessages").getAsJsonArray().get(0).getAsJsonObject().get("userID").getAsString());
    }

    @Test
    public void afterDeletingOneMessageTheScreenStaysInEditingUntilCancelled() {
        Host.server();
        Host.logIn();
        VipMessageUI messages = Robolectric.buildActivity(VipMessageUI.class).setup().get();
        ListView list = messages.findViewById(R.id.lv_vip_message);
        Host.await(() -> list.getAdapter().getCount() == 2);
        messages.findViewById(R.id.ll_right).performClick();
        Host.row(list, 0).findViewById(R.id.cb_message).performClick();
        messages.findViewById(R.id.tv_vip_message_delete).performClick();
        Host.await(() -> list.getAdapter().getCount() == 1);

        list.performItemClick(Host.row(list, 0), 0, 0);
        assertEquals(View.VISIBLE, Host.row(list, 0).findViewById(R.id.cb_message).getVisibility());
        messages.findViewById(R.id.ll_right).performClick();
        assertFalse(messages.findViewById(R.id.ll_vip_button).isShown());
    }
}
