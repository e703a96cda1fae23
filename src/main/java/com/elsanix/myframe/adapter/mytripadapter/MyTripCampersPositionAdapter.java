/*
 * Binds camper beans into rows that show an avatar, a name and an address, and makes the address
 * open a map screen. BaseListAdapter calls loadView for each row with its bean and position. The
 * ViewHolder gets its views through @ViewInject annotations, and prepareData fills them from bean.
 * Tapping the address sets the static CampersDetialsUI.type to 1, finishes the current activity
 * and starts MapUI with the camper's user id, coordinates and name as extras.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.CampersBean;
import com.elsanix.myframe.ui.mytrip.CampersDetialsUI;
import com.elsanix.myframe.ui.mytrip.MapUI;
import com.elsanix.myframe.utils.MyConfig;

/**
 * 露营地位置
 *
 */
public class MyTripCampersPositionAdapter<T extends CampersBean> extends BaseListAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        // Every row uses the same layout, whatever the bean or position.
        return R.layout.mytrip_campers_position_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_mycircle_callme_usericon)
        private ImageView iv_mycircle_callme_usericon;//圆头像需转换

        @ViewInject(R.id.tv_mycircle_callme_usernick)
        private TextView tv_mycircle_callme_usernick;//用户昵称

        @ViewInject(R.id.tv_mycircle_callme_replay)
        private TextView tv_mycircle_callme_replay;//检查位置

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            if(!TextUtils.isEmpty(bean.getName())){
                tv_mycircle_callme_usernick.setText(bean.getName());
            }else{
                // A missing name shows the fixed anonymous label instead of leaving the field
                // blank.
                tv_mycircle_callme_usernick.setText("匿名");
            }

            if(!TextUtils.isEmpty(bean.getAddress())){
                tv_mycircle_callme_replay.setText(bean.getAddress());

            }else{
                // Writing an empty string clears any address left from an earlier bind of this
                // view.
                tv_mycircle_callme_replay.setText("");
            }

            if(!TextUtils.isEmpty(bean.getHeadimg())){
                // MyConfig.optionsRound supplies the display options; an empty head image URL
                // falls back to the default_user drawable.
                ImageLoader.getInstance().displayImage(bean.getHeadimg(),
                        iv_mycircle_callme_usericon,
                        MyConfig.optionsRound);
            }else{
                iv_mycircle_callme_usericon.setImageResource(R.drawable.default_user);
            }

            tv_mycircle_callme_replay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The map is skipped only when both coordinates are empty; if just one is set,
                    // the intent still goes out with the other one empty.
                    if(TextUtils.isEmpty(bean.getLatitude()) && TextUtils.isEmpty(bean.getLongitude())) {
                        makeText("未取得定位位置");
                    } else {
                        Intent intent = new Intent(getActivity(), MapUI.class);
                        // This static flag is set before MapUI starts and stays at 1 for any later
                        // reader.
                        CampersDetialsUI.type = 1;
                        intent.putExtra("userId", bean.getUserID());
                        intent.putExtra("getLatitude", bean.getLatitude());
                        intent.putExtra("getLongitude", bean.getLongitude());
                        intent.putExtra("name", bean.getName());
                        // finish only schedules the current activity's teardown, so the
                        // startActivity call after it still runs from the same activity.
                        getActivity().finish();
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
    }

}
