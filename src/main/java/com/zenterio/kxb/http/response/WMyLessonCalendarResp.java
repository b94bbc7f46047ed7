/*
 * Carries a list of lesson calendar entries on top of whatever RESTResult holds. The outer class
 * only holds the list. Each MyLessonCalendarsBean is a flat record of one scheduled lesson, with
 * getters and setters and no logic. Data moves one way: setters fill the beans, and readers pull
 * values back out through the getters unchanged.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

public class WMyLessonCalendarResp extends RESTResult{

    /**
     * The list is stored and returned by reference. The setter keeps the caller's list and the
     * getter hands back that same object, so a change made through either side is seen by both. It
     * is null until set.
     */
    private List<MyLessonCalendarsBean> myLessonCalendars;

    public List<MyLessonCalendarsBean> getMyLessonCalendars() {
        return myLessonCalendars;
    }

    public void setMyLessonCalendars(List<MyLessonCalendarsBean> myLessonCalendars) {
        this.myLessonCalendars = myLessonCalendars;
    }

    /**
     * kid, workid and lessonid are primitive ints, so an id that was never set reads as 0 rather
     * than null. Every other field is a String and reads as null when absent.
     */
    public static class MyLessonCalendarsBean {
        private int kid;
        private String contactname;//上课人姓名
        /**
         * Start and end times, lessontime and weekday are raw text and are never parsed here, so
         * any ordering, comparison or formatting is left to the reader. These two fields use camel
         * case (timeZoneStart, timeZoneEnd), unlike the timezonestart spelling in the sibling
         * classes, which matters to anything that binds fields by exact name.
         */
        private String timeZoneStart;//上课开始时间
        private String timeZoneEnd;//上课结束时间
        private String lessonname;//课程名称
        private int workid;//教师ID
        private String typename;//课程类型
        private int lessonid;//课程ID
        private String schoolname;//上课学校名称
        /**
         * kaoqinstatus is a String here, while WquekemanageListResp keeps a field of the same name
         * as an int.
         */
        private String kaoqinstatus;//上课状态
        private String lessontime;//课程持续几周
        private String weekday;//上课日期


        public String getLessontime() {
            return lessontime;
        }

        public void setLessontime(String lessontime) {
            this.lessontime = lessontime;
        }

        public String getWeekday() {
            return weekday;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public String getTimeZoneStart() {
            return timeZoneStart;
        }

        public void setTimeZoneStart(String timeZoneStart) {
            this.timeZoneStart = timeZoneStart;
        }

        public String getTimeZoneEnd() {
            return timeZoneEnd;
        }

        public void setTimeZoneEnd(String timeZoneEnd) {
            this.timeZoneEnd = timeZoneEnd;
        }

        public int getLessonid() {
            return lessonid;
        }

        public void setLessonid(int lessonid) {
            this.lessonid = lessonid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
        public String getLessonname() {
            return lessonname;
        }

        public void setLessonname(String lessonname) {
            this.lessonname = lessonname;
        }

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public String getKaoqinstatus() {
            return kaoqinstatus;
        }

        public void setKaoqinstatus(String kaoqinstatus) {
            this.kaoqinstatus = kaoqinstatus;
        }

        public int getWorkid() {
            return workid;
        }

        public void setWorkid(int workid) {
            this.workid = workid;
        }

        public int getKid() {
            return kid;
        }

        public void setKid(int kid) {
            this.kid = kid;
        }
    }
}
