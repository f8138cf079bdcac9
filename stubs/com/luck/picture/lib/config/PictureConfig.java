// Stand-in for PictureSelector (com.github.LuckSiege, not served): its settings' values.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** The request code of a pick. */
    public static final int CHOOSE_REQUEST = 188;
}
