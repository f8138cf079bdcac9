package net.welnolix.hotlovesdk.callback;

import lib.common.base.callback.DataCallback;

/**
 * The name the hotlovesdk screens use for DataCallback: the JSON body read into T.
 */
public abstract class ResponseCallback<T> extends DataCallback<T> {
}
