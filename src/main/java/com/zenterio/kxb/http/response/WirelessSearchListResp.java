package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Search results by kind.
 */
public class WirelessSearchListResp extends RESTResult {
    private List<MatchListsBean> matchLists;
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
    public static class MatchListsBean {
        private int mid;
        private String matchName;
        private String matchTypeName;
        private String matchPhotos;
        private String matchCost;
        private String matchTime;
        private String zhubanFang;
        private String saishiStatus;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public String getMatchTypeName() {
            return matchTypeName;
        }

        public void setMatchTypeName(String matchTypeName) {
            this.matchTypeName = matchTypeName;
        }

        public String getMatchPhotos() {
            return matchPhotos;
        }

        public void setMatchPhotos(String matchPhotos) {
            this.matchPhotos = matchPhotos;
        }

        public String getMatchCost() {
            return matchCost;
        }

        public void setMatchCost(String matchCost) {
            this.matchCost = matchCost;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getZhubanFang() {
            return zhubanFang;
        }

        public void setZhubanFang(String zhubanFang) {
            this.zhubanFang = zhubanFang;
        }

        public String getSaishiStatus() {
            return saishiStatus;
        }

        public void setSaishiStatus(String saishiStatus) {
            this.saishiStatus = saishiStatus;
        }
    }

    /**
     * An organiser.
     */
    public static class OrgListsBean {
        private int orgId;
        private String orgName;
        private String orgLogo;
        private String orgAdress;
        private String orgDescrible;
        private String distance;
        private double lat;

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgLogo() {
            return orgLogo;
        }

        public void setOrgLogo(String orgLogo) {
            this.orgLogo = orgLogo;
        }

        public String getOrgAdress() {
            return orgAdress;
        }

        public void setOrgAdress(String orgAdress) {
            this.orgAdress = orgAdress;
        }

        public String getOrgDescrible() {
            return orgDescrible;
        }

        public void setOrgDescrible(String orgDescrible) {
            this.orgDescrible = orgDescrible;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }
}
