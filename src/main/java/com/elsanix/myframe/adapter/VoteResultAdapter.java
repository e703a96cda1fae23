/*
 * Shows vote options as numbered lines, each with either its vote count or a voting prompt, chosen
 * by the adapter-wide type string.
 */
package com.elsanix.myframe.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.ContentDetailBean;

/**
 * 投票adapter
 */

public class VoteResultAdapter<T extends ContentDetailBean.DataBean.VoteOptionBean> extends BaseListAdapter<T> {

    //1：展示投票结果，其他：投票
    private String type = "0";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.vote_result;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.tv_vote_option)
        private TextView tv_vote_option;

        @ViewInject(R.id.tv_vote_num)
        private TextView tv_vote_num;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // Numbering is one-based: position 0 with the name "A" shows "1.A".
            tv_vote_option.setText(String.valueOf(position + 1) + "." + bean.getVoteName());
            // Only the exact string "1" shows counts, so a count of 5 reads "5票"; the default "0",
            // null or any other value shows the "请投票" prompt.
            if ("1".equals(type)) {
                tv_vote_num.setText(bean.getVoteCount() + "票");
            } else {
                tv_vote_num.setText("请投票");
            }

        }
    }
}
