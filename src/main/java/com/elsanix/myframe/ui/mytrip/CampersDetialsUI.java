/*
 * Shows one camper's profile within a circle and lets the teacher rate and remark on them, call
 * them, or open their location on a map. setControlBasis reads the intent extras and creates the
 * presenter. prepareData then asks the presenter for the camper's details, which come back through
 * getScenicList to fill the views. The rating listener and remark box feed getPing, which sends
 * the rating through the presenter; getContent exposes the remark text through the callback
 * interface. Location extras passed in by the caller drive the map button and the location label,
 * separately from the fetched details.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.LookCapmersDetialsBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.views.CircleTransform;
import com.elsanix.myframe.views.XCFlowLayout;

@ContentView(R.layout.mytrip_campers_detials)
public class CampersDetialsUI extends BaseUI implements CampersDetialsUIP.CampersDetialsUIface {
    private CampersDetialsUIP campersDetialsUIP;
    @ViewInject(R.id.tv_vip_detail_name)
    private TextView tv_vip_detail_name;
    @ViewInject(R.id.tv_vip_detail_realname)
    private TextView tv_vip_detail_realname;
    @ViewInject(R.id.tv_vip_detail_telephone)
    private TextView tv_vip_detail_telephone;
    @ViewInject(R.id.tv_vip_detail_sex)
    private TextView tv_vip_detail_sex;
    @ViewInject(R.id.tv_vip_detail_school)
    private TextView tv_vip_detail_school;
    @ViewInject(R.id.iv_vip_myinformation)
    private ImageView iv_vip_myinformation;
    @ViewInject(R.id.tv_vip_detail_minzu)
    private TextView tv_vip_detail_minzu;
    @ViewInject(R.id.tv_vip_detail_usefeature)
    private TextView tv_vip_detail_usefeature;
    @ViewInject(R.id.tv_vip_detail_useradress)
    private TextView tv_vip_detail_useradress;
    @ViewInject(R.id.tv_vip_detail_usermail)
    private TextView tv_vip_detail_usermail;
    @ViewInject(R.id.tv_vip_detail_username)
    private TextView tv_vip_detail_username;
    @ViewInject(R.id.tv_vip_detail_xingqu)
    private TextView tv_vip_detail_xingqu;
    @ViewInject(R.id.xcl_shenfen)
    private XCFlowLayout xcl_shenfen;
    /**
     * Kept after the details load so the click handlers can read the phone number and close-day
     * count. It is null until the details arrive.
     */
    private LookCapmersDetialsBean lookCapmersDetialsb;
    @ViewInject(R.id.tv_campers_states)
    private TextView tv_campers_states;
    @ViewInject(R.id.rb_score)
    private RatingBar rb_score;
    @ViewInject(R.id.ll_contact)
    private LinearLayout ll_contact;//手机
    @ViewInject(R.id.iv_vip_top)
    private ImageView iv_vip_top;
    @ViewInject(R.id.tv_home_course_ok)
    private TextView tv_home_course_ok;
    @ViewInject(R.id.et_content)
    private EditText et_content;
    private String name;
    @ViewInject(R.id.back)
    private RelativeLayout back;
    private String state;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    private String getLatitude;
    private String getLongitude;
    /**
     * Public static, so its value outlives this screen. It is set to 1 just before the map screen
     * is opened.
     */
    public static int type;
    private String geographic;
    @ViewInject(R.id.tv_vip_detail_tv_vip_detail_realname)
    private TextView tv_vip_detail_tv_vip_detail_realname;
    private String userID;
    @ViewInject(R.id.tv_degree)
    private TextView tv_degree;

    private String circleId;
    /**
     * Set only by the rating bar listener as the text of the float rating; for example, 3.5
     * becomes "3.5". It stays null until the user moves the bar, which getPing uses to detect a
     * missing star rating.
     */
    private String score;
    /**
     * Starts as an empty array and is replaced by the split identity string when details arrive.
     */
    private String[] mNames  = new String[]{};

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        // The map button is shown first. Below, it is hidden only when the state extra is "0".
        rightVisible("地图");
        Intent i = getIntent();
        name = i.getStringExtra("name");
        getLatitude = i.getStringExtra("getLatitude");
        getLongitude = i.getStringExtra("getLongitude");
        geographic = i.getStringExtra("geographic");
        userID = i.getStringExtra("userID");
        state = i.getStringExtra("state");
        circleId = i.getStringExtra("circleId");
        Log.i("getLatitude+getLongitude", getLatitude + getLongitude + "经纬度-----------------------");
        // A missing or empty name extra gives the title "匿名" (anonymous).
        if (!TextUtils.isEmpty(name)) {
            setTitle(name);

        } else {
            setTitle("匿名");
        }

        // prepareData uses this presenter, so it depends on setControlBasis having run first.
        campersDetialsUIP = new CampersDetialsUIP(this, getActivity());
        // A missing state extra leaves the button as rightVisible set it. "0" hides it, and any
        // other value shows it.
        if (!TextUtils.isEmpty(state)) {
            if ("0".equals(state)) {
                tv_right.setVisibility(View.GONE);
            } else {
                tv_right.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void prepareData() {
        // Details are fetched by the user id and circle id from the intent. getStringExtra gives
        // null for either extra if the caller left it out.
        campersDetialsUIP.getQuerycamperinfo(userID, circleId);

    }

    @Override
    public void onLoadOver() {

    }

    //营员详情
    @Override
    public void getScenicList(LookCapmersDetialsBean lookCapmersDetialsBean) {
        // A null result leaves every view untouched.
        if (lookCapmersDetialsBean != null) {
            this.lookCapmersDetialsb = lookCapmersDetialsBean;
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getNickName())) {
                tv_vip_detail_username.setText(lookCapmersDetialsb.getNickName());
            }
            // The nickname fills two views; only this one falls back to "匿名" when the nickname is
            // empty.
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getNickName())) {
                tv_vip_detail_name.setText(lookCapmersDetialsb.getNickName());
            } else {
                tv_vip_detail_name.setText("匿名");
            }

            if (!TextUtils.isEmpty(lookCapmersDetialsb.getSex())) {
                // Sex is coded: "0" shows 女 (female) and "1" shows 男 (male). Any other value
                // leaves the view unchanged.
                if ("0".equals(lookCapmersDetialsb.getSex())) {
                    tv_vip_detail_sex.setText("女");
                } else if ("1".equals(lookCapmersDetialsb.getSex())) {
                    tv_vip_detail_sex.setText("男");
                }
            }
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getTrueName())) {
                tv_vip_detail_realname.setText(lookCapmersDetialsb.getTrueName());
            }
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getUsercard())) {
                // The usercard value goes into the view with the telephone id. getUserTel fills
                // the view with the mail id, and the dial button uses the same number.
                tv_vip_detail_telephone.setText(lookCapmersDetialsb.getUsercard());
            }
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getSchool())) {
                tv_vip_detail_school.setText(lookCapmersDetialsb.getSchool());
            }
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getNation())) {
                tv_vip_detail_minzu.setText(lookCapmersDetialsb.getNation());
            }
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getSpeciality())) {
                tv_vip_detail_usefeature.setText(lookCapmersDetialsb.getSpeciality());
            }
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getAddress())) {
                tv_vip_detail_useradress.setText(lookCapmersDetialsb.getAddress());
            }
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getUserTel())) {
                tv_vip_detail_usermail.setText(lookCapmersDetialsb.getUserTel());
            }
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getState())) {
                String state = lookCapmersDetialsb.getState();
                // State "0" shows 未参营 (not joined the camp) and "1" shows 已参营 (joined). Other
                // values leave the view unchanged.
                if ("0".equals(state)) {
                    tv_campers_states.setText("未参营");
                } else if ("1".equals(state)) {
                    tv_campers_states.setText("已参营");
                }
            }
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getHeadImage())) {
                // The same head image loads twice: as a round avatar falling back to default_user,
                // and as an uncropped banner falling back to default_img1.
                Glide.with(getActivity()).load(lookCapmersDetialsb.getHeadImage()).error(R.drawable.default_user).fallback(R.drawable.default_user).transform(new CircleTransform(getActivity())).into(iv_vip_myinformation);
                Glide.with(this).load(lookCapmersDetialsb.getHeadImage()).error(R.drawable.default_img1).fallback(R.drawable.default_img1).into(iv_vip_top);
            }
            //营员兴趣
            if (lookCapmersDetialsb.getInterest() != null) {
                Log.i("Interest", lookCapmersDetialsb.getInterest());
                // Interests are split on commas and re-joined with commas, then the trailing comma
                // is dropped. For example, "a,b,c" builds "a,b,c," and ends as "a,b,c". split
                // drops trailing empty pieces, so "a,b," also shows "a,b". An empty string shows
                // blank text, not 未设置.
                String[] mTags = lookCapmersDetialsb.getInterest().split(",");
                StringBuffer sb = new StringBuffer();
                if (mTags != null && mTags.length > 0) {
                    for (String objStr : mTags) {
                        sb.append(objStr+",");
                    }
                }
                int len = sb.length();
                if (len > 0) {
                    sb.deleteCharAt(len - 1);
                }
                tv_vip_detail_xingqu.setText(sb.toString());
            } else {
                tv_vip_detail_xingqu.setText("未设置");
            }

            //营员身份
            if (lookCapmersDetialsBean.getIdentity() != null) {
                // Each non-empty identity piece becomes a white 10sp tag on the sp_tag background.
                // All the tags share one layout params object with dm010 left and right margins.
                mNames = lookCapmersDetialsb.getIdentity().split(",");
                ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lps.leftMargin = Utils.getUtils().getDimen(R.dimen.dm010);
                lps.rightMargin = Utils.getUtils().getDimen(R.dimen.dm010);

                // Cleared first so that loading details again does not stack duplicate tags.
                xcl_shenfen.removeAllViews();
                for (int i = 0; i < mNames.length ; i++) {
                    // Visibility is set on every piece, so the last piece decides it. For example,
                    // ",a" splits to "" and "a" and ends visible, while "" splits to one empty
                    // piece and ends invisible.
                    if("".equals(mNames[i])){
                        xcl_shenfen.setVisibility(View.INVISIBLE);
                    }else{
                        xcl_shenfen.setVisibility(View.VISIBLE);
                        TextView view = new TextView(this);
                        view.setText(mNames[i]);
                        view.setTextSize(10);
                        view.setTextColor(Color.WHITE);
                        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.sp_tag));
                        xcl_shenfen.addView(view,lps);
                    }

                }
            }

            //完整度
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getIntegrity())) {

                tv_degree.setText(lookCapmersDetialsb.getIntegrity());
            }
            //评论
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getRemark())) {
                // An existing remark is shown read-only so it can't be edited here.
                et_content.setText(lookCapmersDetialsb.getRemark());
                et_content.setFocusable(false);
                et_content.setEnabled(false);
            }
            //评分星级
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getStarLevel())) {
                // The star level text is parsed as a float; for example, "4" gives four stars.
                rb_score.setRating(Float.parseFloat(lookCapmersDetialsb.getStarLevel()));
            }

            // The submit button is hidden once either a remark or a star level exists, so no new
            // rating is offered for an already-rated camper.
            if (!TextUtils.isEmpty(lookCapmersDetialsb.getRemark()) || !TextUtils.isEmpty(lookCapmersDetialsb.getStarLevel())) {
                tv_home_course_ok.setVisibility(View.GONE);

            }
            // The listener is attached after setRating, so a preloaded star level does not set
            // score; only later changes do.
            rb_score.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating,
                                            boolean fromUser) {
                    score = String.valueOf(rating);
                }
            });
            // The location label comes from the geographic extra, not from the fetched details.
            // Null, empty or whitespace-only values show the "no location" message.
            if (geographic != null && !TextUtils.isEmpty(geographic.trim())) {
                tv_vip_detail_tv_vip_detail_realname.setText(geographic);
            } else {
                tv_vip_detail_tv_vip_detail_realname.setText("未取得营员的定位位置");
            }

        }
    }


    @Override
    public String getContent() {
        // Trimmed remark text, handed out through the callback interface.
        return et_content.getText().toString().trim();
    }


    @OnClick(R.id.tv_home_course_ok)
    private void getPing(View view) {
        // When a close-day count is present, rating is refused past 30 days (31 is rejected, 30
        // passes). Both a moved star bar and a non-empty remark are then required.
        if (lookCapmersDetialsb!=null&&lookCapmersDetialsb.getCloseDay() != null) {
            if (Integer.parseInt(lookCapmersDetialsb.getCloseDay()) > 30) {
                makeText("行程结束30天后不可评价");
            } else {
                if (TextUtils.isEmpty(score)) {
                    makeText("请评价星级");
                } else if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    makeText("请输入要评价的内容....");
                } else {
                    // Sends the bar's current rating rather than the score string; the two match
                    // once the user has moved the bar.
                    campersDetialsUIP.getPingjia(userID, String.valueOf(rb_score.getRating()));
                }
            }
        }else{
            // Without loaded details or a close-day value, the rating is sent directly, with none
            // of the checks above.
            campersDetialsUIP.getPingjia(userID, String.valueOf(rb_score.getRating()));
        }

    }

    @OnClick(R.id.ll_contact)
    private void getContact(View view) {
        // Does nothing until the details have loaded.
        if (lookCapmersDetialsb == null) {
            return;
        }
        Intent intent1 = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer pre-filled with the camper's number, and the user places
        // the call.
        Uri data = Uri.parse("tel:" + lookCapmersDetialsb.getUserTel());
        intent1.setData(data);
        startActivity(intent1);
    }


    // 查看地图
    @OnClick(R.id.tv_right)
    private void getMap(View view) {
        // The map opens unless both coordinates are empty, so one missing coordinate still passes;
        // for example, a set latitude with a null longitude.
        if (TextUtils.isEmpty(getLatitude) && TextUtils.isEmpty(getLongitude)) {
            makeText("未取得定位位置");
        } else {
            Intent intent = new Intent(getActivity(), MapUI.class);
            type = 1;
            intent.putExtra("userId", userID);
            intent.putExtra("getLatitude", getLatitude);
            intent.putExtra("getLongitude", getLongitude);
            intent.putExtra("name", name);
            // This screen finishes before the map starts, so going back from the map does not
            // return here.
            getActivity().finish();
            getActivity().startActivity(intent);

        }
    }
}
