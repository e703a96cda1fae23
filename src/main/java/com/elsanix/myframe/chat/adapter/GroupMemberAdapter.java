/*
 * Binds group members to the ease_row_contact row and, for a host, lets each row be ticked so that
 * the choice is kept on the member bean itself. prepareData fills the text and avatar from the
 * row's bean. When setIsHost has been given "1", it also shows a check box whose state is read
 * from and written back to the adapter's list item at the same position. The selection therefore
 * lives in the beans, and setIsHost must be called before rows are bound for the boxes to appear.
 */
package com.elsanix.myframe.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.utils.GlideCircleTransform;

/** 群成员列表的适配器 */
public class GroupMemberAdapter<T extends MemeberBean> extends BaseListAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.name)
        private TextView name;//昵称
        @ViewInject(R.id.avatar)
        private ImageView avatar;//头像
        @ViewInject(R.id.school)
        private TextView school;//学校
        @ViewInject(R.id.age)
        private TextView age;//年龄
        @ViewInject(R.id.sex)
        private TextView sex;//性别
        @ViewInject(R.id.usereducation)
        private TextView usereducation;//学历
        @ViewInject(R.id.cb_group_member)
        private CheckBox cb_group_member;//多选框

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            name.setText(bean.getUserNick());
            school.setText(bean.getUserSchool());
            age.setText(bean.getUserAge());
            sex.setText(bean.getUserSex());
            // Only the exact string "1" enables selection; null or any other value skips the check
            // box block.
            if ("1".equals(isHost)) {
                cb_group_member.setVisibility(View.VISIBLE);
                // The tick comes from the list item, not the view, so a reused row shows the state
                // of the member it now holds.
                cb_group_member.setChecked(list.get(position).isCheck());
                cb_group_member.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;
                        // Writes the box's new state back into the list item at this row's
                        // position.
                        list.get(position).setCheck(cb.isChecked());
                    }
                });
            }
            usereducation.setText(bean.getUsereducation());
            Glide.with(context).load(bean.getUserIcon()).placeholder(R.drawable.default_user).error(R.drawable.default_user).transform(new GlideCircleTransform(context)).into(avatar);
        }
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.ease_row_contact;
    }


    private String isHost;

    public void setIsHost(String isHost) {
        this.isHost = isHost;
    }
}
