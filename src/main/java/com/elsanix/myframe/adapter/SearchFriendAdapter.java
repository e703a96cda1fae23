/*
 * Lists user search results with nickname, school, optional education, sex and age fields, and an
 * avatar loaded with Glide. The Type set through setType switches each row between an add button,
 * which passes the bean's getHxID value to the AddFriend callback (FRIEND, the default), and a
 * checkbox whose state is kept on the bean (GROUP). setType and setAddFriend hold adapter-wide
 * state that every holder reads during prepareData.
 */
package com.elsanix.myframe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.SearchUserBean;
import com.elsanix.myframe.utils.GlideCircleTransform;

public class SearchFriendAdapter<T extends SearchUserBean> extends BaseListAdapter<T> {

    /**
     * Defaults to FRIEND, so an adapter that never calls setType shows the add button on each row.
     */
    private Type type = Type.FRIEND;

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Must be set before the user taps an add button, because the click handler calls add on it
     * with no null check.
     */
    private AddFriend addFriend;

    public void setAddFriend(AddFriend addFriend) {
        this.addFriend = addFriend;
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.search_friend_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.tv_search_friend)
        private TextView tv_search_friend;
        @ViewInject(R.id.tv_search_friend_school)
        private TextView tv_search_friend_school;
        @ViewInject(R.id.tv_search_friend_add)
        private TextView tv_search_friend_add;
        @ViewInject(R.id.iv_search_friend)
        private ImageView iv_search_friend;
        @ViewInject(R.id.cb_search_friend)
        private CheckBox cb_search_friend;
        @ViewInject(R.id.usereducation)
        private TextView usereducation;
        @ViewInject(R.id.sex)
        private TextView sex;
        @ViewInject(R.id.age)
        private TextView age;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            tv_search_friend.setText(bean.getUserNick());
            tv_search_friend_school.setText(bean.getUserSchool());
            // Each optional field is collapsed with GONE when empty so it takes no space, and is
            // made VISIBLE with its text otherwise.
            if (TextUtils.isEmpty(bean.getUserEducation())) usereducation.setVisibility(View.GONE);
            else {
                usereducation.setVisibility(View.VISIBLE);
                usereducation.setText(bean.getUserEducation());
            }
            if (TextUtils.isEmpty(bean.getUserSex())) sex.setVisibility(View.GONE);
            else {
                sex.setVisibility(View.VISIBLE);
                sex.setText(bean.getUserSex());
            }
            if (TextUtils.isEmpty(bean.getUserAge())) age.setVisibility(View.GONE);
            else {
                age.setVisibility(View.VISIBLE);
                age.setText(bean.getUserAge());
            }
            // The icon url is read from the list at this holder's position; default_user shows
            // while loading and if loading fails, and GlideCircleTransform is applied to the
            // loaded bitmap.
            Glide.with(context).load(list.get(position).getUserIcon()).placeholder(R.drawable.default_user).error(R.drawable.default_user).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(iv_search_friend);
            if (type == Type.FRIEND) {
                cb_search_friend.setVisibility(View.GONE);
                tv_search_friend_add.setVisibility(View.VISIBLE);
            } else {
                // In GROUP mode the checkbox mirrors the bean's check flag, and each click writes
                // the new state back to the list item, so the selection is held in the data, not
                // the view.
                cb_search_friend.setChecked(bean.getCheck());
                cb_search_friend.setVisibility(View.VISIBLE);
                tv_search_friend_add.setVisibility(View.GONE);
                cb_search_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.get(position).setCheck(cb_search_friend.isChecked());
                    }
                });
            }
            // This listener is attached in both modes, although the button is GONE in GROUP mode.
            tv_search_friend_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFriend.add(bean.getHxID());
                }
            });
        }
    }

    //类型
    public enum Type {
        //查找群组
        GROUP,
        //查找好友
        FRIEND
    }

    /**
     * Callback that receives the id of the user to add, taken from the bean's getHxID.
     */
    public interface AddFriend {
        /**
         * 添加好友
         *
         * @param id
         */
        void add(String id);
    }
}
