/*
 * Renders the rows of a trip's circle-post list. The generic item handed to the adapter is never
 * read; each row fetches its post from the static map NewTripDetailsCircleBean.hashMapdata under
 * the circle name given to the constructor, then takes the news entry at the row's position. That
 * map must already hold the circle's data, with at least as many news entries as the list has
 * rows, before rows bind. prepareData hides the banner block, shows the post block and calls
 * CircleContent, which picks the image layout from the post type and image count and fills avatar,
 * title, counts, nickname, relative time and likes.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.NewTripDetailsCircleBean;
import com.elsanix.myframe.beans.NewTripDetailsCircleContentBean;
import com.elsanix.myframe.beans.mycirclebean.NewCircleDetailBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;

public class NewTirpDetailCircleAdapter<T> extends BaseListAdapter<T>{
	/**
	 * Key into hashMapdata; fixed for the adapter's lifetime, so one adapter always shows one
	 * circle.
	 */
	private String circleName;

	public NewTirpDetailCircleAdapter(String circleName) {
		this.circleName = circleName;
	}

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
		// All rows share one layout, because getViewId ignores both the bean and the position.
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(T bean, int position) {
		return R.layout.home_post_item;
	}

	/**
	 * The one layout holds two blocks: the banner views (home_item_guanggao_*) and the post views
	 * under neirong_ll; prepareData shows only the post block.
	 */
	private class ViewHolder extends BaseViewHolder<T> {
		@ViewInject(R.id.home_item_guanggao_img)
		private ImageView home_item_guanggao_img;
		@ViewInject(R.id.home_item_guanggao_tv1)
		private TextView home_item_guanggao_tv1;
		@ViewInject(R.id.home_item_guanggao_tv2)
		private TextView home_item_guanggao_tv2;
		@ViewInject(R.id.home_item_guanggao_rl)
		private RelativeLayout home_item_guanggao_rl;
		@ViewInject(R.id.ll_home_show_circledetail)
		private LinearLayout ll_home_show_circledetail;
		@ViewInject(R.id.neirong_ll)
		private LinearLayout neirong_ll;
		@ViewInject(R.id.iv_home_show_circledetail_one)
		private ImageView iv_home_show_circledetail_one;
		@ViewInject(R.id.iv_home_show_circledetail_two_1)
		private ImageView iv_home_show_circledetail_two_1;
		@ViewInject(R.id.iv_home_show_circledetail_two_2)
		private ImageView iv_home_show_circledetail_two_2;
		@ViewInject(R.id.iv_home_show_circledetail)
		private ImageView iv_home_show_circledetail;
		@ViewInject(R.id.iv_home_show_circledetail2)
		private ImageView iv_home_show_circledetail2;
		@ViewInject(R.id.iv_home_show_circledetail3)
		private ImageView iv_home_show_circledetail3;
		@ViewInject(R.id.iv_home_head)
		private ImageView iv_home_head;
		@ViewInject(R.id.iv_satrt)
		private ImageView iv_satrt;
		@ViewInject(R.id.tv_newsTitle)
		private TextView tv_newsTitle;
		@ViewInject(R.id.tv_CommentCount)
		private TextView tv_CommentCount;
		@ViewInject(R.id.tv_pageView)
		private TextView tv_pageView;
		@ViewInject(R.id.tv_userName)
		private TextView tv_userName;
		@ViewInject(R.id.tv_createDate)
		private TextView tv_createDate;
		@ViewInject(R.id.ll_home_head)
		private RelativeLayout ll_home_head;
		@ViewInject(R.id.tv_Fabulous)
		private TextView tv_Fabulous;
		/**
		 * Looked up again on every prepareData call, so it follows whatever the static map holds
		 * at bind time.
		 */
		private NewTripDetailsCircleContentBean.DataBean dataBean;
		private  NewTripDetailsCircleContentBean.DataBean.CircleInfoBean.NewsListBean newslistBean;
		private NewCircleDetailBean.DataBean.BannerListBean bannerlistBean;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		/**
		 * Requires bannerlistBean to be set first; each view is written only when its value is
		 * non-empty, otherwise it keeps what it showed before.
		 */
		public void bannerContent(){
			if (!TextUtils.isEmpty(bannerlistBean.getBannerUrl())) {
				ImageLoaderUtils.loadImageServie(bannerlistBean.getBannerUrl(),
						home_item_guanggao_img);
			}
			if (!TextUtils.isEmpty(bannerlistBean.getTitle())) {
				home_item_guanggao_tv1.setText(bannerlistBean.getTitle());
			}
			if (!TextUtils.isEmpty(bannerlistBean.getTitle())) {
				home_item_guanggao_tv1.setText(bannerlistBean.getTitle());
			}
			if (!TextUtils.isEmpty(bannerlistBean.getRemark())) {
				home_item_guanggao_tv2.setText(bannerlistBean.getRemark());
			}

		}

		//圈子内容
		public void CircleContent(){
			// Every step below, including avatar, title and counts, sits inside this check, so a
			// post with an empty type leaves the whole row as it was.
			if(!TextUtils.isEmpty(newslistBean.getNewsType())){
				// Type "0" hides the image strip and the iv_satrt overlay; type "1" shows both and
				// uses getFirstFrame as the single image; type "2" uses the image list.
				if ("0".equals(newslistBean.getNewsType())) {
					ll_home_show_circledetail.setVisibility(View.GONE);
					iv_satrt.setVisibility(View.GONE);

				}else if("1".equals(newslistBean.getNewsType())){
					ll_home_show_circledetail.setVisibility(View.VISIBLE);
					iv_satrt.setVisibility(View.VISIBLE);
					//放图片
						if (!TextUtils.isEmpty(newslistBean.getFirstFrame())) {
							iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
							iv_home_show_circledetail_two_1.setVisibility(View.GONE);
							iv_home_show_circledetail_two_2.setVisibility(View.GONE);
							iv_home_show_circledetail2.setVisibility(View.GONE);
							iv_home_show_circledetail3.setVisibility(View.GONE);
							iv_home_show_circledetail.setVisibility(View.GONE);
							ImageLoaderUtils.loadImageServie(newslistBean.getFirstFrame(),iv_home_show_circledetail_one);
						}

					}

				else if("2".equals(newslistBean.getNewsType())){
					ll_home_show_circledetail.setVisibility(View.VISIBLE);
					iv_satrt.setVisibility(View.GONE);
					//放图片
					if(newslistBean.getImg().size()==1){
						iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
						iv_home_show_circledetail_two_1.setVisibility(View.GONE);
						iv_home_show_circledetail_two_2.setVisibility(View.GONE);
						iv_home_show_circledetail2.setVisibility(View.GONE);
						iv_home_show_circledetail3.setVisibility(View.GONE);
						iv_home_show_circledetail.setVisibility(View.GONE);
						ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(0).getUrl(),iv_home_show_circledetail_one);
					}else if(newslistBean.getImg().size()==2){
						iv_home_show_circledetail_one.setVisibility(View.GONE);
						iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
						iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);
						iv_home_show_circledetail.setVisibility(View.GONE);
						iv_home_show_circledetail2.setVisibility(View.GONE);
						iv_home_show_circledetail3.setVisibility(View.GONE);
						ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(0).getUrl(),iv_home_show_circledetail_two_1);
						ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(1).getUrl(),iv_home_show_circledetail_two_2);
					}else if(newslistBean.getImg().size()>=3){
						iv_home_show_circledetail_one.setVisibility(View.GONE);
						iv_home_show_circledetail_two_1.setVisibility(View.GONE);
						iv_home_show_circledetail_two_2.setVisibility(View.GONE);
						iv_home_show_circledetail.setVisibility(View.VISIBLE);
						iv_home_show_circledetail2.setVisibility(View.VISIBLE);
						iv_home_show_circledetail3.setVisibility(View.VISIBLE);
						ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(0).getUrl(),iv_home_show_circledetail);
						ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(1).getUrl(),iv_home_show_circledetail2);
						ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(2).getUrl(),iv_home_show_circledetail3);
					}else if(newslistBean.getImg().size()>=0){
						ll_home_show_circledetail.setVisibility(View.GONE);
					}
				}

				//用户头像
				if (!TextUtils.isEmpty(newslistBean.getIntroduceIco())) {
					// Falls back to a default drawable so a reused row never keeps another user's
					// avatar.
					ImageLoader.getInstance().displayImage(newslistBean.getIntroduceIco(),iv_home_head, MyConfig.optionsRound);

				} else {
					iv_home_head.setImageResource(R.drawable.default_user);
				}

				//主题
				if (!TextUtils.isEmpty(newslistBean.getTitle())) {
					tv_newsTitle.setText(newslistBean.getTitle());
				} else {
					// These else branches reset the views to empty text or "0" so that stale
					// values do not stay on a reused row.
					tv_newsTitle.setText("");
				}

				//评论数
				if (!TextUtils.isEmpty(newslistBean.getCommentCount())) {
					tv_CommentCount.setText(newslistBean.getCommentCount());
				} else {
					tv_CommentCount.setText("0");
				}
				//浏览数
				if (!TextUtils.isEmpty(newslistBean.getPageView())) {
					tv_pageView.setText(newslistBean.getPageView());
				} else {
					tv_pageView.setText("0");
				}

				//用户名称
				if (!TextUtils.isEmpty(newslistBean.getIntroduceNick())) {
					tv_userName.setText(newslistBean.getIntroduceNick());
				} else {
					tv_userName.setText("匿名");
				}

				// createDate must be a numeric string, because Long.parseLong throws
				// NumberFormatException on anything else; the parsed number goes to
				// TimeUtil.getSpaceTime for display.
				if (!TextUtils.isEmpty(newslistBean.getCreateDate())) {
					tv_createDate.setText(TimeUtil.getSpaceTime(Long.parseLong(newslistBean.getCreateDate())));
				} else {
					tv_createDate.setText("");
				}

				//点赞
				tv_Fabulous.setText(newslistBean.getZancount()+"");
			}

		}

		@Override
		protected void prepareData() {
			// If the map has no entry for circleName, the row is left untouched. position comes
			// from BaseViewHolder and indexes the news list, so a shorter list throws
			// IndexOutOfBoundsException. getCircleInfo must not be null.
			dataBean = NewTripDetailsCircleBean.hashMapdata.get(circleName);
			if(dataBean!=null){
				newslistBean = dataBean.getCircleInfo().getNewsList().get(position);
				home_item_guanggao_rl.setVisibility(View.GONE);
				neirong_ll.setVisibility(View.VISIBLE);
				CircleContent();
			}

		}
	}
}
