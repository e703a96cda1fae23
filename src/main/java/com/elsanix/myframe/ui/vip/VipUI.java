/*
 * Drives the "我的" profile page. On each resume it asks MyInformationUIP for the profile, and
 * setMyInformation fills the header and stores the head image and nickname in the application's
 * UserBean. When application.getC() is empty, the header is reset to defaults and most entries
 * open LoginUI instead of their target page. The invite entry opens a share popup whose WeChat and
 * QQ buttons share through ThreeLoginUtils, with this activity as the UMShareListener receiving
 * the outcome. The presenter is created in setControlBasis and must exist before onResume uses it.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.beans.vip.MyInformationBean;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.pop.VipInviteComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.TabUI;
import com.elsanix.myframe.ui.login.LoginUI;
import com.elsanix.myframe.ui.vip.uip.MyInformationUIP;
import com.elsanix.myframe.utils.ThreeLoginUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 我的主页
 */
@ContentView(R.layout.vip)
public class VipUI extends BaseUI implements MyInformationUIP.MyInformationUIface, UMShareListener {
    @ViewInject(R.id.back)
    private RelativeLayout back;//返回按钮
    @ViewInject(R.id.iv_vip_top)
    private ImageView iv_vip_top;//顶部背景图
    @ViewInject(R.id.iv_vip_icon)
    private ImageView iv_vip_icon;//个人头像
    @ViewInject(R.id.tv_vip_nick)
    private TextView tv_vip_nick;//用户名
    @ViewInject(R.id.tv_vip_num)
    private TextView tv_vip_num;//圈子数量
    @ViewInject(R.id.ll_camper_count)
    private LinearLayout ll_camper_count;
    /**
     * Created in setControlBasis and reused on every onResume; it answers through
     * setMyInformation.
     */
    private MyInformationUIP myInformationUIP;//个人信息
    /**
     * Replaced by a new popup on each invite click; the popup's own button handler dismisses the
     * current one.
     */
    private VipInviteComments inviteComments;
    @ViewInject(R.id.ll_vip_invite)
    private LinearLayout ll_vip_invite;//邀请按钮
    @ViewInject(R.id.ll_vip_passport)
    private LinearLayout ll_vip_passport;//护照
    @ViewInject(R.id.tv_vip_closing_ll)
    private LinearLayout tv_vip_closing_ll;//闭环商家

    /**
     * 后退
     */
    @Override
    protected void back() {
        exit();
    }

    /**
     * 设置最顶部相关属性
     */
    @Override
    protected void setControlBasis() {
        setTitle("我的");
        // Hides the back control and shows R.drawable.setting on the right; clicks on
        // R.id.ll_right are handled by getSetting.
        backGone();
        rightVisible(R.drawable.setting);
        // Must be created here, before the first onResume calls getMyInformation on it.
        myInformationUIP = new MyInformationUIP(this, getActivity());
    }

    @Override
    protected void prepareData() {

    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header is fetched again after returning from any page
        // opened from here.
        myInformationUIP.getMyInformation();
        // With application.getC() empty, the header shows default images and the 登录/注册 prompt, and
        // the count row is hidden.
        if (TextUtils.isEmpty(application.getC())){
            iv_vip_top.setBackgroundResource(R.drawable.default_img1);
            iv_vip_icon.setBackgroundResource(R.drawable.default_user);
            tv_vip_nick.setText("登录/注册");
            ll_camper_count.setVisibility(View.GONE);
        }
    }

    /**
     * 护照
     */
    @OnClick(R.id.ll_vip_passport)
    private void getPassport(View view) {
        // Same gate as the other entries: an empty application.getC() opens LoginUI instead of the
        // target page; only the scan and invite entries skip this check.
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, PassportUI.class);
            startActivity(intent);
        }
    }

    /**
     * 设置
     */
    @OnClick(R.id.ll_right)
    private void getSetting(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, SettingUI.class);
            startActivity(intent);
        }
    }

    /**
     * 个人信息
     */
    @OnClick(R.id.ll_vip_information)
    private void getInformation(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, MyInformationUI.class);
            startActivity(intent);
        }
    }

    /**
     * 消息
     */
    @OnClick(R.id.tv_vip_message)
    private void getMessage(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, VipMessageUI.class);
            startActivity(intent);
        }
    }

    /**
     * 我的闭环商家
     */
    @OnClick(R.id.tv_vip_closing_ll)
    private void getClosing(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, MyVipClosingUI.class);
            startActivity(intent);
        }
    }

    /**
     * 邀请按钮
     */
    @OnClick(R.id.ll_vip_invite)
    private void getInvite(View view) {
        // A new popup is built on each click from the invite row and the vip_invite_friend layout,
        // then shown at the end of this method.
        inviteComments = new VipInviteComments(ll_vip_invite, getActivity(), R.layout.vip_invite_friend);
        inviteComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // WeChat dismisses before sharing and QQ after; 朋友圈 only closes the popup, and
                    // any other id leaves it open.
                    case R.id.vip_invite_weixin://微信
                        inviteComments.dismiss();
                        // Passing VipUI.this registers this activity as the share listener, so the
                        // outcome arrives in onResult, onError or onCancel below.
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.WEIXIN, "示例学堂app", "给你不一样的体验", "http://www.edu-sample.example/zt/", VipUI.this);
                        break;
                    case R.id.ll_invite_myfriends://朋友圈
                        inviteComments.dismiss();
                        break;
                    case R.id.vip_invite_qq://QQ
                        ThreeLoginUtils.getInstance().share(getActivity(), SHARE_MEDIA.QQ, "示例学堂app", "给你不一样的体验", "http://www.edu-sample.example/zt/", VipUI.this);
                        inviteComments.dismiss();
                        break;
                    case R.id.btn_vip_invite:
                        makeText("取消");
                        inviteComments.dismiss();
                        break;
                }
            }
        });
        inviteComments.showAtLocation();
    }

    /**
     * 我的定单
     */
    @OnClick(R.id.ll_vip_order)
    private void getOrder(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, MyOrderUI.class);
            startActivity(intent);
        }
    }

    /**
     * 扫一扫
     */
    @OnClick(R.id.ll_vip_scan)
    private void getScan(View view) {
        Intent intent = new Intent(this, ScannerUI.class);
        startActivity(intent);
    }

    /**
     * 我的动态
     */
    @OnClick(R.id.ll_vip_dynamic)
    private void getDynamic(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, MyDynamicUI.class);
            startActivity(intent);
        }
    }

    /**
     * 我的收藏
     */
    @OnClick(R.id.ll_vip_collect)
    private void getCollect(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, MyCollectUI.class);
            startActivity(intent);
        }
    }

    /**
     * 我的相册
     */
    @OnClick(R.id.ll_vip_collection)
    private void getCollection(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, MyPhotoUI.class);
            startActivity(intent);
        }
    }

    /**
     * 我的关注
     */
    @OnClick(R.id.ll_vip_myAettion)
    private void getMyAettion(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            // Instead of opening a page, switches the shared TabUI to the TAB2 tab.
            TabUI.getTabUI().setCurrentTabByTag(EnumTAB.TAB2);
        }
    }


    /**
     * 关注用户
     */
    @OnClick(R.id.ll_vip_gz)
    private void getMyGz(View view) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, MyFocusUserUI.class);
            startActivity(intent);
        }
    }

    /**
     * 文件
     */
    @OnClick(R.id.ll_vip_file)
    private void toFile(View v) {
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, FileUI.class);
            startActivity(intent);
        }
    }

    @Override
    public void setMyInformation(MyInformationBean.DataBean bean) {
        // Saves the new head image and nickname in the application's UserBean before updating this
        // page's views.
        UserBean userBean = application.getUserBean();
        // The stored head image is prefixed with service_host_image, while the Glide loads below
        // use bean.getHeadImage() without the prefix.
        userBean.setHeadImage(getResources().getString(R.string.service_host_image)+bean.getHeadImage());
        // Example: with nickName empty and trueName "A", "A" is stored as the nickname, yet the
        // label below shows 请设置昵称 because it checks nickName alone.
        userBean.setNickName(TextUtils.isEmpty(bean.getNickName())?bean.getTrueName():bean.getNickName());
        application.setUserBean(userBean);

        tv_vip_num.setText(bean.getCircleCount());
        // asBitmap with a BitmapImageViewTarget lets setResource wrap the decoded bitmap in a
        // circular RoundedBitmapDrawable; the placeholder and error drawables do not pass through
        // setResource and stay square.
        Glide.with(this).load(bean.getHeadImage()).asBitmap().fitCenter().error(R.drawable.default_user).placeholder(R.drawable.default_user).into(new BitmapImageViewTarget(iv_vip_icon) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                iv_vip_icon.setImageDrawable(roundedBitmapDrawable);
            }
        });
        // The same head image, center-cropped, fills the header background, with default_img1
        // while loading and on failure.
        Glide.with(this).load(bean.getHeadImage()).centerCrop().error(R.drawable.default_img1).placeholder(R.drawable.default_img1).into(iv_vip_top);
        tv_vip_nick.setText(TextUtils.isEmpty(bean.getNickName())?"请设置昵称":bean.getNickName());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The share callbacks only show a toast; onStart does nothing.
        makeText("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        makeText("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        makeText("取消分享");
    }
}
