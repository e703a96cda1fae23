package com.elsanix.myframe.beans.mytripbean;

import java.util.List;

/**
 * 行程详情：营圈与每天的课程任务
 */
public class CourseTaskBean {

	private int success;
	private String errorMsg;
	private DataBean data;

	public int getSuccess() {
		return success;
	}

	public void setSuccess(int success) {
		this.success = success;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}


	public static class DataBean {
		private String circleId;
		private String title;
		private String proDate;
		private String img;
		private String state;
		private String isCounselor;
		private List<SpotsBean> spots;

		public String getCircleId() {
			return circleId;
		}

		public void setCircleId(String circleId) {
			this.circleId = circleId;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getProDate() {
			return proDate;
		}

		public void setProDate(String proDate) {
			this.proDate = proDate;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getIsCounselor() {
			return isCounselor;
		}

		public void setIsCounselor(String isCounselor) {
			this.isCounselor = isCounselor;
		}

		public List<SpotsBean> getSpots() {
			return spots;
		}

		public void setSpots(List<SpotsBean> spots) {
			this.spots = spots;
		}

		public static class SpotsBean {
			private String hid;
			private String days;
			private List<TaskBean> task;

			public String getHid() {
				return hid;
			}

			public void setHid(String hid) {
				this.hid = hid;
			}

			public String getDays() {
				return days;
			}

			public void setDays(String days) {
				this.days = days;
			}

			public List<TaskBean> getTask() {
				return task;
			}

			public void setTask(List<TaskBean> task) {
				this.task = task;
			}

			public static class TaskBean {
				private String spotsId;
				private String spotsName;
				private String spotsComplete;

				public String getSpotsId() {
					return spotsId;
				}

				public void setSpotsId(String spotsId) {
					this.spotsId = spotsId;
				}

				public String getSpotsName() {
					return spotsName;
				}

				public void setSpotsName(String spotsName) {
					this.spotsName = spotsName;
				}

				public String getSpotsComplete() {
					return spotsComplete;
				}

				public void setSpotsComplete(String spotsComplete) {
					this.spotsComplete = spotsComplete;
				}
			}
		}
	}

}
