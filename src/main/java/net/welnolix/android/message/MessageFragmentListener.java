package net.welnolix.android.message;

/**
 * What MessageFragment asks of the screen that hosts it.
 */
public interface MessageFragmentListener {
    void onBackClick(int index);
}
