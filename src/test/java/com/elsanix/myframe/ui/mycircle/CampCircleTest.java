package com.elsanix.myframe.ui.mycircle;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.myfriends.UserInfoUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampCircleTest {

    @Test
    public void campCirclesUnderTheirHeadersShowTheirPostsAndMembers() {
        Host.server().load("{\"posts\": [{\"newsID\": \"41\", \"circleId\": \"4\", \"userID\": \"2\", \"title\": \"营地第一课\","
                + " \"newsType\": \"0\", \"createDate\": 1768000000000}]}");
        Host.logIn();
        MyCircleNewUI tab = MyCircleNewUITest.circleTab();
        row(MyCircleNewUITest.list(tab.fragmentPagerAdapter.getItem(0), R.id.lv_mycircle_allcircle, 1 + 3), 0).performClick();
        SelectMyCircleUI select = Host.next(tab, SelectMyCircleUI.class);
        ListView circles = select.findViewById(R.id.lv_select_circle);
        Host.await(() -> circles.getAdapter().getCount() == 3);
        // the server lists 4 (own), 5 (linked), 6 (own): each lands under its own header
        assertEquals("我的营圈", text(row(circles, 0), R.id.tv_title_tip));
        assertEquals("故宫研学营营圈", text(row(circles, 0), R.id.iv_focus_circle_circlename));
        assertEquals("苏州园林营", text(row(circles, 1), R.id.iv_focus_circle_circlename));
        assertEquals(View.GONE, row(circles, 1).findViewById(R.id.tv_title_tip).getVisibility());
        assertEquals("关联营圈", text(row(circles, 2), R.id.tv_title_tip));
        assertEquals("西安考古营", text(row(circles, 2), R.id.iv_focus_circle_circlename));

        row(circles, 0).performClick();
        MyClubCircleUI club = Host.next(select, MyClubCircleUI.class);
        assertEquals("故宫研学营营圈", text(club.getWindow().getDecorView(), R.id.tv_title));
        club.findViewById(R.id.mycircle_circledetail_write).performClick();
        assertEquals("4", shadowOf(club).getNextStartedActivity().getStringExtra("circleId"));
        ListView posts = club.findViewById(R.id.lv_mycircle_myclubciecle_dynamic);
        Host.await(() -> posts.getAdapter().getCount() == 1);
        assertEquals("营地第一课", text(row(posts, 0), R.id.tv_newsTitle));

        ((ViewPager) club.findViewById(R.id.vp_mycircle_myclubcircle_viewpager)).setCurrentItem(1);
        ListView members = club.findViewById(R.id.lv_mycircle_myclubciecle_clubmember);
        Host.await(() -> members.getAdapter().getCount() == 2);
        assertEquals("领队", text(row(members, 0), R.id.iv_mycircle_myclubcircle_follownick_tv));
        row(members, 1).performClick();
        UserInfoUI user = Host.next(club, UserInfoUI.class);
        Host.await(() -> "李老师".equals(text(user.getWindow().getDecorView(), R.id.tv_user_info_nick)));
    }
}
