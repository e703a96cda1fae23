/*
 * Binds collected dynamic posts to list rows: loadView builds a ViewHolder whose layout comes from
 * getViewId, and the holder's prepareData reads its bean and fills the injected views. The media
 * strip is picked by newsType, which selects no media, one video frame with a play icon, or one,
 * two or three pictures by image count. Text fields follow, each with its own empty check or
 * fallback, and the author avatar is loaded last.
 */
package com.elsanix.myframe.adapter.vipadapter;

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
import com.elsanix.myframe.beans.mycirclebean.CollectDynamicBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;

/**
 * T is bounded to the dynamic list bean type so prepareData can call its getters directly.
 */
public class CollectDynamicAdapter<T extends CollectDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> extends BaseListAdapter<T> {


    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        // The layout id comes from getViewId, which returns the same layout for every row.
        return new ViewHolder(context, getViewId(bean, position));
    }

    /**
     * Each field carries a ViewInject id and is bound to the view of that id in the row layout.
     */
    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_home_head)
        private ImageView iv_home_head;
        @ViewInject(R.id.tv_Tag)
        private TextView tv_Tag;
        @ViewInject(R.id.tv_userName)
        private TextView tv_userName;
        @ViewInject(R.id.tv_createDate)
        private TextView tv_createDate;
        @ViewInject(R.id.tv_newsTitle)
        private TextView tv_newsTitle;
        @ViewInject(R.id.tv_Content)
        private TextView tv_Content;
        @ViewInject(R.id.tv_pageView)
        private TextView tv_pageView;
        @ViewInject(R.id.tv_CommentCount)
        private TextView tv_CommentCount;

        @ViewInject(R.id.ll_home_show_circledetail)
        private LinearLayout ll_home_show_circledetail;
        @ViewInject(R.id.iv_home_show_circledetail_one)
        private ImageView iv_home_show_circledetail_one;//一
        @ViewInject(R.id.iv_home_show_circledetail_two_1)
        private ImageView iv_home_show_circledetail_two_1;//二
        @ViewInject(R.id.iv_home_show_circledetail_two_2)
        private ImageView iv_home_show_circledetail_two_2;
        @ViewInject(R.id.iv_satrt)
        private ImageView iv_satrt;//开始播放
        @ViewInject(R.id.iv_home_show_circledetail)
        private ImageView iv_home_show_circledetail;//三
        @ViewInject(R.id.iv_home_show_circledetail2)
        private ImageView iv_home_show_circledetail2;
        @ViewInject(R.id.iv_home_show_circledetail3)
        private ImageView iv_home_show_circledetail3;
        @ViewInject(R.id.ll_home_head)
        private LinearLayout ll_home_head;




        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }


        @Override
        protected void prepareData() {


            // Media visibility changes only when newsType is non-empty and one of "0", "1" or "2";
            // any other value leaves these views as they were.
            if (!TextUtils.isEmpty(bean.getNewsType())) {
                // Type "0" is a post without media, so the image strip and the play icon are both
                // hidden.
                if ("0".equals(bean.getNewsType())) {
                    ll_home_show_circledetail.setVisibility(View.GONE);
                    iv_satrt.setVisibility(View.GONE);

                } else if ("1".equals(bean.getNewsType())) {
                    // Type "1" shows the strip with the play icon; the first frame goes into the
                    // single-image slot, and the pair and triple slots are hidden.
                    ll_home_show_circledetail.setVisibility(View.VISIBLE);
                    iv_satrt.setVisibility(View.VISIBLE);
                    // If firstFrame is empty, the strip and icon stay visible, but no slot
                    // visibility or image is changed.
                    if (!TextUtils.isEmpty(bean.getFirstFrame())) {
                        iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImageServie(bean.getFirstFrame(), iv_home_show_circledetail_one);
                    }
                } else if ("2".equals(bean.getNewsType())) {
                    // Type "2" is a picture post, so the play icon is hidden and the slots used
                    // depend on the image count.
                    ll_home_show_circledetail.setVisibility(View.VISIBLE);
                    iv_satrt.setVisibility(View.GONE);
                    // getImg() must not return null here, because size() is called on it without a
                    // check.
                    if (bean.getImg().size() != 0) {
                        if (bean.getImg().size() == 1) {
                            iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                            iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                            iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                            iv_home_show_circledetail2.setVisibility(View.GONE);
                            iv_home_show_circledetail3.setVisibility(View.GONE);
                            iv_home_show_circledetail.setVisibility(View.GONE);
                            ImageLoaderUtils.loadImageServie(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_one);
                        } else if (bean.getImg().size() == 2) {
                            // Two images use the pair slots: index 0 goes into two_1 and index 1
                            // into two_2.
                            iv_home_show_circledetail_one.setVisibility(View.GONE);
                            iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
                            iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);
                            iv_home_show_circledetail.setVisibility(View.GONE);
                            iv_home_show_circledetail2.setVisibility(View.GONE);
                            iv_home_show_circledetail3.setVisibility(View.GONE);
                            ImageLoaderUtils.loadImageServie(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_two_1);
                            ImageLoaderUtils.loadImageServie(bean.getImg().get(1).getUrl(), iv_home_show_circledetail_two_2);
                        } else if (bean.getImg().size() >= 3) {
                            // With three or more images only the first three are shown; five
                            // images, for example, fill the three slots with indexes 0, 1 and 2,
                            // and the last two are not displayed.
                            iv_home_show_circledetail_one.setVisibility(View.GONE);
                            iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                            iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                            iv_home_show_circledetail.setVisibility(View.VISIBLE);
                            iv_home_show_circledetail2.setVisibility(View.VISIBLE);
                            iv_home_show_circledetail3.setVisibility(View.VISIBLE);
                            ImageLoaderUtils.loadImageServie(bean.getImg().get(0).getUrl(), iv_home_show_circledetail);
                            ImageLoaderUtils.loadImageServie(bean.getImg().get(1).getUrl(), iv_home_show_circledetail2);
                            ImageLoaderUtils.loadImageServie(bean.getImg().get(2).getUrl(), iv_home_show_circledetail3);

                        }
                    } else {
                        // An empty image list hides the whole strip.
                        ll_home_show_circledetail.setVisibility(View.GONE);

                    }


                }
            }


            if (!TextUtils.isEmpty(bean.getTitle())) {
                tv_newsTitle.setText(bean.getTitle());
            }


            // An empty tag falls back to a fixed placeholder label instead of leaving the view
            // blank.
            if (TextUtils.isEmpty(bean.getTag())) {
                tv_Tag.setText("标签");
            } else {
                tv_Tag.setText(bean.getTag());
            }
            // Both counts are turned into text by appending an empty string before they are shown.
            if (!TextUtils.isEmpty(bean.getCommentCount() + "")) {
                tv_CommentCount.setText(bean.getCommentCount() + "");
            }
            if (!TextUtils.isEmpty(bean.getPageView() + "")) {
                tv_pageView.setText(bean.getPageView() + "");
            }
            // A missing nickname shows a fixed fallback name.
            if (!TextUtils.isEmpty(bean.getIntroduceNick())) {
                tv_userName.setText(bean.getIntroduceNick());
            } else {
                tv_userName.setText("匿名");
            }
            // createDate must hold a whole number that fits a long, which TimeUtil.getSpaceTime
            // turns into the shown text; a non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            if (!"".equals(bean.getCreateDate())) {
                tv_createDate.setText(TimeUtil.getSpaceTime(Long.valueOf(bean.getCreateDate())));
            }
            if (!TextUtils.isEmpty(bean.getRemark())) {
                tv_Content.setText(bean.getRemark());
            }
            // The avatar goes through the shared ImageLoader instance with the
            // MyConfig.optionsRound display options, unlike the media images, which use
            // ImageLoaderUtils.
            if (!TextUtils.isEmpty(bean.getIntroduceIco())) {
                ImageLoader.getInstance().displayImage(bean.getIntroduceIco(), iv_home_head, MyConfig.optionsRound);
            }


        }
    }

    @Override
    protected int getViewId(T bean, int position) {

        // Every row uses the same layout whatever the bean or position.
        return R.layout.mycircle_post_item;
    }


}
