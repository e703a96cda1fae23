/*
 * Lists the user's own posts with paging and pull-to-refresh through RefreshLayout. MyDynamicUIP
 * fetches the data and calls back: setMyDynamic rebuilds the list, addMyDynamic appends to it, and
 * setTotalPager passes the page count. Tapping a post opens its detail screen. The delete icon
 * asks for confirmation, and after a successful delete page 1 is fetched again.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyBaseAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.MyCircleDynamicAdapter;
import com.elsanix.myframe.beans.mycirclebean.MyDynamicBean;
import com.elsanix.myframe.pop.ChoiceComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.vip.uip.MyDynamicUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

//我的动态
@ContentView(R.layout.activity_vip_my_dynamic)
public class MyDynamicUI extends BaseUI implements MyDynamicUIP.MyDynamicUIface,RefreshLayout.OnLoadListener {

        private MyDynamicUIP  myDynamicUIP;
        /**
         * Holds the last list passed to setMyDynamic; delete looks posts up here by the row index
         * carried in the clicked view's tag.
         */
        private List<MyDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> data;
        /**
         * A new adapter replaces this one on every setMyDynamic call, so the click handlers read
         * the field at click time.
         */
        private MyCircleDynamicAdapter<MyDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> adapter;
        private ListView mListView;
        private ChoiceComments choiceComments;
        private RefreshLayout rl_mycircle_fresh;
		
	    @Override
		protected void back() {
			finish();
		}

		@Override
		protected void setControlBasis() {
		   setTitle("我的动态");
		   leftVisible(R.drawable.back);
		}

		@Override
		protected void prepareData() {
			rl_mycircle_fresh = (RefreshLayout) findViewById(R.id.rl_mycircle_fresh);
			rl_mycircle_fresh.setOnLoadListener(this);
			myDynamicUIP = new MyDynamicUIP(this, getActivity());
			// The first argument stays "10" in every call; the second is the page number, here the
			// first page.
			myDynamicUIP.getMyDynamics("10","1");
			mListView = (ListView) findViewById(R.id.lv_vip_mydynamic);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(MyDynamicUI.this,ContentDetailUI.class);
					// position is used directly as the list index, which lines up because no
					// header view is added to this list.
					intent.putExtra("newsId",adapter.getList().get(position).getNewsID());
					intent.putExtra("introduceIco", adapter.getList().get(position).getIntroduceIco());
					startActivity(intent);
					
				}
			});

		}

		@Override
		public void onLoadOver() {
			
		}

		@Override
		public void setMyDynamic(List<MyDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> list) {
			    data = list;
			    adapter = new MyCircleDynamicAdapter<MyDynamicBean.DataBean.DynamicInfoBean.DynamicListBean>(getActivity());
			    adapter.setList(data);
			    adapter.setCallback(new MyBaseAdapter.Callback() {
					
					@Override
					public void onClick(View view) {
						// The adapter is expected to tag each clickable view with its row position
						// as an Integer, which the cast relies on. It is final so the popup
						// listener below can use it.
						final int  postion = (Integer) view.getTag();
						switch (view.getId()) {
						case R.id.delete_card_img:
							choiceComments = new ChoiceComments(mListView, getActivity(), R.layout.choice_pop);
							choiceComments.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									switch (v.getId()) {
									case R.id.tv_canel:
										choiceComments.dismiss();
										break;
									case R.id.tv_ok:
										choiceComments.dismiss();
										// Dismisses first, then asks for deletion by the post's
										// news ID; the list is not edited here but reloaded from
										// setDelSuccess.
										myDynamicUIP.getDelPosts(data.get(postion).getNewsID());
										break;

									default:
										break;
									}
									
								}
							});
							// The prompt text is set before the popup is shown.
							choiceComments.setContext("确定要删除这条帖子么?");
						    choiceComments.showAtLocation();
							
							break;

						default:
							break;
						}
						
					}
				});
			    mListView.setAdapter(adapter);
			    // Clears any refresh or load-more indicator once the new list is showing.
			    rl_mycircle_fresh.reset();
		}

		@Override
		public void addMyDynamic(List<MyDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> lists) {
			// Appends rows without calling reset; the indicator is cleared by setTotalPager
			// instead.
			adapter.addList(lists);
		}

		@Override
		public void setTotalPager(int page) {
			rl_mycircle_fresh.setPageTotal(page);
		    rl_mycircle_fresh.reset();
			
		}

		@Override
		public void setDelSuccess() {
			// Reloading from page 1 rebuilds the adapter and drops any later pages that were
			// already loaded.
			myDynamicUIP.getMyDynamics("10","1");
		}

		@Override
		public void onLoad(int pager) {
			// RefreshLayout supplies the page to fetch; for example, pager 3 requests ("10", "3").
			myDynamicUIP.getMyDynamics("10",String.valueOf(pager));
		}

		@Override
		public void onfresh() {
			myDynamicUIP.getMyDynamics("10","1");
			
		}

}
