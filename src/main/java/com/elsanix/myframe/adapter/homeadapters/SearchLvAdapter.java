package com.elsanix.myframe.adapter.homeadapters;

import com.elsanix.myframe.adapter.mycircleadapter.PopSearchAdapter;
import com.elsanix.myframe.beans.homebean.SearchBean;

/**
 * 搜索记录列表
 */
public class SearchLvAdapter extends PopSearchAdapter<SearchBean> {
}
