package com.zenterio.kxb.event;

/** Apply list events. */
public class ApplyListEvent {
    public static class Reset {
    }
}
