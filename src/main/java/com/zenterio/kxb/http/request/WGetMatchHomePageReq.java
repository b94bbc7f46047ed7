/*
 * The match home page body. Location is sent as doubles and paging as ints; every numeric field
 * defaults to 0.
 */
package com.zenterio.kxb.http.request;

public class WGetMatchHomePageReq extends BaseRequest {
    private int adType;
    private int cityId;
    private double lat;
    private double lng;
    private int pageIndex;
    private int pageSize;

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
