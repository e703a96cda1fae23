package com.elsanix.myframe.chat.domain;

/**
 * 好友请求
 */
public class InviteMessage {

	public enum InviteMesageStatus {
		/** 收到请求 */
		BEINVITEED,
		/** 已同意 */
		AGREED
	}

	private String from;
	private String reason;
	private long time;
	private InviteMesageStatus status;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public InviteMesageStatus getStatus() {
		return status;
	}

	public void setStatus(InviteMesageStatus status) {
		this.status = status;
	}
}
