package com.elsanix.matilda.teacher;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博回调的Acitvity只需要继承WBShareCallBackActivity
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
