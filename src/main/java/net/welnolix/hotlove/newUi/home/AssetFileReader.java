package net.welnolix.hotlove.newUi.home;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.welnolix.hotlovesdk.utils.LjUtils;

/**
 * Reads the files that ship with the app (its assets), and the screen's size.
 */
public class AssetFileReader {

    /** The whole text of an asset, read as UTF-8. */
    public static String readAssetText(String name) throws IOException {
        try (InputStream in = LjUtils.getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth() {
        return LjUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight() {
        return LjUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** The colour of a colour resource. */
    public static int getColor(int colorRes) {
        return LjUtils.getContext().getResources().getColor(colorRes);
    }

    /** The text of a string resource. */
    public static String getString(int stringRes) {
        return LjUtils.getContext().getString(stringRes);
    }
}
