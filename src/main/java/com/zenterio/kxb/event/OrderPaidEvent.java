package com.zenterio.kxb.event;

/** Posted when an order payment finished. */
public class OrderPaidEvent {
}
