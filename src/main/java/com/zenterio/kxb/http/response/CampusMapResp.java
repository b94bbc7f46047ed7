/*
 * Extends RESTResult with a list of entries, each a mutable bean holding an int cid, a name and
 * two double values, lat and lng. Nothing is validated or copied: setters store what they are
 * given and getters hand it straight back.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

public class CampusMapResp extends RESTResult {

    /**
     * Null until set; the getter returns this same list reference, so changes made through it
     * alter this response.
     */
    private List<CampusMapInfosBean> campusMapInfos;

    public List<CampusMapInfosBean> getCampusMapInfos() {
        return campusMapInfos;
    }

    public void setCampusMapInfos(List<CampusMapInfosBean> campusMapInfos) {
        this.campusMapInfos = campusMapInfos;
    }

    public static class CampusMapInfosBean {

        private int cid;
        private String campusName;
        private double lat;
        private double lng;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
