/*
 * Renders each row of one circle's feed, reading the row data from the shared map
 * GongGongBean.hashMapdata under the adapter's circle name rather than from the item passed in.
 * Every row inflates the same layout. On each bind, prepareData treats the first N positions as
 * banner rows, where N is the banner list size, and the positions after them as news rows offset
 * by N. Banner rows show the ad block and hide the content block. News rows do the reverse, pick
 * which image slots to show from the news type and image count, and fill in the author, title,
 * counters and time. Type "3" rows reached with banners present also load their HTML remark into
 * an embedded WebView set up by setWebSetting.
 */
package com.elsanix.myframe.adapter.homeadapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.GongGongBean;
import com.elsanix.myframe.beans.mycirclebean.MyNewCircleBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;

/**
 * 圈子详情适配器
 */
public class MyHomeCircleDetailAdapter<T> extends BaseListAdapter<T> {
    /**
     * Key into GongGongBean.hashMapdata. Every bind looks the circle's data up again with it, so
     * rows show whatever the map holds at that moment.
     */
    private String circleName;

    public MyHomeCircleDetailAdapter(String circleName) {
        this.circleName = circleName;
    }

    /**
     * Both branches call getViewId, which ignores the position, so a negative position still gets
     * the same layout as position 0.
     */
    @Override
    protected BaseViewHolder<T> loadView(Context context, T t,
                                         int position) {
        if (position >= 0) {
            return new ViewHolder(context, getViewId(t, position));
        } else {
            return new ViewHolder(context, getViewId(t, 0));
        }
    }

    @Override
    protected int getViewId(T t, int position) {
        // A single layout carries both the banner views and the news views; prepareData switches
        // between them with visibility alone.
        return R.layout.home_post_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.home_item_guanggao_rl)
        private RelativeLayout home_item_guanggao_rl;

        @ViewInject(R.id.home_item_guanggao_tv1)
        private TextView home_item_guanggao_tv1;

        @ViewInject(R.id.home_item_guanggao_tv2)
        private TextView home_item_guanggao_tv2;

        @ViewInject(R.id.home_item_guanggao_img)
        private ImageView home_item_guanggao_img;

        @ViewInject(R.id.ll_home_head)
        private RelativeLayout ll_home_head;

        @ViewInject(R.id.ll_home_show_rl)
        private RelativeLayout ll_home_show_rl;

        @ViewInject(R.id.ll_home_show_webview)
        private WebView ll_home_show_webview;

        @ViewInject(R.id.iv_home_head)
        private ImageView iv_home_head;

        @ViewInject(R.id.tv_newsTitle)
        private TextView tv_newsTitle;

        @ViewInject(R.id.iv_home_show_circledetail_one)
        private ImageView iv_home_show_circledetail_one;

        @ViewInject(R.id.neirong_ll)
        private LinearLayout neirong_ll;

        @ViewInject(R.id.ll_home_show_circledetail)
        private LinearLayout ll_home_show_circledetail;

        @ViewInject(R.id.iv_satrt)
        private ImageView iv_satrt;

        @ViewInject(R.id.iv_home_show_circledetail_two_1)
        private ImageView iv_home_show_circledetail_two_1;

        @ViewInject(R.id.iv_home_show_circledetail_two_2)
        private ImageView iv_home_show_circledetail_two_2;

        @ViewInject(R.id.iv_home_show_circledetail)
        private ImageView iv_home_show_circledetail;

        @ViewInject(R.id.iv_home_show_circledetail2)
        private ImageView iv_home_show_circledetail2;

        @ViewInject(R.id.iv_home_show_circledetail3)
        private ImageView iv_home_show_circledetail3;

        @ViewInject(R.id.tv_CommentCount)
        private TextView tv_CommentCount;

        @ViewInject(R.id.tv_pageView)
        private TextView tv_pageView;

        @ViewInject(R.id.tv_userName)
        private TextView tv_userName;

        @ViewInject(R.id.tv_createDate)
        private TextView tv_createDate;

        @ViewInject(R.id.tv_Fabulous)
        private TextView tv_Fabulous;

        /**
         * Whole data for the circle, replaced on every prepareData call; when the map has no entry
         * it is null and the bind stops early.
         */
        private MyNewCircleBean.DataBean dataBean;
        /**
         * Current news row. It is set before CircleContent runs and is not cleared when a bind
         * skips the news branches.
         */
        private MyNewCircleBean.DataBean.CircleInfoBean.NewsListBean newslistBean;
        /**
         * Current banner row, set only when the position falls inside the banner list.
         */
        private MyNewCircleBean.DataBean.BannerListBean bannerlistBean;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // When the map has no entry for circleName, the method returns without touching any
            // view, so the row keeps whatever the views already show.
            dataBean = GongGongBean.hashMapdata.get(circleName);

            if (dataBean == null) {
                return;
            }
            if (position >= 0) {
                // Positions are split by banner count. With 2 banners, positions 0 and 1 are
                // banners, position 2 is news index 0, and position 5 is news index 3.
                if (dataBean.getBannerList() != null && dataBean.getBannerList().size() > 0) {
                    if (position <= dataBean.getBannerList().size() - 1) {
                        bannerlistBean = dataBean.getBannerList().get(position);
                        home_item_guanggao_rl.setVisibility(View.VISIBLE);
                        neirong_ll.setVisibility(View.GONE);
                        bannerContent();
                    } else {
                        // A news index past the end of the news list sets nothing, so the row is
                        // left as it was.
                        if (position - dataBean.getBannerList().size() < dataBean.getCircleInfo().getNewsList().size()) {
                            newslistBean = dataBean.getCircleInfo().getNewsList().get(position - dataBean.getBannerList().size());
                            home_item_guanggao_rl.setVisibility(View.GONE);
                            neirong_ll.setVisibility(View.VISIBLE);
                            // Only type "3" swaps the plain content block for the WebView. A null
                            // or empty type changes neither view's visibility.
                            if (newslistBean.getNewsType() != null && !TextUtils.isEmpty(newslistBean.getNewsType())) {
                                if ("3".equals(newslistBean.getNewsType())) {
                                    ll_home_show_rl.setVisibility(View.GONE);
                                    ll_home_show_webview.setVisibility(View.VISIBLE);
                                    // The remark is loaded as inline HTML with the charset given
                                    // in the MIME type and a null encoding argument; the web
                                    // settings are applied right after this call.
                                    ll_home_show_webview.loadData(newslistBean.getRemark(), "text/html; charset=UTF-8", null);
                                    setWebSetting(ll_home_show_webview);
                                } else {
                                    ll_home_show_rl.setVisibility(View.VISIBLE);
                                    ll_home_show_webview.setVisibility(View.GONE);
                                }
                            }
                            CircleContent();
                        }
                    }
                } else {
                    // With no banners, the position is the news index directly. This branch goes
                    // straight to CircleContent without the WebView switch done in the banner
                    // branch.
                    newslistBean = dataBean.getCircleInfo().getNewsList().get(position);
                    home_item_guanggao_rl.setVisibility(View.GONE);
                    neirong_ll.setVisibility(View.VISIBLE);
                    CircleContent();
                }
            }
        }

        /**
         * Each banner field is written only when non-empty, so an empty URL, title or remark
         * leaves the view with its previous image or text.
         */
        public void bannerContent() {
            if (!TextUtils.isEmpty(bannerlistBean.getBannerUrl())) {
                ImageLoaderUtils.loadImageServie(bannerlistBean.getBannerUrl(), home_item_guanggao_img);
            }

            if (!TextUtils.isEmpty(bannerlistBean.getTitle())) {
                home_item_guanggao_tv1.setText(bannerlistBean.getTitle());
            }
            if (!TextUtils.isEmpty(bannerlistBean.getTitle())) {
                home_item_guanggao_tv1.setText(bannerlistBean.getTitle());
            }
            if (!TextUtils.isEmpty(bannerlistBean.getRemark())) {
                home_item_guanggao_tv2.setText(bannerlistBean.getRemark());
            }
        }

        /**
         * Lays out the media area by news type, then fills the shared row fields. Type "0" hides
         * the media, "1" shows the first frame with the play icon, "2" shows up to three pictures,
         * and "3" prefers the first frame and falls back to the pictures. Nothing is set when the
         * type is empty.
         */
        public void CircleContent() {
            if (!TextUtils.isEmpty(newslistBean.getNewsType())) {
                if ("0".equals(newslistBean.getNewsType())) {//纯文本
                    ll_home_show_circledetail.setVisibility(View.GONE);
                    iv_satrt.setVisibility(View.GONE);
                } else if ("1".equals(newslistBean.getNewsType())) {//视频
                    ll_home_show_circledetail.setVisibility(View.VISIBLE);
                    iv_satrt.setVisibility(View.VISIBLE);
                    // The single large slot is used only when a first frame exists; otherwise the
                    // container and play icon are shown with the slots unchanged.
                    if (!TextUtils.isEmpty(newslistBean.getFirstFrame())) {
                        iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImageServie(newslistBean.getFirstFrame(), iv_home_show_circledetail_one);
                    }
                } else if ("2".equals(newslistBean.getNewsType())) {//图片
                    ll_home_show_circledetail.setVisibility(View.VISIBLE);
                    iv_satrt.setVisibility(View.GONE);
                    // The number of pictures picks the slot set: 1 uses the single large slot, 2
                    // the pair, and 3 or more the triple row. With 5 pictures, only the first
                    // three URLs are loaded.
                    if (newslistBean.getImg().size() == 1) {
                        iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(0).getUrl(), iv_home_show_circledetail_one);
                    } else if (newslistBean.getImg().size() == 2) {
                        iv_home_show_circledetail_one.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail.setVisibility(View.GONE);
                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(0).getUrl(), iv_home_show_circledetail_two_1);
                        ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(1).getUrl(), iv_home_show_circledetail_two_2);
                    } else if (newslistBean.getImg().size() >= 3) {
                        iv_home_show_circledetail_one.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail2.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail3.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(0).getUrl(), iv_home_show_circledetail);
                        ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(1).getUrl(), iv_home_show_circledetail2);
                        ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(2).getUrl(), iv_home_show_circledetail3);
                    } else if (newslistBean.getImg().size() >= 0) {
                        ll_home_show_circledetail.setVisibility(View.GONE);
                    }
                } else if ("3".equals(newslistBean.getNewsType())) {//文章
                    // A first frame takes priority over pictures and is shown with the play icon
                    // over the single slot.
                    if (!TextUtils.isEmpty(newslistBean.getFirstFrame())) {
                        ll_home_show_circledetail.setVisibility(View.VISIBLE);
                        iv_satrt.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImageServie(newslistBean.getFirstFrame(), iv_home_show_circledetail_one);
                    } else if (newslistBean.getImg() != null && TextUtils.isEmpty(newslistBean.getFirstFrame())) {
                        iv_satrt.setVisibility(View.GONE);
                        ll_home_show_circledetail.setVisibility(View.VISIBLE);
                        if (newslistBean.getImg().size() != 0) {
                            if (newslistBean.getImg().size() == 1) {
                                iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                                iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                                iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                                iv_home_show_circledetail2.setVisibility(View.GONE);
                                iv_home_show_circledetail3.setVisibility(View.GONE);
                                iv_home_show_circledetail.setVisibility(View.GONE);
                                ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(0).getUrl(), iv_home_show_circledetail_one);
                            } else if (newslistBean.getImg().size() == 2) {
                                iv_home_show_circledetail_one.setVisibility(View.GONE);
                                iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
                                iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);
                                iv_home_show_circledetail.setVisibility(View.GONE);
                                iv_home_show_circledetail2.setVisibility(View.GONE);
                                iv_home_show_circledetail3.setVisibility(View.GONE);
                                ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(0).getUrl(), iv_home_show_circledetail_two_1);
                                ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(1).getUrl(), iv_home_show_circledetail_two_2);
                            } else if (newslistBean.getImg().size() >= 3) {
                                iv_home_show_circledetail_one.setVisibility(View.GONE);
                                iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                                iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                                iv_home_show_circledetail.setVisibility(View.VISIBLE);
                                iv_home_show_circledetail2.setVisibility(View.VISIBLE);
                                iv_home_show_circledetail3.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(0).getUrl(), iv_home_show_circledetail);
                                ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(1).getUrl(), iv_home_show_circledetail2);
                                ImageLoaderUtils.loadImageServie(newslistBean.getImg().get(2).getUrl(), iv_home_show_circledetail3);
                            }
                        }
                    } else if (newslistBean.getImg() == null && TextUtils.isEmpty(newslistBean.getFirstFrame())) {
                        ll_home_show_circledetail.setVisibility(View.GONE);
                        iv_satrt.setVisibility(View.GONE);
                    } else {
                        ll_home_show_circledetail.setVisibility(View.GONE);
                    }
                }

                // The author icon is loaded through the image loader with MyConfig.optionsRound as
                // display options; an empty value falls back to the default_user drawable.
                if (!TextUtils.isEmpty(newslistBean.getIntroduceIco())) {
                    ImageLoader.getInstance().displayImage(newslistBean.getIntroduceIco(), iv_home_head, MyConfig.optionsRound);
                } else {
                    iv_home_head.setImageResource(R.drawable.default_user);
                }

                // The text fields below write a fallback ("", "0" or "匿名") when the value is
                // empty, so each bind overwrites what the reused view showed before.
                if (!TextUtils.isEmpty(newslistBean.getTitle())) {
                    tv_newsTitle.setText(newslistBean.getTitle());
                } else {
                    tv_newsTitle.setText("");
                }

                if (!TextUtils.isEmpty(newslistBean.getCommentCount())) {
                    tv_CommentCount.setText(newslistBean.getCommentCount());
                } else {
                    tv_CommentCount.setText("0");
                }

                if (!TextUtils.isEmpty(newslistBean.getPageView())) {
                    tv_pageView.setText(newslistBean.getPageView());
                } else {
                    tv_pageView.setText("0");
                }

                if (!TextUtils.isEmpty(newslistBean.getIntroduceNick())) {
                    tv_userName.setText(newslistBean.getIntroduceNick());
                } else {
                    tv_userName.setText("匿名");
                }

                if (!TextUtils.isEmpty(newslistBean.getCreateDate())) {
                    // The create date must be a numeric string, because Long.parseLong throws
                    // NumberFormatException on anything else. The parsed number is passed to
                    // TimeUtil.getSpaceTime, whose result is shown.
                    tv_createDate.setText(TimeUtil.getSpaceTime(Long.parseLong(newslistBean.getCreateDate())));
                } else {
                    tv_createDate.setText("");
                }

                // Concatenating with "" turns the like count into a string, whatever type
                // getZancount returns.
                tv_Fabulous.setText(newslistBean.getZancount() + "");
            }
        }

        /**
         * Configures the WebView used for type "3" rows. It turns on JavaScript, plugins and
         * script-opened windows, DOM storage, the app cache, zoom controls and saving of form
         * data, and makes the page fit the screen width.
         */
        private void setWebSetting(WebView webView) {

            WebSettings wSet = webView.getSettings();

            // Lets scripts in the loaded HTML run; with this off, any script in the remark would
            // not execute.
            wSet.setJavaScriptEnabled(true);

            wSet.setPluginState(WebSettings.PluginState.ON);

            wSet.setJavaScriptCanOpenWindowsAutomatically(true);

            wSet.setAllowFileAccess(true);// 设置允许访问文件数据

            // Default encoding for content that declares none; the MIME type passed to loadData
            // already names UTF-8.
            wSet.setDefaultTextEncodingName("UTF-8");
            // Transparent background, so the row's own background shows behind the page.
            webView.setBackgroundColor(Color.TRANSPARENT);

            // Visibility is set again here even though prepareData has already made the view
            // visible before calling this method.
            webView.setVisibility(View.VISIBLE);

            wSet.setAppCacheEnabled(true);

            // LOAD_DEFAULT uses cached resources when they are valid and the network otherwise.
            wSet.setCacheMode(WebSettings.LOAD_DEFAULT);

            wSet.setDomStorageEnabled(true);

            wSet.setBuiltInZoomControls(true);

            // NARROW_COLUMNS reflows text columns to fit the view width where possible.
            wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            // The page is laid out at the width of its viewport; together with overview mode
            // below, it is then zoomed out to the width of the view.
            wSet.setUseWideViewPort(true);

            wSet.setLoadWithOverviewMode(true);// 缩放至屏幕大小

            wSet.setSavePassword(true);

            wSet.setSaveFormData(true);

        }
    }

}
