/*
 * Adapter that shows camper beans in the search_friend_item layout with a checkbox for picking
 * them. Each row shows name, school, grade, sex, age and a rounded head image. The checkbox is
 * loaded from the bean's check flag and writes back to it on click, so the selection is kept in
 * the beans rather than in the views. On every bind the add label is hidden and the checkbox
 * shown.
 */
package com.elsanix.myframe.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.utils.MyConfig;

public class InviteCampAdapter<T extends LookCampersBean> extends BaseListAdapter<T> {


    public enum Type {
        GROUP, FRIEND;
    }
    public interface AddFriend {
        public void add(String userId);
    }
    private AddFriend addFriend;

    public void setAddFriend(AddFriend addFriend) {
        this.addFriend = addFriend;
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int p) {
        return new ViewHolder(context, getViewId(bean, p));
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.iv_search_friend)
        private ImageView iv_search_friend;// 头像
        @ViewInject(R.id.tv_search_friend)
        private TextView tv_search_friend;// 昵称
        @ViewInject(R.id.tv_search_friend_school)
        private TextView tv_search_friend_school;// 学校
        @ViewInject(R.id.usereducation)
        private TextView usereducation;//学历
        @ViewInject(R.id.sex)
        private TextView sex;//性别
        @ViewInject(R.id.age)
        private TextView age;//年龄
        @ViewInject(R.id.tv_search_friend_add)
        private TextView tv_search_friend_add;// 添加
        @ViewInject(R.id.cb_search_friend)
        private CheckBox cb_search_friend;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            tv_search_friend.setText(bean.getName());
            tv_search_friend_school.setText(bean.getSchool());
            usereducation.setText(bean.getGrade());
            sex.setText(bean.getSex());
            age.setText(bean.getAge());
            ImageLoader.getInstance().displayImage(bean.getHeadImage(), iv_search_friend, MyConfig.optionsRound);
            // Loaded from the bean on every bind so the box always matches the bean's flag.
            cb_search_friend.setChecked(bean.isCheck());
            // A click listener, not a checked-change listener, so the setChecked call above does
            // not write back; only user taps update the bean.
            cb_search_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs the box has already toggled, so isChecked gives the
                    // new state.
                    bean.setCheck(cb_search_friend.isChecked());
                }
            });
            cb_search_friend.setVisibility(View.VISIBLE);
            tv_search_friend_add.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getViewId(T bean, int p) {
        return R.layout.search_friend_item;
    }
}
