/*
 * Runs the order-filling screen for one product. It reads the product's details from the launch
 * Intent and restores a draft list of registrant entries stored as JSON under the product ID. The
 * entries are shown in a list, and each row nests its own list of contacts. Adding or editing an
 * entry or contact opens another screen for a result, and each result replaces or patches
 * orderWriterBeanList, updates the count and total price (unit price times entry count), and saves
 * the list again. Check-out asks OrderDetailsP for agreement text, shows it in a popup, and places
 * the order through the presenter, which reads the data back through the OrderDetailsface
 * callbacks.
 */
package com.elsanix.myframe.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.OrderDetailsBeanX;
import com.elsanix.myframe.beans.homebean.HomeProductsBean;
import com.elsanix.myframe.beans.homebean.OrderWriterBean;
import com.elsanix.myframe.beans.homebean.PayBean;
import com.elsanix.myframe.pop.ParentComments;
import com.elsanix.myframe.pop.StartComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.homeuip.OrderDetailsP;
import com.elsanix.myframe.ui.login.LoginUI;
import com.elsanix.myframe.ui.vip.VipMyAettionUserUI;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.views.SwipeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that hosts the order form and acts as the presenter's callback, so OrderDetailsP pulls
 * the product ID, entry count and JSON from it and pushes agreement text and payment results back
 * into it.
 */
@ContentView(R.layout.order_details)
/** 订单填写*/
public class OrderDetailsUI extends BaseUI implements OrderDetailsP.OrderDetailsface {
    @ViewInject(R.id.mlv_order_details)
    private MyListView mlv_order_details;
    @ViewInject(R.id.iv_home_order_add_baoming)
    private ImageView iv_home_order_add_baoming;
    @ViewInject(R.id.tv_home_order_check)
    private TextView tv_home_order_check;
    @ViewInject(R.id.tv_home_travel_Online)
    private TextView tv_home_travel_Online;
    @ViewInject(R.id.tv_order_nums)
    private TextView tv_order_nums;
    @ViewInject(R.id.back)//返回按钮
    private RelativeLayout back;
    // 接收上一个页面的数据
    private String getProID;
    private String getProImg;
    private String getProTitle;
    private String getProRemark;
    private String getProPrice;
    private String getProTime;
    private String getProDate;
    private String getProCity;
    @ViewInject(R.id.iv_img_show)
    private ImageView iv_img_show;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_content)
    private TextView tv_content;
    @ViewInject(R.id.ll_add_person)
    private LinearLayout ll_add_person;


    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Registrant entries being edited; the object is replaced when restored and on each returned
     * result, and its size drives the purchase count and the total price.
     */
    private List<OrderWriterBean> orderWriterBeanList=new ArrayList<OrderWriterBean>();
    private List<HomeProductsBean.DataBean.ProInfoBean.ProListBean> homeProductsBeanList;

    private OrderDetailsP orderDetailsP;
    /**
     * JSON read from shared storage when the screen opens; getinfo falls back to it until the list
     * has been saved again.
     */
    private String initJson;
    private ParentComments parentComments;
    /**
     * Request code for adding or editing an entry; the adapter uses 2 and 3, and all three must
     * differ because onActivityResult switches on them.
     */
    private static final int REQUESTCODE = 1;
    private String proTitle;
    private String underorder;
    private String totalPrice;
    private String getProType;
    /**
     * Set from a string resource and compared with getProType to choose the international screens
     * and agreement type "2".
     */
    private String GUOJITYPE;


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        // Must be set before any click handler runs, since every branch on product type calls
        // GUOJITYPE.equals.
        GUOJITYPE = application.getString(R.string.guojitype);

        setTitle("订单填写");
        // The presenter is given this activity as its OrderDetailsface, so it can call back into
        // the getters and update methods below.
        orderDetailsP = new OrderDetailsP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // Order matters: initIntent sets getProID, which initList uses as the storage key, and
        // initList creates the adapter that showAddLLPerson and initView depend on.
        initIntent();
        initList();
        initView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        getProCity = intent.getStringExtra("getProCity");
        getProDate = intent.getStringExtra("getProDate");
        getProImg = intent.getStringExtra("getProImg");
        getProTitle = intent.getStringExtra("getProTitle");
        getProID = intent.getStringExtra("getProID");
        getProTime = intent.getStringExtra("getProTime");
        getProRemark = intent.getStringExtra("getProRemark");
        getProPrice=intent.getStringExtra("getProPrice");
        getProType = intent.getStringExtra("getProType");
        Log.i("getProPrice",getProPrice);
        
    }


    private void initList() {
        //1.从SharedPreferences取出数据集合
        if (getProID != null && !"".equals(getProID)) {
            initJson = MUtils.getMUtils().getShared(getProID);//取出来数据放在json里面
        }
        // The literal text "null" is treated as no data, the same as an empty or absent value.
        if (initJson != null && !TextUtils.isEmpty(initJson) && !initJson.equals("null")) {
            Gson gson = new Gson();
            // Gson needs the TypeToken to rebuild a List of OrderWriterBean instead of a list of
            // raw maps.
            orderWriterBeanList = gson.fromJson(initJson, new TypeToken<List<OrderWriterBean>>() {
            }.getType());
            android.util.Log.i("initJson",initJson+"----");
        }else {
            orderWriterBeanList=new ArrayList<OrderWriterBean>();
        }

        //2.装入Adapter
        orderDetailsAdapter = new OrderDetailsAdapter(getProID);
        orderDetailsAdapter.setList(orderWriterBeanList);

        mlv_order_details.setAdapter(orderDetailsAdapter);
        // Total is unit price times entry count, joined as a double; for example, price "299.5"
        // with 2 entries shows ￥599.0. A price that is not numeric makes Double.parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(getProPrice)){
            int num = orderWriterBeanList.size();
            tv_home_travel_Online.setText("￥"+(Double.parseDouble(this.getProPrice))*num);
        }else {
            tv_home_travel_Online.setText("￥0");
        }
        tv_order_nums.setText("购买份数   "+orderWriterBeanList.size());

        // Hides the add-person block once at least one entry is present.
        showAddLLPerson();
    }

    private void initView() {
        if (!TextUtils.isEmpty(getProCity)){
            tv_city.setText(getProCity);
        }
        if (!TextUtils.isEmpty(getProImg)){
            ImageLoader.getInstance().displayImage(getProImg, iv_img_show, MyConfig.options);
        }
        if (!TextUtils.isEmpty(getProTitle)){
            tv_title.setText(getProTitle);
        }
        if (!TextUtils.isEmpty(getProDate)){
            tv_date.setText(getProDate);
        }
        if (!TextUtils.isEmpty(getProRemark)){
            tv_content.setText(getProRemark);
        }
        if (!TextUtils.isEmpty(getProTime)){
            tv_time.setText(getProTime);
        }
        // Rewrites the total that initList set; with no entries it shows the unit price itself, so
        // price "100" and an empty list give "￥ 100" instead of "￥0".
        int num = orderWriterBeanList.size();
        if (!TextUtils.isEmpty(getProPrice)){
            if (num <=0) {
                tv_home_travel_Online.setText("￥ "+getProPrice);
            } else {
                tv_home_travel_Online.setText("￥"+(Double.parseDouble(getProPrice))*num);
            }
        }else {
            tv_home_travel_Online.setText(getProPrice);
        }

    }

    @Override
    public void onLoadOver() {

    }

    /**
     * Check-out: requires a non-empty application.getC(), at least one entry, and at least one
     * contact in every entry before the agreement popup appears.
     */
    @OnClick(R.id.tv_home_order_check)
    private void getOrder(View v) {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        } else {
            if (orderWriterBeanList==null||orderWriterBeanList.size()==0){
                makeText("请填写信息");
            }else {
                // Stops at the first entry with a null or empty contact list, so one message
                // covers all such entries.
                for (OrderWriterBean bean : orderWriterBeanList) {
                    if (bean.getLinkMan() == null || bean.getLinkMan().size() == 0) {
                        makeText("请填写联系人");
                        return;
                    }
                }

                // Asks for agreement type "2" for the international product type and "1"
                // otherwise; the text arrives later through getOrder(OrderDetailsBeanX), which
                // writes into the popup created just below.
                if (GUOJITYPE.equals(getProType)) {
                    orderDetailsP.getAgreements("2");
                } else {
                    orderDetailsP.getAgreements("1");
                }

                parentComments = new ParentComments(tv_home_order_check, getActivity(), R.layout.parentxieyi);
                parentComments.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // Tapping the popup background only closes it; tv_order_check asks the
                            // presenter to submit the order and then closes it.
                            case R.id.ll_parents:
                                parentComments.dismiss();
                                break;
                            case R.id.tv_order_check:
                                orderDetailsP.getOrderDetials();
                                parentComments.dismiss();
                                break;
                        }
                    }
                });
                parentComments.showAtLocation();
            }


        }


    }

    /**
     * Sends the whole current list to the add screen, which returns the full updated list under
     * the same extra key with REQUESTCODE.
     */
    @OnClick(R.id.iv_home_order_add_baoming)
    private void addBaoMing(View view) {//添加报名人
        if (GUOJITYPE.equals(getProType)) {
            Intent intent = new Intent(this, AddRegistrationInfoGuoJiUI.class);
            intent.putExtra("orderWriterBeanList", (Serializable) orderWriterBeanList);
            startActivityForResult(intent, REQUESTCODE);

        } else {
            Intent intent = new Intent(this, AddRegistrationInfoUI.class);
            intent.putExtra("orderWriterBeanList", (Serializable) orderWriterBeanList);
            startActivityForResult(intent, REQUESTCODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results change the list, but the save at the end runs for every result,
        // including cancelled ones, and then writes the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE://添加新的信息
                    // Replaces the list object entirely, so the adapter is given the new list and
                    // reattached.
                    orderWriterBeanList = (List<OrderWriterBean>) data.getSerializableExtra("orderWriterBeanList");
                    //重置Adapter
                    orderDetailsAdapter.setList(orderWriterBeanList);
                    mlv_order_details.setAdapter(orderDetailsAdapter);
                    //更新购买份数
                    tv_order_nums.setText("购买份数   "+orderWriterBeanList.size());


                    if (!TextUtils.isEmpty(getProPrice)){
                        int num = orderWriterBeanList.size();
                        tv_home_travel_Online.setText("￥"+(Double.parseDouble(this.getProPrice))*num);
                    }else {
                        tv_home_travel_Online.setText("￥0");
                    }
                    showAddLLPerson();
                    break;
                // Result from AddContactsUI (code 2): the updated list comes back under
                // "afterAddContactsBeanList", and the count and price labels are not touched in
                // this branch.
                case OrderDetailsAdapter.REQUESTCODE://编辑返回的数据
                    orderWriterBeanList = (List<OrderWriterBean>) data.getSerializableExtra("afterAddContactsBeanList");
                    orderDetailsAdapter.setList(orderWriterBeanList);
                    mlv_order_details.setAdapter(orderDetailsAdapter);
                    showAddLLPerson();
                    break;
                // Result from VipMyAettionUserUI (code 3): the returned fields become a new
                // ContactsBean, which is appended to the entry whose index came back as
                // "positionA".
                case OrderDetailsAdapter.REQUESTCODES://vip我关注的行程返回的数据
                    String name = data.getStringExtra("name");
                    String phone = data.getStringExtra("phone");
                    String relation = data.getStringExtra("relation");
                    String linkEmail = data.getStringExtra("linkEmail");
                    String usercard = data.getStringExtra("usercard");
                    String usercardtype = data.getStringExtra("usercardtype");
                    int position = data.getIntExtra("positionA", -1);
                    OrderWriterBean.ContactsBean contactsBean = new OrderWriterBean.ContactsBean(name, phone, linkEmail, relation, usercard, usercardtype);
                    // An entry may arrive with no contact list, so one is created before the
                    // append.
                    if (orderWriterBeanList.get(position).getLinkMan() == null) {
                        orderWriterBeanList.get(position).setLinkMan(new ArrayList<OrderWriterBean.ContactsBean>());
                    }
                    orderWriterBeanList.get(position).getLinkMan().add(contactsBean);
                    // The list object is unchanged here, so notifying the adapter is enough and no
                    // reattach is needed.
                    orderDetailsAdapter.notifyDataSetChanged();
                    showAddLLPerson();

                    break;
                default:
                    break;
            }


        }
        //保存到Sharedpreferences
        jsons = JSON.toJSONString(orderWriterBeanList);
        MUtils.getMUtils().setShared(getProID, jsons);
    }

    /**
     * Adapter for registrant rows; each row builds a nested contact adapter and handles contact,
     * delete and edit actions for its entry index.
     */
    class OrderDetailsAdapter<T extends OrderWriterBean> extends BaseListAdapter<T> {
        private StartComments startComments;
        /**
         * Request codes for contact results; the outer onActivityResult refers to them by these
         * names.
         */
        private static final int REQUESTCODE = 2;
        private static final int REQUESTCODES = 3;
        private String getProID;
        /**
         * Overwritten by each row's prepareData, so it holds only the adapter of the most recently
         * bound row.
         */
        public MlvOrderListItemAdapter mlvOrderListItemAdapter;

        public OrderDetailsAdapter(String getProID) {
            this.getProID = getProID;
        }

        @Override
        protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
            return new ViewHolder(context, getViewId(bean, position));
        }

        @Override
        protected int getViewId(T bean, int position) {
            return R.layout.home_order_list_item;
        }

        private class ViewHolder extends BaseViewHolder<T> implements SwipeLayout.OnSwipeStateChangeListener {

            @ViewInject(R.id.tv_chuxingPeoper)
            private TextView tv_chuxingPeoper;
            @ViewInject(R.id.tv_phone)
            private TextView tv_phone;
            @ViewInject(R.id.tv_shenfen)
            private TextView tv_shenfen;
            @ViewInject(R.id.iv_home_order_list)
            private ImageView iv_home_order_list;
            @ViewInject(R.id.mlv_order_listitem)
            public MyListView mlv_order_listitem;
            @ViewInject(R.id.linkman_layout)
            private LinearLayout linkman_layout;
            @ViewInject(R.id.swipeLayoutOrder)
            private SwipeLayout swipeLayoutOrder;
            @ViewInject(R.id.txtDeletes)
            private TextView txtDeletes;
            @ViewInject(R.id.txtEdits)
            private TextView txtEdits;

            public ViewHolder(Context context, int layoutID) {
                super(context, layoutID);
            }

            @Override
            protected void prepareData() {
                if (!TextUtils.isEmpty(bean.getUserName())) {
                    tv_chuxingPeoper.setText(bean.getUserName());
                }
                if (!TextUtils.isEmpty(bean.getUserTel())) {
                    tv_phone.setText(bean.getUserTel());
                }
                if (!TextUtils.isEmpty(bean.getUserCard())) {
                    tv_shenfen.setText(bean.getUserCard());
                }

                //设置ListView适配器
                mlvOrderListItemAdapter = new MlvOrderListItemAdapter(position);
                //Bean中获取
                List<OrderWriterBean.ContactsBean> linkMan = OrderDetailsAdapter.this.list.get(position).getLinkMan();
                mlvOrderListItemAdapter.setList(linkMan);
                mlv_order_listitem.setAdapter(mlvOrderListItemAdapter);
                // With two or more contacts, the add-contact layout is hidden, so this row offers
                // no further additions.
                if (linkMan != null && linkMan.size() >= 2) {
                    linkman_layout.setVisibility(View.GONE);
                } else {
                    linkman_layout.setVisibility(View.VISIBLE);
                }

                //显示联系人的信息
                iv_home_order_list.setOnClickListener(new View.OnClickListener() {
                    // 用户自动添加联系人，或者用户给自己添加
                    @Override
                    public void onClick(View v) {
                        // Popup with three targets: background to close, tv_canel to enter a
                        // contact by hand, and tv_ok to choose one from VipMyAettionUserUI.
                        startComments = new StartComments(iv_home_order_list, context, R.layout.mytrip_start_pop_product);
                        // 实例化对象
                        startComments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.ll_home_comments:
                                        startComments.dismiss();
                                        break;
                                    case R.id.tv_canel:
                                        Intent intent = new Intent(context, AddContactsUI.class);
                                        intent.putExtra("orderWriterBeanList", (Serializable) list);
                                        intent.putExtra("positionA", position);
                                        ((OrderDetailsUI) context).startActivityForResult(intent, REQUESTCODE);
                                        startComments.dismiss();
                                        break;
                                    case R.id.tv_ok:
                                        Intent intents = new Intent(context, VipMyAettionUserUI.class);//默认是自己这个位置
                                        intents.putExtra("positionA", position);
                                        ((OrderDetailsUI) context).startActivityForResult(intents, REQUESTCODES);
                                        startComments.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        startComments.showAtLocation();
                    }

                });
                txtDeletes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry and saves at once; the count and total are then read
                        // from orderWriterBeanList.
                        list.remove(position);
                        jsons = JSON.toJSONString(list);
                        MUtils.getMUtils().setShared(getProID, jsons);
                        tv_order_nums.setText("购买份数   " +orderWriterBeanList.size());
                        if (!TextUtils.isEmpty(getProPrice)){
                            int num = orderWriterBeanList.size();
                            tv_home_travel_Online.setText("￥"+(Double.parseDouble(getProPrice))*num);
                        }else {
                            tv_home_travel_Online.setText("￥0");
                        }
                        notifyDataSetChanged();
                        showAddLLPerson();
                    }
                });
                txtEdits.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing reuses the outer REQUESTCODE with positionA, so the result is
                        // handled the same way as an addition that returns the full list.
                        if (GUOJITYPE.equals(getProType)) {
                            Intent intent = new Intent(OrderDetailsUI.this, AddRegistrationInfoGuoJiUI.class);
                            intent.putExtra("orderWriterBeanList", (Serializable) orderWriterBeanList);
                            intent.putExtra("positionA", position);
                            OrderDetailsUI.this.startActivityForResult(intent, OrderDetailsUI.REQUESTCODE);
                        } else {
                            Intent intent = new Intent(OrderDetailsUI.this, AddRegistrationInfoUI.class);
                            intent.putExtra("orderWriterBeanList", (Serializable) orderWriterBeanList);
                            intent.putExtra("positionA", position);
                            OrderDetailsUI.this.startActivityForResult(intent, OrderDetailsUI.REQUESTCODE);
                        }
                    }
                });
                // Registers this holder so the outer swipeLayouts list tracks which entry rows are
                // open.
                swipeLayoutOrder.setOnSwipeStateChangeListener(this);

            }

            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                closeSwipeLayout();
            }


            @Override
            public void onStartClose(SwipeLayout swipeLayout) {

            }

            @Override
            public void onClose(SwipeLayout swipeLayout) {
                // swipeLayouts holds only open rows; the contains checks here and in onOpen keep
                // each layout in it at most once.
                if (swipeLayouts.contains(swipeLayout)) {
                    swipeLayouts.remove(swipeLayout);
                }
            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
                if (!swipeLayouts.contains(swipeLayout)) {
                    swipeLayouts.add(swipeLayout);
                }
            }

            private void closeSwipeLayout() {
                for (SwipeLayout swipeLayout : swipeLayouts) {
                    swipeLayout.close();
                }
            }

        }
    }

    /**
     * Adapter for the contacts of one entry; positionA is that entry's index in
     * orderWriterBeanList and stays fixed for the adapter.
     */
    class MlvOrderListItemAdapter<T extends OrderWriterBean.ContactsBean> extends BaseListAdapter<T> {
        private int positionA;

        public MlvOrderListItemAdapter(int position) {
            this.positionA = position;

        }

        @Override
        protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
            return new ViewHolder(context, getViewId(bean, position));
        }

        @Override
        protected int getViewId(T bean, int position) {
            return R.layout.order_list_item;
        }

        private class ViewHolder extends BaseViewHolder<T> implements SwipeLayout.OnSwipeStateChangeListener {

            @ViewInject(R.id.tv_guanxi)
            private TextView tv_guanxi;
            @ViewInject(R.id.tv_name)
            private TextView tv_name;
            @ViewInject(R.id.tv_phone)
            private TextView tv_phone;
            @ViewInject(R.id.swipeLayout)
            private SwipeLayout swipeLayout;
            @ViewInject(R.id.txtDelete)
            private TextView txtDelete;
            @ViewInject(R.id.txtEdit)
            private TextView txtEdit;


            public ViewHolder(Context context, int layoutID) {
                super(context, layoutID);
            }

            @Override
            protected void prepareData() {
                //显示
                if (!TextUtils.isEmpty(bean.getLinkName())) {
                    tv_name.setText(bean.getLinkName());
                }
                if (!TextUtils.isEmpty(bean.getLinkTel())) {
                    tv_phone.setText(bean.getLinkTel());
                }

                if (!TextUtils.isEmpty(bean.getRelation())) {
                    tv_guanxi.setText("关系：" + bean.getRelation());
                }

                txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderWriterBeanList != null) {
                            // Deletes contact position of entry positionA in orderWriterBeanList
                            // and saves right away, then refreshes this contact list.
                            orderWriterBeanList.get(positionA).getLinkMan().remove(position);
                            jsons = JSON.toJSONString(orderWriterBeanList);
                            MUtils.getMUtils().setShared(getProID, jsons);
                        }
                        notifyDataSetChanged();
                    }
                });

                txtEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes both indices so AddContactsUI can find the contact, and the
                        // result returns under the outer adapter's code 2.
                        Intent intent = new Intent(OrderDetailsUI.this, AddContactsUI.class);
                        intent.putExtra("orderWriterBeanList", (Serializable) orderWriterBeanList);
                        intent.putExtra("positionA", positionA);
                        intent.putExtra("positionB", position);
                        OrderDetailsUI.this.startActivityForResult(intent, OrderDetailsAdapter.REQUESTCODE);
                    }
                });
                swipeLayout.setOnSwipeStateChangeListener(this);
            }

            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                // Closes only contact rows tracked in swipe, which is kept separate from
                // swipeLayouts, so entry rows are not affected.
                closeSwipeLayout();//关闭所有可能打开的
            }


            @Override
            public void onStartClose(SwipeLayout swipeLayout) {

            }

            @Override
            public void onClose(SwipeLayout swipeLayout) {
                // swipe tracks open contact rows across all nested adapters, with no duplicates.
                if (swipe.contains(swipeLayout)) {
                    swipe.remove(swipeLayout);
                }
            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
                if (!swipe.contains(swipeLayout)) {
                    swipe.add(swipeLayout);
                }
            }

            private void closeSwipeLayout() {
                for (SwipeLayout swipeLayout : swipe) {
                    swipeLayout.close();
                }
            }

        }

    }

    /**
     * Open entry rows, shared by every entry ViewHolder.
     */
    private ArrayList<SwipeLayout> swipeLayouts = new ArrayList<>();
    /**
     * Open contact rows, shared by every contact ViewHolder.
     */
    private ArrayList<SwipeLayout> swipe = new ArrayList<>();

    //OrderDetailsface的接口回调
    @Override
    public String getProID() {
        // Storage key and product ID the presenter sends with its requests.
        return getProID;
    }

    @Override
    public String getOrderCounts() {
        // Entry count as a decimal string, for example "3".
        return orderWriterBeanList.size() + "";
    }

    private String jsons;

    /**
     * Returns the newest JSON: jsons once any save has happened, otherwise the text read at start;
     * both are null only if nothing was stored and nothing has been saved.
     */
    @Override
    public String getinfo() {
        if (initJson == null) {
            return jsons;
        } else if (jsons == null) {
            return initJson;
        } else {
            return jsons;
        }
    }

    @Override
    public void removeList() {
        // Clears the entries in memory and refreshes the count and list; shared storage is not
        // rewritten here.
        orderWriterBeanList.clear();
        tv_order_nums.setText("购买份数   "+orderWriterBeanList.size());
        orderDetailsAdapter.notifyDataSetChanged();//刷新
    }

    @Override
    public void getPayComment(PayBean payBean) {
        // Keeps the payment details returned by the presenter in the fields declared above.
        proTitle = payBean.getProTitle();
        underorder = payBean.getUnderorder();
        totalPrice = payBean.getTotalPrice();
    }

    @Override
    public void getOrder(OrderDetailsBeanX orderDetailsBeanX) {
        // Shows the agreement HTML in the popup's web view with a null base URL; it relies on
        // parentComments having been created in the check-out handler.
        parentComments.wv_xieyi.loadDataWithBaseURL(null, orderDetailsBeanX.getContent(), "text/html", "utf-8", null);
    }

    /**
     * 显示添加人按钮
     */
    private void showAddLLPerson() {
        // The add-person block is shown only while the adapter has no rows.
        int count = orderDetailsAdapter.getCount();
        if (count > 0)
            ll_add_person.setVisibility(View.GONE);
        else
            ll_add_person.setVisibility(View.VISIBLE);
    }

}
