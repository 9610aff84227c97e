/*
 * Serves three unrelated roles chosen by constructor, each giving its own meaning to the untyped
 * fields lock and trackers. With the no-argument constructor they are a monitor and a
 * WorkSpecId-to-TrackerEntry map, and hasTracker, removeTracker, getOrCreateTracker and
 * removeByWorkSpecId read or change that map while holding the monitor. With the index constructor
 * they are a JsonObject and an anchor name, and linkTo writes one JSON array into that object
 * under the name. The factory of instead keeps a copy of the names together with their escaped
 * encodings.
 */
package app.work

import android.util.Log

import app.bytes.ByteQueue
import app.bytes.ByteSelection
import app.bytes.ByteSequence
import app.core4.WorkSpecId
import app.geometry.AnchorPoint
import app.json.JsonArrays
import app.json.JsonContainer
import app.json.JsonNumber
import app.json.JsonObject
import app.jsonwriter.EscapeTable
import app.ui.helpers.AppHelpers

import java.io.IOException
import java.util.LinkedHashMap

@Suppress("UNCHECKED_CAST")
class ConstraintTracker {
    @JvmField
    var lock: Any? = null

    @JvmField
    var trackers: Any? = null

    /**
     * Stores both values as given, so the caller decides which role the instance plays and which
     * methods it can use without a ClassCastException.
     */
    constructor(lock: Any?, trackers: Any?) {
        this.lock = lock
        this.trackers = trackers
    }

    constructor() {
        lock = Any()
        trackers = LinkedHashMap<WorkSpecId, TrackerEntry>()
    }

    /**
     * The container becomes the JSON target of linkTo. Index 0 names this anchor top and 1 bottom;
     * any other value logs an error and falls back to top.
     */
    constructor(index: Int, container: JsonObject?) {
        lock = container
        var anchorName = "top"
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                anchorName = "bottom"
            }
        }
        trackers = anchorName
    }

    constructor(marker: Int)

    fun hasTracker(key: WorkSpecId): Boolean {
        // Every map access in this class holds this same monitor, so no thread sees another
        // thread's update half done.
        synchronized(lock!!) {
            return (trackers as LinkedHashMap<WorkSpecId, TrackerEntry>).containsKey(key)
        }
    }

    fun linkTo(anchor: AnchorPoint, offset: Float, extraOffset: Float) {
        val index = anchor.index
        var anchorName = "top"
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                anchorName = "bottom"
            }
        }
        // Builds the array [anchor id, target side, offset, extraOffset]. For example, anchor
        // index 1 with offsets 8 and 0 gives [id, "bottom", 8, 0], which is stored under this
        // instance's own anchor name.
        val array: JsonContainer = JsonArrays(CharArray(0))
        array.add(AppHelpers.stringOf(anchor.id.toString()))
        array.add(AppHelpers.stringOf(anchorName))
        array.add(JsonNumber(offset))
        array.add(JsonNumber(extraOffset))
        (lock as JsonObject).put(trackers as String, array)
    }

    fun removeTracker(key: WorkSpecId): TrackerEntry? {
        synchronized(lock!!) { return (trackers as LinkedHashMap<WorkSpecId, TrackerEntry>).remove(key) }
    }

    fun getOrCreateTracker(key: WorkSpecId): TrackerEntry {
        synchronized(lock!!) {
            val all = trackers as LinkedHashMap<WorkSpecId, TrackerEntry>
            var tracker: TrackerEntry? = all.get(key)
            // Lookup and insert run under one lock, so concurrent callers with the same key
            // receive the same entry instead of two.
            if (tracker == null) {
                tracker = TrackerEntry(key)
                all.put(key, tracker)
            }
            return tracker
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<TrackerEntry> {
        synchronized(lock!!) {
            val all = trackers as LinkedHashMap<WorkSpecId, TrackerEntry>
            val matching: MutableMap<WorkSpecId, TrackerEntry> = mutableMapOf<WorkSpecId, TrackerEntry>()
            for (entry in all.entries) {
                if (entry.key.workSpecId == workSpecId) {
                    matching.put(entry.key, entry.value)
                }
            }
            // Removal is a second pass because removing from a LinkedHashMap while iterating its
            // entries throws ConcurrentModificationException. The result keeps the map's order and
            // is empty when nothing matches.
            for (key in matching.keys) {
                (trackers as LinkedHashMap<WorkSpecId, TrackerEntry>).remove(key)
            }
            return matching.values.toList()
        }
    }

    companion object {
        /**
         * Encodes each name as a quoted, escaped string and pairs the names with the encoded selection.
         */
        @JvmStatic
        fun of(vararg names: String): ConstraintTracker {
            try {
                val encoded = arrayOfNulls<ByteSequence>(names.size)
                val buffer = ByteQueue()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = EscapeTable.replacementChars
                    // 34 is the double quote, so each encoded name starts and ends with one.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (j in 0 until length) {
                        val c = name[j]
                        val replacement: String?
                        if (c < '\u0080') {
                            replacement = replacements[c.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Unescaped text since last is copied in one run before the replacement.
                        // For a name of length 5 with a replacement at j = 2, characters 0 and 1
                        // are copied, the replacement is written, last becomes 3, and characters 3
                        // and 4 follow after the loop.
                        if (last < j) {
                            buffer.writeUtf8Range(last, j, name)
                        }
                        buffer.writeUtf8(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8Range(last, length, name)
                    }
                    buffer.writeByte(34)
                    // Drops the opening quote, so each encoding holds the escaped name plus the
                    // closing quote. Reading every remaining byte leaves the buffer empty for the
                    // next name.
                    buffer.readByte()
                    encoded[i] = buffer.readBytes(buffer.size)
                }
                // The vararg array is cloned, so later changes the caller makes to it do not reach
                // the stored names.
                return ConstraintTracker(names.clone(), ByteSelection.of(encoded))
            } catch (e: IOException) {
                // IOException is rethrown as an unchecked error, so callers of of need no try
                // block.
                throw AssertionError(e)
            }
        }
    }

}
