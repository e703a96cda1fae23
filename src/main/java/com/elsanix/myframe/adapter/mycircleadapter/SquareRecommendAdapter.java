/*
 * Shows recommended news posts as list rows and chooses, for each post, which image arrangement to
 * show and whether a play button overlays it. The arrangements are a single large image, a pair,
 * or a row of three. loadView builds a holder on the one post layout from getViewId. The holder's
 * prepareData sets media visibility from the post's news type and fills text fields, using
 * defaults for empty values. It also passes the creation time through TimeUtil and loads the
 * avatar.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.SquareBean;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;

/**
 * 推介 新鲜事列表适配器
 */

public class SquareRecommendAdapter<T extends SquareBean.DataBean.NewsInfoBean.NewsListBean> extends BaseListAdapter<T> {

    /**
     * Every post uses the same layout, so a single holder class handles text, video and picture
     * posts by toggling views.
     */
    @Override
    protected BaseViewHolder<T> loadView(Context context, T dong, int position) {

        return new ViewHolder(context, getViewId(dong, position));
    }


    @Override
    protected int getViewId(T dong, int position) {
        return R.layout.mycircle_post_item;
    }

    /**
     * Holds the three image arrangements side by side in one layout; prepareData makes at most one
     * of them visible per row.
     */
    private class ViewHolder extends BaseViewHolder<T> {

        //头像
        @ViewInject(R.id.iv_home_head)
        private ImageView iv_home_head;
        //标题
        @ViewInject(R.id.tv_newsTitle)
        private TextView tv_newsTitle;
        //标签
        @ViewInject(R.id.tv_Tag)
        private TextView tv_Tag;
        //评论数
        @ViewInject(R.id.tv_CommentCount)
        private TextView tv_CommentCount;
        //浏览数
        @ViewInject(R.id.tv_pageView)
        private TextView tv_pageView;
        //新鲜事议表中多图盒子
        @ViewInject(R.id.ll_home_show_circledetail)
        private LinearLayout ll_home_show_circledetail;
        //图片1-3，最多显示3张
        @ViewInject(R.id.iv_home_show_circledetail)
        private ImageView iv_home_show_circledetail;
        /**
         * Second image of the three-image row.
         */
        @ViewInject(R.id.iv_home_show_circledetail2)
        private ImageView iv_home_show_circledetail2;
        /**
         * Third image of the three-image row.
         */
        @ViewInject(R.id.iv_home_show_circledetail3)
        private ImageView iv_home_show_circledetail3;
        //新鲜事单图发布
        //TODO 显示的是第一张图
        @ViewInject(R.id.iv_home_show_circledetail_one)
        private ImageView iv_home_show_circledetail_one;
        //新鲜事双图发布
        @ViewInject(R.id.iv_home_show_circledetail_two_1)
        private ImageView iv_home_show_circledetail_two_1;
        /**
         * Second image of the two-image pair.
         */
        @ViewInject(R.id.iv_home_show_circledetail_two_2)
        private ImageView iv_home_show_circledetail_two_2;
        //头像父盒子
        @ViewInject(R.id.ll_home_head)
        private LinearLayout ll_home_head;
        //发布人名字
        @ViewInject(R.id.tv_userName)
        private TextView tv_userName;
        //时间
        @ViewInject(R.id.tv_createDate)
        private TextView tv_createDate;
        //remark
        @ViewInject(R.id.tv_Content)
        private TextView tv_Content;


        //视频开始按钮
        @ViewInject(R.id.iv_satrt)
        private ImageView iv_satrt;

        /**
         * The layout id passed in is the one from getViewId.
         */
        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);

        }

        /**
         * Media views are set first, from the news type, and the text fields and avatar follow; a
         * final check hides the first three-row image when the image list is empty.
         */
        @Override
        protected void prepareData() {



            // With an empty news type no media branch runs, so the image box and play button keep
            // their prior visibility.
            if(!TextUtils.isEmpty(bean.getNewsType())){

                // Type "0" is text only: the whole image box and the play button are hidden.
                if("0".equals(bean.getNewsType())){
                    //为文字
                    ll_home_show_circledetail.setVisibility(View.GONE);

                    iv_satrt.setVisibility(View.GONE);

                }else if("1".equals(bean.getNewsType())){
                    //为视频
                    ll_home_show_circledetail.setVisibility(View.VISIBLE);

                    // Type "1" is video: the play button is shown over the image box.
                    iv_satrt.setVisibility(View.VISIBLE);

                    //单图盒子
                    if(!TextUtils.isEmpty(bean.getFirstFrame())){

                        // Whenever an arrangement is chosen, all six image views are set
                        // explicitly, so only one arrangement is visible in the row.
                        iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);

                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.GONE);
                        // The video's first frame is loaded with Glide into the single large
                        // image; if the first frame is empty, the image views are left untouched.
                        Glide.with(context).load(bean.getFirstFrame()).into(iv_home_show_circledetail_one);
                    }



                }else if("2".equals(bean.getNewsType())){
                    //为图文
                    iv_satrt.setVisibility(View.GONE);
                    // Type "2" is picture and text: the play button is hidden and the arrangement
                    // follows the image count.
                    ll_home_show_circledetail.setVisibility(View.VISIBLE);
                    //多图盒子
                    if(bean.getImg().size()!=0){
                        // Image count picks the arrangement. For example, 1 image gives the single
                        // large view, 2 give the pair, and 5 fill the three-image row with the
                        // first three, dropping the rest.
                        if(bean.getImg().size()==1){
                            iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                            iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                            iv_home_show_circledetail_two_2.setVisibility(View.GONE);

                            iv_home_show_circledetail2.setVisibility(View.GONE);
                            iv_home_show_circledetail3.setVisibility(View.GONE);
                            iv_home_show_circledetail.setVisibility(View.GONE);
                            // Glide loads each image's URL from the list, in list order, into the
                            // visible slots.
                            Glide.with(context).load(bean.getImg().get(0).getUrl()).into(iv_home_show_circledetail_one);
                        }else if(bean.getImg().size()==2){
                            iv_home_show_circledetail_one.setVisibility(View.GONE);
                            iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
                            iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);

                            iv_home_show_circledetail.setVisibility(View.GONE);
                            iv_home_show_circledetail2.setVisibility(View.GONE);
                            iv_home_show_circledetail3.setVisibility(View.GONE);

                            Glide.with(context).load(bean.getImg().get(0).getUrl()).into(iv_home_show_circledetail_two_1);
                            Glide.with(context).load(bean.getImg().get(1).getUrl()).into(iv_home_show_circledetail_two_2);
                        }else if(bean.getImg().size()>=3){
                            iv_home_show_circledetail_one.setVisibility(View.GONE);
                            iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                            iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                            iv_home_show_circledetail.setVisibility(View.VISIBLE);
                            iv_home_show_circledetail2.setVisibility(View.VISIBLE);
                            iv_home_show_circledetail3.setVisibility(View.VISIBLE);
                            Glide.with(context).load(bean.getImg().get(0).getUrl()).into(iv_home_show_circledetail);
                            Glide.with(context).load(bean.getImg().get(1).getUrl()).into(iv_home_show_circledetail2);
                            Glide.with(context).load(bean.getImg().get(2).getUrl()).into(iv_home_show_circledetail3);
                        }
                    }else{
                        // An empty image list hides the whole box for picture posts.
                        ll_home_show_circledetail.setVisibility(View.GONE);
                    }

                }else if("3".equals(bean.getNewsType())){
                    //单图盒子
                    if(!TextUtils.isEmpty(bean.getFirstFrame())){
                        // Type "3" prefers the first frame: with one present it shows the single
                        // large image with the play button, like a video.
                        ll_home_show_circledetail.setVisibility(View.VISIBLE);
                        iv_satrt.setVisibility(View.VISIBLE);

                        iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);

                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.GONE);
                        Glide.with(context).load(bean.getFirstFrame()).into(iv_home_show_circledetail_one);
                    }else  if(TextUtils.isEmpty(bean.getFirstFrame())){
                        // Without a first frame, type "3" falls back to the picture-list layout,
                        // using the same count rules as type "2" but with no play button.
                        iv_satrt.setVisibility(View.GONE);
                        ll_home_show_circledetail.setVisibility(View.VISIBLE);
                        //多图盒子
                        if(bean.getImg().size()!=0){
                            // Same count-to-arrangement rule as for type "2": 1 image gives the
                            // single view, 2 give the pair, and 3 or more give the three-image
                            // row.
                            if(bean.getImg().size()==1){
                                iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                                iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                                iv_home_show_circledetail_two_2.setVisibility(View.GONE);

                                iv_home_show_circledetail2.setVisibility(View.GONE);
                                iv_home_show_circledetail3.setVisibility(View.GONE);
                                iv_home_show_circledetail.setVisibility(View.GONE);
                                Glide.with(context).load(bean.getImg().get(0).getUrl()).into(iv_home_show_circledetail_one);
                            }else if(bean.getImg().size()==2){
                                iv_home_show_circledetail_one.setVisibility(View.GONE);
                                iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
                                iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);

                                iv_home_show_circledetail.setVisibility(View.GONE);
                                iv_home_show_circledetail2.setVisibility(View.GONE);
                                iv_home_show_circledetail3.setVisibility(View.GONE);

                                Glide.with(context).load(bean.getImg().get(0).getUrl()).into(iv_home_show_circledetail_two_1);
                                Glide.with(context).load(bean.getImg().get(1).getUrl()).into(iv_home_show_circledetail_two_2);
                            }else if(bean.getImg().size()>=3){
                                iv_home_show_circledetail_one.setVisibility(View.GONE);
                                iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                                iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                                iv_home_show_circledetail.setVisibility(View.VISIBLE);
                                iv_home_show_circledetail2.setVisibility(View.VISIBLE);
                                iv_home_show_circledetail3.setVisibility(View.VISIBLE);
                                Glide.with(context).load(bean.getImg().get(0).getUrl()).into(iv_home_show_circledetail);
                                Glide.with(context).load(bean.getImg().get(1).getUrl()).into(iv_home_show_circledetail2);
                                Glide.with(context).load(bean.getImg().get(2).getUrl()).into(iv_home_show_circledetail3);
                            }
                        }

                    }else if(bean.getImg()==null && TextUtils.isEmpty(bean.getFirstFrame())){
                        ll_home_show_circledetail.setVisibility(View.GONE);
                        iv_satrt.setVisibility(View.GONE);
                    }else{
                        ll_home_show_circledetail.setVisibility(View.GONE);
                    }

                }




            }

            // Each text field below is always written, falling back to an empty string, "0" for
            // the counts, or 匿名 (anonymous) for the poster's name.
            if (!TextUtils.isEmpty(bean.getTitle())){
                tv_newsTitle.setText(bean.getTitle());
            }else {
                tv_newsTitle.setText("");
            }


            if (!TextUtils.isEmpty(bean.getTag())){
                tv_Tag.setText(bean.getTag());
            }else {
                tv_Tag.setText("");
            }


            // Comment and page-view counts are shown as the raw strings from the bean.
            if (!TextUtils.isEmpty(bean.getCommentCount())){
                tv_CommentCount.setText(bean.getCommentCount());
            }else {
                tv_CommentCount.setText("0");
            }


            if (!TextUtils.isEmpty(bean.getPageView())){
                tv_pageView.setText(bean.getPageView());
            }else {
                tv_pageView.setText("0");
            }


            if (!TextUtils.isEmpty(bean.getIntroduceNick())){
                tv_userName.setText(bean.getIntroduceNick());
            }else {
                tv_userName.setText("匿名");
            }


            // createDate is parsed as a decimal long and passed to TimeUtil.getSpaceTime twice,
            // once to test for an empty result and once to set the text. Long.parseLong throws
            // NumberFormatException if createDate is null or not a number.
            if (!TextUtils.isEmpty(TimeUtil.getSpaceTime(Long.parseLong(bean.getCreateDate() )))) {
                tv_createDate.setText(TimeUtil.getSpaceTime(Long.valueOf(Long.parseLong(bean.getCreateDate()))));
            } else {
                tv_createDate.setText("");
            }


            if (!TextUtils.isEmpty(bean.getRemark())){
                tv_Content.setText(bean.getRemark());
            }else {
                tv_Content.setText("");
            }


            // A non-empty avatar URL is loaded by Universal Image Loader with MyConfig's rounded
            // options; otherwise the default_user drawable is shown.
            if (!TextUtils.isEmpty(bean.getIntroduceIco())){
                //头像加载
                ImageLoader.getInstance().displayImage(bean.getIntroduceIco(), iv_home_head, MyConfig.optionsRound);
            }else {
                iv_home_head.setImageResource(R.drawable.default_user);
            }



            // Runs after the type branches, so with zero images the first view of the three-image
            // row ends up GONE; getImg() must be non-null here for size() to work.
            if (bean.getImg().size()==0){
                iv_home_show_circledetail.setVisibility(View.GONE);
            }

        }
    }
}
