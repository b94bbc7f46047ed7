/*
 * Shared no-op click listener, passed as the payment dialog's cancel button.
 */
package com.zenterio.kxb.adapter

import android.view.View

internal object CancelClickListener: View.OnClickListener {
    override fun onClick(view: View) {

    }
}
