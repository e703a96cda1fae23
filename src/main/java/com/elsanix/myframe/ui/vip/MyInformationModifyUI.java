/*
 * A profile-editing screen that receives a serializable MyInformationBean.DataBean under the
 * intent extra "data", copies its values into the form in initData, and writes them back into the
 * same bean in save(), which hands it to MyInformationModifyUIP.getMyInformation. Grade, job,
 * education, nation and region are chosen from popup lists that write the chosen name into a text
 * view. Interest tags are edited in AddInterestUI, started for a result, and come back as JSON
 * that replaces the interest list. The avatar is picked by camera or album through
 * ImgUtils/UriUtils, shown at once and uploaded on its own through the presenter.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lidroid.mutils.camera.CameraCallBack;
import com.lidroid.mutils.camera.ImgUtils;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.ChoseBean;
import com.elsanix.myframe.beans.vip.MyInformationBean;
import com.elsanix.myframe.pop.AddRegisterNetworkComments;
import com.elsanix.myframe.pop.AddXueLiComments;
import com.elsanix.myframe.pop.NationsComments;
import com.elsanix.myframe.pop.PopIco;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.uip.MyInformationModifyUIP;
import com.elsanix.myframe.utils.PublicMethodsUtils;
import com.elsanix.myframe.utils.UriUtils;
import com.elsanix.myframe.views.SQLFlowLayout;
import com.elsanix.myframe.views.XCFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 个人信息的设置和基本信息获取
 */
@ContentView(R.layout.vip_information_modify)
public class MyInformationModifyUI extends BaseUI {

    @ViewInject(R.id.et_vip_info_modify_username)
    private EditText et_vip_info_modify_username;
    @ViewInject(R.id.rb_man)
    private RadioButton rb_man;
    @ViewInject(R.id.rb_woman)
    private RadioButton rb_woman;
    @ViewInject(R.id.et_vip_info_modify_realname)
    private EditText et_vip_info_modify_realname;
    @ViewInject(R.id.et_vip_info_modify_phone)
    private EditText et_vip_info_modify_phone;
    @ViewInject(R.id.hl_vip_my_information_modify_mark)
    private XCFlowLayout hl_vip_my_information_modify_mark;
    @ViewInject(R.id.hl_vip_my_information_modify_mark_add)
    private TextView hl_vip_my_information_modify_mark_add;
    @ViewInject(R.id.et_vip_info_modify_school)
    private EditText et_vip_info_modify_school;
    @ViewInject(R.id.et_vip_info_modify_nation)
    private TextView et_vip_info_modify_nation;
    @ViewInject(R.id.et_vip_info_modify_mail)
    private EditText et_vip_info_modify_mail;
    @ViewInject(R.id.information_region)
    private TextView information_region;
    @ViewInject(R.id.et_vip_info_modify_hobby)
    private TextView et_vip_info_modify_hobby;
    @ViewInject(R.id.et_vip_info_modify_sign)
    private EditText et_vip_info_modify_sign;
    @ViewInject(R.id.iv_vip_info_modify_headimg)
    private ImageView iv_vip_info_modify_headimg;


    /**
     * 学位
     */
    @ViewInject(R.id.et_vip_info_modify_education)
    private TextView et_vip_info_modify_education;
    /**
     * 学位点击
     */
    @ViewInject(R.id.ll_xueli)
    private LinearLayout ll_xueli;


    @ViewInject(R.id.et_vip_info_modify_grade)
    private TextView et_vip_info_modify_grade;
    /**
     * 年级点击
     */
    @ViewInject(R.id.ll_grade)
    private LinearLayout ll_grade;
    /**
     * 职业
     */
    @ViewInject(R.id.et_vip_info_modify_job)
    private TextView et_vip_info_modify_job;
    /**
     * 职业点击
     */
    @ViewInject(R.id.ll_job)
    private LinearLayout ll_job;


    /**
     * 所学专业
     */
    @ViewInject(R.id.et_vip_info_modify_major)
    private EditText et_vip_info_modify_major;
    /**
     * 所属院系
     */
    @ViewInject(R.id.et_vip_info_modify_department)
    private EditText et_vip_info_modify_department;

    @ViewInject(R.id.ll_vip_info_card_id_et)
    private EditText ll_vip_info_card_id_et;

    @ViewInject(R.id.ll_vip_info_bank_card_id)
    private EditText ll_vip_info_bank_card_id;

    @ViewInject(R.id.et_vip_info_handle_address_et)
    private EditText et_vip_info_handle_address_et;

    @ViewInject(R.id.et_vip_info_handle_bank_name_et)
    private EditText et_vip_info_handle_bank_name_et;

    @ViewInject(R.id.et_vip_info_handle_bank_son_name_et)
    private EditText et_vip_info_handle_bank_son_name_et;

    @ViewInject(R.id.hl_vip_award_Job_Title)
    private SQLFlowLayout hl_vip_award_Job_Title;

    @ViewInject(R.id.hl_vip_award_job_title_mark)
    private TextView hl_vip_award_job_title_mark;

    /**
     * Job value written to the bean on save: seeded with the bean's raw job value in initData,
     * then replaced by the 1-based position of the item picked in the job popup.
     */
    private String job;

    private AddRegisterNetworkComments networkComments;
    /**
     * 选择地区
     */
    @ViewInject(R.id.ll_region)
    private LinearLayout ll_region;
    /**
     * Tags the AddInterestUI request so onActivityResult can tell its result apart from camera and
     * album results.
     */
    private static final int REQUEST_CODE = 99;
    /**
     * 学历、职业、年级的选择弹窗
     */
    private AddXueLiComments addXueLiComments;

    @ViewInject(R.id.ll_vip_info_modify_nation_container)
    private LinearLayout ll_vip_info_modify_nation_container;
    @ViewInject(R.id.ll_vip_info_modify_interest_container)
    private LinearLayout ll_vip_info_modify_interest_container;
    /**
     * Bean received from the launching intent; initData reads it and save() overwrites its fields
     * in place before sending it.
     */
    private MyInformationBean.DataBean data;
    /**
     * Current interest tags; initialised from the bean, replaced wholesale by each AddInterestUI
     * result and written back to the bean on save.
     */
    private ArrayList<MyInformationBean.DataBean.Inter> interest;
    /**
     * Award job titles from the bean; only displayed by initJobViews, never edited or saved here.
     */
    private ArrayList<MyInformationBean.DataBean.award> awards;
    private PopIco popIco;
    /**
     * Built in ico(); onActivityResult also passes it to UriUtils for every returned result, so it
     * must exist before any result arrives.
     */
    private ImgUtils imgUtils;
    private MyInformationModifyUIP myInformationModifyUIP;
    public static String result;
    private static ArrayList<String> list = new ArrayList<String>();
    private NationsComments nationsComments;

    @Override
    protected void setControlBasis() {
        setTitle("资料修改");
        // save() is bound through @OnClick to R.id.ll_right.
        rightVisible("保存");
        // initData dereferences this bean without a null check, so the launching intent must carry
        // a "data" extra of this type.
        data = (MyInformationBean.DataBean) getIntent().getSerializableExtra("data");
        initData();
    }

    @Override
    protected void prepareData() {
        // Creates popIco and imgUtils; ico(View) calls popIco.showAsDropDown and would fail if
        // this had not run first.
        ico();
        myInformationModifyUIP = new MyInformationModifyUIP(getActivity());
        new PublicMethodsUtils().setRequestPermissions(getActivity());
    }

    @Override
    public void onLoadOver() {

    }

    /**
     * 使用注解设置保存接口
     *
     * @param v
     */
    @OnClick(R.id.ll_right)
    private void save(View v) {
        // Region text is stored only when it is non-blank and not the placeholder "请选择"; for
        // example a region still showing "请选择" is saved as "".
        data.setAddress(!TextUtils.isEmpty(information_region.getText().toString().trim()) && !"请选择".equals(information_region.getText().toString().trim()) ? information_region.getText().toString().trim() : "");
        data.setEmail(et_vip_info_modify_mail.getText().toString().trim());
        data.setEthnic(et_vip_info_modify_nation.getText().toString().trim());
        data.setInterest(interest);
        data.setNickName(et_vip_info_modify_username.getText().toString().trim());
        data.setSchool(et_vip_info_modify_school.getText().toString().trim());
        // Only the man button maps to "1"; woman checked, or neither checked, both yield "0".
        data.setSex(rb_man.isChecked() ? "1" : "0");
        data.setTrueName(et_vip_info_modify_realname.getText().toString().trim());
        data.setSpeciality(et_vip_info_modify_hobby.getText().toString().trim());
        data.setEducation(et_vip_info_modify_education.getText().toString().trim());
        data.setSignature(et_vip_info_modify_sign.getText().toString().trim());
        data.setUserTel(et_vip_info_modify_phone.getText().toString().trim());
        data.setGrade(et_vip_info_modify_grade.getText().toString().trim());
        data.setMajor(et_vip_info_modify_major.getText().toString().trim());
        data.setDepartment(et_vip_info_modify_department.getText().toString().trim());
        data.setBankCard(ll_vip_info_bank_card_id.getText().toString().trim());
        data.setAddressOpening(et_vip_info_handle_address_et.getText().toString().trim());
        data.setOpeningBank(et_vip_info_handle_bank_name_et.getText().toString().trim());
        data.setOpeningBankBranch(et_vip_info_handle_bank_son_name_et.getText().toString().trim());
        // The job is written only when the job text is non-empty, and what is written is the job
        // field (for example "3"), not the displayed name; an empty text leaves the bean's
        // previous job untouched.
        if (!TextUtils.isEmpty(et_vip_info_modify_job.getText().toString().trim())) {
            data.setJob(job);
        }
        data.setHeadImage(null);// 新头像已由 updatePhotos 保存

        // The mutated bean is passed on together with application.getC(); nothing here waits for
        // or reads the outcome.
        myInformationModifyUIP.getMyInformation(application.getC(), data);
    }

    @OnClick(R.id.et_vip_info_modify_grade)
    private void getGrade(View view) {
        // The last argument selects which list the popup shows; this file passes 3 for grade, 1
        // for job and 2 for education. A new popup replaces the shared field on every click, and
        // the listeners read that field, so they always act on the latest popup.
        addXueLiComments = new AddXueLiComments(ll_grade, getActivity(), R.layout.nationcomments, 3);
        addXueLiComments.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the back control dismisses the popup; any other clicked id is
                        // ignored.
                        switch (v.getId()) {
                            case R.id.rl_pop_ico_back:
                                addXueLiComments.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
        addXueLiComments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's name is stored as display text, and save() later reads that text as
                // the grade.
                et_vip_info_modify_grade.setText(addXueLiComments.list.get(position).getNation());
                addXueLiComments.dismiss();
            }
        });
        /*设置打开的pop*/
        addXueLiComments.showAtLocation();
    }

    //获取地区
    @OnClick(R.id.ll_region)
    public void getregionName(View view) {
        // Unlike the other selectors, this popup is also given the activity itself as its last
        // argument.
        networkComments = new AddRegisterNetworkComments(ll_region, getActivity(), R.layout.addconcation_comments, this);
        networkComments.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.rl_pop_ico_back:
                                networkComments.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
        networkComments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen name goes into the region text, which save() filters against blank
                // and the placeholder.
                information_region.setText(networkComments.list.get(position).getNation());
                networkComments.dismiss();
            }
        });
        /*设置打开的pop*/
        networkComments.showAtLocation();
    }

    @OnClick(R.id.ll_job)
    private void getJob(View view) {
        addXueLiComments = new AddXueLiComments(ll_job, getActivity(), R.layout.nationcomments, 1);
        addXueLiComments.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.rl_pop_ico_back:
                                addXueLiComments.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
        addXueLiComments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_vip_info_modify_job.setText(addXueLiComments.list.get(position).getNation());
                // Position is zero-based, so the first item gives "1" and the third gives "3"; the
                // text view shows the name while job keeps this number.
                job = (position + 1) + "";
                addXueLiComments.dismiss();
            }
        });
        /*设置打开的pop*/
        addXueLiComments.showAtLocation();
    }

    @OnClick(R.id.ll_xueli)
    private void getXueli(View view) {
        addXueLiComments = new AddXueLiComments(ll_xueli, getActivity(), R.layout.nationcomments, 2);
        addXueLiComments.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.rl_pop_ico_back:
                                addXueLiComments.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
        addXueLiComments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Education, like grade, is saved as the displayed name, with no separate code.
                et_vip_info_modify_education.setText(addXueLiComments.list.get(position).getNation());
                addXueLiComments.dismiss();
            }
        });
        /*设置打开的pop*/
        addXueLiComments.showAtLocation();
    }

    @OnClick(R.id.ll_vip_info_modify_nation_container)
    private void getNation(View view) {
        // Nation uses its own popup class but the same pattern: back dismisses, an item click
        // writes its name into the text view.
        nationsComments = new NationsComments(ll_vip_info_modify_nation_container, getActivity(), R.layout.nationcomments);
        nationsComments.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.rl_pop_ico_back:
                                nationsComments.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
        nationsComments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_vip_info_modify_nation.setText(nationsComments.list.get(position).getNation());
                nationsComments.dismiss();
            }
        });
        /*设置打开的pop*/
        nationsComments.showAtLocation();
    }

    private void initChildViews() {
        // Clears old tag views first so that repeated calls, one per onActivityResult, do not
        // stack duplicates.
        hl_vip_my_information_modify_mark.removeAllViews();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each tag gets a dm010 margin on its left and right, so neighbouring tags sit two margins
        // apart.
        lp.leftMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
        lp.rightMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
        // The add button and flow layout are made visible before the null check, so a null
        // interest list still leaves an empty, visible tag area.
        hl_vip_my_information_modify_mark_add.setVisibility(View.VISIBLE);
        hl_vip_my_information_modify_mark.setVisibility(View.VISIBLE);
        if (interest == null) {
            return;
        }
        for (int i = 0; i < interest.size(); i++) {
            TextView view = new TextView(this);
            view.setText(interest.get(i).getName());
            // setTextSize(float) takes scaled pixels, so tags render at 10sp.
            view.setTextSize(10);
            view.setTextColor(getResources().getColor(R.color.seven30));
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.vip_label));
            hl_vip_my_information_modify_mark.addView(view, lp);
        }
    }

    @OnClick(R.id.hl_vip_my_information_modify_mark_add)
    private void getAddMark(View view) {
        Intent intent = new Intent(getActivity(), AddInterestUI.class);
        // The current tags go out as a JSON array; a null list sends "" so the "list" extra is
        // always present.
        if (interest != null) {
            String json = JSONArray.toJSONString(interest);
            intent.putExtra("list", json);
        } else {
            intent.putExtra("list", "");
        }

        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including camera and album results, first goes to UriUtils with imgUtils
        // before the request code is checked.
        UriUtils.onActivityResult(requestCode, resultCode, data, getActivity(), imgUtils);
        // Tags are replaced whenever this request returns an intent; resultCode is not consulted.
        if (requestCode == REQUEST_CODE && data != null) {
            String json = data.getStringExtra("list");
            // Each returned tag is mapped tagId to id and tagName to name; the new list replaces
            // the old one rather than merging with it.
            List<ChoseBean.DataBean.SystemTagBean> system = JSONArray.parseArray(json, ChoseBean.DataBean.SystemTagBean.class);
            ArrayList<MyInformationBean.DataBean.Inter> interest2 = new ArrayList<MyInformationBean.DataBean.Inter>();
            for (int i = 0; i < system.size(); i++) {
                MyInformationBean.DataBean.Inter inter = new MyInformationBean.DataBean.Inter();
                inter.setId(system.get(i).getTagId());
                inter.setName(system.get(i).getTagName());
                interest2.add(inter);
            }
            interest = interest2;
        }
        // Runs for every request code, so tag views are also rebuilt after camera or album
        // results.
        initChildViews();
    }

    private void initData() {
        // Null or empty bean values display as "" in every field.
        et_vip_info_modify_username.setText(TextUtils.isEmpty(data.getNickName()) ? "" : data.getNickName());
        // Only "0" checks the woman button; any other value leaves the layout's default radio
        // state.
        if ("0".equals(data.getSex())) rb_woman.setChecked(true);
        et_vip_info_modify_realname.setText(TextUtils.isEmpty(data.getTrueName()) ? "" : data.getTrueName());
        et_vip_info_modify_phone.setText(TextUtils.isEmpty(data.getUserTel()) ? "" : data.getUserTel());
        et_vip_info_modify_school.setText(TextUtils.isEmpty(data.getSchool()) ? "" : data.getSchool());
        et_vip_info_modify_nation.setText(TextUtils.isEmpty(data.getEthnic()) ? "" : data.getEthnic());
        et_vip_info_modify_mail.setText(TextUtils.isEmpty(data.getEmail()) ? "" : data.getEmail());
        information_region.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
        et_vip_info_modify_hobby.setText(TextUtils.isEmpty(data.getSpeciality()) ? "" : data.getSpeciality());
        et_vip_info_modify_education.setText(TextUtils.isEmpty(data.getEducation()) ? "" : data.getEducation());
        et_vip_info_modify_sign.setText(TextUtils.isEmpty(data.getSignature()) ? "" : data.getSignature());

        et_vip_info_modify_grade.setText(TextUtils.isEmpty(data.getGrade()) ? "" : data.getGrade());
        // The job text shows the bean's raw job value and the job field is seeded with the same
        // value, so saving without opening the job popup sends it back unchanged.
        et_vip_info_modify_job.setText(TextUtils.isEmpty(data.getJob()) ? "" : data.getJob());
        job = data.getJob();
        et_vip_info_modify_major.setText(TextUtils.isEmpty(data.getMajor()) ? "" : data.getMajor());
        et_vip_info_modify_department.setText(TextUtils.isEmpty(data.getDepartment()) ? "" : data.getDepartment());
        ll_vip_info_bank_card_id.setText(TextUtils.isEmpty(data.getBankCard()) ? "" : data.getBankCard());
        et_vip_info_handle_address_et.setText(TextUtils.isEmpty(data.getAddressOpening()) ? "" : data.getAddressOpening());
        et_vip_info_handle_bank_name_et.setText(TextUtils.isEmpty(data.getOpeningBank()) ? "" : data.getOpeningBank());
        et_vip_info_handle_bank_son_name_et.setText(TextUtils.isEmpty(data.getOpeningBankBranch()) ? "" : data.getOpeningBankBranch());
        // The avatar is loaded as a bitmap and drawn as a circular RoundedBitmapDrawable instead
        // of the plain bitmap.
        Glide.with(this).load(data.getHeadImage()).asBitmap().fitCenter().into(new BitmapImageViewTarget(iv_vip_info_modify_headimg) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                iv_vip_info_modify_headimg.setImageDrawable(roundedBitmapDrawable);
            }
        });
        interest = data.getInterest();
        awards = data.getAwardJob();
        // Tag and award views are built only after interest and awards are taken from the bean.
        initChildViews();
        initJobViews();
    }

    @OnClick(R.id.rl_vip_info_modify_headimg)
    private void ico(View v) {
        popIco.showAsDropDown();
    }

    /**
     * 初始化头像裁剪参数、拍照/相册回调和头像选择弹窗
     */
    protected void ico() {
        Intent intentUtils = new Intent();
        // Crop extras ask for a 1:1 aspect ratio and a 300 by 300 output; ImgUtils receives them
        // in this intent.
        intentUtils.putExtra("aspectX", 1);
        intentUtils.putExtra("aspectY", 1);
        intentUtils.putExtra("outputX", 300);
        intentUtils.putExtra("outputY", 300);
        imgUtils = new ImgUtils(getActivity(), false, intentUtils);
        imgUtils.setCameraCallBack(new CameraCallBack() {
            @Override
            public void onCameraCallBack(String path) {
                // The new image is previewed straight from the local file, not rounded like the
                // initial load, and its path goes to the presenter's upload at the same time.
                Glide.with(getActivity()).load(new File(path)).into(iv_vip_info_modify_headimg);
                myInformationModifyUIP.upload(path);
            }
        });
        popIco = new PopIco(iv_vip_info_modify_headimg, getActivity());
        popIco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pop_ico_camera:
                        // Camera goes through UriUtils and album through imgUtils; both results
                        // come back through onActivityResult, which forwards them to UriUtils with
                        // imgUtils.
                        UriUtils.openCamera(getActivity());
                        break;
                    case R.id.tv_pop_ico_photo:
                        imgUtils.openPhotoAlbum();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initJobViews() {
        hl_vip_award_Job_Title.removeAllViews();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
        lp.rightMargin = Utils.getUtils().getDimen(com.elsanix.mylibrary.R.dimen.dm010);
        // A null award list hides the flow layout and shows the mark view holding a single space;
        // a non-null but empty list shows an empty flow layout instead.
        if (awards == null) {
            hl_vip_award_job_title_mark.setVisibility(View.VISIBLE);
            hl_vip_award_Job_Title.setVisibility(View.GONE);
            hl_vip_award_job_title_mark.setText(" ");

        } else {
            hl_vip_award_job_title_mark.setVisibility(View.GONE);
            hl_vip_award_Job_Title.setVisibility(View.VISIBLE);
            // Awards are rebuilt from scratch with the same 10sp label style and dm010 side
            // margins as the interest tags.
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

    @Override
    protected void back() {
        // Closes without calling save(), so form edits are dropped and the bean is not sent; only
        // an avatar upload already started by the camera callback has gone out.
        finish();
    }
}
