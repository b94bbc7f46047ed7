package com.zenterio.kxb.event;

/** Asks the apply list to reload. */
public class ApplyRefreshEvent {
}
