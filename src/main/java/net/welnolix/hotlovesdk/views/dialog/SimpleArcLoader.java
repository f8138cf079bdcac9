package net.welnolix.hotlovesdk.views.dialog;

/**
 * The spinning arc of the loading dialog; its styles.
 */
public class SimpleArcLoader {
    public enum STYLE {
        SIMPLE_ARC, COMPLETE_ARC
    }
}
