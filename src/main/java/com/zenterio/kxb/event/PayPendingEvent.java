package com.zenterio.kxb.event;

/** Posted when the user leaves payment unfinished. */
public class PayPendingEvent {
}
