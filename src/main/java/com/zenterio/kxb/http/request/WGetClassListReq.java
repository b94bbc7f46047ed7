/*
 * The course list body. cid is a long while the other ids are ints, and lat and lng are doubles
 * sent as given. Every numeric field, paging included, goes out as 0 when its setter was not
 * called.
 */
package com.zenterio.kxb.http.request;

public class WGetClassListReq extends BaseRequest {
    private int cityId;
    private double lat;
    private double lng;
    private int sortType;
    private int typeone;
    private int typetwo;
    private int typethree;
    /**
     * The only long in this body; a value above the int range is sent in full.
     */
    private long cid;
    private int pageIndex;
    private int pageSize;
    private int activitytype;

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

    public void setTypeone(int typeone) {
        this.typeone = typeone;
    }

    public void setTypetwo(int typetwo) {
        this.typetwo = typetwo;
    }

    public void setTypethree(int typethree) {
        this.typethree = typethree;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setActivitytype(int activitytype) {
        this.activitytype = activitytype;
    }
}
