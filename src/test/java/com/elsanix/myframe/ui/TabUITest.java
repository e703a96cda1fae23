package com.elsanix.myframe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.ui.home.HomeUI;
import com.elsanix.myframe.ui.login.LoginUI;
import com.elsanix.myframe.ui.mygroup.JobTrainingUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabUITest {

    @Test
    public void loginOpensTheFirstTabAndSwitchesToTraining() {
        Host.server();
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.login_pass_et)).setText("123456");
        login.findViewById(R.id.btn_activity_login).performClick();
        Host.await(login::isFinishing);
        TabUI tabs = Host.next(login, TabUI.class);
        assertEquals(0, tabs.getTabHost().getCurrentTab());

        tabs.setCurrentTabByTag(EnumTAB.TAB4);
        JobTrainingUI training = (JobTrainingUI) tabs.getCurrentActivity();
        assertSame(tabs, TabUI.getTabUI());
        TextView title = training.findViewById(R.id.tv_title);
        assertEquals("工作培训", title.getText().toString());
        assertTrue(title.isShown());
        assertSame(tabs.getTabHost().getTabContentView(), training.getWindow().getDecorView().getParent());
    }
}
