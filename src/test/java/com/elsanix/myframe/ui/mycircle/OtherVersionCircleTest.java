package com.elsanix.myframe.ui.mycircle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.mycircle.fragments.FocusFragment;
import com.elsanix.myframe.ui.mycircle.fragments.SquareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The circle screens of the other version: nothing in this version starts them. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionCircleTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The list of this id once it shows this many rows. */
    private static ListView list(View parent, int id, int rows) {
        Host.await(() -> {
            ListView list = parent.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
        });
        return parent.findViewById(id);
    }

    @Test
    public void circlesSquareMentionsFollowedCirclesAndTheOldPublishForm() {
        StubServer server = Host.server();
        server.load("{\"posts\": [{\"newsID\": \"51\", \"circleId\": \"1\", \"userID\": \"2\", \"title\": \"研学心得分享\", \"newsType\": \"0\","
                + " \"categoryId\": \"1\", \"createDate\": 1768000000000}], \"comments\": [{\"commentID\": \"52\", \"newsID\": \"12\","
                + " \"userID\": \"2\", \"commentText\": \"@王老师 清单很实用\", \"commentTime\": 1768000001000}]}");
        Host.logIn();
        MyCircleUI circles = Robolectric.buildActivity(MyCircleUI.class).setup().get();
        View screen = circles.getWindow().getDecorView();
        ListView all = list(screen, R.id.lv_mycircle_allcircle, 1 + 3);
        assertEquals("安全教育", text(row(all, 2), R.id.iv_focus_circle_circlename));
        row(all, 2).findViewById(R.id.iv_focus_circle_isoncern).performClick();
        Host.await(() -> server.data("circleFollows").getAsJsonArray().size() == 2);

        circles.findViewById(R.id.rb_mycircle_sque).performClick();
        SquareFragment square = (SquareFragment) circles.fragments[1];
        Host.await(() -> square.adapter != null && square.adapter.getCount() == 2 + 2);
        ListView newest = list(square.adapter.getItem(0).getView(), R.id.lv_mycircle_square_recommend, 4);
        assertEquals("研学心得分享", text(row(newest, 0), R.id.tv_newsTitle));
        square.mViewPager.setCurrentItem(2);
        ListView category = list(square.adapter.getItem(2).getView(), R.id.lv_mycircle_square_recommend, 1);
        assertEquals("研学心得分享", text(row(category, 0), R.id.tv_newsTitle));

        circles.findViewById(R.id.rb_mycircle_aite).performClick();
        ListView atMe = list(screen, R.id.lv_mycircle_callme, 1);
        assertEquals("@王老师 清单很实用", text(row(atMe, 0), R.id.tv_mycircle_callme_replay));
        assertEquals("李老师", text(row(atMe, 0), R.id.tv_mycircle_callme_usernick));

        MoreCircleUI more = Robolectric.buildActivity(MoreCircleUI.class).setup().get();
        ListView followed = list(more.getWindow().getDecorView(), R.id.lv_mycircle_myfocus, 1);
        assertEquals("安全教育", text(row(followed, 0), R.id.iv_focus_circle_circlename));
        more.findViewById(R.id.ll_mycircle_all).performClick();
        list(more.getWindow().getDecorView(), R.id.lv_mycircle_allcircle, 3);
    }

    @Test
    public void focusPageShowsFollowedCirclesRecommendationsAndMoreAtTheEighthCell() {
        StringBuilder data = new StringBuilder("{\"circles\": [");
        for (int i = 0; i < 8; i++) {
            data.append(i == 0 ? "" : ",").append("{\"circleId\": \"").append(70 + i).append("\", \"circleName\": \"圈").append(i).append("\"}");
        }
        data.append("], \"circleFollows\": [");
        for (int i = 0; i < 8; i++) {
            data.append(i == 0 ? "" : ",").append("{\"userID\": \"1\", \"circleId\": \"").append(70 + i).append("\"}");
        }
        Host.server().load(data.append("]}").toString());
        Host.logIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FocusFragment()).commit();
        View screen = host.getWindow().getDecorView();
        ListView posts = list(screen, R.id.lv_mycircle_recommendcontent_list, 1);
        assertEquals("故宫研学第一天", text(row(posts, 0), R.id.tv_newsTitle));
        list(screen, R.id.lv_mycircle_recommendcircle_list, 3);
        GridView grid = screen.findViewById(R.id.gv_mycircle_headmenu);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("圈0", text(grid.getAdapter().getView(1, null, grid), R.id.tv_myciecle_focus_headmenu_name));
        assertEquals("更多", text(grid.getAdapter().getView(7, null, grid), R.id.tv_myciecle_focus_headmenu_name));
        shadowOf(grid).performItemClick(7);
        Host.next(host, MoreCircleUI.class);
    }
}
