/*
 * School list query: city, position, a sortType code and paging. The values sortType accepts
 * aren't defined here, and an unset sortType stays 0. Unset coordinates likewise stay 0.0, a valid
 * point rather than a missing one.
 */
package com.zenterio.kxb.http.request;

public class WGetSchoolListReq extends BaseRequest {
    private int cityId;
    private double lat;
    private double lng;
    private int sortType;
    private int pageIndex;
    private int pageSize;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
