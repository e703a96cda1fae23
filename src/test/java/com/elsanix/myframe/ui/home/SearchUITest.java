package com.elsanix.myframe.ui.home;

import static com.elsanix.myframe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.mycircle.CircleDetailUI;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchUITest {

    /** Picks the kind (0 产品, 1 帖子, 2 圈子) in the pop, types the key and presses 搜索; returns the first result row. */
    private static View search(SearchUI screen, int kind, String key, String title) {
        screen.findViewById(R.id.tv_style).performClick();
        ListView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview_popserviceType2_listview);
        shadowOf(kinds).performItemClick(kind);
        ((EditText) screen.findViewById(R.id.home_search)).setText(key);
        screen.findViewById(R.id.tv_search_Cancel).performClick();
        ListView results = screen.findViewById(R.id.mlv_search);
        int id = kind == 0 ? R.id.tv_detials_product : kind == 1 ? R.id.tv_newsTitle : R.id.iv_focus_circle_circlename;
        Host.await(() -> results.getAdapter().getCount() == 1 && title.equals(text(results.getAdapter().getView(0, null, results), id)));
        return results.getAdapter().getView(0, null, results);
    }

    @Test
    public void showsHotWordsAndHistoryAndFindsProductsPostsAndCircles() {
        Host.server();
        Host.logIn();
        SearchUI screen = Robolectric.buildActivity(SearchUI.class).setup().get();
        ListView hot = screen.findViewById(R.id.gv_home_search);
        Host.await(() -> hot.getAdapter().getCount() == 1);
        AbsListView words = (AbsListView) hot.getAdapter().getView(0, null, hot);
        assertEquals("研学", text(words.getAdapter().getView(0, null, words), R.id.tv_Hot_ci));
        assertEquals("安全", text(words.getAdapter().getView(2, null, words), R.id.tv_Hot_ci));

        search(screen, 0, "故宫", "北京故宫文化研学营").performClick();
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(TravelDetialsUI.class.getName(), product.getComponent().getClassName());
        assertEquals("101", product.getStringExtra("getProID"));
        assertEquals("共找到1个相关内容", text(screen.getWindow().getDecorView(), R.id.tv_search_nums));

        search(screen, 1, "太和殿", "故宫研学第一天").performClick();
        assertEquals("11", Host.next(screen, ContentDetailUI.class).getIntent().getStringExtra("newsId"));

        search(screen, 2, "出行安全", "安全教育").performClick();
        CircleDetailUI circle = Host.next(screen, CircleDetailUI.class);
        Host.await(() -> "安全教育".equals(text(circle.getWindow().getDecorView(), R.id.tv_title)));

        SearchUI again = Robolectric.buildActivity(SearchUI.class).setup().get();
        ListView history = again.findViewById(R.id.lv_home_search);
        assertEquals(3, history.getAdapter().getCount());
        assertEquals("出行安全", text(history.getAdapter().getView(2, null, history), R.id.tv_search_name));
        // typed, not searched: no history
        ((EditText) again.findViewById(R.id.home_search)).setText("故");
        assertEquals(3, history.getAdapter().getCount());
    }

    @Test
    public void hotWordOfTheSecondRowLightsUp() {
        Host.server().load("{\"searches\":[{\"key\":\"夏令营\",\"count\":1},{\"key\":\"博物馆\",\"count\":1},{\"key\":\"苏州\",\"count\":1}]}");
        SearchUI screen = Robolectric.buildActivity(SearchUI.class).setup().get();
        ListView hot = screen.findViewById(R.id.gv_home_search);
        Host.await(() -> hot.getAdapter().getCount() == 2);
        AbsListView second = (AbsListView) hot.getAdapter().getView(1, null, hot);
        second.getAdapter().getView(0, null, second).performClick();
        assertEquals("苏州", ((EditText) screen.findViewById(R.id.home_search)).getText().toString());
        AbsListView first = (AbsListView) hot.getAdapter().getView(0, null, hot);
        second = (AbsListView) hot.getAdapter().getView(1, null, hot);
        assertEquals(0xffff9100, ((TextView) second.getAdapter().getView(0, null, second).findViewById(R.id.tv_Hot_ci)).getCurrentTextColor());
        assertEquals(0xff999999, ((TextView) first.getAdapter().getView(0, null, first).findViewById(R.id.tv_Hot_ci)).getCurrentTextColor());
    }
}
