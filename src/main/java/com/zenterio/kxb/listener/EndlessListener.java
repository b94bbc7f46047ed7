/*
 * A single no-argument callback; the implementer decides how the next page is fetched.
 */
package com.zenterio.kxb.listener;

/** Called when an endless list reaches its end and should load the next page. */
public interface EndlessListener {
    void onEndlessBegin();
}
