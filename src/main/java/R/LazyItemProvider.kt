/*
 * Supplies keys, content types and item bodies for a lazy grid. A key comes from the key index map
 * when that map covers the index, and from the interval content otherwise. Each item body is
 * wrapped in a pinnable container tied to the grid state's pinned items. Equality and hash depend
 * only on the content, so providers that differ only in state or key map count as equal.
 */
package R

import app.ui.compose.*

import itemcontent.ItemContentLambda
import keys.KeyIndexMap
import lazylayout.ListState
import lazylayout.PinnableItem
import runtime.ComposerHandle
import runtime.composableLambda

/**
 * Item provider for the grid: keys come from the key index map when it covers the index,
 * otherwise from the interval content.
 */
internal class LazyItemProvider(
    @JvmField val listWrapper: GridState,
    @JvmField val content: StoreLifecycleTask,
    @JvmField val items: KeyIndexMap
) : ListState {
    override fun itemCount(): Int = content.intervals.size
    override fun getKey(index: Int): Any? {
        // Worked example: with firstIndex 10 and five keys, index 12 gives relIndex 2 and reads
        // keys[2], while index 15 gives relIndex 5, which is past lastIndex 4, so the key comes
        // from the content. A null key stored inside the range also falls through to the content.
        val relIndex = index - items.firstIndex
        val inRange = relIndex >= 0 && relIndex <= items.keys.lastIndex
        val item = if (inRange) items.keys[relIndex] else null
        return item ?: content.getKey(index)
    }

    override fun getContentType(index: Int): Any? = content.getContentType(index)
    override fun getIndex(key: Any?): Int = items.getIndex(key)

    override fun item(index: Int, composer: ComposerHandle, key: Any?) {
        composer.startReplaceGroup(1493551140)
        PinnableItem(
            key,
            index,
            listWrapper.pinnedItems,
            composableLambda(726189336, composer, ItemContentLambda(this, index, 3)),
            composer,
            3072
        )
        // Closes the replace group opened before PinnableItem, so the start and end calls must
        // stay paired.
        composer.end(false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return content == other.content
    }

    override fun hashCode(): Int = content.hashCode()
}
