/*
 * Declares the app's JPush message permission name as a string constant.
 */
package com.elsanix.matilda.teacher;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.elsanix.matilda.teacher.permission.JPUSH_MESSAGE";
	}
}
