/*
 * Shows one course's details and lets the user sign up for it. prepareData reads the course id
 * from the launching intent, asks the presenter to load the details, and builds a confirmation
 * popup anchored on the sign-up view. Tapping sign-up opens that popup, and confirming calls the
 * presenter's signUp. When details arrive, getChoiceClassDetails fills each view from the
 * non-empty fields and sets the sign-up button from the status code. After a successful sign-up
 * the presenter calls signUp here, which reloads the details so the button shows the new status.
 */
package com.elsanix.myframe.ui.mygroup;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.ChoiceClassDeatilsBean;
import com.elsanix.myframe.pop.StartComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.PublicMethodsUtils;

@ContentView(R.layout.activit_choive_class_detailed_layout)
public class ChoiceClassDetailsUI extends BaseUI implements ChoiceClassDetailsUIP.ChoiceClassDetailsInface{

    /**
     * Shows how many students have already signed up, filled from getHasApplyCount.
     */
    @ViewInject(R.id.choice_signup_number)
    public TextView choice_signup_number;
    //时间
    @ViewInject(R.id.class_time)
    public TextView class_time;
    //报名
    @ViewInject(R.id.class_signup)
    public TextView class_signup;
    //课程名称
    @ViewInject(R.id.class_name)
    public TextView class_name;
    //课程ID
    @ViewInject(R.id.class_number)
    public TextView class_number;
    //授课老师
    @ViewInject(R.id.train_teacher)
    public TextView train_teacher;
    //课程图片
    @ViewInject(R.id.class_image)
    public ImageView class_image;
    //详情
    @ViewInject(R.id.choice_content_tv)
    public TextView choice_content_tv;
    //地址
    @ViewInject(R.id.class_address)
    public TextView class_address;
    //报名学生上限
    @ViewInject(R.id.choice_signup_people_number)
    public TextView choice_signup_people_number;
    //课程概述
    @ViewInject(R.id.class_introduce)
    public TextView class_introduce;
    /**
     * Confirmation popup for signing up. It is created in prepareData, so isOk depends on
     * prepareData having run first.
     */
    private StartComments startComments;

    private ChoiceClassDetailsUIP uip;
    /**
     * Course id from the "courseId" intent extra. It is used for the first load, for the sign-up
     * request and for the reload after sign-up.
     */
    private String courseId;

    @Override
    protected void back() {
        finish();
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void setControlBasis() {

        setTitle("选课详情");
    }

    @Override
    protected void prepareData() {
        // If the extra is missing, courseId is null and that null is passed to every presenter
        // call below.
        courseId =   getIntent().getStringExtra("courseId");
        uip = new ChoiceClassDetailsUIP(getActivity(),this);
        //加载数据
        uip.getChoiceClassDetails(courseId);

        // Built once and anchored on the sign-up view; every tap on sign-up reuses this same
        // popup.
        startComments = new StartComments(class_signup, getActivity(), R.layout.mytrip_start_pop);
        startComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup. OK closes it and then sends the sign-up request
                // for the same course.
                switch (v.getId()) {
                    case R.id.tv_canel:
                        startComments.dismiss();
                        break;
                    case R.id.tv_ok:
                        startComments.dismiss();
                        uip.signUp(courseId);
                        break;
                    default:
                        break;
                }
            }
         });

    }
    /**
     * xUtils binds this to clicks on the sign-up view. setType disables that view for statuses 1
     * to 5, so the confirmation can only appear while it is enabled.
     */
    @OnClick(R.id.class_signup)
    public void isOk(View view){

       startComments.setContext("是否确认报名");
       startComments.showAtLocation();

   }

    /**
     * Each field is written only when it is non-null and non-empty, so a missing field keeps
     * whatever the layout or an earlier load put there.
     */
    @Override
    public void getChoiceClassDetails(ChoiceClassDeatilsBean.DataBean deatilsBean) {
        // The image is loaded from the course's image value with the MyConfig.options_none display
        // options.
        if (deatilsBean.getCourse().getCourseImg()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getCourseImg()))
            ImageLoaderUtils.loadImageServie(deatilsBean.getCourse().getCourseImg(),class_image,MyConfig.options_none);
        //课程详情
        if (deatilsBean.getCourse().getRemark()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getRemark()))
        choice_content_tv.setText(Html.fromHtml(deatilsBean.getCourse().getRemark()));
        //课程名称
        if (deatilsBean.getCourse().getCourseName()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getCourseName()))
        class_name.setText(deatilsBean.getCourse().getCourseName());
        //课程id
        if (deatilsBean.getCourse().getId()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getId()))
        class_number.setText(deatilsBean.getCourse().getId());
        //课程老师
        if (deatilsBean.getCourse().getTeacherName()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getTeacherName()))
        train_teacher.setText(deatilsBean.getCourse().getTeacherName());
        //已报名的学生人数
        if (deatilsBean.getCourse().getHasApplyCount()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getHasApplyCount()))
        choice_signup_number.setText(deatilsBean.getCourse().getHasApplyCount());
        //报名学生上限
        if (deatilsBean.getCourse().getApplyCount()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getApplyCount()))
            choice_signup_people_number.setText(deatilsBean.getCourse().getApplyCount());

        // The course info is rendered as HTML, the same way as the remark above.
        if (deatilsBean.getCourse().getCourseInfo()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getCourseInfo()))
            class_introduce.setText(Html.fromHtml(deatilsBean.getCourse().getCourseInfo()));

        // Only the start time is checked. Both times are cut from "yyyy-MM-dd HH:mm:ss" to
        // "yyyy-MM-dd HH:mm", which drops the seconds, and are joined with "--".
        if (deatilsBean.getCourse().getStartTime()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getStartTime()))
        class_time.setText(PublicMethodsUtils.TimeIntercept(deatilsBean.getCourse().getStartTime(),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")+"--"+PublicMethodsUtils.TimeIntercept(deatilsBean.getCourse().getEndTime(),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        //地址
        if (deatilsBean.getCourse().getAddress()!=null&&!TextUtils.isEmpty(deatilsBean.getCourse().getAddress()))
        class_address.setText( deatilsBean.getCourse().getAddress() );
        // Status values "1" to "5" lock the button under a fixed label. Any other non-empty value
        // turns it back into an enabled sign-up button. A null or empty status leaves the button
        // as it was.
        if (deatilsBean.getStatus()!=null&&!TextUtils.isEmpty(deatilsBean.getStatus())){
            switch (deatilsBean.getStatus()){
                case "1":
                    setType("审核通过");
                    break;
                case "2":
                    setType("未通过");
                    break;
                case "3":
                    setType("正在审核");
                    break;
                case "4":
                    setType("通过课程");
                    break;
                case "5":
                    setType("未通过课程");
                    break;
                default:
                    class_signup.setEnabled(true);
                    class_signup.setText( "报名" );
                    // setBackground exists only from API 16, so older devices keep the current
                    // background and change only text and enabled state.
                    if (Build.VERSION.SDK_INT>=16)
                        class_signup.setBackground(getResources().getDrawable(R.drawable.choice));
            }
        }

    }

    /**
     * The presenter calls this after a sign-up request gets a non-empty response; reloading the
     * details brings the new status onto the button.
     */
    @Override
    public void signUp() {
        uip.getChoiceClassDetails(courseId);
    }
    //设置报名结束
    public void setType(String type){

        // Locks the sign-up view: grey background on API 16 and up, the given status text, and
        // disabled so isOk can no longer fire.
        if (Build.VERSION.SDK_INT>=16)
            class_signup.setBackground(getResources().getDrawable(R.drawable.choice_gray));
        class_signup.setText(type );
        class_signup.setEnabled(false);

    }

}
