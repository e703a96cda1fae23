package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyFocusUserBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;

/**
 * 我关注的用户：头像、昵称、学校、签名，取消关注
 */
public class MyFocusUserAdapter<T extends MyFocusUserBean.DataBean.FollowInfoBean.FollowListBean> extends BaseListAdapter<T> {

    public interface Trans {
        void trans(String followId);
    }

    private Trans trans;

    public MyFocusUserAdapter(Trans trans) {
        this.trans = trans;
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    private class ViewHolder extends BaseViewHolder<T> implements View.OnClickListener {

        @ViewInject(R.id.iv_focus_user_icon)
        private ImageView iv_focus_user_icon;
        @ViewInject(R.id.tv_focus_user_name)
        private TextView tv_focus_user_name;
        @ViewInject(R.id.tv_focus_user_school)
        private TextView tv_focus_user_school;
        @ViewInject(R.id.tv_focus_user_sign)
        private TextView tv_focus_user_sign;
        @ViewInject(R.id.tv_focus_user_cancel)
        private TextView tv_focus_user_cancel;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            tv_focus_user_name.setText(bean.getUserName());
            tv_focus_user_school.setText(bean.getUserSchool());
            tv_focus_user_sign.setText(bean.getUserSignature());
            if (!TextUtils.isEmpty(bean.getUserIcon())) {
                ImageLoaderUtils.loadImageServie(bean.getUserIcon(), iv_focus_user_icon, MyConfig.optionsRound);
            }
            tv_focus_user_cancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            trans.trans(bean.getFollowId());
        }
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.my_focus_user_item;
    }
}
