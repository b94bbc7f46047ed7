package com.zenterio.kxb.http.request;

public class WCampusMapReq extends BaseRequest {
}
