/*
 * Shows circle search results as list rows, where each item wraps a circle record together with a
 * section-header flag and header title. loadView builds a holder over the single row layout
 * returned by getViewId. The holder's prepareData copies the circle's name, slogan, news count and
 * lover count into views filled by xUtils injection. It then hides the follow icon, shows or hides
 * the section header, and loads the circle icon or a default picture.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.CircleListBeanSort;
import com.elsanix.myframe.utils.MyConfig;

/**
 * 创意圈搜圈时的列表适配器
 */

public class SelectCircleAdapter<T extends CircleListBeanSort> extends BaseListAdapter<T> {
    /**
     * Every position gets the same holder type, because the layout id comes from getViewId, which
     * ignores the item and position.
     */
    @Override
    protected BaseViewHolder<T> loadView(Context context, T dong, int position) {

        return new ViewHolder(context, getViewId(dong, position));
    }


    @Override
    protected int getViewId(T dong, int position) {
        return R.layout.mycircle_focus_lv_item_yingquan;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.iv_focus_circle_circleIcon)
        private ImageView iv_focus_circle_circleIcon;
        @ViewInject(R.id.iv_focus_circle_circlename)
        private TextView iv_focus_circle_circlename;
        @ViewInject(R.id.iv_focus_circle_circleslogan)
        private TextView iv_focus_circle_circleslogan;
        @ViewInject(R.id.iv_focus_circle_newscount)
        private TextView iv_focus_circle_newscount;
        @ViewInject(R.id.iv_focus_circle_lovercount)
        private TextView iv_focus_circle_lovercount;
        @ViewInject(R.id.iv_focus_circle_isoncern)
        private ImageView iv_focus_circle_isoncern;
        @ViewInject(R.id.tv_line)
        private TextView tv_line;
        @ViewInject(R.id.ll_title_tip_layout)
        private LinearLayout ll_title_tip_layout;
        @ViewInject(R.id.tv_title_tip)
        private TextView tv_title_tip;


        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);

        }

        /**
         * Reads the circle fields through bean.getBean(), so both bean and its wrapped circle
         * record must be present when this runs.
         */
        @Override
        protected void prepareData() {
            // Text fields are only written when the value is non-empty; an empty name, slogan or
            // count leaves that view's text as it was.
            if (!TextUtils.isEmpty(bean.getBean().getCircleName())) {
                iv_focus_circle_circlename.setText(bean.getBean().getCircleName());
            }
            if (!TextUtils.isEmpty(bean.getBean().getCircleSlogan())) {
                iv_focus_circle_circleslogan.setText(bean.getBean().getCircleSlogan());
            }
            //新鲜事
            if (!TextUtils.isEmpty(bean.getBean().getNewsCount())) {
                iv_focus_circle_newscount.setText(bean.getBean().getNewsCount());
            }
            //喜爱
            if (!TextUtils.isEmpty(bean.getBean().getLoverCount())) {
                iv_focus_circle_lovercount.setText(bean.getBean().getLoverCount());
            }
            // The follow icon is hidden on every search row, whatever the circle's state.
            iv_focus_circle_isoncern.setVisibility(View.INVISIBLE);

            // Only the item flagged to show a title gets the header strip, its title text and the
            // divider line; all three are set to GONE otherwise.
            if (bean.isShowTitle()){
                ll_title_tip_layout.setVisibility(View.VISIBLE);
                tv_title_tip.setVisibility(View.VISIBLE);
                tv_title_tip.setText(bean.getTitle());
                tv_line.setVisibility(View.VISIBLE);
            }else {
                ll_title_tip_layout.setVisibility(View.GONE);
                tv_title_tip.setVisibility(View.GONE);
                tv_line.setVisibility(View.GONE);
            }



            // A non-empty icon URL goes to Universal Image Loader with the rounded display options
            // from MyConfig; an empty one falls back to the default_user drawable.
            if (!TextUtils.isEmpty(bean.getBean().getCircleIcon())) {
                ImageLoader.getInstance().displayImage(bean.getBean().getCircleIcon(), iv_focus_circle_circleIcon, MyConfig.optionsRound);
            } else {
                iv_focus_circle_circleIcon.setImageResource(R.drawable.default_user);
            }

        }
    }
}
