package com.zenterio.kxb.http.request;

public class WGetClassInfoReq extends BaseRequest {
}
