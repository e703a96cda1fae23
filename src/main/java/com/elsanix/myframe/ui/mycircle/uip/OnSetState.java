/*
 * Callback interface that passes a clicked item's current integer state.
 */
package com.elsanix.myframe.ui.mycircle.uip;

public interface OnSetState {
    //获取单击的状态
    public void getState(int currentState);
}
