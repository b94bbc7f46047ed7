package com.zenterio.kxb.http.response;

/**
 * Reply of the order pay data request.
 */
public class GetOrderPayDataResponse extends RESTResult {
}
