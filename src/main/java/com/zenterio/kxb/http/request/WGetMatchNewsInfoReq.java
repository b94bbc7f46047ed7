/*
 * Carries the newsid of one match news item; it stays 0 if never set.
 */
package com.zenterio.kxb.http.request;

public class WGetMatchNewsInfoReq extends BaseRequest {
    private int newsid;

    public void setNewsid(int newsid) {
        this.newsid = newsid;
    }
}
