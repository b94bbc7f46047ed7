/*
 * Holds a total count and a list of report rows, and like the other list responses here it does
 * not extend RESTResult. Each Item is a flat holder with getters and setters. Nothing is computed,
 * so counts and flags arrive exactly as they were set.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

public class WshangkeReprotListResp {
    /**
     * total is not derived from item, so loops should use item.size(). The list itself is kept by
     * reference and is null until set.
     */
    private int total;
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
        private int workid;
        private String lessontime;//上课日期
        /**
         * The times use the timezonestart spelling shared with KeciinfosBean and are unparsed
         * text.
         */
        private String timezonestart;//上课开始时间
        private String timezoneend;//下课结束时间
        private int sectionid;
        private String sectionname;
        /**
         * isqiandao is false until set. Its getter isIsqiandao maps to the bean property
         * isqiandao.
         */
        private boolean isqiandao;
        /**
         * yingdaocount and shidaocount are independent, default to 0, and no rate is computed from
         * them here. A caller deriving a rate must guard the zero case: 18 of 20 gives 90 percent,
         * but 0 of 0 would divide by zero in integer arithmetic.
         */
        private int yingdaocount;
        private int shidaocount;//出勤人数
        /**
         * shoukekeshi is an int, so fractional hours cannot be represented.
         */
        private int shoukekeshi;//课时
        private String lessonname;//课程名称

        public String getLessonname() {
            return lessonname;
        }

        public void setLessonname(String lessonname) {
            this.lessonname = lessonname;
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

        public int getShoukekeshi() {
            return shoukekeshi;
        }

        public void setShoukekeshi(int shoukekeshi) {
            this.shoukekeshi = shoukekeshi;
        }

        public boolean isIsqiandao() {
            return isqiandao;
        }

        public void setIsqiandao(boolean isqiandao) {
            this.isqiandao = isqiandao;
        }

        public int getWorkid() {
            return workid;
        }

        public void setWorkid(int workid) {
            this.workid = workid;
        }

        public int getSectionid() {
            return sectionid;
        }

        public void setSectionid(int sectionid) {
            this.sectionid = sectionid;
        }

        public String getSectionname() {
            return sectionname;
        }

        public void setSectionname(String sectionname) {
            this.sectionname = sectionname;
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
    }
}
