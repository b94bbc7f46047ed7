/*
 * Response with a lesson's comments; each element is the shared comment item plus a reply count.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Comments on a lesson.
 */
public class WorklessonCommentListResp extends RESTResult {
    /**
     * Null until set.
     */
    private List<CommentInfolistBean> commentInfolist;

    public List<CommentInfolistBean> getCommentInfolist() {
        return commentInfolist;
    }

    public void setCommentInfolist(List<CommentInfolistBean> commentInfolist) {
        this.commentInfolist = commentInfolist;
    }

    /**
     * A comment.
     */
    public static class CommentInfolistBean extends WGetCommentListResp.ItemBean {
        /**
         * Number of replies, 0 when absent; the replies themselves are not part of this response.
         */
        private int replycount;

        public int getReplycount() {
            return replycount;
        }

        public void setReplycount(int replycount) {
            this.replycount = replycount;
        }
    }
}
