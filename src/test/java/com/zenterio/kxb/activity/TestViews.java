// Finds views that have no id (views built in code, dialogs) by type and text.
package com.zenterio.kxb.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class TestViews {

    private TestViews() {
    }

    static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type that, when text
     * is given, shows exactly that text. With a text, the type must be a TextView kind or the cast
     * throws. It returns null when nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
