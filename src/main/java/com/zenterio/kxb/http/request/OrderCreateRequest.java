package com.zenterio.kxb.http.request;

/**
 * Same body as OrderCreateReq (both post to json/reply/OrderCreateRequest).
 */
public class OrderCreateRequest extends OrderCreateReq {
}
