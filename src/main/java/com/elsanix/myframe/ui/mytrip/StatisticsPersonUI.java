/*
 * Collects three attendance counts and a set of photos, then submits them for the route passed in
 * the "routeId" intent extra. Each count field has a MyTextWatcher that caps the value, stores it
 * in an int field and refreshes the displayed total. The photo grid is backed by imgs, which ends
 * with the placeholder "img" that opens the camera/album popup, and new photos are inserted in
 * front of it. Pressing seed validates the inputs, filters imgs into uploadPath and uploads it
 * through UploadImgUIP. setUploadImg then joins the returned list with commas and passes it, with
 * the stored counts, to StatisticsPersonUIP, whose success callback closes the screen.
 */
package com.elsanix.myframe.ui.mytrip;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.mutils.camera.CameraCallBack;
import com.lidroid.mutils.camera.ImgUtils;
import com.lidroid.mutils.views.MyGridView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mytripadapter.StatisticsGridAdapter;
import com.elsanix.myframe.pop.AddRegisterComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.uip.UploadImgUIP;
import com.elsanix.myframe.utils.UriUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 统计人数UI
 */
@ContentView(R.layout.activity_statistics_person)
public class StatisticsPersonUI extends BaseUI implements
        StatisticsGridAdapter.getDelete,
        StatisticsPersonUIP.StatisticsPersonUIface, UploadImgUIP.UploadImgUIface{


    /**
     * Its camera callback, set in getImage, inserts a taken photo at the front of imgs; it is also
     * handed to UriUtils.onActivityResult.
     */
    private ImgUtils imgUtils;
    private AddRegisterComments photoComments;
    private StatisticsGridAdapter gridAdapter;
    WindowManager.LayoutParams lp;
    private PopupWindow popupWindow;
    //学生参营人数
    private EditText student_now_count;
    //老师参营人数
    private EditText teacher_now_count;
    //陪床参营人数
    private EditText accompany_now_count;
    //图片路径
    public ArrayList<String> imgs;
    //总人数
    private TextView person_count;
    private MyGridView statistics_person_grid;
    //参营说明
    private TextView explain_content;
    private TextView seed;
    private StatisticsPersonUIP statisticsPersonUIP;
    private String routeId;
    //总人数
    private int person_count_number = 0;
    //学生参营人数
    private int student_now_count_number = 0;
    //老师参营人数
    private int teacher_now_count_number = 0;
    //陪床参营人数
    private int accompany_now_count_number = 0;
    private ArrayList<String> mSelectPath1 = new ArrayList<>();
    public ArrayList<String> uploadPath = new ArrayList<>();
    /**
     * Grid capacity including the "img" placeholder, so 10 allows 9 real photos, which matches the
     * limit shown in the toast.
     */
    private int imgNumber = 10;

    private UploadImgUIP uploadImgUIP;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("统计人数");
        person_count = (TextView) F(R.id.statistics_person_count);
        student_now_count = (EditText) F(R.id.student_now_count);
        teacher_now_count = (EditText) F(R.id.teacher_now_count);
        accompany_now_count = (EditText) F(R.id.accompany_now_count);
        statistics_person_grid = (MyGridView) F(R.id.statistics_person_grid);
        explain_content = (TextView) F(R.id.explain_content);
        seed = (TextView) F(R.id.seed);
        // Sent as the circleId argument of StatisticsPersonUIP.seed once the upload finishes.
        routeId = getIntent().getStringExtra("routeId");
        // Both presenters take this activity as their callback interface, so their results come
        // back to seedSuccess and setUploadImg.
        statisticsPersonUIP = new StatisticsPersonUIP(this, getActivity());
        uploadImgUIP = new UploadImgUIP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // Students are capped at 2000, teachers and accompanying people at 100; each watcher
        // writes into its own int field, and those fields, not the EditText contents, are what
        // gets submitted.
        student_now_count.addTextChangedListener(new MyTextWatcher(student_now_count, 2000) {
            @Override
            public void getNumber(int number) {
                student_now_count_number = number;
            }
        });
        teacher_now_count.addTextChangedListener(new MyTextWatcher(teacher_now_count, 100) {
            @Override
            public void getNumber(int number) {
                teacher_now_count_number = number;
            }
        });
        accompany_now_count.addTextChangedListener(new MyTextWatcher(accompany_now_count, 100) {
            @Override
            public void getNumber(int number) {
                accompany_now_count_number = number;
            }
        });
        // The list is created only if it is not set yet, before getImage appends the placeholder
        // and binds the adapter to this same list.
        if (imgs == null) {
            imgs = new ArrayList<String>();
        }
        getImage();


        // The "content" extra is rendered as HTML rather than shown as raw text.
        explain_content.setText(Html.fromHtml(getIntent().getStringExtra("content")));
        seed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order students, teachers, accompanying, photos; the first
                // failing check shows its message and nothing is uploaded.
                if (student_now_count.getText().toString() != null && !TextUtils.isEmpty(student_now_count.getText().toString())) {
                    if (teacher_now_count.getText().toString() != null && !TextUtils.isEmpty(teacher_now_count.getText().toString())) {
                        if (accompany_now_count.getText().toString() != null && !TextUtils.isEmpty(accompany_now_count.getText().toString())) {
                            // The placeholder "img" counts as one entry, so a size above 1 means
                            // at least one real photo is present.
                            if (imgs != null && imgs.size() > 1) {
                                // uploadPath is rebuilt from imgs on every press, so paths from an
                                // earlier attempt are dropped.
                                if (uploadPath != null) {
                                    uploadPath.clear();
                                }
                                uploadPath.addAll(imgs);
                                // Removes null or empty entries, the "img" placeholder and any
                                // path containing "upload"; after a removal i is set to -1 so
                                // scanning restarts at index 0. For example ["a","img"] loses
                                // index 1 and leaves ["a"].
                                for (int i = 0; i < uploadPath.size(); i++) {
                                    if ((uploadPath.get(i) == null) || TextUtils.isEmpty(uploadPath.get(i)) || uploadPath.get(i).contains("upload") || uploadPath.get(i).equals("img")) {
                                        uploadPath.remove(i);
                                        i = -1;
                                    }
                                }
                                // Only the filtered paths are uploaded; setUploadImg, the
                                // UploadImgUIface method, is what submits the counts afterwards.
                                uploadImgUIP.mutiUploadCompress(uploadPath, "1");
                            } else {
                                makeText("请上传入营确认书");
                            }

                        } else {
                            makeText("请输入陪床参营人数");
                        }
                    } else {
                        makeText("请输入老师参营人数");
                    }
                } else {
                    makeText("请输入学生参营人数");
                }


            }
        });
    }

    @Override
    public void onDeleteClick(int position) {
        // The position comes from the grid, which shows imgs in order, so it indexes imgs
        // directly.
        imgs.remove(position);
        gridAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UriUtils.onActivityResult(requestCode, resultCode, data, getActivity(), imgUtils);
        // 233 is the request code pickImage passes to PhotoPicker.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            // The previous selection is replaced, not merged; the photos are kept only by adding
            // them to imgs below.
            mSelectPath1 = data.getStringArrayListExtra("SELECTED_PHOTOS");
            for (String p : mSelectPath1) {
                // Each path is inserted at index 0, which keeps the placeholder last; picking [a,
                // b] yields [b, a, ..., "img"].
                imgs.add(0, p);
            }
            gridAdapter.setList(imgs);
        }
    }

    @Override
    public void onLoadOver() {

    }

    /**
     * 获取图片
     */
    private void getImage() {
        imgUtils = new ImgUtils(getActivity());
        // Appended before any photo, so every later insert at index 0 lands in front of it.
        imgs.add("img");
        imgUtils.setCameraCallBack(new CameraCallBack() {
            @Override
            public void onCameraCallBack(String img) {
                imgs.add(0, img);
                gridAdapter.notifyDataSetChanged();
            }
        });
        gridAdapter = new StatisticsGridAdapter(imgs, getActivity(), this);
        statistics_person_grid.setAdapter(gridAdapter);
        photoComments = new AddRegisterComments(statistics_person_grid, getActivity(), R.layout.add_register_item);
        statistics_person_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell reacts, so tapping an existing photo does nothing here.
                if (position == imgs.size() - 1) {
                    // The listener is set again on every tap, just before the popup is shown.
                    photoComments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.ll_post_pop_ico_back:
                                    photoComments.dismiss();
                                    break;
                                case R.id.ll_post_camera:
                                    try {
                                        // The size includes the placeholder, so a size of 10 means
                                        // 9 photos are already chosen.
                                        if (imgs.size() >= imgNumber) {
                                            makeText("最多选择9张照片");
                                            photoComments.dismiss();
                                        } else {
                                            UriUtils.openCamera(getActivity());

                                            if (popupWindow != null && popupWindow.isShowing()) {
                                                popupWindow.dismiss();
                                                lp.alpha = 1.0f;
                                                getWindow().setAttributes(lp);
                                                popupWindow = null;
                                            }
                                            photoComments.dismiss();
                                        }
                                        break;
                                    } catch (Exception e) {
                                        makeText("请打开相机权限");
                                        break;
                                    }
                                case R.id.ll_post_photo:
                                    if (imgs.size() >= imgNumber) {
                                        makeText("最多选择9张照片");
                                        photoComments.dismiss();
                                    } else {
                                        pickImage();
                                        if (popupWindow != null && popupWindow.isShowing()) {
                                            popupWindow.dismiss();
                                            lp.alpha = 1.0f;
                                            getWindow().setAttributes(lp);
                                            popupWindow = null;
                                        }
                                        photoComments.dismiss();
                                    }
                                    break;
                                case R.id.tv_post_cancel:
                                    photoComments.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    photoComments.showAtLocation();
                }
            }
        });
    }

    @Override
    public void setUploadImg(List<String> list) {
        // Joins the entries with commas and no trailing comma: ["a","b","c"] becomes "a,b,c", and
        // an empty list gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuffer.append(list.get(i));
            } else {
                stringBuffer.append(list.get(i) + ",");
            }
        }

        statisticsPersonUIP.seed(routeId, student_now_count_number + "", teacher_now_count_number + "", accompany_now_count_number + "", stringBuffer.toString());
    }

    @Override
    public void setVideoPath(String path) {

    }

    @Override
    public void setFram(String path) {

    }

    /**
     * 获取照片
     */
    private void pickImage() {
        // Requests only the remaining slots: 3 photos plus the placeholder give a size of 4, so up
        // to 6 more can be picked.
        PhotoPicker.builder().
                setPhotoCount(imgNumber - imgs.size())
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(true)
                .start(getActivity(), 233);
    }

    /**
     * 设置总数量
     */
    protected void setPersonCount() {
        // Sums the last accepted value of each field, e.g. 30 students, 2 teachers and 1
        // accompanying person show 33.
        person_count_number = student_now_count_number + teacher_now_count_number + accompany_now_count_number;
        person_count.setText(person_count_number + "");
    }

    @Override
    public void seedSuccess() {
        finish();
    }

    /**
     * One watcher per count field: it parses the whole field text, enforces max and reports the
     * value through getNumber.
     */
    public abstract class MyTextWatcher implements TextWatcher {

        public EditText editText;
        public int max;

        public MyTextWatcher(EditText editText, int max) {
            super();
            this.editText = editText;
            this.max = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            try {
                if (start >= 0) {
                    // An empty field counts as 0, so clearing a field lowers the total.
                    if (s.toString() != null && !TextUtils.isEmpty(s.toString())) {
                        int num = Integer.parseInt(s.toString());
                        // The character before the cursor is deleted when the value is over max;
                        // the deletion fires this watcher again with the shorter text, which is
                        // then stored. With max 100, typing 5 after "100" gives "1005", and the 5
                        // is removed.
                        if (num > max) {
                            int index = editText.getSelectionStart();
                            editText.getText().delete(index - 1, index);
                            makeText("人数不能超过" + max + "人");
                        } else {
                            getNumber(Integer.valueOf(s.toString()));
                        }
                    } else {
                        getNumber(0);
                    }

                    // The total is refreshed after every change, including changes that set the
                    // value to 0.
                    setPersonCount();
                }
            } catch (NumberFormatException e) {
                // Text that does not parse, such as more digits than an int holds, loses the
                // character before the cursor in the same way.
                int index = editText.getSelectionStart();
                editText.getText().delete(index - 1, index);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * Receives the parsed value, or 0 for an empty field.
         */
        public abstract void getNumber(int number);
    }

}
