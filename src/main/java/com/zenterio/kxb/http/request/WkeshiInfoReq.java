package com.zenterio.kxb.http.request;

public class WkeshiInfoReq extends BaseRequest {
}
