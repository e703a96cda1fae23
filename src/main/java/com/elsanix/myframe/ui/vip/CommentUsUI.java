/*
 * Collects a typed comment and submits it through CommentUsUIP, which is created with this screen
 * as its callback. A click on the commit view first checks that the text is not empty, then passes
 * the text to the presenter. The presenter reports back through commitSuccess, which shows a
 * success message and closes the screen.
 */
package com.elsanix.myframe.ui.vip;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.uip.CommentUsUIP;

@ContentView(R.layout.vip_comment_us)
public class CommentUsUI extends BaseUI implements CommentUsUIP.CommentUsUIface {

    @ViewInject(R.id.vip_setting_comment_us)
    private EditText vip_setting_comment_us;

    @ViewInject(R.id.ll_vip_setting_commment_commit)
    private TextView ll_vip_setting_commment_commit;

    private CommentUsUIP commentUsUIP;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("评价我们");
    }

    @Override
    protected void prepareData() {
        // The presenter gets this screen as its callback interface, and commit relies on the field
        // being set here before any click.
        commentUsUIP = new CommentUsUIP(this);
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.ll_vip_setting_commment_commit)
    private void commit(View view) {
        // Empty input stops here with a message, so the presenter never receives an empty comment.
        if (isRight()) {
            commentUsUIP.getCommentUs(vip_setting_comment_us.getText().toString());
        }
    }

    @Override
    public void commitSuccess() {
        makeText("提交成功");
        // The screen closes only after a reported success, so the typed text stays editable until
        // then.
        finish();
    }

    private boolean isRight() {
        if (TextUtils.isEmpty(vip_setting_comment_us.getText().toString())) {
            makeText("不能为空");
            return false;
        }
        return true;
    }
}
