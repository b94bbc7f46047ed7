package com.zenterio.kxb.http.response;

/**
 * Reply of the class detail request.
 */
public class WGetClassInfoResp extends RESTResult {
}
