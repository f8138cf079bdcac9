package net.welnolix.hotlove.newUi.pop;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import net.welnolix.hotlovesdk.utils.LjUtils;

/**
 * Shows the soft keyboard for a text field and hides it from a window.
 */
public class KeyboardUtils {

    public static void showKeyboard(View view) {
        view.requestFocus();
        manager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** A null token (a view no longer in a window) hides nothing. */
    public static void hideKeyboard(IBinder windowToken) {
        manager().hideSoftInputFromWindow(windowToken, 0);
    }

    private static InputMethodManager manager() {
        return (InputMethodManager) LjUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
