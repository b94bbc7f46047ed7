/*
 * Org list query by city and position, with paging; the fields match WGetMatchListReq one for one.
 * Unset coordinates stay 0.0, which is a real point rather than an absent one.
 */
package com.zenterio.kxb.http.request;

public class WGetOrgListReq extends BaseRequest {
    private int cityId;
    private double lat;
    private double lng;
    private int pageSize;
    private int pageIndex;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
