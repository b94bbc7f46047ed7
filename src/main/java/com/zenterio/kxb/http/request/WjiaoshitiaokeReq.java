/*
 * uid, workid, lessontime, tid and roomid are set once in the constructor and read through
 * getters. There are no setters, so changing any value needs a new object.
 */
package com.zenterio.kxb.http.request;

/** Moves one lesson to another day, teacher and room. */
public class WjiaoshitiaokeReq extends BaseRequest {
    private int uid;
    private int workid;
    /**
     * Kept as a String with no format check or date parsing here, so a bad value is not caught by
     * this class.
     */
    private String lessontime;
    private int tid;
    private int roomid;

    public WjiaoshitiaokeReq(int uid, int workid, String lessontime, int tid, int roomid) {
        this.uid = uid;
        this.workid = workid;
        this.lessontime = lessontime;
        this.tid = tid;
        this.roomid = roomid;
    }

    public int getUid() {
        return uid;
    }

    public int getWorkid() {
        return workid;
    }

    public String getLessontime() {
        return lessontime;
    }

    public int getTid() {
        return tid;
    }

    public int getRoomid() {
        return roomid;
    }
}
