package com.zenterio.kxb.http.response;

/**
 * Reply of the current version request.
 */
public class GetVersionResp extends RESTResult {
}
