/*
 * Lets a presenter get a Context, switch the screen between content, empty and error, and register
 * itself.
 */
package net.welnolix.hotlove.newUi.search;

import android.content.Context;

/**
 * A screen that presenters drive.
 */
public interface IView {
    Context getContext();

    void showContent();

    void showEmpty();

    void showError();

    IPresenter addPresenter(IPresenter presenter);
}
