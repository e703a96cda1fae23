package com.elsanix.myframe.views.customvideo;

/**
 * 播放器操作事件
 */
public interface JCUserAction {
}
