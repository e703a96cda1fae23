/*
 * Builds feed rows for the posts of a circle: author avatar and name, relative post time, title,
 * tag, body text, comment and view counts, plus a media area chosen by the post's type.
 * prepareData first lays out the media area, then wires the author header to open the author's
 * profile, then fills the text fields. Type "0" hides the media area. Type "1" shows a video first
 * frame with a play icon. Type "2" shows up to three images in one of three layouts. An empty type
 * hides media just as "0" does.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.content.Intent;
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
import com.elsanix.myframe.beans.mycirclebean.CircleDetailBean;
import com.elsanix.myframe.ui.myfriends.UserInfoUI;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.TimeUtil;

public class CircleDetailAdapter<T extends CircleDetailBean.DataBean.CircleInfoBean.NewsListBean> extends BaseListAdapter<T> {
    @Override
    protected BaseViewHolder<T> loadView(Context context, T t, int i) {
        return new ViewHolder(context, getViewId(t, i));
    }

    @Override
    protected int getViewId(T t, int i) {
        return R.layout.mycircle_post_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.iv_home_head)
        private ImageView iv_home_head;
        @ViewInject(R.id.tv_userName)
        private TextView tv_userName;
        @ViewInject(R.id.tv_createDate)
        private TextView tv_createDate;
        @ViewInject(R.id.tv_newsTitle)
        private TextView tv_newsTitle;
        @ViewInject(R.id.tv_Content)
        private TextView tv_Content;
        @ViewInject(R.id.tv_Tag)
        private TextView tv_Tag;
        @ViewInject(R.id.tv_CommentCount)
        private TextView tv_CommentCount;
        @ViewInject(R.id.tv_pageView)
        private TextView tv_pageView;
        @ViewInject(R.id.iv_satrt)
        private ImageView iv_satrt;
        @ViewInject(R.id.ll_home_head)
        private LinearLayout ll_home_head;

        /**
         * Slots for the media area: one large view for a single image or video frame, a pair for
         * two images, and a trio for three or more. prepareData makes visible only the group that
         * matches.
         */
        @ViewInject(R.id.iv_home_show_circledetail_one)
        private ImageView iv_home_show_circledetail_one;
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
        @ViewInject(R.id.ll_home_show_circledetail)
        private LinearLayout ll_home_show_circledetail;


        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // A type string other than "0", "1" and "2" matches no branch, so the media views keep
            // whatever visibility they already had.
            if (!TextUtils.isEmpty(bean.getNewsType())) {
                if ("0".equals(bean.getNewsType())) {//文本，没有图片和视频
                    ll_home_show_circledetail.setVisibility(View.GONE);
                    iv_satrt.setVisibility(View.GONE);
                } else if ("1".equals(bean.getNewsType())) {//视频
                    // The play icon marks video posts; both text-only and image posts hide it.
                    ll_home_show_circledetail.setVisibility(View.VISIBLE);
                    iv_satrt.setVisibility(View.VISIBLE);
                    // Without a first frame, only the container and play icon are changed; the
                    // image slots keep their earlier visibility.
                    if (!TextUtils.isEmpty(bean.getFirstFrame())) {// 首帧
                        iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImageServie(bean.getFirstFrame(), iv_home_show_circledetail_one);
                    }
                } else if ("2".equals(bean.getNewsType())) {//图片
                    ll_home_show_circledetail.setVisibility(View.VISIBLE);
                    iv_satrt.setVisibility(View.GONE);
                    // The image count picks the layout: 1 uses the single slot, 2 the pair, and 3
                    // or more the trio.
                    if (bean.getImg().size() == 1) {//一张图片
                        iv_home_show_circledetail_one.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImageServie(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_one);
                    } else if (bean.getImg().size() == 2) {//两张图片
                        iv_home_show_circledetail_one.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_1.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail_two_2.setVisibility(View.VISIBLE);

                        iv_home_show_circledetail.setVisibility(View.GONE);
                        iv_home_show_circledetail2.setVisibility(View.GONE);
                        iv_home_show_circledetail3.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImageServie(bean.getImg().get(0).getUrl(), iv_home_show_circledetail_two_1);//加载图片
                        ImageLoaderUtils.loadImageServie(bean.getImg().get(1).getUrl(), iv_home_show_circledetail_two_2);
                    } else if (bean.getImg().size() >= 3) {
                        //三张图片
                        iv_home_show_circledetail_one.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_1.setVisibility(View.GONE);
                        iv_home_show_circledetail_two_2.setVisibility(View.GONE);
                        iv_home_show_circledetail.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail2.setVisibility(View.VISIBLE);
                        iv_home_show_circledetail3.setVisibility(View.VISIBLE);
                        // Only the first three images are shown. With five images, indices 0, 1
                        // and 2 fill the trio, and 3 and 4 are not shown in the row.
                        ImageLoaderUtils.loadImageServie(bean.getImg().get(0).getUrl(), iv_home_show_circledetail);//加载图片
                        ImageLoaderUtils.loadImageServie(bean.getImg().get(1).getUrl(), iv_home_show_circledetail2);
                        ImageLoaderUtils.loadImageServie(bean.getImg().get(2).getUrl(), iv_home_show_circledetail3);
                    } else if (bean.getImg().size() >= 0) {//一张也没有
                        ll_home_show_circledetail.setVisibility(View.GONE);
                    }
                }
            } else {
                // An empty or null type is treated like a text post.
                ll_home_show_circledetail.setVisibility(View.GONE);
                iv_satrt.setVisibility(View.GONE);
            }

                // Opens the author's profile screen, passing the post's hxID under the "hxID"
                // extra. bean is read when the tap happens, so it reflects whatever post the
                // holder shows at that moment.
                ll_home_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserInfoUI.class);
                        intent.putExtra("hxID", bean.getHxID());
                        context.startActivity(intent);
                    }
                });

                // The avatar is loaded from the full address in the bean with the shared rounded
                // display options; without one, the default user drawable is shown.
                if (!TextUtils.isEmpty(bean.getIntroduceIco())) {
                    ImageLoader.getInstance().displayImage(bean.getIntroduceIco(), iv_home_head, MyConfig.optionsRound);
                } else {
                    iv_home_head.setImageResource(R.drawable.default_user);
                }
                // Each text field is set on both branches, with an empty string or "0" as
                // fallback, so no text from an earlier bind survives if the holder is reused.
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
                // Counts arrive as strings and are shown as they are, with "0" when missing.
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
                // The nickname falls back to the same anonymous label the mention list uses.
                if (!TextUtils.isEmpty(bean.getIntroduceNick())) {
                    tv_userName.setText(bean.getIntroduceNick());
                } else {
                    tv_userName.setText("匿名");
                }
                // createDate is a numeric string; it is parsed as a long and turned into a
                // relative time by TimeUtil.getSpaceTime.
                if (!TextUtils.isEmpty(bean.getCreateDate())) {
                    tv_createDate.setText(TimeUtil.getSpaceTime(Long.parseLong(bean.getCreateDate())));
                } else {
                    tv_createDate.setText("");
                }
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    tv_Content.setText(bean.getRemark());
                } else {
                    tv_Content.setText("");
                }
        }
    }
}
