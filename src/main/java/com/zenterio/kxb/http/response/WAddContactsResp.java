package com.zenterio.kxb.http.response;

/**
 * Reply to adding or editing a contact.
 */
public class WAddContactsResp extends RESTResult {
}
