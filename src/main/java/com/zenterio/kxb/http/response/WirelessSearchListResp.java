/*
 * Search results split into four lists by kind: matches, lessons, class listings and organisers.
 * Lessons and class listings reuse the item types of the course and class list responses
 * unchanged. Matches and organisers use subclasses of their list responses' items, so a screen can
 * render each section with item handling it already has.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Search results by kind.
 */
public class WirelessSearchListResp extends RESTResult {
    private List<MatchListsBean> matchLists;
    /**
     * Typed with the course list's item, not with a type of its own.
     */
    private List<WGetCourseListResp.ItemBean> lessonLists;
    private List<WGetClassListResp.ItemBean> courseInfoslist;
    private List<OrgListsBean> orgLists;

    public List<MatchListsBean> getMatchLists() {
        return matchLists;
    }

    public void setMatchLists(List<MatchListsBean> matchLists) {
        this.matchLists = matchLists;
    }

    public List<WGetCourseListResp.ItemBean> getLessonLists() {
        return lessonLists;
    }

    public void setLessonLists(List<WGetCourseListResp.ItemBean> lessonLists) {
        this.lessonLists = lessonLists;
    }

    public List<WGetClassListResp.ItemBean> getCourseInfoslist() {
        return courseInfoslist;
    }

    public void setCourseInfoslist(List<WGetClassListResp.ItemBean> courseInfoslist) {
        this.courseInfoslist = courseInfoslist;
    }

    public List<OrgListsBean> getOrgLists() {
        return orgLists;
    }

    public void setOrgLists(List<OrgListsBean> orgLists) {
        this.orgLists = orgLists;
    }

    /**
     * A match.
     */
    public static class MatchListsBean extends WGetMatchListResp.ItemBean {
        /**
         * The only addition to the inherited match item; null when absent.
         */
        private String zhubanFang;

        public String getZhubanFang() {
            return zhubanFang;
        }

        public void setZhubanFang(String zhubanFang) {
            this.zhubanFang = zhubanFang;
        }
    }

    /**
     * An organiser.
     */
    public static class OrgListsBean extends WGetOrgListResp.ItemBean {
    }
}
