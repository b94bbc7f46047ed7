package com.zenterio.kxb.http.request;

public class WWorklessonCommentReq extends BaseRequest {
}
