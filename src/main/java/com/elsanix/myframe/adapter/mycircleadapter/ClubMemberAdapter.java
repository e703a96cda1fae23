/*
 * Binds one club-member record to each list row. It uses the BaseListAdapter hook pair: loadView
 * builds a ViewHolder for the layout id that getViewId returns, and the holder's prepareData
 * copies the row's bean into its injected views. Coded fields such as sex and grade become Chinese
 * labels. Each optional detail is hidden when its source string is null or empty, so a row shows
 * only the facts it has.
 */
package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.MyCamperBean;
import com.elsanix.myframe.utils.MyConfig;

/**
 * 俱乐部成员适配器
 */
public class ClubMemberAdapter<T extends MyCamperBean.DataBean.CampersInfoBean.CampersListBean> extends BaseListAdapter<T> {

    private CharSequence[] mTags;

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        // Every bean and position get the same layout, so all rows share a single view type.
        return R.layout.mycircle_myclubcircle_member_item;
    }


    /**
     * Each field marked with ViewInject is looked up by the id in its annotation. prepareData
     * reads the current row through the inherited bean field.
     */
    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_mycircle_myclubcircle_followicon)
        private ImageView iv_mycircle_myclubcircle_followicon;// 成员头像

        @ViewInject(R.id.iv_mycircle_myclubcircle_follownick)
        private TextView iv_mycircle_myclubcircle_follownick;// 成员昵称

        @ViewInject(R.id.iv_mycircle_myclubcircle_follownick_tv)
        private TextView iv_mycircle_myclubcircle_follownick_tv;// 成员身份

        @ViewInject(R.id.iv_mycircle_myclubcircle_followschool)
        private TextView iv_mycircle_myclubcircle_followschool;// 所在学校


        @ViewInject(R.id.iv_mycircle_myclubcircle_followgrade)
        private TextView iv_mycircle_myclubcircle_followgrade;// 所在年级

        @ViewInject(R.id.iv_mycircle_myclubcircle_followage)
        private TextView iv_mycircle_myclubcircle_followage;// 年龄

        @ViewInject(R.id.iv_mycircle_myclubcircle_followsex)
        private TextView iv_mycircle_myclubcircle_followsex;// 性别

        @ViewInject(R.id.iv_mycircle_myclubcircle_followtime)
        private TextView iv_mycircle_myclubcircle_followtime;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            iv_mycircle_myclubcircle_follownick.setText(bean.getCampersNick());

            iv_mycircle_myclubcircle_followschool.setText(bean.getCampersSchool());

            iv_mycircle_myclubcircle_followage.setText(bean.getCampersAge());

            // TextUtils.isEmpty treats null and "" alike, so the age view is hidden in either case
            // even though setText ran just above.
            if (TextUtils.isEmpty(bean.getCampersAge())){
                iv_mycircle_myclubcircle_followage.setVisibility(View.GONE);
            }else{
                iv_mycircle_myclubcircle_followage.setVisibility(View.VISIBLE);
            }

            // Sex code "1" shows 男 and "0" shows 女. Any other non-empty code leaves the view
            // visible without setting its text, so it keeps whatever text it already had.
            if ("1".equals(bean.getCampersSex())){
                iv_mycircle_myclubcircle_followsex.setText("男");
            }else if ("0".equals(bean.getCampersSex())){
                iv_mycircle_myclubcircle_followsex.setText("女");
            }

            if (TextUtils.isEmpty(bean.getCampersSex())){
                iv_mycircle_myclubcircle_followsex.setVisibility(View.GONE);
            }else{
                iv_mycircle_myclubcircle_followsex.setVisibility(View.VISIBLE);
            }

            // Grade codes map "1", "2" and "3" to primary, junior and senior school. The
            // visibility check below looks only at whether the code is empty, not whether it
            // matched one of these.
            if ("1".equals(bean.getCampersGrade())){
                iv_mycircle_myclubcircle_followgrade.setText("小学");
            }else if ("2".equals(bean.getCampersGrade())){
                iv_mycircle_myclubcircle_followgrade.setText("初中");
            }else if ("3".equals(bean.getCampersGrade())){
                iv_mycircle_myclubcircle_followgrade.setText("高中");
            }

            if (TextUtils.isEmpty(bean.getCampersGrade())){
                iv_mycircle_myclubcircle_followgrade.setVisibility(View.GONE);
            }else{
                iv_mycircle_myclubcircle_followgrade.setVisibility(View.VISIBLE);
            }


            // The identity label is shown and filled only when the bean has a non-empty identity.
            // Otherwise it is removed from the layout.
            if (!TextUtils.isEmpty(bean.getIdentity())){
                iv_mycircle_myclubcircle_follownick_tv.setVisibility(View.VISIBLE);
                iv_mycircle_myclubcircle_follownick_tv.setText(bean.getIdentity());
            }else{
                iv_mycircle_myclubcircle_follownick_tv.setVisibility(View.GONE);
            }

            // The image URL is the service_host_image string resource with the icon value
            // appended. MyConfig.optionsRound supplies the shared display options for the avatar.
            ImageLoader.getInstance().displayImage(context.getResources().getString(R.string.service_host_image) +bean.getCampersIcon(), iv_mycircle_myclubcircle_followicon, MyConfig.optionsRound);
        }
    }


}
