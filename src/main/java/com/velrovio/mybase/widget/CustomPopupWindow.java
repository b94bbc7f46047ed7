package com.velrovio.mybase.widget;

import android.content.Context;
import android.view.View;

/** The same popup as com.velrovio.mybase.popup.CustomPopupWindow under the name some screens import. */
public class CustomPopupWindow extends com.velrovio.mybase.popup.CustomPopupWindow {

    private CustomPopupWindow(CustomPopupWindowBuilder builder) {
        super(builder);
    }

    @Override
    public CustomPopupWindow showAsLaction(View anchor) {
        super.showAsLaction(anchor);
        return this;
    }

    public static class CustomPopupWindowBuilder extends com.velrovio.mybase.popup.CustomPopupWindow.CustomPopupWindowBuilder {

        public CustomPopupWindowBuilder(Context context) {
            super(context);
        }

        @Override
        public CustomPopupWindowBuilder setContentView(int contentViewId) {
            super.setContentView(contentViewId);
            return this;
        }

        @Override
        public CustomPopupWindowBuilder setwidth(int width) {
            super.setwidth(width);
            return this;
        }

        @Override
        public CustomPopupWindowBuilder setheight(int height) {
            super.setheight(height);
            return this;
        }

        @Override
        public CustomPopupWindowBuilder setFouse(boolean focusable) {
            super.setFouse(focusable);
            return this;
        }

        @Override
        public CustomPopupWindowBuilder setOutSideCancel(boolean outsideCancel) {
            super.setOutSideCancel(outsideCancel);
            return this;
        }

        @Override
        public CustomPopupWindowBuilder setBackgroundtransprent(boolean transparent) {
            super.setBackgroundtransprent(transparent);
            return this;
        }

        @Override
        public CustomPopupWindowBuilder setAnimationStyle(int animationStyle) {
            super.setAnimationStyle(animationStyle);
            return this;
        }

        @Override
        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
