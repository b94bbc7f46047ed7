/*
 * Request holder of six int values and a biaojimark string, set all at once by its only
 * constructor and changeable later through setters; it has no empty constructor.
 */
package com.zenterio.kxb.http.request;

public class WBukeOpreateReq extends BaseRequest {

    /**
     * Fields are private, unlike KaoqinOpreateReq, so access goes through the getters and setters.
     */
    private int kid;
    /**
     * Capitalized OperateStatus lets setOperateStatus and the constructor assign it without this,
     * since the parameter is operateStatus.
     */
    private int OperateStatus;
    private String biaojimark;
    private int contactid;
    private int orderid;
    private int sectionid;
    private int workid;

    public int getKid() {
        return kid;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public int getOperateStatus() {
        return OperateStatus;
    }

    public void setOperateStatus(int operateStatus) {
        OperateStatus = operateStatus;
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
     * Argument order is kid, operateStatus, biaojimark, contactid, orderid, sectionid, workid,
     * which differs from KaoqinOpreateReq's order; swapped ints still compile.
     */
    public WBukeOpreateReq(int kid, int operateStatus, String biaojimark, int contactid, int orderid, int sectionid, int workid) {
        this.kid = kid;
        OperateStatus = operateStatus;
        this.biaojimark = biaojimark;
        this.contactid = contactid;
        this.orderid = orderid;
        this.sectionid = sectionid;
        this.workid = workid;
    }
}
