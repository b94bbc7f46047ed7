/*
 * Event wrapping one JinduinfosBean; subscribers tell it apart from JinduAttendanceEvent, which
 * carries the same bean type, by its class alone.
 */
package com.zenterio.kxb.event;

import com.zenterio.kxb.http.response.WShangkejinduListResp;

/** Progress of the lessons still to come. */
public class JinduItemHolder {
    private final WShangkejinduListResp.JinduinfosBean bean;

    public JinduItemHolder(WShangkejinduListResp.JinduinfosBean bean) {
        this.bean = bean;
    }

    public WShangkejinduListResp.JinduinfosBean getBean() {
        return bean;
    }
}
