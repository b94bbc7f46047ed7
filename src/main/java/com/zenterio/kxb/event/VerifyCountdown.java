/*
 * Tick holds the seconds left as a boxed Long, which may be null; Finished holds nothing.
 */
package com.zenterio.kxb.event;

/** Countdown ticks of the verify screens: seconds left, then finished. */
public class VerifyCountdown {
    public static class Tick {
        public final Long secondsLeft;

        public Tick(Long secondsLeft) {
            this.secondsLeft = secondsLeft;
        }
    }

    public static class Finished {
    }
}
