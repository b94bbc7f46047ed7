/*
 * Holds one page of matches as a list of ItemBean records with no behaviour beyond get and set.
 * WGetMatchHomePageResp.WGetMatchListsBean extends ItemBean without adding fields, so any field
 * added or renamed here also changes the match entries of the home page reply.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of matches.
 */
public class WGetMatchListResp {
    /**
     * Null until setItem stores the given list reference.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A match.
     */
    public static class ItemBean {
        /**
         * mid is the only int and defaults to 0; every other field, including matchCost and
         * matchTime, is a String, so cost and time arrive as text and are never parsed here.
         */
        private int mid;
        private String matchName;
        private String matchTypeName;
        private String matchPhotos;
        private String matchCost;
        private String matchTime;
        private String locationName;
        /**
         * saishiStatus is free text; no set of allowed values is enforced.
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

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public String getSaishiStatus() {
            return saishiStatus;
        }

        public void setSaishiStatus(String saishiStatus) {
            this.saishiStatus = saishiStatus;
        }
    }
}
