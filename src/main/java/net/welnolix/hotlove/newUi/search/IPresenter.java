package net.welnolix.hotlove.newUi.search;

/**
 * A presenter, destroyed with its screen.
 */
public interface IPresenter {
    void onDestroy();
}
