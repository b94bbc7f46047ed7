/*
 * Page of comments. It is not itself a RESTResult, so it fits as the payload T of one. Each
 * ItemBean pairs author fields with a nested ContentBean holding the text and a list of image
 * URLs. WGetCommentListRespV2 extends ItemBean, so fields added here show up there too.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of comments.
 */
public class WGetCommentListResp {
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A comment.
     */
    public static class ItemBean {
        private int id;
        private String nickName;
        private String headImg;
        /**
         * A String kept as received, with no parsing.
         */
        private String commentTime;
        /**
         * Null when a comment comes with no content object, so check it before reading the text or
         * images.
         */
        private ContentBean contentBean;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        /**
         * Comment text and image URLs.
         */
        public static class ContentBean {
            private String content;
            /**
             * May be null as well as empty when a comment has no images, so handle both cases.
             */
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
