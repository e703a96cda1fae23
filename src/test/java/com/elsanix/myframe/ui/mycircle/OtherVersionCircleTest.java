package com.elsanix.myframe.ui.mycircle;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.row;
import static com.elsanix.myframe.Host.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.mycircle.fragments.FocusFragment;
import com.elsanix.myframe.ui.mycircle.fragments.SquareFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The circle screens of the other version: nothing in this version starts them. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionCircleTest {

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

        PublishVoteUI publish = Robolectric.buildActivity(PublishVoteUI.class,
                new Intent().putExtra("circleId", "1").putExtra("type", "1")).setup().get();
        int requests = server.requests();
        publish.findViewById(R.id.btn_mycirclr_publishvote_publish).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests());

        publish.findViewById(R.id.ll_mycirclr_publishvote_addmark).performClick();
        Intent pickTag = shadowOf(publish).peekNextStartedActivityForResult().intent;
        SelectTagUI tags = Host.next(publish, SelectTagUI.class);
        ViewGroup systemTags = tags.findViewById(R.id.choseTit_recyclerview_horizontal);
        Host.await(() -> systemTags.getChildCount() > 0);
        ((ViewGroup) systemTags.getChildAt(0)).getChildAt(1).performClick();
        tags.findViewById(R.id.back).performClick();
        shadowOf(publish).receiveResult(pickTag, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals("安全", text(screenOf(publish), R.id.tv_vote_tag));

        publish.findViewById(R.id.ll_mycircle_vote_catefory).performClick();
        ListView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.mlv_home_nation);
        Host.await(() -> categories.getCount() == 2);
        shadowOf(categories).performItemClick(1);
        ((EditText) publish.findViewById(R.id.et_mycirclr_publishvote_title)).setText("营地安全小贴士");
        ((EditText) publish.findViewById(R.id.et_mycirclr_publishvote_description)).setText("夜间不单独外出。");
        publish.findViewById(R.id.btn_mycirclr_publishvote_publish).performClick();
        Host.await(publish::isFinishing);
        JsonArray posts = server.data("posts").getAsJsonArray();
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("营地安全小贴士", post.get("title").getAsString());
        assertEquals("安全", post.get("tag").getAsString());
        assertEquals("2", post.get("categoryId").getAsString());
        assertEquals("1", post.get("circleId").getAsString());
    }

    private static View screenOf(Activity activity) {
        return activity.getWindow().getDecorView();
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
