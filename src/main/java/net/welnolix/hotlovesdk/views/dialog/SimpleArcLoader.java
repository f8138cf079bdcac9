package net.welnolix.hotlovesdk.views.dialog;

/**
 * The loader styles a SimpleArcDialog can be configured with.
 */
public class SimpleArcLoader {
    public enum STYLE {
        SIMPLE_ARC
    }
}
