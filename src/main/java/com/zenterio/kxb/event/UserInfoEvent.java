/*
 * Updated carries no data; receiving its type is the whole signal.
 */
package com.zenterio.kxb.event;

/** User info events. */
public class UserInfoEvent {
    public static class Updated {
    }
}
