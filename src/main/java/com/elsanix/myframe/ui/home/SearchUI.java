/*
 * Runs the home search screen: a type picker, a search box, a grid of hot keywords, a saved
 * history list and a result list. SearchUIP receives this screen as its callback and answers
 * through getHotSearchList, getSearchCommpleteList and addSearchCommpleteList. A query goes out as
 * the text grows, and again on an explicit search, on pull-to-refresh, or when a hot keyword or
 * history entry fills the box. History is kept as a JSON string in the application object and read
 * back once in prepareData. The type code in getTypeSearch links the picker to the result click
 * handler. prepareData relies on searchUIP, which setControlBasis creates.
 */
package com.elsanix.myframe.ui.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.elsanix.myframe.adapter.homeadapters.SearchCommpleteAdapter;
import com.elsanix.myframe.adapter.homeadapters.SearchLvAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.SearchGridAdapter;
import com.elsanix.myframe.beans.HomeSearchBean;
import com.elsanix.myframe.beans.homebean.HotSearchBean;
import com.elsanix.myframe.beans.homebean.SearchBean;
import com.elsanix.myframe.pop.PopServiceType;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.homeuip.SearchUIP;
import com.elsanix.myframe.ui.mycircle.CircleDetailUI;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页简单搜索
 *
 */
@ContentView(R.layout.searchui)
public class SearchUI extends BaseUI implements SearchUIP.SearchUIface, SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.home_search)
    private EditText home_search;
    @ViewInject(R.id.ll_search_commplete)
    private LinearLayout ll_search_commplete;
    @ViewInject(R.id.ll_search_complete)
    private LinearLayout ll_search_complete;
    @ViewInject(R.id.tv_style)
    private TextView tv_style;
    @ViewInject(R.id.mlv_search)
    private MyListView mlv_search;
    @ViewInject(R.id.ll_search_NoComlpete)
    private LinearLayout ll_search_NoComlpete;
    @ViewInject(R.id.gv_home_search)
    private MyListView gv_home_search;
    @ViewInject(R.id.lv_home_search)
    private MyListView lv_home_search;
    @ViewInject(R.id.tv_search_Cancel)
    private TextView tv_search_Cancel;
    @ViewInject(R.id.ll_search_lishi)
    private LinearLayout ll_search_lishi;
    @ViewInject(R.id.tv_search_nums)
    private TextView tv_search_nums;
    @ViewInject(R.id.tv_delete_Write)
    private TextView tv_delete_Write;
    @ViewInject(R.id.rl_mycircle_fresh)
    private SwipeRefreshLayout rl_mycircle_fresh;
    private SearchGridAdapter searchGridAdapter;
    private SearchLvAdapter searchLvAdapter;
    private SearchCommpleteAdapter searchCommpleteAdapter;
    // 类型
    private String getTypeSearch = "1";
    /**
     * These are the picker labels, and their order matters because getcomlete maps a tapped
     * position to a type code by index.
     */
    private String[] sear = {"产品", "帖子", "圈子"};
    private SearchUIP searchUIP;
    /**
     * Holds the last full result list, read by position when a result is clicked. It stays null
     * until getSearchCommpleteList first receives a non-null list.
     */
    List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> homeSearchList;
    /**
     * Holds the history entries. It is replaced by the parsed saved list, set to null by
     * clearSearch, and recreated in searchResultByKey when needed.
     */
    private List<SearchBean> searchList = new ArrayList<SearchBean>();
    private List<HotSearchBean> hotSearchBeanList;
    /**
     * Lets the watcher query only when the text grows. For example, going from "ab" to "abc" (2 <
     * 3) queries. Going from "abc" to "ab" only stores 2.
     */
    private int editLength = 0;// 上次记录的edittext输入文字长度

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        // The screen passes itself as the callback, so results come back through the SearchUIface
        // methods below.
        searchUIP = new SearchUIP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // The hot keyword request goes out before any query, and the answer arrives in
        // getHotSearchList.
        searchUIP.getHotSearchs();
        rl_mycircle_fresh.setOnRefreshListener(this);
        searchLvAdapter = new SearchLvAdapter();
        searchCommpleteAdapter = new SearchCommpleteAdapter();
        mlv_search.setAdapter(searchCommpleteAdapter);
        searchCommpleteAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a detail screen chosen by the item's type code: "0" for a post, "1" for a
                // product, "3" for a circle. Any other code does nothing.
                if ("0".equals(homeSearchList.get(position).getTypeSearch())) {
                    Intent intent = new Intent(SearchUI.this, ContentDetailUI.class);
                    intent.putExtra("newsId", homeSearchList.get(position).getId());
                    intent.putExtra("introduceIco", homeSearchList.get(position).getHeadImg());
                    startActivity(intent);
                } else if ("1".equals(homeSearchList.get(position).getTypeSearch())) {
                    Intent intent = new Intent(SearchUI.this, TravelDetialsUI.class);
                    intent.putExtra("getProID", homeSearchList.get(position).getId());
                    startActivity(intent);
                } else if ("3".equals(homeSearchList.get(position).getTypeSearch())) {
                    Intent intent = new Intent(SearchUI.this, CircleDetailUI.class);
                    intent.putExtra("circleId", homeSearchList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        searchGridAdapter = new SearchGridAdapter<HotSearchBean>(5);
        gv_home_search.setAdapter(searchGridAdapter);
        searchGridAdapter.setOnItemGridClickListener(new OnItemGridClickListener() {
            @Override
            public void OnItemClick(Object o, int position) {
                // Filling the box fires the text watcher, so a query runs when the keyword is
                // longer than editLength. The cursor then moves to the end, and the tapped grid
                // item is marked as selected.
                home_search.setText(hotSearchBeanList.get(position).getHotKey());
                setEditTextSelection();
                searchGridAdapter.setSeclection(position);
                searchGridAdapter.notifyDataSetChanged();
            }
        });
        // An empty saved string means no history, so the history section and its delete button
        // stay hidden.
        String str = application.getSearchList();
        if (!TextUtils.isEmpty(str)) {
            searchList = JSONArray.parseArray(str, SearchBean.class);
            searchLvAdapter.setList(searchList);
            // The history adapter is attached to lv_home_search only in this branch, that is, only
            // when saved history exists.
            lv_home_search.setAdapter(searchLvAdapter);
            searchLvAdapter.notifyDataSetChanged();
            ll_search_lishi.setVisibility(View.VISIBLE);
            tv_delete_Write.setVisibility(View.VISIBLE);
            searchLvAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Filling the box from history goes through the same text watcher as typing.
                    home_search.setText(searchList.get(position).getSearchName());
                    setEditTextSelection();
                }
            });
        } else {
            ll_search_lishi.setVisibility(View.GONE);
            tv_delete_Write.setVisibility(View.GONE);
        }

        home_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs when the box was empty before this edit. It shows the hot and history panel
                // and makes the button close the screen.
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
                if (TextUtils.isEmpty(s)) {
                    // Resetting to 0 makes the first character typed after clearing trigger a
                    // query again.
                    editLength = 0;
                    tv_search_Cancel.setText("取消");
                    ll_search_commplete.setVisibility(View.GONE);
                    ll_search_NoComlpete.setVisibility(View.VISIBLE);
                    tv_search_Cancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    // Queries while typing pass false, so they are not recorded in history.
                    if (editLength < s.length()) {
                        searchResultByKey(false);
                    }
                    editLength = s.length();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box has text, the button reads "搜索" and runs a recorded search
                // (showState true) instead of closing.
                if (!TextUtils.isEmpty(s)) {
                    tv_search_Cancel.setText("搜索");
                    tv_search_Cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            searchResultByKey(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    /**
     * Hides the history section, stores an empty string so the next launch shows no history, and
     * passes null as the adapter's list.
     */
    @OnClick(R.id.tv_delete_Write)
    private void clearSearch(View v) {
        ll_search_lishi.setVisibility(View.GONE);
        tv_delete_Write.setVisibility(View.GONE);
        application.setSearchList("");
        searchList = null;
        searchLvAdapter.setList(searchList);
        searchLvAdapter.notifyDataSetChanged();
    }

    /**
     * The text watcher also assigns click listeners to this same view as the text changes.
     */
    @OnClick({R.id.tv_search_Cancel})
    private void getCancel(View view) {
        finish();
    }

    @Override
    public String getKey() {
        // Surrounding spaces are dropped, so " tea " is returned as "tea".
        return home_search.getText().toString().trim();
    }

    @Override
    public String getType() {
        return getTypeSearch;
    }

    @Override
    public void getHotSearchList(List<HotSearchBean> hotSearchBeanList) {
        // A null list keeps the previous hot keywords, and the refresh indicator is stopped either
        // way.
        if (hotSearchBeanList != null) {
            this.hotSearchBeanList = hotSearchBeanList;
            searchGridAdapter.setList(hotSearchBeanList);
        }
        rl_mycircle_fresh.setRefreshing(false);
    }

    @Override
    public void getSearchCommpleteList(List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> homeSearchBeenList) {
        // A null list keeps the old results. With 12 items the label reads "共找到12个相关内容".
        if (homeSearchBeenList != null) {
            this.homeSearchList = homeSearchBeenList;
            searchCommpleteAdapter.setList(homeSearchBeenList);
            tv_search_nums.setText("共找到" + homeSearchBeenList.size() + "个相关内容");
        }
        rl_mycircle_fresh.setRefreshing(false);
    }

    @Override
    public void addSearchCommpleteList(List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> homeSearchLists) {
        // Adds a further page to the adapter. The homeSearchList field is not reassigned here.
        searchCommpleteAdapter.addList(homeSearchLists);
    }

    @Override
    public void setPagerTotal(int pagerTotal) {

    }

    @Override
    public void getDatas() {
        rl_mycircle_fresh.setRefreshing(false);
    }

    @OnClick({R.id.tv_style})
    private void getcomlete(View view) {
        // Each tap builds a new popup. Its list is cleared before the three labels from sear are
        // added.
        final PopServiceType popServiceType = new PopServiceType(view, getActivity());
        popServiceType.list.clear();
        for (int i = 0; i < sear.length; i++) {
            SearchBean serviceBean = new SearchBean();
            serviceBean.setSearchName(sear[i]);
            popServiceType.list.add(serviceBean);
        }
        popServiceType.setOnItemtClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_style.setText(popServiceType.list.get(position).getSearchName());
                // Position 1 ("帖子") maps to "0", 0 ("产品") to "1", and 2 ("圈子") to "3". The hint
                // text changes to match.
                if (position == 1) {
                    getTypeSearch = "0";
                    home_search.setHint(getResources().getString(R.string.search_edit_tiezi_hint));
                } else if (position == 0) {
                    getTypeSearch = "1";
                    home_search.setHint(getResources().getString(R.string.search_edit_pro_hint));
                } else if (position == 2) {
                    getTypeSearch = "3";
                    home_search.setHint(getResources().getString(R.string.search_edit_cricle_hint));
                }
                popServiceType.dismiss();
            }
        });
        popServiceType.showAsDropDown();
    }

    @Override
    public void onRefresh() {
        // Re-runs the current key as a recorded search.
        searchUIP.getHomeSearch("1", true);
    }

    // 设置光标位置
    private void setEditTextSelection() {
        // The cast is guarded, so text that is not Spannable leaves the cursor where it is.
        CharSequence text = home_search.getText();
        // 光标移到最后
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Switches to the result panel on every call. Only an explicit search (showState) with a
     * non-blank key touches history.
     */
    private void searchResultByKey(boolean showState) {
        searchUIP.getHomeSearch("1", showState);
        ll_search_commplete.setVisibility(View.VISIBLE);
        ll_search_NoComlpete.setVisibility(View.GONE);
        if (showState && !TextUtils.isEmpty(home_search.getText().toString().trim())) {
            if (searchList == null) {
                searchList = new ArrayList<SearchBean>();
            }
            SearchBean searchBean = new SearchBean();
            searchBean.setSearchName(home_search.getText().toString().trim());
            boolean flag = false;
            for (int i = 0; i < searchList.size(); i++) {
                // Scans every entry, so a name already present is not added twice. For example,
                // searching "a" with history ["a"] adds nothing but still rewrites the same JSON
                // below.
                if (searchList.get(i).getSearchName().equals(home_search.getText().toString().trim())) {
                    flag = true;
                }
            }
            if (!flag) {
                searchList.add(searchBean);
                searchLvAdapter.notifyDataSetChanged();
            }
            // The whole list is saved on each recorded search, even when nothing was added.
            String jsons = JSON.toJSONString(searchList);
            application.setSearchList(jsons);
        }
    }
}
