package com.zenterio.kxb.event;

/** Apply list events. */
public class ApplyListEvent {
    /** Reloads the apply list from page 1; as a CalendarEvent.Refresh it also reloads the calendar's month. */
    public static class Reset extends CalendarEvent.Refresh {
    }
}
