/*
 * Home page query by city, position and accid. The field is spelled accid, in lower case, unlike
 * accId in most sibling requests. Unset values stay 0.
 */
package com.zenterio.kxb.http.request;

public class WNewHomePageReq extends BaseRequest {
    private int cityId;
    private double lat;
    private double lng;
    private int accid;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setAccid(int accid) {
        this.accid = accid;
    }
}
