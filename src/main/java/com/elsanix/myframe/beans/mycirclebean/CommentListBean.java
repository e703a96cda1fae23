package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * 帖子评论列表
 */
public class CommentListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ReplayInfoBean replayInfo;

        public ReplayInfoBean getReplayInfo() {
            return replayInfo;
        }

        public static class ReplayInfoBean {

            private List<ReplayListBean> replayList;
            private int pageTotal;

            public List<ReplayListBean> getReplayList() {
                return replayList;
            }

            public int getPageTotal() {
                return pageTotal;
            }

            public static class ReplayListBean {

                private String commentID;
                private CommentUserBean commentUser;
                private long commentTime;
                private String commentText;
                private int zanCount;
                private int commentCount;
                private int isZan;
                private List<CommentReplayBean> commentReplay;

                public String getCommentID() {
                    return commentID;
                }

                public CommentUserBean getCommentUser() {
                    return commentUser;
                }

                public long getCommentTime() {
                    return commentTime;
                }

                public String getCommentText() {
                    return commentText;
                }

                public int getZanCount() {
                    return zanCount;
                }

                public void setZanCount(int zanCount) {
                    this.zanCount = zanCount;
                }

                public int getCommentCount() {
                    return commentCount;
                }

                public int getIsZan() {
                    return isZan;
                }

                public void setIsZan(int isZan) {
                    this.isZan = isZan;
                }

                public List<CommentReplayBean> getCommentReplay() {
                    return commentReplay;
                }

                public static class CommentUserBean {

                    private String userNick;
                    private String userID;
                    private String userFace;

                    public String getUserNick() {
                        return userNick;
                    }

                    public String getUserID() {
                        return userID;
                    }

                    public String getUserFace() {
                        return userFace;
                    }
                }

                public static class CommentReplayBean {

                    private ReplayUserBean replayUser;
                    private ReplayGetUserBean replayGetUser;
                    private long replayTime;
                    private String replayText;

                    public ReplayUserBean getReplayUser() {
                        return replayUser;
                    }

                    public ReplayGetUserBean getReplayGetUser() {
                        return replayGetUser;
                    }

                    public long getReplayTime() {
                        return replayTime;
                    }

                    public String getReplayText() {
                        return replayText;
                    }

                    public static class ReplayUserBean {

                        private String userNick;
                        private String userID;

                        public String getUserNick() {
                            return userNick;
                        }

                        public String getUserID() {
                            return userID;
                        }
                    }

                    public static class ReplayGetUserBean {

                        private String userNick;

                        public String getUserNick() {
                            return userNick;
                        }
                    }
                }
            }
        }
    }
}
