/*
 * Serializable holder of one country calling code string, so it can travel in an Intent or Bundle.
 */
package com.zenterio.kxb.bean;

import java.io.Serializable;

/** A country's phone calling code (e.g. "86"). */
public class Country implements Serializable {
    private String callingcode;

    public String getCallingcode() {
        return callingcode;
    }

    public void setCallingcode(String callingcode) {
        this.callingcode = callingcode;
    }
}
