package com.zenterio.kxb.event;

/** Countdown ticks of the code-login screen: seconds left, then finished. */
public class IdHolderGroupJ {
    public static class LongIdBoxJ {
        public final Long id;

        public LongIdBoxJ(Long id) {
            this.id = id;
        }
    }

    public static class PlaceholderJNested {
    }
}
