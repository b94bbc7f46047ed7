/*
 * Holds a total count and a list of per-session Item records, and does not extend RESTResult. Each
 * Item is a flat holder with getters and setters and no logic. It pairs display text (dates,
 * times, contact, reason) with numeric ids (id, lessonid, sectionid, workid, orderid, contactid)
 * and a saletype.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

public class WquekemanageListResp {
    /**
     * total is set independently of item and is never checked against its size.
     */
    private int total;
    /**
     * The list is stored and returned by reference, and is null until set.
     */
    private List<Item> item;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    public static class Item {
        /**
         * Every int field defaults to 0 when never set, so here a 0 cannot be told apart from a
         * missing value.
         */
        private int id;
        private String lessontime; //上课日期
        private String lessonweek;//上课星期
        private String timestart;//上课开始时间
        private String timeend;//上课结束时间
        /**
         * The phone and name are plain strings with no format check.
         */
        private String contactphone;//请假电话
        private String contactname;//请假姓名
        /**
         * Here the status is an int compared as 0 to 3, whereas KeciinfosBean and the calendar
         * bean keep their status as a String. Code copying between them must convert; for example,
         * Integer.parseInt("2") gives 2 for this field.
         */
        private int kaoqinstatus;//0：到课；1：旷课；2：请假；3：未点名；
        private String sectionname;//上课节次
        private String lessonname;//上课科目名称
        private int lessonid;
        /**
         * bukestatus is a String here, as in KeciinfosBean, and reason is free text. Neither is
         * validated.
         */
        private String bukestatus;
        private String reason;
        /**
         * sectionid sits alongside sectionname here, as in WshangkeReprotListResp, but
         * KeciinfosBean carries only sectionname.
         */
        private int sectionid;
        private int workid;
        private int orderid;
        private int contactid;
        /**
         * saletype is an int, as on WShangkejinduListResp, and neither class defines its codes.
         */
        private int saletype;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLessontime() {
            return lessontime;
        }

        public void setLessontime(String lessontime) {
            this.lessontime = lessontime;
        }

        public String getLessonweek() {
            return lessonweek;
        }

        public void setLessonweek(String lessonweek) {
            this.lessonweek = lessonweek;
        }

        public String getTimestart() {
            return timestart;
        }

        public void setTimestart(String timestart) {
            this.timestart = timestart;
        }

        public String getTimeend() {
            return timeend;
        }

        public void setTimeend(String timeend) {
            this.timeend = timeend;
        }

        public String getContactphone() {
            return contactphone;
        }

        public void setContactphone(String contactphone) {
            this.contactphone = contactphone;
        }

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public int getKaoqinstatus() {
            return kaoqinstatus;
        }

        public void setKaoqinstatus(int kaoqinstatus) {
            this.kaoqinstatus = kaoqinstatus;
        }

        public String getSectionname() {
            return sectionname;
        }

        public void setSectionname(String sectionname) {
            this.sectionname = sectionname;
        }

        public String getLessonname() {
            return lessonname;
        }

        public void setLessonname(String lessonname) {
            this.lessonname = lessonname;
        }

        public int getLessonid() {
            return lessonid;
        }

        public void setLessonid(int lessonid) {
            this.lessonid = lessonid;
        }

        public String getBukestatus() {
            return bukestatus;
        }

        public void setBukestatus(String bukestatus) {
            this.bukestatus = bukestatus;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getSectionid() {
            return sectionid;
        }

        public void setSectionid(int sectionid) {
            this.sectionid = sectionid;
        }

        public int getWorkid() {
            return workid;
        }

        public void setWorkid(int workid) {
            this.workid = workid;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getContactid() {
            return contactid;
        }

        public void setContactid(int contactid) {
            this.contactid = contactid;
        }

        public int getSaletype() {
            return saletype;
        }

        public void setSaletype(int saletype) {
            this.saletype = saletype;
        }
    }
}
