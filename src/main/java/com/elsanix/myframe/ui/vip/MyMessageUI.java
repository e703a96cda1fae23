/*
 * Message screen with system and personal message tabs, each with a label and an underline view,
 * above a container frame. This class only sets the title, shows a delete icon on the right, and
 * colours the system-tab label at start.
 */
package com.elsanix.myframe.ui.vip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;

/**
 * vip | 消息
 */
@ContentView(R.layout.activity_my_message_ui)
public class MyMessageUI extends BaseUI{
    @ViewInject(R.id.ll_system_message) private LinearLayout ll_system_message;
    @ViewInject(R.id.ll_my_message) private LinearLayout ll_my_message;
    @ViewInject(R.id.tv_system_message) private TextView tv_system_message;
    @ViewInject(R.id.tv_my_message) private TextView tv_my_message;
    @ViewInject(R.id.iv_system_message_line) private View iv_system_message_line;
    @ViewInject(R.id.iv_my_message_line) private View iv_my_message_line;

    /**
     * Frame intended for message content. This class adds nothing to it.
     */
    @ViewInject(R.id.fl_message_container) private FrameLayout mContainer;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("消息");
        rightVisible(R.drawable.delete);

    }

    @Override
    protected void prepareData() {

        // Only the system-message label is recoloured at start, which sets it apart from the
        // personal-message label.
        tv_system_message.setTextColor(getResources().getColor(R.color.seven3));


    }

    @Override
    public void onLoadOver() {

    }
}
