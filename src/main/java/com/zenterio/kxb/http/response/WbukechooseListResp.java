/*
 * Holds a total count plus a list of Item records, each a flat holder with getters and setters and
 * no logic. Unlike several sibling responses, it does not extend RESTResult, so it carries only
 * these two fields.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

public class WbukechooseListResp {
    /**
     * total is stored apart from item and is not derived from its size, so the two can differ.
     * Code that loops over the entries should use item.size().
     */
    private int total;
    /**
     * The list is kept and returned by reference, and is null until set.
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
         * ischoose is false until set, so a freshly built Item counts as not chosen.
         */
        private boolean ischoose;
        private int workid;
        private String teachername;//老师姓名
        private String lessontime;//上课日期
        private String lessonweek;//上课星期
        /**
         * timestart and timeend use a spelling different from timezonestart in the sibling
         * classes. Like lessontime, they are kept as unparsed text.
         */
        private String timestart;//上课开始时间
        private String timeend;//上课结束时间
        private String roomname;//上课教室
        /**
         * yingdaocount and shidaocount are independent ints that default to 0. Nothing here keeps
         * shidaocount at or below yingdaocount.
         */
        private int yingdaocount;//应到
        private int shidaocount;//实到

        public boolean isIschoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public int getYingdaocount() {
            return yingdaocount;
        }

        public void setYingdaocount(int yingdaocount) {
            this.yingdaocount = yingdaocount;
        }

        public int getShidaocount() {
            return shidaocount;
        }

        public void setShidaocount(int shidaocount) {
            this.shidaocount = shidaocount;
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

        public int getWorkid() {
            return workid;
        }

        public void setWorkid(int workid) {
            this.workid = workid;
        }
    }
}
