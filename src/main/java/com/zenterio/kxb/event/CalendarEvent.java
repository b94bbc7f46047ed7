/*
 * Refresh is a data-less marker; subclass events also reach its subscribers.
 */
package com.zenterio.kxb.event;

/** Apply calendar events. */
public class CalendarEvent {
    public static class Refresh {
    }
}
