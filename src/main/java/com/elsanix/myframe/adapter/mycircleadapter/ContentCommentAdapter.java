/*
 * Shows the comments on one content item as a list. Each row carries the commenter's avatar and
 * name, a floor number, a relative time, the text, like and reply counts, and a nested list of
 * replies. Tapping a row's like area sends a toggle request through ZanCommentUIP, and its
 * callback setSuccess adjusts that row's count and flag in the adapter list, then refreshes all
 * rows. Tapping a reply passes the reply author, the comment id and the row position to the Trans
 * callback given at construction, and sets a static type flag on ContentDetailUI. A static helper
 * also decodes percent-escaped UTF-8 text.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.CommentListBean;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.mycircle.uip.LoadCommentListUIP;
import com.elsanix.myframe.ui.mycircle.uip.ZanCommentUIP;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;

public class ContentCommentAdapter<T extends CommentListBean.DataBean.ReplayInfoBean.ReplayListBean> extends BaseListAdapter<T> {

	/**
	 * 回复的接口
	 */
	public interface Trans {
		void setData(String replyId, String replyName, String commentID, int pos);
		void setZan(int pos);
	}

	public Trans trans;
	/**
	 * Sent with every like request from any row to identify the content the comments belong to.
	 */
	private String newsId;
	public ContentCommentAdapter(Trans trans,String newsId) {
		this.trans = trans;
		this.newsId = newsId;
	}
	 
	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(T bean, int position) {
		return R.layout.mycircle_contentdetail_comment_item;
	}

	private class ViewHolder extends BaseViewHolder<T> implements ZanCommentUIP.ZanCommentUIface {

		@ViewInject(R.id.iv_contentdetail_commentlist_userimg)
		private ImageView iv_contentdetail_commentlist_userimg;// 评论用户头像

		@ViewInject(R.id.tv_contentdetail_commentlist_username)
		private TextView tv_contentdetail_commentlist_username;// 评论用户名

		@ViewInject(R.id.tv_contentdetail_commentlist_floor)
		private TextView tv_contentdetail_commentlist_floor;// 评论楼层

		@ViewInject(R.id.tv_contentdetail_commentlist_time)
		private TextView tv_contentdetail_commentlist_time;// 评论时间

		@ViewInject(R.id.tv_contentdetail_commentlist_content)
		private TextView tv_contentdetail_commentlist_content;// 评论内容

		@ViewInject(R.id.mlv_mycircle_contentdetail_comment_list)
		private MyListView mlv_mycircle_contentdetail_comment_list;// 评论回复列表

		@ViewInject(R.id.iv_contentdetail_commentlist_zan)
		private ImageView iv_contentdetail_commentlist_zan;// 赞图标

		@ViewInject(R.id.tv_contentdetail_commentlist_zan)
		private TextView tv_contentdetail_commentlist_zan;// 赞次数

		@ViewInject(R.id.ll_zan_comment)
		private LinearLayout ll_zan_comment;// 点赞区域

		@ViewInject(R.id.tv_contentdetail_commentlist_shoucang)
		private TextView tv_contentdetail_commentlist_shoucang;// 评论次数
		private ReplyListAdapter adapter;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		private LoadCommentListUIP loadCommentListUIP;
		/**
		 * Kept on the holder so the listeners created in prepareData send the id of the comment
		 * last bound here.
		 */
		private String commentID ;

		@Override
		protected void prepareData() {

			loadCommentListUIP = new LoadCommentListUIP();

			if(!TextUtils.isEmpty(String.valueOf(bean.getCommentID()))){
				commentID = String.valueOf(bean.getCommentID());
			}

			ImageLoader.getInstance().displayImage(bean.getCommentUser().getUserFace(), iv_contentdetail_commentlist_userimg, MyConfig.optionsRound);

			if (!TextUtils.isEmpty(bean.getCommentUser().getUserNick())) {
				tv_contentdetail_commentlist_username.setText(bean.getCommentUser().getUserNick());
			}else{
				tv_contentdetail_commentlist_username.setText("匿名");
			}

			// Floor is the zero-based position plus one, so the first row reads 1楼.
			tv_contentdetail_commentlist_floor.setText(position + 1 + "楼");

			if (!TextUtils.isEmpty(TimeUtil.getSpaceTime(bean.getCommentTime()))) {
				tv_contentdetail_commentlist_time.setText(TimeUtil.getSpaceTime(Long.valueOf(bean.getCommentTime())));
			}

			if (!TextUtils.isEmpty(bean.getCommentText())) {
				tv_contentdetail_commentlist_content.setText(bean.getCommentText());
			}

			if (!TextUtils.isEmpty(String.valueOf(bean.getZanCount()))) {
				tv_contentdetail_commentlist_zan.setText(String.valueOf(bean.getZanCount()));
			}
			if (!TextUtils.isEmpty(String.valueOf(bean.getCommentCount()))) {
				tv_contentdetail_commentlist_shoucang.setText(String.valueOf(bean.getCommentCount()));
			}


            // The icon is reset to the unliked image first, so an isZan value other than 0 or 1
            // still shows unliked.
            iv_contentdetail_commentlist_zan.setBackgroundResource(R.drawable.contentdetail_unzan);
            if ("0".equals(String.valueOf(bean.getIsZan()))){
				iv_contentdetail_commentlist_zan.setBackgroundResource(R.drawable.contentdetail_unzan);
			}else if ("1".equals(String.valueOf(bean.getIsZan()))){
				iv_contentdetail_commentlist_zan.setBackgroundResource(R.drawable.contentdetail_zan);
			}

			ll_zan_comment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the opposite of the current state: a liked comment (isZan 1) sends "0"
					// and any other sends "1". The row position lets setSuccess find the list
					// entry afterwards.
					zanCommentUIP.getZanComment(newsId, "1".equals(String.valueOf(bean.getIsZan()))?"0":"1", "1", String.valueOf(commentID), position, iv_contentdetail_commentlist_zan, R.drawable.contentdetail_zan);
				}
			});

			// A new ReplyListAdapter is built on every bind and fed this comment's replies, so the
			// nested list follows the current bean.
			adapter = new ReplyListAdapter();
			adapter.setList(bean.getCommentReplay());
			mlv_mycircle_contentdetail_comment_list.setAdapter(adapter);
			adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Inside this listener, position is the tapped reply's index, so
					// ViewHolder.this.position supplies the comment row instead.
					// ContentDetailUI.type is a static value shared with that screen.
					trans.setData(bean.getCommentReplay().get(position).getReplayUser().getUserID() + "", bean.getCommentReplay().get(position).getReplayUser().getUserNick(), commentID, ViewHolder.this.position);
					ContentDetailUI.type = "1";
				}
			});
		}

		/**
		 * Created once per holder, with the holder itself as the receiver of the like result.
		 */
		private ZanCommentUIP zanCommentUIP = new ZanCommentUIP(this,context);

		@Override
		public void setSuccess(int position,String type) {
			// With type "1" the count rises by one, otherwise it falls by one; for example, 4
			// becomes 5 on a like and 3 on an unlike. isZan takes the parsed type, so type must be
			// numeric or Integer.parseInt throws. notifyDataSetChanged then rebinds the rows, so
			// the icon and count follow the new values.
			T t = list.get(position);
			int count = t.getZanCount();
			if("1".equals(type)) {
				list.get(position).setZanCount(++count);

			} else {
				list.get(position).setZanCount(--count);
			}
			list.get(position).setIsZan(Integer.parseInt(type));
			notifyDataSetChanged();
		}
	}

	/**
	 * utf8转字符串
	 */

	public static String unescape(String s) {
		StringBuffer sbuf = new StringBuffer();
		int l = s.length();
		int ch = -1;
		int b, sumb = 0;
		for (int i = 0, more = -1; i < l; i++) {
			/*
			 * Get next byte b from URL segment s
			 */
			switch (ch = s.charAt(i)) {
				case '%':
					ch = s.charAt(++i);
					// Each hex digit becomes a nibble. Letters are lowercased so A-F and a-f give
					// 10-15, and & 0xF keeps four bits.
					int hb = (Character.isDigit((char) ch) ? ch - '0'
							: 10 + Character.toLowerCase((char) ch) - 'a') & 0xF;
					ch = s.charAt(++i);
					int lb = (Character.isDigit((char) ch) ? ch - '0'
							: 10 + Character.toLowerCase((char) ch) - 'a') & 0xF;
					// For example, %C3 gives hb 12 and lb 3, so b is 0xC3.
					b = (hb << 4) | lb;
					break;
				case '+':
					b = ' ';
					break;
				default:
					b = ch;
			}
			/*
			 * Decode byte b as UTF-8, sumb collects incomplete chars
			 */
			if ((b & 0xc0) == 0x80) { // 10xxxxxx (continuation byte)
				// Trace for %C3%A9: 0xC3 matches 110xxxxx, so sumb is 3 and more is 1. Then 0xA9
				// is a continuation byte, sumb becomes (3 << 6) | 0x29 = 0xE9, more reaches 0, and
				// é is appended.
				sumb = (sumb << 6) | (b & 0x3f); // Add 6 bits to sumb
				if (--more == 0)
					sbuf.append((char) sumb); // Add char to sbuf
			} else if ((b & 0x80) == 0x00) { // 0xxxxxxx (yields 7 bits)
				sbuf.append((char) b); // Store in sbuf
			} else if ((b & 0xe0) == 0xc0) { // 110xxxxx (yields 5 bits)
				sumb = b & 0x1f;
				more = 1; // Expect 1 more byte
			} else if ((b & 0xf0) == 0xe0) { // 1110xxxx (yields 4 bits)
				sumb = b & 0x0f;
				more = 2; // Expect 2 more bytes
			} else if ((b & 0xf8) == 0xf0) { // 11110xxx (yields 3 bits)
				sumb = b & 0x07;
				more = 3; // Expect 3 more bytes
			} else if ((b & 0xFc) == 0xf8) { // 111110xx (yields 2 bits)
				sumb = b & 0x03;
				more = 4; // Expect 4 more bytes
			} else { // 1111110x (yields 1 bit)
				sumb = b & 0x01;
				more = 5; // Expect 5 more bytes
			}
			/*
			 * We don't test if the UTF-8 encoding is well-formed
			 */
		}
		return sbuf.toString();
	}

}
