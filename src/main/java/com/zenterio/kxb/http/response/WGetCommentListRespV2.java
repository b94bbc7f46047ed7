/*
 * Comment page whose items extend WGetCommentListResp.ItemBean, so each has the author, time and
 * content fields plus ratings, shotcount and an isdianzan flag. The item list is declared anew
 * with the V2 ItemBean, so the base page class and this one don't share a list type.
 */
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
    public static class ItemBean extends WGetCommentListResp.ItemBean {
        /**
         * A float, so fractional values such as 4.5 fit, unlike the int star of
         * WPublishCommentReqV2.
         */
        private float star;
        private int shizi;
        private int fuwu;
        private int jiaoxue;
        private int shotcount;
        private boolean isdianzan;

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

        /**
         * The getter is isIsdianzan because the field is named isdianzan; it returns false when
         * the value is absent.
         */
        public boolean isIsdianzan() {
            return isdianzan;
        }

        public void setIsdianzan(boolean isdianzan) {
            this.isdianzan = isdianzan;
        }
    }
}
