package com.zenterio.kxb.http.request;

public class TeacherSearchListReq extends BaseRequest {
}
