/*
 * Holds one record's values as plain fields on top of RESTResult: ids, names and time strings,
 * five int counts, two boolean flags, and a list of nested per-person beans. Every accessor just
 * reads or writes its field, with no checks, so unset ints read 0, booleans false, and Strings and
 * the list null. The five counts are independent fields; nothing here keeps them consistent with
 * each other or with the size of the nested list.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

public class KeciInfoResp extends RESTResult {

    /**
     * roomid and lessonid are ints, so a value that was never set cannot be told apart from a real
     * 0.
     */
    private int roomid;
    private String schoolroom;
    private boolean ispaizuo;
    private String roomname;
    private boolean isdianping;
    private int lessonid;
    /**
     * Time values are kept as unparsed Strings with no format enforced here, so ordering or
     * comparing them needs parsing by the caller.
     */
    private String lessontime;
    private String timezonestart;
    private String timezoneend;
    private String sectionname;
    /**
     * Stored separately; nothing sums or checks these counts, so any total has to be computed by
     * the caller.
     */
    private int yingdaocount;
    private int daokecount;
    private int kuankecount;
    private int qingjiacount;
    private int weichulicount;

    /**
     * Same reference in and out: the getter returns the list passed to the setter, not a copy.
     */
    private List<KaoqinpeoplesBean> kaoqinpeoples;

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public boolean isIspaizuo() {
        return ispaizuo;
    }

    public void setIspaizuo(boolean ispaizuo) {
        this.ispaizuo = ispaizuo;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public boolean isIsdianping() {
        return isdianping;
    }

    public void setIsdianping(boolean isdianping) {
        this.isdianping = isdianping;
    }

    public int getLessonid() {
        return lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public String getLessontime() {
        return lessontime;
    }

    public void setLessontime(String lessontime) {
        this.lessontime = lessontime;
    }

    public String getTimezonestart() {
        return timezonestart;
    }

    public void setTimezonestart(String timezonestart) {
        this.timezonestart = timezonestart;
    }

    public String getTimezoneend() {
        return timezoneend;
    }

    public void setTimezoneend(String timezoneend) {
        this.timezoneend = timezoneend;
    }

    public String getSectionname() {
        return sectionname;
    }

    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    public String getSchoolroom() {
        return schoolroom;
    }

    public void setSchoolroom(String schoolroom) {
        this.schoolroom = schoolroom;
    }

    public int getYingdaocount() {
        return yingdaocount;
    }

    public void setYingdaocount(int yingdaocount) {
        this.yingdaocount = yingdaocount;
    }

    public int getDaokecount() {
        return daokecount;
    }

    public void setDaokecount(int daokecount) {
        this.daokecount = daokecount;
    }

    public int getKuankecount() {
        return kuankecount;
    }

    public void setKuankecount(int kuankecount) {
        this.kuankecount = kuankecount;
    }

    public int getQingjiacount() {
        return qingjiacount;
    }

    public void setQingjiacount(int qingjiacount) {
        this.qingjiacount = qingjiacount;
    }

    public int getWeichulicount() {
        return weichulicount;
    }

    public void setWeichulicount(int weichulicount) {
        this.weichulicount = weichulicount;
    }

    public List<KaoqinpeoplesBean> getKaoqinpeoples() {
        return kaoqinpeoples;
    }

    public void setKaoqinpeoples(List<KaoqinpeoplesBean> kaoqinpeoples) {
        this.kaoqinpeoples = kaoqinpeoples;
    }

    /**
     * Nested entry for one person in kaoqinpeoples; like the outer class it is a bare holder with
     * no validation.
     */
    public static class KaoqinpeoplesBean {

        /**
         * kid, orderid and contactid are plain ints with no uniqueness check, so duplicate entries
         * in the list are kept as given.
         */
        private int kid;
        private int orderid;
        private int contactid;
        private String contactname;
        private String contactphone;
        /**
         * Any int outside the listed codes is stored as is; nothing here rejects it.
         */
        private int kaoqinstatus;// 考勤状态（1:到课, 2:旷课, 3:请假, 4:代请假，默认0考勤中）
        /**
         * kexiaocount and shenyucount are Strings while the outer counts are ints, so arithmetic
         * on them needs a parse first, and an empty or null value has to be handled by the caller.
         */
        private String kexiaocount;
        private String shenyucount;
        /**
         * The int codes for these statuses are not defined anywhere in this class.
         */
        private int peoplestatus;// 人员状态：有效，停课，缺课
        private String reason;

        public int getKid() {
            return kid;
        }

        public void setKid(int kid) {
            this.kid = kid;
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

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getContactphone() {
            return contactphone;
        }

        public void setContactphone(String contactphone) {
            this.contactphone = contactphone;
        }

        public int getKaoqinstatus() {
            return kaoqinstatus;
        }

        public void setKaoqinstatus(int kaoqinstatus) {
            this.kaoqinstatus = kaoqinstatus;
        }

        public String getKexiaocount() {
            return kexiaocount;
        }

        public void setKexiaocount(String kexiaocount) {
            this.kexiaocount = kexiaocount;
        }

        public String getShenyucount() {
            return shenyucount;
        }

        public void setShenyucount(String shenyucount) {
            this.shenyucount = shenyucount;
        }

        public int getPeoplestatus() {
            return peoplestatus;
        }

        public void setPeoplestatus(int peoplestatus) {
            this.peoplestatus = peoplestatus;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
