/*
 * Renders recommended-circle beans from FocusBean as circle_list_item rows. Each row shows the
 * name, slogan, news and lover counts and a circular icon, plus a follow toggle. prepareData
 * builds a new FocusCircleUIP on every bind, giving it this holder as the FocusCircleUIface. The
 * click listeners pass the requested state to that instance's getFocus. setSuccess writes the
 * returned state and an adjusted lover count into the shared list entry at that position, then
 * calls notifyDataSetChanged so prepareData runs again.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.FocusBean;
import com.elsanix.myframe.ui.mycircle.uip.FocusCircleUIP;
import com.elsanix.myframe.ui.mycircle.uip.LoadFocusUIP;

public class RecommendCircleAdapter<T extends FocusBean.DataBean.RecommendCircleBean> extends BaseListAdapter<T> {
    @Override
    protected BaseViewHolder<T> loadView(Context context, T recommendCircleBean, int position) {
        // The layout id comes from getViewId and is passed to the holder, which inflates it and
        // binds the ViewInject fields.
        return new ViewHolder(context, getViewId(recommendCircleBean,position));
    }

    @Override
    protected int getViewId(T recommendCircleBean, int position) {
        // Every position uses the same layout.
        return R.layout.circle_list_item;
    }

    /**
     * ViewInject fields are bound by id after inflation; prepareData fills them from the current
     * bean.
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

        LoadFocusUIP loadFocusUIP = new LoadFocusUIP();
        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }



        @Override
        protected void prepareData() {
            // A fresh FocusCircleUIP on each bind, captured as a final local by the listeners
            // below. Each listener therefore uses the instance from the bind that attached it.
            final FocusCircleUIP focusCircleUIP = new FocusCircleUIP(this,context);
            // Texts are set only when non-empty; a null or empty value leaves the view's previous
            // text in place.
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
            // "1" shows focus_already, and a click asks for "0" with mycircle_focus. "2" shows
            // mycircle_focus, and a click asks for "1" with focus_already. Other values attach no
            // new listener.
            if(("1").equals(bean.getIsConcern())){
                iv_focus_circle_isoncern.setBackgroundResource(R.drawable.focus_already);
                iv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean and position are fields, so the circle id and position sent are the
                        // ones current at click time.
                        focusCircleUIP.getFocus("0",bean.getCircleId(),position,iv_focus_circle_isoncern,R.drawable.mycircle_focus);
                    }
                });
            }else if(("2").equals(bean.getIsConcern())){
                iv_focus_circle_isoncern.setBackgroundResource(R.drawable.mycircle_focus);
                iv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        focusCircleUIP.getFocus("1",bean.getCircleId(),position,iv_focus_circle_isoncern,R.drawable.focus_already);
                    }
                });
            }
            // An empty icon skips the load entirely, and no placeholder or error image is set. The
            // icon string is used unchanged as the load source.
            if(!TextUtils.isEmpty(bean.getCircleIcon())){
                // Loaded as a Bitmap and center-cropped to the view. setResource wraps the bitmap
                // in a RoundedBitmapDrawable with setCircular(true), so the icon is drawn as a
                // circle instead of the plain bitmap.
                Glide.with(context)
                        .load(bean.getCircleIcon())
                        .asBitmap()
                        .centerCrop()
                        .into(new BitmapImageViewTarget(iv_focus_circle_circleIcon){
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                iv_focus_circle_circleIcon.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        }

        /**
         * Saves the returned concern value on the entry, then moves the lover count by one: "1"
         * adds, any other value subtracts. A count of "3" becomes "4" or "2", and an empty count
         * is treated as 0. Non-numeric text makes Integer.parseInt throw NumberFormatException.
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
            // Refreshes every row so the toggle and count are redrawn through prepareData.
            notifyDataSetChanged();
        }
    }
}
