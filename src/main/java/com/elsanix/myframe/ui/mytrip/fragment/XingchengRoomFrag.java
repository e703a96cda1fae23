/*
 * Collects room counts by type, plus driver and counsellor head counts, for one project and sends
 * them through XingchengRoomP, then locks the form. The presenter is created in onCreateView, and
 * proId is read there from the hosting activity's intent. A submit click requires all seven fields
 * to be non-empty and passes them as strings to subRoomNum. The presenter calls setSuccess after a
 * successful response, which disables the inputs and hides the button. If setExtension has stored
 * data with at least one value before onResume, the form is filled from it and locked at once.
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

/**
 * 类描述：我的行程-提交-房间人数及人员信息
 */

public class XingchengRoomFrag extends Fragment implements View.OnClickListener, XingchengRoomP.XingchengRoomPFragface {

    //单人间
    private EditText et_room_solo_num;

    //标准间
    private EditText et_room_standard_num;

    //三人间
    private EditText et_room_triple_num;

    //四人间
    private EditText et_room_four_num;

    //六人间
    private EditText et_room_six_num;

    //司机
    private EditText et_person_driver_num;

    //辅导员/领队/随车
    private EditText et_person_controller_num;

    //提交
    private Button btn_room_submit;

    /**
     * Created in onCreateView with this fragment as its callback, so it is null until the view has
     * been built.
     */
    XingchengRoomP xingchengRoomP;
    //项目Id
    private String proId;

    /**
     * Previously submitted values, supplied from outside through setExtension and read only in
     * onResume; null means there is nothing to prefill.
     */
    private LookXingChengExtensionBean extension;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view, so the root element's layout_ attributes from the layout
        // file are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mytrips_xingcheng_submit_room_frag, null);
        et_room_solo_num = (EditText) view.findViewById(R.id.et_room_solo_num);
        et_room_standard_num = (EditText) view.findViewById(R.id.et_room_standard_num);
        et_room_triple_num = (EditText) view.findViewById(R.id.et_room_triple_num);
        et_room_four_num = (EditText) view.findViewById(R.id.et_room_four_num);
        et_room_six_num = (EditText) view.findViewById(R.id.et_room_six_num);
        btn_room_submit = (Button) view.findViewById(R.id.btn_room_submit);
        et_person_driver_num = (EditText) view.findViewById(R.id.et_person_driver_num);
        et_person_controller_num = (EditText) view.findViewById(R.id.et_person_controller_num);
        btn_room_submit.setOnClickListener(this);
        xingchengRoomP = new XingchengRoomP(this, getActivity());
        // Project id taken from the host activity's intent; the presenter checks the same intent
        // extra again before sending anything.
        proId = getActivity().getIntent().getStringExtra("proId");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so an extension set while the fragment was paused is applied
        // when it comes back.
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
        switch (v.getId()) {
            case R.id.btn_room_submit:
                String soloNum = et_room_solo_num.getText().toString();
                String standardNum = et_room_standard_num.getText().toString();
                String tripleNum = et_room_triple_num.getText().toString();
                String fourNum = et_room_four_num.getText().toString();
                String sixNum = et_room_six_num.getText().toString();
                String driverNum = et_person_driver_num.getText().toString();
                String controllerNum = et_person_controller_num.getText().toString();

                // Fields are checked in screen order and only the first empty one is reported, for
                // example an empty triple field with an empty driver field shows only the triple
                // message. The text is not parsed here, so any non-empty input goes to the
                // presenter as typed, and zero must be entered explicitly.
                if (TextUtils.isEmpty(soloNum)) {
                    Toast.makeText(getActivity(), "单人间不能为空,没有请填 " + "0", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(standardNum)) {
                    Toast.makeText(getActivity(), "标准间不能为空,没有请填 " + "0", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(tripleNum)) {
                    Toast.makeText(getActivity(), "三人间不能为空,没有请填 " + "0", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(fourNum)) {
                    Toast.makeText(getActivity(), "四人间不能为空,没有请填 " + "0", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(sixNum)) {
                    Toast.makeText(getActivity(), "六人间不能为空,没有请填 " + "0", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(driverNum)) {
                    Toast.makeText(getActivity(), "司机人数不能为空,没有请填 " + "0", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(controllerNum)) {
                    Toast.makeText(getActivity(), "辅导员人数不能为空,没有请填 " + "0", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    //真的提交
                    xingchengRoomP.subRoomNum(proId, soloNum, standardNum, tripleNum, fourNum, sixNum, driverNum, controllerNum);
                }
                break;
        }
    }

    public LookXingChengExtensionBean getExtension() {
        return extension;
    }

    /**
     * Only stores the value; the views are updated from it on the next onResume, so it must be
     * called before the fragment resumes to show at once.
     */
    public void setExtension(LookXingChengExtensionBean extension) {
        this.extension = extension;
    }

    /**
     * Read-only state: every input is disabled and the button is set to GONE so it takes no space;
     * nothing in this class enables them again.
     */
    private void setSubmitOver() {
        et_room_solo_num.setEnabled(false);
        et_room_standard_num.setEnabled(false);
        et_room_triple_num.setEnabled(false);
        et_room_four_num.setEnabled(false);
        et_room_six_num.setEnabled(false);
        et_person_driver_num.setEnabled(false);
        et_person_controller_num.setEnabled(false);
        btn_room_submit.setVisibility(View.GONE);
    }

    /**
     * Copies each of the seven values into its field and writes "0" where a value is null or
     * empty, e.g. rnSolo "2" and rnSix null give 2 and 0 on screen. Expects getData() to be
     * non-null.
     */
    private void setSubmitOverValue(LookXingChengExtensionBean extension) {
        if (extension.getData().getRnSolo() != null && !TextUtils.isEmpty(extension.getData().getRnSolo())) {
            et_room_solo_num.setText(extension.getData().getRnSolo());
        } else {
            et_room_solo_num.setText("0");
        }
        if (extension.getData().getRnStandard() != null && !TextUtils.isEmpty(extension.getData().getRnStandard())) {
            et_room_standard_num.setText(extension.getData().getRnStandard());
        } else {
            et_room_standard_num.setText("0");
        }
        if (extension.getData().getRnTriple() != null && !TextUtils.isEmpty(extension.getData().getRnTriple())) {
            et_room_triple_num.setText(extension.getData().getRnTriple());
        } else {
            et_room_triple_num.setText("0");
        }
        if (extension.getData().getRnFour() != null && !TextUtils.isEmpty(extension.getData().getRnFour())) {
            et_room_four_num.setText(extension.getData().getRnFour());
        } else {
            et_room_four_num.setText("0");
        }
        if (extension.getData().getRnSix() != null && !TextUtils.isEmpty(extension.getData().getRnSix())) {
            et_room_six_num.setText(extension.getData().getRnSix());
        } else {
            et_room_six_num.setText("0");
        }
        if (extension.getData().getPnDriver() != null && !TextUtils.isEmpty(extension.getData().getPnDriver())) {
            et_person_driver_num.setText(extension.getData().getPnDriver());
        } else {
            et_person_driver_num.setText("0");
        }
        if (extension.getData().getPnCounsellor() != null && !TextUtils.isEmpty(extension.getData().getPnCounsellor())) {
            et_person_controller_num.setText(extension.getData().getPnCounsellor());
        } else {
            et_person_controller_num.setText("0");
        }
    }

    /**
     * True only when the extension is non-null and at least one of the seven values is non-empty;
     * an extension whose values are all empty leaves the form editable. getData() must be non-null
     * whenever the extension is.
     */
    private boolean verifiExtension(LookXingChengExtensionBean extension) {
        if (extension != null && (!TextUtils.isEmpty(extension.getData().getRnSolo()) || !TextUtils.isEmpty(extension.getData().getRnStandard())
                || !TextUtils.isEmpty(extension.getData().getRnTriple()) || !TextUtils.isEmpty(extension.getData().getRnFour())
                || !TextUtils.isEmpty(extension.getData().getRnSix()) || !TextUtils.isEmpty(extension.getData().getPnDriver()) || !TextUtils.isEmpty(extension.getData().getPnCounsellor()))) {
            return true;
        } else {
            return false;
        }
    }
}
