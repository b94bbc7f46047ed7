package com.zenterio.kxb.manager;

/** Another name for ImageLoader, used by the settings screen. */
public class ImageManager extends ImageLoader {
}
