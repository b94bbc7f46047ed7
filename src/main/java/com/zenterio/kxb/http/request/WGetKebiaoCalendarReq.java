package com.zenterio.kxb.http.request;

public class WGetKebiaoCalendarReq extends BaseRequest {
}
