package com.elsanix.myframe.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.utils.MatidalUIManager;

/**
 * 页面基类：标题栏，@ContentView 布局与注入，然后 setControlBasis()、prepareData()、onLoadOver()
 */
public abstract class BaseUI extends FragmentActivity {

	protected MyApplication application;
	private TextView tv_title;
	private View back;
	private ImageView iv_back;
	private View ll_right;
	private ImageView iv_right;
	private TextView tv_right;
	private RelativeLayout rl_title_img;
	private ImageView iv_title_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (MyApplication) getApplication();
		MatidalUIManager.getInstance().pushActivity(this);
		onCreate();
		ViewUtils.inject(this);
		// 页面布局里与标题栏同 id 的控件优先
		View content = findViewById(R.id.fl_base_content);
		if (content != null)
			ViewUtils.inject(this, content);
		setControlBasis();
		prepareData();
		onLoadOver();
	}

	/**
	 * 设置布局之前调用
	 */
	protected void onCreate() {
	}

	/**
	 * 页面布局放在标题栏下
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.base_ui);
		getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.fl_base_content), true);
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		ll_right = findViewById(R.id.ll_right);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		tv_right = (TextView) findViewById(R.id.tv_right);
		rl_title_img = (RelativeLayout) findViewById(R.id.rl_title_img);
		iv_title_img = (ImageView) findViewById(R.id.iv_title_img);
		back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
	}

	@Override
	protected void onDestroy() {
		MatidalUIManager.getInstance().popActivity(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		back();
	}

	protected abstract void back();

	protected abstract void setControlBasis();

	protected abstract void prepareData();

	public abstract void onLoadOver();

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	/**
	 * 隐藏标题栏
	 */
	public void setHideTitle() {
		findViewById(R.id.rl_title).setVisibility(View.GONE);
	}

	/**
	 * 标题栏左侧图标
	 */
	public void leftVisible(int drawableId) {
		back.setVisibility(View.VISIBLE);
		iv_back.setImageResource(drawableId);
	}

	/**
	 * 隐藏返回
	 */
	public void backGone() {
		back.setVisibility(View.GONE);
	}

	/**
	 * 标题栏右侧图标
	 */
	public void rightVisible(int drawableId) {
		ll_right.setVisibility(View.VISIBLE);
		iv_right.setVisibility(View.VISIBLE);
		iv_right.setImageResource(drawableId);
	}

	/**
	 * 标题栏右侧文字
	 */
	public void rightVisible(String text) {
		ll_right.setVisibility(View.VISIBLE);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText(text);
	}

	/**
	 * 标题栏右侧的图片按钮
	 */
	public void setTitleImg(int drawableId) {
		rl_title_img.setVisibility(View.VISIBLE);
		iv_title_img.setImageResource(drawableId);
	}

	public RelativeLayout getImgRelativeLayout() {
		return rl_title_img;
	}

	/**
	 * 本页的控件
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T F(int id) {
		return (T) findViewById(id);
	}

	public View rightVisibleLayout() {
		return ll_right;
	}

	public FragmentActivity getActivity() {
		return this;
	}

	public void makeText(String text) {
		toast(this, text);
	}

	public static void toast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 退出应用
	 */
	protected void exit() {
		MatidalUIManager.getInstance().popAllActivity();
	}

	/**
	 * 状态栏与标题栏同色
	 */
	public void setStatus() {
		getWindow().setStatusBarColor(getResources().getColor(R.color.title_bg));
	}
}
