/*
 * Extends the player's user action codes with two extra event constants.
 */
package com.elsanix.myframe.views.customvideo;

/**
 * 用户自定义播放器操作事件
 */
public interface JCUserActionStandard extends JCUserAction {

    int ON_CLICK_START_THUMB = 101;/*点击开始按钮*/
    int ON_CLICK_BLANK = 102;/*点击了触摸屏幕*/
}
