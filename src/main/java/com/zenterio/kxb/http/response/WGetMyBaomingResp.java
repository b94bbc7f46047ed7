/*
 * Carries a total count and a list of MybaomingsBean entries. Each entry is a flat record of ids,
 * names, times, coordinates, payment and progress fields, plus a nested list of ContactsinfosBean
 * pairs. Every member is a plain getter and setter with no derived values, so counts and totals
 * read back exactly as set. Unlike the two reply classes above, neither this class nor its nested
 * classes declare Serializable themselves.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * 我的课程
 */
public class WGetMyBaomingResp extends RESTResult {

    /**
     * total is a separate field; nothing here sets it from mybaomings.size(), so the two can
     * differ, and loops over the entries should use the list size.
     */
    private int total;
    private List<MybaomingsBean> mybaomings;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MybaomingsBean> getMybaomings() {
        return mybaomings;
    }

    public void setMybaomings(List<MybaomingsBean> mybaomings) {
        this.mybaomings = mybaomings;
    }

    public static class MybaomingsBean {
        private int orderId;
        private int mid;
        private String matchTime;
        private String productName;
        private String contacts;
        private String matchAdress;
        private String matchStartTime;
        private String matchEndTime;
        /**
         * lat and lng are Strings, as in CampusInfoBean, so numeric use needs parsing and handling
         * of non-numeric text.
         */
        private String lat;
        private String lng;
        /**
         * Unset booleans such as ismake, isTeam and iscansaizheng read as false, and unset ints
         * read as 0, the same as values explicitly sent that way.
         */
        private boolean ismake;
        private int orderType;
        private String schoolName;
        private boolean isTeam;
        private int schedulecount;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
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

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public boolean isIsmake() {
            return ismake;
        }

        public void setIsmake(boolean ismake) {
            this.ismake = ismake;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        /**
         * isIsTeam follows the "is" plus field pattern, so bean introspection reports the property
         * as isTeam, the same spelling as the field.
         */
        public boolean isIsTeam() {
            return isTeam;
        }

        public void setIsTeam(boolean isTeam) {
            this.isTeam = isTeam;
        }

        public int getSchedulecount() {
            return schedulecount;
        }

        public void setSchedulecount(int schedulecount) {
            this.schedulecount = schedulecount;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public boolean isIscansaizheng() {
            return iscansaizheng;
        }

        public void setIscansaizheng(boolean iscansaizheng) {
            this.iscansaizheng = iscansaizheng;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        /**
         * paymoney is an int, so it holds whole units only; filling it from a float or double
         * amount needs a cast that truncates, for example (int) 99.9f gives 99.
         */
        public int getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(int paymoney) {
            this.paymoney = paymoney;
        }

        public String getJiezhitime() {
            return jiezhitime;
        }

        public void setJiezhitime(String jiezhitime) {
            this.jiezhitime = jiezhitime;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }
        /**
         * These fields sit after the accessors that use them, which Java allows; their position
         * affects neither behavior nor default values.
         */
        private String sname;
        private int sid;
        private boolean iscansaizheng;
        private String paystatus;
        private int paymoney;
        private String jiezhitime;
        private int gid;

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

        /**
         * yishangkecount and totalkeshicount are set independently; no method here checks that the
         * first stays within the second or computes a remaining count from them.
         */
        private int yishangkecount;
        private int totalkeshicount;

        public String getJiekestatus() {
            return jiekestatus;
        }

        public void setJiekestatus(String jiekestatus) {
            this.jiekestatus = jiekestatus;
        }

        public List<ContactsinfosBean> getContactsinfos() {
            return contactsinfos;
        }

        public void setContactsinfos(List<ContactsinfosBean> contactsinfos) {
            this.contactsinfos = contactsinfos;
        }

        private String jiekestatus;
        private List<ContactsinfosBean> contactsinfos;
        /**
         * Static and nested in MybaomingsBean, so it is named
         * WGetMyBaomingResp.MybaomingsBean.ContactsinfosBean and can be created without either
         * outer instance.
         */
        public static class ContactsinfosBean {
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
}
