package com.elsanix.matilda.teacher.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 下面类名必须为WXEntryActivity
 * 
 */
public class WXEntryActivity extends WXCallbackActivity {
}
