/*
 * Form for four head counts of a trip: students, teachers, and accompanying people above and below
 * 1.2 m. Submitting checks each field in turn, then sends the counts with the intent's proId
 * through the presenter, and its success callback disables the fields and hides the button. If an
 * extension bean with at least one count was set through setExtension, the next resume fills the
 * fields from it and locks the form the same way.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.LookXingChengExtensionBean;

public class XingchengPersonFrag extends Fragment implements View.OnClickListener, XingchengPersonP.XingchengPersonPFragface {

    XingchengPersonP xingchengPersonP;
    private EditText et_person_student_num;
    private EditText et_person_teacher_num;
    private EditText et_person_family_big;
    private EditText et_person_family_small;
    private Button btn_person_submit;
    private String proId;
    private LookXingChengExtensionBean extension;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mytrips_xingcheng_submit_person_frag, null);
        et_person_student_num = (EditText) view.findViewById(R.id.et_person_student_num);
        et_person_teacher_num = (EditText) view.findViewById(R.id.et_person_teacher_num);
        et_person_family_big = (EditText) view.findViewById(R.id.et_person_family_big);
        et_person_family_small = (EditText) view.findViewById(R.id.et_person_family_small);
        btn_person_submit = (Button) view.findViewById(R.id.btn_person_submit);
        btn_person_submit.setOnClickListener(this);
        xingchengPersonP = new XingchengPersonP(this, getActivity());
        // This proId is sent with the counts. The presenter separately checks the same intent
        // extra before submitting.
        proId = getActivity().getIntent().getStringExtra("proId");
        return view;
    }

//    填写资料的时候显示
//    完成填写并且提交过以后隐藏提交按钮


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume. With no extension set nothing is filled in, and with one set
        // the fields are refilled and locked each time.
        if (verifiExtension(extension)) {
            setSubmitOverValue(extension);
            setSubmitOver();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    @Override
    public void setSuccess() {
        setSubmitOver();
    }

    @Override
    public void onClick(View v) {
        // Fields are checked in order and only the first empty one is reported. No numeric check
        // is made here.
        if (v.getId() == R.id.btn_person_submit) {
            String studentNum = et_person_student_num.getText().toString();
            String teacherNum = et_person_teacher_num.getText().toString();
            String familyBigNum = et_person_family_big.getText().toString();
            String familySmallNum = et_person_family_small.getText().toString();
            if (TextUtils.isEmpty(studentNum)) {
                Toast.makeText(getActivity(), "学生人数不能为空", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(teacherNum)) {
                Toast.makeText(getActivity(), "教师人数不能为空", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(familyBigNum)) {
                Toast.makeText(getActivity(), "随团1.2m以上不能为空", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(familySmallNum)) {
                Toast.makeText(getActivity(), "随团1.2m以下不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // The two family counts are passed small first and big second, matching the
                // presenter's parameter order.
                xingchengPersonP.subPersonNum(proId, studentNum, teacherNum, familySmallNum, familyBigNum);
            }
        }
    }

    /**
     * Disables all four fields and hides the button, so no second submission can be made from this
     * view.
     */
    private void setSubmitOver() {
        et_person_student_num.setEnabled(false);
        et_person_teacher_num.setEnabled(false);
        et_person_family_big.setEnabled(false);
        et_person_family_small.setEnabled(false);
        btn_person_submit.setVisibility(View.GONE);
    }

    /**
     * Each missing or empty count is shown as "0". This assumes getData() is non-null.
     */
    private void setSubmitOverValue(LookXingChengExtensionBean extension) {
        if (extension.getData().getPnStudent() != null && !TextUtils.isEmpty(extension.getData().getPnStudent())) {
            et_person_student_num.setText(extension.getData().getPnStudent());
        }else {
            et_person_student_num.setText("0");
        }
        if (extension.getData().getPnTeacher() != null && !TextUtils.isEmpty(extension.getData().getPnTeacher())) {
            et_person_teacher_num.setText(extension.getData().getPnTeacher());
        }else {
            et_person_teacher_num.setText("0");
        }
        if (extension.getData().getPnFamilyBig() != null && !TextUtils.isEmpty(extension.getData().getPnFamilyBig())) {
            et_person_family_big.setText(extension.getData().getPnFamilyBig());
        }else {
            et_person_family_big.setText("0");
        }
        if (extension.getData().getPnFamilySmall() != null && !TextUtils.isEmpty(extension.getData().getPnFamilySmall())) {
            et_person_family_small.setText(extension.getData().getPnFamilySmall());
        }else {
            et_person_family_small.setText("0");
        }
    }

    public LookXingChengExtensionBean getExtension() {
        return extension;
    }

    public void setExtension(LookXingChengExtensionBean extension) {
        this.extension = extension;
    }

    /**
     * True only for a non-null extension with at least one non-empty count. getData() must be
     * non-null whenever the extension is.
     */
    private boolean verifiExtension(LookXingChengExtensionBean extension) {
        return extension != null && (!TextUtils.isEmpty(extension.getData().getPnStudent()) || !TextUtils.isEmpty(extension.getData().getPnTeacher()) || !TextUtils.isEmpty(extension.getData().getPnFamilyBig()) || !TextUtils.isEmpty(extension.getData().getPnFamilySmall()));
    }

}
