/*
 * Binds search-result rows of three kinds into one list-item layout, choosing among three
 * containers by the bean's typeSearch. "0" shows a news post with title, author, counters and up
 * to three images, "1" shows a product with city and date, and "3" shows a circle with a follow
 * label. BaseListAdapter gets a holder from loadView, and the holder's prepareData fills the views
 * from the bean. A click on the follow label calls FocusCircleUIP, which was built with the holder
 * as its FocusCircleUIface. setSuccess, that interface's method, updates the bean in the adapter's
 * list and refreshes the list.
 */
package com.elsanix.myframe.adapter.homeadapters;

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
import com.elsanix.myframe.beans.HomeSearchBean;
import com.elsanix.myframe.ui.mycircle.uip.FocusCircleUIP;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;

/**
 * getViewId returns the same layout whatever its arguments, so all three kinds share one inflated
 * view and are told apart only by which container is visible.
 */
public class SearchCommpleteAdapter<T extends HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> extends BaseListAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.home_search_list_commplete_item;
    }

    /**
     * The holder implements FocusCircleUIface so that it can pass itself to FocusCircleUIP; fields
     * marked ViewInject are looked up by id in the item layout.
     */
    private class ViewHolder extends BaseViewHolder<T> implements FocusCircleUIP.FocusCircleUIface  {


        @ViewInject(R.id.ll_quanzi)
        private LinearLayout ll_quanzi;


        @ViewInject(R.id.tv_newsTitle)
        private TextView tv_newsTitle;//标题
        @ViewInject(R.id.tv_circle)
        private TextView tv_circle;//圈子类型
        @ViewInject(R.id.iv_home_head)
        private ImageView iv_home_head;//个人头像
        @ViewInject(R.id.tv_userName)
        private TextView tv_userName;//个人姓名
        @ViewInject(R.id.tv_createDate)
        private TextView tv_createDate; //数据时间
        @ViewInject(R.id.tv_pageView)
        private TextView tv_pageView; //浏览数量
        @ViewInject(R.id.tv_CommentCount)
        private TextView tv_CommentCount; //评论数量
        @ViewInject(R.id.tv_Tag)
        private TextView tv_Tag; //标签
        @ViewInject(R.id.tv_Content)
        private TextView tv_Content; //内容

        @ViewInject(R.id.iv_home_show)
        private ImageView iv_home_show; //显示图片
        @ViewInject(R.id.iv_satrt)
        private ImageView iv_satrt; //显示开始

        @ViewInject(R.id.iv_frist)
        private ImageView iv_frist; //显示第一帧
        @ViewInject(R.id.ll_home_show)
        private LinearLayout ll_home_show; //显示图片
        @ViewInject(R.id.ll_home_head)
        private LinearLayout ll_home_head; //显示头像


        @ViewInject(R.id.ll_product)
        private LinearLayout ll_product;
        @ViewInject(R.id.tv_detials_product)
        private TextView tv_detials_product;//产品名称

        /**
         * 出行城市
         */
        @ViewInject(R.id.tv_travel_city)
        private TextView tv_travel_city;
        /**
         * 出行时间
         */
        @ViewInject(R.id.tv_travel_time)
        private TextView tv_travel_time;


        @ViewInject(R.id.ll_ciler)
        private LinearLayout ll_ciler;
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
        @ViewInject(R.id.tv_focus_circle_isoncern)
        private TextView tv_focus_circle_isoncern;



        /**
         * Created once per holder in the constructor and reused by both follow-label click
         * listeners.
         */
        FocusCircleUIP focusCircleUIP;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
            focusCircleUIP=new FocusCircleUIP(this,this.context);
        }

        @Override
        protected void prepareData() {

            // Each matched branch shows one of ll_quanzi, ll_product and ll_ciler and hides the
            // other two; a typeSearch other than "0", "1" or "3" enters no branch, so the three
            // containers keep whatever visibility they already had.
            if ("0".equals(bean.getTypeSearch())){
                ll_quanzi.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);
                ll_ciler.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getNewsTitle())) {
                    tv_newsTitle.setText(bean.getNewsTitle());
                } else {
                    tv_newsTitle.setText("");
                }
                if (!TextUtils.isEmpty(bean.getCircle())) {
                    tv_circle.setText(bean.getCircle());
                }
                // newsType picks the media: "0" shows text only, "1" shows the first-frame image
                // with the iv_satrt overlay, and "2" fills the image strip; an empty newsType
                // skips this block and the later empty-list check.
                if (!TextUtils.isEmpty(bean.getNewsType())) {
                    if ("0".equals(bean.getNewsType())) {
                        iv_satrt.setVisibility(View.GONE);
                        iv_frist.setVisibility(View.GONE);
                        tv_circle.setVisibility(View.GONE);
                        ll_home_show.setVisibility(View.GONE);
                    } else if ("1".equals(bean.getNewsType())) {
                        iv_satrt.setVisibility(View.VISIBLE);
                        iv_frist.setVisibility(View.VISIBLE);
                        // firstFrame is appended to the service_host_image string resource before
                        // loading, like the strip images below.
                        ImageLoader.getInstance().displayImage(context.getResources().getString(R.string.service_host_image) + bean.getFirstFrame(), iv_frist, MyConfig.options);
                        tv_circle.setVisibility(View.GONE);
                        ll_home_show.setVisibility(View.GONE);
                    } else if ("2".equals(bean.getNewsType())) {
                        iv_satrt.setVisibility(View.GONE);
                        iv_frist.setVisibility(View.GONE);
                        tv_circle.setVisibility(View.GONE);
                        ll_home_show.setVisibility(View.VISIBLE);
                        if (bean.getImg()!=null){
                            // width1 is the total image count and only decides the margins; no
                            // more than three views are added whatever its value.
                            int width1 = bean.getImg().size();
                            int index=0;
                            int margin=4;
                            ll_home_show.removeAllViews();//清理view 以免位置调没了
                            // Inside this loop, bean names the ImgBean and shadows the holder's
                            // bean, so getUrl reads the image's own path.
                            for (HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean.ImgBean bean :bean.getImg()){
                                if (index < 3) {//最多显示3张，否则布局显示不下
                                    ImageView view = new ImageView(context);
                                    LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT); ;
                                    cp.weight = 1;
                                    // Margins only leave gaps between neighbours, in pixels since
                                    // setMargins takes pixels: with two images the gap is 4+4 = 8;
                                    // with three or more, image 0 gets right 4, image 1 gets 4 on
                                    // both sides and image 2 gets left 4, giving two 8-pixel gaps;
                                    // a single image gets no margin.
                                    if (width1 == 2) {
                                        if (index == 0) {
                                            cp.setMargins(0, 0, margin, 0);
                                        }
                                        if (index == 1) {
                                            cp.setMargins(margin, 0, 0, 0);
                                        }
                                    }
                                    if (width1 >= 3) {
                                        if (index == 0) {
                                            cp.setMargins(0, 0, margin, 0);
                                        }
                                        if (index == 1) {
                                            cp.setMargins(margin, 0, margin, 0);
                                        }
                                        if (index == 2) {
                                            cp.setMargins(margin, 0, 0, 0);
                                        }
                                    }
                                    view.setLayoutParams(cp);
                                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    ImageLoader.getInstance().displayImage(context.getResources().getString(R.string.service_host_image) + bean.getUrl(),view, MyConfig.options);
                                    ll_home_show.addView(view);
                                    index++;
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                    // Runs for every non-empty newsType, so a "2" post whose image list is null or
                    // empty still ends with the strip and tv_circle hidden.
                    if (bean.getImg()==null || bean.getImg().size()==0){
                        ll_home_show.setVisibility(View.GONE);
                        tv_circle.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(bean.getUserName())) {
                    tv_userName.setText(bean.getUserName());
                }
                // createDate must be a numeric string, because Long.valueOf throws
                // NumberFormatException on null or non-numeric text; the date view is set only
                // when TimeUtil.getSpaceTime returns non-empty text.
                if (!TextUtils.isEmpty(TimeUtil.getSpaceTime(Long.valueOf(bean.getCreateDate())))) {
                    tv_createDate.setText(TimeUtil.getSpaceTime(Long.valueOf(bean.getCreateDate())));
                }
                if (!TextUtils.isEmpty(bean.getPageView())) {
                    tv_pageView.setText(bean.getPageView());
                } else {
                    tv_pageView.setText("");
                }
                if (!TextUtils.isEmpty(bean.getCommentCount())) {
                    tv_CommentCount.setText(bean.getCommentCount());
                } else {
                    tv_CommentCount.setText("");
                }
                if (!TextUtils.isEmpty(bean.getTag())) {
                    tv_Tag.setText(bean.getTag());
                } else {
                    tv_Tag.setText("");
                }
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    tv_Content.setText(bean.getRemark());
                } else {
                    tv_Content.setText("");
                }
                // The head image URL is used as given, without the host prefix and with the round
                // options. For an empty URL, null is passed so the loader treats the view as an
                // empty URI instead of leaving the image it showed before.
                if (!TextUtils.isEmpty(bean.getHeadImg())) {
                    ImageLoader.getInstance().displayImage(bean.getHeadImg(), iv_home_head,MyConfig.optionsRound);
                } else {
                    ImageLoader.getInstance().displayImage(null, iv_home_head, MyConfig.optionsRound);
                }
            }else if ("1".equals(bean.getTypeSearch())){
                // In the product branch, each text is set to "" when its value is empty, so no
                // earlier row's text stays in the view.
                ll_quanzi.setVisibility(View.GONE);
                ll_product.setVisibility(View.VISIBLE);
                ll_ciler.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getProTitle())) {
                    tv_detials_product.setText(bean.getProTitle());
                } else {
                    tv_detials_product.setText("");
                }
                if (!TextUtils.isEmpty(bean.getProCity())) {
                    tv_travel_city.setText(bean.getProCity());
                } else {
                    tv_travel_city.setText("");
                }
                if (!TextUtils.isEmpty(bean.getProDate())) {
                    tv_travel_time.setText(bean.getProDate());
                } else {
                    tv_travel_time.setText("");
                }
                // proImg and circleIcon are loaded as given, without the service_host_image prefix
                // that news images get.
                if (!TextUtils.isEmpty(bean.getProImg())) {
                    ImageLoader.getInstance().displayImage(bean.getProImg(),iv_home_show, MyConfig.options);
                } else {
                    ImageLoader.getInstance().displayImage(null, iv_home_show, MyConfig.options);
                }
            }else if ("3".equals(bean.getTypeSearch())){
                ll_quanzi.setVisibility(View.GONE);
                ll_product.setVisibility(View.GONE);
                ll_ciler.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getCircleName())) {
                    iv_focus_circle_circlename.setText(bean.getCircleName());
                }
                if (!TextUtils.isEmpty(bean.getCircleSlogan())) {
                    iv_focus_circle_circleslogan.setText(bean.getCircleSlogan());
                }
                if (!TextUtils.isEmpty(bean.getNewsCount())) {
                    iv_focus_circle_newscount.setText(bean.getNewsCount());
                } else {
                    iv_focus_circle_newscount.setText("");
                }
                if (!TextUtils.isEmpty(bean.getLoverCount())) {
                    iv_focus_circle_lovercount.setText(bean.getLoverCount());
                } else {
                    iv_focus_circle_lovercount.setText("");
                }
                if (!TextUtils.isEmpty(bean.getIsConcern())) {
                    tv_focus_circle_isoncern.setVisibility(View.VISIBLE);
                }


                // The label is made visible whatever isConcern holds. Its text and click listener
                // are set only for "1" and "2", so any other value keeps the previous text and
                // listener.
                tv_focus_circle_isoncern.setVisibility(View.VISIBLE);
                // "2" shows the not-followed label, and a click calls getFocus with "1" and
                // focus_already; "1" shows the followed label, and a click sends "0" with
                // mycircle_focus.
                if ("2".equals(bean.getIsConcern())){
                    tv_focus_circle_isoncern.setText("未关注");
                    tv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            focusCircleUIP.getFocus("1", bean.getCircleId(), position, null, R.drawable.focus_already);
                        }
                    });
                }else if ("1".equals(bean.getIsConcern())){
                    tv_focus_circle_isoncern.setText("已关注");
                    tv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            focusCircleUIP.getFocus("0", bean.getCircleId(), position, null, R.drawable.mycircle_focus);
                        }
                    });
                }
                if (!TextUtils.isEmpty(bean.getCircleIcon())) {
                    ImageLoader.getInstance().displayImage(bean.getCircleIcon(),iv_focus_circle_circleIcon, MyConfig.optionsRound);
                } else {
                    ImageLoader.getInstance().displayImage(null, iv_focus_circle_circleIcon, MyConfig.optionsRound);
                }
            }
        }

        /**
         * Stores type as the bean's isConcern and moves loverCount by one: "1" adds one and any
         * other value subtracts one. An empty count is read as 0, so "5" becomes "6" on "1", and
         * an empty count becomes "-1" on "0"; a non-numeric count throws NumberFormatException.
         * notifyDataSetChanged then refreshes the rows, so the label text and listener follow the
         * new isConcern.
         */
        @Override
        public void setSuccess(int position, String type) {
            list.get(position).setIsConcern(type);
            if ("1".equals(type)){
                int count=TextUtils.isEmpty(list.get(position).getLoverCount()) ? 0 : Integer.parseInt(list.get(position).getLoverCount());
                list.get(position).setLoverCount(String.valueOf(count+1));
            }else {
                int count=TextUtils.isEmpty(list.get(position).getLoverCount()) ? 0 : Integer.parseInt(list.get(position).getLoverCount());
                list.get(position).setLoverCount(String.valueOf(count-1));
            }
            notifyDataSetChanged();
        }
    }
}
