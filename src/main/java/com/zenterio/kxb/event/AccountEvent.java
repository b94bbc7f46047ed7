/*
 * Marker event with no data, signalling that the user's info changed.
 */
package com.zenterio.kxb.event;

/** Account events. */
public class AccountEvent {
    public static class UserInfoChanged {
    }
}
