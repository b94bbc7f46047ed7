/*
 * Search carrying only a title string, which is null until setTitle is called.
 */
package com.zenterio.kxb.http.request;

public class WirelessSearchReq extends BaseRequest {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
