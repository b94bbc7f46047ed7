package com.zenterio.kxb.event;

/** Posted (sticky) when a match is collected or uncollected. */
public class CollectChangedEvent {
}
