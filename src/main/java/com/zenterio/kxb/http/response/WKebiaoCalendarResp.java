/*
 * Holds a total count and a list of MyCalendarsBean rows, each row made of int ids and Strings for
 * section, lesson, times, school and room. It does not extend RESTResult, unlike the other reply
 * classes, so it carries none of that base class's members.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * 课表日历
 */
public class WKebiaoCalendarResp {

    private int total;
    /**
     * item stays null until setItem is called, and total is kept apart from it with no check that
     * the two agree.
     */
    private List<MyCalendarsBean> item;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MyCalendarsBean> getItem() {
        return item;
    }

    public void setItem(List<MyCalendarsBean> item) {
        this.item = item;
    }

    public static class MyCalendarsBean {
        private int workid;
        private String sectionname;
        private String lessontime;
        /**
         * Times are kept as raw Strings; nothing here parses them or checks their order, so
         * timezonestart is not guaranteed to come before timezoneend.
         */
        private String timezonestart;
        private String timezoneend;
        private String lessonname;
        private int sectionid;
        /**
         * The field is spelled SchoolName with a capital S, but its accessors make bean
         * introspection report schoolName, so binding by field name and binding by property name
         * use different spellings.
         */
        private String SchoolName;
        private String roomname;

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

        public String getLessonname() {
            return lessonname;
        }

        public void setLessonname(String lessonname) {
            this.lessonname = lessonname;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }
    }
}
