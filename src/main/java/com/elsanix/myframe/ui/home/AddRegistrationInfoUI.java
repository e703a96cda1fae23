package com.elsanix.myframe.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.homebean.CdCardBean;
import com.elsanix.myframe.beans.homebean.OrderWriterBean;
import com.elsanix.myframe.beans.vip.NationsBean;
import com.elsanix.myframe.pop.CardNumComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.homeuip.AddRegistrationInfoUIP;
import com.elsanix.myframe.utils.CardIdUtils;
import com.elsanix.myframe.utils.CardNumUtils;
import com.elsanix.myframe.utils.PhoneUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加、编辑出行人（国内产品）：改好的出行人列表随 orderWriterBeanList 返回
 */
@ContentView(R.layout.add_registration_info)
public class AddRegistrationInfoUI extends BaseUI implements AddRegistrationInfoUIP.AddRegistrationInfoUIface {

	@ViewInject(R.id.ll_registration_info)
	private LinearLayout ll_registration_info;
	@ViewInject(R.id.et_reg_name)
	private EditText et_reg_name;
	@ViewInject(R.id.et_reg_tel)
	private EditText et_reg_tel;
	@ViewInject(R.id.tv_reg_cardtype)
	private TextView tv_reg_cardtype;
	@ViewInject(R.id.et_reg_card)
	private EditText et_reg_card;
	@ViewInject(R.id.rb_reg_woman)
	private RadioButton rb_reg_woman;
	@ViewInject(R.id.et_reg_age)
	private EditText et_reg_age;
	@ViewInject(R.id.et_reg_birthday)
	private EditText et_reg_birthday;
	@ViewInject(R.id.et_reg_height)
	private EditText et_reg_height;
	@ViewInject(R.id.et_reg_nation)
	private EditText et_reg_nation;
	@ViewInject(R.id.et_reg_school)
	private EditText et_reg_school;
	@ViewInject(R.id.et_reg_class)
	private EditText et_reg_class;
	@ViewInject(R.id.et_reg_health)
	private EditText et_reg_health;
	@ViewInject(R.id.cb_reg_insurance)
	private CheckBox cb_reg_insurance;
	@ViewInject(R.id.ll_reg_passport)
	private LinearLayout ll_reg_passport;
	@ViewInject(R.id.et_reg_spell)
	private EditText et_reg_spell;
	@ViewInject(R.id.et_reg_passport)
	private EditText et_reg_passport;
	@ViewInject(R.id.et_reg_passport_date)
	private EditText et_reg_passport_date;

	private List<OrderWriterBean> orderWriterBeanList;
	private int positionA;
	private NationsBean cardNumBean = new NationsBean("1", "身份证");
	private CardNumComments cardNumComments;

	/** 国际产品另填护照信息 */
	protected boolean guoJi() {
		return false;
	}

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("出行人信息");
		ll_reg_passport.setVisibility(guoJi() ? View.VISIBLE : View.GONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void prepareData() {
		Intent intent = getIntent();
		orderWriterBeanList = (List<OrderWriterBean>) intent.getSerializableExtra("orderWriterBeanList");
		if (orderWriterBeanList == null)
			orderWriterBeanList = new ArrayList<OrderWriterBean>();
		positionA = intent.getIntExtra("positionA", -1);
		if (positionA >= 0 && positionA < orderWriterBeanList.size()) {
			initView(orderWriterBeanList.get(positionA));
		} else {
			positionA = -1;
			if (orderWriterBeanList.isEmpty())
				new AddRegistrationInfoUIP(this, getActivity()).getChatCardFirst(null);
		}
		tv_reg_cardtype.setText(cardNumBean.getNation());
	}

	/** 编辑：填入原来的信息 */
	private void initView(OrderWriterBean bean) {
		et_reg_name.setText(bean.getUserName());
		et_reg_tel.setText(bean.getUserTel());
		et_reg_card.setText(bean.getUserCard());
		rb_reg_woman.setChecked("0".equals(bean.getUserSex()));
		et_reg_age.setText(bean.getAge());
		et_reg_birthday.setText(bean.getBirthday());
		et_reg_height.setText(bean.getHight());
		et_reg_nation.setText(bean.getNation());
		et_reg_school.setText(bean.getSchool());
		et_reg_class.setText(bean.getPclass());
		et_reg_health.setText(bean.getHealth());
		cb_reg_insurance.setChecked("1".equals(bean.getInsurance()));
		et_reg_spell.setText(bean.getUserNameSpell());
		et_reg_passport.setText(bean.getPassport());
		et_reg_passport_date.setText(bean.getPassportDate());
		if (!TextUtils.isEmpty(bean.getUserCardType()) && !TextUtils.isEmpty(bean.getUserCardTypeName()))
			cardNumBean = new NationsBean(bean.getUserCardType(), bean.getUserCardTypeName());
	}

	@Override
	public void onLoadOver() {
	}

	/** 本人证件号：首个出行人默认为账号本人 */
	@Override
	public void getChatCardDeFirst(CdCardBean cdCardBean) {
		getChatCardDetails(cdCardBean);
	}

	@Override
	public void getChatCardDetails(CdCardBean cdCardBean) {
		if (TextUtils.isEmpty(et_reg_card.getText()))
			et_reg_card.setText(cdCardBean.getUserCard());
	}

	/** 选择证件类型 */
	@OnClick(R.id.ll_reg_cardtype)
	private void getCardNum(View v) {
		cardNumComments = new CardNumComments(ll_registration_info, getActivity(), R.layout.nationcomments);
		cardNumComments.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.rl_pop_ico_back)
					cardNumComments.dismiss();
			}
		});
		cardNumComments.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				cardNumBean = cardNumComments.list.get(position);
				tv_reg_cardtype.setText(cardNumBean.getNation());
				cardNumComments.dismiss();
			}
		});
		cardNumComments.showAtLocation();
	}

	/** 保存并返回出行人列表 */
	@OnClick(R.id.tv_reg_save)
	private void save(View v) {
		String name = text(et_reg_name), tel = text(et_reg_tel), card = text(et_reg_card).toUpperCase();
		if (TextUtils.isEmpty(name)) {
			makeText("请输入姓名");
		} else if (!PhoneUtils.isMobileNO(tel)) {
			makeText(TextUtils.isEmpty(tel) ? "请输入手机号" : "手机号格式不正确");
		} else if (TextUtils.isEmpty(card)) {
			makeText("请输入证件号码");
		} else if (!cardRight(card)) {
			makeText("请填写正确的证件号");
		} else if (guoJi() && (TextUtils.isEmpty(text(et_reg_spell)) || TextUtils.isEmpty(text(et_reg_passport)))) {
			makeText("请填写姓名拼音和护照号");
		} else {
			String sex = rb_reg_woman.isChecked() ? "0" : "1";
			String insurance = cb_reg_insurance.isChecked() ? "1" : "0";
			OrderWriterBean bean = guoJi()
					? new OrderWriterBean(name, tel, card, sex, text(et_reg_height), text(et_reg_nation), text(et_reg_age),
							text(et_reg_school), text(et_reg_health), insurance, text(et_reg_birthday), cardNumBean.getKeyId(),
							text(et_reg_class), cardNumBean.getNation(), text(et_reg_passport), text(et_reg_passport_date),
							text(et_reg_spell))
					: new OrderWriterBean(name, tel, card, sex, text(et_reg_height), text(et_reg_nation), text(et_reg_age),
							text(et_reg_school), text(et_reg_health), insurance, text(et_reg_birthday), cardNumBean.getKeyId(),
							text(et_reg_class), cardNumBean.getNation());
			if (positionA == -1) {
				orderWriterBeanList.add(bean);
			} else {
				bean.setLinkMan(orderWriterBeanList.get(positionA).getLinkMan());
				orderWriterBeanList.set(positionA, bean);
			}
			Intent intent = getIntent();
			intent.putExtra("orderWriterBeanList", (Serializable) orderWriterBeanList);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	private String text(EditText editText) {
		return editText.getText().toString().trim();
	}

	/** 按证件类型校验号码 */
	private boolean cardRight(String card) {
		switch (cardNumBean.getKeyId()) {
			case "1":
				return CardIdUtils.isRealIDCard(card);
			case "2":
				return CardNumUtils.gangAoNumVerify(card);
			case "3":
				return CardNumUtils.taiWanNumVerify(card);
			default:
				return CardNumUtils.huZhaoNumVerify(card);
		}
	}
}
