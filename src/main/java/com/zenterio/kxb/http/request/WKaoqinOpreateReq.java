/*
 * Request holder combining the fields of KaoqinOpreateReq and WBukeOpreateReq: seven ints plus
 * biaojimark and reason strings, all set by the only constructor and adjustable through setters.
 */
package com.zenterio.kxb.http.request;

public class WKaoqinOpreateReq extends BaseRequest {

    /**
     * Fields are private, so other classes reach them only through the accessors below.
     */
    private int kid;
    private int uid;
    /**
     * Lowercase operateStatus and reason here, unlike the capitalized fields in KaoqinOpreateReq,
     * so the setters use this to assign them.
     */
    private int operateStatus;
    private String biaojimark;
    private int contactid;
    private int orderid;
    private int sectionid;
    private int workid;
    private String reason;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(int operateStatus) {
        this.operateStatus = operateStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getKid() {
        return kid;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public String getBiaojimark() {
        return biaojimark;
    }

    public void setBiaojimark(String biaojimark) {
        this.biaojimark = biaojimark;
    }

    public int getContactid() {
        return contactid;
    }

    public void setContactid(int contactid) {
        this.contactid = contactid;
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

    public int getWorkid() {
        return workid;
    }

    public void setWorkid(int workid) {
        this.workid = workid;
    }

    /**
     * Nine arguments in the order kid, uid, operateStatus, biaojimark, contactid, orderid,
     * sectionid, workid, reason; kid comes before uid, the reverse of KaoqinOpreateReq, and
     * swapped ints still compile.
     */
    public WKaoqinOpreateReq(int kid, int uid, int operateStatus, String biaojimark, int contactid, int orderid, int sectionid, int workid, String reason) {
        this.kid = kid;
        this.uid = uid;
        this.operateStatus = operateStatus;
        this.biaojimark = biaojimark;
        this.contactid = contactid;
        this.orderid = orderid;
        this.sectionid = sectionid;
        this.workid = workid;
        this.reason = reason;
    }
}
