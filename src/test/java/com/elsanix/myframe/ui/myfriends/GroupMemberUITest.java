package com.elsanix.myframe.ui.myfriends;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.elsanix.myframe.R;
import com.elsanix.myframe.Host;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The group card's member and invite screens, opened as GroupUI opens them for the owner of g1. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        server.load("{\"users\":[{\"userID\":\"3\",\"hxID\":\"t3\",\"trueName\":\"张老师\",\"idEncrypt\":\"c3\"}],"
                + "\"contacts\":[{\"hxID\":\"t1\",\"friendID\":\"t3\"}]}");
        Host.logIn("1");
    }

    private JsonArray members() {
        return server.data("groups").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("members");
    }

    private static ListView loaded(android.app.Activity screen, int id, int rows) {
        ListView list = screen.findViewById(id);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void theOwnerInvitesAFriendAndRemovesAMember() {
        InviteGroupUI invite = Robolectric.buildActivity(InviteGroupUI.class, new Intent().putExtra("hxGroupId", "g1")).setup().get();
        invite.findViewById(R.id.ll_invite_friend).performClick();
        InviteFriendUI friends = Host.next(invite, InviteFriendUI.class);
        ListView list = loaded(friends, R.id.lv_search_friend, 1);
        assertEquals("张老师", MyFriendsUITest.text(list, 0, R.id.tv_search_friend));
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_search_friend).performClick();
        friends.findViewById(R.id.tv_search_add).performClick();
        Host.await(friends::isFinishing);
        assertEquals("[\"t1\",\"t2\",\"t3\"]", members().toString());

        GroupMemberUI group = Robolectric.buildActivity(GroupMemberUI.class,
                new Intent().putExtra("hxGroupId", "g1").putExtra("isHost", "1")).setup().get();
        ListView rows = loaded(group, R.id.lv_group_member, 3);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cb_group_member).performClick();
        group.findViewById(R.id.btn_group_member_remove).performClick();
        assertEquals("不能移除自己", ShadowToast.getTextOfLatestToast());
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cb_group_member).performClick();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.cb_group_member).performClick();
        group.findViewById(R.id.btn_group_member_remove).performClick();
        loaded(group, R.id.lv_group_member, 2);
        assertEquals("[\"t1\",\"t3\"]", members().toString());
        assertEquals("张老师", MyFriendsUITest.text(rows, 1, R.id.name));
    }
}
