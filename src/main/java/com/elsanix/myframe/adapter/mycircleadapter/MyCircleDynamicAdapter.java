/*
 * Binds dynamic-post beans into rows of the home_post_item layout. The adapter supplies the layout
 * id and builds one MyCircleDynamicHolder per setHolder call. The holder finds its views in
 * initView, and prepareData relies on those fields already being set. prepareData fills the row
 * from the inherited bean and picks which image slots to show from newsType and the image count.
 * Taps on the delete label go to the adapter's inherited callback, with the row position as the
 * view tag; taps on the avatar open UserInfoUI for the post's hxID.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyBaseAdapter;
import com.elsanix.myframe.beans.mycirclebean.MyDynamicBean;
import com.elsanix.myframe.ui.myfriends.UserInfoUI;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;
import com.elsanix.myframe.utils.ViewHolder;

/**
 * 我的营圈  --- 热门动态
 * 
 */

public class MyCircleDynamicAdapter<T extends MyDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> extends MyBaseAdapter<T>{

	/**
	 * Kept for starting UserInfoUI and for the Glide load of a video's first frame.
	 */
	private Context context;

	public MyCircleDynamicAdapter(Context context) {
		super(context);
		this.context= context;
	}

	@Override
	public int setInflate() {
		// setHolder passes this same id into each holder, so the layout and the view ids looked up
		// in initView must match.
		return R.layout.home_post_item;
	}

	@Override
	public ViewHolder<T> setHolder(Context context, int position, View v) {
		return new MyCircleDynamicHolder(context, setInflate(), v);
	}

	/**
	 * The holder is itself the click listener only for the delete label; the avatar gets its own
	 * anonymous listener.
	 */
	class MyCircleDynamicHolder  extends ViewHolder<T> implements View.OnClickListener{
		private TextView tv_newsTitle; //标题
		private ImageView iv_home_show_circledetail_one;
		private ImageView iv_home_show_circledetail_two_1;
		private ImageView iv_home_show_circledetail_two_2;
		private ImageView iv_home_show_circledetail;
		private ImageView iv_home_show_circledetail2;
		private ImageView iv_home_show_circledetail3;
		private LinearLayout ll_home_show_circledetail;
		private TextView tv_CommentCount;
		private TextView tv_pageView;
		private TextView tv_userName;
		private TextView tv_createDate;
		private ImageView iv_home_head;
		private ImageView iv_satrt;
		private TextView delete_card_img;

		protected MyCircleDynamicHolder(Context context, int layoutID, View view) {
			super(context, layoutID, view);
		}

		@Override
		protected void initView() {
			tv_newsTitle = (TextView) F(R.id.tv_newsTitle);
			tv_newsTitle = (TextView) F(R.id.tv_newsTitle);
			iv_home_show_circledetail_one = (ImageView) F(R.id.iv_home_show_circledetail_one);
			iv_home_show_circledetail_two_1 = (ImageView) F(R.id.iv_home_show_circledetail_two_1);
			iv_home_show_circledetail_two_2 = (ImageView) F(R.id.iv_home_show_circledetail_two_2);
			iv_home_show_circledetail = (ImageView) F(R.id.iv_home_show_circledetail);
			iv_home_show_circledetail2 = (ImageView) F(R.id.iv_home_show_circledetail2);
			iv_home_show_circledetail3 = (ImageView) F(R.id.iv_home_show_circledetail3);
			ll_home_show_circledetail  = (LinearLayout) F(R.id.ll_home_show_circledetail);
			tv_CommentCount = (TextView) F(R.id.tv_CommentCount);
			tv_pageView = (TextView) F(R.id.tv_pageView);
			tv_userName = (TextView) F(R.id.tv_userName);
			tv_createDate = (TextView) F(R.id.tv_createDate);
			iv_home_head = (ImageView) F(R.id.iv_home_head);
			iv_satrt = (ImageView) F(R.id.iv_satrt);
			delete_card_img = (TextView) F(R.id.delete_card_img);
		}

		@Override
		protected void prepareData() {
			// Visibility, listener and tag are all set on every bind, so the tag always carries
			// the position of the bean bound last.
			delete_card_img.setVisibility(View.VISIBLE);
			delete_card_img.setOnClickListener(this);
			delete_card_img.setTag(super.position);

			// The listener reads the holder's bean field when it is tapped, not when it is
			// created, so it uses whatever bean is bound at that moment.
			iv_home_head.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, UserInfoUI.class);
					intent.putExtra("hxID", bean.getHxID());
					context.startActivity(intent);
				}
			});
			// Every field below is written on both branches, so a bind never leaves text from an
			// earlier bean; TextUtils.isEmpty treats null and "" alike.
			if (!TextUtils.isEmpty(bean.getTitle())){
				tv_newsTitle.setText(bean.getTitle());
			}else {
				tv_newsTitle.setText("");
			}
			// Counts arrive as strings; null or empty shows "0".
			if (!TextUtils.isEmpty(bean.getCommentCount())){
				tv_CommentCount.setText(bean.getCommentCount());
			}else{
				tv_CommentCount.setText("0");
			}
			if (!TextUtils.isEmpty(bean.getPageView())){
				tv_pageView.setText(bean.getPageView());
			}else{
				tv_pageView.setText("0");
			}
			if (!TextUtils.isEmpty(bean.getIntroduceNick())){
				tv_userName.setText(bean.getIntroduceNick());
			}else{
				tv_userName.setText("匿名");
			}
			if (!TextUtils.isEmpty(bean.getCreateDate())){
				// createDate must be a decimal long string. Long.valueOf throws
				// NumberFormatException on anything else, which would abort this bind.
				tv_createDate.setText(TimeUtil.getSpaceTime(Long.valueOf(bean.getCreateDate())));
			}else{
				tv_createDate.setText("");
			}
			if (!TextUtils.isEmpty(bean.getIntroduceIco())){
				// The avatar goes through Universal Image Loader with the round options; without a
				// URL the default_user drawable is shown.
				ImageLoader.getInstance().displayImage(bean.getIntroduceIco(),iv_home_head,MyConfig.optionsRound);
			}else{
				iv_home_head.setImageResource(R.drawable.default_user);
			}
			// With a null, empty or unrecognized newsType, nothing below runs, and the image area,
			// play icon and slots keep their current visibility.
			if (!TextUtils.isEmpty(bean.getNewsType())){
				if ("0".equals(bean.getNewsType())){
					// Type "0" is text only: the whole image container and the play icon are
					// hidden.
					ll_home_show_circledetail.setVisibility(View.GONE);
					iv_satrt.setVisibility(View.GONE);
				}else if ("1".equals(bean.getNewsType())){ //独立的视频
					ll_home_show_circledetail.setVisibility(View.VISIBLE);
					iv_satrt.setVisibility(View.VISIBLE);
					// Slots change only when a first frame exists. Without one, the container and
					// icon are shown, but each slot keeps its prior visibility.
					if (!TextUtils.isEmpty(bean.getFirstFrame())){
						iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
						iv_home_show_circledetail_two_1.setVisibility(View.GONE);
						iv_home_show_circledetail_two_2.setVisibility(View.GONE);
						iv_home_show_circledetail2.setVisibility(View.GONE);
						iv_home_show_circledetail3.setVisibility(View.GONE);
						iv_home_show_circledetail.setVisibility(View.GONE);
						// The first frame is loaded with Glide straight from the bean's URL, with
						// no host prefix added here.
						Glide.with(context)
								.load(bean.getFirstFrame())
								.into(iv_home_show_circledetail_one);

					}
				}else if ("2".equals(bean.getNewsType())){ //图片
					ll_home_show_circledetail.setVisibility(View.VISIBLE);
					iv_satrt.setVisibility(View.GONE);
					// getImg() must be non-null here, or size() throws. An empty list hides the
					// whole container.
					if (bean.getImg().size() == 0){
						ll_home_show_circledetail.setVisibility(View.GONE);
					}else{
						ll_home_show_circledetail.setVisibility(View.VISIBLE);
						//只有一张图片
						if (bean.getImg().size() == 1){
							iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
							iv_home_show_circledetail_two_1.setVisibility(View.GONE);
							iv_home_show_circledetail_two_2.setVisibility(View.GONE);
							iv_home_show_circledetail2.setVisibility(View.GONE);
							iv_home_show_circledetail3.setVisibility(View.GONE);
							iv_home_show_circledetail.setVisibility(View.GONE);
							// The three layouts (one large slot, a pair, a row of three) are
							// mutually exclusive, so each branch sets all six slots explicitly.
							ImageLoader.getInstance().displayImage(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_one,MyConfig.options);
							//两张图片
						}else if (bean.getImg().size() == 2){
							iv_home_show_circledetail_one.setVisibility(View.GONE);
							iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
							iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);
							iv_home_show_circledetail.setVisibility(View.GONE);
							iv_home_show_circledetail2.setVisibility(View.GONE);
							iv_home_show_circledetail3.setVisibility(View.GONE);
							ImageLoader.getInstance().displayImage(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_two_1,MyConfig.options);
							ImageLoader.getInstance().displayImage(bean.getImg().get(1).getUrl(), iv_home_show_circledetail_two_2,MyConfig.options);
							//三个以上图片
						}else if (bean.getImg().size() >= 3){
							iv_home_show_circledetail_one.setVisibility(View.GONE);
							iv_home_show_circledetail_two_1.setVisibility(View.GONE);
							iv_home_show_circledetail_two_2.setVisibility(View.GONE);
							iv_home_show_circledetail.setVisibility(View.VISIBLE);
							iv_home_show_circledetail2.setVisibility(View.VISIBLE);
							iv_home_show_circledetail3.setVisibility(View.VISIBLE);
							ImageLoader.getInstance().displayImage(bean.getImg().get(0).getUrl(), iv_home_show_circledetail,MyConfig.options);
							ImageLoader.getInstance().displayImage(bean.getImg().get(1).getUrl(), iv_home_show_circledetail2,MyConfig.options);
							ImageLoader.getInstance().displayImage(bean.getImg().get(2).getUrl(), iv_home_show_circledetail3,MyConfig.options);
						}else if (bean.getImg().size() == 0){
							ll_home_show_circledetail.setVisibility(View.GONE);
						}
					}
				}else if ("3".equals(bean.getNewsType())){  //图文
					// Type "3" prefers the first frame: when it is present, the play icon and
					// single slot show it and the image list is ignored. It loads through
					// ImageLoaderUtils.loadImageServie, not ImageLoader.
					if (!TextUtils.isEmpty(bean.getFirstFrame())){
						ll_home_show_circledetail.setVisibility(View.VISIBLE);
						iv_satrt.setVisibility(View.VISIBLE);
						iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
						iv_home_show_circledetail_two_1.setVisibility(View.GONE);
						iv_home_show_circledetail_two_2.setVisibility(View.GONE);
						iv_home_show_circledetail2.setVisibility(View.GONE);
						iv_home_show_circledetail3.setVisibility(View.GONE);
						iv_home_show_circledetail.setVisibility(View.GONE);
						ImageLoaderUtils.loadImageServie(bean.getFirstFrame(), iv_home_show_circledetail_one);
					}else if (TextUtils.isEmpty(bean.getFirstFrame())){
						iv_satrt.setVisibility(View.GONE);
						ll_home_show_circledetail.setVisibility(View.VISIBLE);
						// Without a first frame, slots are chosen by image count the same way as
						// type "2". With zero images the container stays visible and no slot is
						// changed.
						if (bean.getImg().size() != 0){
							//只有一张图片
							if (bean.getImg().size() == 1){
								iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
								iv_home_show_circledetail_two_1.setVisibility(View.GONE);
								iv_home_show_circledetail_two_2.setVisibility(View.GONE);
								iv_home_show_circledetail2.setVisibility(View.GONE);
								iv_home_show_circledetail3.setVisibility(View.GONE);
								iv_home_show_circledetail.setVisibility(View.GONE);
								ImageLoaderUtils.loadImageServie(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_one);
								//两张图片
							}else if (bean.getImg().size() == 2){
								iv_home_show_circledetail_one.setVisibility(View.GONE);
								iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
								iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);
								iv_home_show_circledetail.setVisibility(View.GONE);
								iv_home_show_circledetail2.setVisibility(View.GONE);
								iv_home_show_circledetail3.setVisibility(View.GONE);
								ImageLoaderUtils.loadImageServie(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_two_1);
								ImageLoaderUtils.loadImageServie(bean.getImg().get(1).getUrl(), iv_home_show_circledetail_two_2);
								//三个以上图片
							}else if (bean.getImg().size() >= 3){
								iv_home_show_circledetail_one.setVisibility(View.GONE);
								iv_home_show_circledetail_two_1.setVisibility(View.GONE);
								iv_home_show_circledetail_two_2.setVisibility(View.GONE);
								iv_home_show_circledetail.setVisibility(View.VISIBLE);
								iv_home_show_circledetail2.setVisibility(View.VISIBLE);
								iv_home_show_circledetail3.setVisibility(View.VISIBLE);
								ImageLoaderUtils.loadImageServie(bean.getImg().get(0).getUrl(), iv_home_show_circledetail);
								ImageLoaderUtils.loadImageServie(bean.getImg().get(1).getUrl(), iv_home_show_circledetail2);
								ImageLoaderUtils.loadImageServie(bean.getImg().get(2).getUrl(), iv_home_show_circledetail3);
							}
						}
					}
				}
			}
		}

		@Override
		public void onClick(View v) {
			// Only the clicked view is passed on; the receiver reads the row position from the tag
			// set in prepareData.
			MyCircleDynamicAdapter.this.callback.onClick(v);
		}
	}
}
