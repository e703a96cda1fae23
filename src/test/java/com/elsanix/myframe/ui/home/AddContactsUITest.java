package com.elsanix.myframe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.beans.homebean.OrderWriterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddContactsUITest {

    @Test
    @SuppressWarnings("unchecked")
    public void savedContactGoesBackToTheTravellerItWasAddedFor() {
        ArrayList<OrderWriterBean> travellers = new ArrayList<>();
        travellers.add(new OrderWriterBean("张小明", "13800000001", "110105200901010011", "1", "", "", "", "", "", "0", "",
                "1", "", "身份证"));
        Intent intent = new Intent().putExtra("orderWriterBeanList", travellers).putExtra("positionA", 0);
        AddContactsUI screen = Robolectric.buildActivity(AddContactsUI.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_cdCard)).setText("张建国");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) screen.findViewById(R.id.et_email)).setText("zhang@example.com");
        // typed with a trailing space and a lower-case x: checked as it is saved, trimmed and upper-cased
        ((EditText) screen.findViewById(R.id.et_number)).setText("11010519491231002x ");
        screen.findViewById(R.id.ll_home_spinner_guanxi).performClick();
        Host.pickInPop(R.id.mlv_home_nation, 4);
        screen.findViewById(R.id.tv_home_travel_Online).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<OrderWriterBean> back = (List<OrderWriterBean>) shadowOf(screen).getResultIntent()
                .getSerializableExtra("afterAddContactsBeanList");
        OrderWriterBean.ContactsBean contact = back.get(0).getLinkMan().get(0);
        assertEquals("张建国", contact.getLinkName());
        assertEquals("父亲", contact.getRelation());
        assertEquals("11010519491231002X", contact.getUsercard());
        assertEquals("1", contact.getUsercardtype());
    }
}
