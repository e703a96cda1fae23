/*
 * Fills list rows for mentions of the user: each row shows the mentioning user's nickname, school,
 * reply text, a relative time and a round avatar. The base list adapter asks loadView for a holder
 * built from the layout that getViewId returns. The holder's prepareData then copies fields from
 * the bound bean into the views found through @ViewInject. A missing nickname or school falls back
 * to a fixed placeholder label, and a missing avatar to a bundled drawable.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.CallMeBean;
import com.elsanix.myframe.utils.TimeUtil;

public class CallMeListAdapter<T extends CallMeBean.DataBean.AiteMeInfoBean.AiteMeListBean> extends BaseListAdapter<T> {
    @Override
    protected BaseViewHolder<T> loadView(Context context, T t, int i) {
        // Every row uses the same layout, so the bean and index are passed along only to satisfy
        // getViewId's signature.
        return new ViewHolder(context, getViewId(t, i));
    }

    @Override
    protected int getViewId(T t, int i) {
        return R.layout.mycircle_callme_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.tv_pop_list_item)
        private TextView tv_pop_list_item;
        @ViewInject(R.id.tv_mycircle_callme_usernick)
        private TextView tv_mycircle_callme_usernick;
        @ViewInject(R.id.tv_mycircle_callme_userschool)
        private TextView tv_mycircle_callme_userschool;
        @ViewInject(R.id.tv_mycircle_callme_replay)
        private TextView tv_mycircle_callme_replay;
        @ViewInject(R.id.tv_mycircle_callme_time)
        private TextView tv_mycircle_callme_time;
        @ViewInject(R.id.iv_mycircle_callme_usericon)
        private ImageView iv_mycircle_callme_usericon;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // An empty or null nickname shows the fixed anonymous label instead.
            if (!TextUtils.isEmpty(bean.getUserNick())) {
                tv_mycircle_callme_usernick.setText(bean.getUserNick());
            } else {
                tv_mycircle_callme_usernick.setText("匿名");
            }

            if (!TextUtils.isEmpty(bean.getUserSchool())) {
                tv_mycircle_callme_userschool.setText(bean.getUserSchool());
            } else {
                tv_mycircle_callme_userschool.setText("学校");
            }

            // With no reply text the view is left as it is; otherwise the reply goes through
            // ContentCommentAdapter.unescape before display.
            if (!TextUtils.isEmpty(bean.getReplay())) {
                tv_mycircle_callme_replay.setText(ContentCommentAdapter.unescape(bean.getReplay()));
            }

            // getTime is parsed as a long and formatted by TimeUtil.getSpaceTime twice, once for
            // the check and once for the text, which is set only when the result is non-empty.
            if (!TextUtils.isEmpty(TimeUtil.getSpaceTime(Long.parseLong(bean.getTime())))) {
                tv_mycircle_callme_time.setText(TimeUtil.getSpaceTime(Long.parseLong(bean.getTime())));
            }
            // The icon field is a path relative to the image host kept in the service_host_image
            // string resource; the two are joined to form the full address.
            if (!TextUtils.isEmpty(bean.getUserIcon())) {
                Glide.with(context).load(context.getResources().getString(R.string.service_host_image) + bean.getUserIcon()).asBitmap()
                        .centerCrop().dontAnimate().into(new BitmapImageViewTarget(iv_mycircle_callme_usericon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv_mycircle_callme_usericon.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                // Without an icon path the bundled head image is shown and no load is started.
                iv_mycircle_callme_usericon.setImageResource(R.drawable.callme_headimage);
            }

        }
    }
}
