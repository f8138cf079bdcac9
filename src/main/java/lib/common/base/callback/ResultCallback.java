package lib.common.base.callback;

/**
 * The answer of a dialog or a step: a result string (for a dialog, the number of the button).
 */
public interface ResultCallback {
    void onSuccess(String result);
}
