package net.welnolix.hotlovesdk.utils;

/**
 * The answer of a dialog or a background job: the chosen button ("1", "2", "3") or a result.
 */
public interface ConfirmCallback {
    void onSuccess(String result);
}
