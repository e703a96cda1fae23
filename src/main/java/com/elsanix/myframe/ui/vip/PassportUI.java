/*
 * Shows a user's passport page: prepareData creates a PassportUIP with this activity as its
 * PassportInfc and asks it for the passport, and the data comes back through
 * getPassport(PassportBean). That method copies each non-empty user field into its view, builds
 * the star strip from the star score and fills the trip history list. Tapping a history row opens
 * MyNewTripDetialsUI with that trip's details as extras and also records the trip's ID and user
 * type on the shared application object.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.PassportStarAdapter;
import com.elsanix.myframe.adapter.vipadapter.TripHistoryAdapter;
import com.elsanix.myframe.beans.vip.PassportBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mytrip.MyNewTripDetialsUI;
import com.elsanix.myframe.ui.vip.uip.PassportUIP;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.views.HorizontalListView;

import java.util.List;

/**
 * 个人中心---护照
 */
@ContentView(R.layout.activity_passport)
public class PassportUI extends BaseUI implements PassportUIP.PassportInfc {
	@ViewInject(R.id.passport_img)
	private ImageView passport_img;//头像
	@ViewInject(R.id.passport_img_gold)
	private ImageView passport_img_gold;//勋章
	@ViewInject(R.id.passport_nickname_tv)
	private TextView passport_nickname_tv;//昵称
	@ViewInject(R.id.passport_person_number)
	private TextView passport_person_number;//领队人次
	@ViewInject(R.id.passport_name_tv)
	private TextView passport_name_tv;//真实姓名
	@ViewInject(R.id.passport_year_number)
	private TextView passport_year_number;//执业年资
	@ViewInject(R.id.passport_star_listview)
	private HorizontalListView passport_star_listview;
	@ViewInject(R.id.passport_group_number)
	private TextView passport_group_number;//总组织旅游团队
	@ViewInject(R.id.passport_listview)
	private ListView passport_listview;
	private PassportUIP passportUIP;
	private PassportStarAdapter starAdapter;//星火列表
	private TripHistoryAdapter historyAdapter;//旅游历史列表
	@ViewInject(R.id.passport_star_img1)
	private ImageView passport_star_img1;
	@ViewInject(R.id.passport_star_img2)
	private ImageView passport_star_img2;
	@ViewInject(R.id.passport_star_img3)
	private ImageView passport_star_img3;
	@ViewInject(R.id.passport_star_img4)
	private ImageView passport_star_img4;
	@ViewInject(R.id.passport_star_img5)
	private ImageView passport_star_img5;
	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("星火护照");
	}

	@Override
	protected void prepareData() {
		// This activity is passed as the PassportInfc implementation, which is how
		// getPassport(PassportBean) below receives the result.
		passportUIP = new PassportUIP(this, getActivity());
		passportUIP.getPassport();
	}

	@Override
	public void onLoadOver() {

	}

	@Override
	public void getPassport(PassportBean bean) {
		// A null bean or null data leaves the whole page at its layout defaults; user info and
		// trip history are then checked separately, so either one can be shown without the other.
		if (bean!=null&&bean.getData()!=null){
			if (bean.getData().getUserInfo()!=null){
				PassportBean.DataBean.UserInfoBean userInfoBean = bean.getData().getUserInfo();
				// Each field is written only when it is present and non-empty, so a missing value
				// keeps whatever the view already shows instead of blanking it.
				if (userInfoBean.getHeadimg()!=null&&!TextUtils.isEmpty(userInfoBean.getHeadimg())){
					ImageLoader.getInstance().displayImage(userInfoBean.getHeadimg(), passport_img, MyConfig.optionsRound);
				}
				if (userInfoBean.getNickName()!=null&&!TextUtils.isEmpty(userInfoBean.getNickName())){
					passport_nickname_tv.setText(userInfoBean.getNickName());
				}
				if (userInfoBean.getPeopleCount()!=null&&!TextUtils.isEmpty(userInfoBean.getPeopleCount())){
					passport_person_number.setText(userInfoBean.getPeopleCount());
				}
				if (userInfoBean.getTrueName()!=null&&!TextUtils.isEmpty(userInfoBean.getTrueName())){
					passport_name_tv.setText(userInfoBean.getTrueName());
				}
				if (userInfoBean.getWorkTime()!=null&&!TextUtils.isEmpty(userInfoBean.getWorkTime())){
					passport_year_number.setText(userInfoBean.getWorkTime());
				}
				if (userInfoBean.getScoreStar()!=null&&!TextUtils.isEmpty(userInfoBean.getScoreStar())){
					// The star score arrives as a string and is parsed to an int for the adapter,
					// e.g. "4" becomes 4; a non-numeric value makes Integer.parseInt throw
					// NumberFormatException.
					starAdapter=new PassportStarAdapter(Integer.parseInt(userInfoBean.getScoreStar()), getActivity());
					passport_star_listview.setAdapter(starAdapter);
				}
				if (userInfoBean.getTripCount()!=null&&!TextUtils.isEmpty(userInfoBean.getTripCount())){
					passport_group_number.setText(userInfoBean.getTripCount());
				}
			}
			if (bean.getData().getTripHistory()!=null){

				historyAdapter=new TripHistoryAdapter(bean.getData().getTripHistory(),getActivity());
				passport_listview.setAdapter(historyAdapter);
				// The same list handed to the adapter is captured here, so a row's click position
				// indexes straight into it.
				final List<PassportBean.DataBean.TripHistoryBean> list=bean.getData().getTripHistory();
				passport_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Intent intent =new Intent(PassportUI.this, MyNewTripDetialsUI.class);
						intent.putExtra("title",list.get(position).getProTitle());
						intent.putExtra("time",list.get(position).getTime());
						// routeId and proId both carry the trip's getProID value, and travelId and
						// circleId both carry its getCircleId value.
						intent.putExtra("routeId",String.valueOf(list.get(position).getProID()));
						intent.putExtra("travelName","辅导员");
						intent.putExtra("img",list.get(position).getProImg());
						intent.putExtra("travelId",String.valueOf(list.get(position).getCircleId()));
						intent.putExtra("state",""+list.get(position).getProState());
						intent.putExtra("questionnaireUrl","");
						intent.putExtra("proId",String.valueOf(list.get(position).getProID()));
						// Besides going into the intent, the project ID and user type are stored
						// on the application object, where they outlive this screen.
						application.setProID(String.valueOf(list.get(position).getProID()));
						intent.putExtra("userType",list.get(position).getUserType());
						application.setUserTypeInPro(list.get(position).getUserType());
						intent.putExtra("circleId",String.valueOf(list.get(position).getCircleId()));
						startActivity(intent);
					}
				});
			}
		}
	}
}
