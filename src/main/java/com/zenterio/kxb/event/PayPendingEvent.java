package com.zenterio.kxb.event;

/** Posted when the user leaves payment unfinished; as an ApplyListEvent.Reset it reloads the sign-up list and calendar. */
public class PayPendingEvent extends ApplyListEvent.Reset {
}
