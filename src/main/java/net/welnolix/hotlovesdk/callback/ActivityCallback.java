package net.welnolix.hotlovesdk.callback;

/**
 * What a hosted fragment asks of its host activity.
 */
public interface ActivityCallback {
    /** Reload the host's home content. */
    void refreshContent();

    /** Re-read the new-message flags and redraw the red dots. */
    void refreshRedDot();
}
