/*
 * Stores values as JSON files on the system file system, one file per key plus a separate
 * info.json, all inside a directory derived from storeId. saveAll, remove, loadAll and clear share
 * one mutex, so their file operations never interleave; readInfo and writeInfo take no lock.
 * Writers create the directory when it is missing, and readers skip files that do not exist.
 */
package app.model2

import app.model2.WidgetDiskCache as AccountParams
import app.model2.WidgetId as ProcessDeleteContinuation
import app.model2.WidgetInfoCache as WidgetsCacheInfo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path.Companion.toPath

// Each widget is kept in its own file under the cache directory, named after the widget id.
internal class WidgetsCache(storeId: String, private val store: Json) {

    /**
     * For example, storeId "acct" gives the relative path acct/widgetsCache.
     */
    private val cacheDir = storeId.toPath() / "widgetsCache"
    /**
     * Kotlin's Mutex is not reentrant, so calling one locked method from inside another would
     * suspend forever.
     */
    private val mutex = Mutex()

    suspend fun saveAll(data: Map<ProcessDeleteContinuation, AccountParams>) {
        mutex.withLock {
            val fileSystem = FileSystem.SYSTEM

            if (!fileSystem.exists(cacheDir)) {
                fileSystem.createDirectories(cacheDir)
            }

            // Each entry overwrites any existing file for its key, and files for keys absent from
            // data are left untouched.
            data.forEach { (key, value) ->
                val fileName = key.value
                val file = cacheDir / fileName

                val params = store.encodeToString(AccountParams.serializer(), value)

                fileSystem.write(file) { writeUtf8(params) }
            }
        }
    }

    suspend fun remove(keys: List<ProcessDeleteContinuation>) {
        mutex.withLock {
            val fileSystem = FileSystem.SYSTEM

            keys.forEach { key ->
                val fileName = key.value
                val file = cacheDir / fileName

                if (fileSystem.exists(file)) {
                    fileSystem.delete(file)
                }
            }
        }
    }

    suspend fun loadAll(keys: List<ProcessDeleteContinuation>): Map<ProcessDeleteContinuation, AccountParams> {
        return mutex.withLock {
            val fileSystem = FileSystem.SYSTEM
            // Keeps the order of keys; keys with no file are missing from the result, and
            // duplicate keys collapse into one entry.
            val result = LinkedHashMap<ProcessDeleteContinuation, AccountParams>()
            keys.forEach { key ->
                val fileName = key.value
                val file = cacheDir / fileName

                if (fileSystem.exists(file)) {
                    val params = fileSystem.read(file) { readUtf8() }

                    // A decode failure throws out of withLock, which still releases the mutex.
                    result[ProcessDeleteContinuation(fileName)] = store.decodeFromString(AccountParams.serializer(), params)
                }
            }
            result
        }
    }

    suspend fun clear() {
        mutex.withLock {
            val fileSystem = FileSystem.SYSTEM

            if (fileSystem.exists(cacheDir)) {
                // This also removes info.json, since it lives in the same directory.
                fileSystem.deleteRecursively(cacheDir)
            }
        }
    }

    fun readInfo(): WidgetsCacheInfo? {
        val fileSystem = FileSystem.SYSTEM
        val file = cacheDir / "info.json"

        if (!fileSystem.exists(file)) {
            return null
        }

        val params = fileSystem.read(file) { readUtf8() }

        // The nullable serializer makes a file holding JSON null decode to null as well.
        return store.decodeFromString(WidgetsCacheInfo.serializer().nullable, params)
    }

    fun writeInfo(params: WidgetsCacheInfo) {
        val fileSystem = FileSystem.SYSTEM

        if (!fileSystem.exists(cacheDir)) {
            fileSystem.createDirectories(cacheDir)
        }

        val file = cacheDir / "info.json"

        fileSystem.write(file) {
            val content = store.encodeToString(WidgetsCacheInfo.serializer(), params)

            writeUtf8(content)
        }
    }
}
