/*
 * Shows one post, chosen by the newsId extra, with its comments. prepareData wires the adapters
 * and requests the first comment page, and onResume asks ContentDetailUIP for the post. The
 * presenter then calls back into setContentDetail, setCommentList, addCommentList, setTotalPager
 * and the success hooks. setContentDetail picks a layout from the post data: mixed rich content
 * parsed off the main thread by showDataSync, an image pager, a video cover or plain text, plus
 * vote options. The static type, commentId and userId fields, together with position, decide
 * whether send posts a new comment or a reply and which row is refreshed afterwards.
 */
package com.elsanix.myframe.ui.mycircle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.mutils.utils.Utils;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.VoteResultAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.ContentCommentAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.MyPhotoPagerAdapter;
import com.elsanix.myframe.beans.mycirclebean.CommentListBean;
import com.elsanix.myframe.beans.mycirclebean.ContentDetailBean;
import com.elsanix.myframe.pop.ContentShareComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.PhotoUI;
import com.elsanix.myframe.ui.login.LoginUI;
import com.elsanix.myframe.ui.mycircle.uip.CollectionUIP;
import com.elsanix.myframe.ui.mycircle.uip.ContentDetailUIP;
import com.elsanix.myframe.utils.AndroidBug5497Workaround;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.StringUtils;
import com.elsanix.myframe.utils.ThreeLoginUtils;
import com.elsanix.myframe.views.RichTextView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from the ContentView annotation, and the ViewInject fields are bound to views
 * of that layout, which prepareData expects to be in place when it runs.
 */
@ContentView(R.layout.activity_content_detail)
public class ContentDetailUI extends BaseUI implements ContentDetailUIP.ContentDetailUIface, ContentCommentAdapter.Trans, UMShareListener, CollectionUIP.CollectionUIface {

    private static final String TAG = "ContentDetailUI";
    @ViewInject(R.id.ll_content_detail)
    private RelativeLayout ll_content_detail;
    @ViewInject(R.id.vip_content_detail)
    private ViewPager mViewPager;
    @ViewInject(R.id.ll_activity_inter)
    private LinearLayout ll_activity_inter;
    @ViewInject(R.id.tv_activity_inter_current)
    private TextView tv_activity_inter_current;
    @ViewInject(R.id.tv_activity_inter_max)
    private TextView tv_activity_inter_max;
    @ViewInject(R.id.iv_contentdetail_zan_text)
    private TextView iv_contentdetail_zan_text;
    @ViewInject(R.id.iv_contentdetail_shoucang_text)
    private TextView iv_contentdetail_shoucang_text;
    @ViewInject(R.id.iv_contentdetail_zan_img)
    private CheckBox iv_contentdetail_zan_img;
    @ViewInject(R.id.iv_contentdetail_shoucang_img)
    private CheckBox iv_contentdetail_shoucang_img;
    @ViewInject(R.id.lv_mycircle_vote)
    private MyListView lv_mycircle_vote;
    /**
     * Lists the vote options; while its type is "0" a tap sends a vote, and voteSuccess sets "1"
     * so later taps send nothing.
     */
    private VoteResultAdapter<ContentDetailBean.DataBean.VoteOptionBean> voteResultAdapter;
    @ViewInject(R.id.ll_shoucang)
    private LinearLayout ll_shoucang;
    @ViewInject(R.id.ll_zan)
    private LinearLayout ll_zan;
    @ViewInject(R.id.tv_note_content)
    private RichTextView card_content;
    @ViewInject(R.id.ll_news_detial_vote)
    private LinearLayout ll_news_detial_vote;
    @ViewInject(R.id.ll_mycircle_content_detail_ll)
    private LinearLayout ll_mycircle_content_detail_ll;
    @ViewInject(R.id.ll_mycircle_content_detail_comment)
    private LinearLayout ll_mycircle_content_detail_comment;
    @ViewInject(R.id.ll_comment_list)//评论layout
    public LinearLayout ll_comment_list;
    @ViewInject(R.id.rl_contentdetail_image)
    private RelativeLayout rl_contentdetail_image;
    @ViewInject(R.id.iv_contentdetail_image)
    private ImageView iv_contentdetail_image;
    @ViewInject(R.id.iv_contentdetail_introduce)
    private TextView iv_contentdetail_introduce;
    @ViewInject(R.id.et_mycircle_content_detail_comment_send)
    public Button et_mycircle_content_detail_comment_send;
    /**
     * Shared by new comments and replies; its hint names the reply target, and send restores the
     * default hint after a reply.
     */
    @ViewInject(R.id.et_mycircle_content_detail_comment_write)
    public EditText et_mycircle_content_detail_comment_write;
    /**
     * Visible only while setTotalPager reports a page beyond the current one; tapping it loads the
     * next page.
     */
    @ViewInject(R.id.ll_look_more)
    public LinearLayout ll_look_more;
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;
    private ContentShareComments contentShareComments;
    /**
     * Null until the first setContentDetail call; getZan and getShouCang check for null before
     * using it.
     */
    private ContentDetailBean.DataBean content;

    private String newsId;
    @ViewInject(R.id.bg_one)
    private TextView bg_one;

    private ContentCommentAdapter adapter;
    // 分享弹出框
    private PopupWindow window;
    /**
     * Static, so the value outlives this instance; set by a row tap or by setData and read by send
     * when type is "1".
     */
    public static String commentId;
    public static String userId;
    /**
     * "0" makes send post a new comment and "1" a reply; prepareData and each finished reply set
     * it back to "0".
     */
    public static String type = "0";
    /**
     * Image URLs passed to PhotoUI, rebuilt on every initViewPager call.
     */
    private ArrayList<String> images;
    /**
     * Pager pages, one ImageView per image, in the same order as images.
     */
    private List<ImageView> datas;
    private String videoPath;
    private String introduceIco;
    /**
     * Last list given to setCommentList; the row click listener looks up the tapped comment here
     * by position.
     */
    private List<CommentListBean.DataBean.ReplayInfoBean.ReplayListBean> data;
    /**
     * Last requested comment page, starting at 1; getMore pre-increments it and
     * setCommentContentSuccess resets it to 1.
     */
    private int page = 1;
    /**
     * Row index of the comment being replied to or liked; setSingleReplay replaces the row at this
     * index.
     */
    public int position = 0;
    private int pager;
    private boolean hasPermanentMenuKey = false;
    private ContentDetailUIP contentDetailUIP;
    @ViewInject(R.id.old_iv_contentdetail_headimg)
    private ImageView old_iv_contentdetail_headimg;
    @ViewInject(R.id.old_tv_contentdetail_name)
    private TextView old_tv_contentdetail_name;
    @ViewInject(R.id.old_iv_contentdetail_publish_time)
    private TextView old_iv_contentdetail_publish_time;
    @ViewInject(R.id.new_iv_contentdetail_headimg)
    private ImageView new_iv_contentdetail_headimg;
    @ViewInject(R.id.new_tv_contentdetail_title)
    private TextView new_tv_contentdetail_title;
    @ViewInject(R.id.new_iv_contentdetail_publish_time)
    private TextView new_iv_contentdetail_publish_time;
    @ViewInject(R.id.old_show_message)
    private LinearLayout old_show_message;
    @ViewInject(R.id.new_show_message)
    private LinearLayout new_show_message;
    @ViewInject(R.id.old_tv_contentdetail_circle)
    private TextView old_tv_contentdetail_circle;
    @ViewInject(R.id.new_tv_contentdetail_circle)
    private TextView new_tv_contentdetail_circle;
    @ViewInject(R.id.old_tv_contentdetail_title)
    private TextView old_tv_contentdetail_title;
    @ViewInject(R.id.new_imge_text)
    private RelativeLayout new_imge_text;
    @ViewInject(R.id.old_imge_text)
    private RelativeLayout old_imge_text;
    @ViewInject(R.id.division)
    private View line_view;
    /**
     * Shown while showDataSync parses rich content, dismissed in onComplete or onError.
     */
    private ProgressDialog loadingDialog;
    /**
     * Content string of the latest rich-content item, also read by showEditData on the background
     * thread.
     */
    private String mixe;

    /**
     * Sets the title, the back and share icons, and applies AndroidBug5497Workaround to this
     * activity before the status setup.
     */
    @Override
    protected void setControlBasis() {

        setTitle("帖子详情");
        leftVisible(R.drawable.back);
        rightVisible(R.drawable.share);
        AndroidBug5497Workaround.assistActivity(this);
        setStatus();
    }

    private MyPhotoPagerAdapter myPhotoPagerAdapter;
    private MyListView mListView;

    @Override
    protected void back() {
        finish();
    }

    private Button mCancle;

    /**
     * Hides the content parts until setContentDetail decides what to show, builds the comment and
     * vote adapters, and requests comment page "1"; the post itself is requested in onResume, so
     * the comments request is sent first.
     */
    @Override
    protected void prepareData() {

        ll_content_detail.setVisibility(View.GONE);
        old_tv_contentdetail_circle.setVisibility(View.GONE);
        ll_comment_list.setVisibility(View.GONE);
        ll_look_more.setVisibility(View.GONE);
        bg_one.setVisibility(View.GONE);
        // The comment input bar appears only when application.getC() returns a non-empty value.
        if (TextUtils.isEmpty(application.getC())) {
            ll_mycircle_content_detail_comment.setVisibility(View.GONE);
        } else {
            ll_mycircle_content_detail_comment.setVisibility(View.VISIBLE);
        }

        // Set back here because type is static and could still hold "1" from an earlier instance
        // of this screen.
        type = "0";
        Intent intent = getIntent();
        newsId = intent.getStringExtra("newsId");
        introduceIco = intent.getStringExtra("introduceIco");
        contentDetailUIP = new ContentDetailUIP(this, getActivity());
        contentDetailUIP.getCommentList(newsId, "3", "1");
        mListView = (MyListView) findViewById(R.id.lv_mycircle_contentdetail_comment_list);
        adapter = new ContentCommentAdapter<>(this, newsId);
        mListView.setAdapter(adapter);
        voteResultAdapter = new VoteResultAdapter<>();
        lv_mycircle_vote.setAdapter(voteResultAdapter);
        // A comment row tap turns the input into a reply: the hint shows the commenter's nick, the
        // keyboard opens, and position, commentId, userId and type "1" are stored for send.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_mycircle_content_detail_comment_write.setHint(new SpannableString("回复:" + data.get(position).getCommentUser().getUserNick()));
                callKeyBoard();
                ContentDetailUI.this.position = position;
                commentId = data.get(position).getCommentID() + "";
                userId = data.get(position).getCommentUser().getUserID() + "";
                type = "1";
            }
        });
        //投票
        lv_mycircle_vote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(TextUtils.isEmpty(application.getC())){
                    Intent intent1 = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent1);
                }else {
                    if ("0".equals(voteResultAdapter.getType())) {
                        contentDetailUIP.vote(newsId, voteResultAdapter.getList().get(position).getVoteId(), position);
                    }
                }
            }
        });
        // The checkboxes only show state; taps go to getZan and getShouCang through the text
        // views' OnClick handlers.
        iv_contentdetail_zan_img.setClickable(false);
        iv_contentdetail_shoucang_img.setClickable(false);
        // Returning true consumes every touch, so the rich content view does not react to touches
        // itself.
        card_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("数据加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds one ImageView page per image of content and wires tap-to-fullscreen. With 3 images
     * the counter reads 1 of 3, with 1 image it is hidden, and with none the whole image area is
     * hidden.
     */
    private void initViewPager() {
        images = new ArrayList<>();
        datas = new ArrayList<>();
        if (content.getImg().size() > 0) {
            if (content.getImg().size() >= 2) {
                ll_activity_inter.setVisibility(View.VISIBLE);
                tv_activity_inter_current.setText("1");
                tv_activity_inter_max.setText(String.valueOf(content.getImg().size()));
            } else {
                ll_activity_inter.setVisibility(View.GONE);
            }
            // URLs are collected first so that every page's click listener hands PhotoUI the full
            // list.
            for (int i = 0; i < content.getImg().size(); i++) {
                images.add(content.getImg().get(i).getUrl());
            }
            for (int i = 0; i < content.getImg().size(); i++) {
                ImageView imageView = new ImageView(this);
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                // Fixed height from the dm290 dimension with wrapped width; setAdjustViewBounds
                // with the same max height keeps the picture's aspect ratio.
                params.height = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm290);
                params.width = ViewPager.LayoutParams.WRAP_CONTENT;
                imageView.setLayoutParams(params);
                // Placeholder shown until ImageLoader delivers the real image.
                imageView.setImageResource(R.drawable.default_img1);
                imageView.setMaxHeight(Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm290));
                imageView.setAdjustViewBounds(true);
                ImageLoader.getInstance().displayImage(content.getImg().get(i).getUrl(), imageView, MyConfig.optionsScaleType);
                // Final copy of the index so each listener opens PhotoUI at its own image.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PhotoUI.class);
                        intent.putExtra("position", finalI);
                        intent.putStringArrayListExtra("path", images);
                        startActivity(intent);
                    }
                });
                datas.add(imageView);
            }
            myPhotoPagerAdapter = new MyPhotoPagerAdapter(datas);
            mViewPager.setAdapter(myPhotoPagerAdapter);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Animates the page coming in: while swiping from page p, page p+1 gets
                    // padding 200*(1-offset) and alpha offset, so at offset 0.25 it has padding
                    // 150 and alpha 0.25, and at offset 1 it has no padding and full alpha. The
                    // last page has no next page and is skipped.
                    if (position < datas.size() - 1) {
                        int SIZE = (int) (200 * (1.0f - positionOffset));
                        datas.get(position + 1).setPadding(SIZE, SIZE, SIZE, SIZE);
                        datas.get(position + 1).setAlpha(positionOffset);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // The counter is one-based: page 0 shows "1".
                    tv_activity_inter_current.setText(String.valueOf(position + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            ll_content_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Focuses the input, then calls toggleSoftInput, which flips the keyboard's current state
     * rather than only opening it.
     */
    public void callKeyBoard() {
        // 获取焦点
        et_mycircle_content_detail_comment_write.requestFocus();
        // 获取输入法管理者
        InputMethodManager imm = (InputMethodManager) et_mycircle_content_detail_comment_write.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //切换软键盘
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 分享
     *
     * @param view
     */
    @OnClick(R.id.iv_right)
    private void share(View view) {
        // The link is the service host plus the share path with newsID and isshare=1 as query,
        // e.g. newsId 42 ends in "?newsID=42&isshare=1".
        String urls = getResources().getString(R.string.service_host_address) + getString(R.string.tiezishare).concat("?newsID=" + newsId + "&isshare=1");
        // The popup is anchored to the share icon in the title bar and is rebuilt on every tap.
        contentShareComments = new ContentShareComments(iv_right, getActivity(), R.layout.mycircle_contentdetail_share);
        contentShareComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share target sends content's title, a fixed line of text and the link, with
                // this activity as the UMShareListener; the popup is closed after any choice.
                switch (v.getId()) {
                    case R.id.ll_mycircle_contentdetail_share://取消
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_weixin:
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.WEIXIN, content.getTitle(),
                                "最好的课堂在路上", urls, ContentDetailUI.this);
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_qq:
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.QQ, content.getTitle(), "最好的课堂在路上", urls,
                                ContentDetailUI.this);
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_pengyou:
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, content.getTitle(),
                                "最好的课堂在路上", urls,
                                ContentDetailUI.this);
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_weibo:
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.SINA, content.getTitle(), "最好的课堂在路上", urls,
                                ContentDetailUI.this);
                        contentShareComments.dismiss();
                        break;
                    case R.id.ll_mycircle_contentdetail_cancle:
                        contentShareComments.dismiss();
                        break;
                }
            }
        });
        contentShareComments.showAtLocation();
    }

    @Override
    public void onLoadOver() {

    }

    /**
     * Called by the presenter with the loaded post, once per onResume. It fills the header fields,
     * then picks one layout. Everything from the date down, including like, collect, layout choice
     * and votes, runs only when createDate is non-empty.
     */
    @Override
    public void setContentDetail(ContentDetailBean.DataBean data) {
        this.content = data;
        // Images make the pager area visible early; the branches below may hide it again.
        if (data.getImg().size() != 0) {
            ll_content_detail.setVisibility(View.VISIBLE);
            old_tv_contentdetail_circle.setVisibility(View.VISIBLE);
            bg_one.setVisibility(View.VISIBLE);
        }
        old_tv_contentdetail_title.setText(content.getTitle());
        new_tv_contentdetail_title.setText(content.getTitle());
        old_tv_contentdetail_circle.setText(content.getCircle());
        new_tv_contentdetail_circle.setText(content.getCircle());

        // An empty user name falls back to a fixed anonymous label.
        if (!TextUtils.isEmpty(content.getUserName())) {
            old_tv_contentdetail_name.setText(content.getUserName());
        } else {
            old_tv_contentdetail_name.setText("匿名");
        }
        if (!TextUtils.isEmpty(content.getInfo())) {
            iv_contentdetail_introduce.setText(content.getInfo());
        }
        if (!TextUtils.isEmpty(content.getCreateDate())) {
            old_iv_contentdetail_publish_time.setText(content.getCreateDate());
            if (!TextUtils.isEmpty(content.getCreateDate())) {
                new_iv_contentdetail_publish_time.setText(content.getCreateDate());
            }
            if (!TextUtils.isEmpty(introduceIco)) {
                ImageLoader.getInstance().displayImage(introduceIco, old_iv_contentdetail_headimg, MyConfig.optionsRound);
            }
            if (!TextUtils.isEmpty(introduceIco)) {
                ImageLoader.getInstance().displayImage(introduceIco, new_iv_contentdetail_headimg, MyConfig.optionsRound);
            }
            // isZan "0" or "1" sets the count and the checkbox; any other value leaves both as
            // they were.
            if ("0".equals(content.getIsZan())) {//点赞数量
                iv_contentdetail_zan_text.setText(content.getZancount() + "");
                iv_contentdetail_zan_img.setChecked(false);
            } else if ("1".equals(content.getIsZan())) {
                iv_contentdetail_zan_text.setText(content.getZancount());
                iv_contentdetail_zan_img.setChecked(true);
            }
            // isCollect "0" or "1" sets the label and the checkbox; other values leave them
            // unchanged.
            if ("0".equals(content.getIsCollect())) {//是否收藏
                iv_contentdetail_shoucang_text.setText("收藏");
                iv_contentdetail_shoucang_img.setChecked(false);
            } else if ("1".equals(content.getIsCollect())) {
                iv_contentdetail_shoucang_text.setText("已收藏");
                iv_contentdetail_shoucang_img.setChecked(true);
            }

            // This local type is the post's news type and shadows the static comment-mode field
            // inside this method.
            String type = data.getNewsType();
            // A non-empty content list takes priority over newsType: the new image-text layout is
            // used and every item is parsed into card_content.
            if (content.getNewsContentList() != null && content.getNewsContentList().size() != 0) {
                old_show_message.setVisibility(View.VISIBLE);
                new_show_message.setVisibility(View.GONE);
                old_imge_text.setVisibility(View.GONE);
                bg_one.setVisibility(View.VISIBLE);
                old_tv_contentdetail_circle.setVisibility(View.VISIBLE);
                new_imge_text.setVisibility(View.VISIBLE);
                // Cleared first because every onResume calls this method again, and otherwise the
                // parsed parts would be appended a second time.
                card_content.clearAllLayout();//清空图文页面
                line_view.setVisibility(View.GONE);
                // For each item the content goes into mixe, a ".mp4" mention shows the video
                // cover, and showDataSync appends the parsed parts; the cover image and videoPath
                // come from the post, so every pass sets them the same way.
                for (ContentDetailBean.DataBean.NewsContentListBean newsContentListBean : content.getNewsContentList()) {
                    new_tv_contentdetail_circle.setVisibility(View.VISIBLE);
                    ll_content_detail.setVisibility(View.GONE);
                    mixe = newsContentListBean.getContent();
                    if (mixe.contains(".mp4")) {
                        rl_contentdetail_image.setVisibility(View.VISIBLE);
                    }
                    ImageLoader.getInstance().displayImage(getResources().getString(R.string.service_host_image) + data.getFirstFrame(), iv_contentdetail_image);
                    videoPath = data.getVideoUrl();
                    showDataSync(mixe);
                }
            } else if ("2".equals(type)) {
                old_show_message.setVisibility(View.VISIBLE);
                new_show_message.setVisibility(View.GONE);
                old_imge_text.setVisibility(View.VISIBLE);
                new_imge_text.setVisibility(View.GONE);
                ll_content_detail.setVisibility(View.VISIBLE);
                old_tv_contentdetail_circle.setVisibility(View.VISIBLE);
                bg_one.setVisibility(View.VISIBLE);
                rl_contentdetail_image.setVisibility(View.GONE);
                initViewPager();
            } else if ("1".equals(type)) {
                old_show_message.setVisibility(View.VISIBLE);
                new_show_message.setVisibility(View.GONE);
                old_imge_text.setVisibility(View.VISIBLE);
                new_imge_text.setVisibility(View.GONE);
                bg_one.setVisibility(View.VISIBLE);
                old_tv_contentdetail_circle.setVisibility(View.VISIBLE);
                ll_content_detail.setVisibility(View.GONE);
                rl_contentdetail_image.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(getResources().getString(R.string.service_host_image) + data.getFirstFrame(), iv_contentdetail_image);
                videoPath = content.getVideoUrl();
            } else if ("0".equals(type)) {
                old_show_message.setVisibility(View.VISIBLE);
                new_show_message.setVisibility(View.GONE);
                old_imge_text.setVisibility(View.VISIBLE);
                new_imge_text.setVisibility(View.GONE);
                bg_one.setVisibility(View.VISIBLE);
                ll_content_detail.setVisibility(View.GONE);
                rl_contentdetail_image.setVisibility(View.GONE);
                old_tv_contentdetail_circle.setVisibility(View.VISIBLE);
            }
            // The vote block appears only when options exist; getIsVote becomes the adapter type,
            // and only type "0" allows voting.
            ArrayList<ContentDetailBean.DataBean.VoteOptionBean> vote = data.getVoteOption();
            if (vote != null && vote.size() > 0) {
                ll_news_detial_vote.setVisibility(View.VISIBLE);
                voteResultAdapter.setType(data.getIsVote());
                voteResultAdapter.setList(vote);
            }
        }
    }

    /**
     * Replaces the list with first-page data and keeps it in data for row taps; an empty page
     * hides the comment block.
     */
    @Override
    public void setCommentList(List<CommentListBean.DataBean.ReplayInfoBean.ReplayListBean> data) {
        if (data.size() == 0) {
            ll_comment_list.setVisibility(View.GONE);
        } else {
            ll_comment_list.setVisibility(View.VISIBLE);
        }
        this.data = data;
        adapter.setList(data);
    }

    /**
     * Appends a later page to the adapter; the comment block's visibility and data are left
     * unchanged.
     */
    @Override
    public void addCommentList(List<CommentListBean.DataBean.ReplayInfoBean.ReplayListBean> data) {
        adapter.addList(data);
    }


    /***
     * 投票
     *
     * @param position
     */
    @Override
    public void voteSuccess(int position) {
        ArrayList<ContentDetailBean.DataBean.VoteOptionBean> vote = voteResultAdapter.getList();
        int count = Integer.parseInt(vote.get(position).getVoteCount());
        vote.get(position).setVoteCount(String.valueOf(count + 1));
        voteResultAdapter.setType("1");
        voteResultAdapter.setList(vote);
    }

    /**
     * After a new comment the first page is reloaded and paging restarts, so the comment appears
     * through setCommentList.
     */
    @Override
    public void setCommentContentSuccess() {
        page = 1;
        contentDetailUIP.getCommentList(newsId, "3", "1");
    }

    /**
     * Refreshes only the replied row by passing its one-based index, e.g. row 0 as "1"; the result
     * arrives in setSingleReplay.
     */
    @Override
    public void setCommentReplySuccess(int position) {
        contentDetailUIP.getSingleCommentList(newsId, "3", String.valueOf(position + 1));
    }

    /**
     * Swaps the row at position for the fresh copy in place, keeping the order of the other rows.
     */
    @Override
    public void setSingleReplay(CommentListBean.DataBean.ReplayInfoBean.ReplayListBean data) {
        ArrayList<CommentListBean.DataBean.ReplayInfoBean.ReplayListBean> list = adapter.getList();
        list.remove(position);
        list.add(position, data);
        adapter.setList(list);
    }

    /**
     * Stores the server's like state so the next tap in getZan goes the other way.
     */
    @Override
    public void setZanSuccess(String isZan) {
        content.setIsZan(isZan);
    }

    /**
     * The more link stays visible while a later page exists: page 1 of 3 shows it, page 3 of 3
     * hides it.
     */
    @Override
    public void setTotalPager(int totalPagerr) {
        if (page + 1 <= totalPagerr) {
            ll_look_more.setVisibility(View.VISIBLE);
        } else {
            ll_look_more.setVisibility(View.GONE);
        }
    }

    //评论
    @OnClick(R.id.et_mycircle_content_detail_comment_send)
    private void send(View view) {
        if (!TextUtils.isEmpty(application.getC())) {
            switch (type) {
                case "0"://评论
                    String commentText = et_mycircle_content_detail_comment_write.getText().toString();
                    if (commentText.length() > 0) {
                        contentDetailUIP.comment("0", "0", newsId, commentText);
                    } else {
                        makeText("评论内容不能为空");
                    }
                    et_mycircle_content_detail_comment_write.getText().clear();
                    InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_mycircle_content_detail_comment_write.getWindowToken(), 0);
                    break;
                case "1"://回复
                    String commentText1 = et_mycircle_content_detail_comment_write.getText().toString();

                    if (commentText1.length() > 0) {
                        //回复
                        contentDetailUIP.replayComment("1", newsId, commentId, userId, commentText1, position);
                    } else {
                        makeText("评论内容不能为空");
                    }
                    et_mycircle_content_detail_comment_write.getText().clear();//回复完就清空内容
                    InputMethodManager imm1 = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(et_mycircle_content_detail_comment_write.getWindowToken(), 0);
                    //重置评论类型
                    ContentDetailUI.type = "0";
                    et_mycircle_content_detail_comment_write.setHint(new SpannableString("我也说一句"));
                    break;
            }
        }
        else {
            Intent intent =new Intent(this, LoginUI.class);
            startActivity(intent);
        }
    }

    /**
     * Forwarded to the share API so it can finish share flows that return through activity
     * results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adapter callback for a reply on a nested item: stores the reply target and position, shows
     * the name in the hint and opens the keyboard.
     */
    @Override
    public void setData(String uid, String replayer, String commentID, int position) {
        this.position = position;
        userId = uid;
        commentId = commentID;
        et_mycircle_content_detail_comment_write.setHint(new SpannableString("回复:" + replayer));
        callKeyBoard();

    }

    /**
     * Adapter callback after a like on a comment row; that row alone is fetched again and swapped
     * in by setSingleReplay.
     */
    @Override
    public void setZan(int position) {
        this.position = position;
        contentDetailUIP.getSingleCommentList(newsId, "3", String.valueOf(position + 1));
    }

    /***
     * To Circle
     */
    @OnClick(R.id.tv_contentdetail_circle)
    private void toCircle(View v) {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getActivity(), CircleDetailUI.class);
            intent.putExtra("circleId", content.getCircleId());
            startActivity(intent);
        }
    }

    /**
     * Reloads the post every time the screen resumes, e.g. after returning from LoginUI or
     * PlayVideoUI, so the like, collect and vote states come from the server again.
     */
    @Override
    protected void onResume() {

        super.onResume();
        contentDetailUIP.getContentDetail(newsId);
    }

    /***
     * 点赞
     */
    @OnClick(R.id.iv_contentdetail_zan_text)
    private void getZan(View v) {
        if (!TextUtils.isEmpty(application.getC())) {
            if (content != null) {
                if ("0".equals(content.getIsZan())) {//未点赞
                    int value = Integer.parseInt(iv_contentdetail_zan_text.getText().toString().trim());
                    iv_contentdetail_zan_text.setText(String.valueOf(value + 1));
                    iv_contentdetail_zan_img.setChecked(true);
                    contentDetailUIP.getZan(newsId, "1", "0");
                } else if ("1".equals(content.getIsZan())) {
                    int value = Integer.parseInt(iv_contentdetail_zan_text.getText().toString().trim());
                    iv_contentdetail_zan_text.setText(String.valueOf(value - 1));
                    iv_contentdetail_zan_img.setChecked(false);
                    contentDetailUIP.getZan(newsId, "0", "0");
                }
            }
        } else {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }
    }

    /***
     * 收藏
     */
    @OnClick(R.id.iv_contentdetail_shoucang_text)
    private void getShouCang(View v) {
        if (!TextUtils.isEmpty(application.getC())) {
            CollectionUIP collectionUIP = new CollectionUIP(this, getActivity());
            if (content != null) {
                if ("0".equals(content.getIsCollect())) { //未收藏
                    iv_contentdetail_shoucang_text.setText("已收藏");
                    iv_contentdetail_shoucang_img.setChecked(true);

                    collectionUIP.collect(newsId, "1", "1");
                } else if ("1".equals(content.getIsCollect())) { //已收藏
                    iv_contentdetail_shoucang_text.setText("收藏");
                    iv_contentdetail_shoucang_img.setChecked(false);

                    collectionUIP.collect(newsId, "1", "0");
                }
            }
        } else {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Share callbacks only show a short message; onStart does nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        makeText("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        makeText("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        makeText("取消失败");
    }

    /**
     * 播放视频
     */
    @OnClick(R.id.rl_contentdetail_image)
    private void toVideo(View v) {
        Intent intent = new Intent(getActivity(), PlayVideoUI.class);
        intent.putExtra("path", videoPath);
        startActivity(intent);
    }

    /**
     * 加载更多
     *
     * @param v
     */
    @OnClick(R.id.ll_look_more)
    private void getMore(View v) {
        contentDetailUIP.getCommentList(newsId, "3", String.valueOf(++page));
    }


    /**
     * Stores the server's collect state so the next tap in getShouCang goes the other way.
     */
    @Override
    public void setCollectSuccess(String isCollect) {
        content.setIsCollect(isCollect);
    }

    /**
     * Splits html on a single background thread and appends the parts to card_content on the main
     * thread in the order emitted: ".jpg" or ".png" parts become image views, ".mp4" parts are
     * skipped and the rest become text.
     */
    private void showDataSync(final String html) {
        loadingDialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                //这里进行一些耗时操作
                showEditData(e, html);
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String text) {
                if (text.contains(".jpg") || text.contains(".png")) {
                    card_content.addImageViewAtIndex(card_content.getLastIndex(), text);
                } else if (!text.contains(".mp4")) {
                    card_content.addTextViewAtIndex(card_content.getLastIndex(), text);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed on failure too, since onComplete is not called after
                // onError.
                loadingDialog.dismiss();
                e.printStackTrace();
                showToast("解析错误：图片不存在或已损坏");
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Cuts html into pieces with StringUtils.cutStringByImgTag and emits them one by one; any
     * exception is passed to onError so the loading dialog still closes.
     */
    private void showEditData(ObservableEmitter<? super String> subscriber, String html) {
        try {
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                if (text.contains(".jpg") && text.contains(".png")) {
                    String imagePath = mixe;
                    if (new File(imagePath).exists()) {
                        subscriber.onNext(imagePath);
                    } else {
                        showToast("图片1已丢失，请重新插入！");
                    }
                } else {
                    subscriber.onNext(text);
                }
            }
            // Completion is signalled only after every piece has been emitted, which closes the
            // loading dialog.
            subscriber.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * Shows a short toast with the given text using this activity as context.
     */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
