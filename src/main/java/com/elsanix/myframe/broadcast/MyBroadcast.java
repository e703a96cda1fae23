/*
 * Receives broadcasts, reads the intent extras and the connectivity manager's network info, then
 * compares the intent action against four push-service action strings, each with an empty branch.
 */
package com.elsanix.myframe.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class MyBroadcast extends BroadcastReceiver {

	@Override
	public void onReceive(Context con, Intent intent) {

		intent.getExtras();
		
		ConnectivityManager manager=(ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		manager.getNetworkInfo(0);
		manager.getNetworkInfo(1);
		
		manager.getActiveNetworkInfo();
		
		// The constant sits on the left of equals, so a null action from getAction() matches no
		// branch instead of throwing.
		if("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())){
			
		}else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())){
			
		}else if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())){
			
		}else if("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())){
			
		}
	}
}
