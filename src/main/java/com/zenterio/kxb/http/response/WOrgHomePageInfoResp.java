/*
 * Response for an organiser's home page: the organiser's name, logo and description, followed by
 * the matches that organiser runs. The outer fields describe the organiser once, while each list
 * element carries one match with its own id, image, cost, time and status. All values are stored
 * exactly as received through setters.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Organiser home page and its matches.
 */
public class WOrgHomePageInfoResp extends RESTResult {
    private String orgName;
    /**
     * The logo is held as a string; this class neither loads nor checks it.
     */
    private String orgLogo;
    private String orgDescrible;
    /**
     * Null until set, so readers must handle null as well as an empty list.
     */
    private List<OrgMatchListsBean> orgMatchLists;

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

    public String getOrgDescrible() {
        return orgDescrible;
    }

    public void setOrgDescrible(String orgDescrible) {
        this.orgDescrible = orgDescrible;
    }

    public List<OrgMatchListsBean> getOrgMatchLists() {
        return orgMatchLists;
    }

    public void setOrgMatchLists(List<OrgMatchListsBean> orgMatchLists) {
        this.orgMatchLists = orgMatchLists;
    }

    /**
     * A match of the organiser.
     */
    public static class OrgMatchListsBean {
        /**
         * Int id of the match, 0 when absent.
         */
        private int mid;
        private String matchName;
        private String saishiphoto;
        /**
         * Cost and time are text, not numbers or dates, so they are shown as given and cannot be
         * summed or compared here.
         */
        private String matchCost;
        private String matchTime;
        /**
         * Status is a string with no mapping defined in this class.
         */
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

        public String getSaishiphoto() {
            return saishiphoto;
        }

        public void setSaishiphoto(String saishiphoto) {
            this.saishiphoto = saishiphoto;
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

        public String getSaishiStatus() {
            return saishiStatus;
        }

        public void setSaishiStatus(String saishiStatus) {
            this.saishiStatus = saishiStatus;
        }
    }
}
