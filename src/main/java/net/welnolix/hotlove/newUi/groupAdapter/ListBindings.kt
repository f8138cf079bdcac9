package net.welnolix.hotlove.newUi.groupAdapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.WeakHashMap

/** What a list adapter does after each list bound to it: it loaded rows, it is empty, the load failed. */
class ListBinding {
    private var load: () -> Unit = {}
    private var empty: () -> Unit = {}
    private var error: () -> Unit = {}

    fun onLoad(block: () -> Unit): ListBinding = apply { load = block }
    fun onEmpty(block: () -> Unit): ListBinding = apply { empty = block }
    fun onError(block: () -> Unit): ListBinding = apply { error = block }

    internal fun loaded(list: List<*>?) = when {
        list == null -> error()
        list.isEmpty() -> empty()
        else -> load()
    }
}

/** How a list adapter takes a new list: which rows are the same item, with the same content, and how to show it. */
class DiffBinding<T, A> {
    internal var same: (T, T) -> Boolean = { a, b -> a == b }
    internal var sameContent: (T, T) -> Boolean = { a, b -> a == b }
    internal var update: (A, List<T>) -> Unit = { _, _ -> }

    fun itemsTheSame(block: (T, T) -> Boolean): DiffBinding<T, A> = apply { same = block }
    fun contentsTheSame(block: (T, T) -> Boolean): DiffBinding<T, A> = apply { sameContent = block }
    fun onUpdate(block: (A, List<T>) -> Unit): DiffBinding<T, A> = apply { update = block }
}

private val listBindings = WeakHashMap<Any, ListBinding>()
private val diffBindings = WeakHashMap<Any, DiffBinding<*, *>>()

/** Shows this list in place of the adapter's rows (null: the load failed, the rows stay). */
fun <T, A : BaseQuickAdapter<T, *>> A.bind(list: List<T>?): ListBinding {
    val binding = listBindings.getOrPut(this) { ListBinding() }
    if (list != null) {
        setNewData(ArrayList(list))
    }
    binding.loaded(list)
    return binding
}

/** Shows this list first; later lists (setDiffData) are shown through the binding's onUpdate. */
fun <T, A : BaseQuickAdapter<T, *>> A.bindDiff(list: List<T>): DiffBinding<T, A> {
    val binding = DiffBinding<T, A>()
    diffBindings[this] = binding
    setNewData(ArrayList(list))
    return binding
}

/** Shows the list when it differs from the rows shown, as the bindDiff binding compares them. */
@Suppress("UNCHECKED_CAST")
fun <T, A : BaseQuickAdapter<T, *>> A.setDiffData(list: List<T>) {
    val binding = diffBindings[this] as DiffBinding<T, A>? ?: throw IllegalStateException("bindDiff first")
    if (differs(data, list, binding.same, binding.sameContent)) {
        binding.update(this, list)
    }
}

/** Whether the new list has rows added, removed, moved or changed against the old one. */
fun <T> differs(old: List<T>, new: List<T>, same: (T, T) -> Boolean, sameContent: (T, T) -> Boolean): Boolean {
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = same(old[oldPosition], new[newPosition])
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = sameContent(old[oldPosition], new[newPosition])
    })
    var changed = false
    result.dispatchUpdatesTo(object : androidx.recyclerview.widget.ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) { changed = true }
        override fun onRemoved(position: Int, count: Int) { changed = true }
        override fun onMoved(fromPosition: Int, toPosition: Int) { changed = true }
        override fun onChanged(position: Int, count: Int, payload: Any?) { changed = true }
    })
    return changed
}
