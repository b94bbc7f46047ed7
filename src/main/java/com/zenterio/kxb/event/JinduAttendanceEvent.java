/*
 * Event wrapping one JinduinfosBean. It shares its payload type with JinduItemHolder, so only the
 * event class tells subscribers which list it belongs to.
 */
package com.zenterio.kxb.event;

import com.zenterio.kxb.http.response.WShangkejinduListResp;

/** Progress of the lessons already held. */
public class JinduAttendanceEvent {
    private final WShangkejinduListResp.JinduinfosBean bean;

    public JinduAttendanceEvent(WShangkejinduListResp.JinduinfosBean bean) {
        this.bean = bean;
    }

    public WShangkejinduListResp.JinduinfosBean getBean() {
        return bean;
    }
}
