/*
 * Holds a single result as flat fields on top of RESTResult: twenty-one Strings and one boolean,
 * with no nested beans or lists. Every getter returns its field unchanged and every setter
 * overwrites it, with no parsing or checks, so unset Strings read null and the boolean reads
 * false. Status, date and time values all arrive as Strings here, unlike the int codes and counts
 * used in KeciInfoResp.
 */
package com.zenterio.kxb.http.response;

public class KeciInfobystudentResp extends RESTResult {

    private String lessontime;
    private String lessonweek;
    private String lessonname;
    private String schoolname;
    /**
     * timezonestart and timezoneend are separate unparsed Strings; nothing here checks that start
     * precedes end, and the same holds for chabantimestart and chabantimeend.
     */
    private String timezonestart;
    private String timezoneend;
    private String sectionname;
    private String teachername;
    /**
     * The phone is a free String with no format check.
     */
    private String teacherphone;
    private String roomname;
    /**
     * Held as a String, while KeciInfoResp stores its kaoqinstatus as an int; code that moves a
     * value between the two must convert it, and the two field names differ by a g.
     */
    private String kaoqingstatus;
    private String kaoqingreason;
    /**
     * Also a String, so any status comparison here is by text, not by number.
     */
    private String bukestatus;
    /**
     * The chaban fields mirror the main time, week, start, end, teacher and room fields one for
     * one; each is independent, and nothing ties the two sets together or requires both to be
     * filled.
     */
    private String chabanbanji;
    private String chabanshangketime;
    private String chabanweek;
    private String chabantimestart;
    private String chabantimeend;
    private String chabanteacher;
    private String chabanroom;
    private String chabanbiaojimark;
    /**
     * The only non-String field; a primitive, so an unset value reads false and cannot be told
     * from an explicit false.
     */
    private boolean isdianping;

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

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getTeacherphone() {
        return teacherphone;
    }

    public void setTeacherphone(String teacherphone) {
        this.teacherphone = teacherphone;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getKaoqingstatus() {
        return kaoqingstatus;
    }

    public void setKaoqingstatus(String kaoqingstatus) {
        this.kaoqingstatus = kaoqingstatus;
    }

    public String getKaoqingreason() {
        return kaoqingreason;
    }

    public void setKaoqingreason(String kaoqingreason) {
        this.kaoqingreason = kaoqingreason;
    }

    public String getBukestatus() {
        return bukestatus;
    }

    public void setBukestatus(String bukestatus) {
        this.bukestatus = bukestatus;
    }

    public String getChabanbanji() {
        return chabanbanji;
    }

    public void setChabanbanji(String chabanbanji) {
        this.chabanbanji = chabanbanji;
    }

    public String getChabanshangketime() {
        return chabanshangketime;
    }

    public void setChabanshangketime(String chabanshangketime) {
        this.chabanshangketime = chabanshangketime;
    }

    public String getChabanweek() {
        return chabanweek;
    }

    public void setChabanweek(String chabanweek) {
        this.chabanweek = chabanweek;
    }

    public String getChabantimestart() {
        return chabantimestart;
    }

    public void setChabantimestart(String chabantimestart) {
        this.chabantimestart = chabantimestart;
    }

    public String getChabantimeend() {
        return chabantimeend;
    }

    public void setChabantimeend(String chabantimeend) {
        this.chabantimeend = chabantimeend;
    }

    public String getChabanteacher() {
        return chabanteacher;
    }

    public void setChabanteacher(String chabanteacher) {
        this.chabanteacher = chabanteacher;
    }

    public String getChabanroom() {
        return chabanroom;
    }

    public void setChabanroom(String chabanroom) {
        this.chabanroom = chabanroom;
    }

    public String getChabanbiaojimark() {
        return chabanbiaojimark;
    }

    public void setChabanbiaojimark(String chabanbiaojimark) {
        this.chabanbiaojimark = chabanbiaojimark;
    }

    public boolean isIsdianping() {
        return isdianping;
    }

    public void setIsdianping(boolean isdianping) {
        this.isdianping = isdianping;
    }
}
