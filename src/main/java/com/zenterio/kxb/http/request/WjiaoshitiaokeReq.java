package com.zenterio.kxb.http.request;

public class WjiaoshitiaokeReq extends BaseRequest {
}
