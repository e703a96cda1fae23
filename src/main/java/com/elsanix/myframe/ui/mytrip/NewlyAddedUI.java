/*
 * A form for adding a camper, taking a name, a phone number, and an ID document number with its
 * type. The type defaults to an ID card with keyId "1" and can be changed through the
 * CardNumComments popup list, which replaces cardNumBean. Submitting checks the fields in a fixed
 * order and shows the first failing message. When every check passes, the data goes to
 * NewlyAddedUIP.getNewlyAddedCampers with an empty first argument and the chosen type's keyId.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.NationsBean;
import com.elsanix.myframe.pop.CardNumComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.CardIdUtils;
import com.elsanix.myframe.utils.CardNumUtils;
import com.elsanix.myframe.utils.PhoneUtils;

/**
 *  新增营员
 */
@ContentView(R.layout.mytrip_newly_added)
public class NewlyAddedUI extends BaseUI  implements NewlyAddedUIP.NewlyAddedUIface  {
    @ViewInject(R.id.tv_home_course_ok)
    private TextView tv_home_course_ok;
    @ViewInject(R.id.et_name_newly)
    private TextView et_name_newly;
    @ViewInject(R.id.et_phone_newly)
    private TextView et_phone_newly;
    @ViewInject(R.id.et_cdCard_newly)
    private TextView et_cdCard_newly;
    @ViewInject(R.id.tv_cardnum)
    private TextView tv_cardnum;
    @ViewInject(R.id.ll_home_cardnum)
    private LinearLayout ll_home_cardnum;
    @ViewInject(com.alivc.live.detect.R.id.back)
    private RelativeLayout back;
    private CardNumComments cardNumComments;
    private NationsBean cardNumBean;
    private NewlyAddedUIP newlyAddedUIP;
    /**
     * Hold the trimmed inputs from the latest submit tap.
     */
    private String name, phone, card;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("新增营员");

        // Default document type. Validation and submission read its keyId until the user picks
        // another type.
        cardNumBean = new NationsBean("1", "身份证");
        tv_cardnum.setText(cardNumBean.getNation());
    }

    @Override
    protected void prepareData() {
        newlyAddedUIP = new NewlyAddedUIP(this, getActivity());
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.tv_home_course_ok)
    private void getCampers(View v) {
        name = et_name_newly.getText().toString().trim();
        phone = et_phone_newly.getText().toString().trim();
        card = et_cdCard_newly.getText().toString().trim();
        // The checks run in order: name, number present, number format for the chosen type, phone
        // present, phone format. When the number's format fails, vertifyCardNum shows its own
        // message first, followed by this branch's message.
        if (TextUtils.isEmpty(name)) {
            makeText("请输入姓名");
        } else if (TextUtils.isEmpty(card)) {
            makeText("请输入证件号");
        } else if (!vertifyCardNum(card)) {
            makeText("证件号码格式不正确");
        } else if (TextUtils.isEmpty(phone)) {
            makeText("请输入手机号");
        } else if (!PhoneUtils.isMobileNO(phone)) {
            makeText("手机号格式不正确");
        } else {
            newlyAddedUIP.getNewlyAddedCampers("", name, card, phone, cardNumBean.getKeyId());
        }
    }

    @OnClick(R.id.ll_home_cardnum)
    private void getCardNum(View v) {
        // Closes the soft keyboard before the popup opens.
        hintKbTwo();
        cardNumComments = new CardNumComments(ll_home_cardnum, getActivity(),
                R.layout.nationcomments);
        cardNumComments.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Only the back icon is handled here. Selecting an item is handled by the item
                    // listener below.
                    case R.id.rl_pop_ico_back:
                        cardNumComments.dismiss();
                        break;

                }
            }
        });
        cardNumComments
                .setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The chosen entry replaces cardNumBean, so the next validation and
                        // submission use its keyId. The popup's public list is indexed by the
                        // clicked position.
                        cardNumBean = cardNumComments.list.get(position);
                        tv_cardnum.setText(cardNumComments.list.get(position)
                                .getNation());
                        cardNumComments.dismiss();
                    }
                });
        cardNumComments.showAtLocation();
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        if (imm.isActive() && getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each keyId from "1" to "4" is checked by its own verifier, and since keyId has one value, at
     * most one check applies. Any other keyId returns true without checking. Example: keyId "4"
     * with a number the passport verifier rejects returns false and shows the message.
     */
    private boolean vertifyCardNum(String inValue) {
        // 验证证件号码格式是否正确
        boolean result = true;
        // 判断类型为身份证
        if (cardNumBean.getKeyId().equals("1")
                && !CardIdUtils.isRealIDCard(inValue)) {
            result = false;
            makeText("请填写正确的证件号");
        }

        // 港澳通行证
        if (cardNumBean.getKeyId().equals("2") && !CardNumUtils.gangAoNumVerify(inValue)) {
            result = false;
            makeText("请填写正确的证件号");
        }
        // 判断类型为台湾通行证
        if (cardNumBean.getKeyId().equals("3") && !CardNumUtils.taiWanNumVerify(inValue)) {
            result = false;
            makeText("请填写正确的证件号");
        }
        // 判断类型为护照
        if (cardNumBean.getKeyId().equals("4") && !CardNumUtils.huZhaoNumVerify(inValue)) {
            result = false;
            makeText("请填写正确的证件号");
        }
        return result;
    }
}
