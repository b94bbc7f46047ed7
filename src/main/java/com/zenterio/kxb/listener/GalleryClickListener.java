/*
 * Two callbacks; only the image tap carries the tapped position.
 */
package com.zenterio.kxb.listener;

/** Taps in the album gallery: on an image, or beside it. */
public interface GalleryClickListener {
    void onScrollItemClick(int position);

    void onOutsideClick();
}
