/*
 * Request holder for a roomid and a hidenamestatus value, built empty and filled by setters.
 */
package com.zenterio.kxb.http.request;

public class RoomPlanInfoReq extends BaseRequest {
    /**
     * Both ints stay 0 until their setters run.
     */
    public RoomPlanInfoReq(){}
    private int hidenamestatus;
    private int roomid;
    public int getHidenamestatus() {
        return hidenamestatus;
    }

    public void setHidenamestatus(int hidenamestatus) {
        this.hidenamestatus = hidenamestatus;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

}
