/*
 * Holds one page of campuses as a list of ItemBean records with plain accessors and no behaviour.
 */
package com.zenterio.kxb.http.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of campuses.
 */
public class WGetSchoolListResp {
    /**
     * Null until setItem; the given list is kept by reference.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A campus.
     */
    public static class ItemBean {
        private int id;
        /**
         * id and commentCount read 0 when unset; commentCount is not checked against any list
         * size.
         */
        private int commentCount;
        private String name;
        private String photo;
        private String adress;
        private String distance;
        /**
         * star and distance are Strings, so ordering by them sorts as text, e.g. "10" comes before
         * "9".
         */
        private String star;
        /**
         * lable is declared as ArrayList rather than List, unlike the List lable in
         * WGetSchoolInfoResp, so setLable only takes an ArrayList; a list from Arrays.asList or
         * List.of won't compile there.
         */
        private ArrayList<String> lable;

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

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public ArrayList<String> getLable() {
            return lable;
        }

        public void setLable(ArrayList<String> lable) {
            this.lable = lable;
        }
    }
}
