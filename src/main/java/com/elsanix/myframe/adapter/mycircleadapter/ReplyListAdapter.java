/*
 * Fills one row per reply under a comment. The row shows the replier's nick, the nick of the user
 * replied to, a relative reply time, and the reply text passed through
 * ContentCommentAdapter.unescape. Every field is written only when its value is non-empty.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.CommentListBean;
import com.elsanix.myframe.utils.TimeUtil;

public class ReplyListAdapter<T extends CommentListBean.DataBean.ReplayInfoBean.ReplayListBean.CommentReplayBean> extends BaseListAdapter<T> {
    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        // Every reply uses this single row layout.
        return R.layout.mycircle_contentdetail_replay_list_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @ViewInject(R.id.tv_contentdetail_replaylist_repaly1)
        private TextView tv_contentdetail_replaylist_repaly1;
        @ViewInject(R.id.tv_contentdetail_replaylist_content)
        private TextView tv_contentdetail_replaylist_content;
        @ViewInject(R.id.tv_contentdetail_replaylist_repaly2)
        private TextView tv_contentdetail_replaylist_repaly2;
        @ViewInject(R.id.iv_contentdetail_replaylist_time)
        private TextView iv_contentdetail_replaylist_time;

        @Override
        protected void prepareData() {
            // There is no else branch, so an empty nick leaves whatever text the view already
            // holds.
            if (!TextUtils.isEmpty(bean.getReplayUser().getUserNick())){
                tv_contentdetail_replaylist_repaly1.setText(bean.getReplayUser().getUserNick());
            }
            if (!TextUtils.isEmpty(bean.getReplayGetUser().getUserNick())){
                tv_contentdetail_replaylist_repaly2.setText(bean.getReplayGetUser().getUserNick());
            }
            // The empty test passes the raw reply time to getSpaceTime, while the displayed value
            // first goes through Long.valueOf.
            if (!TextUtils.isEmpty(TimeUtil.getSpaceTime(bean.getReplayTime()))){
                iv_contentdetail_replaylist_time.setText(TimeUtil.getSpaceTime(Long.valueOf(bean.getReplayTime())));
            }


            if (!TextUtils.isEmpty(bean.getReplayText())){
                // The reply text is run through the static unescape of ContentCommentAdapter
                // before display.
                tv_contentdetail_replaylist_content.setText(ContentCommentAdapter.unescape(bean.getReplayText()));
            }
        }
    }
}
