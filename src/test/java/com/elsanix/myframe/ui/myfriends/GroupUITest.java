package com.elsanix.myframe.ui.myfriends;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.list;
import static com.elsanix.myframe.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elsanix.myframe.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.myfriends.search.SearchGroupUI;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.StubServer;

/**
 * The group card of g1 (owner t1, member t2), reached from TAB5: 群组, the group's chat, 群资料; and what it opens.
 * 我的群's menu: 创建群 and 搜索群.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        server.load("{\"users\":[{\"userID\":\"3\",\"hxID\":\"t3\",\"trueName\":\"张老师\",\"idEncrypt\":\"c3\"}],"
                + "\"contacts\":[{\"hxID\":\"t1\",\"friendID\":\"t3\"}]}");
    }

    private JsonObject group() {
        return server.data("groups").getAsJsonArray().get(0).getAsJsonObject();
    }

    private static GroupUI card(ChatDetialUI chat) {
        chat.findViewById(R.id.ll_right).performClick();
        GroupUI card = Host.next(chat, GroupUI.class);
        Host.await(() -> text(card, R.id.tv_group_num).length() > 0);
        return card;
    }

    /** The card has closed; its answer goes back to the chat. */
    private static void closed(ChatDetialUI chat, GroupUI card) {
        Host.await(card::isFinishing);
        shadowOf(chat).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
    }

    /** An album picture picked as the group's icon. */
    private static void pickIcon(CreateGroupUI edit) throws Exception {
        edit.findViewById(R.id.iv_create_group).performClick();
        Host.clickInPop(R.id.tv_pop_ico_photo);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File icon = new File(edit.getCacheDir(), "icon.png");
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", icon);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(icon)));
    }

    /** 我的群's menu, and this row of it clicked: the menu closes. */
    private static void menu(MyGroupUI groups, int row) {
        groups.findViewById(R.id.ll_right).performClick();
        Host.clickInPop(row);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void createsAGroupFromMyGroupsMenuAndOpensItsChat() throws Exception {
        MyGroupUI groups = MyFriendsUITest.myGroups("1");
        menu(groups, R.id.tv_pop_search_creat);
        CreateGroupUI create = Host.next(groups, CreateGroupUI.class);
        assertEquals("创建群", text(create, R.id.tv_title));
        pickIcon(create);
        ((EditText) create.findViewById(R.id.et_create_group_remark)).setText("冬令营带队交流");
        create.findViewById(R.id.tv_group_create).performClick();
        Host.await(() -> "群名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.data("groups").getAsJsonArray().size());

        ((EditText) create.findViewById(R.id.et_create_group_name)).setText("冬令营老师群");
        create.findViewById(R.id.tv_group_create).performClick();
        Host.await(create::isFinishing);
        GroupUI card = Host.next(create, GroupUI.class);
        JsonObject made = server.data("groups").getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("冬令营老师群 冬令营带队交流 [\"t1\"]", made.get("groupName").getAsString() + " "
                + made.get("groupRemark").getAsString() + " " + made.getAsJsonArray("members"));
        card.findViewById(R.id.tv_group_backbook).performClick();
        assertTrue(groups.isFinishing());

        MyGroupUI again = MyFriendsUITest.myGroups("1");
        ListView rows = list(again, R.id.list, 2);
        assertEquals("冬令营老师群", text(rows, 1, R.id.tv_group_name));
        rows.performItemClick(row(rows, 1), 1, 1);
        assertEquals("冬令营老师群", text(Host.next(again, ChatDetialUI.class), R.id.tv_title));
    }

    @Test
    public void findsAGroupByAKeywordAndAppliesToJoinIt() {
        MyGroupUI groups = MyFriendsUITest.myGroups("3");
        menu(groups, R.id.tv_pop_search_search);
        SearchGroupUI search = Host.next(groups, SearchGroupUI.class);
        EditText query = search.findViewById(R.id.query);
        query.setText("  ");
        search.findViewById(R.id.tv_search_cancle).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(search, R.id.lv_search_group, 0).getAdapter().getCount());

        query.setText("研学");
        search.findViewById(R.id.tv_search_cancle).performClick();
        ListView found = list(search, R.id.lv_search_group, 1);
        assertEquals("研学交流群", text(found, 0, R.id.tv_group_name));
        found.performItemClick(row(found, 0), 0, 0);
        GroupUI card = Host.next(search, GroupUI.class);
        Host.await(() -> text(card, R.id.tv_group_num).length() > 0);
        assertEquals("加入群", text(card, R.id.tv_group_exit));
        card.findViewById(R.id.tv_group_exit).performClick();
        Host.await(() -> "发送请求成功，等待群主同意".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("t3", server.data("groupApplies").getAsJsonArray().get(0).getAsJsonObject().get("hxID").getAsString());
    }

    @Test
    public void aMemberSeesTheMembersAndExits() {
        ChatDetialUI chat = MyFriendsUITest.groupChat("2");
        GroupUI card = card(chat);
        assertEquals("研学交流群", text(card, R.id.tv_group_name));
        assertEquals("全部人员   2人", text(card, R.id.tv_group_num));
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_group_memeber_3).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ll_right).getVisibility());
        assertEquals("退出群", text(card, R.id.tv_group_exit));
        card.findViewById(R.id.tv_group_exit).performClick();
        closed(chat, card);
        assertEquals("[\"t1\"]", group().getAsJsonArray("members").toString());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theOwnerEditsTheGroupAndDissolvesIt() throws Exception {
        ChatDetialUI chat = MyFriendsUITest.groupChat("1");
        GroupUI card = card(chat);
        assertEquals("解散群", text(card, R.id.tv_group_exit));
        card.findViewById(R.id.tv_right).performClick();
        CreateGroupUI edit = Host.next(card, CreateGroupUI.class);
        assertEquals("研学交流群", text(edit, R.id.et_create_group_name));
        ((EditText) edit.findViewById(R.id.et_create_group_name)).setText("研学老师群");
        ((EditText) edit.findViewById(R.id.et_create_group_remark)).setText("交流带队经验");
        edit.findViewById(R.id.tv_group_create).performClick();
        assertEquals("群头像不能为空", ShadowToast.getTextOfLatestToast());

        pickIcon(edit);
        edit.findViewById(R.id.tv_group_create).performClick();
        Host.await(edit::isFinishing);
        assertEquals("研学老师群", group().get("groupName").getAsString());
        assertEquals("交流带队经验", group().get("groupRemark").getAsString());
        assertTrue(group().get("groupIcon").getAsString().matches("files/\\d+\\.png"));

        card.findViewById(R.id.tv_group_exit).performClick();
        closed(chat, card);
        assertEquals(0, server.data("groups").getAsJsonArray().size());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theOwnerInvitesAFriendAndRemovesAMember() {
        GroupUI card = card(MyFriendsUITest.groupChat("1"));
        card.findViewById(R.id.ll_group_memeber).performClick();
        GroupMemberUI members = Host.next(card, GroupMemberUI.class);
        list(members, R.id.lv_group_member, 2);
        members.findViewById(R.id.btn_group_member_add).performClick();
        InviteGroupUI invite = Host.next(members, InviteGroupUI.class);
        invite.findViewById(R.id.ll_invite_friend).performClick();
        InviteFriendUI friends = Host.next(invite, InviteFriendUI.class);
        ListView list = list(friends, R.id.lv_search_friend, 1);
        assertEquals("张老师", text(list, 0, R.id.tv_search_friend));
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_search_friend).performClick();
        friends.findViewById(R.id.tv_search_add).performClick();
        Host.await(friends::isFinishing);
        assertEquals("[\"t1\",\"t2\",\"t3\"]", group().getAsJsonArray("members").toString());

        card.findViewById(R.id.ll_group_memeber).performClick();
        members = Host.next(card, GroupMemberUI.class);
        ListView rows = list(members, R.id.lv_group_member, 3);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cb_group_member).performClick();
        members.findViewById(R.id.btn_group_member_remove).performClick();
        assertEquals("不能移除自己", ShadowToast.getTextOfLatestToast());
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cb_group_member).performClick();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.cb_group_member).performClick();
        members.findViewById(R.id.btn_group_member_remove).performClick();
        list(members, R.id.lv_group_member, 2);
        assertEquals("[\"t1\",\"t3\"]", group().getAsJsonArray("members").toString());
        assertEquals("张老师", text(rows, 1, R.id.name));
    }
}
