/*
 * A PopupWindow built only through its Builder. The Builder collects the content view, width,
 * height, focusability and an optional animation style, and build passes them to the PopupWindow
 * constructor.
 */
package net.welnolix.hotlove.newUi.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window of a given view and size (-1 match parent, -2 wrap content), made by its Builder.
 */
public class CustomPopup extends PopupWindow {

    private CustomPopup(Builder builder) {
        super(builder.view, builder.width, builder.height, builder.focusable);
        // A transparent background is set together with outside touchability so that a touch
        // outside the popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // An animation style of 0, the Builder's default, leaves the window's own animation in
        // place.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
    }

    public static class Builder {
        private final int width;
        private final int height;
        private View view;
        private boolean focusable;
        private int animationStyle;

        /**
         * Width and height are passed on unchanged, so -1 and -2 act as MATCH_PARENT and
         * WRAP_CONTENT.
         */
        public Builder(Context context, int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopup build() {
            return new CustomPopup(this);
        }
    }
}
