/*
 * Screen for composing a circle post or vote: a title, a description, up to four vote options,
 * photos or one video, a tag and a category, all collected into postVoteBean. prepareData turns
 * the intent extras into the post type, and the type decides whether the option list is shown.
 * publish validates the input, then posts at once or first uploads media through uploadImgUIP. In
 * that case the upload callbacks setUploadImg, setVideoPath and setFram finish the bean and call
 * publishVoteUIP.postVote. The static imgs and mSelectPath lists hold photo thumbnails and their
 * paths at matching indices. The field type records which media kind was picked last.
 */
package com.elsanix.myframe.ui.mycircle;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.mutils.camera.CameraCallBack;
import com.lidroid.mutils.camera.ImgUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.VoteAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.AddImageAdapter;
import com.elsanix.myframe.beans.VoteBean;
import com.elsanix.myframe.beans.mycirclebean.TagBean;
import com.elsanix.myframe.beans.vip.PostVoteBean;
import com.elsanix.myframe.pop.AddCategoryComments;
import com.elsanix.myframe.pop.PostAddImageComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.uip.PublishPostUIP;
import com.elsanix.myframe.ui.mycircle.uip.PublishVoteUIP;
import com.elsanix.myframe.ui.mycircle.uip.UploadImgUIP;
import com.elsanix.myframe.views.ContainsEmojiEditText;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

@ContentView(R.layout.activity_publish_vote)
public class PublishVoteUI extends BaseUI implements TextWatcher, AdapterView.OnItemClickListener, View.OnClickListener,
		AddImageAdapter.Del, UploadImgUIP.UploadImgUIface {


	/**
	 * Local paths of the picked photos, newest first, at the same indices as their thumbnails in
	 * imgs. Being static, it outlives this screen, so initData clears it.
	 */
	public static List<String> mSelectPath = new ArrayList<String>();
	/**
	 * Replaced by each gallery result and then copied into mSelectPath one path at a time.
	 */
	private ArrayList<String> mSelectPath1 = new ArrayList<String>();
	public static List<String> uploadImage = new ArrayList<String>();
	/**
	 * Thumbnails shown in the grid. The last element is the upload placeholder that initData adds,
	 * so the photo count is imgs.size() - 1. A size of 10 therefore means 9 photos, which is the
	 * cap.
	 */
	public static ArrayList<Bitmap> imgs = new ArrayList<>();
	private AddImageAdapter myTripGridAdapter;
	@ViewInject(R.id.gv_mycircle_circledetail_addphoto_vote)
	private GridView gv_mycircle_circledetail_addphoto_vote;
	@ViewInject(R.id.tv_mycirclr_publishvote_write)
	private TextView tv_mycirclr_publishvote_write;
	@ViewInject(R.id.tv_mycirclr_publishvote_remian)
	private TextView tv_mycirclr_publishvote_remian;
	@ViewInject(R.id.et_mycirclr_publishvote_title)
	private EditText et_mycirclr_publishvote_title;
	@ViewInject(R.id.et_mycirclr_publishvote_description)
	private ContainsEmojiEditText et_mycirclr_publishvote_description;
	@ViewInject(R.id.btn_mycirclr_publishvote_publish)
	private Button btn_mycirclr_publishvote_publish;
	@ViewInject(R.id.ll_mycirclr_publishvote_addmark)
	private LinearLayout ll_mycirclr_publishvote_addmark;
	/**
	 * Static, so prepareData resets it to null to keep a tag from an earlier screen out of this
	 * post.
	 */
	private static TagBean tagBean;
	@ViewInject(R.id.tv_vote_tag)
	private TextView tv_vote_tag;
	@ViewInject(R.id.tv_vote_tag_category_select)
	private TextView tv_vote_tag_category_select;
	@ViewInject(R.id.et_mycirclr_publishvote_addvote)
	private ImageView et_mycirclr_publishvote_addvote;
	private PostVoteBean postVoteBean;
	private AddCategoryComments addCategoryComments;
	private PublishVoteUIP publishVoteUIP;
	private PublishPostUIP publishPostUIP;

	private UploadImgUIP uploadImgUIP;

	@ViewInject(R.id.mlv_vote_option)
	private ListView mlv_vote_option;
	@ViewInject(R.id.ll_mycircle_vote_catefory)
	private LinearLayout ll_mycircle_vote_catefory;
	@ViewInject(R.id.tv_activity_publish)
	private TextView tv_activity_publish;
	@ViewInject(R.id.ll_publish_vote_option)
	private LinearLayout ll_publish_vote_option;
	@ViewInject(R.id.rl_vote_video)
	private RelativeLayout rl_vote_video;
	@ViewInject(R.id.iv_vote_video)
	private ImageView iv_vote_video;

	private VoteAdapter<VoteBean> voteAdapter;

	/**
	 * Rows of the option list: three blank options at start, and addOption stops at four.
	 */
	private ArrayList<VoteBean> votes = new ArrayList<>();

	private String circleId;
	private String publicType;
	/**
	 * Built by isRight as the non-blank options, each followed by a comma, e.g. "A", "", "B" gives
	 * "A,B,". The trailing comma is cut off before sending, giving "A,B".
	 */
	String voteOption = "";
	private List<String> data;
	private AddImageAdapter addImageAdapter;
	private ImgUtils imgUtils;
	/**
	 * Media kind sent as the upload type: "0" means none, "2" photos, "1" video. Whichever was
	 * picked last wins.
	 */
	private String type = "0";
	/**
	 * Video thumbnail; it stays null when no frame could be read, and setVideoPath then posts
	 * without a first frame.
	 */
	private Bitmap bitmap;
	private String videoPath = "";
	private PostAddImageComments photoComments;
	private String cameraPath;
	private String hodoid;
	/**
	 * Request code for the tag picker; REQUEST_IMAGE and REQUEST_VIDEO below cover the other
	 * results.
	 */
	private static final int REQUEST_CODE = 0;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("发布");
		leftVisible(R.drawable.back);
		postVoteBean = new PostVoteBean();
	}

	@Override
	protected void prepareData() {
		tagBean = null;
		circleId = getIntent().getStringExtra("circleId");
		publicType = getIntent().getStringExtra("type");
		hodoid = getIntent().getStringExtra("hodoid");
		// hodoid is set only when the extra is present and non-empty.
		if (hodoid != null && !TextUtils.isEmpty(hodoid)){
			postVoteBean.setHodoid(hodoid);
		}
		postVoteBean.setCircleId(circleId);
		postVoteBean.setUploadType("0");
		// Type mapping: "4" and "1" are kept, and any other value, including a missing extra,
		// becomes "2", the vote type.
		if ("4".equals(publicType)) {
			postVoteBean.setType("4");
		} else {
			postVoteBean.setType("1".equals(publicType) ? "1" : "2");
		}

		publishVoteUIP = new PublishVoteUIP(getActivity());
		uploadImgUIP = new UploadImgUIP(this, getActivity());
		// Only the vote type shows the option list, and the text label changes to match.
		if ("2".equals(postVoteBean.getType())) {
			ll_publish_vote_option.setVisibility(View.VISIBLE);
			tv_activity_publish.setText("投票描述");
		} else {
			ll_publish_vote_option.setVisibility(View.GONE);
			tv_activity_publish.setText("内容");
		}

		// initData has to run first, because addListener uses photoComments and myTripGridAdapter,
		// which it creates.
		initData();

		addListener();
	}

	private void initData() {
		imgUtils = new ImgUtils(getActivity());
		// Clearing first means a repeated call still starts with exactly three blank options.
		votes.clear();
		votes.add(new VoteBean());
		votes.add(new VoteBean());
		votes.add(new VoteBean());
		voteAdapter = new VoteAdapter<>();
		mlv_vote_option.setAdapter(voteAdapter);
		voteAdapter.setList(votes);

		photoComments = new PostAddImageComments(gv_mycircle_circledetail_addphoto_vote, getActivity(), R.layout.post_addimg_item);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mycircle_shangchuan);
		// The static lists are emptied and the placeholder is appended, so it is the only and last
		// grid item.
		imgs.clear();
		mSelectPath.clear();
		imgs.add(bitmap);
		// A camera photo goes in at index 0 of both lists, which keeps the placeholder last and
		// the two lists aligned.
		imgUtils.setCameraCallBack(new CameraCallBack() {
			@Override
			public void onCameraCallBack(String paths) {
				type = "2";
				cameraPath = paths;
				imgs.add(0, convertToBitmap(cameraPath, 320, 480));
				mSelectPath.add(0, cameraPath);
				myTripGridAdapter.notifyDataSetChanged();
			}
		});
		myTripGridAdapter = new AddImageAdapter(imgs, getActivity());
		gv_mycircle_circledetail_addphoto_vote.setAdapter(myTripGridAdapter);

	}

	private void addListener() {
		et_mycirclr_publishvote_description.addTextChangedListener(this);
		gv_mycircle_circledetail_addphoto_vote.setOnItemClickListener(this);
		photoComments.setOnClickListener(this);
		myTripGridAdapter.setDel(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		int length = s.length();
		// The counters update only up to 5000 characters; past that they keep their last values.
		// E.g. 120 characters shows "120" written and "4880" remaining.
		if (s.length() <= 5000) {
			tv_mycirclr_publishvote_write.setText(length + "");
			tv_mycirclr_publishvote_remian.setText(5000 - length + "");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		hintKbTwo();
		// Only the last cell, the placeholder, opens the add-media popup; tapping a photo does
		// nothing here.
		if (position == imgs.size() - 1) {
			photoComments.showAtLocation();
		}
	}

	/**
	 * 隐藏软键盘
	 */
	private void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when there is a focused view with a window token to hide it
		// from.
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	public void onLoadOver() {

	}

	/**
	 * 检查
	 */
	private boolean isRight() {
		// Checks run in order and stop at the first failure, which is shown as a toast.
		if (TextUtils.isEmpty(et_mycirclr_publishvote_title.getText().toString())) {
			makeText("标题不能为空");
			return false;
		} else if (TextUtils.isEmpty(et_mycirclr_publishvote_description.getText().toString())) {
			makeText("内容不能为空");
			return false;
		} else if (!("1".equals(postVoteBean.getType()) || "4".equals(postVoteBean.getType()))) {
			voteOption = "";
			ArrayList<VoteBean> voteList = voteAdapter.getList();
			int count = 0;
			for (int i = 0; i < voteList.size(); i++) {
				if (!TextUtils.isEmpty(voteList.get(i).getVote())) {
					count++;
					voteOption = voteOption + voteList.get(i).getVote() + ",";
				}
			}
			// At least two non-blank options are needed. Blank rows are skipped rather than
			// rejected.
			if (count < 2) {
				makeText("投票选项最少为2个");
				return false;
			}
		}

		return true;
	}


	@OnClick(R.id.btn_mycirclr_publishvote_publish)
	private void publish(View v) {
		if (!isRight()) {
			return;
		}

		// Photos are uploaded first when they are the current media kind, and posting continues in
		// setUploadImg. A video goes through mutiUploadVideo, and posting continues in
		// setVideoPath. With no media the bean is posted at once with upload type "0".
		if (mSelectPath.size() != 0 && "2".equals(type)) {

			uploadImgUIP.mutiUpload(mSelectPath, "2");
		} else if (!TextUtils.isEmpty(videoPath) && "1".equals(type)) {
			//上传视频
			uploadImgUIP.mutiUploadVideo(videoPath, "3");
		} else {
			String title = et_mycirclr_publishvote_title.getText().toString();
			String context = et_mycirclr_publishvote_description.getText().toString();
			postVoteBean.setTitle(title);
			postVoteBean.setContext(context);
			// The category id is the tag stored on this view by getCategory; it is null if no
			// category was picked.
			postVoteBean.setCategoryId((String) tv_vote_tag_category_select.getTag());
			postVoteBean.setTagBean(tagBean);
			postVoteBean.setUploadType("0");
			if ("2".equals(postVoteBean.getType())) {
				// isRight guaranteed at least two options here, so voteOption ends with a comma
				// and cutting one character leaves "A,B".
				postVoteBean.setVoteOption(voteOption.substring(0, voteOption.length() - 1));
			}
			publishVoteUIP.postVote(postVoteBean);
		}
	}

	@OnClick(R.id.ll_mycirclr_publishvote_addmark)
	private void getMark(View v) {
		Intent intent = new Intent(getActivity(), SelectTagUI.class);
		startActivityForResult(intent, REQUEST_CODE);
	}

	@OnClick(R.id.ll_mycircle_vote_catefory)
	private void getCategory(View v) {
		addCategoryComments = new AddCategoryComments(ll_mycircle_vote_catefory, getActivity(), R.layout.nationcomments);
		addCategoryComments.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.rl_pop_ico_back:
						addCategoryComments.dismiss();
						break;

					default:
						break;
				}
			}
		});

		addCategoryComments.setItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The chosen name is displayed and its id kept as the view tag, which publish
				// reads back.
				tv_vote_tag_category_select.setText(addCategoryComments.list.get(position).getCategory());
				tv_vote_tag_category_select.setTag(addCategoryComments.list.get(position).getCategoryId());
				addCategoryComments.dismiss();
			}
		});

		addCategoryComments.showAtLocation();
	}

	@OnClick(R.id.tv_vote_addvote)
	private void addOption(View v) {
		// The cap is four options; each tap below it appends one blank row.
		if (voteAdapter.getList().size() == 4) {
			makeText("最多只能添加四个选项");
		} else {
			votes.add(new VoteBean());
			voteAdapter.notifyDataSetChanged();
		}
	}

	public Bitmap convertToBitmap(String path, int w, int h) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode reads only the size, so the scale can be chosen before any pixels are
		// loaded.
		opts.inJustDecodeBounds = true;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// 设置为ture只获取图片大小
		BitmapFactory.decodeFile(path, opts);
		int width = opts.outWidth;
		int height = opts.outHeight;
		float scaleWidth = 0.f, scaleHeight = 0.f;
		// The ratio is computed only when the image exceeds the target. Smaller images keep 0, and
		// a sample size of 0 decodes at full size.
		if (width > w || height > h) {
			// 缩放
			scaleWidth = ((float) width) / w;
			scaleHeight = ((float) height) / h;
		}
		opts.inJustDecodeBounds = false;
		float scale = Math.max(scaleWidth, scaleHeight);
		// The larger ratio, truncated, is the sample size. E.g. 1280x1920 to 320x480 gives ratios
		// 4 and 4, so sample 4.
		opts.inSampleSize = (int) scale;
		WeakReference<Bitmap> weak = new WeakReference<Bitmap>(BitmapFactory.decodeFile(path, opts));
		// The result is stretched to exactly w by h whatever the source aspect ratio.
		return Bitmap.createScaledBitmap(weak.get(), w, h, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_post_pop_ico_back:
				photoComments.dismiss();
				break;

			case R.id.ll_post_camera:
				// 拍照
				try {
					// imgs includes the placeholder, so 10 entries means 9 photos are already
					// picked.
					if (imgs.size() >= 10) {
						makeText("最多选择9张照片");
						photoComments.dismiss();
					} else {
						// 打开相机
						imgUtils.openCamera();
						photoComments.dismiss();
					}
				} catch (Exception e) {
					makeText("请打开相机权限");
				}
				break;

			case R.id.ll_post_photo:
				if (imgs.size() >= 10) {
					makeText("最多选择9张照片");
					photoComments.dismiss();
				} else {
					pickImage();
					photoComments.dismiss();
				}
				break;

			case R.id.tv_post_cancel:
				photoComments.dismiss();
				break;
			case R.id.ll_post_video:
				// The recorded video comes back through onActivityResult under REQUEST_VIDEO.
				Intent intent = new Intent(getActivity(), VideoRecordUI.class);
				intent.putExtra("activityType", 2);
				startActivityForResult(intent, REQUEST_VIDEO);
				photoComments.dismiss();
				break;

			default:
				break;
		}
	}

	private static final int REQUEST_IMAGE = 2;
	private static final int REQUEST_VIDEO = 3;
	protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

	/**
	 * 选择图片
	 */
	private void pickImage() {
		// Without read-storage permission the request is made first; when it is granted,
		// onRequestPermissionsResult calls pickImage again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				&& ActivityCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
					getString(R.string.mis_permission_rationale),
					REQUEST_STORAGE_READ_ACCESS_PERMISSION);
		} else {
			// Free slots = 10 - imgs.size(). E.g. 3 photos plus the placeholder leaves 6, so the
			// total stays at 9.
			int m = 10 - imgs.size();

			MultiImageSelector multiImageSelector = MultiImageSelector.create(getActivity());
			multiImageSelector.showCamera(false);
			multiImageSelector.count(m);
			multiImageSelector.multi();
			multiImageSelector.start(getActivity(), REQUEST_IMAGE);
		}
	}

	private void requestPermission(final String permission, String rationale, final int requestCode) {
		// When a rationale should be shown, a dialog explains it and requests only on the positive
		// button; cancel just closes it.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
			new AlertDialog.Builder(this)
					.setTitle("多图选择")
					.setMessage(rationale)
					.setPositiveButton("选择图片", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
						}
					})
					.setNegativeButton(R.string.mis_permission_dialog_cancel, null)
					.create().show();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
			// A denied or empty result does nothing, so the picker is not opened.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				pickImage();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed to imgUtils first; this is how camera results reach the
		// CameraCallBack set in initData.
		imgUtils.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE) {
			// A null intent, as from a cancelled tag picker, leaves the current tag as it was.
			if (data != null) {
				tagBean = (TagBean) data.getSerializableExtra("tagBean");
				if (tagBean != null) {
					tv_vote_tag.setText(tagBean.getTag_content());
				}
			}
		} else if (requestCode == REQUEST_IMAGE) {
			if (resultCode == RESULT_OK) {
				mSelectPath1 = data.getStringArrayListExtra("select_result");
				// Each path goes in at index 0, so a batch shows in reverse order, and both lists
				// stay aligned ahead of the placeholder.
				for (String p : mSelectPath1) {
					Bitmap pic = convertToBitmap(p, 320, 480);
					imgs.add(0, pic);
					mSelectPath.add(0, p);
				}

				type = "2";
				myTripGridAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == REQUEST_VIDEO) {
			if (resultCode == RESULT_OK) {
				String path = data.getExtras().getString("path");
				// A video replaces the photo grid and makes "1" the media kind; photos already
				// picked are not uploaded while type is "1".
				rl_vote_video.setVisibility(View.VISIBLE);
				gv_mycircle_circledetail_addphoto_vote.setVisibility(View.GONE);
				bitmap = getVideoThumbnail(path);
				iv_vote_video.setImageBitmap(bitmap);
				videoPath = path;
				type = "1";
			}
		}
	}

	public Bitmap getVideoThumbnail(String filePath) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(filePath);
			// The no-argument call returns a frame the retriever picks as representative. If it
			// fails, the exception is caught and null is returned.
			bitmap = retriever.getFrameAtTime();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			// The retriever is released even after a failed read, and a failing release is only
			// logged.
			try {
				retriever.release();
			} catch (RuntimeException | IOException ex) {
				ex.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 保存图片并返回文件路径
	 */
	public String saveFile(Bitmap bm, String fileName) throws IOException {
		String path = application.getPath() + "/revoeye/";
		File dirFile = new File(path);
		// mkdir creates only the last directory level, so the parent path must already exist.
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		File myCaptureFile = new File(path + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
		// The bitmap is written as JPEG at quality 80, and the full file path is returned for
		// upload.
		bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bos.flush();
		bos.close();
		return path + fileName;
	}

	@Override
	public void delete(int positon) {
		// The same index is removed from both lists; this works because photos sit at matching
		// indices ahead of the placeholder.
		imgs.remove(positon);
		mSelectPath.remove(positon);
	}

	@Override
	public void setUploadImg(List<String> list) {
		data = list;
		String urls = "";
		// The uploaded URLs are joined with commas, e.g. [u1, u2] gives "u1,u2" and an empty list
		// gives "".
		for (int i = 0; i < data.size(); i++) {
			if (i == 0){
				urls = data.get(i);
			}else {
				urls = urls + "," + data.get(i);
			}
		}
		String title = et_mycirclr_publishvote_title.getText().toString();
		String context = et_mycirclr_publishvote_description.getText().toString();
		postVoteBean.setTitle(title);
		postVoteBean.setContext(context);
		postVoteBean.setCategoryId((String) tv_vote_tag_category_select.getTag());
		postVoteBean.setTagBean(tagBean);
		// The upload type comes from type, so the server is told which media kind the URLs belong
		// to.
		postVoteBean.setUploadType(type);
		postVoteBean.setUploadUrl(urls);
		if ("2".equals(postVoteBean.getType())) {
			postVoteBean.setVoteOption(voteOption.substring(0, voteOption.length() - 1));
		}
		publishVoteUIP.postVote(postVoteBean);


		// The list passed in by the uploader is cleared, because data refers to that same list.
		data.clear();

	}

	@Override
	public void setVideoPath(String path) {
		String title = et_mycirclr_publishvote_title.getText().toString();
		String context = et_mycirclr_publishvote_description.getText().toString();
		postVoteBean.setTitle(title);
		postVoteBean.setContext(context);
		postVoteBean.setCategoryId((String) tv_vote_tag_category_select.getTag());
		postVoteBean.setTagBean(tagBean);
		postVoteBean.setUploadType(type);
		postVoteBean.setUploadUrl(path);

		// The trailing comma is cut only when options were collected; for non-vote types
		// voteOption can stay empty.
		if (!TextUtils.isEmpty(voteOption))
			postVoteBean.setVoteOption(voteOption.substring(0, voteOption.length() - 1));
		String path1 = "";
		if (bitmap == null) {
			publishVoteUIP.postVote(postVoteBean);
			return;
		}
		try {
			// The thumbnail is saved under a random UUID name and then uploaded, and posting
			// finishes in setFram.
			path1 = saveFile(bitmap, UUID.randomUUID() + ".jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}
		uploadImgUIP.uploadFram(path1, "2");
	}

	@Override
	public void setFram(String path) {
		// Last step of the video path: the uploaded thumbnail becomes the first frame and the post
		// is sent.
		postVoteBean.setFirstFrame(path);
		publishVoteUIP.postVote(postVoteBean);
	}
}
