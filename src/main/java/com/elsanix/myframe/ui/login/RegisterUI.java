/*
 * Registration screen that collects a user's phone, code, password, personal, school and bank
 * details and submits them through a RegisterP presenter, which reports back through the
 * RegisterInface callbacks getCode, getJop and onLoadOver. Views are injected by annotation and
 * click handlers are bound by @OnClick, so each picker opens a fresh popup and copies the chosen
 * item into a TextView and a field. The region picker must run before the school picker, because
 * the school popup is built from the provinceId set by the region choice. Submission reads every
 * input again, validates in a fixed order and sends only when all checks pass.
 */
package com.elsanix.myframe.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.mutils.MUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.beans.RegisterBean;
import com.elsanix.myframe.beans.vip.AddPositionBean;
import com.elsanix.myframe.pop.AddJobComments;
import com.elsanix.myframe.pop.AddRegisterJobComments;
import com.elsanix.myframe.pop.AddRegisterNetworkComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.CardIdUtils;

import java.util.List;

/**
 * 注册
 */
@ContentView(R.layout.activity_register)
public class RegisterUI extends BaseUI implements RegisterP.RegisterInface {

    @ViewInject(R.id.register_verification_Countdown_tv)//倒计时
    private TextView register_verification_Countdown_tv;
    @ViewInject(R.id.register_pass_et)//密码
    private EditText register_pass_et;
    @ViewInject(R.id.register_enterpass_et)//确认密码
    private EditText register_enterpass_et;
    @ViewInject(R.id.register_phone_et)//电话号
    private EditText register_phone_et;
    @ViewInject(R.id.register_verification_et)//验证码
    private EditText register_verification_et;
    @ViewInject(R.id.register_verification_button_tv)//获取验证码按钮
    private TextView register_verification_button_tv;
    @ViewInject(R.id.register_region_tv)//地区
    private TextView register_region_tv;
    @ViewInject(R.id.register_region_ll)
    private LinearLayout register_region_ll;
    @ViewInject(R.id.register_school_choose_tv)//学校选择框
    private TextView register_school_choose_tv;
    @ViewInject(R.id.register_school_choose_ll)
    private LinearLayout register_school_choose_ll;
    @ViewInject(R.id.register_button_tv)//注册按钮
    private TextView register_button_tv;
    @ViewInject(R.id.register_name_et)
    private EditText register_name_et;//姓名

    @ViewInject(R.id.rg_radioGroup)
    private RadioGroup rg_radioGroup;
    @ViewInject(R.id.rb_man)
    private RadioButton rb_man;
    @ViewInject(R.id.rb_woman)
    private RadioButton rb_woman;

    @ViewInject(R.id.register_age_et)//年龄
    private EditText register_age_et;

    @ViewInject(R.id.rg_id_type_radioGroup)
    private RadioGroup rg_id_type_radioGroup;
    @ViewInject(R.id.rb_id_type_id)//身份证
    private RadioButton rb_id_type_id;
    @ViewInject(R.id.rb_id_type_passport)//护照
    private RadioButton rb_id_type_passport;

    @ViewInject(R.id.register_id_et)//证件号码
    private EditText register_id_et;

    @ViewInject(R.id.register_school_et)//学校
    private EditText register_school_et;

    @ViewInject(R.id.register_major_et)//专业名称
    private EditText register_major_et;

    @ViewInject(R.id.register_person_et)//个人简介
    private EditText register_person_et;

    @ViewInject(R.id.register_department_et)//院系
    private EditText register_department_et;

    @ViewInject(R.id.register_education_et)//学位
    private EditText register_education_et;

    @ViewInject(R.id.register_grade_tv)//学级
    private TextView register_grade_tv;

    @ViewInject(R.id.register_grade_ll)//学级title
    private LinearLayout register_grade_ll;

    @ViewInject(R.id.register_bank_card_number)//银行卡
    private EditText register_bank_card_number;

    @ViewInject(R.id.register_handle_address)//开户地点
    private EditText register_handle_address;

    @ViewInject(R.id.register_handle_bank_name)//开户总行名称
    private EditText register_handle_bank_name;

    @ViewInject(R.id.register_handle_bank_son_name)//开户分行名称
    private EditText register_handle_bank_son_name;

    @ViewInject(R.id.register_reset_tv)//重置
    private TextView register_reset_tv;

    @ViewInject(R.id.register_school_ll)//输入学校框
    private LinearLayout register_school_ll;

    @ViewInject(R.id.register_school_view)//输入学校Title框
    private View register_school_view;

    @ViewInject(R.id.register_job_tv)//职位
    private TextView register_job_tv;

    @ViewInject(R.id.register_job_ll)
    private LinearLayout register_job_ll;

    /**
     * Created in prepareData; every click handler that sends a request uses it, so prepareData
     * must run before any of them.
     */
    private RegisterP registerP;

    /**
     * Seconds left in the verification countdown; getCode resets it to 60 and the posted Runnable
     * counts it down.
     */
    private int second = 60;
    /**
     * Snapshot of form values, mostly refilled by getButton on each submit; region, provinceId and
     * school are also written by the picker callbacks.
     */
    private String tel, verification, pass, enterpass, name, age, id, maior, person, region, provinceId, department, education, grade, bankCard, addressOpening, openingBank, openingBankBranch, school;

    private AddRegisterJobComments comments;
    private AddRegisterNetworkComments networkComments;

    /**
     * Sent as the sex value; the gender radio listener sets "1" for rb_man and "0" for rb_woman.
     */
    private String sex = "1";//默认男
    /**
     * Chosen job as list position plus one, so 0 means no job has been picked and the first entry
     * gives 1.
     */
    private int job = 0;
    /**
     * 1 when the last school list entry was picked and the school name must be typed into
     * register_school_et, otherwise 0.
     */
    private int other_school;
    /**
     * Sent as usercardType; "1" selects the ID-number check in getButton, and the passport button
     * sets "4", which skips that check.
     */
    private String document_type = "1";//默认身份证
    private int network_type = 0;

    private AddJobComments addJobComments;


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("注册");
    }

    /**
     * Builds the presenter and keeps sex and document_type in step with the two radio groups, so
     * getButton needs no radio lookups.
     */
    @Override
    protected void prepareData() {
        registerP = new RegisterP(this, getActivity());

        // Compares against the button ids, so a checked id matching neither button leaves sex
        // unchanged.
        rg_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_man.getId()) {
                    sex = "1";
                } else if (checkedId == rb_woman.getId()) {
                    sex = "0";
                }
            }
        });

        rg_id_type_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_id_type_id.getId()) {
                    document_type = "1";
                } else if (checkedId == rb_id_type_passport.getId()) {
                    document_type = "4";
                }
            }
        });

    }

    /**
     * Opens the grade picker popup; picking an item writes its name into register_grade_tv, which
     * getButton later reads as grade.
     */
    @OnClick(R.id.register_grade_ll)
    public void getGradeName(View view) {
        comments = new AddRegisterJobComments(register_job_ll, getActivity(), R.layout.addconcation_comments, 2);
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_pop_ico_back:
                        comments.dismiss();
                        break;
                }
            }
        });
        comments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup's list holds the entries being shown, so position indexes it directly.
                register_grade_tv.setText(comments.list.get(position).getNation());
                comments.dismiss();
            }
        });
        comments.showAtLocation();
    }

    /**
     * Opens the region picker; a new popup is built on every click, and the field networkComments
     * is replaced, so the listeners below close over the latest instance.
     */
    @OnClick(R.id.register_region_ll)//地区
    public void getregionName(View view) {
        network_type = 1;
        networkComments = new AddRegisterNetworkComments(register_region_ll, getActivity(), R.layout.addconcation_comments,this);
        networkComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_pop_ico_back:
                        networkComments.dismiss();
                        break;
                }
            }
        });
        // Clears the stored provinceId before a new choice, so until an item is picked no earlier
        // province stays in shared storage.
        MUtils.getMUtils().setShared("provinceId", "");
        networkComments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                register_region_tv.setText(networkComments.list.get(position).getNation());
                networkComments.dismiss();
                region = networkComments.list.get(position).getNation();
                // The province key is kept both in shared storage and in the provinceId field; the
                // field is what getSchoolName passes to the school popup.
                MUtils.getMUtils().setShared("provinceId", networkComments.list.get(position).getKeyId());
                provinceId = networkComments.list.get(position).getKeyId();
            }
        });
        networkComments.showAtLocation();
    }

    /**
     * Opens the school picker for the chosen region; if no region has been picked yet it only
     * shows a message.
     */
    @OnClick(R.id.register_school_choose_ll)//学校
    public void getSchoolName(View view) {
        // The region text still holds a placeholder containing "请选择" until a pick is made, so that
        // text counts as no region.
        region = register_region_tv.getText().toString();
        if (region.contains("请选择")) {
            region = "";
        }
        if (TextUtils.isEmpty(region)) {
            makeText("地区不能为空");
        } else {
            network_type = 2;
            // Reuses the networkComments field, replacing any region popup instance, and passes
            // provinceId so the list is for that province.
            networkComments = new AddRegisterNetworkComments(register_school_choose_ll, getActivity(), R.layout.addconcation_comments, provinceId,this,2);
            networkComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rl_pop_ico_back:
                            networkComments.dismiss();
                            break;
                    }
                }
            });
            networkComments.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The last list entry stands for a school not in the list; picking it shows
                    // the manual school input and sets other_school to 1, and getButton then reads
                    // school from that input. Picking any other entry stores its name in school
                    // and hides the input.
                    if (position == networkComments.list.size() - 1) {
                        register_school_view.setVisibility(View.VISIBLE);
                        register_school_ll.setVisibility(View.VISIBLE);
                        other_school = 1;
                    } else {
                        other_school = 0;
                        school = networkComments.list.get(position).getNation();
                        register_school_view.setVisibility(View.GONE);//其他学校
                        register_school_ll.setVisibility(View.GONE);//其他学校
                    }

                    register_school_choose_tv.setText(networkComments.list.get(position).getNation());
                    networkComments.dismiss();
                }
            });
            networkComments.showAtLocation();
        }
    }

    /**
     * Checks the phone for emptiness and format before asking the presenter to send a code; on
     * success the presenter calls getCode, which starts the countdown.
     */
    @OnClick(R.id.register_verification_button_tv)
    public void getVerification(View view) {
        tel = register_phone_et.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            makeText("电话号码不能为空");
        } else if (!MyApplication.isMobileNO(tel)) {
            makeText("电话号码格式不正确");
        } else {
            registerP.getSendCodes(tel);
        }
    }

    /**
     * Asks the presenter for the job list and opens the job popup; the chosen item's text goes
     * into register_job_tv.
     */
    @OnClick(R.id.register_job_ll)
    public void getJob(View view) {
        registerP.getJobList();
        addJobComments = new AddJobComments(register_job_ll, getActivity(), R.layout.addconcation_comments);
        addJobComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_pop_ico_back:
                        addJobComments.dismiss();
                        break;
                }
            }
        });
        addJobComments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                register_job_tv.setText(addJobComments.mlist.get(position).getJob());
                addJobComments.dismiss();
                // Shifted by one so that 0 keeps meaning no choice; for example the third item,
                // position 2, sends job 3.
                job = position + 1;
            }
        });
        addJobComments.showAtLocation();
    }

    /**
     * Clears only the typed fields and the grade text; region, school picker text, job, sex,
     * document type and the related fields keep their values.
     */
    @OnClick(R.id.register_reset_tv)
    public void getReset(View view) {
        register_phone_et.setText("");
        register_verification_et.setText("");
        register_pass_et.setText("");
        register_enterpass_et.setText("");
        register_name_et.setText("");
        register_age_et.setText("");
        register_id_et.setText("");
        register_school_et.setText("");
        register_major_et.setText("");
        register_person_et.setText("");

        register_department_et.setText("");
        register_education_et.setText("");
        register_grade_tv.setText("");
        register_bank_card_number.setText("");
        register_handle_address.setText("");
        register_handle_bank_name.setText("");
        register_handle_bank_son_name.setText("");
    }

    /**
     * Reads all inputs, trimmed except region, then runs the checks below in order and shows the
     * message of the first failing one.
     */
    @OnClick(R.id.register_button_tv)
    public void getButton(View view) {
        tel = register_phone_et.getText().toString().trim();
        verification = register_verification_et.getText().toString().trim();
        pass = register_pass_et.getText().toString().trim();
        enterpass = register_enterpass_et.getText().toString().trim();
        name = register_name_et.getText().toString().trim();
        age = register_age_et.getText().toString().trim();
        id = register_id_et.getText().toString().trim();
        maior = register_major_et.getText().toString().trim();
        person = register_person_et.getText().toString().trim();

        department = register_department_et.getText().toString().trim();
        education = register_education_et.getText().toString().trim();
        grade = register_grade_tv.getText().toString().trim();

        // When a listed school was picked, school keeps the value set in the picker callback; only
        // the "other" case reads the typed name.
        if (other_school == 1) {
            school = register_school_et.getText().toString().trim();
        }

        // Region is read from the TextView, so an unpicked placeholder still reaches the "请选择"
        // check below.
        region = register_region_tv.getText().toString();

        bankCard = register_bank_card_number.getText().toString().trim();
        addressOpening = register_handle_address.getText().toString().trim();
        openingBank = register_handle_bank_name.getText().toString().trim();
        openingBankBranch = register_handle_bank_son_name.getText().toString().trim();

        // Emptiness checks run first, in form order, before any format check, so an empty phone
        // gets "请输入您的电话" rather than a format message.
        if (TextUtils.isEmpty(tel)) {
            makeText("请输入您的电话");
        } else if (TextUtils.isEmpty(verification)) {
            makeText("请输入验证码");
        } else if (TextUtils.isEmpty(pass)) {
            makeText("请输入密码");
        } else if (TextUtils.isEmpty(enterpass)) {
            makeText("请确认密码");
        } else if (TextUtils.isEmpty(name)) {
            makeText("请输入名字");
        } else if (TextUtils.isEmpty(age)) {
            makeText("请输入年龄");
        } else if (TextUtils.isEmpty(id)) {
            makeText("请输入证件号码");
        } else if (TextUtils.isEmpty(school)) {
            makeText("请输入学校");
        } else if (TextUtils.isEmpty(maior)) {
            makeText("请输入专业");
        } else if (TextUtils.isEmpty(person)) {
            makeText("请输入个人简介");
        } else if (TextUtils.isEmpty(region)) {
            makeText("请输入地区");
        } else if (region.contains("请选择")) {
            makeText("请输入地区");
        } else if (TextUtils.isEmpty(department)) {
            makeText("请输入院系");
        } else if (TextUtils.isEmpty(education)) {
            makeText("请输入学位");
        } else if (TextUtils.isEmpty(grade)) {
            makeText("请输入学级");
        } else if (grade.contains("请选择")) {
            // Format checks come after all emptiness checks: phone pattern, then the two passwords
            // matching, then the ID number.
            makeText("请输入学级");
        } else if (!MyApplication.isMobileNO(tel)) {
            makeText("请输入正确的手机号");
        } else if (!enterpass.equals(pass)) {
            makeText("确认密码输入不一致");
        } else if ("1".equals(document_type) && !CardIdUtils.isRealIDCard(id)) {
            makeText("请输入正确的身份证号");
        } else {
            // Age is sent as an int; the values the pickers and radio listeners set are collected
            // here alongside the typed fields.
            RegisterBean registerBean = new RegisterBean.Builder().tel(tel).code(verification).
                    pwd(pass).trueName(name).age(Integer.parseInt(age)).sex(sex).usercard(id).school(school).major(maior).
                            resume(person).usercardType(document_type).grade(grade).education(education).department(department).
                            address(region).bankCard(bankCard).addressOpening(addressOpening).openingBank(openingBank).
                            openingBankBranch(openingBankBranch).job(job).build();
            JSON.toJSONString(registerBean);
            registerP.getRegister(registerBean);
        }

    }

    @Override
    public void onLoadOver() {

    }

    /**
     * Called by the presenter once the code has been sent; it hides the send button and shows a
     * 60-second countdown in its place.
     */
    @Override
    public void getCode() {
        makeText("发送成功");
        // 验证码60s计数
        second = 60;
        register_verification_Countdown_tv.setVisibility(View.VISIBLE);
        register_verification_button_tv.setVisibility(View.GONE);
        register_verification_Countdown_tv.setText("60s");
        // Each tick runs on the MUtils handler one second after the last, so the countdown takes
        // about 60 seconds in total.
        MUtils.getMUtils().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // second is decremented before the test: from 60, the first tick shows "59s", and
                // the sixtieth tick brings it to 0, which hides the countdown and shows the send
                // button again. The next tick is posted before the text is updated, and the else
                // branch posts nothing, so the chain stops there.
                if (--second > 0) {
                    // 循环
                    MUtils.getMUtils().getHandler().postDelayed(this, 1000);
                    register_verification_Countdown_tv.setText(second + "s");
                } else {// 到时
                    register_verification_Countdown_tv.setVisibility(View.GONE);
                    register_verification_button_tv.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);
    }

    @Override
    public void getJop(List<AddPositionBean.DataBean> jopList) {

    }
}
