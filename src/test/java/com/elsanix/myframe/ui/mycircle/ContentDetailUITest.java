package com.elsanix.myframe.ui.mycircle;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.PhotoUI;
import com.google.gson.JsonArray;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContentDetailUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        Host.logIn();
    }

    /** The post as a post list opens it (newsId, introduceIco), once the post has arrived. */
    private static ContentDetailUI open(String newsId) {
        ContentDetailUI screen = Robolectric.buildActivity(ContentDetailUI.class,
                new Intent().putExtra("newsId", newsId).putExtra("introduceIco", "")).setup().get();
        Host.await(() -> text(screen, R.id.old_tv_contentdetail_title).length() > 0);
        return screen;
    }

    private JsonArray data(String collection) {
        return server.data(collection).getAsJsonArray();
    }

    private static void send(ContentDetailUI screen, String comment) {
        ((EditText) screen.findViewById(R.id.et_mycircle_content_detail_comment_write)).setText(comment);
        screen.findViewById(R.id.et_mycircle_content_detail_comment_send).performClick();
    }

    @Test
    public void showsAPostAndLikesCollectsVotesCommentsAndReplies() {
        ContentDetailUI screen = open("13");
        assertEquals("下一站去哪里研学？", text(screen, R.id.old_tv_contentdetail_title));
        assertEquals("研学旅行", text(screen, R.id.old_tv_contentdetail_circle));
        assertEquals("王老师", text(screen, R.id.old_tv_contentdetail_name));
        assertEquals("请老师们投票选出暑期研学目的地。", text(screen, R.id.iv_contentdetail_introduce));
        assertEquals("0", text(screen, R.id.iv_contentdetail_zan_text));

        screen.findViewById(R.id.iv_contentdetail_zan_text).performClick();
        Host.await(() -> data("postLikes").size() == 1);
        assertEquals("1", text(screen, R.id.iv_contentdetail_zan_text));
        screen.findViewById(R.id.iv_contentdetail_shoucang_text).performClick();
        Host.await(() -> data("collects").size() == 1);
        assertEquals("已收藏", text(screen, R.id.iv_contentdetail_shoucang_text));

        ListView votes = screen.findViewById(R.id.lv_mycircle_vote);
        assertEquals("请投票", text(row(votes, 1), R.id.tv_vote_num));
        shadowOf(votes).performItemClick(1);
        Host.await(() -> "1票".equals(text(row(votes, 1), R.id.tv_vote_num)));
        assertEquals("132", data("votes").get(0).getAsJsonObject().get("voteId").getAsString());

        ListView comments = screen.findViewById(R.id.lv_mycircle_contentdetail_comment_list);
        send(screen, "暑期去西安");
        Host.await(() -> comments.getAdapter().getCount() == 1);
        assertEquals("暑期去西安", text(row(comments, 0), R.id.tv_contentdetail_commentlist_content));
        assertEquals("13", data("comments").get(1).getAsJsonObject().get("newsID").getAsString());
        row(comments, 0).performClick();
        send(screen, "同意 西安+1");
        Host.await(() -> ((ListView) row(comments, 0).findViewById(R.id.mlv_mycircle_contentdetail_comment_list)).getCount() == 1);
        ListView replies = row(comments, 0).findViewById(R.id.mlv_mycircle_contentdetail_comment_list);
        assertEquals("同意 西安+1", text(row(replies, 0), R.id.tv_contentdetail_replaylist_content));
        assertEquals(1, data("replies").size());
    }

    @Test
    public void theNextPostOpensInCommentModeNotInTheReplyModeLeftOpen() {
        ContentDetailUI first = open("11");
        ListView comments = first.findViewById(R.id.lv_mycircle_contentdetail_comment_list);
        Host.await(() -> comments.getAdapter().getCount() == 1);
        row(comments, 0).performClick();
        send(open("13"), "去苏州");
        Host.await(() -> data("comments").size() == 2);
        assertEquals("13", data("comments").get(1).getAsJsonObject().get("newsID").getAsString());
    }

    @Test
    public void refusesAnEmptyComment() {
        ContentDetailUI screen = open("11");
        send(screen, "");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, data("comments").size());
    }

    @Test
    public void sharesTheTitleAndLink() throws Exception {
        ContentDetailUI screen = open("11");
        screen.findViewById(R.id.iv_right).performClick();
        Host.clickInPop(R.id.ll_mycircle_contentdetail_weixin);
        List<ShareAction> shares = UMShareAPI.get(screen).shares;
        ShareAction share = shares.get(shares.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals("故宫研学第一天", share.title);
        assertEquals("http://localhost:8787/tiezishare?newsID=11&isshare=1", share.targetUrl);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        try (InputStream in = new URL(share.targetUrl).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>故宫研学第一天</h2>"));
        }
    }

    @Test
    public void opensAPhotoAndAVideo() {
        server.load("{\"posts\": ["
                + "{\"newsID\": \"31\", \"circleId\": \"3\", \"userID\": \"2\", \"title\": \"营地一角\", \"newsType\": \"2\","
                + " \"img\": [\"files/p1.png\", \"files/p2.png\"], \"createDate\": 1767500000000},"
                + "{\"newsID\": \"32\", \"circleId\": \"3\", \"userID\": \"2\", \"title\": \"篝火晚会\", \"newsType\": \"1\","
                + " \"videoUrl\": \"files/v1.mp4\", \"firstFrame\": \"files/f1.jpg\", \"createDate\": 1767600000000}]}");
        ContentDetailUI photos = open("31");
        assertEquals("2", text(photos, R.id.tv_activity_inter_max));
        ViewPager pager = photos.findViewById(R.id.vip_content_detail);
        pager.getChildAt(0).performClick();
        PhotoUI photo = Host.next(photos, PhotoUI.class);
        assertEquals("2", text(photo, R.id.tv_photo_max));

        ContentDetailUI video = open("32");
        video.findViewById(R.id.rl_contentdetail_image).performClick();
        Intent play = shadowOf(video).getNextStartedActivity();
        assertEquals(PlayVideoUI.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost:8787/files/v1.mp4", play.getStringExtra("path"));
    }
}
