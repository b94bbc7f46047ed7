/*
 * Adds liping as a String on top of every field of WGetCourseInfoResp; it is null when absent.
 */
package com.zenterio.kxb.http.response;

/**
 * Reply of the class detail request: a course's fields plus the trial gift.
 */
public class WGetClassInfoResp extends WGetCourseInfoResp {
    private String liping;

    public String getLiping() {
        return liping;
    }

    public void setLiping(String liping) {
        this.liping = liping;
    }
}
