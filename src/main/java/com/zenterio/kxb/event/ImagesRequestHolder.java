/*
 * Event carrying picked image paths; the ArrayList is kept by reference, not copied, so the sender
 * and subscribers share it.
 */
package com.zenterio.kxb.event;

import java.util.ArrayList;

/** Local paths of the images the user picked. */
public class ImagesRequestHolder {
    private final ArrayList<String> images;

    public ImagesRequestHolder(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
