/*
 * Renders each followed-circle entry as a circle_list_item row and lets the user toggle following
 * from that row. loadView creates a ViewHolder whose annotated views are found by id. prepareData
 * copies the bean's name, slogan, counts and icon into those views and wires the concern icon to
 * FocusCircleUIP.getFocus. The holder is also the FocusCircleUIface given to that FocusCircleUIP.
 * Its setSuccess updates the concern flag and lover count of the entry at the given position in
 * the shared list, then refreshes every row with notifyDataSetChanged.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.MyFocusCircleListBean;
import com.elsanix.myframe.ui.mycircle.uip.FocusCircleUIP;
import com.elsanix.myframe.ui.mycircle.uip.LoadAllCircleUIP;
import com.elsanix.myframe.utils.GlideCircleTransform;

public class MyFocusAdapter<T extends MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> extends BaseListAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(Context context, T circleListBean, int position) {
        // The layout id comes from getViewId, so that method alone decides which layout a row
        // inflates.
        return new ViewHolder(context, getViewId(circleListBean,position));
    }

    @Override
    protected int getViewId(T circleListBean, int position) {
        // Every position uses the same layout, whatever the bean holds.
        return R.layout.circle_list_item;
    }

    /**
     * Fields marked with ViewInject are bound to views looked up by id in the inflated layout;
     * prepareData then fills them from bean.
     */
    private class ViewHolder extends BaseViewHolder<T> implements FocusCircleUIP.FocusCircleUIface{
        /**
         * 圈子的头像
         */
        @ViewInject(R.id.iv_focus_circle_circleIcon)
        private ImageView iv_focus_circle_circleIcon;
        /**
         * 圈子的名字
         */
        @ViewInject(R.id.iv_focus_circle_circlename)
        private TextView iv_focus_circle_circlename;
        /**
         * 是否关注
         */
        @ViewInject(R.id.iv_focus_circle_isoncern)
        private ImageView iv_focus_circle_isoncern;

        /**
         * 新闻的数量
         */
        @ViewInject(R.id.iv_focus_circle_newscount)
        private TextView iv_focus_circle_newscount;

        /**
         * 点赞的数量
         */
        @ViewInject(R.id.iv_focus_circle_lovercount)
        private TextView iv_focus_circle_lovercount;
        /**
         * 圈子新闻动态
         */
        @ViewInject(R.id.iv_focus_circle_circleslogan)
        private TextView iv_focus_circle_circleslogan;

        /**
         * One FocusCircleUIP per holder, built with this holder as its callback, so its results
         * arrive through setSuccess below.
         */
        final FocusCircleUIP focusCircleUIP = new FocusCircleUIP(this,context);
        private LoadAllCircleUIP loadAllCircleUIP = new LoadAllCircleUIP("1");

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // Each text is set only when non-empty; a null or empty value leaves the TextView
            // showing whatever it held before.
            if(!TextUtils.isEmpty(bean.getCircleName())){
                iv_focus_circle_circlename.setText(bean.getCircleName());
            }
            if(!TextUtils.isEmpty(bean.getCircleSlogan())){
                iv_focus_circle_circleslogan.setText(bean.getCircleSlogan());
            }
            if(!TextUtils.isEmpty(bean.getNewsCount())){
                iv_focus_circle_newscount.setText(bean.getNewsCount());
            }
            if(!TextUtils.isEmpty(bean.getLoverCount())){
                iv_focus_circle_lovercount.setText(bean.getLoverCount());
            }

            if(!TextUtils.isEmpty(bean.getCircleIcon())){
                // The icon is read from list at position, and its value is appended to the
                // service_host_image string to form the load address. default_user shows while
                // loading and on failure, the bitmap is passed through GlideCircleTransform, and
                // dontAnimate turns off Glide's transition.
                Glide.with(context)
                        .load(context.getResources().getString(R.string.service_host_image)+list.get(position).getCircleIcon())
                        .placeholder(R.drawable.default_user)
                        .error(R.drawable.default_user)
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                        .dontAnimate()
                        .into(iv_focus_circle_circleIcon);
            }

            // For "2" the follow icon is shown, and a click asks for "1" with focus_already as the
            // icon to switch to. For "1" it is the reverse, asking for "0" with mycircle_focus.
            // Any other value changes neither the background nor the click listener.
            if(("2").equals(bean.getIsConcern())){
                iv_focus_circle_isoncern.setBackgroundResource(R.drawable.mycircle_focus);
                iv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean and position are fields rather than locals, so they are read when
                        // the click happens, not when the listener is attached.
                        focusCircleUIP.getFocus("1",bean.getCircleId(),position,iv_focus_circle_isoncern,R.drawable.focus_already);
                    }
                });
            }else if(("1").equals(bean.getIsConcern())){
                    iv_focus_circle_isoncern.setBackgroundResource(R.drawable.focus_already);
                    iv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            focusCircleUIP.getFocus("0",bean.getCircleId(),position,iv_focus_circle_isoncern,R.drawable.mycircle_focus);
                        }
                    });
            }
        }

        /**
         * Stores the returned string as the entry's concern flag, then moves its lover count: "1"
         * adds one and anything else subtracts one. With a count of "5", "1" gives "6" and "0"
         * gives "4". An empty count is taken as 0, so it becomes "1" or "-1". A non-numeric count
         * makes Integer.parseInt throw NumberFormatException.
         */
        @Override
        public void setSuccess(int position, String string) {
            list.get(position).setIsConcern(string);
            if ("1".equals(string)){
                int loverCount = TextUtils.isEmpty(list.get(position).getLoverCount()) ? 0 : Integer.parseInt(list.get(position).getLoverCount());
                list.get(position).setLoverCount(String.valueOf(loverCount+1));
            }else{
                int loverCount = TextUtils.isEmpty(list.get(position).getLoverCount()) ? 0 : Integer.parseInt(list.get(position).getLoverCount());
                list.get(position).setLoverCount(String.valueOf(loverCount-1));
            }
            // Redraws all rows so the new flag and count go through prepareData again.
            notifyDataSetChanged();
        }
    }
}
