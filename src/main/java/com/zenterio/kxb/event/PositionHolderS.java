/*
 * The same shape as PositionHolder, kept as a separate type so the two cases can be told apart.
 */
package com.zenterio.kxb.event;

/** Row position of a missed lesson marked as made up. */
public class PositionHolderS {
    private final int postion;

    public PositionHolderS(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
