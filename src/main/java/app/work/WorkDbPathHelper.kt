/*
 * Defines a prefixed log tag and the suffixes SQLite uses for a database's companion files.
 */
package app.work

import androidx.work.Logger as WorkLogger

@JvmField
val TAG: String = WorkLogger.tagWithPrefix("WrkDbPathHelper")

/**
 * DB-extension suffixes.
 */
@JvmField
val SUFFIXES: Array<String> = arrayOf<String>("-journal", "-shm", "-wal")
