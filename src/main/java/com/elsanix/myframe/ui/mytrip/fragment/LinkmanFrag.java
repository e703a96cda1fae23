/*
 * Shows a trip's contacts in one ListView whose rows can start a phone call. onCreateView attaches
 * an adapter to the list and asks LinkmanFragP to load the contacts. The presenter answers first
 * through getLookLinkMan, which wraps each bean with a group-header flag and title, and then
 * through getNotifyData, which redraws the list. Tapping a row either reports an empty number or
 * opens a confirmation popup that places the call once CALL_PHONE is granted.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.LookLinkManBean;
import com.elsanix.myframe.pop.PopCallPhoneComments;
import com.elsanix.myframe.utils.MyConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkmanFrag extends Fragment implements View.OnClickListener, LinkmanFragP.LinkmanFragPFragafce {

    /**
     * Created in onCreateView with this fragment as its callback and with the hosting activity,
     * whose intent supplies the project id.
     */
    private LinkmanFragP linkmanFragP;
    private ListView mlv_mytrip_campers;
    /**
     * Attached to the list in onCreateView, then filled and refreshed by the two presenter
     * callbacks.
     */
    private    MyTripLinkmanAdapter myTripLinkmanAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mytrip_linkman_frag, null);
        mlv_mytrip_campers = (ListView)view. findViewById(R.id.mlv_mytrip_campers);
        linkmanFragP = new LinkmanFragP(this, getActivity());
        myTripLinkmanAdapter = new MyTripLinkmanAdapter();
        // The row click handler uses this activity for the popup, the permission check and the
        // adapter's makeText messages.
        myTripLinkmanAdapter.setActivity(getActivity());
        mlv_mytrip_campers.setAdapter(myTripLinkmanAdapter);
        // Runs last, so the adapter the callbacks write into already exists and is attached. If
        // the intent has no proId, nothing is requested and the list stays empty.
        linkmanFragP.getQueryLinkMan();
        return view;
    }

    @Override
    public void onClick(View v) {


    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void getLookLinkMan(List<LookLinkManBean> list) {

        // Replaces the adapter's rows with header-marked wrappers. The redraw comes from the
        // separate getNotifyData call that the presenter makes right after this one.
        myTripLinkmanAdapter.setList(transverter(list));
    }


    @Override
    public void getNotifyData() {
        myTripLinkmanAdapter.notifyDataSetChanged();
    }


    /**
     * Wraps each bean in list order and marks a row as a group start the first time its userType
     * appears. A non-empty description then overrides that: the first bean with a given
     * description starts a group titled by the description, and a repeated description clears the
     * flag. Example: (type 1, desc Z), (type 1, desc J), (type 2, desc Z) gives headers on the
     * first two rows, titled for Z and then J. The third row gets none, because the repeated Z
     * cancels its new type.
     */
    private List<LookLinkManBeanMap> transverter(List<LookLinkManBean> lookCampersBeanList) {
        String FUDAOYUAN = "1";
        String CANTACT_GROUP = "2";
        String CANTACT_OTHER = "3";

        // Serves only as a seen-set of userType values. Only the first occurrence is marked, so
        // each group gets a single header only when the input lists each type in one contiguous
        // run.
        Map<String ,String> mapKey = new HashMap<>();

        // Plays the same seen-set role for descriptions. It is kept separate from the userType
        // set, so the two kinds of code never collide.
        Map<String ,String> mapOfficial = new HashMap<>();

        List<LookLinkManBeanMap> mapList = new ArrayList<>();

        for (LookLinkManBean bean : lookCampersBeanList) {
            LookLinkManBeanMap map = new LookLinkManBeanMap();
            if(mapKey.get(bean.getUserType())==null){

                mapKey.put(bean.getUserType(),bean.getUserType());
                map. setShowState(true);

                // A userType other than the three codes still sets the header flag but gets no
                // title, which leaves showTitle null.
                if(bean.getUserType().equals(FUDAOYUAN)){

                    map. setShowTitle("星火梯队");
                }
                // Type 2 starts a group with an empty title, so the header area is shown but its
                // text is blank.
                if(bean.getUserType().equals(CANTACT_GROUP)){

                    map. setShowTitle("");
                }
                if(bean.getUserType().equals(CANTACT_OTHER)){

                    map. setShowTitle("其他联系人");
                }


            }else{
                map. setShowState(false);
            }


            // An empty or null description skips this block and keeps whatever the userType step
            // decided.
            if(!TextUtils.isEmpty(bean.getDescription())){
                if(mapOfficial.get(bean.getDescription())==null){


                    mapOfficial.put(bean.getDescription(),bean.getDescription());
                    map. setShowState(true);

                    // Any other new description still sets the flag, and the title stays as the
                    // userType step left it, possibly null.
                    if(bean.getDescription().equals("Z")){

                        map. setShowTitle("指挥中心");
                    }
                    if( bean.getDescription().equals("J")){

                        map. setShowTitle("景点联系人");
                    }
                    if(bean.getDescription().equals("C")){

                        map. setShowTitle("餐点联系人");
                    }


                }else{
                    map. setShowState(false);
                }
            }
            map.setBean(bean);
            mapList.add(map);
        }
        return mapList;
    }
    /**
     * Row model that pairs a bean with whether its row opens a group and the header text for that
     * group. Only transverter builds it.
     */
    class LookLinkManBeanMap{
        private boolean showState;
        private String showTitle;
        private LookLinkManBean bean;

        public boolean isShowState() {
            return showState;
        }

        public void setShowState(boolean showState) {
            this.showState = showState;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public LookLinkManBean getBean() {
            return bean;
        }

        public void setBean(LookLinkManBean bean) {
            this.bean = bean;
        }
    }

    /**
     * Binds each LookLinkManBeanMap to a single row layout. The header strip and the click
     * handling are set in its ViewHolder.
     */
    class MyTripLinkmanAdapter<T extends LookLinkManBeanMap> extends BaseListAdapter<T> {




        private String[] mTags = new String[]{};
        /**
         * Holds the most recently opened call popup. The inner listener reads this field, so it
         * acts on whichever popup the last click created.
         */
        PopCallPhoneComments popCallPhoneComments;

        @Override
        protected BaseViewHolder loadView(Context context, T bean, int position) {
            return new ViewHolder(context, getViewId(bean, position));
        }

        @Override
        protected int getViewId(T bean, int position) {
            return R.layout.mytrip_linkman_list_item;
        }

        private class ViewHolder extends BaseViewHolder<T> {
            @ViewInject(R.id.tv_show_title)
            private TextView tv_show_title;

            @ViewInject(R.id.tv_controller_title)
            private TextView tv_controller_title;
            @ViewInject(R.id.tv_controller_tel)
            private TextView tv_controller_tel;
            @ViewInject(R.id.tv_controller_name)
            private TextView tv_controller_name;
            @ViewInject(R.id.iv_controller_headimage)
            private ImageView iv_controller_headimage;
            @ViewInject(R.id.ll_controller)
            private LinearLayout ll_controller;
            @ViewInject(R.id.ll_show)
            private LinearLayout ll_show;


            public ViewHolder(Context context, int layoutID) {
                super(context, layoutID);
            }

            @Override
            protected void prepareData() {
                // The header is hidden explicitly in the else branch, so a reused row view does
                // not keep a header from the row it showed before.
                if(bean.isShowState()){
                    ll_show. setVisibility(View.VISIBLE);
                    tv_show_title.setText(bean.getShowTitle());
                }else{
                    ll_show. setVisibility(View.GONE);

                }
                // Loads the avatar with the shared round-image options from MyConfig.
                ImageLoader.getInstance().displayImage(bean.getBean().getHeadImage(), iv_controller_headimage, MyConfig.optionsRound);

                tv_controller_name.setText(bean.getBean().getName());
                tv_controller_tel.setText(bean.getBean().getTel());
                tv_controller_title.setText(bean.getBean().getTitle());
                ll_controller. setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is read from the row's bean at click time. An empty or null
                        // number shows a message instead of the popup.
                        if(!TextUtils.isEmpty(bean.getBean().getTel())){
                            popCallPhoneComments = new PopCallPhoneComments(ll_controller, MyTripLinkmanAdapter.this.getActivity(), R.layout.vip_call_phone_pop);
                            popCallPhoneComments.setTel(bean.getBean().getTel());

                            popCallPhoneComments.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only three ids are handled: the no button and the bottom
                                    // area dismiss the popup, and the yes button tries to call.
                                    // Any other id is ignored.
                                    switch (v.getId()) {
                                        case R.id.tv_vip_myorder_iscancle_no:
                                            popCallPhoneComments.dismiss();
                                            break;
                                        case R.id.tv_vip_myorder_iscancle_yes:
                                            Uri parse = Uri.parse("tel:" + bean.getBean().getTel());
                                            Intent intent = new Intent(Intent.ACTION_CALL, parse);

                                            // ACTION_CALL needs CALL_PHONE at run time, so the
                                            // call is placed only when that permission is already
                                            // granted.
                                            if (ActivityCompat.checkSelfPermission(MyTripLinkmanAdapter.this.getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                                LinkmanFrag.this.startActivity(intent);
                                                popCallPhoneComments.dismiss();

                                            } else {
                                                // Requests the permission with request code 1 and
                                                // closes the popup without calling, so the user has
                                                // to tap the row again after granting it.
                                                ActivityCompat.requestPermissions(MyTripLinkmanAdapter.this.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                                popCallPhoneComments.dismiss();
                                            }
                                            break;
                                        case R.id.vip_my_order_detail_bottom:
                                            popCallPhoneComments.dismiss();
                                            break;
                                    }


                                }
                            });
                            popCallPhoneComments.showAtLocation();

                        }else {
                            MyTripLinkmanAdapter.this.makeText("电话号码为空");
                        }


                    }
                });


            }

        }


    }


}
