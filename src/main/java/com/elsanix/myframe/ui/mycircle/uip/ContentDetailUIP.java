/*
 * Drives a content detail screen: loading the content, liking, voting, posting comments and
 * replies, and paging through comments. Each action makes one NetworkUtils call whose callback
 * reports to ContentDetailUIface. Read requests parse their JSON with Gson. Write requests ignore
 * the response body and only tell the view that they succeeded, echoing back an argument such as
 * isZan or a list position. getContentDetail, vote, getCommentList and getSingleCommentList show
 * the progress dialog; the last three dismiss it in onHttpOver, while getContentDetail dismisses
 * it in onSuccess and onFailure.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.CommentListBean;
import com.elsanix.myframe.beans.mycirclebean.ContentDetailBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class ContentDetailUIP extends PresenterBase {

    public ContentDetailUIface face;

    public ContentDetailUIP(ContentDetailUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getContentDetail(String newsId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getPostInfos(newsId, new HttpBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                ContentDetailBean contentDetailBean = gson.fromJson(result, ContentDetailBean.class);
                ContentDetailBean.DataBean data = contentDetailBean.getData();
                // Only the data object is passed on; the rest of the bean is dropped.
                face.setContentDetail(data);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * No progress dialog is used here; on success the view receives the same isZan value that was
     * sent.
     */
    public void getZan(String newsId, final String isZan, String type) {
        NetworkUtils.getNetworkUtils().getContentThumBsups(newsId, isZan, type, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                face.setZanSuccess(isZan);
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }
        });

    }

    /**
     * position is not sent to the server; it is only carried through to voteSuccess so the view
     * knows which item to update.
     */
    public void vote(String newsId, String isZan, final int position) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().vote(newsId, isZan, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                face.voteSuccess(position);
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                // The dialog is dismissed only here, not in onSuccess or onFailure.
                dismissProgressDialog();
            }
        });
    }


    /**
     * Posts a top-level comment; only success is overridden, so a failed post gives the view no
     * call and shows no dialog.
     */
    public void comment(String userID, String type, String talkID, String commentText) {
        NetworkUtils.getNetworkUtils().getComment(userID, type, talkID, commentText, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                face.setCommentContentSuccess();
            }
        });
    }

    /**
     * Works like comment but is tied to a commentID; position goes back to setCommentReplySuccess
     * so the view can find the reply target.
     */
    public void replayComment(String type, String talkID, String commentID, String userID, String commentText, final int position) {
        NetworkUtils.getNetworkUtils().getReplayComment(type, talkID, commentID, userID, commentText, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                face.setCommentReplySuccess(position);
            }
        });
    }

    /**
     * pageCount is final because the callback compares it to choose between replacing and
     * appending.
     */
    public void getCommentList(String newsId, String pageSize, final String pageCount) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getCommentsLists(newsId, pageSize, pageCount, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CommentListBean commentListBean = gson.fromJson(result, CommentListBean.class);
                List<CommentListBean.DataBean.ReplayInfoBean.ReplayListBean> replayList = commentListBean.getData().getReplayInfo().getReplayList();
                // The total is passed without parsing, as the int that setTotalPager takes.
                face.setTotalPager(commentListBean.getData().getReplayInfo().getPageTotal());
                // pageCount "1" replaces the comment list; any other value, such as "2", appends
                // the new page.
                if ("1".equals(pageCount)) {
                    face.setCommentList(replayList);
                } else {
                    face.addCommentList(replayList);
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches comments for a single id and type; pageCount is sent but no page size.
     */
    public void getSingleCommentList(String id, String type, String pageCount) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getSingleCommentsLists(id, type, pageCount, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CommentListBean commentListBean = gson.fromJson(result, CommentListBean.class);
                List<CommentListBean.DataBean.ReplayInfoBean.ReplayListBean> replayList = commentListBean.getData().getReplayInfo().getReplayList();
                // Exactly one reply reaches the view; an empty list or a list of two or more
                // leaves the view unchanged.
                if (replayList.size() == 1) {
                    face.setSingleReplay(replayList.get(0));
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                dismissProgressDialog();
            }
        });
    }

    public interface ContentDetailUIface {
        void setContentDetail(ContentDetailBean.DataBean data);

        void setZanSuccess(String isZan);

        void voteSuccess(int position);

        void setCommentContentSuccess();

        void setCommentReplySuccess(int position);

        void addCommentList(List<CommentListBean.DataBean.ReplayInfoBean.ReplayListBean> replayList);

        void setCommentList(List<CommentListBean.DataBean.ReplayInfoBean.ReplayListBean> replayList);

        void setTotalPager(int totalPager);

        void setSingleReplay(CommentListBean.DataBean.ReplayInfoBean.ReplayListBean replay);
    }
}
