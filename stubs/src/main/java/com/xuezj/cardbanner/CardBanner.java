// Stand-in for xuezj CardBanner (not served on Maven Central): a container view; the app only binds it.
package com.xuezj.cardbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardBanner extends FrameLayout {
    public CardBanner(Context context) {
        super(context);
    }

    public CardBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
