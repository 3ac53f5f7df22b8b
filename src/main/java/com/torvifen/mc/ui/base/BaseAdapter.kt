/*
 * Gives RecyclerView lists a shared base with DiffUtil-driven rows, an optional empty-message row
 * and one stream of row events. A view holder's onNext goes through the adapter's onNext into a
 * PublishSubject that getAdapterEvents exposes. setItems alone writes items: it swaps the list,
 * dispatches the diff, and RecyclerView then calls the bind methods.
 */
package com.torvifen.mc.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.torvifen.mc.core.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface ISubjectAdapter<E> {
    fun onNext(event: E)
}

/**
 * Inflates with parent for layout params but with attachToRoot false, because RecyclerView
 * attaches the view itself.
 */
abstract class BaseItemViewHolder<T, E>(
        parent: ViewGroup, @LayoutRes layoutRes: Int, private val subject: ISubjectAdapter<E>
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {
    abstract fun bind(item: T, position: Int)

    fun onNext(event: E) = subject.onNext(event)
}

/**
 * Rows are Right(item), or one Left row (the empty view) for an empty list when [emptyViewEnabled].
 * A row whose contents changed is bound with the old item as payload and goes through
 * [applyItemChange].
 */
abstract class BaseAdapter<T, E : Any> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ISubjectAdapter<E> {
    /**
     * A PublishSubject replays nothing, so events sent while nobody is subscribed are lost.
     */
    private val events = PublishSubject.create<E>()
    var items: List<Either<Unit, T>> = emptyList()
        private set
    open val emptyViewEnabled: Boolean get() = true

    abstract fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<T, E>
    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
    open fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @Suppress("UNCHECKED_CAST")
    open fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: T, newItem: T) =
            (viewHolder as BaseItemViewHolder<T, E>).bind(newItem, viewHolder.layoutPosition)

    open fun getAdapterEvents(): Observable<E> = events

    override fun onNext(event: E) = events.onNext(event)

    /**
     * Throws ClassCastException on the message row, so call it only for item positions.
     */
    fun getItem(position: Int): T = (items[position] as Either.Right).value

    fun setItems(items: List<T>) {
        val old = this.items
        // An empty list with the message enabled gives [Left(Unit)], and [a, b] gives [Right(a),
        // Right(b)].
        val new = if (items.isEmpty() && emptyViewEnabled) listOf(Either.Left(Unit)) else items.map { Either.Right(it) }
        // Set before dispatchUpdatesTo, because the binds that the dispatch triggers read items by
        // position and must see the new list.
        this.items = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = same(old[oldPosition], new[newPosition], this@BaseAdapter::areItemsTheSame)
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = same(old[oldPosition], new[newPosition], this@BaseAdapter::areContentsTheSame)
            // Asked only for rows that hold the same item with changed contents. The old item
            // becomes the payload, and the message row gives null.
            override fun getChangePayload(oldPosition: Int, newPosition: Int) = (old[oldPosition] as? Either.Right)?.value
        }).dispatchUpdatesTo(this)
    }

    /**
     * Two items go to test, two message rows always match, and an item never matches a message
     * row, so switching between empty and non-empty removes one row and inserts the other.
     */
    private fun same(old: Either<Unit, T>, new: Either<Unit, T>, test: (T, T) -> Boolean) =
            if (old is Either.Right && new is Either.Right) test(old.value, new.value) else old is Either.Left && new is Either.Left

    override fun getItemCount() = items.size

    /**
     * With this mapping every item row gets type 0, which is the viewType that getItemViewHolder
     * receives.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Either.Left) EMPTY_VIEW_TYPE else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == EMPTY_VIEW_TYPE) object : RecyclerView.ViewHolder(TextView(parent.context).apply { setText(R.string.empty_list) }) {}
            else getItemViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The message row is a plain ViewHolder with nothing to bind, so it is skipped.
        if (holder is BaseItemViewHolder<*, *>) (holder as BaseItemViewHolder<T, E>).bind(getItem(position), position)
    }

    /** The first payload is the item the row still shows. */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) =
            if (payloads.isEmpty()) onBindViewHolder(holder, position) else applyItemChange(holder, payloads.first() as T, getItem(position))

    companion object {
        const val EMPTY_VIEW_TYPE = -1
    }
}
