package com.zenterio.kxb.event;

/** Posted after the user logged out. */
public class LogoutEvent {
}
