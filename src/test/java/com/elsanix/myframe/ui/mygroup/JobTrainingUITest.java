package com.elsanix.myframe.ui.mygroup;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.enums.EnumTAB;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JobTrainingUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        Host.logIn();
    }

    /** JobTrainingUI in its tab, then the tile clicked. */
    private <T extends Activity> T open(int tile, Class<T> screen) {
        Activity training = Host.tab(EnumTAB.TAB4);
        training.findViewById(tile).performClick();
        return Host.next(training, screen);
    }

    private JsonArray data(String collection) {
        return server.data(collection).getAsJsonArray();
    }

    @Test
    public void signsUpForAFilteredCourse() {
        ChoiceClassUI choice = open(R.id.xinghuo_choice_class, ChoiceClassUI.class);
        list(choice, R.id.choice_listview, 3);
        choice.findViewById(R.id.choice_address).performClick();
        Host.pickInPop(R.id.mlv_home_nation, 0);
        list(choice, R.id.choice_listview, 2);
        choice.findViewById(R.id.choice_class).performClick();
        Host.pickInPop(R.id.mlv_home_nation, 1);
        ListView list = list(choice, R.id.choice_listview, 1);
        choice.findViewById(R.id.choice_time).performClick();
        Host.pickInPop(R.id.mlv_home_nation, 0);
        Host.await(() -> "3月13日".contentEquals(((TextView) choice.findViewById(R.id.choice_time_tv)).getText()));
        assertEquals("户外安全与急救", text(list, 0, R.id.choice_class_name));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ChoiceClassDetailsUI details = Host.next(choice, ChoiceClassDetailsUI.class);
        TextView signup = details.findViewById(R.id.class_signup);
        Host.await(() -> "户外安全与急救".contentEquals(((TextView) details.findViewById(R.id.class_name)).getText()));
        signup.performClick();
        Host.clickInPop(R.id.tv_ok);
        Host.await(() -> "正在审核".contentEquals(signup.getText()));
        assertFalse(signup.isEnabled());
        assertEquals("1", ((TextView) details.findViewById(R.id.choice_signup_number)).getText().toString());
        assertEquals("c2", data("courseApplies").get(0).getAsJsonObject().get("courseId").getAsString());
    }

    @Test
    public void cancelsAPendingCourse() {
        server.load("{\"courseApplies\":[{\"id\":\"a1\",\"userID\":\"1\",\"courseId\":\"c1\",\"status\":\"3\"},"
                + "{\"id\":\"a2\",\"userID\":\"1\",\"courseId\":\"c3\",\"status\":\"1\"}]}");
        MyClassUI mine = open(R.id.my_class, MyClassUI.class);
        ListView list = list(mine, R.id.my_class_listview, 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("正在审核", ((TextView) row.findViewById(R.id.signUpType_tv)).getText().toString());
        row.findViewById(R.id.signUpType_cancle_tv).performClick();
        Host.clickInPop(R.id.tv_ok);
        Host.await(() -> "未报名".equals(text(list, 0, R.id.signUpType_tv)));
        assertEquals(View.GONE, list.getAdapter().getView(0, row, list).findViewById(R.id.signUpType_cancle_tv).getVisibility());
        assertEquals("6", data("courseApplies").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void signsUpForAFilteredTeamSession() {
        ChoiceTeamUI choice = open(R.id.xinghuo_choice_team, ChoiceTeamUI.class);
        list(choice, R.id.choice_team_list, 3);
        choice.findViewById(R.id.choice_address).performClick();
        Host.pickInPop(R.id.mlv_home_nation, 0);
        list(choice, R.id.choice_team_list, 2);
        choice.findViewById(R.id.choice_time).performClick();
        Host.pickInPop(R.id.mlv_home_nation, 1);
        ListView list = list(choice, R.id.choice_team_list, 1);
        assertEquals("2027-05-01", text(list, 0, R.id.start_time_text));

        list.getAdapter().getView(0, null, list).findViewById(R.id.choice_btn).performClick();
        Host.clickInPop(R.id.tv_ok);
        Host.await(() -> data("teamSignups").size() == 1);
        Host.await(() -> "等待审核".equals(text(list, 0, R.id.choice)));
        assertEquals("t1", data("teamSignups").get(0).getAsJsonObject().get("teamId").getAsString());
    }

    @Test
    public void aFullTeamSessionRefuses() {
        ChoiceTeamUI choice = open(R.id.xinghuo_choice_team, ChoiceTeamUI.class);
        ListView list = list(choice, R.id.choice_team_list, 3);
        server.load("{\"teamSignups\":[{\"id\":\"s9\",\"userID\":\"9\",\"teamId\":\"t2\",\"enrollStatus\":1}]}");
        list.getAdapter().getView(1, null, list).findViewById(R.id.choice_btn).performClick();
        Host.clickInPop(R.id.tv_ok);
        Host.await(() -> "报名人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, data("teamSignups").size());
        assertEquals("报名中", text(list, 1, R.id.choice));
    }

    @Test
    public void cancelsAPendingTeamSignUp() {
        server.load("{\"teamSignups\":[{\"id\":\"s1\",\"userID\":\"1\",\"teamId\":\"t1\",\"enrollStatus\":1},"
                + "{\"id\":\"s2\",\"userID\":\"1\",\"teamId\":\"t3\",\"enrollStatus\":2}]}");
        ChoiceMyTeamUI mine = open(R.id.my_team, ChoiceMyTeamUI.class);
        ListView list = list(mine, R.id.choice_my_team, 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.choice_btn).performClick();
        Host.clickInPop(R.id.tv_ok);
        list(mine, R.id.choice_my_team, 1);
        assertEquals("报名成功", text(list, 0, R.id.choice));
        assertEquals("s2", data("teamSignups").get(0).getAsJsonObject().get("id").getAsString());
    }
}
