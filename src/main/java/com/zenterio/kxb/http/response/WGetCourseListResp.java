/*
 * Holds one page of courses as a list of ItemBean records; the outer object only wraps that list
 * and, unlike the home page replies in this package, does not extend RESTResult. Each ItemBean is
 * a plain mutable bean: every field is private and has one getter and one setter that store and
 * return the value unchanged, with no checks. JianjiatehuiBean in WGetNewHomePageResp subclasses
 * ItemBean, so a field added or renamed here also changes the offer entries of the home page
 * reply.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of courses.
 */
public class WGetCourseListResp {
    /**
     * Stays null until setItem is called; the setter keeps the caller's list reference rather than
     * a copy, so later changes to that list show through getItem.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A course.
     */
    public static class ItemBean {
        /**
         * The primitive fields id, activitytype and salescost default to 0 and saleout to false,
         * so an absent value can't be told from a real zero or false.
         */
        private int id;
        private int activitytype;
        private String name;
        private String photo;
        private String typeName;
        private String classtype;
        private String fitpeople;
        private String jichu;
        private String address;
        /**
         * distance is kept as text, not a number, so any sorting or arithmetic on it needs parsing
         * by the caller.
         */
        private String distance;
        private String label;
        private String endtime;
        /**
         * salescost is the only numeric price field here; as a float it holds a binary
         * approximation, so a value such as 0.1 is not stored exactly.
         */
        private float salescost;
        private boolean saleout;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getActivitytype() {
            return activitytype;
        }

        public void setActivitytype(int activitytype) {
            this.activitytype = activitytype;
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

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }

        public String getFitpeople() {
            return fitpeople;
        }

        public void setFitpeople(String fitpeople) {
            this.fitpeople = fitpeople;
        }

        public String getJichu() {
            return jichu;
        }

        public void setJichu(String jichu) {
            this.jichu = jichu;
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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public float getSalescost() {
            return salescost;
        }

        public void setSalescost(float salescost) {
            this.salescost = salescost;
        }

        /**
         * The boolean getter uses the is-prefix, so bean introspection names this property
         * saleout, matching the field.
         */
        public boolean isSaleout() {
            return saleout;
        }

        public void setSaleout(boolean saleout) {
            this.saleout = saleout;
        }
    }
}
