/*
 * Adds one boolean flag to RESTResult. It reads false when unset, and bean introspection derives
 * the property name isshoucang from isIsshoucang.
 */
package com.zenterio.kxb.http.response;

public class WShoucangOpreateResp extends RESTResult {
    private boolean isshoucang;//当前课程是否收藏（true-已收藏，false-未收藏）

    public boolean isIsshoucang(){
        return isshoucang;
    }

    public void setIsshoucang(boolean isshoucang) {
        this.isshoucang = isshoucang;
    }
}
