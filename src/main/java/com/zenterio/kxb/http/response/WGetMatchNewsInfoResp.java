/*
 * Holds one news article reply as flat fields with simple accessors, extending RESTResult; nothing
 * is computed or checked.
 */
package com.zenterio.kxb.http.response;

/**
 * A news article with its organiser.
 */
public class WGetMatchNewsInfoResp extends RESTResult {
    /**
     * uid reads 0 when never set; the String fields stay null.
     */
    private int uid;
    private String orgName;
    private String orgLogo;
    private String title;
    private String createTime;
    /**
     * The field and its accessors are spelled contenet, and bean-style mapping matches that exact
     * spelling, so renaming it changes the property name.
     */
    private String contenet;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContenet() {
        return contenet;
    }

    public void setContenet(String contenet) {
        this.contenet = contenet;
    }
}
