package com.zenterio.kxb.http.request;

public class WorklessonCommentListReq extends BaseRequest {
}
