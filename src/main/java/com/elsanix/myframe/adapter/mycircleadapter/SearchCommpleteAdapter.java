/*
 * Binds each hot-search result row, and every row inflates one layout holding three sections: post
 * (ll_quanzi), product (ll_product) and circle (ll_ciler). prepareData reads typeSearch and shows
 * exactly one section for "0", "1" or "3", then fills that section's views from the bean. The
 * ViewHolder is also the callback for FocusCircleUIP. A follow or unfollow tap calls getFocus, and
 * setSuccess then writes the new state and follower count into the list item. It calls
 * notifyDataSetChanged so the row is bound again with the new text and listener.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.HomeSearchBean;
import com.elsanix.myframe.ui.mycircle.uip.FocusCircleUIP;
import com.elsanix.myframe.ui.myfriends.UserInfoUI;
import com.elsanix.myframe.utils.TimeUtil;

/**
 * 搜索结果列表
 */
public class SearchCommpleteAdapter<T extends HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> extends BaseListAdapter<T> {

    /**
     * The holder is built from getViewId, so every holder carries all three sections and
     * prepareData must set the visibility of each one on every bind.
     */
    @Override
    protected BaseViewHolder<T> loadView(Context context, T t, int position) {
        return new ViewHolder(context, getViewId(t, position));
    }

    @Override
    protected int getViewId(T t, int position) {
        // Every item type uses this one layout, so there are no per-type view types; the sections
        // are switched on and off in prepareData instead.
        return R.layout.home_search_list_commplete_item;
    }

    /**
     * The holder implements FocusCircleUIface so the presenter it creates can report follow
     * results back through setSuccess.
     */
    private class ViewHolder extends BaseViewHolder<T> implements FocusCircleUIP.FocusCircleUIface {
            @ViewInject(R.id.iv_focus_circle_circleIcon)
            private ImageView  iv_focus_circle_circleIcon;
        /****************************我的订阅*****************************/
            @ViewInject(R.id.tv_focus_circle_isoncern)
            private TextView tv_focus_circle_isoncern; // 关注
            @ViewInject(R.id.iv_focus_circle_circlename)
            private TextView iv_focus_circle_circlename;       //圈子名
            @ViewInject(R.id.iv_focus_circle_circleslogan)
            private TextView iv_focus_circle_circleslogan;     //圈子口号
            @ViewInject(R.id.iv_focus_circle_newscount)
            private TextView iv_focus_circle_newscount; // 消息数
            @ViewInject(R.id.iv_focus_circle_lovercount)
            private TextView iv_focus_circle_lovercount;     //关注数量
            @ViewInject(R.id.ll_ciler)
            private LinearLayout ll_ciler;//圈子
        /****************************我的出行*****************************/
            @ViewInject(R.id.tv_detials_product)
            private TextView  tv_detials_product;
            @ViewInject(R.id.tv_travel_city)
            private TextView  tv_travel_city;
            @ViewInject(R.id.tv_travel_time)
            private TextView  tv_travel_time;
            @ViewInject(R.id.iv_home_show)
            private ImageView  iv_home_show;
            @ViewInject(R.id.ll_product)
            private LinearLayout ll_product;  //出行
            /****************************我的圈子*****************************/
            @ViewInject(R.id.tv_newsTitle)
            private TextView tv_newsTitle;
            @ViewInject(R.id.tv_circle)
            private TextView tv_circle;
            @ViewInject(R.id.iv_frist)
            private ImageView iv_frist;
            @ViewInject(R.id.iv_satrt)
            private ImageView iv_satrt;

            @ViewInject(R.id.ll_home_show)
            private LinearLayout ll_home_show;
            @ViewInject(R.id.ll_home_head)
            private LinearLayout ll_home_head;

            @ViewInject(R.id.tv_userName)
            private TextView tv_userName;
            @ViewInject(R.id.tv_createDate)
            private TextView tv_createDate;
            @ViewInject(R.id.tv_pageView)
            private TextView tv_pageView;
            @ViewInject(R.id.tv_CommentCount)
            private TextView tv_CommentCount;
            @ViewInject(R.id.tv_Tag)
            private TextView tv_Tag;
            @ViewInject(R.id.tv_Content)
            private TextView tv_Content;
            @ViewInject(R.id.iv_home_head)
            private ImageView iv_home_head;

            @ViewInject(R.id.ll_quanzi)
            private LinearLayout ll_quanzi; //圈子


        FocusCircleUIP focusCircleUIP;//关注
        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
            // The holder passes itself as the callback interface, which ties each presenter's
            // setSuccess to this holder's adapter list.
            focusCircleUIP = new FocusCircleUIP(this, this.context);
        }

        @Override
        protected void prepareData() {

            // typeSearch "0" is a post, "1" a product and "3" a circle. Any other value, including
            // null (since "0".equals(null) is false), leaves all three section visibilities as
            // they already were.
            if ("0".equals(bean.getTypeSearch())) {//我的圈子
                ll_quanzi.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);//新手商城
                ll_ciler.setVisibility(View.GONE);//新手圈子

                // Text is set only when non-empty. An empty or null value leaves whatever text the
                // TextView already held.
                if (!TextUtils.isEmpty(bean.getNewsTitle())) {
                    tv_newsTitle.setText(bean.getNewsTitle());
                }
                if (!TextUtils.isEmpty(bean.getCircle())) {
                    tv_circle.setText(bean.getCircle());

                }

                /*******************处理内容**************************************/
                if (!TextUtils.isEmpty(bean.getNewsType())) {
                    // Both video views are hidden first so that only the "1" branch can make them
                    // visible.
                    iv_satrt.setVisibility(View.GONE);
                    iv_frist.setVisibility(View.GONE);
                    // A text post ("0") hides both the circle label and the image strip.
                    if ("0".equals(bean.getNewsType())) {//文字
                        tv_circle.setVisibility(View.GONE);
                        ll_home_show.setVisibility(View.GONE);
                    } else if ("1".equals(bean.getNewsType())) {//视频

                        iv_satrt.setVisibility(View.VISIBLE);
                        iv_frist.setVisibility(View.VISIBLE);
                        // The frame URL is the service_host_image string resource followed by the
                        // bean's relative firstFrame path. default_img1 shows both while loading
                        // and on failure.
                        Glide.with(context).load(context.getResources().getString(R.string.service_host_image) + bean.getFirstFrame()).error(R.drawable.default_img1)   //加载失败显示的图片
                                .placeholder(R.drawable.default_img1).dontAnimate()//加载中显示的图片
                                .into(iv_frist);
                        tv_circle.setVisibility(View.GONE);
                        ll_home_show.setVisibility(View.GONE);
                    } else if ("2".equals(bean.getNewsType())) {//图片

                        tv_circle.setVisibility(View.GONE);
                        ll_home_show.setVisibility(View.VISIBLE);
                        // removeAllViews runs before adding, so repeated binds do not pile up
                        // images. Each ImageView gets FILL_PARENT with weight 1, so the added
                        // images split the strip's width equally, for example two images at half
                        // width each.
                        if (bean.getImg() != null) {// 以linearlayout来实现
                            int i = 0;
                            ll_home_show.removeAllViews();
                            for (HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean.ImgBean mImageBaen : bean.getImg()) {
                                // i counts the images added. The loop still walks the rest of the
                                // list but adds nothing after the third, so five images show as
                                // three.
                                if (i < 3) {
                                    ImageView iv_home_image = new ImageView(context);
                                    LinearLayout.LayoutParams params_home_iv = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                                    params_home_iv.weight = 1;
                                    iv_home_image.setLayoutParams(params_home_iv);
                                    iv_home_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    Glide.with(context).load(context.getResources().getString(R.string.service_host_image) + mImageBaen.getUrl()).asBitmap().fitCenter().error(R.drawable.default_img1)   //加载失败显示的图片
                                            .placeholder(R.drawable.default_img1).dontAnimate().into(iv_home_image);
                                    ll_home_show.addView(iv_home_image);
                                    i++;
                                }
                            }
                        }
                    }
                    // This runs for every non-empty newsType and overrides the "2" branch: an
                    // image post with a null or empty img list ends with the strip hidden.
                    if (bean.getImg() == null || bean.getImg().size() == 0) {
                        ll_home_show.setVisibility(View.GONE);
                        tv_circle.setVisibility(View.GONE);

                    }
                }
                /*******************个人信息**************************************/
                if (!TextUtils.isEmpty(bean.getUserName())) {
                    tv_userName.setText(bean.getUserName());
                }
                // createDate goes through Long.valueOf, so a null or non-numeric value throws
                // NumberFormatException here. getSpaceTime is called twice, once for the check and
                // once for the text.
                if (!TextUtils.isEmpty(TimeUtil.getSpaceTime(Long.valueOf(bean.getCreateDate())))) {
                    tv_createDate.setText(TimeUtil.getSpaceTime(Long.valueOf(bean.getCreateDate())));
                }
                if (!TextUtils.isEmpty(bean.getPageView())) {
                    tv_pageView.setText(bean.getPageView());
                }
                if (!TextUtils.isEmpty(bean.getCommentCount())) {
                    tv_CommentCount.setText(bean.getCommentCount());
                }
                if (!TextUtils.isEmpty(bean.getTag())) {
                    tv_Tag.setText(bean.getTag());
                }
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    tv_Content.setText(bean.getRemark());
                }
                if (!TextUtils.isEmpty(bean.getHeadImg())) {
                    // The avatar URL is used as given, with no host prefix. The bitmap is
                    // center-cropped, and setResource wraps it in a RoundedBitmapDrawable with
                    // setCircular(true) to draw it as a circle.
                    Glide.with(context).load(bean.getHeadImg()).asBitmap().centerCrop().dontAnimate().into(new BitmapImageViewTarget(iv_home_head) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv_home_head.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }
            }else  if ("1".equals(bean.getTypeSearch())) { //商城
                ll_quanzi.setVisibility(View.GONE); //圈子
                ll_product.setVisibility(View.VISIBLE);//新手商城
                ll_ciler.setVisibility(View.GONE);//新手圈子
               // For products, each field is filled only when non-empty, the same rule as the post
               // branch.
               if(!TextUtils.isEmpty(bean.getProTitle())){
                   tv_detials_product.setText(bean.getProTitle());
               }
                if(!TextUtils.isEmpty(bean.getProCity())){
                    tv_travel_city.setText(bean.getProCity());
                }
               if(!TextUtils.isEmpty(bean.getProDate())){
                   tv_travel_time.setText(bean.getProDate());
               }
                if(!TextUtils.isEmpty(bean.getProImg())){
                    // The product image URL is loaded as given, with no host prefix, using
                    // default_img1 for both placeholder and error.
                    Glide.with(context).load(bean.getProImg()).error(R.drawable.default_img1)   //加载失败显示的图片
                            .placeholder(R.drawable.default_img1).dontAnimate()//加载中显示的图片
                            .into(iv_home_show);
                }
            }else  if ("3".equals(bean.getTypeSearch())) { //圈子
                ll_quanzi.setVisibility(View.GONE); //圈子
                ll_product.setVisibility(View.GONE);//新手商城
                ll_ciler.setVisibility(View.VISIBLE);//新手圈子
           /*****************************我的圈子*******************************************/
            if (!TextUtils.isEmpty(bean.getCircleName())) {//圈子
                    iv_focus_circle_circlename.setText(bean.getCircleName());
            }
            if (!TextUtils.isEmpty(bean.getCircleSlogan())) {//口号
                iv_focus_circle_circleslogan.setText(bean.getCircleSlogan());
            }
            if (!TextUtils.isEmpty(bean.getNewsCount())) {//新消息
                iv_focus_circle_newscount.setText(bean.getNewsCount());
            }
            if (!TextUtils.isEmpty(bean.getLoverCount())) {//关注总数
                iv_focus_circle_lovercount.setText(bean.getLoverCount());
            }
            // "2" means not followed and "1" means followed. Any other non-empty value makes the
            // button visible but keeps its previous text and listener. An empty value uses
            // INVISIBLE, which keeps the button's space in the layout.
            if (!TextUtils.isEmpty(bean.getIsConcern())) {
                tv_focus_circle_isoncern.setVisibility(View.VISIBLE);//2未关注，1已关注
                if ("2".equals(bean.getIsConcern())) {
                    tv_focus_circle_isoncern.setText("未关注");
                    tv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Following sends "1" with the focus_already drawable. position is
                            // read when the tap happens and comes back to setSuccess to find the
                            // list item.
                            focusCircleUIP.getFocus("1", bean.getCircleId(), position, null, R.drawable.focus_already);
                        }
                    });
                } else if ("1".equals(bean.getIsConcern())) {
                    tv_focus_circle_isoncern.setText("已关注");
                    tv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unfollowing sends "0" with the mycircle_focus drawable.
                            focusCircleUIP.getFocus("0", bean.getCircleId(), position, null, R.drawable.mycircle_focus);
                        }
                    });
                }
            } else {
                // INVISIBLE rather than GONE keeps the row's layout stable when no follow state is
                // known.
                tv_focus_circle_isoncern.setVisibility(View.INVISIBLE);
            }
                //圈子图标
                if (!TextUtils.isEmpty(bean.getCircleIcon())) {
                    // The circle icon uses the same circular-bitmap approach as the post avatar.
                    Glide.with(context).load(bean.getCircleIcon()).asBitmap().centerCrop().dontAnimate().into(new BitmapImageViewTarget(iv_focus_circle_circleIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv_focus_circle_circleIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }
            }


            /*******************进入个人信息**************************************/
            ll_home_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserInfoUI.class);
                    intent.putExtra("hxID", bean.getHxID());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public void setSuccess(int position, String isConcern) {
            // The new state is written into the list item itself, so later binds of that position
            // read the updated isConcern.
            list.get(position).setIsConcern(isConcern);
            if ("1".equals(isConcern)) {
                // loverCount is parsed as an int, so a null or non-numeric count throws
                // NumberFormatException. With "12", a "1" result stores "13", and any other result
                // stores "11".
                int i = Integer.parseInt(list.get(position).getLoverCount());
                list.get(position).setLoverCount(String.valueOf(i + 1));
            } else {
                int i = Integer.parseInt(list.get(position).getLoverCount());
                list.get(position).setLoverCount(String.valueOf(i - 1));
            }
            // Rebinding flips the button text and swaps its listener, so the next tap sends the
            // opposite request.
            notifyDataSetChanged();
        }
    }
}
