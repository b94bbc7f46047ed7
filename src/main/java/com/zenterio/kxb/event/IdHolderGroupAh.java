package com.zenterio.kxb.event;

/** Countdown ticks of the verify screens: seconds left, then finished. */
public class IdHolderGroupAh {
    public static class LongIdBoxAh {
        public final Long id;

        public LongIdBoxAh(Long id) {
            this.id = id;
        }
    }

    public static class PlaceholderAhNested {
    }
}
