/*
 * Lets a user compose a circle post or reply with a title and a rich-text body holding text,
 * gallery images, one recorded video and an optional vote, then passes the built bean to
 * NewEditUIP for posting. Picker screens return through onActivityResult, which sends images and
 * video through background preparation with RxJava and then into the presenter's upload calls. The
 * presenter answers through the UploadImgUIface callbacks, which place each uploaded item into the
 * editor on the main thread. Images upload one at a time in selection order, driven by the shared
 * photoPaths queue, and photoNow and photoSize count insertions so that a blank text line is
 * appended when a batch is done. Returning a vote switches type to 2, which makes submission
 * require vote options and makes getContent attach them.
 */
package com.elsanix.myframe.ui.mycircle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.NewEditBean;
import com.elsanix.myframe.beans.VoteBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.uip.NewEditUIP;
import com.elsanix.myframe.utils.ImageUtils;
import com.elsanix.myframe.utils.PublicMethodsUtils;
import com.elsanix.myframe.utils.ScreenUtils;
import com.elsanix.myframe.views.xrichtext.RichTextEditor;
import com.elsanix.myframe.views.xrichtext.SDCardUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 新编辑界面
 *
 */
@ContentView(R.layout.activity_newedit)
public class NewEditUI extends BaseUI implements NewEditUIP.UploadImgUIface {

	@ViewInject(R.id.et_new_content)
	public RichTextEditor et_new_content;
	@ViewInject(R.id.new_edit_img)
	public ImageView new_edit_img;
	@ViewInject(R.id.new_edit_video)
	public ImageView new_edit_video;
	@ViewInject(R.id.new_edit_vote)
	public ImageView new_edit_vote;
	@ViewInject(R.id.new_edit_title)
	public EditText new_edit_title;
	@ViewInject(R.id.new_edit_img_rl)
	public RelativeLayout new_edit_img_rl;
	@ViewInject(R.id.new_edit_vote_rl)
	public RelativeLayout new_edit_vote_rl;
	@ViewInject(R.id.new_edit_video_rl)
	public RelativeLayout new_edit_video_rl;
	private NewEditUIP newEditUIP;
	private ProgressDialog insertDialog;

	/**
	 * Post type from the intent, 1 by default; it becomes 2 once a vote result comes back.
	 */
	private int type=1;
	private String hodoid;
	private static final int REQUEST_VIDEO = 3; // 视频
	private String circleId; // 圈子id
	private String title; // 标题
	/**
	 * Request code for NewVoteUI; the switch in onActivityResult does nothing for it, and the vote
	 * result is handled after the switch.
	 */
	private int Vote=11;
	/**
	 * VoteBean form of the returned options, handed to the editor to insert or update the vote.
	 */
	private ArrayList<VoteBean> voteList=new ArrayList<VoteBean>();
	private String voteOption="";//选项

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		PublicMethodsUtils pm =new PublicMethodsUtils();
		pm.setRequestPermissions(NewEditUI.this);

		setTitle("编辑");
		rightVisible("完成");
		LinearLayout ll = (LinearLayout) rightVisibleLayout();
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The title is stored in the field because getContent reads it when building the
				// bean. The checks stop at the first failure: empty title, then an editor for
				// which canUseVote is false, then a type-2 post with no vote options. The content
				// is built and posted only when all three pass.
				title = new_edit_title.getText().toString();
				if (TextUtils.isEmpty(title)) {
					makeText("请填写标题");
				} else if (!et_new_content.canUseVote()) {
					makeText("请填写内容");
				} else if (type==2&&(stringList ==null|| stringList.size()<=0)) {
					makeText("请填写投票内容");
				} else {
					newEditUIP.postVote(getContent());
				}
			}
		});

	}

	@Override
	protected void prepareData() {
		Intent intent = getIntent();
		// A missing type extra keeps the default of 1; hodoid is only attached to the post when it
		// is non-empty.
		type = intent.getIntExtra("type", 1);
		circleId = intent.getStringExtra("circleId");
		hodoid = intent.getStringExtra("hodoid");
		insertDialog=new ProgressDialog(this);
		insertDialog.setMessage("正在插入...");
			insertDialog.setCanceledOnTouchOutside(false);
			// The presenter receives this screen as its UploadImgUIface, so upload results come
			// back to setUploadImgPath, setVideoPath and setFram.
			newEditUIP = new NewEditUIP(this, getActivity());
			setRequestPermissions();
	}
	public void setRequestPermissions() {
		RxPermissions rxPermission = new RxPermissions(NewEditUI.this);
		// requestEach emits one Permission per name. Any permission not granted, whether or not
		// the user chose never to be asked again, shows the missing-permission dialog with its
		// name followed by "权限".
		rxPermission.requestEach("android.permission.WRITE_EXTERNAL_STORAGE",
						"android.permission.CAMERA",
						"android.permission.RECORD_AUDIO",
						"android.permission.READ_EXTERNAL_STORAGE")
				.subscribe(new Consumer<Permission>() {
					@Override
					public void accept(Permission permission) throws Exception {
						if (permission.granted) {
							// 用户已经同意该权限
						} else if (permission.shouldShowRequestPermissionRationale) {
							// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
							PublicMethodsUtils pm =new PublicMethodsUtils();
							pm.showMissingPermissionDialog(NewEditUI.this,permission.name+"权限");
						} else {
							// 用户拒绝了该权限，并且选中『不再询问』
							if(permission.granted&& !permission.shouldShowRequestPermissionRationale){
								PublicMethodsUtils pm =new PublicMethodsUtils();
								pm.showMissingPermissionDialog(NewEditUI.this,permission.name+"权限");
							}else{
								PublicMethodsUtils pm =new PublicMethodsUtils();
								pm.showMissingPermissionDialog(NewEditUI.this,permission.name+"权限");
							}
						}
					}
				});
	}

	@Override
	public void onLoadOver() {
		
	}
	
	@OnClick(R.id.new_edit_video)
	public void useVideo(View v) {
		// 使用视频
		if (!et_new_content.isHaveVideo()) {
			// Only one video is allowed per post: isHaveVideo blocks a second one. The recorder's
			// result comes back under REQUEST_VIDEO.
			Intent intent = new Intent(getActivity(), VideoRecordUI.class);
			intent.putExtra("activityType", 1);
			startActivityForResult(intent, REQUEST_VIDEO);
		} else {
			makeText("只能上传一个视屏");
		}
	}

	@OnClick(R.id.new_edit_img)
	public void useImg(View v) {
		// 使用图片
		callGallery();
	}

	/**
	 * Vote options last returned by NewVoteUI, null until a vote is added. When it is non-null,
	 * the trailing blank text line is added one index before the editor's last index instead of at
	 * it.
	 */
	private ArrayList<String> stringList ;

	@OnClick(R.id.new_edit_vote)
	public void useVote(View v) {

		// 使用投票
		if (!et_new_content.canUseVote()) {
			Toast.makeText(this, "请填写内容", 0).show();
		} else {
            Intent intent = new Intent(getActivity(), NewVoteUI.class);
        	// Passing the current options makes NewVoteUI open prefilled; without them it starts
        	// with three blank rows.
        	if (stringList!=null&&stringList.size() > 0) {
				intent.putExtra("VoteContent", stringList);
			}
			startActivityForResult(intent, Vote);



		}

	}
	
	/**
	 * 获取输入的内容
	 * 
	 * @return
	 */
	public NewEditBean getContent() {
		List<RichTextEditor.EditData> editList = et_new_content.buildEditData(); // 获取内容
		// The bean starts with an empty context, upload URL and first frame, upload type 3 and an
		// empty content list, which the loop below fills.
		NewEditBean newEditBean = new NewEditBean.Builder().circleId(circleId).title(title).context("").type(type).uploadUrl("").uploadType(3).firstFrame("").newsContentList(new ArrayList<NewEditBean.NewsContentListBean>()).build();

		if (type==2){
			newEditBean.setVoteOption(getVoteOption());
		}
		// 如果是跟帖，这设置hodoid
		if (hodoid != null && !TextUtils.isEmpty(hodoid)) {
			newEditBean.setHodoid(hodoid);
		}
		// Each editor item becomes one entry whose index is its position in the editor list and
		// whose type is 1 for text, 2 for image or 3 for video, checked in that order. An item
		// with none of the three set is skipped, so indexes can have gaps: items [text, empty,
		// image] give indexes 0 and 2.
		for (int i = 0; i < editList.size(); i++){
			NewEditBean.NewsContentListBean newsContentListBean=new NewEditBean.NewsContentListBean();
			if (editList.get(i).inputStr != null){
				// 设置文本内容
				newsContentListBean.setContent(editList.get(i).inputStr);
				newsContentListBean.setIndex(i);
				newsContentListBean.setType(1);
				newEditBean.getNewsContentList().add(newsContentListBean);
			}else if (editList.get(i).imgUrl != null){
				// 设置图片内容
				newsContentListBean.setContent(editList.get(i).imgUrl);
				newsContentListBean.setIndex(i);
				newsContentListBean.setType(2);
				newEditBean.getNewsContentList().add(newsContentListBean);

				/****************视频****************/
			}else if (editList.get(i).videoUrl != null){
				// 设置视频内容
				newsContentListBean.setContent(editList.get(i).videoUrl);
				newsContentListBean.setIndex(i);
				newsContentListBean.setType(3);
				newEditBean.getNewsContentList().add(newsContentListBean);
                //第一帧
				if(editList.get(i).videoImgUrl!=null){
					// The video's frame image also becomes the bean-level firstFrame.
					newEditBean.setFirstFrame(editList.get(i).videoImgUrl);
				}
			}
		}
		return newEditBean;
	}

	public String getVoteOption() {
		// Joins the non-empty options, each followed by a comma, so ["A", "", "B"] gives "A,B,".
		// This relies on stringList being non-null, which the submit check ensures for type 2.
		voteOption="";
		for (int i=0;i< stringList.size();i++){
			if (!TextUtils.isEmpty(stringList.get(i))){
				voteOption=voteOption+ stringList.get(i)+",";
			}
		}
		return voteOption;
	}


	/**
	 * 打开相册选择照片
	 */
	private void callGallery() {
		// The result returns with request code 233 and the chosen paths under SELECTED_PHOTOS,
		// which insertImagesSync reads.
		PhotoPicker.builder()
				.setPhotoCount(5) // 最大选择数
				.setShowCamera(true) // 显示相机
				.setShowGif(true) // 显示动态图
				.setPreviewEnabled(true) // 开启预览
				.start(getActivity(), 233); // 打开相册

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results and results without data are dropped before any request code is looked
		// at.
		if (resultCode == Activity.RESULT_OK) {
			if (data == null) {
				return;
			}
			switch (requestCode) {
				case 1: {
					break;
				}
				case 233:
					// 相册返回
					//开启线程  插入选择的照片
					insertImagesSync(data);
					break;

				case REQUEST_VIDEO:
					insertVideoImagesSync(data);
					break;
				case 11:
					break;
			}

			// If options already exist, the vote already in the editor is updated in place with
			// setNotifyVote; otherwise insertVoteSync inserts a new vote.
			if (requestCode==Vote){
				type = 2;
				if (stringList !=null&& stringList.size() > 0) {
					// Both lists are cleared before the new options are read, so voteList holds
					// only the newly returned options.
					stringList.clear();
					voteList.clear();
					stringList = (ArrayList<String>) data.getSerializableExtra("VoteList");
					for (String str : stringList) {
						VoteBean voteBean = new VoteBean();
						voteBean.setVote(str);
						voteList.add(voteBean);
					}
					et_new_content.setNotifyVote(voteList);
				} else {
					insertVoteSync(data);
				}
			}
		}
	}

	private void insertVoteSync (final Intent data) {
		insertDialog.show();
		// Emits one empty item from the io scheduler only so that onNext runs on the main thread,
		// where the options are read and the vote is inserted; the dialog closes in onComplete.
		Observable.create(new ObservableOnSubscribe<Object>() {
			@Override
			public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
				try {
					emitter.onNext("");
					emitter.onComplete();
				}
				catch (Exception e) {
					e.printStackTrace();
					emitter.onError(e);
				}
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Object>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Object o) {
						stringList = (ArrayList<String>) data.getSerializableExtra("VoteList");
						for (String str : stringList) {
							VoteBean voteBean = new VoteBean();
							voteBean.setVote(str);
							voteList.add(voteBean);
						}
						et_new_content.insertVote(voteList);

					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
						insertDialog.dismiss();
					}
				});
	}

	/**
	 * 异步方式插入图片
	 */
	private int photoSize;
	/**
	 * photoSize is the batch size, and photoNow counts the items inserted into the editor; when
	 * the two are equal the batch is done and photoNow resets to 0.
	 */
	private int photoNow = 0;
	private String imgLocalPath;
	private ArrayList<String> photoPaths = new ArrayList<String>(); // 待上传，按选择的顺序一张一张传

	private void insertImagesSync(final Intent data) {
		// The queue and counter are reset for each new gallery pick.
		photoPaths.clear();
		photoNow = 0;
		insertDialog.show();
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) {
				try {
					// Runs on the io scheduler: each photo is scaled down against the screen size
					// and saved again to the SD card, and the saved path is emitted.
					int width = ScreenUtils.getScreenWidth(NewEditUI.this);
					int height = ScreenUtils.getScreenHeight(NewEditUI.this);

					ArrayList<String> photos = data
							.getStringArrayListExtra("SELECTED_PHOTOS");
					photoSize = photos.size();

					for (String imagePath : photos) {
						Bitmap bitmap = ImageUtils
								.getSmallBitmap(imagePath, width, height); // 压缩图片
						imagePath = SDCardUtil.saveToSdCard(bitmap);
						emitter.onNext(imagePath);
					}
					emitter.onComplete();
				}
				catch (Exception e) {
					e.printStackTrace();
					emitter.onError(e);
				}
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(String imagePath) {
						// Only the first queued path starts an upload. setUploadImgPath starts the
						// next one after each success, so uploads go one by one in selection
						// order. With 3 photos, photo 1 is uploaded from here, and photos 2 and 3
						// are uploaded from setUploadImgPath.
						synchronized (this) {
							imgLocalPath = imagePath;
							photoPaths.add(imagePath);
							if (photoPaths.size() == 1) newEditUIP.mutiUpload(imagePath, "2");
						}
					}

					@Override
					public void onError(Throwable e) {
						insertDialog.dismiss();
						makeText("图片插入失败:" + e.getMessage());
					}

					@Override
					public void onComplete() {
						// The dialog closes when compression finishes, before any upload has
						// returned.
						insertDialog.dismiss();
					}
				});
	}

	/**
	 * 插入视评的第一帧图片
	 */
	private String videoImgPath;
	private String videoUrl;
	private String videoImgUrl;
	private String videoPath;
	/**
	 * Video chain: the recorder's file path arrives under "path", and a frame is taken from the
	 * file and saved as an image. mutiUploadVideo uploads the video, setVideoPath then uploads the
	 * frame, and setFram inserts the video into the editor with its local and remote paths.
	 */
	private void insertVideoImagesSync(final Intent data) {
		insertDialog.show();
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) {
				try {
					ScreenUtils.getScreenWidth(NewEditUI.this);
					ScreenUtils.getScreenHeight(NewEditUI.this);
					String recordVideoPath = data.getExtras().getString("path");
					videoPath = recordVideoPath;
					// A video counts as a one-item batch: onNext raises photoNow to 1, so the
					// check in setFram's onComplete matches and appends a blank line.
					photoSize = 1;
					// getVideoThumbnail returns null when the frame cannot be read.
					Bitmap bitmap = getVideoThumbnail(recordVideoPath); // 获取视频帧
					recordVideoPath = SDCardUtil.saveToSdCard(bitmap);
					emitter.onNext(recordVideoPath);
					emitter.onComplete();
				}
				catch (Exception e) {
					e.printStackTrace();
					emitter.onError(e);
				}
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(String imagePath) {
						videoImgPath = imagePath;
						photoNow ++;
						newEditUIP.mutiUploadVideo(videoPath, "3");
					}

					@Override
					public void onError(Throwable e) {
						insertDialog.dismiss();
						makeText("视屏插入失败:" + e.getMessage());
					}

					@Override
					public void onComplete() {
						insertDialog.dismiss();
						if(stringList ==null){
							et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), " ");
						}else{
							et_new_content.addEditTextAtIndex(et_new_content.getLastIndex()-1, " ");
						}
					}
				});
	}


	/**
	 * Returns a frame from the file at a time chosen by MediaMetadataRetriever, or null if the
	 * source can't be set or read. The retriever is released whether or not extraction succeeds.
	 */
	public Bitmap getVideoThumbnail(String filePath) {
		Bitmap bitmap = null;

		//MediaMetadataRetriever 是android中定义好的一个类，提供了统一
		//的接口，用于从输入的媒体文件中取得帧和元数据；
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		File file = new File(filePath);
		try {
			//setDataSource(String path) ： 设置数据源，
			//path代表文件路径;这里需要非常注意一点的是，当给MediaMetadataRetriever设置
			//数据源之后，从MediaMetadataRetriever获得的问题都是从数据源中得到的；
			retriever.setDataSource(file.getAbsolutePath());
			//getFrameAtTime()
			// ：获得视频帧的Bitmap对象
			bitmap = retriever.getFrameAtTime();
		} catch (IllegalArgumentException e) {
			// 抛出参数异常
			e.printStackTrace();
		} catch (RuntimeException e) {
			// 抛出运行时异常
			e.printStackTrace();
		} finally {
			try {
				//最后调用release()方法释放资源，
				retriever.release();
			} catch (RuntimeException | java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	@Override
	public void setUploadImg(List<String> list) {
	}

	/**
	 * Called by the presenter after each image upload, with the remote path and the local file
	 * path.
	 */
	@Override
	public void setUploadImgPath(final String imgPath,final  String imgLocaPath) {
		// Emitting one empty item from io and observing it on the main thread moves the editor
		// update onto the main thread, whichever thread the callback came from.
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> e) throws Exception {
				e.onNext("");
				e.onComplete();
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(String s) {
						et_new_content.insertImage(imgLocaPath, et_new_content.getMeasuredWidth(),imgPath);
						makeText("图片插入成功");
						photoNow ++;
						// Removes the finished local path from the queue and, if any paths remain,
						// uploads the new head.
						if (photoPaths.remove(imgLocaPath) && !photoPaths.isEmpty()) newEditUIP.mutiUpload(photoPaths.get(0), "2");
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						// Appends a blank text line once the whole batch is in; with photoSize 3,
						// only the third completion adds it.
						if (photoNow == photoSize ) {
							photoNow = 0;
							if(stringList ==null){
								et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), " ");
							}else{
								et_new_content.addEditTextAtIndex(et_new_content.getLastIndex()-1, " ");
							}
						}

					}
				});
	}

	@Override
	public void setVideoPath(String path) {
		// Second step of the video chain: keeps the remote video URL and uploads the saved frame
		// image, whose result comes back in setFram.
		videoUrl = path;
		newEditUIP.uploadFram(videoImgPath, "2");
	}

	@Override
	public void setFram(final String path) {
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> e) throws Exception {
				e.onNext("");
				e.onComplete();
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(String s) {
						// Inserts the video using the local frame, the editor width, the local
						// video file, the remote video URL and the remote frame path.
						et_new_content.insertVideoImage(videoImgPath, et_new_content.getMeasuredWidth(), videoPath, videoUrl, path);
						makeText("视屏插入成功");
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						if (photoNow == photoSize ) {
							photoNow = 0;
							if(stringList ==null){
								et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), " ");
							}else{
								et_new_content.addEditTextAtIndex(et_new_content.getLastIndex()-1, " ");
							}

						}
					}
				});
	}

}
