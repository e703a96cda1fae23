/*
 * Activity showing one circle: a header with its name, slogan, counts, icon and follow toggle,
 * above a paged list of news items. The circle id comes from the launching intent, and prepareData
 * builds the header and list once. On each resume the refresh layout is refreshed, and its onfresh
 * and onLoad callbacks ask CircleDetailUIP for page 1 or a later page of 10 items. The presenter
 * answers through setCircleDetailBean for the header and setCircleDetailContent for the items,
 * which replace or extend the shared list given to the adapter. Follow changes go through
 * FocusCircleUIP, whose success callback reloads the page.
 */
package com.elsanix.myframe.ui.mycircle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.CircleDetailAdapter;
import com.elsanix.myframe.beans.NewTripDetailsCircleContentBean;
import com.elsanix.myframe.beans.mycirclebean.CircleDetailBean;
import com.elsanix.myframe.beans.mycirclebean.MyNewCircleBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.SearchUI;
import com.elsanix.myframe.ui.mycircle.uip.CircleDetailUIP;
import com.elsanix.myframe.ui.mycircle.uip.FocusCircleUIP;
import com.elsanix.myframe.utils.MyConfig;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

/**
 * 圈子详情界面
 */
@ContentView(R.layout.activity_circle_detail)
public class CircleDetailUI extends BaseUI implements CircleDetailUIP.CircleDetailUIface, FocusCircleUIP.FocusCircleUIface, RefreshLayout.OnLoadListener {
	// 关注圈子P层
	FocusCircleUIP focusCircleUIP = new FocusCircleUIP(this, getActivity());
	// 圈子的详情页P层
	private CircleDetailUIP circleDetailUIP;

	// 圈子的头视图控件
	private ImageView iv_focus_circle_circleIcon;
	private TextView iv_focus_circle_lovercount;
	private ImageView iv_focus_circle_isoncern;
	private TextView iv_focus_circle_circlename;
	private TextView iv_focus_circle_circleslogan;
	private TextView iv_focus_circle_newscount;
	private ListView mListView;
	private CircleDetailAdapter adapter;

	/**
	 * Header data from the latest setCircleDetailBean; initCirCircleInfo reads it without a null
	 * check, so it must be set first.
	 */
	private CircleDetailBean.DataBean.CircleInfoBean circleInfo;
	/**
	 * Items backing the adapter: replaced when page "1" arrives, appended to for later pages, and
	 * null until the first page is bound.
	 */
	private List<CircleDetailBean.DataBean.CircleInfoBean.NewsListBean> list;

	/**
	 * Read from the "circleId" intent extra and passed to both presenters and to every editor
	 * launch.
	 */
	private String circleId;

	@ViewInject(R.id.mycircle_circledetail_write)
	private TextView mycircle_circledetail_write;
	@ViewInject(R.id.mycircle_circledetail_write_child)
	private LinearLayout mChild;
	@ViewInject(R.id.mycircle_circledetail_write_object)
	private TextView mObject;
	@ViewInject(R.id.mycircle_circledetail_write_vote)
	private TextView mVote;
	private RefreshLayout rl_mycircle_fresh;

	@Override
	protected void back() {
		finish();

	}

	@Override
	protected void setControlBasis() {
		rightVisible(R.drawable.search_home);
	}

	@Override
	protected void prepareData() {
		rl_mycircle_fresh = (RefreshLayout) this.findViewById(R.id.rl_mycircle_fresh);
		rl_mycircle_fresh.setOnLoadListener(this);
		circleId = getIntent().getStringExtra("circleId");
		circleDetailUIP = new CircleDetailUIP(this, getActivity());
		// Inflated with no parent and added as the list header, so adapter items sit one position
		// after their list index.
		headView = getLayoutInflater().inflate(R.layout.mycircle_focus_lv_item, null);
		iv_focus_circle_circleIcon = (ImageView) headView.findViewById(R.id.iv_focus_circle_circleIcon);
		iv_focus_circle_isoncern = (ImageView) headView.findViewById(R.id.iv_focus_circle_isoncern);
		iv_focus_circle_circlename = (TextView) headView.findViewById(R.id.iv_focus_circle_circlename);
		iv_focus_circle_circleslogan = (TextView) headView.findViewById(R.id.iv_focus_circle_circleslogan);
		iv_focus_circle_lovercount = (TextView) headView.findViewById(R.id.iv_focus_circle_lovercount);
		iv_focus_circle_newscount = (TextView) headView.findViewById(R.id.iv_focus_circle_newscount);

		mListView = (ListView) findViewById(R.id.lv_mycircle_circledetail_list);
		// The header is added before setAdapter, the order older Android ListView versions
		// require.
		mListView.addHeaderView(headView);
		adapter = new CircleDetailAdapter();
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 第0项是头视图
				if (position >= 1) {
					Intent intent = new Intent(CircleDetailUI.this, ContentDetailUI.class);
					// Position 0 is the header, so a click at position 3 opens the item at list
					// index 2.
					intent.putExtra("newsId", list.get(position - 1).getNewsID());
					intent.putExtra("introduceIco", list.get(position - 1).getIntroduceIco());
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * 刷新
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The write button is shown only when application.getC() is non-empty; initCirCircleInfo
		// can later make it visible again when the follow state is "1" or "2".
		if (TextUtils.isEmpty(application.getC())) {
			mycircle_circledetail_write.setVisibility(View.GONE);
		} else {
			mycircle_circledetail_write.setVisibility(View.VISIBLE);
		}
		// Refreshing on every resume reloads the page after returning from the editor or a content
		// screen.
		rl_mycircle_fresh.onRefresh();
	}

	private void initCirCircleInfo() {
		// 圈子名称
		if (!TextUtils.isEmpty(circleInfo.getCircleName())) {
			iv_focus_circle_circlename.setText(circleInfo.getCircleName());
		}
		if (!TextUtils.isEmpty(circleInfo.getCircleSlogan())) {
			iv_focus_circle_circleslogan.setText(circleInfo.getCircleSlogan());
		}
		if (!TextUtils.isEmpty(circleInfo.getNewsCount())) {
			iv_focus_circle_newscount.setText(circleInfo.getNewsCount());
		}
		if (!TextUtils.isEmpty(circleInfo.getLoverCount())) {
			iv_focus_circle_lovercount.setText(circleInfo.getLoverCount());
		}
		if (!TextUtils.isEmpty(circleInfo.getCircleIcon())) {
			ImageLoader.getInstance().displayImage(circleInfo.getCircleIcon(), iv_focus_circle_circleIcon, MyConfig.optionsRound);
		}
		// 1：已关注
		// 2：关注
		if ("2".equals(circleInfo.getIsConcern())) {
			iv_focus_circle_isoncern.setImageResource(R.drawable.mycircle_focus);
			iv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点击事件
					iv_focus_circle_isoncern.setImageResource(R.drawable.focus_already);
					// The icon is swapped before the request is sent with "1"; a successful reply
					// reaches setSuccess, which reloads the page and rebinds this listener for the
					// new state.
					focusCircleUIP.getFocus("1", circleId, 0, iv_focus_circle_isoncern, R.drawable.focus_already);
				}
			});
			mycircle_circledetail_write.setVisibility(View.VISIBLE);
		} else if ("1".equals(circleInfo.getIsConcern())) {
			iv_focus_circle_isoncern.setImageResource(R.drawable.focus_already);
			iv_focus_circle_isoncern.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点击事件
					iv_focus_circle_isoncern.setImageResource(R.drawable.mycircle_focus);
					// Same flow in reverse: the icon changes at once and "0" is sent for this
					// circle.
					focusCircleUIP.getFocus("0", circleId, 0, iv_focus_circle_isoncern, R.drawable.mycircle_focus);
				}
			});
			mycircle_circledetail_write.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(circleInfo.getCircleName())) {
			// The screen title follows the circle name, but only when the name is non-empty.
			setTitle(circleInfo.getCircleName());
		}
	}

	private View headView;

	@Override
	public void onLoadOver() {

	}

	/**
	 * 显示圈子的基本信息
	 */
	@Override
	public void setCircleDetailBean(CircleDetailBean.DataBean.CircleInfoBean info) {
		circleInfo = info;
		initCirCircleInfo();
	}

	@Override
	public void setMyNewCircleBean(MyNewCircleBean.DataBean.CircleInfoBean circleBean) {

	}

	/**
	 * 显示圈子详情的内容
	 */
	@Override
	public void setCircleDetailContent(CircleDetailBean.DataBean.CircleInfoBean bean, String pager) {
		// The page total is handed to the refresh layout each time a page arrives.
		rl_mycircle_fresh.setPageTotal(bean.getPageTotal());
		// Any page other than "1" is appended with addAll, which needs an earlier page-1 response
		// to have set list; a page-1 reply replaces it outright.
		if ("1".equals(pager)) {
			list = bean.getNewsList();
		} else {
			list.addAll(bean.getNewsList());
		}
		adapter.setList(list);
		// Called after every page is bound, whether it replaced the list or extended it.
		rl_mycircle_fresh.reset();
	}

	@Override
	public void setMyNewCircle(MyNewCircleBean.DataBean data, String pageCount) {

	}

	/**
	 * 关注和取消关注成功
	 */
	@Override
	public void setSuccess(int position, String type) {
		// Position and type are ignored; reloading page 1 brings the header's follow state and
		// counts up to date.
		rl_mycircle_fresh.onRefresh();
	}

	/**
	 * 写作按钮
	 */

	@OnClick(R.id.mycircle_circledetail_write)
	private void write(View v) {
		Intent intent = new Intent(getActivity(), NewEditUI.class);
		intent.putExtra("circleId", circleId);
		startActivity(intent);
		// The write panel is hidden once an editor has been launched.
		mChild.setVisibility(View.GONE);
	}

	/**
	 * 写投票
	 */
	@OnClick(R.id.mycircle_circledetail_write_vote)
	private void writeVote(View v) {
		Intent intent = new Intent(getActivity(), NewEditUI.class);
		intent.putExtra("circleId", circleId);
		// A vote opens the editor with type 2 and an object with type 1; the plain write button
		// sends no type.
		intent.putExtra("type", 2);
		startActivity(intent);
		mChild.setVisibility(View.GONE);
	}

	/**
	 * 写物件
	 */
	@OnClick(R.id.mycircle_circledetail_write_object)
	private void writeObject(View v) {
		Intent intent = new Intent(getActivity(), NewEditUI.class);
		intent.putExtra("circleId", circleId);
		intent.putExtra("type", 1);
		startActivity(intent);
		mChild.setVisibility(View.GONE);
	}

	/**
	 * 搜索
	 */
	@OnClick(R.id.ll_right)
	private void search(View v) {
		Intent intent = new Intent(this, SearchUI.class);
		startActivity(intent);
	}

	@Override
	public void setNewTripCircleDetailBean(NewTripDetailsCircleContentBean.DataBean.CircleInfoBean circleInfo) {

	}

	@Override
	public void setNewTripCircleDetailContent(NewTripDetailsCircleContentBean.DataBean data, String pageCount) {

	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoad(int pager) {
		// The page size is always "10", and the page number from the refresh layout is sent as a
		// string.
		circleDetailUIP.getCircleDetail(circleId, "10", String.valueOf(pager));
	}

	@Override
	public void onfresh() {
		// Requesting page "1" makes setCircleDetailContent replace the list rather than append to
		// it.
		circleDetailUIP.getCircleDetail(circleId, "10", "1");
	}
}
