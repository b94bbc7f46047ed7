/*
 * Sends contactsId only; 0 when unset.
 */
package com.zenterio.kxb.http.request;

public class WDeleteContactsReq extends BaseRequest {
    private int contactsId;

    public void setContactsId(int contactsId) {
        this.contactsId = contactsId;
    }
}
