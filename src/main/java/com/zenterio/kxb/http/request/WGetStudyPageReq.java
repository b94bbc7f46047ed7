package com.zenterio.kxb.http.request;

/** The study page takes the same body as the match home page. */
public class WGetStudyPageReq extends WGetMatchHomePageReq {
}
