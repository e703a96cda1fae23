/*
 * A chat user whose username is lowercased when it is constructed.
 */
package com.elsanix.myframe.chat.domain;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }
	
}
