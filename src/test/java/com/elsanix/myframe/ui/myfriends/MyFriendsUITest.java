package com.elsanix.myframe.ui.myfriends;

import static com.elsanix.myframe.Host.row;
import static com.elsanix.myframe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.myframe.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.ui.myfriends.search.SearchFriendUI;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFriendsUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        server.load("{\"users\":[{\"userID\":\"3\",\"hxID\":\"t3\",\"trueName\":\"张老师\",\"idEncrypt\":\"c3\"},"
                + "{\"userID\":\"4\",\"hxID\":\"t4\",\"trueName\":\"陈老师\",\"idEncrypt\":\"c4\"}], \"friendRequests\": []}");
    }

    /** TAB5 as this user sees it. */
    private static MyFriendsUI friends(String userID) {
        Host.logIn(userID);
        return (MyFriendsUI) Host.tab(EnumTAB.TAB5);
    }

    /** The contacts page, once its list has these rows (the header row included). */
    private static ListView contacts(MyFriendsUI friends, int rows) {
        friends.findViewById(R.id.rb_friend_book).performClick();
        ListView list = friends.findViewById(R.id.list);
        Host.await(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void listsContactsAToZFiltersThemAndOpensAChat() {
        server.load("{\"contacts\":[{\"hxID\":\"t3\",\"friendID\":\"t1\"},{\"hxID\":\"t1\",\"friendID\":\"t4\"}]}");
        MyFriendsUI friends = friends("1");
        ListView list = contacts(friends, 4);
        assertEquals("陈老师", text(list, 1, R.id.name));
        assertEquals("C", text(list, 1, R.id.header));
        assertEquals("李老师", text(list, 2, R.id.name));
        assertEquals("张老师", text(list, 3, R.id.name));
        assertEquals("Z", text(list, 3, R.id.header));

        ((EditText) friends.findViewById(R.id.query)).setText("张");
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ChatDetialUI chat = Host.next(friends, ChatDetialUI.class);
        assertEquals("张老师", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aMessageReachesTheOtherAccountWithOneUnread() {
        MyFriendsUI friends = friends("1");
        ListView list = contacts(friends, 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ChatDetialUI chat = Host.next(friends, ChatDetialUI.class);
        EditText input = chat.findViewById(R.id.et_chat_input);
        input.setText("明天几点集合？");
        chat.findViewById(R.id.tv_chat_submit).performClick();
        ListView messages = chat.findViewById(R.id.lv_chat_detial);
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("明天几点集合？", text(messages, 0, R.id.tv_chatcontent));
        chat.findViewById(R.id.tv_chat_submit).performClick();
        assertEquals(1, messages.getAdapter().getCount());
        JsonArray held = server.data("messages").getAsJsonArray();
        assertEquals(1, held.size());
        assertEquals("t2", held.get(0).getAsJsonObject().get("to").getAsString());

        MyFriendsUI other = friends("2");
        ListView chats = other.findViewById(R.id.lv_chat);
        Host.await(() -> chats.getAdapter().getCount() == 1);
        assertEquals("王老师", text(chats, 0, R.id.tv_chat_item_name));
        assertEquals("明天几点集合？", text(chats, 0, R.id.tv_chat_item_message));
        assertEquals("1", text(chats, 0, R.id.tv_chat_item_unread));
        assertEquals(View.VISIBLE, chats.getAdapter().getView(0, null, chats).findViewById(R.id.tv_chat_item_unread).getVisibility());
    }

    @Test
    public void aHeldVoiceMessageReachesTheOtherAccountAndPlaysFromTheServer() throws Exception {
        MyFriendsUI friends = friends("1");
        ListView list = contacts(friends, 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ChatDetialUI chat = Host.next(friends, ChatDetialUI.class);
        chat.findViewById(R.id.iv_chat_voice).performClick();
        View speak = chat.findViewById(R.id.tv_message_speak);
        assertTrue(speak.isShown());
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // the microphone's bytes, where the recorder was told to write them
        Field recorder = ChatDetialUI.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        Files.write(Paths.get(shadowOf((MediaRecorder) recorder.get(chat)).getOutputPath()), new byte[]{1, 2, 3});
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 3200, MotionEvent.ACTION_UP, 0, 0, 0));
        JsonObject held = server.data("messages").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("VOICE", held.get("type").getAsString());
        assertEquals(3, held.get("length").getAsInt());

        MyFriendsUI other = friends("2");
        ListView chats = other.findViewById(R.id.lv_chat);
        Host.await(() -> chats.getAdapter().getCount() == 1);
        assertEquals("[语音]", text(chats, 0, R.id.tv_chat_item_message));
        chats.performItemClick(row(chats, 0), 0, 0);
        ListView messages = Host.next(other, ChatDetialUI.class).findViewById(R.id.lv_chat_detial);
        assertEquals("3″", text(messages, 0, R.id.tv_chatcontent));
        String address = held.get("content").getAsString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(address), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        row(messages, 0).findViewById(R.id.tv_chatcontent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(address), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    @Test
    public void aFriendRequestIsSeenAndAgreedAndTheyBecomeContacts() {
        MyFriendsUI friends = friends("1");
        assertEquals(View.VISIBLE, friends.findViewById(R.id.ll_right).getVisibility());
        friends.findViewById(R.id.ll_right).performClick();
        SearchFriendUI search = Host.next(friends, SearchFriendUI.class);
        ((EditText) search.findViewById(R.id.query)).setText("张");
        search.findViewById(R.id.tv_search_cancle).performClick();
        ListView found = search.findViewById(R.id.lv_search_friend);
        Host.await(() -> found.getAdapter().getCount() == 1);
        found.getAdapter().getView(0, null, found).findViewById(R.id.tv_search_friend_add).performClick();
        Host.await(() -> "添加成功，请等待对方验证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("t3", server.data("friendRequests").getAsJsonArray().get(0).getAsJsonObject().get("to").getAsString());

        MyFriendsUI other = friends("3");
        ListView list = contacts(other, 1);
        View head = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, head.findViewById(R.id.iv_friend_request).getVisibility());
        head.findViewById(R.id.ll_friend_book_request).performClick();
        RequestUI requests = Host.next(other, RequestUI.class);
        ListView rows = requests.findViewById(R.id.lv_request);
        Host.await(() -> "王老师".equals(text(rows, 0, R.id.name)));
        assertEquals("添加好友", text(rows, 0, R.id.message));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_agree_request).performClick();
        Host.await(() -> "已同意".equals(text(rows, 0, R.id.tv_agree_request)));
        assertEquals(2, server.data("contacts").getAsJsonArray().size());
        assertEquals("王老师", text(contacts(friends("3"), 2), 1, R.id.name));
    }

    /** 我的群, opened from TAB5's contacts page: 群组. */
    static MyGroupUI myGroups(String userID) {
        MyFriendsUI friends = friends(userID);
        friends.findViewById(R.id.rb_friend_book).performClick();
        ListView list = friends.findViewById(R.id.list);
        Host.await(() -> list.getAdapter().getCount() > 0);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_friend_book_group).performClick();
        return Host.next(friends, MyGroupUI.class);
    }

    /** The chat of the user's first group, opened from 我的群: the group's row. */
    static ChatDetialUI groupChat(String userID) {
        MyGroupUI groups = myGroups(userID);
        ListView rows = groups.findViewById(R.id.list);
        Host.await(() -> rows.getAdapter().getCount() > 0);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        return Host.next(groups, ChatDetialUI.class);
    }

    @Test
    public void myGroupsOpenTheGroupChatThatItsMembersReceive() {
        ChatDetialUI chat = groupChat("1");
        assertEquals("研学交流群", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("大家好");
        chat.findViewById(R.id.tv_chat_submit).performClick();
        assertEquals("GroupChat", server.data("messages").getAsJsonArray().get(0).getAsJsonObject().get("chatType").getAsString());

        ListView chats = friends("2").findViewById(R.id.lv_chat);
        Host.await(() -> chats.getAdapter().getCount() == 1);
        assertEquals("研学交流群", text(chats, 0, R.id.tv_chat_item_name));
        assertEquals("1", text(chats, 0, R.id.tv_chat_item_unread));
    }

    @Test
    public void aContactIsNotAskedAgainAndABlockedOneIsHidden() {
        MyFriendsUI friends = friends("1");
        friends.findViewById(R.id.ll_right).performClick();
        SearchFriendUI search = Host.next(friends, SearchFriendUI.class);
        ((EditText) search.findViewById(R.id.query)).setText("李");
        search.findViewById(R.id.tv_search_cancle).performClick();
        ListView found = search.findViewById(R.id.lv_search_friend);
        Host.await(() -> found.getAdapter().getCount() == 1);
        found.getAdapter().getView(0, null, found).findViewById(R.id.tv_search_friend_add).performClick();
        assertEquals("此用户已是你的好友", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data("friendRequests").getAsJsonArray().size());

        server.load("{\"blacklist\":[{\"hxID\":\"t1\",\"blockedID\":\"t2\"}]}");
        assertEquals(1, contacts(friends("1"), 1).getAdapter().getCount());
    }
}
