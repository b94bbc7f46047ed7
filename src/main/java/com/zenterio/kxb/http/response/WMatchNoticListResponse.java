/*
 * Response carrying one page of match notices as a plain item list. Unlike most responses in this
 * package it does not extend RESTResult, so it has no fields beyond that list. Each notice is a
 * flat bean filled by setters and read by getters, with no logic in between.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of match notices.
 */
public class WMatchNoticListResponse {
    /**
     * Null until set, so readers must treat a missing list themselves.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A match notice; messagetype picks the kind.
     */
    public static class ItemBean {
        /**
         * Raw int with no named constants in this class. Readers compare it directly, and an
         * absent value leaves 0.
         */
        private int messagetype;
        /**
         * These ids are kept as int. An absent one reads as 0, which cannot be told apart from a
         * real 0.
         */
        private int mid;
        private int orderid;
        private int gid;
        private int sid;
        private int cid;
        /**
         * Names are stored exactly as received and are null when absent.
         */
        private String mname;
        private String gname;
        private String cname;
        private String content;
        /**
         * Both times are kept as strings, with no parsing or time-zone handling in this class.
         */
        private String createtime;
        private String rule;
        /**
         * Kept as free text rather than a flag, so any comparison is on the exact string.
         */
        private String paystatus;
        private String jiezhitime;

        public int getMessagetype() {
            return messagetype;
        }

        public void setMessagetype(int messagetype) {
            this.messagetype = messagetype;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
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

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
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
    }
}
