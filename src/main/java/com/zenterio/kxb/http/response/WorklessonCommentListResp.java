package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Comments on a lesson.
 */
public class WorklessonCommentListResp extends RESTResult {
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
    public static class CommentInfolistBean {
        private String nickName;
        private String headImg;
        private String commentTime;
        private ContentBean contentBean;
        private int replycount;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public ContentBean getContentBean() {
            return contentBean;
        }

        public void setContentBean(ContentBean contentBean) {
            this.contentBean = contentBean;
        }

        public int getReplycount() {
            return replycount;
        }

        public void setReplycount(int replycount) {
            this.replycount = replycount;
        }

        /**
         * Comment text and image URLs.
         */
        public static class ContentBean {
            private String content;
            private List<String> image;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }
        }
    }
}
