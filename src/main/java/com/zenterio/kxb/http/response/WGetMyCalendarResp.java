/*
 * Carries the calendar reply as a list of MyCalendarsBean orders, each with int ids and counts,
 * descriptive Strings and a nested list of ContactsinfosBean. One MyCalendarsBean type holds the
 * fields for every order kind, and nothing here checks which fields are filled for a given entry.
 * ContactsinfosBean is Serializable while MyCalendarsBean is not, so only the contact entries can
 * go through Java serialization on their own.
 */
package com.zenterio.kxb.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The account's sign-ups, for the calendar and list.
 */
public class WGetMyCalendarResp extends RESTResult {
    /**
     * Null until setMyCalendars stores the caller's list.
     */
    private List<MyCalendarsBean> myCalendars;

    public List<MyCalendarsBean> getMyCalendars() {
        return myCalendars;
    }

    public void setMyCalendars(List<MyCalendarsBean> myCalendars) {
        this.myCalendars = myCalendars;
    }

    /**
     * A sign-up: match, trial class or course.
     */
    public static class MyCalendarsBean {
        private int orderId;
        /**
         * orderType is a bare int with no named constants or range check; an unset value reads as
         * 0.
         */
        private int orderType;
        /**
         * mid, gid and sid are separate ids that all default to 0, so a 0 can't be told from an
         * unset field.
         */
        private int mid;
        private int gid;
        private int sid;
        /**
         * schedulecount, yishangkecount and totalkeshicount are independent ints; no relation
         * between them is enforced, so setting yishangkecount to 12 while totalkeshicount is 10 is
         * accepted and returned as is.
         */
        private int schedulecount;
        private int yishangkecount;
        private int totalkeshicount;
        private String productName;
        private String sname;
        private String contacts;
        private String matchAdress;
        /**
         * matchStartTime, matchEndTime and jiezhitime are Strings; no parsing or start-before-end
         * check happens here.
         */
        private String matchStartTime;
        private String matchEndTime;
        private String schoolName;
        /**
         * jiekestatus, iscansaizheng and paystatus are Strings rather than booleans or enums, so
         * comparisons against them need equals, not ==.
         */
        private String jiekestatus;
        private String iscansaizheng;
        private String paystatus;
        private String jiezhitime;
        /**
         * contactsinfos starts null, and the getter returns the stored list itself.
         */
        private List<ContactsinfosBean> contactsinfos;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getSchedulecount() {
            return schedulecount;
        }

        public void setSchedulecount(int schedulecount) {
            this.schedulecount = schedulecount;
        }

        public int getYishangkecount() {
            return yishangkecount;
        }

        public void setYishangkecount(int yishangkecount) {
            this.yishangkecount = yishangkecount;
        }

        public int getTotalkeshicount() {
            return totalkeshicount;
        }

        public void setTotalkeshicount(int totalkeshicount) {
            this.totalkeshicount = totalkeshicount;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getMatchAdress() {
            return matchAdress;
        }

        public void setMatchAdress(String matchAdress) {
            this.matchAdress = matchAdress;
        }

        public String getMatchStartTime() {
            return matchStartTime;
        }

        public void setMatchStartTime(String matchStartTime) {
            this.matchStartTime = matchStartTime;
        }

        public String getMatchEndTime() {
            return matchEndTime;
        }

        public void setMatchEndTime(String matchEndTime) {
            this.matchEndTime = matchEndTime;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getJiekestatus() {
            return jiekestatus;
        }

        public void setJiekestatus(String jiekestatus) {
            this.jiekestatus = jiekestatus;
        }

        public String getIscansaizheng() {
            return iscansaizheng;
        }

        public void setIscansaizheng(String iscansaizheng) {
            this.iscansaizheng = iscansaizheng;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public String getJiezhitime() {
            return jiezhitime;
        }

        public void setJiezhitime(String jiezhitime) {
            this.jiezhitime = jiezhitime;
        }

        public List<ContactsinfosBean> getContactsinfos() {
            return contactsinfos;
        }

        public void setContactsinfos(List<ContactsinfosBean> contactsinfos) {
            this.contactsinfos = contactsinfos;
        }
    }

    /**
     * A contact signed up on an order.
     */
    public static class ContactsinfosBean implements Serializable {
        /**
         * ContactsinfosBean declares no serialVersionUID, so Java computes one from the class
         * structure; adding or removing a field makes earlier serialized instances fail to load
         * with InvalidClassException.
         */
        private int cid;
        private String cname;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }
    }
}
