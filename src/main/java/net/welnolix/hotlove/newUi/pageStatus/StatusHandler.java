package net.welnolix.hotlove.newUi.pageStatus;

/**
 * Switches a page between its content and the loading, empty and error states.
 */
public interface StatusHandler {
    void showContent();

    void showEmpty();

    void showError();

    void showPageLoading();
}
