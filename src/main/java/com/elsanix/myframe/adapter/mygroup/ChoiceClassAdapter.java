/*
 * Binds course rows for a selectable course list. The adapter names one row layout and creates a
 * MyViewHolder for each row. The holder looks up its views in initView and then fills them from
 * the inherited bean in prepareData. Each text field shows the bean's string when it is non-empty
 * and an empty string otherwise, while the course image is loaded only when a URL is present.
 */
package com.elsanix.myframe.adapter.mygroup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyBaseAdapter;
import com.elsanix.myframe.beans.ShowCourseSBean;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.utils.ViewHolder;

/**
 * T is bounded to the course list bean, so the holder can call its getters directly on bean
 * without a cast.
 */
public class ChoiceClassAdapter<T extends ShowCourseSBean.DataBean.CourseListBean> extends MyBaseAdapter<T> {
    public ChoiceClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int setInflate() {
        return R.layout.choice_class_layout_item;
    }

    @Override
    public ViewHolder<T> setHolder(Context context, int position, View convertView) {
        // Passing setInflate() keeps the holder inflating the same layout the adapter declares, so
        // the ids looked up in initView exist in the inflated view.
        return new MyViewHolder(context, setInflate(), convertView);
    }

    class MyViewHolder extends ViewHolder<T> {
        private ImageView choice_image;
        private TextView choice_teacher_name;
        private TextView choice_time;
        private TextView choice_address_item;
        private TextView choice_signup_number;
        private TextView choice_signup_people_number;
        private TextView choice_class_name;

        protected MyViewHolder(Context context, int layoutID, View convertView) {
            super(context, layoutID, convertView);
        }

        @Override
        protected void prepareData() {
            // The else branches write an empty string rather than skipping, so a row view reused
            // for another course does not keep the previous course's text.
            if(bean.getCourseName()!=null&&!TextUtils.isEmpty(bean.getCourseName())){
                choice_class_name.setText(bean.getCourseName());
            }else{
                choice_class_name.setText("");
            }
            if(bean.getCourseImg()!=null&&!TextUtils.isEmpty(bean.getCourseImg())){
                // Loaded through the shared image loader with MyConfig.options_none as display
                // options; with no URL the image view is not touched.
                ImageLoaderUtils.loadImageServie(bean.getCourseImg(),choice_image, MyConfig.options_none);
            }
            if(bean.getTeacherName()!=null&&!TextUtils.isEmpty(bean.getTeacherName())){
                choice_teacher_name.setText(bean.getTeacherName());
            }else{
                choice_teacher_name.setText("");
            }
            if(bean.getStartTime()!=null&&!TextUtils.isEmpty(bean.getStartTime())){
                choice_time.setText(bean.getStartTime());
            }else{
                choice_time.setText("");
            }
            if(bean.getAddress()!=null&&!TextUtils.isEmpty(bean.getAddress())){
                choice_address_item.setText(bean.getAddress());
            }else{
                choice_address_item.setText("");
            }
            // The applied count goes into choice_signup_number and the total into
            // choice_signup_people_number; MyClassAdapter uses the same layout but places the
            // applied count differently.
            if(bean.getHasApplyCount()!=null&&!TextUtils.isEmpty(bean.getHasApplyCount())){
                choice_signup_number.setText(bean.getHasApplyCount());
            }else{
                choice_signup_number.setText("");
            }
            if(bean.getApplyCount()!=null&&!TextUtils.isEmpty(bean.getApplyCount())){
                choice_signup_people_number.setText(bean.getApplyCount());
            }else{
                choice_signup_people_number.setText("");
            }
        }

        @Override
        protected void initView() {
           // Each F call resolves an id inside this row's layout; initView must run before
           // prepareData or these fields are still null.
           choice_image = F(R.id.choice_image);
           choice_teacher_name = F(R.id.choice_teacher_name);
           choice_time = F(R.id.choice_time);
           choice_address_item = F(R.id.choice_address_item);
           choice_signup_number = F(R.id.choice_signup_number);
           choice_signup_people_number = F(R.id.choice_signup_people_number);
            choice_class_name = F(R.id.choice_class_name);

        }
    }
}
