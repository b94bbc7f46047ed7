/*
 * Carries one WGetMatchInfoResp.MatchGroupListBean in a final field. The constructor does no
 * checks, so the holder may hold null, and it adds no other logic.
 */
package com.zenterio.kxb.event;

import com.zenterio.kxb.http.response.WGetMatchInfoResp;

/** The match group the user picked. */
public class MatchGroupHolder {
    private final WGetMatchInfoResp.MatchGroupListBean group;

    public MatchGroupHolder(WGetMatchInfoResp.MatchGroupListBean group) {
        this.group = group;
    }

    public WGetMatchInfoResp.MatchGroupListBean getGroup() {
        return group;
    }
}
