/*
 * Request holder for a sectionid with an optional lessonid, chosen by which constructor is used.
 */
package com.zenterio.kxb.http.request;

public class WbukeSectionListReq extends BaseRequest {
    private int sectionid;
    private int lessonid;

    public int getLessonid() {
        return lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public int getSectionid() {
        return sectionid;
    }

    public void setSectionid(int sectionid) {
        this.sectionid = sectionid;
    }

    /**
     * Takes lessonid first, then sectionid.
     */
    public WbukeSectionListReq(int lessonid,int sectionid){
        this.lessonid=lessonid;
        this.sectionid=sectionid;
    }

    /**
     * Leaves lessonid at 0, e.g. new WbukeSectionListReq(5) gives sectionid 5, lessonid 0.
     */
    public WbukeSectionListReq(int sectionid){
        this.sectionid=sectionid;
    }
}
