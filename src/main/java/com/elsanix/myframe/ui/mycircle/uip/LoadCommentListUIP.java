package com.elsanix.myframe.ui.mycircle.uip;

import com.elsanix.myframe.ui.PresenterBase;

/**
 * 评论列表P层
 */
public class LoadCommentListUIP extends PresenterBase {
}
