package com.zenterio.kxb.event;

/** Countdown ticks of the update-phone screen: seconds left, then finished. */
public class IdHolderGroup {
    public static class LongIdBox {
        public final Long id;

        public LongIdBox(Long id) {
            this.id = id;
        }
    }

    public static class CountdownFinished {
    }
}
