/*
 * Renders home feed rows that are either posts or industry items in one shared layout, switching
 * between two containers by the item's type. loadView builds a ViewHolder from the layout id
 * returned by getViewId, and prepareData fills whichever container applies. For posts, newsType
 * picks the media area: none, a single first frame with a play icon, or up to three equal-width
 * images added at runtime. Most text fields are set in both the filled and the empty case, so a
 * bound view shows nothing from earlier data.
 */
package com.elsanix.myframe.adapter.homeadapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.homebean.HomeRecommendBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;
import com.elsanix.myframe.utils.GlideCircleTransform;

/**
 * 首页
 */

public class HomeAdapter<T extends HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> extends BaseListAdapter<T> {
    /**
     * The bean and position are used only to look up the layout id, which is the same for every
     * row.
     */
    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new HomeAdapter.ViewHolder(context, getViewId(bean, position));
    }

    /**
     * Every row uses this one layout whatever the item or position; post and industry content both
     * live in it and are switched by visibility in prepareData.
     */
    @Override
    protected int getViewId(T t, int i) {
        return R.layout.home_list_item;
    }

    /**
     * Holds the injected views of home_list_item; the post views are shown with ll_tiezi and the
     * industry views with ll_product.
     */
    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.tv_newsTitle)    //标题
        private TextView tv_newsTitle;
        /**
         * Filled at runtime with up to three image views for multi-image posts, and cleared before
         * each fill.
         */
        @ViewInject(R.id.ll_home_show)    //展示图片容器
        private LinearLayout ll_home_show;
        @ViewInject(R.id.tv_pageView)    //页面查看数量
        private TextView tv_pageView;
        @ViewInject(R.id.tv_Tag)    //所属分类
        private TextView tv_Tag;
        @ViewInject(R.id.tv_userName)    //用户名
        private TextView tv_userName;
        @ViewInject(R.id.tv_Content)    //内容
        private TextView tv_Content;
        @ViewInject(R.id.tv_CommentCount)    //评论数
        private TextView tv_CommentCount;
        @ViewInject(R.id.tv_createDate)    //发布时间
        private TextView tv_createDate;
        @ViewInject(R.id.iv_home_head)    //用户头像
        private ImageView iv_home_head;
        /**
         * Shows the first frame for newsType "1", and for newsType "3" when a video URL is
         * present.
         */
        @ViewInject(R.id.iv_frist)    //一个图片
        private ImageView iv_frist;
        /**
         * Made visible together with iv_frist only on the video paths.
         */
        @ViewInject(R.id.iv_satrt)    //开始
        private ImageView iv_satrt;
        @ViewInject(R.id.tv_circle)    //所属圈子
        private TextView tv_circle;
        //展示行业
        @ViewInject(R.id.tv_products_detials)
        private TextView tv_products_detials;
        @ViewInject(R.id.tv_domestic_city)
        private TextView tv_domestic_city;
        @ViewInject(R.id.tv_domestic_time)
        private TextView tv_domestic_time;
        @ViewInject(R.id.iv_home_show_product)
        private ImageView iv_home_show_product;
        @ViewInject(R.id.ll_product)
        private LinearLayout ll_product;//行业
        @ViewInject(R.id.ll_tiezi)
        private LinearLayout ll_tiezi;//帖子
        @ViewInject(R.id.tv_hot_research_detials)
        private TextView tv_hot_research_detials;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {

            // Stays null when the item's type is empty, so such an item falls to the industry
            // branch below.
            String type = null;

            //获取数据类型

            if (!TextUtils.isEmpty(bean.getType())) {
                type = bean.getType();

            }

            // Only type "0" is a post; any other value, including null or "1", shows the industry
            // layout.
            if ("0".equals(type)) {//帖子类型
                ll_tiezi.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);

                //帖子数据 标题
                if (!TextUtils.isEmpty(bean.getNewsTitle())) {

                    tv_newsTitle.setText(bean.getNewsTitle());
                } else {

                    // Setting an empty string instead of skipping the call clears any text the
                    // view held before.
                    tv_newsTitle.setText("");
                }

                if (!TextUtils.isEmpty(bean.getCircle())) {

                    tv_circle.setText(bean.getCircle());
                } else {

                    tv_circle.setText("");
                }

                //帖子数据 分类
                if (!TextUtils.isEmpty(bean.getTag())) {

                    tv_Tag.setText(bean.getTag());
                } else {

                    tv_Tag.setText("");
                }

                //帖子数据 评论数量
                if (!TextUtils.isEmpty(bean.getCommentCount())) {

                    tv_CommentCount.setText(bean.getCommentCount());
                } else {

                    // Counts fall back to "0" and are shown as the raw string, with no number
                    // parsing.
                    tv_CommentCount.setText("0");
                }

                //帖子数据 浏览数量

                if (!TextUtils.isEmpty(bean.getPageView())) {

                    tv_pageView.setText(bean.getPageView());
                } else {

                    tv_pageView.setText("0");
                }

                //帖子数据 用户名

                if (!TextUtils.isEmpty(bean.getUserName())) {

                    tv_userName.setText(bean.getUserName());
                } else {

                    // A missing user name shows the anonymous label instead of a blank.
                    tv_userName.setText("匿名");
                }

                //帖子数据 时间

                if (!TextUtils.isEmpty(bean.getCreateDate())) {

                    // createDate must be a plain integer string: it is parsed with Long.valueOf
                    // before TimeUtil formats it, and a non-numeric value makes Long.valueOf throw
                    // NumberFormatException.
                    tv_createDate.setText(TimeUtil.getSpaceTime(Long.valueOf(bean.getCreateDate())));
                } else {

                    tv_createDate.setText("");
                }
                //帖子数据 内容

                if (!TextUtils.isEmpty(bean.getNewsRemark())) {

                    tv_Content.setText(bean.getNewsRemark());
                } else {

                    tv_Content.setText("");
                }

                //帖子数据 用户头像

                if (!TextUtils.isEmpty(bean.getUserIcon())) {

                    // The avatar URL is the service_host_image string resource with the relative
                    // icon path appended; GlideCircleTransform is applied, and default_user shows
                    // while loading and on error.
                    Glide.with(context).load(context.getResources().getString(R.string.service_host_image) + bean
                            .getUserIcon())
                            .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                            .placeholder(R.drawable.default_user)
                            .error(R.drawable.default_user)
                            .crossFade()
                            .into(iv_home_head);

                } else {

                    // With no icon, the default avatar is set directly and no Glide request is
                    // made.
                    iv_home_head.setImageResource(R.drawable.default_user);
                }

                //判断类型
                if (!TextUtils.isEmpty(bean.getNewsType())) {//帖子类型

                    if ("0".equals(bean.getNewsType())) {//没有图片
                        // newsType "0" is text only: every media view and the circle label are
                        // hidden.
                        tv_circle.setVisibility(View.GONE);
                        ll_home_show.setVisibility(View.GONE);
                        iv_satrt.setVisibility(View.GONE);
                        iv_frist.setVisibility(View.GONE);

                    } else if ("1".equals(bean.getNewsType())) {
                        tv_circle.setVisibility(View.GONE);
                        ll_home_show.setVisibility(View.GONE);
                        iv_satrt.setVisibility(View.VISIBLE);
                        iv_frist.setVisibility(View.VISIBLE);//视频
                        // The frame URL is the image host plus getFirstFrame, loaded through
                        // ImageLoaderUtils rather than the MyConfig.options display used in the
                        // other branches.
                        ImageLoaderUtils.loadImageServie(context.getResources().getString(R.string.service_host_image) + bean
                                .getFirstFrame(), iv_frist);//第一个图片

                    } else if ("2".equals(bean.getNewsType())) {//多张图片
                        tv_circle.setVisibility(View.GONE);
                        iv_satrt.setVisibility(View.GONE);
                        iv_frist.setVisibility(View.GONE);
                        ll_home_show.setVisibility(View.VISIBLE);
                        // A null image list leaves ll_home_show visible with whatever children it
                        // already had.
                        if (bean.getImg() != null) {
                            int size = bean.getImg().size();
                            int margin = 4;
                            // index counts added views and caps the row at three; list entries
                            // past the third are still iterated but skipped.
                            int index = 0;

                            // Old children are removed first so images from an earlier bind do not
                            // pile up with the new ones.
                            ll_home_show.removeAllViews();
                            for (HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean.ImgBean list : bean.getImg()) {

                                if (index < 3) {
                                    ImageView imageView = new ImageView(context);
                                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                            .LayoutParams.MATCH_PARENT);
                                    // Weight 1 on every view splits the row width evenly among
                                    // however many images are added.
                                    params1.weight = 1;
                                    // Margins are in pixels: with two images each gets 4 on its
                                    // inner side, leaving an 8 gap; with three or more, the middle
                                    // one gets 4 on both sides, giving 8 between each pair; a
                                    // single image gets none.
                                    if (size == 2) {
                                        if (index == 0) {
                                            params1.setMargins(0, 0, margin, 0);
                                        }
                                        if (index == 1) {
                                            params1.setMargins(margin, 0, 0, 0);
                                        }
                                    }

                                    if (size >= 3) {
                                        if (index == 0) {
                                            params1.setMargins(0, 0, margin, 0);
                                        }
                                        if (index == 1) {
                                            params1.setMargins(margin, 0, margin, 0);
                                        }
                                        if (index == 2) {
                                            params1.setMargins(margin, 0, 0, 0);
                                        }
                                    }

                                    imageView.setLayoutParams(params1);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    // Each image URL is the host string plus the entry's relative
                                    // url, displayed with the shared MyConfig.options.
                                    ImageLoader.getInstance().displayImage(context.getResources().getString(R.string.service_host_image) + list.getUrl(), imageView, MyConfig
                                            .options);

                                    ll_home_show.addView(imageView);
                                    index++;
                                }

                            }
                        }
                    } else if ("3".equals(bean.getNewsType())) {
                        // The video path is taken when videoUrl is non-empty, or when videoUrl is
                        // non-null but empty and img is null; in every other case the image path
                        // below is used.
                        if (bean.getVideoUrl() != null && (!TextUtils.isEmpty(bean.getVideoUrl()) || bean.getImg() == null)) {
                            //图文 视频
                            if (bean.getVideoUrl() != null && !TextUtils.isEmpty(bean.getVideoUrl())) {//视频

                                // A video post hides the image row and shows its first frame with
                                // the play icon.
                                tv_circle.setVisibility(View.GONE);
                                ll_home_show.setVisibility(View.GONE);
                                iv_satrt.setVisibility(View.VISIBLE);//播放按钮
                                iv_frist.setVisibility(View.VISIBLE);

                                // Unlike newsType "1", this frame is loaded directly with
                                // ImageLoader and MyConfig.options.
                                ImageLoader.getInstance().displayImage(context.getResources().getString(R.string.service_host_image) + bean.getFirstFrame(),
                                        iv_frist, MyConfig.options);// 首帧的图片

                            } else if (bean.getVideoUrl() == null && bean.getImg() == null) {//没有图片没有视频
                                tv_circle.setVisibility(View.GONE);
                                ll_home_show.setVisibility(View.GONE);
                                iv_satrt.setVisibility(View.GONE);
                                iv_frist.setVisibility(View.GONE);
                            }
                        } else {//图文 图片
                            // On the image path the video views are hidden, and the images are
                            // laid out exactly as for newsType "2".
                            tv_circle.setVisibility(View.GONE);
                            iv_satrt.setVisibility(View.GONE);
                            iv_frist.setVisibility(View.GONE);
                            // Unlike newsType "2", a null or empty list here hides the container
                            // instead of leaving it as it was.
                            if (bean.getImg() != null && bean.getImg().size() > 0) {//图片
                                ll_home_show.setVisibility(View.VISIBLE);
                                int size = bean.getImg().size();
                                int margin = 4;
                                int index = 0;

                                ll_home_show.removeAllViews();

                                for (HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean.ImgBean list : bean.getImg()) {

                                    if (index < 3) {
                                        ImageView imageView = new ImageView(context);
                                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout
                                                        .LayoutParams.MATCH_PARENT);
                                        params1.weight = 1;
                                        if (size == 2) {
                                            if (index == 0) {
                                                params1.setMargins(0, 0, margin, 0);
                                            }
                                            if (index == 1) {
                                                params1.setMargins(margin, 0, 0, 0);
                                            }
                                        }

                                        // As above: three or more images give 4/0, 4/4, 0/4 inner
                                        // margins, and a single image gets no margin.
                                        if (size >= 3) {
                                            if (index == 0) {
                                                params1.setMargins(0, 0, margin, 0);
                                            }
                                            if (index == 1) {
                                                params1.setMargins(margin, 0, margin, 0);
                                            }
                                            if (index == 2) {
                                                params1.setMargins(margin, 0, 0, 0);
                                            }
                                        }

                                        imageView.setLayoutParams(params1);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        ImageLoader.getInstance().displayImage(context.getResources().getString(R.string.service_host_image) + list.getUrl
                                                (), imageView, MyConfig
                                                .options);

                                        ll_home_show.addView(imageView);
                                        index++;
                                    }

                                }
                            } else if (bean.getImg() == null || bean.getImg().size() == 0) {
                                ll_home_show.setVisibility(View.GONE);

                            }

                        }


                    }
                }

            } else {//行业类型
                // Non-post items hide the post container and show the product title, city, date
                // and image.
                ll_tiezi.setVisibility(View.GONE);
                ll_product.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getProTitle())) {
                    tv_products_detials.setText(bean.getProTitle());
                } else {
                    tv_products_detials.setText("");
                }
                if (!TextUtils.isEmpty(bean.getProCity())) {
                    tv_domestic_city.setText(bean.getProCity());
                } else {
                    tv_domestic_city.setText("");
                }
                if (!TextUtils.isEmpty(bean.getProDate())) {
                    // proDate is shown as given, unlike the post date, which is parsed and
                    // converted by TimeUtil.
                    tv_domestic_time.setText(bean.getProDate());
                } else {
                    tv_domestic_time.setText("");
                }

                // proImg is loaded as a full URL, without the image host prefix that post images
                // get.
                if (!TextUtils.isEmpty(bean.getProImg())) {
                    Glide.with(context)
                            .load(bean.getProImg())
                            .placeholder(R.drawable.default_img1)
                            .error(R.drawable.default_img1)
                            .into(iv_home_show_product);//行业图片
                } else {
                    // Clearing first cancels any pending Glide load on this view, so a late result
                    // cannot overwrite the default image set next.
                    Glide.clear(iv_home_show_product);
                    iv_home_show_product.setImageResource(R.drawable.default_img1);
                }
            }
        }
    }
}
