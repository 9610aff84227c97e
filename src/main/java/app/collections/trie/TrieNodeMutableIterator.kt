/*
 * Adds removal and concurrent-modification checks to the trie path iterator over a MutableTrieMap.
 * next records the slot it is about to return in lastItem and enables remove. remove deletes that
 * item through the map. If entries remain, it then rebuilds the cursor path with seekEntry from
 * the map's current root to the key the iterator was pointing at, because the removal may
 * restructure the trie the cursors walked.
 */
package app.collections.trie

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator
import app.collections.MutableTrieMap
import app.hashing.indexSegment
import java.util.ConcurrentModificationException

internal open class TrieNodeMutableIterator<K, V, T>(
    internal val map: MutableTrieMap<K, V>,
    trieNodes: Array<TrieNodeBaseIterator<K, V, T>>
) : TrieMapPathIterator<K, V, T>(map.root, trieNodes), MutableIterator<T> {

    internal var lastItem: Any? = null

    internal var canRemove: Boolean = false

    /**
     * Snapshot of map.modCount: next throws ConcurrentModificationException on a mismatch, and
     * remove resyncs it after its own change.
     */
    internal var expectedModCount = map.modCount

    fun seekEntry(hash: Int, node: TrieNode<K, V>, key: Any?, level: Int) {
        val shiftedHashCodeBits = level * 5
        val trieNodes = trieNodes
        // From level 7 the shift is 35 or more bits, past a 32-bit Int hash, so the node is
        // scanned as flat key/value pairs, stepping by 2 over key slots until one equals key.
        if (shiftedHashCodeBits > 30) {
            val hashCodeCursor = trieNodes[level]
            hashCodeCursor.reset(node.buffer.size, 0, node.buffer)
            while (trieNodes[level].buffer[trieNodes[level].index] != key) {
                trieNodes[level].index += 2
            }
            this.index = level
            return
        }

        val bitMask = 1 shl indexSegment(hash, shiftedHashCodeBits)
        if (node.hasEntryAt(bitMask)) {
            // Read entry from data
            val entryIndex = node.entryKeyIndex(bitMask)
            val cursor = trieNodes[level]
            cursor.reset(Integer.bitCount(node.dataMap) * 2, entryIndex, node.buffer)
            this.index = level
        } else {
            val nodeIndex = node.nodeIndex(bitMask)

            // Read sub-node
            val subNode = node.nodeAtIndex(nodeIndex)
            val cursor = trieNodes[level]
            // The parent cursor stays on the sub-node slot, so when the child level runs out,
            // advance moves it one slot on.
            cursor.reset(Integer.bitCount(node.dataMap) * 2, nodeIndex, node.buffer)
            seekEntry(hash, subNode, key, level + 1)
        }
    }

    final override fun next(): T {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasNext()) throw NoSuchElementException()

        val c = trieNodes[index] // extract the item
        // extract the lastItem from the current selected trie node
        this.lastItem = c.buffer[c.index]
        this.canRemove = true

        return super.next()
    }

    final override fun remove() {
        if (!canRemove) throw IllegalStateException()

        if (hasNext()) {
            // Read before the removal, while the cursors still point into the buffers they were
            // reset with.
            val lastKey = if (!hasNext()) throw NoSuchElementException() else {
                val c = trieNodes[index]
                c.buffer[c.index]
            } // the key the iterator currently points at

            @Suppress("UNCHECKED_CAST")
            val mutableMap = map as MutableMap<Any?, Any?>
            mutableMap.remove(this.lastItem)

            // Move the iterator back to the key it pointed at before the removal.
            this.seekEntry(lastKey?.hashCode() ?: 0, map.root, lastKey, 0)
        } else {
            @Suppress("UNCHECKED_CAST")
            val mutableMap = map as MutableMap<Any?, Any?>
            mutableMap.remove(this.lastItem)
        }

        this.lastItem = null
        this.canRemove = false
        this.expectedModCount = map.modCount
    }
}
