package net.welnolix.hotlovesdk.views.dialog;

import android.content.Context;
import android.graphics.Color;

/**
 * How the loading dialog looks: its arc's style and its text's colour.
 */
public class ArcConfiguration {
    SimpleArcLoader.STYLE loaderStyle = SimpleArcLoader.STYLE.SIMPLE_ARC;
    int textColor = Color.WHITE;

    public ArcConfiguration(Context context) {
    }

    public void setLoaderStyle(SimpleArcLoader.STYLE style) {
        loaderStyle = style;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
