package com.elsanix.myframe.ui.myfriends;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.myframe.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.enums.EnumTAB;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFriendsUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        server.load("{\"users\":[{\"userID\":\"3\",\"hxID\":\"t3\",\"trueName\":\"张老师\",\"idEncrypt\":\"c3\"},"
                + "{\"userID\":\"4\",\"hxID\":\"t4\",\"trueName\":\"陈老师\",\"idEncrypt\":\"c4\"}]}");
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

    static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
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
}
