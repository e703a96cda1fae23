package com.elsanix.myframe.ui.myfriends;

import static com.elsanix.myframe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.mycircle.CircleDetailUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoUITest {

    @Test
    public void showsTheUserWithTheirPostAndCirclesAndFollows() {
        StubServer server = Host.server();
        Host.logIn();
        UserInfoUI screen = Robolectric.buildActivity(UserInfoUI.class, new Intent().putExtra("hxID", "t2")).setup().get();
        Host.await(() -> "李老师".equals(text(screen, R.id.tv_user_info_nick)));
        assertEquals("女", text(screen, R.id.tv_user_info_sex));
        assertEquals("北京师范大学", text(screen, R.id.tv_user_info_school));
        assertEquals("故宫研学第一天", text(screen, R.id.tv_user_info_share_title));
        assertEquals("研学旅行", text(screen, R.id.tv_user_info_share_circle));
        GridView circles = screen.findViewById(R.id.mgv_user_info);
        assertEquals(1, circles.getAdapter().getCount());

        screen.findViewById(R.id.ll_user_info_share).performClick();
        assertEquals("11", shadowOf(screen).getNextStartedActivity().getStringExtra("newsId"));
        shadowOf(circles).performItemClick(0);
        Intent circle = shadowOf(screen).getNextStartedActivity();
        assertEquals(CircleDetailUI.class.getName(), circle.getComponent().getClassName());
        assertEquals("1", circle.getStringExtra("circleId"));

        assertEquals("关注", text(screen, R.id.tv_user_info_attention));
        screen.findViewById(R.id.tv_user_info_add_friend).performClick();
        Host.await(() -> "已关注".equals(text(screen, R.id.tv_user_info_attention)));
        assertEquals("2", server.data("userFollows").getAsJsonArray().get(0).getAsJsonObject().get("targetID").getAsString());
        screen.findViewById(R.id.tv_user_info_add_friend).performClick();
        Host.await(() -> "关注".equals(text(screen, R.id.tv_user_info_attention)));
        assertEquals(0, server.data("userFollows").getAsJsonArray().size());
    }

    @Test
    public void addFriendSendsAFriendRequest() {
        StubServer server = Host.server();
        server.load("{\"users\":[{\"userID\":\"3\",\"hxID\":\"t3\",\"trueName\":\"张老师\"}]}");
        Host.logIn();
        UserInfoUI screen = Robolectric.buildActivity(UserInfoUI.class, new Intent().putExtra("hxID", "t3")).setup().get();
        Host.await(() -> "张老师".equals(text(screen, R.id.tv_user_info_nick)));
        screen.findViewById(R.id.tv_user_info_add).performClick();
        Host.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("t3", server.data("friendRequests").getAsJsonArray().get(0).getAsJsonObject().get("to").getAsString());
    }
}
