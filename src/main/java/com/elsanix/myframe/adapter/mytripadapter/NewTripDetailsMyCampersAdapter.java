/*
 * Binds the rows of a trip's camper list. T is bound to CampersListBean, so prepareData reads the
 * camper getters directly from the inherited bean. Each row gets a round avatar, a nickname, a
 * school, a tag shown only for one identity value, and an icon chosen from the sex code.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.MyCampersBean;
import com.elsanix.myframe.utils.MyConfig;

/**
 * 营员列表的适配器
 *  泛型给的是  MyCampersBean.DataBean.CampersInfoBean.CampersListBean 类型
 * @param <T>
 */
public class NewTripDetailsMyCampersAdapter<T extends MyCampersBean.DataBean.CampersInfoBean.CampersListBean> extends BaseListAdapter<T> {
	private CharSequence[] mTags;

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(T bean, int position) {
		// One layout serves every row, whatever the bean or position.
		return R.layout.newtripdetails_mycampers_frag_list_item;
	}

	private class ViewHolder extends BaseViewHolder<T> {
		@ViewInject(R.id.newtripdetails_mycampers_img)
		private ImageView newtripdetails_mycampers_img;
		@ViewInject(R.id.newtripdetails_mycampers_sex_img)
		private ImageView newtripdetails_mycampers_sex_img;
		@ViewInject(R.id.newtripdetails_mycampers_name_tv)
		private TextView newtripdetails_mycampers_name_tv;
		@ViewInject(R.id.newtripdetails_mycampers_fudao_tv)
		private TextView newtripdetails_mycampers_fudao_tv;
		@ViewInject(R.id.newtripdetails_mycampers_class_itv)
		private TextView newtripdetails_mycampers_class_itv;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			// Avatar, nickname and school are written only when non-empty; an empty value leaves
			// the view as it was.
			if(!TextUtils.isEmpty(bean.getCampersIcon())){
				ImageLoader.getInstance().displayImage(bean.getCampersIcon(), newtripdetails_mycampers_img,MyConfig.optionsRound);
			}
			if(!TextUtils.isEmpty(bean.getCampersNick())){
				newtripdetails_mycampers_name_tv.setText(bean.getCampersNick());
			}

			if(!TextUtils.isEmpty(bean.getCampersSchool())){
				newtripdetails_mycampers_class_itv.setText(bean.getCampersSchool());
			}

			// The tag is VISIBLE only when the identity exactly equals the fixed string; every
			// other value, including empty, sets it GONE.
			if(!TextUtils.isEmpty(bean.getIdentity()) && "辅导员".equals(bean.getIdentity())){
				newtripdetails_mycampers_fudao_tv.setVisibility(View.VISIBLE);
			}else{
				newtripdetails_mycampers_fudao_tv.setVisibility(View.GONE);
			}

			// "1" sets the male drawable and keeps the current size. "0" first resizes the view,
			// then sets the female drawable. Any other code leaves both image and size unchanged.
			if("1".equals(bean.getCampersSex())){
				newtripdetails_mycampers_sex_img.setImageResource(R.drawable.male);
			}else if("0".equals(bean.getCampersSex())){
				// The existing params object is changed in place and set back, so the new size
				// stays on this view after the call.
				ViewGroup.LayoutParams params =newtripdetails_mycampers_sex_img.getLayoutParams();
				// Height and width come from the library's dm015 and dm025 dimension resources and
				// are read through Utils with the holder's context.
				params.height = Utils.getUtils().getDimen(context, com.elsanix.mylibrary.R.dimen.dm015);
				params.width = Utils.getUtils().getDimen(context, com.elsanix.mylibrary.R.dimen.dm025);
				newtripdetails_mycampers_sex_img.setLayoutParams(params);
				newtripdetails_mycampers_sex_img.setImageResource(R.drawable.female);
			}


		}
	}
}
