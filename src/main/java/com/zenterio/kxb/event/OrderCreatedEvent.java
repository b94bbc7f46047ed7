package com.zenterio.kxb.event;

/** Posted after an order was created. */
public class OrderCreatedEvent {
}
