package net.welnolix.hotlove.newUi.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes a LiveData for as long as a screen lives. A fragment observes for the life of its
 * view, so a view made again (back in the navigation) does not add a second observer.
 */
object LifecycleBinder {

    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T?) -> Unit) {
        val lifecycleOwner = if (owner is Fragment) owner.viewLifecycleOwner else owner
        liveData.observe(lifecycleOwner, Observer<T> { onChanged(it) })
    }
}
