/*
 * Shows another user's profile. Once loading ends, onLoadOver asks UserInfoP for the data using
 * the "hxID" and "userid" intent extras. The presenter calls setData, which fills the header,
 * interest tags, school, signature, latest share and the grid of followed circles. Buttons add a
 * friend, toggle follow, open a share popup or open the shared item. The follow state is kept only
 * as the text of tv_user_info_attention: attentionFriend reads it and atttentionSuccess rewrites
 * it. As the share listener, the screen toasts share results, and onActivityResult passes results
 * on to UMShareAPI.
 */
package com.elsanix.myframe.ui.myfriends;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.mutils.views.MyGridView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.FocusCircleAdapter;
import com.elsanix.myframe.beans.ImageBean;
import com.elsanix.myframe.beans.UserInfoBean;
import com.elsanix.myframe.pop.VipInviteComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.CircleDetailUI;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.utils.GlideCircleTransform;
import com.elsanix.myframe.utils.ThreeLoginUtils;
import com.elsanix.myframe.utils.TimeUtil;
import com.elsanix.myframe.views.AppProgressDialog;
import com.elsanix.myframe.views.XCFlowLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * 用户资料页面
 */
@ContentView(R.layout.user_info)
public class UserInfoUI extends BaseUI implements UserInfoP.UserInfoUIface,UMShareListener {
	@ViewInject(R.id.iv_user_info_bg)
	private ImageView iv_user_info_bg;// 背景

	@ViewInject(R.id.iv_user_info_head)
	private ImageView iv_user_info_head;// 头像

	@ViewInject(R.id.tv_user_info_nick)
	private TextView tv_user_info_nick;// 用户名

	@ViewInject(R.id.tv_user_info_sex)
	private TextView tv_user_info_sex;// 性别

	@ViewInject(R.id.xfl_user_info)
	private XCFlowLayout xfl_user_info;// 标签

	@ViewInject(R.id.tv_user_info_school)
	private TextView tv_user_info_school;// 学校

	@ViewInject(R.id.tv_user_info_sign)
	private TextView tv_user_info_sign;// 签名

	@ViewInject(R.id.ll_user_info_share)
	private LinearLayout ll_user_info_share;// 有无分享

	@ViewInject(R.id.tv_user_info_share_title)
	private TextView tv_user_info_share_title;// 分享title

	@ViewInject(R.id.iv_home_show_1)
	private ImageView iv_home_show_1;// 图片1

	@ViewInject(R.id.iv_home_show_2)
	private ImageView iv_home_show_2;// 图片2

	@ViewInject(R.id.iv_home_show_3)
	private ImageView iv_home_show_3;

	@ViewInject(R.id.tv_user_info_share_circle)
	private TextView tv_user_info_share_circle;// 圈子名

	@ViewInject(R.id.tv_user_info_share_remark)
	private TextView tv_user_info_share_remark;// 内容

	@ViewInject(R.id.tv_user_info_share_time)
	private TextView tv_user_info_share_time;// 时间

	@ViewInject(R.id.tv_user_info_share_nick)
	private TextView tv_user_info_share_nick;// 用户名

	@ViewInject(R.id.tv_user_info_share_tag)
	private TextView tv_user_info_share_tag;// tag

	@ViewInject(R.id.tv_user_info_share_icon)
	private ImageView tv_user_info_share_icon;// 用户头像

	@ViewInject(R.id.tv_user_info_share_pageview)
	private TextView tv_user_info_share_pageview;// 阅读量

	@ViewInject(R.id.tv_user_info_share_count)
	private TextView tv_user_info_share_count;// 评论量

	@ViewInject(R.id.mgv_user_info)
	private MyGridView mgv_user_info;

	@ViewInject(R.id.tv_user_info_attention)
	private TextView tv_user_info_attention;// 关注

	private UserInfoP userInfoP;
	private VipInviteComments inviteComments;
	private String[] mNames;
	private FocusCircleAdapter<UserInfoBean.FollowCircleBean> focusCircleAdapter;
	
	private AppProgressDialog progressDialog;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("查看资料");
		// The presenter is created here and is used by onLoadOver and the click handlers, so it
		// must exist before any of them run.
		userInfoP = new UserInfoP(this, getActivity());
	}

	@Override
	protected void prepareData() {
		focusCircleAdapter = new FocusCircleAdapter<UserInfoBean.FollowCircleBean>();
		focusCircleAdapter.setType(2);
		mgv_user_info.setAdapter(focusCircleAdapter);
		
		mgv_user_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), CircleDetailUI.class);
				// Position indexes the list that setData last gave the adapter, so a click always
				// opens the circle shown in that cell.
				intent.putExtra("circleId", focusCircleAdapter.getList().get(position).getCircleId());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onLoadOver() {
		// The same "hxID" extra is read again by addFriend and attentionFriend as the target user,
		// so it must stay on the starting intent.
		userInfoP.getInfo(getIntent().getStringExtra("hxID"),getIntent().getStringExtra("userid"));
	}

	/**
	 * Turns each entry of mNames into a small white tag in the flow layout. A TextView is built
	 * for every entry, but only entries that are not empty are added, so blank items between
	 * commas make no tag.
	 */
	private void initChildViews() {
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// All tags share one layout params object, giving each the same left and right margin.
		layoutParams.leftMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
		layoutParams.rightMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
		for (int i = 0; i < mNames.length; i++) {
			TextView textView = new TextView(this);
			textView.setText(mNames[i]);
			textView.setTextSize(10);
			textView.setTextColor(Color.WHITE);
			textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.sp_tag));
			if(!TextUtils.isEmpty(mNames[i])){
				xfl_user_info.addView(textView, layoutParams);
			}
		}
	}

	/**
	 * Kept after setData so shareFriend can open the shared item; it stays null until the profile
	 * arrives.
	 */
	UserInfoBean.UserShareBean userShare;

	@Override
	public void setData(UserInfoBean userInfoBean) {
		// 头像
		Glide.with(this).load(userInfoBean.getUserIcon()).placeholder(R.drawable.default_user)
				.error(R.drawable.default_user).transform(new GlideCircleTransform(this)).into(iv_user_info_head);

		// 背景
		Glide.with(this).load(userInfoBean.getUserIcon()).centerCrop().placeholder(R.drawable.default_img1)
				.error(R.drawable.default_img1).into(iv_user_info_bg);

		// 用户名
		tv_user_info_nick
				.setText(TextUtils.isEmpty(userInfoBean.getUserName()) ? "未设置" : userInfoBean.getUserName());

		// 性别
		if (TextUtils.isEmpty(userInfoBean.getUserSex())) {
			// Empty sex shows "未设置", "1" shows male and any other non-empty value shows female.
			tv_user_info_sex.setText("未设置");
		} else {
			if (userInfoBean.getUserSex().equals("1")) {
				tv_user_info_sex.setText("男");
			} else {
				tv_user_info_sex.setText("女");
			}
		}

		// This label is the only record of follow state: "1" shows "已关注", anything else shows
		// "关注".
		tv_user_info_attention.setText("1".equals(userInfoBean.getIsConcern()) ? "已关注" : "关注");

		// 标签
		mNames = userInfoBean.getUserInterest().split(",");
		// mNames comes from splitting the interests on commas, and split drops trailing empty
		// strings. For example "music,,art," gives ["music", "", "art"], which initChildViews
		// turns into two tags.
		initChildViews();
		// 学校
		tv_user_info_school
				.setText(TextUtils.isEmpty(userInfoBean.getUserSchool()) ? "未设置" : userInfoBean.getUserSchool());
		// 签名
		tv_user_info_sign.setText(TextUtils.isEmpty(userInfoBean.getUserSignature())
				? "对方还未设置个性签名！！！" : userInfoBean.getUserSignature());
		userShare = userInfoBean.getUserShare();
		// When the share has no circle name, the whole share block is hidden and none of its
		// fields are filled.
		if (TextUtils.isEmpty(userShare.getCircle())) {
			ll_user_info_share.setVisibility(View.GONE);
		} else {
			ll_user_info_share.setVisibility(View.VISIBLE);
			tv_user_info_share_title.setText(userShare.getTitle());
			
			ArrayList<ImageBean> img = userShare.getImg();
			// Only counts of 1, 2 or 3 show images, one view per image in order. Any other count
			// leaves the three image views as they were.
			if (img.size() == 1) {
				iv_home_show_1.setVisibility(View.VISIBLE);
				Glide.with(this).load(img.get(0).getUrl()).centerCrop().placeholder(R.drawable.default_img1)
						.error(R.drawable.default_img1).into(iv_home_show_1);
			}else if(img.size() == 2){
				iv_home_show_1.setVisibility(View.VISIBLE);
				Glide.with(this).load(img.get(0).getUrl()).centerCrop().placeholder(R.drawable.default_img1)
				.error(R.drawable.default_img1).into(iv_home_show_1);
				iv_home_show_2.setVisibility(View.VISIBLE);
				Glide.with(this).load(img.get(1).getUrl()).centerCrop().placeholder(R.drawable.default_img1)
				.error(R.drawable.default_img1).into(iv_home_show_2);
			}else if(img.size() == 3){
				iv_home_show_1.setVisibility(View.VISIBLE);
				Glide.with(this).load(img.get(0).getUrl()).centerCrop().placeholder(R.drawable.default_img1)
				.error(R.drawable.default_img1).into(iv_home_show_1);
				iv_home_show_2.setVisibility(View.VISIBLE);
				Glide.with(this).load(img.get(1).getUrl()).centerCrop().placeholder(R.drawable.default_img1)
				.error(R.drawable.default_img1).into(iv_home_show_2);
				iv_home_show_3.setVisibility(View.VISIBLE);
				Glide.with(this).load(img.get(2).getUrl()).centerCrop().placeholder(R.drawable.default_img1)
				.error(R.drawable.default_img1).into(iv_home_show_3);
			}
			tv_user_info_share_circle.setText(userShare.getCircle());
			tv_user_info_share_remark.setText(userShare.getRemark());
			tv_user_info_share_nick.setText(userShare.getIntroduceNick());
			// The creation date must be a numeric string, because Long.parseLong throws
			// NumberFormatException on anything else. The parsed value is passed to
			// TimeUtil.getSpaceTime for display.
			tv_user_info_share_time.setText(TimeUtil.getSpaceTime(Long.valueOf(Long.parseLong(userShare.getCreateDate()))));
			tv_user_info_share_tag.setText(userShare.getTag());
			Glide.with(this).load(userShare.getIntroduceIco()).placeholder(R.drawable.default_user)
			.error(R.drawable.default_user).transform(new GlideCircleTransform(this)).into(tv_user_info_share_icon);
			tv_user_info_share_pageview.setText(userShare.getPageView());
			tv_user_info_share_count.setText(userShare.getCommentCount());
		}
		
		//关注的圈子
		ArrayList<UserInfoBean.FollowCircleBean> followCircles = userInfoBean.getFollowCircle();
		// This replaces the adapter's list, so the grid and its click handler read the new
		// circles.
		focusCircleAdapter.setList(followCircles);
	}

	@OnClick(R.id.tv_user_info_add)
	private void addFriend(View view) {
		final String st = getResources().getString(com.elsanix.mylibrary.R.string.Is_sending_a_request);
		
		showProgressDialog();

		// The worker thread only reads a string resource. The request itself starts back on the UI
		// thread: this screen's dialog is dismissed first, then UserInfoP.addFriend shows its own
		// dialog.
		new Thread(new Runnable() {
			public void run() {

				try {
					String s = getResources().getString(com.elsanix.mylibrary.R.string.Add_a_friend);
					runOnUiThread(new Runnable() {
						public void run() {
							dismissProgressDialog();
							// The current user's id comes from the application's user bean, and
							// the target is the profile's "hxID" extra.
							userInfoP.addFriend(application.getUserBean().getUserID(), getIntent().getStringExtra("hxID"));
						}
					});
				} catch (final Exception e) {
					// Any exception in the worker thread ends here, and the dialog is closed
					// before the failure toast is shown.
					runOnUiThread(new Runnable() {
						public void run() {
							dismissProgressDialog();
							Toast.makeText(getApplicationContext(), "请求添加好友失败:", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}
	
	
	@OnClick(R.id.tv_user_info_add_friend)
	private void attentionFriend(View view){
		// Without the current user's hxID, the self-check below cannot be made, so the action
		// stops with a toast.
		if (TextUtils.isEmpty(application.getUserBean().getHxID())) {
			makeText("账号异常");
			return;
		}
		
		// Following oneself is refused by comparing the current user's hxID with the profile's
		// "hxID" extra.
		if(application.getUserBean().getHxID().equals(getIntent().getStringExtra("hxID"))){
			makeText("不能关注自己");
			return;
		}else{
			// The type comes from the visible label. "关注" sends "1" to follow; any other label,
			// such as "已关注" after loading a followed user, sends "0" to unfollow.
			String type = "关注".equals(tv_user_info_attention.getText().toString().trim()) ? "1" : "0";
			userInfoP.addAtttention(type,application.getUserBean().getUserID(),getIntent().getStringExtra("hxID"));
		}
	}

	@Override
	public void atttentionSuccess(String type) {
		// Sets the label to the state just applied, so the next click sends the opposite type. For
		// example, after a "1" succeeds the label becomes "已关注" and the next click sends "0".
		tv_user_info_attention.setText("0".equals(type) ? "关注" : "已关注");
	}
	
	@OnClick(R.id.tv_user_info_share)
	private void attentionFriend2(View view){
		// A new popup is built on every click, anchored to the share title view, and replaces any
		// earlier one held in inviteComments.
		inviteComments = new VipInviteComments(tv_user_info_share_title, getActivity(), R.layout.vip_invite_friend);
		inviteComments.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The WeChat and QQ entries both share the same title, text and link, with this
				// activity as the listener. WeChat dismisses the popup before sharing and QQ
				// after. The other two entries only dismiss it.
				switch (v.getId()) {
				case R.id.ll_invite_myfriends:
					inviteComments.dismiss();
					break;
				case R.id.vip_invite_weixin:
					inviteComments.dismiss();
					ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.WEIXIN, "星光学苑app",
							"给你不一样的体验",
							"http://www.starlight-academy.example/news/show-1656.html", UserInfoUI.this);
					break;
				case R.id.vip_invite_qq:
					ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.QQ, "星光学苑app",
							"给你不一样的体验",
							"http://www.starlight-academy.example/news/show-1656.html", UserInfoUI.this);
					inviteComments.dismiss();
					break;
				case R.id.btn_vip_invite:
					makeText("取消");
					inviteComments.dismiss();
					break;

				default:
					break;
				}
			}
		});
		inviteComments.showAtLocation();
	}
	
	/**
	 * 查看分享
	 */
	@OnClick(R.id.ll_user_info_share)
	private void shareFriend(View view){
		// The check is needed because userShare is null until setData runs. After setData it is
		// set even when the share block is hidden.
		if(userShare != null){
			Intent intent = new Intent(getActivity(),ContentDetailUI.class);
			intent.putExtra("newsId", userShare.getNewsID());
			intent.putExtra("introduceIco", userShare.getIntroduceIco());
			startActivity(intent);
		}
	}
	
	/**
	 * The dialog is created lazily on first use and then reused, so repeated shows do not create
	 * new dialogs.
	 */
	public synchronized void showProgressDialog() {
		if (progressDialog == null)
			progressDialog = new AppProgressDialog();
		progressDialog.show(this);
	}

	/**
	 * 销毁 Dialog
	 */
	public void dismissProgressDialog() {
		// Dismissing only when the dialog exists and is showing makes extra calls harmless, for
		// example before any show or after an earlier dismiss.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismissDialog();
		}
	}

	/**
	 * Uses the same lazy creation as showProgressDialog, so callers always get the single shared
	 * instance.
	 */
	public synchronized AppProgressDialog getProgressDialog() {
		if (progressDialog == null)
			progressDialog = new AppProgressDialog();
		return progressDialog;
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {
		
	}

	@Override
	public void onResult(SHARE_MEDIA share_media) {
		makeText("分享成功");
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		makeText("分享失败");
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {
		makeText("取消失败");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results coming back from the share target's app are passed to UMShareAPI, which then
		// calls back this activity as the UMShareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
