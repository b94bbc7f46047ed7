/*
 * Adds one boolean flag to RESTResult. It reads false when unset, and bean introspection derives
 * the property name isstartoldyouhui from isIsstartoldyouhui.
 */
package com.zenterio.kxb.http.response;

public class WisstartoldyouhuiResp extends RESTResult{
    private boolean isstartoldyouhui;

    public boolean isIsstartoldyouhui() {
        return isstartoldyouhui;
    }

    public void setIsstartoldyouhui(boolean isstartoldyouhui) {
        this.isstartoldyouhui = isstartoldyouhui;
    }
}
