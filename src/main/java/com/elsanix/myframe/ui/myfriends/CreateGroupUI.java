/*
 * Screen that either creates a new group or edits an existing one. Edit mode is chosen when a
 * serializable "group" extra is present. The avatar is picked through PopIco and ImgUtils, and the
 * chosen local file path is kept in path. On submit, an edit with no new picture updates the group
 * right away using the stored icon URL. Every other case uploads the picture first and finishes in
 * uploadSuccess with the returned URL. createSuccess closes the screen after an edit. After a
 * create, it opens GroupUI with the new group.
 */
package com.elsanix.myframe.ui.myfriends;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.mutils.camera.CameraCallBack;
import com.lidroid.mutils.camera.ImgUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.MyGroupBean;
import com.elsanix.myframe.beans.UrlBean;
import com.elsanix.myframe.pop.PopIco;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.GlideCircleTransform;

import java.io.File;

/**
 * 创建群
 * 
 *
 */
@ContentView(R.layout.create_group)
public class CreateGroupUI extends BaseUI implements CreateGroupP.CreateGroupUIface, View.OnClickListener {
	@ViewInject(R.id.et_create_group_name)
	private EditText et_create_group_name;
	@ViewInject(R.id.iv_create_group)
	private ImageView iv_create_group;
	@ViewInject(R.id.et_create_group_remark)
	private EditText et_create_group_remark;
	@ViewInject(R.id.tv_group_create)
	private TextView tv_group_create;

	private CreateGroupP createGroupP;
	private PopIco popIco;
	private ImgUtils imgUtils;
	/**
	 * An empty string means no new picture has been picked. Submit tests this to choose between
	 * the direct update and the upload.
	 */
	private String path = "";

	private MyGroupBean myGroup;
	/**
	 * True only in edit mode. It decides both the submit path and what createSuccess does.
	 */
	private boolean isSet = false;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {

		// A missing extra gives null, which leaves the screen in create mode with isSet false.
		myGroup = (MyGroupBean) getIntent().getSerializableExtra("group");
		if (myGroup == null) {
			setTitle("创建群");
		} else {
			setTitle("设置群");
			et_create_group_name.setText(myGroup.getGroupName());
			tv_group_create.setText("修改");
			et_create_group_remark.setText(myGroup.getGroupRemark());
			Glide.with(getActivity()).load(myGroup.getGroupIcon())
					.transform(new GlideCircleTransform(getActivity())).into(iv_create_group);
			isSet = true;
		}
		createGroupP = new CreateGroupP(this, getActivity());
		// Must run here so that popIco and imgUtils exist before the icon click or
		// onActivityResult uses them.
		ico();
	}

	@Override
	protected void prepareData() {

	}

	@Override
	public void onLoadOver() {

	}

	/**
	 * 完成
	 * 
	 * @param v
	 */
	@OnClick(R.id.tv_group_create)
	private void submit(View v) {
		// Example: an edit with no new picture has path "" and isSet true, so the update is sent
		// directly. In create mode with no picture, the else branch calls upload(""), which only
		// shows the "请选择头像" toast.
		if (TextUtils.isEmpty(path) && isSet) {
			// Every occurrence of the service_host_image string is removed from the stored icon
			// URL. For example, host + "g/1.png" becomes "g/1.png".
			String url = myGroup.getGroupIcon().replace(getString(R.string.service_host_image), "");
			String name = this.et_create_group_name.getText().toString().trim();
			String remark = this.et_create_group_remark.getText().toString().trim();
			createGroupP.createGourp(application.getUserBean().getHxID(), name, url, remark,
					myGroup.getHxGroupId());
		} else {
			createGroupP.upload(path);
		}
	}

	/**
	 * 上传头像
	 * 
	 * @param v
	 */
	@OnClick(R.id.iv_create_group)
	private void ico(View v) {
		// Shows the camera/album chooser. Its buttons are wired in ico().
		popIco.showAsDropDown();
	}

	@Override
	public void createSuccess(MyGroupBean result) {
		if (isSet) {
			finish();
		} else {
			Intent intent = new Intent(getActivity(), GroupUI.class);
			// The returned group gets isHost set to "1". It is then passed as the "group" extra
			// together with from="CreateGroupUI".
			result.setIsHost("1");
			intent.putExtra("from", "CreateGroupUI");
			intent.putExtra("group", result);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void uploadSuccess(UrlBean url) {
		String name = this.et_create_group_name.getText().toString().trim();
		String remark = this.et_create_group_remark.getText().toString().trim();
		// In create mode myGroup is null, so an empty group id is sent.
		createGroupP.createGourp(application.getUserBean().getHxID(), name, url.getUrl(), remark,
				myGroup == null ? "" : myGroup.getHxGroupId());
	}

	@Override
	protected void onActivityResult(int thisCode, int toCode, Intent data) {
		super.onActivityResult(thisCode, toCode, data);
		// Forwards camera and album results to imgUtils so that its CameraCallBack can receive the
		// picked file path.
		imgUtils.onActivityResult(thisCode, toCode, data);
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 上传ico
	 */
	protected void ico() {
		Intent intentUtils = new Intent();
		// Crop settings passed to ImgUtils as extras: 1:1 aspect ratio and 300x300 output.
		intentUtils.putExtra("aspectX", 1);
		intentUtils.putExtra("aspectY", 1);
		intentUtils.putExtra("outputX", 300);
		intentUtils.putExtra("outputY", 300);
		imgUtils = new ImgUtils(getActivity(), false, intentUtils);
		imgUtils.setCameraCallBack(new CameraCallBack() {

			@Override
			public void onCameraCallBack(String path) {
				// Stores the path so the next submit uploads it. The preview is loaded from the
				// local file with the circle transform.
				CreateGroupUI.this.path = path;
				Glide.with(getActivity()).load(new File(path))
						.transform(new GlideCircleTransform(getActivity())).into(iv_create_group);
			}
		});
		// The popup is anchored to the group name field.
		popIco = new PopIco(et_create_group_name, getActivity());
		popIco.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks from any other view in the popup are ignored.
				switch (v.getId()) {
				case R.id.tv_pop_ico_camera:
					imgUtils.openCamera();
					break;
				case R.id.tv_pop_ico_photo:
					imgUtils.openPhotoAlbum();
					break;
				}
			}
		});
	}
}
