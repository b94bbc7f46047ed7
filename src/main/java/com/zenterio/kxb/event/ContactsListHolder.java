/*
 * Event holding the picked contacts; the list is stored and returned as the same ArrayList, so the
 * sender and every subscriber share it.
 */
package com.zenterio.kxb.event;

import com.zenterio.kxb.http.response.WGetContactsListResp;

import java.util.ArrayList;

/** The contacts picked for an order. */
public class ContactsListHolder {
    private final ArrayList<WGetContactsListResp.ItemBean> contacts;

    public ContactsListHolder(ArrayList<WGetContactsListResp.ItemBean> contacts) {
        this.contacts = contacts;
    }

    public ArrayList<WGetContactsListResp.ItemBean> getContacts() {
        return contacts;
    }
}
