/*
 * Extends RESTResult with a summary part (names and two int counts) and a list of nested per-entry
 * report beans, each with its own ids, time strings, three int counts and a boolean flag. All
 * accessors are plain field reads and writes with no checks or copies. The summary counts and the
 * list are set independently, so nothing guarantees they agree with the list's size or contents.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

public class SectionInfoResp extends RESTResult {

    private String sectionname;
    private String lessonname;
    private String schoolname;
    /**
     * yishangcount and weishangcount are independent ints, 0 when unset; nothing here derives them
     * from shangkereport or makes them match its length.
     */
    private int yishangcount;
    private int weishangcount;

    /**
     * Null until set; the getter returns the exact list given to the setter.
     */
    private List<ShangkereportBean> shangkereport;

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

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public int getYishangcount() {
        return yishangcount;
    }

    public void setYishangcount(int yishangcount) {
        this.yishangcount = yishangcount;
    }

    public int getWeishangcount() {
        return weishangcount;
    }

    public void setWeishangcount(int weishangcount) {
        this.weishangcount = weishangcount;
    }

    public List<ShangkereportBean> getShangkereport() {
        return shangkereport;
    }

    public void setShangkereport(List<ShangkereportBean> shangkereport) {
        this.shangkereport = shangkereport;
    }

    /**
     * sectionname appears both here and in the outer class; the two are separate fields and are
     * not synced.
     */
    public static class ShangkereportBean {
        private int workid;
        private String sectionname;
        private int sectionid;
        private String lessontime;
        private String timezonestart;
        private String timezoneend;
        /**
         * yingdaocount and shidaocount are separate ints with no relation enforced between them,
         * so a ratio computed by a caller must guard against a zero yingdaocount.
         */
        private int yingdaocount;
        private int shidaocount;
        private int shoukekeshi;
        /**
         * Primitive boolean, so an entry whose flag was never set reads false.
         */
        private boolean isqiandao;

        public int getWorkid() {
            return workid;
        }

        public void setWorkid(int workid) {
            this.workid = workid;
        }

        public String getSectionname() {
            return sectionname;
        }

        public void setSectionname(String sectionname) {
            this.sectionname = sectionname;
        }

        public int getSectionid() {
            return sectionid;
        }

        public void setSectionid(int sectionid) {
            this.sectionid = sectionid;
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
    }
}
