/*
 * Edits the option list of a new vote, one EditText per VoteBean. Typing writes the text back into
 * the bean at the row's position, and the delete control removes that bean and refreshes the list,
 * so the adapter's list holds the current options.
 */
package com.elsanix.myframe.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.VoteBean;

/**
 * 新建投票选项
 */

public class VoteAdapter<T extends VoteBean> extends BaseListAdapter<T> {
    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.vote_option;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.et_vote_option)
        private EditText et_vote_option;
        @ViewInject(R.id.tv_vote_option_del)
        private TextView tv_vote_option_del;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // The first two options (positions 0 and 1) cannot be deleted; INVISIBLE rather than
            // GONE keeps the control's space so all rows line up.
            if (position <= 1) {
                tv_vote_option_del.setVisibility(View.INVISIBLE);
            } else {
                tv_vote_option_del.setVisibility(View.VISIBLE);
            }
            tv_vote_option_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing shifts later items down one index, and notifyDataSetChanged redraws
                    // the rows so each position matches the list again.
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });

            // An empty option gets a numbered hint, so position 2 shows "选项3", and its text is set
            // to empty.
            if (TextUtils.isEmpty(list.get(position).getVote())) {
                et_vote_option.setHint("选项" + (position + 1));
                et_vote_option.setText("");
            } else {
                et_vote_option.setText(list.get(position).getVote());
            }

            et_vote_option.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is stored on the bean at this position.
                    list.get(position).setVote(s.toString());
                }
            });
        }
    }
}
