package lib.common.base.callback;

/**
 * The answer of a dialog: the chosen button ("1", "2", "3") or the chosen value.
 */
public interface ResultCallback {
    void onSuccess(String result);
}
