package com.elsanix.myframe.ui.myfriends;

import static com.elsanix.myframe.Host.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** 邀请营员 on the group's invite screen: the campers of the owner's current trip who are not in the group yet. */
@RunWith(RobolectricTestRunner.class)
public class InviteCampUITest {

    @Test
    public void theOwnerInvitesACamperOfTheTrip() {
        StubServer server = Host.server();
        Host.logIn("1");
        MyApplication.getInstance().setProID("101");
        InviteGroupUI invite = Robolectric.buildActivity(InviteGroupUI.class, new Intent().putExtra("hxGroupId", "g1")).setup().get();
        invite.findViewById(R.id.ll_invite_camp).performClick();
        InviteCampUI camp = Host.next(invite, InviteCampUI.class);
        ListView list = camp.findViewById(R.id.lv_search_friend);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        int siyu = text(list, 0, R.id.tv_search_friend).equals("刘思雨") ? 0 : 1;
        list.getAdapter().getView(siyu, null, list).findViewById(R.id.cb_search_friend).performClick();
        camp.findViewById(R.id.tv_search_add).performClick();
        Host.await(camp::isFinishing);
        assertEquals("[\"t1\",\"t2\",\"m2\"]",
                server.data("groups").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("members").toString());
    }
}
