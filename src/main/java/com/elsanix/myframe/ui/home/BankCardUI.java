/*
 * Shows bank cards in a MyListView backed by BankCardAdapter and puts an add icon on the right of
 * the title bar; back simply finishes the activity.
 */
package com.elsanix.myframe.ui.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.homeadapters.BankCardAdapter;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 我的银行卡
 */
@ContentView(R.layout.bankcard)
public class BankCardUI extends BaseUI {

	@ViewInject(R.id.back)
	private RelativeLayout back;

	/** 添加按钮 */
	@ViewInject(R.id.iv_right)
	private ImageView iv_right;

	@ViewInject(R.id.mlv_home_bankCard)
	private MyListView mlv_home_bankCard;

	private BankCardAdapter bankCardAdapter;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("我的银行卡");
		rightVisible(R.drawable.dingaddd);
	}

	@Override
	protected void prepareData() {
		bankCardAdapter = new BankCardAdapter();
		mlv_home_bankCard.setAdapter(bankCardAdapter);
		// The item listener is set on the adapter rather than the list view, so taps are
		// dispatched through BankCardAdapter. A tap only shows a toast with the screen title.
		bankCardAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				makeText("我的银行卡");

			}
		});
	}

	@Override
	public void onLoadOver() {
	}
	/** 添加银行卡 **/
	@OnClick(R.id.iv_right)
	private void addBankcard(View v) {
	}

}
