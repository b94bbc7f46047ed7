/*
 * Tick carries a boxed Long, so secondsLeft can be null; Finished is a data-less marker.
 */
package com.zenterio.kxb.event;

/** Countdown ticks of the code-login screen: seconds left, then finished. */
public class CodeLoginCountdown {
    public static class Tick {
        public final Long secondsLeft;

        public Tick(Long secondsLeft) {
            this.secondsLeft = secondsLeft;
        }
    }

    public static class Finished {
    }
}
