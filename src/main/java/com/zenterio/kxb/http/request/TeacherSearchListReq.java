/*
 * Immutable: all three values are fixed in the constructor and there are no setters. lessontime is
 * sent as given, without any format check.
 */
package com.zenterio.kxb.http.request;

/** Teachers or rooms of a school, each marked free or not for the lesson moved to the given day. */
public class TeacherSearchListReq extends BaseRequest {
    private int cid;
    private int workid;
    private String lessontime;

    public TeacherSearchListReq(int cid, int workid, String lessontime) {
        this.cid = cid;
        this.workid = workid;
        this.lessontime = lessontime;
    }

    public int getCid() {
        return cid;
    }

    public int getWorkid() {
        return workid;
    }

    public String getLessontime() {
        return lessontime;
    }
}
