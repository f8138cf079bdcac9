package net.welnolix.hotlovesdk.views.dialog;

import android.content.Context;
import android.graphics.Color;

/**
 * The look of a SimpleArcDialog: its loader style and text colour.
 */
public class ArcConfiguration {
    private int textColor = Color.BLACK;

    public ArcConfiguration(Context context) {
    }

    /** The dialog here draws one spinner, whatever the style. */
    public void setLoaderStyle(SimpleArcLoader.STYLE loaderStyle) {
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
