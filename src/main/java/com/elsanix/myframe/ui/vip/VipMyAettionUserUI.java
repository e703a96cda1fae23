/*
 * Shows the member list that MyAettionUserUIP returns. When the screen is opened with a
 * "positionA" extra, the user can pick one member, and that member's details go back to the
 * caller. prepareData reads the extra and starts the fetch, passing this activity as the callback.
 * The presenter answers through setMyAettionUser, which builds the adapter and attaches the pick
 * handler. The position and flag fields carry the launch state from prepareData into that handler.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.MyAettionAdapter;
import com.elsanix.myframe.beans.vip.RelateBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.uip.MyAettionUserUIP;

import java.util.List;

/*
 * 关联成员列表
 */
@ContentView(R.layout.vip_myaettion)
public class VipMyAettionUserUI extends BaseUI implements com.elsanix.myframe.ui.vip.uip.MyAettionUserUIP.MyAettionUserUIface {

    @ViewInject(R.id.back)
    private RelativeLayout back;// 后退按钮
    @ViewInject(R.id.mlv_vip_myAettion)
    private MyListView mlv_vip_myAettion;
    private MyAettionAdapter myAettionAdapter;
    private List<RelateBean.DataBean> list;
    /**
     * Row index the caller passed as "positionA", or -1 when none was given; it is sent back
     * unchanged with the result.
     */
    private int position = -1;
    /**
     * True only when a "positionA" extra arrived; only then does tapping a row return a result,
     * otherwise taps do nothing.
     */
    private boolean flag = false;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("关联成员");
    }

    @Override
    protected void prepareData() {

        position = getIntent().getIntExtra("positionA", -1);
        if (position != -1) {
            flag = true;
        }

        // The presenter reports back through setMyAettionUser on this activity, so the list is
        // built there and not here.
        MyAettionUserUIP myAettionUserUIP = new MyAettionUserUIP(this, getActivity());
        myAettionUserUIP.getMyAettionUser();
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.tv_title)
    private void test(View v) {

    }

    @Override
    public void setMyAettionUser(List<RelateBean.DataBean> datas) {

        // Null or empty data leaves list and adapter unset, so the list view stays empty and no
        // click handler is attached.
        if (datas != null && datas.size() > 0) {
            list = datas;
            myAettionAdapter = new MyAettionAdapter();
            myAettionAdapter.setList(list);
            mlv_vip_myAettion.setAdapter(myAettionAdapter);

            //跳回
            myAettionAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Example: opened with positionA 2, tapping row 0 copies row 0's fields into
                    // the launching intent with positionA 2, returns RESULT_OK and closes.
                    if (flag) {
                        //判断好逻辑以后，跳转
                        if (list != null) {
                            // Reuses the intent that started this screen, so its original extras
                            // travel back with the result too.
                            Intent intent1 = getIntent();
                            // Empty text fields are skipped, so the caller finds the extra missing
                            // rather than holding an empty string.
                            if (!TextUtils.isEmpty(list.get(position).getLinkName())) {
                                intent1.putExtra("name", list.get(position).getLinkName());
                            }
                            if (!TextUtils.isEmpty(list.get(position).getLinkTel())) {
                                intent1.putExtra("phone", list.get(position).getLinkTel());
                            }
                            if (!TextUtils.isEmpty(list.get(position).getRelation())) {
                                intent1.putExtra("relation", list.get(position).getRelation());
                            }
                            if (!TextUtils.isEmpty(list.get(position).getLinkEmail())) {
                                intent1.putExtra("linkEmail", list.get(position).getLinkEmail());
                            }
                            if (!TextUtils.isEmpty(list.get(position).getUsercard())) {
                                intent1.putExtra("usercard", list.get(position).getUsercard());
                            }
                            if (!TextUtils.isEmpty(list.get(position).getWordOrganization())) {
                                intent1.putExtra("wordOrganization", list.get(position).getWordOrganization());
                            }
                            // usercardtype is always written, whatever its value, unlike the text
                            // fields above.
                            intent1.putExtra("usercardtype", list.get(position).getUsercardtype());
                            // The handler's position parameter shadows the field, so the outer
                            // instance is named to send back the caller's index and not the tapped
                            // row.
                            intent1.putExtra("positionA", VipMyAettionUserUI.this.position);
                            setResult(RESULT_OK, intent1);
                        }
                        finish();
                    }

                }
            });

        }
    }
}
