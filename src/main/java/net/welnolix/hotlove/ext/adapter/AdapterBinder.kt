package net.welnolix.hotlove.ext.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.WeakHashMap

/**
 * Binds a list adapter to the lists a screen submits: a submitted list is shown (onUpdate) when
 * it differs from the rows shown, as areItemsTheSame and areContentsTheSame compare them.
 */
object AdapterBinder {
    class Binding<T, A> {
        internal var same: (T, T) -> Boolean = { a, b -> a == b }
        internal var sameContent: (T, T) -> Boolean = { a, b -> a == b }
        internal var update: (A, List<T>) -> Unit = { _, _ -> }

        fun areItemsTheSame(block: (T, T) -> Boolean): Binding<T, A> = apply { same = block }
        fun areContentsTheSame(block: (T, T) -> Boolean): Binding<T, A> = apply { sameContent = block }
        fun onUpdate(block: (A, List<T>) -> Unit): Binding<T, A> = apply { update = block }
    }

    private val bindings = WeakHashMap<Any, Binding<*, *>>()

    /** Shows the list first and keeps the binding for later submits. */
    fun <T, A : BaseQuickAdapter<T, *>> bind(adapter: A, list: List<T>): Binding<T, A> {
        val binding = Binding<T, A>()
        bindings[adapter] = binding
        adapter.setNewData(ArrayList(list))
        return binding
    }

    /** Shows the list if it differs from the rows shown; null (nothing loaded) changes nothing. */
    @Suppress("UNCHECKED_CAST")
    fun <T, A : BaseQuickAdapter<T, *>> submit(adapter: A, list: List<T>?) {
        val binding = bindings[adapter] as Binding<T, A>? ?: throw IllegalStateException("bind first")
        if (list != null && differs(adapter.data, list, binding)) {
            binding.update(adapter, list)
        }
    }

    private fun <T> differs(old: List<T>, new: List<T>, binding: Binding<T, *>): Boolean {
        var changed = false
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = binding.same(old[oldPosition], new[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = binding.sameContent(old[oldPosition], new[newPosition])
        }).dispatchUpdatesTo(object : androidx.recyclerview.widget.ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { changed = true }
            override fun onRemoved(position: Int, count: Int) { changed = true }
            override fun onMoved(fromPosition: Int, toPosition: Int) { changed = true }
            override fun onChanged(position: Int, count: Int, payload: Any?) { changed = true }
        })
        return changed
    }
}
