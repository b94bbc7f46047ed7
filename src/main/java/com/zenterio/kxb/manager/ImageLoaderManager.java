package com.zenterio.kxb.manager;

/** Another name for ImageLoader, used by some adapters. */
public class ImageLoaderManager extends ImageLoader {
}
