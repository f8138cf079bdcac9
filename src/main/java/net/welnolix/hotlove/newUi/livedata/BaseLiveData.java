package net.welnolix.hotlove.newUi.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Base of the app's LiveData kinds (EventLiveData): a LiveData whose value the app sets.
 */
public class BaseLiveData<T> extends MutableLiveData<T> {
}
