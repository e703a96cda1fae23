/*
 * Presenter for the invite-campers screen. It loads the trip detail named by the activity's proId
 * extra, takes its circle id and, if one is present, fetches that circle's campers for setList. On
 * request it then fetches the group's members for getMemeber and sends invitations. Each request
 * shows the progress dialog and dismisses it in onHttpOver.
 */
package com.elsanix.myframe.ui.myfriends;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.beans.mytripbean.CourseTaskBean;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class InviteCampP extends PresenterBase{

	private SearchFriendUIface face;
	private InviteCampP presenter;

	public InviteCampP(SearchFriendUIface face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}
	
	/**
	 * 
	 *获取群成员
	 */
	public void getGroupMember(String hxGroupId){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().groupmember(hxGroupId, new HttpBack<MemeberBean>() {
			public void onSuccess(List<MemeberBean> list) {
				super.onSuccess(list);
				face.getMemeber(list);
			}
			
			public void onFailure(String tag, String msg) {
			       makeText(msg);
				super.onFailure(tag, msg);
			}
			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}
		});
		
	}
	
	/**
	 * 
	 *获取行程详情（获取圈子ID）
	 */
	public void getCourseDetials(){
		showProgressDialog();
		// proId is read from the hosting activity's intent, and the JSON result is parsed with
		// Gson into CourseTaskBean.
		NetworkUtils.getNetworkUtils().getScheduleDaliys(getActivity().getIntent().getStringExtra("proId"), new HttpBack<String>() {
			public void onSuccess(String result) {
				super.onSuccess(result);
				Gson gson = new Gson();
				CourseTaskBean courseTaskBean = gson.fromJson(result, CourseTaskBean.class);
				// An empty circle id ends the chain here: no camper request is made, so the
				// screen's list is not filled.
				if(!TextUtils.isEmpty(courseTaskBean.getData().getCircleId())){
					getFriendList(courseTaskBean.getData().getCircleId());
				}
			}
			// Unlike the other requests, a failure here shows no toast of its own.
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
			}
			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}
		});
	}

	/**
	 * 获取营员列表
	 */
	public void getFriendList(String circileId) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getLookCampers(circileId, null, new HttpBack<LookCampersBean>() {
			@Override
			public void onSuccess(List<LookCampersBean> list) {
				super.onSuccess(list);
				face.setList(list);
			}

			@Override
			public void onFailure(String tag, String msg) {
				makeText(msg);
				super.onFailure(tag, msg);
			}

			public void onHttpOver() {
				dismissProgressDialog();
			}
			
		});
	}
	
	/**
	 * 
	 *邀请加入群
	 */
	public void joinGourp(String groupId,String hxID) {
		showProgressDialog();
		// hxID may hold several ids joined by commas; the "1" argument is passed through
		// unchanged. On success a toast is shown and the screen is told through addSuccess.
		NetworkUtils.getNetworkUtils().appayjoingroup(groupId, hxID, "1", new HttpBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				makeText("邀请成功");
				face.addSuccess();
			}
			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
			}
			@Override
			public void onHttpOver() {
				super.onHttpOver();
				dismissProgressDialog();
			}
		});
	}
	
	/**
	 * Callbacks the screen implements; the screen expects setList before getMemeber, since it
	 * filters campers by the members.
	 */
	public interface SearchFriendUIface {
		void setList(List<LookCampersBean> list);

		void getMemeber(List<MemeberBean> list);

		void addSuccess();
	}
	
}
