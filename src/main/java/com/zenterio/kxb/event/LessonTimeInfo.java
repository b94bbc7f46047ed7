/*
 * Immutable event carrying a chosen make-up lesson. All four values are fixed in the constructor,
 * and the date and times stay strings exactly as the sender formatted them, with no parsing or
 * checks.
 */
package com.zenterio.kxb.event;

/** The make-up lesson the user chose: its work id, date and time span. */
public class LessonTimeInfo {
    private final int id;
    private final String lessontime;
    private final String timestart;
    private final String timeend;

    public LessonTimeInfo(int id, String lessontime, String timestart, String timeend) {
        this.id = id;
        this.lessontime = lessontime;
        this.timestart = timestart;
        this.timeend = timeend;
    }

    public int getId() {
        return id;
    }

    public String getLessontime() {
        return lessontime;
    }

    public String getTimestart() {
        return timestart;
    }

    public String getTimeend() {
        return timeend;
    }
}
