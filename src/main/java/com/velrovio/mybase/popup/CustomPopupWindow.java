/*
 * Wraps a PopupWindow whose content is inflated from a layout id. Its size, focus, outside-touch
 * dismissal, animation and dimming are set once through CustomPopupWindowBuilder, whose builder()
 * passes itself to the protected constructor. Unless the background was set transparent, both show
 * methods set the host activity's window to half alpha before showing. In that case a dismiss
 * listener puts the alpha back to 1, so any dismissal that reaches the listener restores the
 * screen.
 */
package com.velrovio.mybase.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** PopupWindow built from a layout; unless its background is transparent, the screen behind is dimmed. */
public class CustomPopupWindow {
    /**
     * Exposed directly; showing the popup through this field skips dimBackground, so the screen
     * behind stays at full alpha.
     */
    public PopupWindow popupWindow;
    private final View contentView;
    private final Context context;
    private final boolean backgroundTransparent;

    protected CustomPopupWindow(CustomPopupWindowBuilder builder) {
        context = builder.context;
        backgroundTransparent = builder.backgroundTransparent;
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // window's size comes only from the builder's width and height.
        contentView = LayoutInflater.from(context).inflate(builder.contentViewId, null);
        // Width and height stay 0 unless setwidth and setheight were called on the builder.
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideCancel);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions; a transparent one keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 is the builder's default and means no style was chosen, so the platform's default
        // animation is kept.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        // The restoring listener is only needed when dimming is on, because only then is the alpha
        // ever lowered.
        if (!backgroundTransparent) {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /** Shows the popup below the anchor. */
    public CustomPopupWindow showAsLaction(View anchor) {
        dimBackground();
        // Places the popup just below the anchor, aligned to the anchor's left edge.
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    /** Shows the popup in the parent's window at the gravity and offsets. */
    public CustomPopupWindow showAsLaction(View parent, int gravity, int x, int y) {
        dimBackground();
        // Gravity and offsets are measured in the window that parent belongs to; parent only
        // supplies that window.
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * Finds a view inside the inflated content, for wiring clicks after build; returns null when
     * the id is not in the layout.
     */
    public View getItemView(int id) {
        return contentView.findViewById(id);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void dimBackground() {
        if (!backgroundTransparent) {
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * The alpha applies to the whole activity window, not to the popup, which is a window of its
     * own. Any context that is not an Activity is skipped without notice, so no dimming happens
     * with an application context.
     */
    private void setBackgroundAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    /**
     * All fields start at Java defaults: layout id 0, size 0, not focusable, no outside cancel,
     * dimming on and no animation. Setters return the builder for chaining, and each builder()
     * call inflates a new content view.
     */
    public static class CustomPopupWindowBuilder {
        private final Context context;
        private int contentViewId;
        private int width;
        private int height;
        private boolean focusable;
        private boolean outsideCancel;
        private boolean backgroundTransparent;
        private int animationStyle;

        public CustomPopupWindowBuilder(Context context) {
            this.context = context;
        }

        public CustomPopupWindowBuilder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public CustomPopupWindowBuilder setwidth(int width) {
            this.width = width;
            return this;
        }

        public CustomPopupWindowBuilder setheight(int height) {
            this.height = height;
            return this;
        }

        public CustomPopupWindowBuilder setFouse(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public CustomPopupWindowBuilder setOutSideCancel(boolean outsideCancel) {
            this.outsideCancel = outsideCancel;
            return this;
        }

        public CustomPopupWindowBuilder setBackgroundtransprent(boolean transparent) {
            this.backgroundTransparent = transparent;
            return this;
        }

        public CustomPopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
