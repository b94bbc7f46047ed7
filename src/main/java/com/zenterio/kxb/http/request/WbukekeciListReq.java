package com.zenterio.kxb.http.request;

public class WbukekeciListReq extends BaseRequest {
}
