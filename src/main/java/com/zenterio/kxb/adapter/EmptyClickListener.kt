/*
 * Shared no-op listener that replaces a row's detail and card click handlers.
 */
package com.zenterio.kxb.adapter

import android.view.View

internal object EmptyClickListener: View.OnClickListener {
    override fun onClick(view: View) {}
}
