package com.elsanix.myframe.ui.vip;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.home.TravelDetialsUI;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyCollectUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        server.load("{\"collects\": [{\"userID\": \"1\", \"type\": \"2\", \"id\": \"101\"}, {\"userID\": \"1\", \"type\": \"1\", \"id\": \"11\"},"
                + " {\"userID\": \"2\", \"type\": \"2\", \"id\": \"102\"}]}");
        Host.logIn();
    }

    /** Tab i of the pager clicked, then its list once it holds rows rows. */
    static ListView tab(FragmentActivity screen, int strip, int pager, int i, int listId, int rows) {
        Host.tabs(screen.findViewById(strip)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView[] list = new ListView[1];
        Host.await(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + i);
            list[0] = page == null || page.getView() == null ? null : (ListView) page.getView().findViewById(listId);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == rows;
        });
        return list[0];
    }

    @Test
    public void listsTheCollectedProductAndPostAndOpensThem() {
        MyCollectUI screen = VipTab.open(R.id.ll_vip_collect, MyCollectUI.class);
        ListView products = tab(screen, R.id.pst_vip_mycollect_tab, R.id.vp_vip_mycollect_viewpager, 0, R.id.lv_vip_mycollect_studytour, 1);
        View product = row(products, 0);
        assertEquals("北京故宫文化研学营", text(product, R.id.tv_products_detials));
        product.performClick();
        assertEquals("101", Host.next(screen, TravelDetialsUI.class).getIntent().getStringExtra("getProID"));

        ListView posts = tab(screen, R.id.pst_vip_mycollect_tab, R.id.vp_vip_mycollect_viewpager, 1, R.id.lv_vip_mycollect_dynamic, 1);
        View post = row(posts, 0);
        assertEquals("故宫研学第一天", text(post, R.id.tv_newsTitle));
        assertEquals("李老师", text(post, R.id.tv_userName));
        posts.performItemClick(post, 0, 0);
        assertEquals("11", Host.next(screen, ContentDetailUI.class).getIntent().getStringExtra("newsId"));
    }

    @Test
    public void listsOwnPostsOpensOneAndDeletesIt() {
        MyDynamicUI screen = VipTab.open(R.id.ll_vip_dynamic, MyDynamicUI.class);
        ListView list = screen.findViewById(R.id.lv_vip_mydynamic);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View post = row(list, 0);
        assertEquals("下一站去哪里研学？", text(post, R.id.tv_newsTitle));
        list.performItemClick(post, 0, 0);
        assertEquals("13", Host.next(screen, ContentDetailUI.class).getIntent().getStringExtra("newsId"));
        post.findViewById(R.id.delete_card_img).performClick();
        Host.clickInPop(R.id.tv_ok);
        Host.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("出行前的安全清单", text(row(list, 0), R.id.tv_newsTitle));
        assertEquals(2, server.data("posts").getAsJsonArray().size());
    }
}
