/*
 * Holds match detail events; RefreshEvent carries no data, its type is the whole signal.
 */
package com.zenterio.kxb.event;

/** Match detail events. */
public class MatchEvent {
    public static class RefreshEvent {
    }
}
