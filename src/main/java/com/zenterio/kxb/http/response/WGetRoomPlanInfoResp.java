package com.zenterio.kxb.http.response;

/**
 * Reply of the room plan request.
 */
public class WGetRoomPlanInfoResp extends RESTResult {
}
