/*
 * An immutable int holder; the row index is stored as given, with no bounds check against any
 * list.
 */
package com.zenterio.kxb.event;

/** Row position of a missed lesson that got a make-up arranged. */
public class PositionHolder {
    private final int postion;

    public PositionHolder(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
