package com.zenterio.kxb.event;

/** Asks the group-select screen to close. */
public class FinishActivityEvent {
}
