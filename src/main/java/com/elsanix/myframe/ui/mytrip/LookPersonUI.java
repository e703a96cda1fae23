/*
 * Shows head counts for one route by asking LookPersonUIP for data with the routeId extra; the
 * presenter calls onSuccess with a JSON string. onSuccess fills in the student, teacher and
 * accompanying counts, their total and the number of confirmation images. It also lists those
 * images in a vertical RecyclerView and shows the first one as a preview that opens the photo
 * viewer.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ContentView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mytripadapter.LookPersonRecycler;
import com.elsanix.myframe.beans.mytripbean.LookPersonBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.PhotoUI;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看人数
 */
@ContentView(R.layout.activity_look_person)
public class LookPersonUI extends BaseUI implements LookPersonUIP.LookPersonUIface {

    private LookPersonUIP personUIP;

    private TextView person_count;
    private TextView student_now_count;
    private TextView teacher_now_count;
    private TextView accompany_now_count;
    private TextView enter_count;
    private RecyclerView look_list_img;
    private LookPersonRecycler lookPersonRecycler;
    private List<String> imgs;
    private ImageView look_img;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("查看人数");
        person_count = F(R.id.person_count);
        student_now_count = F(R.id.student_now_count);
        teacher_now_count = F(R.id.teacher_now_count);
        accompany_now_count = F(R.id.accompany_now_count);
        enter_count = F(R.id.enter_count);
        look_list_img = F(R.id.look_list_img);
        look_img = F(R.id.look_img);
        imgs = new ArrayList<>();
        lookPersonRecycler = new LookPersonRecycler();
        look_list_img.setLayoutManager(new LinearLayoutManager(this));
        look_list_img.setAdapter(lookPersonRecycler);
        look_list_img.setItemAnimator(new DefaultItemAnimator());
        // The request starts as soon as the views are set up; results come back through onSuccess.
        personUIP = new LookPersonUIP(this, getActivity());
        personUIP.look(getIntent().getStringExtra("routeId"), 0);
    }

    @Override
    protected void prepareData() {

    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void onSuccess(String date) {
        Gson gson = new Gson();
        LookPersonBean bean = gson.fromJson(date, LookPersonBean.class);
        // Nothing is shown unless both the bean and its people statistics are present.
        if (bean != null && bean.getData().getPeoplestatistics() != null) {
            student_now_count.setText(bean.getData().getPeoplestatistics().getStuCount());
            teacher_now_count.setText(bean.getData().getPeoplestatistics().getTeaCount());
            accompany_now_count.setText(bean.getData().getPeoplestatistics().getAccCount());
            // The total is the sum of the three counts, so "12", "3" and "2" give "17"; each must
            // be a decimal integer string or Integer.parseInt throws.
            String person = "" + (Integer.parseInt(bean.getData().getPeoplestatistics().getStuCount()) + Integer.parseInt(bean.getData().getPeoplestatistics().getTeaCount()) + Integer.parseInt(bean.getData().getPeoplestatistics().getAccCount()));
            person_count.setText(person);
            // The entered count is the number of confirmation images.
            enter_count.setText("" + bean.getData().getXhConfirmationimgList().size());
            for (LookPersonBean.DataBean.XhConfirmationimgListBean listBean : bean.getData().getXhConfirmationimgList()) {
                // imgs is created once in setControlBasis and appended to on each call.
                imgs.add(listBean.getImg());
            }
            lookPersonRecycler.setList(imgs);
            if (!imgs.isEmpty()) {
                // The first image is the preview; a failed load shows the default image.
                Glide.with(getActivity()).load(imgs.get(0)).error(R.drawable.default_image).into(look_img);
                look_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), PhotoUI.class);
                        intent.putExtra("position", 0);
                        // Copied into an ArrayList because putStringArrayListExtra requires one;
                        // the viewer opens at the first image.
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.addAll(imgs);
                        intent.putStringArrayListExtra("path", arrayList);
                        getActivity().startActivity(intent);
                    }
                });
            }
        }


    }
}
