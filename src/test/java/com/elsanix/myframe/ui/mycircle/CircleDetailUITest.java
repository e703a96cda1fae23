package com.elsanix.myframe.ui.mycircle;

import static com.elsanix.myframe.Host.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailUITest {

    @Test
    public void listsItsPostsPagesOnAndFollowsAndUnfollows() {
        StubServer server = Host.server();
        StringBuilder posts = new StringBuilder("{\"posts\": [");
        for (int i = 1; i <= 11; i++) {
            posts.append(i > 1 ? "," : "").append("{\"newsID\": \"").append(200 + i).append("\", \"circleId\": \"2\", \"userID\": \"2\",")
                    .append(" \"title\": \"安全小课堂第").append(i).append("课\", \"newsType\": \"0\", \"createDate\": ")
                    .append(1768000000000L + i).append("}");
        }
        server.load(posts.append("]}").toString());
        Host.logIn();
        CircleDetailUI screen = Robolectric.buildActivity(CircleDetailUI.class, new Intent().putExtra("circleId", "2")).setup().get();
        ListView list = screen.findViewById(R.id.lv_mycircle_circledetail_list);
        Host.await(() -> list.getAdapter().getCount() == 1 + 10);
        assertEquals("安全教育", text(screen, R.id.tv_title));
        assertEquals("出行安全每一课", text(screen, R.id.iv_focus_circle_circleslogan));
        assertEquals("12", text(screen, R.id.iv_focus_circle_newscount));
        assertEquals("安全小课堂第11课", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_newsTitle)).getText());

        list.setSelection(10);
        Host.await(() -> list.getAdapter().getCount() == 1 + 12);
        assertEquals("出行前的安全清单", ((TextView) list.getAdapter().getView(12, null, list).findViewById(R.id.tv_newsTitle)).getText());

        assertEquals("0", text(screen, R.id.iv_focus_circle_lovercount));
        screen.findViewById(R.id.iv_focus_circle_isoncern).performClick();
        Host.await(() -> "1".equals(text(screen, R.id.iv_focus_circle_lovercount)));
        assertEquals(2, server.data("circleFollows").getAsJsonArray().size());
        screen.findViewById(R.id.iv_focus_circle_isoncern).performClick();
        Host.await(() -> "0".equals(text(screen, R.id.iv_focus_circle_lovercount)));
        assertEquals(1, server.data("circleFollows").getAsJsonArray().size());

        // each follow reloaded page 1, and paging went on from there
        Host.await(() -> list.getAdapter().getCount() == 1 + 12);
    }

    @Test
    public void showsTheCircleAndItsPostsWhenLoggedOut() {
        Host.server();
        CircleDetailUI screen = Robolectric.buildActivity(CircleDetailUI.class, new Intent().putExtra("circleId", "2")).setup().get();
        ListView list = screen.findViewById(R.id.lv_mycircle_circledetail_list);
        Host.await(() -> list.getAdapter().getCount() == 1 + 1);
        assertEquals("安全教育", text(screen, R.id.tv_title));
        assertEquals("出行前的安全清单", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_newsTitle)).getText());
    }
}
