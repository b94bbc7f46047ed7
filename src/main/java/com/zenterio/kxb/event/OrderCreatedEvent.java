package com.zenterio.kxb.event;

/** Posted after an order was created; as an ApplyListEvent.Reset it reloads the sign-up list and calendar. */
public class OrderCreatedEvent extends ApplyListEvent.Reset {
}
