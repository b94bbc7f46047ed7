package com.zenterio.kxb.http;

/**
 * Older name of RxUtils; its static calls are reached through this name.
 */
public class RxUtil extends RxUtils {
}
