package com.elsanix.myframe.ui.mycircle;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.ui.home.StudyTourGuoNeiUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyCircleNewUITest {

    /** The list of this id in the page, once it shows this many rows. */
    static ListView list(Fragment page, int id, int rows) {
        Host.await(() -> page.getView() != null);
        return Host.list(page.getView(), id, rows);
    }

    /** TAB2, once its circle tabs have come. */
    static MyCircleNewUI circleTab() {
        MyCircleNewUI tab = (MyCircleNewUI) Host.tab(EnumTAB.TAB2);
        Host.await(() -> tab.fragmentPagerAdapter != null);
        return tab;
    }

    @Test
    public void listsAllCirclesFollowsAndOpensACirclesBannersAndPosts() {
        StubServer server = Host.server();
        Host.logIn();
        MyCircleNewUI tab = circleTab();
        ListView circles = list(tab.fragmentPagerAdapter.getItem(0), R.id.lv_mycircle_allcircle, 1 + 3);
        assertEquals("我的营圈", text(row(circles, 0), R.id.iv_focus_circle_circlename));
        assertEquals("安全教育", text(row(circles, 2), R.id.iv_focus_circle_circlename));
        row(circles, 2).findViewById(R.id.iv_focus_circle_isoncern).performClick();
        Host.await(() -> server.data("circleFollows").getAsJsonArray().size() == 2);
        assertEquals("1", text(row(circles, 2), R.id.iv_focus_circle_lovercount));
        row(circles, 2).findViewById(R.id.iv_focus_circle_isoncern).performClick();
        Host.await(() -> server.data("circleFollows").getAsJsonArray().size() == 1);

        row(circles, 1).performClick();
        assertEquals(4, ((ViewPager) tab.findViewById(R.id.vp_mycircle_square_viewpager)).getCurrentItem());
        View strip = tab.findViewById(R.id.pst_mycircle_square_tab);
        View marked = Host.tabs(strip).getChildAt(4);
        Host.await(() -> marked.getWidth() > 0);
        assertTrue(Host.tabs(strip).getWidth() > strip.getWidth());
        assertTrue(marked.getLeft() >= strip.getScrollX() && marked.getRight() <= strip.getScrollX() + strip.getWidth());
        ListView posts = list(tab.fragmentPagerAdapter.getItem(4), R.id.lv_mycircle_circledetail_list, 1 + 2);
        assertEquals("故宫研学第一天", text(row(posts, 0), R.id.home_item_guanggao_tv1));
        assertEquals("下一站去哪里研学？", text(row(posts, 1), R.id.tv_newsTitle));
        shadowOf(posts).performItemClick(1);
        assertEquals("13", Host.next(tab, ContentDetailUI.class).getIntent().getStringExtra("newsId"));
    }

    @Test
    public void showsHomesHotPostsAndProductTagsAboveTheCircleTabs() {
        Host.server();
        Host.logIn();
        MyCircleNewUI tab = circleTab();
        ListView hot = tab.findViewById(R.id.lv_home_two);
        Host.await(() -> hot.getAdapter().getCount() > 1);
        shadowOf(hot).performItemClick(1);
        assertEquals("12", Host.next(tab, ContentDetailUI.class).getIntent().getStringExtra("newsId"));
        tab.findViewById(R.id.tv_home_guonei).performClick();
        GridView tags = tab.findViewById(R.id.home_chanpin_grid);
        Host.await(() -> tags.getAdapter().getCount() > 0);
        View tag = tags.getAdapter().getView(0, null, tags);
        tags.performItemClick(tag, 0, 0);
        assertEquals(text(tag, R.id.tv_chanpin_tag), Host.next(tab, StudyTourGuoNeiUI.class).getIntent().getStringExtra("tabTag"));
    }
}
