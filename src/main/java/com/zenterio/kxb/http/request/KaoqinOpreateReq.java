/*
 * Request holder of seven int values and a Reason string; the only constructor takes all eight, so
 * there is no empty instance, and setters can change any value afterwards.
 */
package com.zenterio.kxb.http.request;

public class KaoqinOpreateReq extends BaseRequest {
    /**
     * Fields have no access modifier, so classes in this package can read and write them without
     * the getters.
     */
    int uid;
    int kid;
    int workid;
    int orderid;
    int sectionid;
    int contactid;
    /**
     * OperateStatus and Reason start with capitals, so their setters and the constructor assign
     * them without this, as the lowercase parameter names differ.
     */
    int OperateStatus;
    String Reason;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getKid() {
        return kid;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public int getWorkid() {
        return workid;
    }

    public void setWorkid(int workid) {
        this.workid = workid;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public int getSectionid() {
        return sectionid;
    }

    public void setSectionid(int sectionid) {
        this.sectionid = sectionid;
    }

    public int getContactid() {
        return contactid;
    }

    public void setContactid(int contactid) {
        this.contactid = contactid;
    }

    public int getOperateStatus() {
        return OperateStatus;
    }

    public void setOperateStatus(int operateStatus) {
        OperateStatus = operateStatus;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    /**
     * Argument order is uid, kid, workid, orderid, sectionid, contactid, operateStatus, reason;
     * swapping two ints still compiles.
     */
    public KaoqinOpreateReq(int uid, int kid, int workid, int orderid, int sectionid, int contactid, int operateStatus, String reason) {
        this.uid = uid;
        this.kid = kid;
        this.workid = workid;
        this.orderid = orderid;
        this.sectionid = sectionid;
        this.contactid = contactid;
        OperateStatus = operateStatus;
        Reason = reason;
    }
}
