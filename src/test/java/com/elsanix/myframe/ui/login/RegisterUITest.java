package com.elsanix.myframe.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterUITest {

    private static final String PHONE = "13911112222";
    private StubServer server;
    private RegisterUI register;

    @Before
    public void setUp() {
        server = Host.server();
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        Host.await(() -> server.requests() > 0);
        login.findViewById(R.id.tv_register).performClick();
        register = Host.next(login, RegisterUI.class);
    }

    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    private void pick(int rowId, int i) {
        register.findViewById(rowId).performClick();
        Host.pickInPop(R.id.mlv_home_nation, i);
    }

    @Test
    public void registersATeacher() {
        type(R.id.register_phone_et, PHONE);
        register.findViewById(R.id.register_verification_button_tv).performClick();
        Host.await(() -> server.lastCode(PHONE) != null);
        type(R.id.register_verification_et, server.lastCode(PHONE));
        type(R.id.register_pass_et, "secret1");
        type(R.id.register_enterpass_et, "secret1");
        type(R.id.register_name_et, "李老师");
        type(R.id.register_age_et, "30");
        type(R.id.register_id_et, "11010519491231002X");
        pick(R.id.register_region_ll, 0);
        pick(R.id.register_school_choose_ll, 0);
        type(R.id.register_major_et, "历史");
        type(R.id.register_person_et, "带队十年");
        type(R.id.register_department_et, "历史系");
        type(R.id.register_education_et, "硕士");
        pick(R.id.register_grade_ll, 5);
        pick(R.id.register_job_ll, 1);
        type(R.id.register_bank_card_number, "6222020200112233445");
        type(R.id.register_handle_bank_son_name, "北京海淀支行");
        assertEquals("北京师范大学", ((TextView) register.findViewById(R.id.register_school_choose_tv)).getText().toString());
        register.findViewById(R.id.register_button_tv).performClick();
        Host.await(register::isFinishing);
        JsonObject user = null;
        for (JsonElement u : server.data("users").getAsJsonArray()) {
            if (PHONE.equals(u.getAsJsonObject().get("tel").getAsString())) {
                user = u.getAsJsonObject();
            }
        }
        assertNotNull(user);
        assertEquals("secret1", user.get("pwd").getAsString());
        assertEquals("北京市", user.get("address").getAsString());
        assertEquals("北京师范大学", user.get("school").getAsString());
        assertEquals("2015级", user.get("grade").getAsString());
        assertEquals("2", user.get("job").getAsString());
        assertEquals("6222020200112233445", user.get("bankCard").getAsString());
        assertEquals("北京海淀支行", user.get("openingBankBranch").getAsString());
    }

    @Test
    public void emptyRequiredFieldIsRefusedWithoutARequest() {
        type(R.id.register_phone_et, PHONE);
        type(R.id.register_verification_et, "123456");
        type(R.id.register_pass_et, "secret1");
        type(R.id.register_enterpass_et, "secret1");
        int before = server.requests();
        register.findViewById(R.id.register_button_tv).performClick();
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests());
    }
}
