package com.elsanix.myframe.adapter.vipadapter;

import com.elsanix.myframe.adapter.homeadapters.AddContactCommentsAdapter;
import com.elsanix.myframe.beans.vip.NationsBean;

/**
 * 弹窗选项列表（证件类型等）
 */
public class NationsAdapter<T extends NationsBean> extends AddContactCommentsAdapter<T> {
}
