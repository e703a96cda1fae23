/*
 * Shows the courses the user has applied for, with a status badge per row and, for courses under
 * review, a link to withdraw the application. Binding resets the optional views, fills the text
 * fields from the bean, then switches on the string status to set the badge text and background.
 * Confirming the withdrawal popup sends the course record id and row position to MyClassUIP, which
 * was given the holder as its callback. The holder's getCancle then passes the position on to the
 * adapter's SetNotice.
 */
package com.elsanix.myframe.adapter.mygroup;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyBaseAdapter;
import com.elsanix.myframe.beans.MyClassBean;
import com.elsanix.myframe.pop.ChoiceComments;
import com.elsanix.myframe.ui.mygroup.MyClassUIP;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.ViewHolder;

public class MyClassAdapter<T extends MyClassBean.DataBean.CourseApplyListBean> extends MyBaseAdapter<T> {
    /**
     * Null until OnsetNotice is called; getCancle in the holder calls it unguarded, so it must be
     * set before a withdrawal completes.
     */
    private SetNotice notice;

    public MyClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int setInflate() {
        // Reuses the course row layout of ChoiceClassAdapter; the extra badge views xieline,
        // signUpType_tv and signUpType_cancle_tv are looked up in initView.
        return R.layout.choice_class_layout_item;
    }

    @Override
    public ViewHolder<T> setHolder(Context context, int position, View convertView) {
        return new MyViewHolder(context, setInflate(), convertView);
    }

    public void OnsetNotice(SetNotice notice) {
        this.notice = notice;
    }

    /**
     * Unlike the team adapter's interface of the same name, this one carries the row position.
     */
    public interface SetNotice {
        void getCancle(int pos);
    }

    class MyViewHolder extends ViewHolder<T> implements MyClassUIP.MyClassInface {
        private ImageView choice_image;
        private TextView choice_teacher_name;
        private TextView choice_time;
        private TextView choice_address_item;
        private TextView choice_signup_number;
        private TextView choice_signup_people_number;
        private TextView choice_class_name;
        private TextView xieline;
        private MyClassUIP myClassUIP;
        private ChoiceComments choiceComments;
        private TextView signUpType_tv;

        private TextView signUpType_cancle_tv;

        protected MyViewHolder(Context context, int layoutID, View convertView) {
            super(context, layoutID, convertView);
        }

        @Override
        protected void initView() {
            choice_image = F(R.id.choice_image);
            choice_teacher_name = F(R.id.choice_teacher_name);
            choice_time = F(R.id.choice_time);
            choice_address_item = F(R.id.choice_address_item);
            choice_signup_number = F(R.id.choice_signup_number);
            choice_signup_people_number = F(R.id.choice_signup_people_number);
            choice_class_name = F(R.id.choice_class_name);
            xieline = F(R.id.xieline);
            signUpType_tv = F(R.id.signUpType_tv);
            signUpType_cancle_tv = F(R.id.signUpType_cancle_tv);
        }

        @Override
        protected void prepareData() {
            // The presenter and the popup are rebuilt on every bind, so the popup's confirm
            // handler captures this row's bean and position, not those of an earlier item shown in
            // the reused view.
            myClassUIP = new MyClassUIP(this);
            choiceComments = new ChoiceComments(signUpType_cancle_tv, context, R.layout.choice_pop);
            choiceComments.setContext("是否取消该课程");
            choiceComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_canel:
                            choiceComments.dismiss();
                            break;
                        case R.id.tv_ok:
                            choiceComments.dismiss();
                            // bean.getId() is sent with the row position, so the reply through
                            // getCancle can name the row that was withdrawn.
                            myClassUIP.getUpGroup(bean.getId(), position);
                            break;

                    }
                }
            });
            if (bean.getCourseName() != null && !TextUtils.isEmpty(bean.getCourseName())) {
                choice_class_name.setText(bean.getCourseName());
            }
            if (bean.getCourseImg() != null && !TextUtils.isEmpty(bean.getCourseImg())) {
                ImageLoaderUtils.loadImageServie(bean.getCourseImg(), choice_image);
            }
            if (bean.getTeacherName() != null && !TextUtils.isEmpty(bean.getTeacherName())) {
                choice_teacher_name.setText(bean.getTeacherName());
            } else {
                choice_teacher_name.setText("");
            }
            if (bean.getStartTime() != null && !TextUtils.isEmpty(bean.getStartTime())) {
                choice_time.setText(bean.getStartTime());
            } else {
                choice_time.setText("");
            }
            if (bean.getAddress() != null && !TextUtils.isEmpty(bean.getAddress())) {
                choice_address_item.setText(bean.getAddress());
            } else {
                choice_address_item.setText("");
            }
            // Here the applied count goes into choice_signup_people_number; choice_signup_number
            // and the divider xieline are hidden just below, so a row shows only this one count.
            if (bean.getHasApplyCount() != null && !TextUtils.isEmpty(bean.getHasApplyCount())) {
                choice_signup_people_number.setText(bean.getHasApplyCount());
            } else {
                choice_signup_people_number.setText("");
            }
            // These four resets run before the switch because row views are reused: only status
            // "3" makes the withdraw link visible again, so every other status is shown without
            // it.
            choice_signup_number.setVisibility(View.GONE);
            xieline.setVisibility(View.GONE);
            signUpType_tv.setVisibility(View.VISIBLE);
            signUpType_cancle_tv.setVisibility(View.GONE);
            // Only non-empty status values reach the switch; any value outside "1" to "6" goes to
            // default, which blanks the badge text and uses the grey background.
            if (bean.getStatus() != null && !TextUtils.isEmpty(bean.getStatus())) {
                switch (bean.getStatus()){
                    case "1":
                        // View.setBackground exists from API 16, hence the version guard; on older
                        // devices only the badge text changes here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            signUpType_tv.setBackground(context.getResources().getDrawable(R.drawable.choice));
                        }
                        signUpType_tv.setText("报名成功");
                        break;
                    case "2":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            signUpType_tv.setBackground(context.getResources().getDrawable(R.drawable.choice_gray));
                        }
                        signUpType_tv.setText("报名失败");
                        break;
                    // Status "3" is the only case that shows the withdraw link and attaches its
                    // listener; tapping the link opens the confirmation popup anchored on it.
                    case "3":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            signUpType_tv.setBackground(context.getResources().getDrawable(R.drawable.choice_gray));
                        }
                        signUpType_cancle_tv.setVisibility(View.VISIBLE);
                        signUpType_cancle_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choiceComments.showAtLocation();
                            }
                        });
                        signUpType_tv.setText("正在审核");

                        break;
                    case "4":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // Badges use R.drawable.choice for statuses "1" and "4" and the grey
                            // drawable for every other case.
                            signUpType_tv.setBackground(context.getResources().getDrawable(R.drawable.choice));
                        }
                        signUpType_tv.setText("通过课程");

                        break;
                    case "5":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            signUpType_tv.setBackground(context.getResources().getDrawable(R.drawable.choice_gray));
                        }
                        signUpType_tv.setText("未通过课程");
                        break;  case "6":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            signUpType_tv.setBackground(context.getResources().getDrawable(R.drawable.choice_gray));
                        }
                        signUpType_tv.setText("未报名");
                        break;
                    default:
                        signUpType_tv.setText("");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            signUpType_tv.setBackground(context.getResources().getDrawable(R.drawable.choice_gray));
                        }
                        break;
                }
            }

        }

        @Override
        public void getCancle(int postion) {
            // Called by MyClassUIP through the MyClassInface callback; the position is forwarded
            // unchanged to the adapter's notice.
            notice.getCancle(postion);
        }

        @Override
        public void getContent(MyClassBean myClassBean) {

        }

        @Override
        public void addContent(MyClassBean myClassBean) {

        }

        @Override
        public void setPagerTotal(int pagerTotal) {

        }
    }
}
