/*
 * Request type adding no fields or methods to BaseRequest.
 */
package com.zenterio.kxb.http.request;

public class WMyAccountReq extends BaseRequest {
}
