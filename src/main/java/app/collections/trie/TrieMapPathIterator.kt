/*
 * Walks every entry of a hash trie depth first, keeping one cursor per trie level in trieNodes and
 * the depth of the active cursor in index. findNextLevel descends through sub-node slots until
 * some cursor sits on entry data. advance pops exhausted levels and steps each parent one slot
 * past the finished child. next takes the value from the active cursor and then calls advance, so
 * hasNext already tells whether another entry exists.
 */
package app.collections.trie

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator

internal abstract class TrieMapPathIterator<K, V, T>(
    node: TrieNode<K, V>,
    internal val trieNodes: Array<TrieNodeBaseIterator<K, V, T>>
) : Iterator<T> {

    var index = 0
    private var isValid = true

    init {
        // Start with the entries of the root node.
        trieNodes[0].reset(Integer.bitCount(node.dataMap) * 2, 0, node.buffer)
        this.index = 0
        // Positions on the first entry, descending if the root holds only sub-nodes; for an empty
        // root both counts are 0, so the loop pops level 0 and isValid becomes false.
        advance()
    }

    fun advance() {
        var currentIndex = index
        val cursor = trieNodes[currentIndex]
        if (cursor.index < cursor.dataSize) {
            return
        }

        while (currentIndex > -1) {
            // acquire the next viable index value
            var nextLevel = findNextLevel(currentIndex)
            if (nextLevel == -1) {
                val c = trieNodes[currentIndex]
                if (c.index < c.buffer.size) {
                    c.index += 1
                    nextLevel = findNextLevel(currentIndex)
                }
            }

            if (nextLevel != -1) {
                this.index = nextLevel
                return
            }

            // No items were found, shift the left node index up
            if (currentIndex > 0) {
                val cursor = trieNodes[currentIndex - 1]
                cursor.index += 1
            }

            // Clears the popped level so no stale buffer stays on it; the parent has already moved
            // one slot past this child.
            trieNodes[currentIndex].reset(0, 0, TrieNode.EMPTY.buffer)
            currentIndex--
        }
        isValid = false
    }

    fun findNextLevel(idx: Int): Int {
        val trieNodes = trieNodes
        val fromCursor = trieNodes[idx]
        if (fromCursor.index < fromCursor.dataSize) {
            return idx
        }

        if (fromCursor.index < fromCursor.buffer.size) {
            // extract the trie node
            @Suppress("UNCHECKED_CAST")
            val currentTrieNode = fromCursor.buffer[fromCursor.index] as TrieNode<K, V>

            when (idx) {
                // at the deepest level every buffer slot holds entry data
                6 -> {
                    val matchCursor = trieNodes[idx + 1]
                    matchCursor.reset(currentTrieNode.buffer.size, 0, currentTrieNode.buffer)
                }

                else -> {
                    val indexCursor = trieNodes[idx + 1]
                    // Entries come first in a buffer: with 3 bits set in dataMap, slots 0 to 5 are
                    // three key/value pairs and slots from 6 on are sub-nodes.
                    indexCursor.reset(Integer.bitCount(currentTrieNode.dataMap) * 2, 0, currentTrieNode.buffer)
                }
            }

            return findNextLevel(idx + 1)
        }

        // This simulate a resursive base case where no items were has found
        return -1
    }

    final override fun hasNext(): Boolean = isValid

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()

        val value = trieNodes[index].next()
        advance()
        return value
    }
}
