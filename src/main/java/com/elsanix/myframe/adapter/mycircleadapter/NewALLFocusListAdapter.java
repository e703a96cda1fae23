/*
 * Renders circle entries as mycircle_focus_lv_item rows, drawing position 0 as a fixed entry and
 * every later position as a followable circle. prepareData branches on position. Row 0 gets the
 * bean's name and slogan with a built-in icon and hides the concern, count, heart and pen views.
 * Other rows show those views, fill them with defaults for missing values and wire the concern
 * icon to FocusCircleUIP.getFocus. The ViewHolder is the FocusCircleUIface given to
 * FocusCircleUIP, and setSuccess writes the returned concern flag and an adjusted lover count into
 * the shared list before refreshing all rows.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.beans.mycirclebean.MyFocusCircleListBean;
import com.elsanix.myframe.ui.mycircle.uip.FocusCircleUIP;
import com.elsanix.myframe.utils.MyConfig;

public class NewALLFocusListAdapter<T extends MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> extends BaseListAdapter<T> {
    @Override
    protected BaseViewHolder<T> loadView(Context context, T circleListBean, int position) {
        return new ViewHolder(context, getViewId(circleListBean,position));
    }

    @Override
    protected int getViewId(T circleListBean, int position) {
        // A single layout serves both the position-0 row and the circle rows; prepareData alone
        // makes them look different.
        return R.layout.mycircle_focus_lv_item;
    }

    /**
     * ViewInject fields are bound by id in the inflated layout, including the pen and heart icons
     * that only non-zero positions show.
     */
    private class ViewHolder extends BaseViewHolder<T> implements FocusCircleUIP.FocusCircleUIface{
        /**
         * 头像
         */
        @ViewInject(R.id.iv_focus_circle_circleIcon)
        private ImageView iv_focus_circle_circleIcon;
        /**
         * 名字
         */
        @ViewInject(R.id.iv_focus_circle_circlename)
        private TextView iv_focus_circle_circlename;
        /**
         * 是否关注
         */
        @ViewInject(R.id.iv_focus_circle_isoncern)
        private ImageView iv_focus_circle_isoncern;

        /**
         * 新闻数量
         */
        @ViewInject(R.id.iv_focus_circle_newscount)
        private TextView iv_focus_circle_newscount;

        /**
         * 点赞
         */
        @ViewInject(R.id.iv_focus_circle_lovercount)
        private TextView iv_focus_circle_lovercount;
        /**
         * 圈子新闻
         */
        @ViewInject(R.id.iv_focus_circle_circleslogan)
        private TextView iv_focus_circle_circleslogan;

        /**
         * 写的笔
         */
        @ViewInject(R.id.iv_pen)
        private ImageView iv_pen;

        /**
         * 创作状态
         */
        @ViewInject(R.id.iv_heart)
        private ImageView iv_heart;

        /**
         * Built with this holder as its callback, so follow results come back through setSuccess
         * here.
         */
        FocusCircleUIP focusCircleUIP = new FocusCircleUIP(this,context);
        private MyApplication application = new MyApplication();

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // Row 0 always uses the mycircle_mycircle drawable and ignores the bean's icon, counts
            // and concern flag. Because a row view can be reused for another position, the else
            // branch must set every hidden view back to VISIBLE.
            if(position == 0){
                iv_focus_circle_circlename.setText(bean.getCircleName());
                iv_focus_circle_circleIcon.setImageResource(R.drawable.mycircle_mycircle);
                iv_focus_circle_circleslogan.setText(bean.getCircleSlogan());
                iv_focus_circle_isoncern.setVisibility(View.GONE);
                iv_focus_circle_lovercount.setVisibility(View.GONE);
                iv_focus_circle_newscount.setVisibility(View.GONE);

                iv_heart.setVisibility(View.GONE);
                iv_pen.setVisibility(View.GONE);
            }else {
                iv_focus_circle_isoncern.setVisibility(View.VISIBLE);
                iv_focus_circle_lovercount.setVisibility(View.VISIBLE);
                iv_focus_circle_newscount.setVisibility(View.VISIBLE);

                iv_heart.setVisibility(View.VISIBLE);
                iv_pen.setVisibility(View.VISIBLE);
                // Every text is set on both paths, so a reused view never keeps an old row's
                // values: an empty name becomes "", an empty slogan "无", and empty counts "0".
                if(!TextUtils.isEmpty(bean.getCircleName())){
                    iv_focus_circle_circlename.setText(bean.getCircleName());
                }else{
                    iv_focus_circle_circlename.setText("");
                }
                if(!TextUtils.isEmpty(bean.getCircleSlogan())){
                    iv_focus_circle_circleslogan.setText(bean.getCircleSlogan());
                }else{
                    iv_focus_circle_circleslogan.setText("无");
                }
                if(!TextUtils.isEmpty(bean.getNewsCount())){
                    iv_focus_circle_newscount.setText(bean.getNewsCount());
                }else{
                    iv_focus_circle_newscount.setText("0");
                }
                if(!TextUtils.isEmpty(bean.getLoverCount())){
                    iv_focus_circle_lovercount.setText(bean.getLoverCount());
                }else{
                    iv_focus_circle_lovercount.setText("0");
                }

                // The icon value is handed to Universal Image Loader as given, with
                // MyConfig.optionsRound as the display options. An empty value falls back to
                // default_user.
                if(!TextUtils.isEmpty(bean.getCircleIcon())){
                    ImageLoader.getInstance().displayImage(bean.getCircleIcon(), iv_focus_circle_circleIcon, MyConfig.optionsRound);
                }else{
                    iv_focus_circle_circleIcon.setImageResource(R.drawable.default_user);
                }

                iv_focus_circle_isoncern.setVisibility(View.VISIBLE);
                // For "2" a click asks for "1" and passes focus_already; for "1" it asks for "0"
                // and passes mycircle_focus. Any other value leaves the background and listener
                // unchanged.
                if(("2").equals(bean.getIsConcern())){
                    iv_focus_circle_isoncern.setBackgroundResource(R.drawable.mycircle_focus);
                    iv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position and bean are fields, read at click time, so the request
                            // uses whatever the holder is bound to at that moment.
                            focusCircleUIP.getFocus("1",bean.getCircleId(),position,iv_focus_circle_isoncern,R.drawable.focus_already);
                        }
                    });
                }else if(("1").equals(bean.getIsConcern())){
                    iv_focus_circle_isoncern.setBackgroundResource(R.drawable.focus_already);
                    iv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            focusCircleUIP.getFocus("0", bean.getCircleId(), position, iv_focus_circle_isoncern, R.drawable.mycircle_focus);
                        }
                    });
                }
            }
        }

        /**
         * Records the returned concern value and moves the lover count: "1" adds one and any other
         * string subtracts one. For example "12" becomes "13" on "1" and "11" on "0". An empty
         * count counts as 0, and a non-numeric one makes Integer.parseInt throw
         * NumberFormatException.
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
            // Re-binds every row so prepareData shows the updated flag, count and click action.
            notifyDataSetChanged();
        }
    }
}
