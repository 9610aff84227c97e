/*
 * Holds one log record: an id, the log text, a type and a timestamp.
 */
package app.log

data class AppLogEntity(
    val id: Long,
    val log: String,
    val type: String,
    val timestamp: Long
)
