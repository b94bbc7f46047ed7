/*
 * Page of class items. It doesn't extend RESTResult, so it carries no status and fits as the
 * payload T of RESTResult<T>. Each ItemBean holds display values, and distance and star arrive as
 * Strings, so nothing here parses or formats them.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of trial classes.
 */
public class WGetClassListResp {
    /**
     * Null if the reply has no item array, so check it before iterating.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A trial class.
     */
    public static class ItemBean {
        private int id;
        /**
         * An int that stays 0 when absent, the same as a real count of zero.
         */
        private int commentCount;
        private String name;
        private String photo;
        private String typeName;
        private String address;
        /**
         * Kept as text, so any unit or rounding is whatever the reply carries; parse it before
         * sorting on it.
         */
        private String distance;
        private String liping;
        /**
         * A String here, unlike the float star in WGetCommentListRespV2.ItemBean, so parse it
         * before comparing.
         */
        private String star;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLiping() {
            return liping;
        }

        public void setLiping(String liping) {
            this.liping = liping;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }
    }
}
