/*
 * Shows the user's own profile. MyInformationUIP is built with this class as its callback
 * interface and fetched in prepareData and again on each onResume. Its callback, setMyInformation,
 * stores the bean, loads the head image twice, fills every text row with the value or a
 * placeholder, and then rebuilds the award-title and interest label flows. The stored bean is what
 * both edit clicks hand to MyInformationModifyUI, so editing only works after at least one
 * callback has arrived.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.InterestingGridAdapter;
import com.elsanix.myframe.beans.vip.MyInformationBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.uip.MyInformationUIP;
import com.elsanix.myframe.utils.GlideCircleTransform;
import com.elsanix.myframe.views.SQLFlowLayout;
import com.elsanix.myframe.views.XCFlowLayout;

import java.util.ArrayList;

/**
 * 我的信息
 */
@ContentView(R.layout.vip_my_information)
public class MyInformationUI extends BaseUI implements MyInformationUIP.MyInformationUIface{


    /**
     * Latest bean from setMyInformation. It stays null until the first callback, and while it is
     * null both edit clicks do nothing.
     */
    private MyInformationBean.DataBean data;

    private InterestingGridAdapter adapter;
    private MyInformationUIP myInformationUIP;
    /**
     * Replaced from the bean on every callback. initJobViews and initChildViews call size() on
     * these lists directly, so each callback must supply non-null lists.
     */
    private ArrayList<MyInformationBean.DataBean.award> awards;
    private ArrayList<MyInformationBean.DataBean.Inter> interest;

    /**
     * Flow of one TextView label per interest. tv_vip_my_information_mark is shown in its place
     * when the list is empty.
     */
    @ViewInject(R.id.hl_vip_my_information_mark)
    private XCFlowLayout hl_vip_my_information_mark;
    @ViewInject(R.id.iv_vip_detail_headimg)
    private ImageView iv_vip_detail_headimg;
    @ViewInject(R.id.iv_vip_detail_name)
    private TextView iv_vip_detail_name;
    @ViewInject(R.id.iv_vip_detail_sign)
    private TextView iv_vip_detail_sign;
    @ViewInject(R.id.iv_vip_detail_username)
    private TextView iv_vip_detail_username;
    @ViewInject(R.id.iv_vip_detail_school)
    private TextView iv_vip_detail_school;
    @ViewInject(R.id.iv_vip_detail_minzu)
    private TextView iv_vip_detail_minzu;
    @ViewInject(R.id.iv_vip_detail_usermail)
    private TextView iv_vip_detail_usermail;
    @ViewInject(R.id.iv_vip_detail_sex)
    private TextView iv_vip_detail_sex;
    @ViewInject(R.id.iv_vip_detail_realname)
    private TextView iv_vip_detail_realname;
    @ViewInject(R.id.iv_vip_detail_telephone)
    private TextView iv_vip_detail_telephone;
    @ViewInject(R.id.iv_vip_detail_useradress)
    private TextView iv_vip_detail_useradress;
    @ViewInject(R.id.iv_vip_detail_education)
    private TextView iv_vip_detail_education;
    @ViewInject(R.id.iv_vip_detail_major)
    private TextView iv_vip_detail_major;
    @ViewInject(R.id.iv_vip_detail_grade)
    private TextView iv_vip_detail_grade;
    @ViewInject(R.id.iv_vip_detail_department)
    private TextView iv_vip_detail_department;
    @ViewInject(R.id.iv_vip_detail_job)
    private TextView iv_vip_detail_job;
    @ViewInject(R.id.iv_vip_bank_card_number)
    private TextView iv_vip_bank_card_number;
    @ViewInject(R.id.iv_vip_handle_address)
    private TextView iv_vip_handle_address;
    @ViewInject(R.id.iv_vip_handle_bank_name)
    private TextView iv_vip_handle_bank_name;
    @ViewInject(R.id.iv_vip_detail_usefeature)
    private TextView iv_vip_detail_usefeature;
    @ViewInject(R.id.iv_vip_handle_bank_son_name)
    private TextView iv_vip_handle_bank_son_name;
    @ViewInject(R.id.iv_vip_card_id)
    private TextView iv_vip_card_id;
    @ViewInject(R.id.iv_vip_period)
    private TextView iv_vip_period;
    @ViewInject(R.id.iv_vip_info_top)
    private ImageView iv_vip_info_top;
    @ViewInject(R.id.tv_vip_my_information_mark)
    private TextView tv_vip_my_information_mark;
    /**
     * Flow of award job-title labels. It is toggled against hl_vip_award_job_title_mark in the
     * same way the interest flow is toggled against its text.
     */
    @ViewInject(R.id.hl_vip_award_Job_Title)
    private SQLFlowLayout hl_vip_award_Job_Title;
    @ViewInject(R.id.hl_vip_award_job_title_mark)
    private TextView hl_vip_award_job_title_mark;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的信息");
        rightVisible(R.drawable.vip_bianji);
    }

    @Override
    protected void prepareData() {
        myInformationUIP = new MyInformationUIP(this,getActivity());
        myInformationUIP.getMyInformation();
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume means changes saved in MyInformationModifyUI appear when
        // the user comes back to this screen.
        myInformationUIP.getMyInformation();
    }

    @OnClick({R.id.ll_right})
    private void write(View v){
        // The guard keeps the editor from opening before any profile has loaded.
        if(data!=null){
            Intent intent = new Intent(this, MyInformationModifyUI.class);
            // The bean is passed whole as an extra, so DataBean has to be Serializable or
            // Parcelable for this putExtra overload to compile.
            intent.putExtra("data", data);
            startActivity(intent);
        }

    }

    /**
     * Opens the same editor with the same bean as write, so the title-bar button and the in-page
     * edit area behave identically.
     */
    @OnClick({R.id.ll_vip_detail_edit})
    private void edit(View v) {
        if(data!=null){
            Intent intent = new Intent(this, MyInformationModifyUI.class);
            intent.putExtra("data", data);
            startActivity(intent);
        }

    }

    @Override
    public void setMyInformation(MyInformationBean.DataBean data) {
            // The bean is stored first so later edit clicks receive this copy rather than the
            // previous one.
            this.data=data;
        // Circular avatar, with default_user shown while loading and on failure.
        Glide.with(this)
                .load(this.data.getHeadImage())
                .placeholder(R.drawable.default_user)
                .error(R.drawable.default_user)
                .transform(new GlideCircleTransform(this))
                .into(iv_vip_detail_headimg);
        // The same head image is reused, center-cropped, as the header background, with its own
        // default_img1 fallback.
        Glide.with(this)
                .load(this.data.getHeadImage())
                .centerCrop()
                .placeholder(R.drawable.default_img1)
                .error(R.drawable.default_img1)
                .into(iv_vip_info_top);

        // The nickname fills both the header name and the username row, each with a different
        // placeholder when it is empty.
        iv_vip_detail_name.setText(TextUtils.isEmpty(data.getNickName()) ? "请设置昵称": this.data.getNickName());
        iv_vip_detail_sign.setText(TextUtils.isEmpty(data.getSignature()) ? "您还没有编辑您的个性签名!!!": this.data.getSignature());
        iv_vip_detail_username.setText(TextUtils.isEmpty(data.getNickName()) ? "未设置" : this.data.getNickName());
        // Any non-empty sex value other than "0" shows 男. For example, "0" gives 女, while "1" or
        // "2" both give 男.
        iv_vip_detail_sex.setText(TextUtils.isEmpty(data.getSex()) ? "未设置" : ("0".equals(data.getSex())?"女":"男"));
        iv_vip_detail_realname.setText(TextUtils.isEmpty(data.getTrueName()) ? "未设置" : this.data.getTrueName());
        iv_vip_detail_telephone.setText(TextUtils.isEmpty(data.getUserTel()) ? "未设置" : this.data.getUserTel());
        iv_vip_detail_school.setText(TextUtils.isEmpty(data.getSchool()) ? "未设置" : this.data.getSchool());
        iv_vip_detail_minzu.setText(TextUtils.isEmpty(data.getEthnic()) ? "未设置" : this.data.getEthnic());
        iv_vip_detail_usefeature.setText(TextUtils.isEmpty(data.getSpeciality()) ? "未设置" : data.getSpeciality());
        iv_vip_detail_usermail.setText(TextUtils.isEmpty(data.getEmail()) ? "未设置" : this.data.getEmail());
        iv_vip_detail_useradress.setText(TextUtils.isEmpty(data.getAddress()) ? "未设置" : this.data.getAddress());
        iv_vip_detail_education.setText(TextUtils.isEmpty(data.getEducation()) ? "未设置" : this.data.getEducation());
        iv_vip_detail_major.setText(TextUtils.isEmpty(data.getMajor()) ? "未设置" : this.data.getMajor());
        iv_vip_detail_grade.setText(TextUtils.isEmpty(data.getGrade()) ? "未设置" : this.data.getGrade());
        iv_vip_detail_department.setText(TextUtils.isEmpty(data.getDepartment()) ? "未设置" : this.data.getDepartment());
        iv_vip_detail_job.setText(TextUtils.isEmpty(data.getJob()) ? "未设置" : this.data.getJob());
        iv_vip_bank_card_number.setText(TextUtils.isEmpty(data.getBankCard()) ? "未设置" : this.data.getBankCard());
        iv_vip_handle_address.setText(TextUtils.isEmpty(data.getAddressOpening()) ? "未设置" : this.data.getAddressOpening());
        iv_vip_handle_bank_name.setText(TextUtils.isEmpty(data.getOpeningBank()) ? "未设置" : this.data.getOpeningBank());
        iv_vip_handle_bank_son_name.setText(TextUtils.isEmpty(data.getOpeningBankBranch()) ? "未设置" : this.data.getOpeningBankBranch());
        iv_vip_card_id.setText(TextUtils.isEmpty(data.getUsercard()) ? "未设置" : this.data.getUsercard());
        iv_vip_period.setText(TextUtils.isEmpty(data.getMdDate()) ? "未设置" : this.data.getMdDate());
        // Both lists are swapped in before the two rebuild calls, which read these fields.
        awards = this.data.getAwardJob();
        interest = this.data.getInterest();
        initJobViews();
        initChildViews();



    }

    /**
     * Rebuilds the interest labels from interest.
     */
    private void initChildViews() {
        // Clearing first is needed because this runs on every callback, including each resume.
        // Without it, the labels would be appended again each time.
        hl_vip_my_information_mark.removeAllViews();
        // A single params object is shared by every label, giving each one left and right margins
        // of the dm010 dimension.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
        lp.rightMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
        // An empty list hides the flow and shows 未设置 in the plain text view instead.
        if(interest.size()==0){
            tv_vip_my_information_mark.setVisibility(View.VISIBLE);
            hl_vip_my_information_mark.setVisibility(View.GONE);
            tv_vip_my_information_mark.setText("未设置");
        }else{
            tv_vip_my_information_mark.setVisibility(View.GONE);
            hl_vip_my_information_mark.setVisibility(View.VISIBLE);
            // Each interest becomes a 10sp label on the vip_label background, in list order.
            for (int i = 0; i < interest.size(); i++) {
                TextView view = new TextView(this);
                view.setText(interest.get(i).getName());
                view.setTextSize(10);
                view.setTextColor(getResources().getColor(R.color.seven30));
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.vip_label));
                hl_vip_my_information_mark.addView(view, lp);
            }
        }

    }

    /**
     * Mirrors initChildViews for awards, but when the list is empty the text view shows a single
     * space instead of 未设置.
     */
    private void initJobViews() {
        hl_vip_award_Job_Title.removeAllViews();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
        lp.rightMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
        if(awards.size()==0){
            hl_vip_award_job_title_mark.setVisibility(View.VISIBLE);
            hl_vip_award_Job_Title.setVisibility(View.GONE);
            hl_vip_award_job_title_mark.setText(" ");
        }else{
            hl_vip_award_job_title_mark.setVisibility(View.GONE);
            hl_vip_award_Job_Title.setVisibility(View.VISIBLE);
            for (int i = 0; i < awards.size(); i++) {
                TextView view = new TextView(this);
                view.setText(awards.get(i).getAwardJobTitle());
                view.setTextSize(10);
                view.setTextColor(getResources().getColor(R.color.seven30));
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.vip_label));
                hl_vip_award_Job_Title.addView(view, lp);
            }
        }


    }


}
