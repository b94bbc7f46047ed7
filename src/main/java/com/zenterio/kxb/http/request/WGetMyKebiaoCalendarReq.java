package com.zenterio.kxb.http.request;

public class WGetMyKebiaoCalendarReq extends BaseRequest {
}
