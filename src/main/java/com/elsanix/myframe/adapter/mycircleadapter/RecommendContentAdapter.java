/*
 * Fills one list row per recommended news item. loadView builds a ViewHolder from the single
 * layout that getViewId returns, and the holder's prepareData copies the bound bean into its
 * injected views. Text fields fall back to empty text, "0" or a fixed anonymous label when the
 * bean value is empty. The media area is chosen by news type: "0" hides it, "1" shows the video
 * first frame with the start marker, and "2" shows a one-, two- or three-image arrangement
 * depending on the image list size.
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
import com.elsanix.myframe.beans.mycirclebean.FocusBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;

/**
 * T is bounded by RecommendNewsBean, so any subtype binds through the same holder and getters.
 */
public class RecommendContentAdapter<T extends FocusBean.DataBean.RecommendNewsBean> extends BaseListAdapter<T> {
    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        // The layout id comes from getViewId, so changing the row layout there also changes what
        // the holder inflates.
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        // Every item gets this layout, whatever its bean or position.
        return R.layout.mycircle_post_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @ViewInject(R.id.tv_Tag)
        private TextView tv_Tag;
        @ViewInject(R.id.tv_newsTitle)
        private TextView tv_newsTitle;
        @ViewInject(R.id.tv_CommentCount)
        private TextView tv_CommentCount;
        @ViewInject(R.id.tv_pageView)
        private TextView tv_pageView;
        @ViewInject(R.id.tv_userName)
        private TextView tv_userName;
        @ViewInject(R.id.tv_createDate)
        private TextView tv_createDate;
        @ViewInject(R.id.tv_Content)
        private TextView tv_Content;
        @ViewInject(R.id.iv_home_head)
        private ImageView iv_home_head;

        @ViewInject(R.id.iv_satrt)
        private ImageView iv_satrt;

        @ViewInject(R.id.ll_home_show_circledetail) //九宫格布局父布局
        private LinearLayout ll_home_show_circledetail;

        @ViewInject(R.id.iv_home_show_circledetail_one)  //九宫格布局一张图片布局
        private ImageView iv_home_show_circledetail_one;

        @ViewInject(R.id.iv_home_show_circledetail_two_1) //九宫格布局两张图片布局
        private ImageView iv_home_show_circledetail_two_1;

        @ViewInject(R.id.iv_home_show_circledetail_two_2) //九宫格布局两张图片布局
        private ImageView iv_home_show_circledetail_two_2;

        /**
         * These three views form the row used when an item has three or more images.
         */
        @ViewInject(R.id.iv_home_show_circledetail)
        private ImageView iv_home_show_circledetail;
        @ViewInject(R.id.iv_home_show_circledetail2)
        private ImageView iv_home_show_circledetail2;
        @ViewInject(R.id.iv_home_show_circledetail3)
        private ImageView iv_home_show_circledetail3;

        @Override
        protected void prepareData() {
            // Each text view is written in both branches, so a reused row never keeps the previous
            // item's text.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                tv_newsTitle.setText(bean.getTitle());
            } else {
                tv_newsTitle.setText("");
            }
            if (!TextUtils.isEmpty(bean.getTag())) {
                tv_Tag.setText(bean.getTag());
            } else {
                tv_Tag.setText("");
            }
            // Counts default to "0" rather than blank, so the counters always show a number.
            if (!TextUtils.isEmpty(bean.getCommentCount())) {
                tv_CommentCount.setText(bean.getCommentCount());
            } else {
                tv_CommentCount.setText("0");
            }
            if (!TextUtils.isEmpty(bean.getPageView())) {
                tv_pageView.setText(bean.getPageView());
            } else {
                tv_pageView.setText("0");
            }
            if (!TextUtils.isEmpty(bean.getIntroduceNick())) {
                tv_userName.setText(bean.getIntroduceNick());
            } else {
                tv_userName.setText("匿名");
            }


            // getSpaceTime is evaluated twice on the same creation time: once to test for empty
            // text and once to set it.
            if (!TextUtils.isEmpty(TimeUtil.getSpaceTime(Long.valueOf(bean.getCreateDate())))) {
                tv_createDate.setText(TimeUtil.getSpaceTime(Long.valueOf(bean.getCreateDate())));
            } else {
                tv_createDate.setText("");
            }
            if (!TextUtils.isEmpty(bean.getRemark())) {
                tv_Content.setText(bean.getRemark());
            } else {
                tv_Content.setText("");

            }

            // The avatar URL is the image host string resource followed by the icon path. For
            // example, host "h/" and icon "a.png" give "h/a.png". An empty icon path shows the
            // default user drawable instead.
            if (!TextUtils.isEmpty(bean.getIntroduceIco())) {
                ImageLoader.getInstance().displayImage(context.getResources().getString(R.string.service_host_image) + bean.getIntroduceIco(), iv_home_head, MyConfig.optionsRound);

            } else {
                iv_home_head.setImageResource(R.drawable.default_user);
            }


            // Type "0" is text only, so both the media container and the start marker are hidden.
            if ("0".equals(bean.getNewsType())) {
                ll_home_show_circledetail.setVisibility(View.GONE);
                iv_satrt.setVisibility(View.GONE);

            } else if ("1".equals(bean.getNewsType())) {
                // Type "1" is a video. The container and start marker are shown, and only the
                // single large view holds the first frame, loaded through ImageLoaderUtils.
                ll_home_show_circledetail.setVisibility(View.VISIBLE);
                iv_satrt.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getFirstFrame())) {
                    iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                    iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                    iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                    iv_home_show_circledetail2.setVisibility(View.GONE);
                    iv_home_show_circledetail3.setVisibility(View.GONE);
                    iv_home_show_circledetail.setVisibility(View.GONE);
                    //加载视频图片
                    ImageLoaderUtils.loadImageServie(bean.getFirstFrame(), iv_home_show_circledetail_one);

                }
            } else if ("2".equals(bean.getNewsType())) {
                // Type "2" holds images without the start marker. The arrangement depends on the
                // image count.
                ll_home_show_circledetail.setVisibility(View.VISIBLE);
                iv_satrt.setVisibility(View.GONE);
                // An empty image list hides the container that was just made visible.
                if (bean.getImg().size() == 0) {
                    ll_home_show_circledetail.setVisibility(View.GONE);
                } else if (bean.getImg().size() == 1) {
                    iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                    iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                    iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                    iv_home_show_circledetail2.setVisibility(View.GONE);
                    iv_home_show_circledetail3.setVisibility(View.GONE);
                    iv_home_show_circledetail.setVisibility(View.GONE);
                    // Unlike the avatar, image URLs are passed to the loader as they are, with no
                    // host prefix.
                    ImageLoader.getInstance().displayImage(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_one, MyConfig.options);

                } else if (bean.getImg().size() == 2) {
                    // Exactly two images switch to the two-slot row and hide both the single view
                    // and the three-slot row.
                    iv_home_show_circledetail_one.setVisibility(View.GONE);
                    iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
                    iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);
                    iv_home_show_circledetail.setVisibility(View.GONE);
                    iv_home_show_circledetail2.setVisibility(View.GONE);
                    iv_home_show_circledetail3.setVisibility(View.GONE);
                    ImageLoader.getInstance().displayImage(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_two_1, MyConfig.options);
                    ImageLoader.getInstance().displayImage(bean.getImg().get(1).getUrl(), iv_home_show_circledetail_two_2, MyConfig.options);

                } else if (bean.getImg().size() >= 3) {
                    // Only the first three images are shown. For example, five images display
                    // indexes 0, 1 and 2, and the rest are not drawn.
                    iv_home_show_circledetail_one.setVisibility(View.GONE);
                    iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                    iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                    iv_home_show_circledetail.setVisibility(View.VISIBLE);
                    iv_home_show_circledetail2.setVisibility(View.VISIBLE);
                    iv_home_show_circledetail3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getImg().get(0).getUrl(), iv_home_show_circledetail, MyConfig.options);
                    ImageLoader.getInstance().displayImage(bean.getImg().get(1).getUrl(), iv_home_show_circledetail2, MyConfig.options);
                    ImageLoader.getInstance().displayImage(bean.getImg().get(2).getUrl(), iv_home_show_circledetail3, MyConfig.options);
                }
            }

        }
    }
}
