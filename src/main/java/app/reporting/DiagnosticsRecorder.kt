/*
 * Holds per-session diagnostic state: entries indexed by a composite string key and a set of
 * listeners. Two recorders are equal exactly when their generated session ids match.
 */
package app.reporting

import app.support.AppMetricaReporter
import app.support.CommonSpinnerFactory
import keys.keyName
import session.SessionInfo

internal class DiagnosticsRecorder(val enabled: Boolean) {

    /**
     * Generated once per instance. It is the only input to equals and hashCode, so the contents of
     * the entry and listener collections never affect equality.
     */
    val sessionId = SessionInfo.generateId().toString()

    val listeners = mutableSetOf<AppMetricaReporter>()
    val entriesByKey = mutableMapOf<String, CommonSpinnerFactory>()
    val pending = mutableSetOf<CommonSpinnerFactory?>()
    val history = mutableListOf<CommonSpinnerFactory>()

    fun addEntry(entry: CommonSpinnerFactory) {
        val k = entry.key
        // Index key: "<category>:<scope value, or empty>:<id>"
        entriesByKey[k.category.keyName() + ":" + k.scope?.value.orEmpty() + ":" + k.id] = entry
    }

    fun addListener(listener: AppMetricaReporter) {
        listeners.add(listener)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosticsRecorder) return false
        return sessionId == other.sessionId
    }

    override fun hashCode(): Int = sessionId.hashCode()
}
