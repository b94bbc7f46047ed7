package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of comments with ratings and likes.
 */
public class WGetCommentListRespV2 {
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A comment with its ratings and likes.
     */
    public static class ItemBean {
        private int id;
        private String nickName;
        private String headImg;
        private String commentTime;
        private ContentBean contentBean;
        private float star;
        private int shizi;
        private int fuwu;
        private int jiaoxue;
        private int shotcount;
        private boolean isdianzan;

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

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public int getShizi() {
            return shizi;
        }

        public void setShizi(int shizi) {
            this.shizi = shizi;
        }

        public int getFuwu() {
            return fuwu;
        }

        public void setFuwu(int fuwu) {
            this.fuwu = fuwu;
        }

        public int getJiaoxue() {
            return jiaoxue;
        }

        public void setJiaoxue(int jiaoxue) {
            this.jiaoxue = jiaoxue;
        }

        public int getShotcount() {
            return shotcount;
        }

        public void setShotcount(int shotcount) {
            this.shotcount = shotcount;
        }

        public boolean isIsdianzan() {
            return isdianzan;
        }

        public void setIsdianzan(boolean isdianzan) {
            this.isdianzan = isdianzan;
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
