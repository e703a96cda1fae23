/*
 * Screen that adds or edits one contact inside a list of order entries passed in by the caller,
 * then hands the whole list back as the activity result. initIntent reads the serialized
 * OrderWriterBean list and two indexes: positionA picks the order entry whose link-man list is
 * edited, and positionB picks the contact to edit, or is -1 to append a new one. Both save buttons
 * run the same field checks in the same order, including the document-number check in
 * vertifyCardNum. One returns at once; the other clears the form so more contacts can be added.
 * Back also returns the list whenever it holds any contacts, so contacts saved with the
 * keep-adding button still reach the caller.
 */
package com.elsanix.myframe.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.homebean.OrderWriterBean;
import com.elsanix.myframe.beans.vip.NationsBean;
import com.elsanix.myframe.pop.AddContactComments;
import com.elsanix.myframe.pop.CardNumComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.CardIdUtils;
import com.elsanix.myframe.utils.CardNumUtils;
import com.elsanix.myframe.utils.PhoneUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加联系人界面
 */
@ContentView(R.layout.addcontacts)
public class AddContactsUI extends BaseUI {

	@ViewInject(R.id.back)
	private RelativeLayout back;
	
	private AddContactComments addContactComments;//关系对话框
	
	private CardNumComments cardNumComments;//证件选择栏
	
	@ViewInject(R.id.ll_home_cardnum)
	private LinearLayout ll_home_cardnum;
	
	@ViewInject(R.id.ll_home_add_contacts)
	private LinearLayout ll_home_add_contacts;
	
	@ViewInject(R.id.tv_guanxi)//关系
	private TextView tv_guanxi;
	
	@ViewInject(R.id.tv_cardnum)//证件号码类型
	private TextView tv_cardnum;
	
	@ViewInject(R.id.et_cdCard)//姓名
	private EditText et_cdCard;
	
	@ViewInject(R.id.et_phone)//手机
	private EditText et_phone;
	
	@ViewInject(R.id.et_email)//个人邮箱
	private EditText et_email;
	
	@ViewInject(R.id.et_number)//证件号码
	private EditText et_number;
	
	@ViewInject(R.id.tv_home_travel_Booking)
	private TextView tv_home_travel_Booking;
	
	@ViewInject(R.id.tv_home_travel_Online)
	private TextView tv_home_travel_Online;
	
	private String cdCard;
	private String phone;
	private String email;
	private String guanxi;
	private String number;
	
	/**
	 * Currently selected document type. Its key picks the validator in vertifyCardNum, and its key
	 * and name are stored on every saved contact. It is reset to key "1" on load and after each
	 * keep-adding save.
	 */
	private NationsBean cardNumBean;

	/**
	 * Link-man list of the order entry at positionA. Saves add to or replace within this list,
	 * which is then set back on that entry before the result is returned.
	 */
	private List<OrderWriterBean.ContactsBean> contactsBeanList;
	private OrderWriterBean.ContactsBean contactsBean;
	/**
	 * Index into orderWriterBeanList of the order entry being edited; -1 when the intent carries
	 * none.
	 */
	private int positionA;
	/**
	 * Index of the contact being edited, or -1 when the next save should append a new contact.
	 */
	private int positionB;
	private List<OrderWriterBean> orderWriterBeanList;
	
	/**
	 * Sets RESULT_OK only when the contact list is non-empty; with a null or empty list the screen
	 * just finishes. The intent that started this screen is reused as the result carrier under the
	 * key "afterAddContactsBeanList".
	 */
	@Override
	protected void back() {
		if(contactsBeanList != null && contactsBeanList.size()>0){
			orderWriterBeanList.get(positionA).setLinkMan(contactsBeanList);
			Intent intent = getIntent();
			intent.putExtra("afterAddContactsBeanList", (Serializable)orderWriterBeanList);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("添加联系人");
	}

	@Override
	protected void prepareData() {
		// Default document type. Key "1" is the one checked by CardIdUtils.isRealIDCard.
		// initIntent runs afterwards, so an edited contact's stored type can replace this default.
		cardNumBean=new NationsBean("1", "身份证");
		tv_cardnum.setText(cardNumBean.getNation());
		initIntent();
	}

	/**
	 * If the intent has no list, nothing else runs and contactsBeanList and contactsBean stay
	 * null. When the entry already has a link-man list, that same list object is edited; otherwise
	 * a new empty list is used. Example: positionA 0 and positionB 2 make contactsBean the third
	 * contact of entry 0, and initView fills the form with it.
	 */
	@SuppressWarnings("unchecked")
	private void initIntent() {
		Intent intent = getIntent();
		orderWriterBeanList = (List<OrderWriterBean>)intent.getSerializableExtra("orderWriterBeanList" );
		if(orderWriterBeanList != null){
			positionA = intent.getIntExtra("positionA",-1);
			if(positionA != -1 && positionA < orderWriterBeanList.size() ){
				if(orderWriterBeanList.get(positionA).getLinkMan() != null){
					contactsBeanList = orderWriterBeanList.get(positionA).getLinkMan();
				}else{
					contactsBeanList = new ArrayList<OrderWriterBean.ContactsBean>();
				}
			}
			positionB = intent.getIntExtra("positionB",-1);
			// -1 leaves the form blank for a new contact; any other value loads that contact for
			// editing.
			if(positionB != -1 ){
				contactsBean = contactsBeanList.get(positionB );
				initView();
			}
		}
	}
	
	/**初始化界面*/
	private void initView(){
		et_cdCard.setText(contactsBean.getLinkName());
		et_phone.setText(contactsBean.getLinkTel());
		et_email.setText(contactsBean.getLinkEmail());
		tv_guanxi.setText(contactsBean.getRelation());
		et_number.setText(contactsBean.getUsercard());
		String userCardType = contactsBean.getUsercardtype();
		String userCardTypeName = contactsBean.getUsercardtypeName();
		if(userCardType != null && userCardType.length() != 0 && userCardTypeName != null && userCardTypeName.length() != 0 ){
			cardNumBean=new NationsBean(userCardType, userCardTypeName);
			tv_cardnum.setText(cardNumBean.getNation());
		}
	}

	@Override
	public void onLoadOver() {
	}
	

	/**选择与出行人的关系**/
	@OnClick(R.id.ll_home_spinner_guanxi)
	private void getAddContact(View v) {
		hintKbTwo();
		addContactComments=new AddContactComments(ll_home_add_contacts, getActivity(), R.layout.addconcation_comments);
		addContactComments.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.rl_pop_ico_back:
					addContactComments.dismiss();
					break;
				}
			}
		});
		addContactComments.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tv_guanxi.setText(addContactComments.list.get(position).getNation());
				addContactComments.dismiss();
			}
		});
		addContactComments.showAtLocation();
	}
	
	/**选择证件类型**/
	@OnClick(R.id.ll_home_spinner_cardnum)
	private void getCardNum(View v) {
		hintKbTwo();
		cardNumComments=new CardNumComments(ll_home_cardnum, getActivity(), R.layout.nationcomments);
		cardNumComments.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.rl_pop_ico_back:
					cardNumComments.dismiss();
					break;
				}
			}
		});
		cardNumComments.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				cardNumBean=cardNumComments.list.get(position);
				tv_cardnum.setText(cardNumBean.getNation());
				cardNumComments.dismiss();
			}
		});
		cardNumComments.showAtLocation();
	}

	/**保存联系人并返回*/
	@OnClick(R.id.tv_home_travel_Online)
	private void getRegisterContion(View view) {
		cdCard=et_cdCard.getText().toString().trim();
		phone=et_phone.getText().toString().trim();
		email=et_email.getText().toString().trim();
		guanxi=tv_guanxi.getText().toString().trim();
		number=et_number.getText().toString().trim().toUpperCase();
		if (TextUtils.isEmpty(cdCard)) {
			makeText("请输入姓名");
		} else if (TextUtils.isEmpty(phone)) {
			makeText("请输入手机号");
		} else if (!PhoneUtils.isMobileNO(phone)) {
			makeText("手机号格式不正确");
		}  else if (TextUtils.isEmpty(email)) {
			makeText("请输入邮箱");
		}  else if (!PhoneUtils.isEmail(email)) {
			makeText("邮箱格式不正确");
		} else if (TextUtils.isEmpty(number)) {
			makeText("请输入证件号码");
		} else if(vertifyCardNum(number)){//验证证件号码
			if (TextUtils.isEmpty(guanxi)) {
				makeText("请输入与出行人的关系");
			} else {
				OrderWriterBean.ContactsBean contactsBean = new OrderWriterBean.ContactsBean(cdCard, phone, email, guanxi, number, cardNumBean.getKeyId(), cardNumBean.getNation() );
				if(positionB == -1 ){
					contactsBeanList.add(contactsBean);
				}else{
					contactsBeanList.set(positionB,contactsBean );
				}
				orderWriterBeanList.get(positionA).setLinkMan(contactsBeanList);
				Intent intent = getIntent();
				intent.putExtra("afterAddContactsBeanList", (Serializable)orderWriterBeanList);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}
	/**保存联系人并清空表单继续添加*/
	@OnClick(R.id.tv_home_travel_Booking)
	private void getTravel(View view) {
		cdCard=et_cdCard.getText().toString().trim();
		phone=et_phone.getText().toString().trim();
		email=et_email.getText().toString().trim();
		guanxi=tv_guanxi.getText().toString().trim();
		number=et_number.getText().toString().trim().toUpperCase();
		if (TextUtils.isEmpty(cdCard)) {
			makeText("请输入姓名");
		} else if (TextUtils.isEmpty(phone)) {
			makeText("请输入手机号");
		} else if (!PhoneUtils.isMobileNO(phone)) {
			makeText("手机号格式不正确");
		}  else if (TextUtils.isEmpty(email)) {
			makeText("请输入邮箱");
		}  else if (!PhoneUtils.isEmail(email)) {
			makeText("邮箱格式不正确");
		} else if (TextUtils.isEmpty(number)) {
			makeText("请输入证件号码");
		} else if(vertifyCardNum(number)){//验证证件号码
			if (TextUtils.isEmpty(guanxi)) {
				makeText("请输入与出行人的关系");
			} else {
				OrderWriterBean.ContactsBean contactsBean = new OrderWriterBean.ContactsBean(cdCard, phone, email, guanxi, number, cardNumBean.getKeyId(), cardNumBean.getNation() );
				if(positionB == -1 ){
					contactsBeanList.add(contactsBean);
				}else{
					contactsBeanList.set(positionB,contactsBean );
					// Without this reset, the next save from the cleared form would overwrite the
					// contact just edited instead of adding a new one.
					positionB = -1;
				}
				et_cdCard.setText("");
				et_phone.setText("");
				et_email.setText("");
				tv_guanxi.setText("");
				et_number.setText("");
				cardNumBean=new NationsBean("1", "身份证");
				tv_cardnum.setText(cardNumBean.getNation());
			}
		}
	}
	

	/**隐藏键盘*/
	private void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	
	/**证件号码验证*/
	private boolean vertifyCardNum(String inValue) {
		boolean bCorrect = true;
		if(cardNumBean.getKeyId().equals("1")){
			bCorrect = CardIdUtils.isRealIDCard(inValue);
			if (!bCorrect) {
				bCorrect = false;
				makeText("请填写正确的证件号");
			}
		}
		if(cardNumBean.getKeyId().equals("2")){
			bCorrect = CardNumUtils.gangAoNumVerify(inValue);
			if (!bCorrect) {
				bCorrect = false;
				makeText("请填写正确的证件号");
			}
		}
		if(cardNumBean.getKeyId().equals("3")){
			bCorrect = CardNumUtils.taiWanNumVerify(inValue);
			if (!bCorrect) {
				bCorrect = false;
				makeText("请填写正确的证件号");
			}
		}
		if(cardNumBean.getKeyId().equals("4")){
			bCorrect = CardNumUtils.huZhaoNumVerify(inValue);
			if (!bCorrect) {
				bCorrect = false;
				makeText("请填写正确的证件号");
			}
		}
		return bCorrect;
	}
	
	
}
