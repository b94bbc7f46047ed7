/*
 * Holds one page of organisers as a list of ItemBean records.
 * WGetMatchHomePageResp.WGetOrgListsBean extends ItemBean and adds a fixed item type, so the
 * fields here also shape the organiser entries of the match home page reply.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of organisers.
 */
public class WGetOrgListResp {
    /**
     * Null until setItem stores the given list.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * An organiser.
     */
    public static class ItemBean {
        private int orgId;
        private String orgName;
        private String orgLogo;
        private String orgAdress;
        private String orgDescrible;
        /**
         * distance is text while lat is a double, and lat is the only coordinate field in this
         * bean.
         */
        private String distance;
        /**
         * lat reads 0.0 when never set, which is also a valid latitude, so missing and zero can't
         * be told apart.
         */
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
