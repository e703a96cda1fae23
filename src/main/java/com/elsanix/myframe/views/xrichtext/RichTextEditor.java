package com.elsanix.myframe.views.xrichtext;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lidroid.mutils.views.MyListView;
import com.elsanix.myframe.beans.VoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文编辑：文字框、图片、视频依次排列，投票选项在最后
 */
public class RichTextEditor extends ScrollView {

	/**
	 * 一段内容：文字，或图片地址，或视频及其首帧地址
	 */
	public static class EditData {
		public String inputStr;
		public String imgUrl;
		public String videoUrl;
		public String videoImgUrl;
	}

	private final LinearLayout allLayout;
	private MyListView voteView;

	public RichTextEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		allLayout = new LinearLayout(context);
		allLayout.setOrientation(LinearLayout.VERTICAL);
		addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addEditTextAtIndex(0, "");
		((EditText) allLayout.getChildAt(0)).setHint("请输入内容");
	}

	public int getLastIndex() {
		return allLayout.getChildCount();
	}

	public void addEditTextAtIndex(int index, String text) {
		EditText editText = new EditText(getContext());
		editText.setText(text);
		allLayout.addView(editText, index);
	}

	/**
	 * 插入图片：imagePath 本地图片，imgUrl 上传后的地址
	 */
	public void insertImage(String imagePath, int width, String imgUrl) {
		EditData data = new EditData();
		data.imgUrl = imgUrl;
		insertMedia(imagePath, width, data);
	}

	/**
	 * 插入视频：显示本地首帧图片，记下视频和首帧上传后的地址
	 */
	public void insertVideoImage(String videoImgPath, int width, String videoPath, String videoUrl, String videoImgUrl) {
		EditData data = new EditData();
		data.videoUrl = videoUrl;
		data.videoImgUrl = videoImgUrl;
		insertMedia(videoImgPath, width, data);
	}

	private void insertMedia(String path, int width, EditData data) {
		ImageView imageView = new ImageView(getContext());
		imageView.setAdjustViewBounds(true);
		imageView.setImageBitmap(BitmapFactory.decodeFile(path));
		imageView.setTag(data);
		int index = voteView != null ? allLayout.indexOfChild(voteView) : allLayout.getChildCount();
		allLayout.addView(imageView, index, new LinearLayout.LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
	}

	public boolean isHaveVideo() {
		for (EditData data : buildEditData()) {
			if (data.videoUrl != null)
				return true;
		}
		return false;
	}

	/**
	 * 已有内容（文字、图片或视频）才能加投票
	 */
	public boolean canUseVote() {
		return !buildEditData().isEmpty();
	}

	/**
	 * 依次取出内容，空白文字不算
	 */
	public List<EditData> buildEditData() {
		List<EditData> list = new ArrayList<EditData>();
		for (int i = 0; i < allLayout.getChildCount(); i++) {
			View child = allLayout.getChildAt(i);
			if (child instanceof EditText) {
				String text = ((EditText) child).getText().toString();
				if (!TextUtils.isEmpty(text.trim())) {
					EditData data = new EditData();
					data.inputStr = text;
					list.add(data);
				}
			} else if (child.getTag() instanceof EditData) {
				list.add((EditData) child.getTag());
			}
		}
		return list;
	}

	/**
	 * 投票选项放在最后
	 */
	public void insertVote(ArrayList<VoteBean> votes) {
		if (voteView == null) {
			voteView = new MyListView(getContext(), null);
			allLayout.addView(voteView);
		}
		voteView.setAdapter(new VoteAdapter(votes, getContext()));
	}

	/**
	 * 选项改过后重新显示
	 */
	public void setNotifyVote(ArrayList<VoteBean> votes) {
		insertVote(votes);
	}
}
