/*
 * Runs a search screen: the user types a term or picks a hot keyword or a history entry, presses
 * the label that toggles between cancel and search, and SearchUIP fetches matching posts or
 * circles page by page. SearchUIP reports back through the SearchUIface methods, which fill the
 * hot-keyword grid and the result list, and getKey and getType expose the trimmed term and the
 * type code. Search history is a JSON array of SearchBean kept on the application object.
 * prepareData parses it, and each search rewrites it. RefreshLayout drives paging: a refresh
 * requests page 1, a load-more requests the page it reports, and the callbacks reset the layout.
 */
package com.elsanix.myframe.ui.mycircle;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lidroid.mutils.adapter.OnItemGridClickListener;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.SearchCommpleteAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.SearchGridAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.SearchLvAdapter;
import com.elsanix.myframe.beans.mycirclebean.HomeSearchBean;
import com.elsanix.myframe.beans.mycirclebean.HotSearchBean;
import com.elsanix.myframe.beans.mycirclebean.SearchBean;
import com.elsanix.myframe.pop.PopServiceType;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.uip.SearchUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_search_ui)
public class SearchUI extends BaseUI implements SearchUIP.SearchUIface, RefreshLayout.OnLoadListener {
    @ViewInject(R.id.home_search)
    private EditText home_search;
    @ViewInject(R.id.tv_search_Cancel)
    private TextView tv_search_Cancel;
    @ViewInject(R.id.gv_home_search)
    private GridView gv_home_search;
    @ViewInject(R.id.rl_mycircle_fresh)
    private RefreshLayout rl_mycircle_fresh;
    @ViewInject(R.id.tv_delete_Write)
    private TextView tv_delete_Write;
    @ViewInject(R.id.ll_search_lishi)
    private LinearLayout ll_search_lishi;
    @ViewInject(R.id.lv_home_search)
    private MyListView lv_home_search;
    @ViewInject(R.id.mlv_search)
    private MyListView mlv_search;
    @ViewInject(R.id.ll_search_commplete)
    private LinearLayout ll_search_commplete;
    @ViewInject(R.id.ll_search_NoComlpete)
    private LinearLayout ll_search_NoComlpete;
    @ViewInject(R.id.ll_search_complete)
    private LinearLayout ll_search_complete;
    @ViewInject(R.id.tv_search_nums)
    private TextView tv_search_nums;
    @ViewInject(R.id.tv_style)
    private TextView tv_style;
    /**
     * Built in setControlBasis; prepareData and the paging callbacks call it without a null check.
     */
    private SearchUIP searchUIP;
    private SearchGridAdapter searchGridAdapter;
    private SearchCommpleteAdapter searchCommpleteAdapter;
    private SearchLvAdapter searchLvAdapter;
    /**
     * Kept so the grid click handler can look up the keyword by position; null until the first
     * getHotSearchList call.
     */
    private List<HotSearchBean> hotSearchBeanList;
    /**
     * Results currently shown, replaced on each non-null getSearchCommpleteList; the result click
     * handler reads type, id and image from it by position.
     */
    List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> homeSearchList;
    /**
     * Type code for the search: "0" for posts and "3" for circles, chosen in the getcomlete popup
     * and matching the codes the result click handler checks.
     */
    private String getTypeSearch = "0";
    /**
     * Popup labels "posts" and "circles"; index 0 maps to type "0" and index 1 to type "3".
     */
    private String[] sear = new String[]{"帖子", "圈子"};
    /**
     * History entries, replaced by the parsed JSON when history exists and set to null by
     * clearSearch, after which the search click creates a fresh list.
     */
    private List<SearchBean> searchList = new ArrayList<>();

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        searchUIP = new SearchUIP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // The hot keywords come back through getHotSearchList, which uses searchGridAdapter,
        // created further down in this method.
        searchUIP.getHotSearchs();
        rl_mycircle_fresh.setOnLoadListener(this);
        searchLvAdapter = new SearchLvAdapter();
        searchCommpleteAdapter = new SearchCommpleteAdapter();
        searchCommpleteAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "0" opens the post detail with its id and head image, and "3" opens the
                // circle detail with its id; any other type does nothing.
                if ("0".equals(homeSearchList.get(position).getTypeSearch())) {
                    Intent intent = new Intent(SearchUI.this, ContentDetailUI.class);
                    intent.putExtra("newsId", homeSearchList.get(position).getId());
                    intent.putExtra("introduceIco", homeSearchList.get(position).getHeadImg());
                    startActivity(intent);
                } else if ("3".equals(homeSearchList.get(position).getTypeSearch())) {
                    Intent intent = new Intent(SearchUI.this, CircleDetailUI.class);
                    intent.putExtra("circleId", homeSearchList.get(position).getId());
                    startActivity(intent);
                }

            }
        });
        searchGridAdapter = new SearchGridAdapter(5);
        searchGridAdapter.setOnItemGridClickListener(new OnItemGridClickListener() {
            @Override
            public void OnItemClick(Object t, int position) {
                // Picking a hot keyword only fills the box and highlights the cell, so the search
                // still waits for the button. Filling the box fires the TextWatcher, which turns
                // the label into 搜索.
                home_search.setText(hotSearchBeanList.get(position).getHotKey());
                searchGridAdapter.setSeclection(position);
                searchGridAdapter.notifyDataSetChanged();
            }

        });
        // A missing or empty stored string, including the "" that clearSearch writes, counts as no
        // history, and the history section is hidden.
        String str = application.getSearchList();
        if (!TextUtils.isEmpty(str)) {
            searchList = JSONArray.parseArray(str, SearchBean.class);
            searchLvAdapter.setList(searchList);
            lv_home_search.setAdapter(searchLvAdapter);
            searchLvAdapter.notifyDataSetChanged();
            ll_search_lishi.setVisibility(View.VISIBLE);
            tv_delete_Write.setVisibility(View.VISIBLE);
            searchLvAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Like a hot keyword, a history entry only refills the box.
                    home_search.setText(searchList.get(position).getSearchName());
                }
            });
        } else {
            ll_search_lishi.setVisibility(View.GONE);
            tv_delete_Write.setVisibility(View.GONE);
        }
        home_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // beforeTextChanged sees the old text, so this runs when the first character is
                // typed into an empty box. For example, typing "a" into "" first sets 取消 (cancel)
                // here, then afterTextChanged sees "a" and switches to 搜索 (search).
                if (TextUtils.isEmpty(s)) {
                    tv_search_Cancel.setText("取消");
                    ll_search_commplete.setVisibility(View.GONE);
                    ll_search_NoComlpete.setVisibility(View.VISIBLE);
                    tv_search_Cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged sees the new text, so deleting the last character lands here: the
                // label becomes cancel and closes the screen, and the hot/history panel replaces
                // the results panel.
                if (TextUtils.isEmpty(s)) {
                    tv_search_Cancel.setText("取消");
                    ll_search_commplete.setVisibility(View.GONE);
                    ll_search_NoComlpete.setVisibility(View.VISIBLE);
                    tv_search_Cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit installs a new listener with setOnClickListener, replacing
                // whatever listener the label held before.
                if (!TextUtils.isEmpty(s)) {
                    tv_search_Cancel.setText("搜索");
                    tv_search_Cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new search always starts at page 1, as onfresh does.
                            searchUIP.getHomeSearch("1");
                            ll_search_commplete.setVisibility(View.VISIBLE);
                            ll_search_NoComlpete.setVisibility(View.GONE);
                            // Input made only of whitespace still sends the request above but is
                            // not recorded in history.
                            if (!TextUtils.isEmpty(home_search.getText().toString().trim())){
                                if (searchList == null) {
                                    searchList = new ArrayList<SearchBean>();
                                }
                                SearchBean searchBean = new SearchBean();
                                searchBean.setSearchName(home_search.getText().toString().trim());
                                boolean flag = false;
                                // The match is exact on the trimmed term, so repeating a search
                                // keeps the existing entry and its position instead of adding a
                                // duplicate.
                                for (int i = 0; i < searchList.size(); i++) {
                                    if (searchList.get(i).getSearchName().equals(home_search.getText().toString().trim())) {

                                        flag = true;
                                    }
                                }
                                if (!flag) {
                                    searchList.add(searchBean);//将搜索的内容添加到历史记录里面
                                    searchLvAdapter.notifyDataSetChanged();
                                }
                                // The whole list is saved after every search, even when nothing
                                // was added.
                                String jsons = JSON.toJSONString(searchList);//将历史记录添加到本地存储中去程集合转JSON
                                application.setSearchList(jsons);
                            }

                        }
                    });

                }
            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.tv_delete_Write)
    private void clearSearch(View view) {
        // Storing "" makes the next prepareData treat history as empty; the null searchList is
        // handled by the null check in the search click handler.
        ll_search_lishi.setVisibility(View.GONE);
        tv_delete_Write.setVisibility(View.GONE);
        application.setSearchList("");
        searchList = null;
        searchLvAdapter.setList(searchList);
        rl_mycircle_fresh.reset();
        searchLvAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the screen, like the cancel listener the TextWatcher installs for an empty box.
     */
    @OnClick(R.id.tv_search_Cancel) // 监听事件
    private void getCancel(View view) {
        finish();
    }

    @Override
    public String getKey() {
        // Trimmed the same way as the term saved to history.
        return home_search.getText().toString().trim();
    }

    @Override
    public String getType() {
        return getTypeSearch;
    }

    @Override
    public void getHotSearchList(List<HotSearchBean> hotSearchBeanList) {
        this.hotSearchBeanList = hotSearchBeanList;
        searchGridAdapter.setList(hotSearchBeanList);
        gv_home_search.setAdapter(searchGridAdapter);
        rl_mycircle_fresh.reset();
    }

    @Override
    public void getSearchCommpleteList(List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> homeSearchBeenList) {
        // A null list leaves the previous results and count on screen but still resets the refresh
        // layout; three results show "共找到3个相关内容" (3 related items found).
        if (homeSearchBeenList != null) {
            homeSearchList = homeSearchBeenList;
            searchCommpleteAdapter.setList(homeSearchBeenList);
            mlv_search.setAdapter(searchCommpleteAdapter);
            tv_search_nums.setText("共找到" + homeSearchBeenList.size() + "个相关内容");
        }
        rl_mycircle_fresh.reset();

    }

    @Override
    public void addSearchCommpleteList(List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> homeSearchBeenLists) {
        // Appends a further page to the adapter only; homeSearchList is not changed here.
        searchCommpleteAdapter.addList(homeSearchBeenLists);
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        rl_mycircle_fresh.setPageTotal(pagerTotal);
    }

    @Override
    public void getDatas() {
        rl_mycircle_fresh.reset();
    }

    @OnClick(R.id.tv_style)
    private void getcomlete(View view) {
        // A new popup is built on every click; its list is cleared and refilled from sear, so each
        // entry's position equals its index in sear.
        final PopServiceType popServiceType = new PopServiceType(view, getActivity());
        popServiceType.list.clear();
        for (int i = 0; i < sear.length; i++) {
            SearchBean searchBean = new SearchBean();
            searchBean.setSearchName(sear[i]);
            popServiceType.list.add(searchBean);
        }
        popServiceType.setOnItemtClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_style.setText(popServiceType.list.get(position).getSearchName());
                // Any position other than 0 or 1 leaves the type unchanged.
                if (position == 0) {
                    getTypeSearch = "0";
                } else if (position == 1) {
                    getTypeSearch = "3";
                }
                popServiceType.dismiss();
            }
        });
        popServiceType.showAsDropDown();
    }

    @Override
    public void onLoad(int pager) {
        // The page number from RefreshLayout is sent as a string.
        searchUIP.getHomeSearch(String.valueOf(pager));
    }

    @Override
    public void onfresh() {
        // A refresh restarts the search at page 1.
        searchUIP.getHomeSearch("1");
    }
}
