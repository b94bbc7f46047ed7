/*
 * User account reply: profile strings, two counters and a nested ShoucanBean, all beside the
 * inherited responseStatus. The strings stay null and the counters 0 when absent. ShoucanBean
 * holds a list of WGetMatchListsBean, a subclass that adds nothing to WGetMatchListResp.ItemBean,
 * so each collected match has exactly the fields of a match list item.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Account info of the logged-in user.
 */
public class UserInfo extends RESTResult {
    private String nickName;
    private String headImg;
    private String phone;
    private String countryCode;
    private int noticcount;
    private int paidCount;
    /**
     * Null when the reply has no shoucan object, so check it before calling getWGetMatchLists.
     */
    private ShoucanBean shoucan;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getNoticcount() {
        return noticcount;
    }

    public void setNoticcount(int noticcount) {
        this.noticcount = noticcount;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(int paidCount) {
        this.paidCount = paidCount;
    }

    public ShoucanBean getShoucan() {
        return shoucan;
    }

    public void setShoucan(ShoucanBean shoucan) {
        this.shoucan = shoucan;
    }

    /**
     * The user's collections.
     */
    public static class ShoucanBean {
        /**
         * The field name starts with a capital and is kept as written; its accessor pair is
         * getWGetMatchLists and setWGetMatchLists.
         */
        private List<WGetMatchListsBean> WGetMatchLists;

        public List<WGetMatchListsBean> getWGetMatchLists() {
            return WGetMatchLists;
        }

        public void setWGetMatchLists(List<WGetMatchListsBean> WGetMatchLists) {
            this.WGetMatchLists = WGetMatchLists;
        }

        /**
         * A collected match.
         */
        public static class WGetMatchListsBean extends WGetMatchListResp.ItemBean {
        }
    }
}
