/*
 * Immutable event holding one WAddContactsReq; the request object is stored as passed, so later
 * edits to it show through.
 */
package com.zenterio.kxb.event;

import com.zenterio.kxb.http.request.WAddContactsReq;

/** A contact that was added or edited. */
public class ContactInfoHolder {
    private final WAddContactsReq contactInfo;

    public ContactInfoHolder(WAddContactsReq contactInfo) {
        this.contactInfo = contactInfo;
    }

    public WAddContactsReq getContactInfo() {
        return contactInfo;
    }
}
