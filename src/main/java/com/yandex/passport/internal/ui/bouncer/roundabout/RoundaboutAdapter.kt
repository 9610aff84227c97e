/*
 * Each item's class picks a view-type number, and that number picks the provider whose delegate
 * builds and binds the row. The holder keeps that delegate for all later binds. Binds run as
 * coroutines on the adapter's own main-thread scope, and they stop when the adapter leaves its
 * RecyclerView.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import adapters.ItemViewBase
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The roundabout's account list: each row kind has its own delegate, and every new row gets a
 * fresh delegate from that kind's provider (phonish, regular and child accounts; anything else is
 * the add-account row).
 */
class RoundaboutAdapter(
    private val addNewSlabProvider: Provider<*>,
    private val phonishSlabProvider: Provider<*>,
    private val accountSlabProvider: Provider<*>,
    private val childSlabProvider: Provider<*>,
) : ListAdapter<Any, RoundaboutAdapter.Holder>(ItemDiff) {

    /**
     * The supervisor job keeps one failed bind from cancelling the others, and Main.immediate
     * starts a bind at once when it is launched on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The classes are checked in this order, and an item of none of the three row classes gets
     * type 0.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Phonish -> PHONISH
        is DefaultAccount -> ACCOUNT
        is ChildInfoAccount -> CHILD
        else -> ADD_NEW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val provider = when (viewType) {
            PHONISH -> phonishSlabProvider
            ACCOUNT -> accountSlabProvider
            CHILD -> childSlabProvider
            else -> addNewSlabProvider
        }
        // The providers are untyped, so this cast relies on each of them giving an ItemViewBase.
        @Suppress("UNCHECKED_CAST")
        val delegate = provider.get() as ItemViewBase<Any, View>
        val view = delegate.itemHolder().view
        view.layoutParams = delegate.createLayoutParams(view)
        return Holder(view, delegate)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // A recycled row drops the bind still running for its previous item.
        holder.binding?.cancel()
        holder.binding = scope.launch { holder.delegate.bind(item) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only the children are cancelled, so the scope stays usable if the adapter is attached to
        // a RecyclerView again.
        scope.coroutineContext.cancelChildren()
    }

    class Holder(view: View, val delegate: ItemViewBase<Any, View>) : RecyclerView.ViewHolder(view) {
        var binding: Job? = null
    }

    private object ItemDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity and contents both use equals, so an item whose data changed counts as a
         * different item: DiffUtil removes the old row and inserts a new one rather than rebinding
         * it.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    private companion object {
        const val ADD_NEW = 0
        const val PHONISH = 1
        const val ACCOUNT = 2
        const val CHILD = 3
    }
}
